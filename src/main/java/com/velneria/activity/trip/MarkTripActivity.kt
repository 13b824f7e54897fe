/*
 * Shows the user's bookmarked trips as a paged list with month headers, loaded through
 * MarkTripLogic. The logic fires GET_TRIP_BOOKMARK, and onMessageReceive either fills the adapter
 * or, on an empty page, shows a failure view. Each further page is requested from the bottom swipe
 * using the last item's start_time as a cursor. Tapping a row opens NewTripRecordActivity with
 * request code 99. If that screen returns is_mark = false, the tapped row is removed.
 */
package com.velneria.activity.trip

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.trip.TripDayRecordInfo
import com.renvenix.golo3.general.control.RecyclerViewActivity
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.DateUtil
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter1
import com.renvenix.golo3.general.view.MySwipeRefreshView
import com.renvenix.golo3.general.view.SwipeRefreshLayoutDirection
import com.renvenix.golo3.general.view.load.LoadFailView

/**
 * Description :已标记
 */
class MarkTripActivity : RecyclerViewActivity() {

    /**
     * Set in onCreate, and that must happen before getData, which calls it.
     */
    private lateinit var markTripLogic: MarkTripLogic

    private var isRefresh = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initRecyclerView(
            R.drawable.b_back,
            "已标记",
            create().refreshDirection(SwipeRefreshLayoutDirection.BOTTOM)
                .onRefreshListener(object : MySwipeRefreshView.OnRefreshListener {
                    override fun onRefresh() {

                    }

                    // The last loaded item's start_time is the cursor for the next page. With
                    // nothing loaded, the first-page cursor (current time in seconds) is used.
                    override fun onLoadMore() {
                        isRefresh = false
                        val last = adapter.data.lastOrNull()
                        getData((last?.start_time ?: System.currentTimeMillis() / 1000).toString())
                    }
                })
        )

        // Registering for GET_TRIP_BOOKMARK is what routes the server reply into onMessageReceive,
        // so this must come before the first getData call.
        markTripLogic = MarkTripLogic(this).apply {
            addListener(this@MarkTripActivity, MarkTripLogic.GET_TRIP_BOOKMARK)
        }

        // The first page uses the current time in epoch seconds as its cursor, because millis /
        // 1000 gives the seconds unit that start_time uses.
        getData((System.currentTimeMillis() / 1000).toString())

        adapter = MyAdapter(ArrayList()).apply {
            itemClick { view, position ->
                val item = getItem(position)
                // The row index is stored so that onActivityResult can remove this same row.
                clickIndex = position
                item?.let {
                    val intent = Intent(this@MarkTripActivity.context, NewTripRecordActivity::class.java)
                        .putExtra("serial_no", item.serial_no)
                        .putExtra("trip_id", item.OTripRecordUID)
                    // Request code 99 is the one that onActivityResult checks.
                    startActivityForResult(intent, 99)
                }
            }
        }
        setAdapter(adapter)
    }

    /**
     * -1 means no row has been opened yet.
     */
    private var clickIndex = -1

    private lateinit var adapter: MyAdapter

    /**
     * A non-null cursor sends start_time plus a page size of 20. A null cursor sends no parameters
     * at all.
     */
    private fun getData(time: String?) {

        if (time != null) {
            val map = LinkedHashMap<String, String>()
            map["start_time"] = time
            map["size"] = "20"
            markTripLogic.getTripBookmark(map)
        } else {
            markTripLogic.getTripBookmark(null)
        }

    }

    override fun onMessageReceive(sender: Any?, eventID: Int, vararg args: Any) {
        super.onMessageReceive(sender, eventID, *args)
        if (sender is MarkTripLogic) {

            when (eventID) {
                MarkTripLogic.GET_TRIP_BOOKMARK -> {
                    // The cast is unchecked and relies on GET_TRIP_BOOKMARK always carrying this
                    // ServerBean type as its first argument.
                    val serverBean = args[0] as ServerBean<List<TripDayRecordInfo.DetailBean>>
                    val isSuc = serverBean.isSuc

                    if (isSuc && null != serverBean.data) {
                        // An empty adapter means this is the first page, so the list is replaced.
                        // Later pages are appended one item at a time.
                        if (adapter.data.isEmpty()) {
                            adapter.setNewData(serverBean.data)
                        } else {
                            for (detailBean in serverBean.data!!) {
                                adapter.addData(detailBean)
                            }
                        }
                    } else {
                        // A failed or empty reply gives the empty-state message when nothing is
                        // loaded yet, and a no-more-data message otherwise.
                        if (adapter.data.isEmpty()) {
                            loadFail(LoadFailView.Builder(this).errorMsg("无已标记行程").build())
                        } else {
                            loadFail(LoadFailView.Builder(this).errorMsg("抱歉，没有更多数据").build())
                        }
                    }
                }
            }

        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (99 == requestCode && resultCode == Activity.RESULT_OK) {
            // The extra defaults to true, so a result without is_mark keeps the row. A null Intent
            // would throw here.
            val isMark = data!!.getBooleanExtra("is_mark", true)
            if (!isMark) {
                val list = adapter.data
                // setNewData rebinds every row, so the month headers are recomputed around the
                // removed item.
                list.removeAt(clickIndex)
                adapter.setNewData(list)
                // Removing the last row shows the same empty state as an empty first load.
                if (list.isEmpty()) {
                    loadFail(LoadFailView.Builder(this).errorMsg("无已标记行程").build())
                }
            }
        }
    }

    private class MyAdapter(data: List<TripDayRecordInfo.DetailBean>) : MyRecyclerViewAdapter1<TripDayRecordInfo.DetailBean>(
        R.layout.trip_day_item, 37, data
    ) {
        /**
         * A month header (yyyy年MM月) is shown on the first row, and on any row whose month differs
         * from the previous row's. For example, rows in March, March and April show headers on
         * rows 0 and 2 and hide the header on row 1.
         */
        override fun convert(helper: MyRecyclerViewAdapter1.GenericViewHolder, item: TripDayRecordInfo.DetailBean?) {
            super.convert(helper, item)

            val view = helper.getView<TextView>(R.id.mileage_total)
            val adapterPosition = helper.adapterPosition

            if (adapterPosition == 0) {
                view.visibility = View.VISIBLE
                helper.setText(
                    R.id.mileage_total,
                    DateUtil.getString4Date(item!!.start_time * 1000L, "yyyy年MM月")
                )
            } else {
                val string4Date = DateUtil.getString4Date(item!!.start_time * 1000L, "yyyy年MM月")
                // This compares against the previous item in the adapter data, so the headers
                // depend on the list being ordered by time.
                val detailBean = getData()[adapterPosition - 1]!!
                if (DateUtil.getString4Date(detailBean.start_time * 1000L, "yyyy年MM月").equals(string4Date)) {
                    view.visibility = View.GONE
                } else {
                    view.visibility = View.VISIBLE
                    helper.setText(
                        R.id.mileage_total,
                        string4Date
                    )
                }
            }

            // The mark icon is shown on every row, since this list holds only bookmarked trips.
            helper.setVisible(R.id.img_mark, true)
        }
    }
}
