/*
 * Shows the shop order list in a pull-to-load list and opens an order's detail page when a row is
 * tapped. onAttach creates the order logic and registers this fragment for its list event.
 * refreshUI asks for data the first time the tab becomes visible with an empty list. Pulling from
 * the bottom requests the list again. onMessageReceive turns a successful reply into adapter data,
 * or turns a failure into a fail view with a retry button. onDestroy cancels whatever the logic
 * still has in flight.
 */
package com.velneria.activity.order

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.order.TechOrderInfo
import com.renvenix.golo3.business.logic.order.TechOrderLogic
import com.renvenix.golo3.general.control.RecyclerViewFragment
import com.renvenix.golo3.general.control.UrlWebViewActivity
import com.renvenix.golo3.general.control.WebViewEntity
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.view.BaseListDecoration
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter1
import com.renvenix.golo3.general.view.MySwipeRefreshView
import com.renvenix.golo3.general.view.SwipeRefreshLayoutDirection
import com.renvenix.golo3.general.view.load.LoadFailView
import com.google.gson.JsonObject
import com.velneria.activity.car.OrderDetailWebViewActivity

class ShopOrderFragment : RecyclerViewFragment() {

    /**
     * Created in onAttach; the ?. calls elsewhere do nothing if it is still null.
     */
    private var orderLogic: TechOrderLogic? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        orderLogic = TechOrderLogic(context)
        // Registers for GET_TRADING_RECORD only, the same event ID that onMessageReceive checks
        // before handling a reply.
        orderLogic!!.addListener(this, TechOrderLogic.GET_TRADING_RECORD)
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
                    // Left empty; with the refresh direction set to BOTTOM, the load-more gesture
                    // is the one that fetches data.
                    override fun onRefresh() {

                    }

                    // getList takes no page argument, and refreshAdapter replaces the adapter data
                    // with setNewData, so load-more reloads the whole list rather than appending
                    // to it.
                    override fun onLoadMore() {
                        requestData()
                    }
                })
        )
    }

    override fun refreshUI(isVisible: Boolean) {
        super.refreshUI(isVisible)
        if (isVisible) {
            // Fetches only while the list is empty, so coming back to a tab that already has rows
            // shows the old rows without a new request.
            if (!myRecyclerView.hasData()) {
                requestData()
            }
        }
    }

    private fun requestData() {
        showLoadView(com.chad.library.R.string.loading)
        orderLogic?.getList()
    }

    private var adapter1: MyRecyclerViewAdapter1<TechOrderInfo>? = null
    override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any?) {
        super.onMessageReceive(sender, eventID, *args)
        if (sender is TechOrderLogic && eventID == TechOrderLogic.GET_TRADING_RECORD) {
            // Unchecked cast: the first argument of this event is taken as a ServerBean holding a
            // list.
            val result = args[0] as ServerBean<List<TechOrderInfo>>
            if (result.isSuc) {
                // A successful reply must carry data; null data throws at the !! operator.
                refreshAdapter(result.data!!)
            } else {
                loadFail(
                    LoadFailView.Builder(context)
                        .errorMsg(result.showMsg())
                        .errorDraw(result.getDraw())
                        .errorBtnMsg(R.string.again_try_click)
                        .onCLick {
                            // Retry repeats the same request and shows the loading view again.
                            requestData()
                        }
                        .build()
                )
            }
        }
    }

    private fun refreshAdapter(tradingRecordInfoList: List<TechOrderInfo>) {
        // The adapter is built once, from the first successful reply, and later replies only swap
        // its data.
        if (adapter1 == null) {
            // 36: data binding variable id of the item layout
            adapter1 = MyRecyclerViewAdapter1(
                R.layout.item_tech_order_record,
                36,
                tradingRecordInfoList
            ).apply {
                this@ShopOrderFragment.adapter1 = this
                itemClick { v, position ->
                    val item = adapter1!!.getItem(position)
                    // Rows with no detail URL show a toast instead of opening a page.
                    if (StringUtils.isEmpty(item?.detail_url)) {
                        showToast(R.string.pre_no_order_detail)
                    } else {
                        val entity = WebViewEntity.create(item?.detail_url)
                        // The car ID is passed to the web page as a small JSON object string in
                        // entity.expansion.
                        val obj = JsonObject()
                        obj.addProperty("car_id",item?.mine_car_id)
                        entity.expansion = obj.toString()
                        UrlWebViewActivity.start(requireContext(),entity, OrderDetailWebViewActivity::class.java)
                    }
                }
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
