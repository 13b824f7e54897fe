/*
 * Shows the trading record list in a pull-to-load list. onAttach creates the order logic and
 * registers for its record event. refreshUI requests data the first time the tab is visible with
 * no rows. Pulling from the bottom requests the list again. A reply either fills the adapter or
 * shows a fail view with retry, and onDestroy cancels any request still running. Unlike the shop
 * order list, these rows have no click handling.
 */
package com.velneria.activity.order

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.order.OrderLogic
import com.renvenix.golo3.business.logic.order.TradingRecordInfo
import com.renvenix.golo3.general.control.RecyclerViewFragment
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.view.BaseListDecoration
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter1
import com.renvenix.golo3.general.view.MySwipeRefreshView
import com.renvenix.golo3.general.view.SwipeRefreshLayoutDirection
import com.renvenix.golo3.general.view.load.LoadFailView

class TradingRecordFragment : RecyclerViewFragment() {

    /**
     * Created in onAttach; calls made through ?. before that do nothing.
     */
    private var orderLogic: OrderLogic? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        orderLogic = OrderLogic(context)
        // onMessageReceive handles only this same GET_TRADING_RECORD event from OrderLogic.
        orderLogic!!.addListener(this, OrderLogic.GET_TRADING_RECORD)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return loadView(
            createList()
                .itemDecoration(
                    BaseListDecoration(
                        requireContext(),
                        RecyclerView.VERTICAL,
                        R.drawable.six_height_10_driver
                    )
                )
                .refreshDirection(SwipeRefreshLayoutDirection.BOTTOM)
                .onRefreshListener(object : MySwipeRefreshView.OnRefreshListener {
                    // Left empty; with the BOTTOM direction, the load-more gesture is the one that
                    // fetches data.
                    override fun onRefresh() {

                    }

                    override fun onLoadMore() {
                        // This requests the full list again, and refreshAdapter replaces the rows
                        // instead of adding to them.
                        requestData()
                    }
                })
        )
    }

    override fun refreshUI(isVisible: Boolean) {
        super.refreshUI(isVisible)
        if (isVisible) {
            // Requests only while the list has no data, so later visits keep the rows already
            // loaded.
            if (!myRecyclerView.hasData()) {
                requestData()
            }
        }
    }

    private fun requestData() {
        showLoadView(com.chad.library.R.string.loading)
        // The argument string is fixed, so every call, load-more included, sends the same request.
        orderLogic?.getOrderList("[22,26]")
    }

    private var adapter1: MyRecyclerViewAdapter1<TradingRecordInfo>? = null
    override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any?) {
        super.onMessageReceive(sender, eventID, *args)
        if (sender is OrderLogic && eventID == OrderLogic.GET_TRADING_RECORD) {
            // Unchecked cast: the first argument is taken as a ServerBean holding a list of
            // records.
            val result = args[0] as ServerBean<List<TradingRecordInfo>>
            if (result.isSuc) {
                // A successful reply with null data throws at the !! operator.
                refreshAdapter(result.data!!)
            } else {
                loadFail(
                    LoadFailView.Builder(context)
                        .errorMsg(result.showMsg())
                        .errorDraw(result.getDraw())
                        .errorBtnMsg(R.string.again_try_click)
                        .onCLick {
                            // Retry repeats the request and shows the loading view again.
                            requestData()
                        }
                        .build()
                )
            }
        }
    }

    private fun refreshAdapter(tradingRecordInfoList: List<TradingRecordInfo>) {
        // The adapter is created on the first successful reply; after that, only its data is
        // replaced.
        if (adapter1 == null) {
            // 28: data binding variable id of the item layout
            adapter1 = MyRecyclerViewAdapter1(
                R.layout.item_trading_record,
                28,
                tradingRecordInfoList
            ).apply {
                this@TradingRecordFragment.adapter1 = this
            }
            setAdapter(adapter1 as MyRecyclerViewAdapter<*, *>)
        } else {
            adapter1?.setNewData(tradingRecordInfoList)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        orderLogic?.cancelRequest()
    }
}
