/*
 * Shows withdrawal records in a recycler list. onCreate builds a WithDrawalLogic, registers this
 * activity as listener for the record-list event, sets up the list with a bottom swipe direction
 * and sends the first request. Each request shows a loading view and asks the logic for records.
 * The answer arrives through onMessageReceive, which either fills the adapter or shows a failure
 * view whose button repeats the request. onDestroy cancels the logic's pending request.
 */
package com.velneria.activity.profit

import android.os.Bundle

import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.profit.WithDrawalLogic
import com.renvenix.golo3.business.logic.profit.WithDrawalRecord
import com.renvenix.golo3.general.control.RecyclerViewActivity
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter1
import com.renvenix.golo3.general.view.MySwipeRefreshView
import com.renvenix.golo3.general.view.SwipeRefreshLayoutDirection
import com.renvenix.golo3.general.view.load.LoadFailView

class WithDrawalRecordActivity : RecyclerViewActivity() {

    /**
     * Created in onCreate before any request, so the safe calls in requestData and onDestroy find
     * it set.
     */
    private var withDrawalLogic: WithDrawalLogic? = null
    /**
     * Built on the first successful result and reused afterwards, so later results only swap its
     * data.
     */
    private var adapter: MyRecyclerViewAdapter1<WithDrawalRecord>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        withDrawalLogic = WithDrawalLogic(context)
        // Event id 2 must match the branch in onMessageReceive, or results from this logic
        // are ignored.
        withDrawalLogic!!.addListener(this, WithDrawalLogic.WITHDRAWAL_RECORD_LIST)

        initRecyclerView(R.drawable.six_back, R.string.pre_withdrawal_record, create().refreshDirection(SwipeRefreshLayoutDirection.BOTTOM).onRefreshListener(object : MySwipeRefreshView.OnRefreshListener {
            override fun onRefresh() {

            }

            // A pull in the bottom direction asks for the record list again, and refreshAdapter
            // replaces the shown data with that result.
            override fun onLoadMore() {
                requestData()
            }
        }))
        requestData()
    }

    private fun requestData() {
        // Runs before every request, including retries from the failure view's button.
        showLoadView(com.chad.library.R.string.loading)
        withDrawalLogic?.getWithDrawalRecord()
    }

    override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any) {
        super.onMessageReceive(sender, eventID, *args)
        // Events from other senders are handled only by the superclass call above.
        if (sender is WithDrawalLogic) {
            when (eventID) {
                // withdrawal record result
                WithDrawalLogic.WITHDRAWAL_RECORD_LIST -> {
                    @Suppress("UNCHECKED_CAST")
                    val serverBean = args[0] as ServerBean<List<WithDrawalRecord>>
                    // On failure, the server's message and image go into a retry view in place of
                    // the list.
                    if (serverBean.isSuc) {
                        val withDrawalRecords = serverBean.data as List<WithDrawalRecord>?
                        refreshAdapter(withDrawalRecords!!)
                    } else {
                        loadFail(LoadFailView.Builder(this)
                                .errorMsg(serverBean.showMsg())
                                .errorDraw(serverBean.getDraw())
                                .errorBtnMsg(R.string.again_try_click)
                                .onCLick {
                                    requestData()
                                }
                                .build())
                    }
                }
            }
        }
    }

    private fun refreshAdapter(withDrawalRecords: List<WithDrawalRecord>) {
        if (adapter == null) {
            // 42 is the data-binding variable id for the item
            adapter = MyRecyclerViewAdapter1(R.layout.item_withdrawal_record, 42, withDrawalRecords)
            setAdapter(adapter!!)
        } else {
            adapter!!.setNewData(withDrawalRecords)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the logic's pending request once the activity is torn down.
        withDrawalLogic?.cancelRequest()
    }
}
