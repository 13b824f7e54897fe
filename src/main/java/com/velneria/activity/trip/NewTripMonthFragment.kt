/*
 * Shows one month of trip records for the current vehicle as a list inside a parent TripFragment,
 * with a month mileage header drawn on the first row. refreshUI, refresh and loadMore build a time
 * window and ask TripRecordLogic for records. The answers come back later through
 * onMessageReceive, matched by an event ID offset by this page's position and by serial number.
 * refreshMonthDetailInfo turns each day's records into adapter rows, and the month mileage is then
 * taken from the cache or requested and drawn by MyAdapter. onDestroy cancels pending requests and
 * unregisters from the cache manager.
 */
package com.velneria.activity.trip

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.R
import com.renvenix.golo3.business.logic.trip.TripCacheManager
import com.renvenix.golo3.business.logic.trip.TripDayRecordInfo
import com.renvenix.golo3.business.logic.trip.TripDayRecordInfo.DetailBean
import com.renvenix.golo3.business.logic.trip.TripRecordLogic
import com.renvenix.golo3.business.logic.trip.TripStatisticsInfo
import com.renvenix.golo3.business.logic.trip.TripStatisticsLogic
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.general.control.RecyclerViewFragment
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.L
import com.renvenix.golo3.general.tools.DateUtil
import com.renvenix.golo3.general.tools.PropertyListener
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter1
import com.renvenix.golo3.general.view.MySwipeRefreshView
import com.renvenix.golo3.general.view.dialog.TipDialog1
import com.renvenix.golo3.general.view.load.LoadFailView
import com.velneria.activity.main.TripFragment
import com.velneria.activity.setting.activity.SerialNoTestLogic

class NewTripMonthFragment : RecyclerViewFragment() {
    private lateinit var tripRecordLogic: TripRecordLogic
    private lateinit var tripStatisticsLogic: TripStatisticsLogic
    private lateinit var vehicleLogic: VehicleLogic
    /**
     * Page index from the "POSITION" argument; it is added to the month-detail event ID so each
     * page reacts only to its own result.
     */
    private var position = 0
    /**
     * Vehicle whose trips are listed; a result whose serial number differs from this is not shown.
     */
    private var serialNo: String? = null
    private var date: String? = null//年月
    private var adapter: MyAdapter? = null
    private var mTripFragment: TripFragment? = null
    private var isRequest: Boolean = false
    private var mMySwipeRefreshView: MySwipeRefreshView? = null
    private var requestNew: Boolean = false//是否请求最新的数据

    /**
     * Bookmark state and row index captured at tap time; onActivityResult compares the returned
     * flag against them.
     */
    private var clickIsMark: Boolean = false
    private var clickIndex = -1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        position = bundle.getInt("POSITION")
        tripRecordLogic = TripRecordLogic(context)
        tripRecordLogic.setTag("NewTripMonthFragment")
        // The month-detail event ID is shifted by position, while TRIP_DELETE is shared by all
        // pages.
        tripRecordLogic.addListener1(this as PropertyListener, position + TripRecordLogic.TRIP_GET_MONTH_RECODRDETAIL, TripRecordLogic.TRIP_DELETE)

        tripStatisticsLogic = TripStatisticsLogic(context)
        tripStatisticsLogic.setTag("NewTripMonthFragment")
        tripStatisticsLogic.addListener(this as PropertyListener, TripStatisticsLogic.TRIP_GET_WEEK_STATISTICS)

        vehicleLogic = VehicleLogic.getInstance()
        // The parent supplies the swipe-refresh view that every month page uses for its
        // pull-to-refresh spinner.
        if (parentFragment != null) {
            mTripFragment = parentFragment as TripFragment?
            mMySwipeRefreshView = mTripFragment?.swipeRefreshView
        }
        TripCacheManager.getInstance().addListener(this as PropertyListener, TripCacheManager.CHANGE_TRIP_FIELD)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = loadView(createList())
        // Every scroll of this list is forwarded so the parent can react to it.
        myRecyclerView.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mTripFragment?.dispatchScroll()
            }
        })
        return view
    }

    override fun refreshUI(isRefreshAble: Boolean) {
        super.refreshUI(isRefreshAble)
        if (isRefreshAble) {
            L.i(TAG, "refreshUI", "myRecyclerView=$myRecyclerView")
            mTripFragment?.dispatchScroll()
            val vehicle = vehicleLogic.currentCarCord
            // DATE is re-read on each refresh, so the window always follows the bundle's current
            // month.
            date = bundle.getString("DATE")
            val tempSerialNo = vehicle.serial_no
            // A change of vehicle empties the list. The first call with a non-null serial number
            // also creates the adapter through refreshMonthDetailInfo.
            if (tempSerialNo != serialNo) {
                serialNo = vehicle.serial_no
                refreshMonthDetailInfo(ArrayList())
            }
            if (adapter!!.data.isEmpty()) {
                // isRequest blocks a second load while one is still running. It is cleared when
                // any result arrives; a result for another vehicle then reloads for this one.
                if (!isRequest) {
                    isRequest = true
                    // First load: with an empty list, getStartTime and getEndTime span the whole
                    // month in seconds, capped at 10 rows.
                    showLoadView(R.string.loading)
                    mMySwipeRefreshView?.setEnabled(false)
                    val map = ArrayMap<String, String?>()
                    map["start_time"] = getStartTime(false).toString()
                    map["end_time"] = getEndTime(false).toString()
                    map["serial_no"] = serialNo
                    map["size"] = "10"
                    tripRecordLogic.getMonthDetailInfo(map, position)
                }
            } else {
                // When rows already exist they are rebuilt from TripCacheManager instead of being
                // requested again.
                val tripDayRecordInfos = TripCacheManager.getInstance().getTipList(serialNo, date)
                refreshMonthDetailInfo(tripDayRecordInfos)
            }
        }
    }

    //获取月里程
    private fun getMonthMileage() {
        // The result arrives in onMessageReceive as TRIP_GET_WEEK_STATISTICS with the serial
        // number in args[1]. Both serialNo and date must already be set, which refreshUI does
        // before any request.
        val map = LinkedHashMap<String, String>()
        map["type"] = "2"
        map["serial_no"] = serialNo!!
        map["date_time"] = date!!
        map["keywords"] = "mileage_count"
        tripStatisticsLogic.getTripStatistics(map)
    }

    override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any?) {
        super.onMessageReceive(sender, eventID, *args)
        when (sender) {
            is TripRecordLogic -> {
                L.i(TAG, "onMessageReceive", "position=$position")
                if (eventID == position + TripRecordLogic.TRIP_GET_MONTH_RECODRDETAIL) {
                    // args[1] carries the serial number the request was made for, so results for a
                    // vehicle switched away from are told apart.
                    if (args[1].toString() == serialNo) {
                        dismissLoadView()
                        isRequest = false
                        val deleteInfo = args[0] as ServerBean<List<TripDayRecordInfo>>
                        if (deleteInfo.isSuc) {
                            val tripDayRecordInfos = deleteInfo.data!!
                            refreshMonthDetailInfo(tripDayRecordInfos)
                            mTripFragment?.resetChildWh(false)
                            // Cached month statistics are reused unless refresh() set requestNew,
                            // which forces a new mileage request and is cleared here.
                            val tripStatisticsInfo = TripCacheManager.getInstance().getMonthStatistics(serialNo, date)
                            if (tripStatisticsInfo == null || requestNew) {
                                requestNew = false
                                getMonthMileage()
                            } else {
                                adapter?.refreshMonthMileage(date, tripStatisticsInfo)
                            }
                        } else {
                            val code = deleteInfo.code
                            // The failure view is built only when isRefresh is true; its button
                            // calls refreshUI again. Code -9996 also passes true to the parent's
                            // resetChildWh.
                            if (isRefresh) {
                                loadFail(LoadFailView.Builder(requireContext()).errorBtnMsg(com.renvenix.golo3.R.string.again_try_click).errorDraw(deleteInfo.draw).errorMsg(deleteInfo.showMsg()).onCLick { refreshUI() }.build())
                                if (code == -9996) {
                                    mTripFragment?.resetChildWh(true)
                                }
                            }
                            if (adapter!!.data.isEmpty()) {
                                mTripFragment?.expandAppBarLayout()
                            }
                        }
                    } else {
                        // The vehicle changed while loading, so the guard is cleared and refreshUI
                        // starts a request for the current serial number.
                        isRequest = false
                        refreshUI()
                    }
                    mMySwipeRefreshView?.loadFinish()//结束刷新
                } else if (eventID == TripRecordLogic.TRIP_DELETE) {
                    dismissProgressDialog()
                    val serverBean = args[0] as ServerBean<String>
                    if (serverBean.isSuc) {
                        val list = TripCacheManager.getInstance().getTipList(serialNo, date)
                        refreshMonthDetailInfo(list)
                        // An empty month after a delete shows the same failure view, with the
                        // empty-data message.
                        if (list.isEmpty() && isRefresh) {
                            loadFail(LoadFailView.Builder(requireContext()).errorBtnMsg(com.renvenix.golo3.R.string.again_try_click).errorDraw(serverBean.draw).errorMsg(com.renvenix.golo3.R.string.load_data_null).onCLick { refreshUI() }.build())
                            mTripFragment?.resetChildWh(true)
                        }
                        if (adapter!!.data.isEmpty()) {
                            mTripFragment?.expandAppBarLayout()
                        }
                    } else {
                        showToast(com.renvenix.golo3.R.string.delete_fail)
                    }
                }
            }
            is TripStatisticsLogic -> {
                if (eventID == TripStatisticsLogic.TRIP_GET_WEEK_STATISTICS) {
                    if (args[1].toString() == serialNo) {
                        val monthMileageInfo = args[0] as ServerBean<TripStatisticsInfo?>
                        // Mileage is applied only when rows exist, because it is drawn on row 0.
                        if (myRecyclerView.hasData()) {
                            adapter?.refreshMonthMileage(date, monthMileageInfo.data)
                        }
                    }
                }
            }
            is TripCacheManager -> {

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 99 is the request code used when a row is tapped in refreshMonthDetailInfo.
        if (99 == requestCode && Activity.RESULT_OK == resultCode) {
            val isMark = data!!.getBooleanExtra("is_mark", false)
            val list = adapter!!.data
            // Only a changed bookmark is written back to the tapped row, then the list is re-set
            // to redraw it.
            if (clickIsMark != isMark) {
                val recordInfo = list[clickIndex]
                if (isMark) {
                    recordInfo.is_bookmarked = 1
                } else {
                    recordInfo.is_bookmarked = 0
                }
                adapter!!.setNewData(list)
            }
        }
    }

    /**
     * Flattens day records into one row list in order; two days holding 3 and 2 trips give 5 rows.
     * The adapter is created once, and its click handlers are attached only then.
     */
    private fun refreshMonthDetailInfo(tripDayRecordLists: List<TripDayRecordInfo>) {
        val detailBeanList = ArrayList<DetailBean>()
        for (m in tripDayRecordLists) {
            detailBeanList.addAll(m.detail)
        }
        if (null != adapter) {
            adapter!!.setNewData(detailBeanList)
        } else {
            adapter = MyAdapter(detailBeanList)
            setAdapter(adapter!!)
            adapter?.itemClick { view, position ->
                val detailBean = adapter?.getItem(position)
                // Saved so onActivityResult can find this row again.
                clickIndex = position
                clickIsMark = detailBean!!.getIs_bookmarked()
                val intent = Intent(context, NewTripRecordActivity::class.java)
                intent.putExtra("serial_no", serialNo)
                intent.putExtra("trip_id", detailBean.OTripRecordUID)
                // The record screen is expected to return an "is_mark" flag with RESULT_OK.
                startActivityForResult(intent, 99)
            }

            adapter?.itemLongClick { view, position ->
                TipDialog1.Builder(context).title(com.renvenix.golo3.R.string.pre_del_trip).content(com.renvenix.golo3.R.string.pre_del_trip_tip).buttonText(com.renvenix.golo3.R.string.pre_cancel, com.renvenix.golo3.R.string.Ok).buttonClick { builder, index, dialog ->
                    if (index == 1) {
                        val vehicle = vehicleLogic.currentCarCord
                        // Deletion goes ahead only when SerialNoTestLogic.isActionTip returns
                        // false for the current vehicle.
                        if (!SerialNoTestLogic.isActionTip(context, vehicle?.serial_no)) {
                            val detailBean = adapter?.getItem(position)
                            val map = ArrayMap<String, String?>()
                            // The row's OTripRecordUID is sent as mileage_id; the TRIP_DELETE
                            // result is handled in onMessageReceive.
                            map["mileage_id"] = detailBean?.OTripRecordUID
                            map["serial_no"] = serialNo
                            showProgressDialog(R.string.loading, null)
                            tripRecordLogic.delete(map)
                        }
                    }
                    builder.dismiss()
                }.build().show()
                // Returns true from the long-click handler so the normal click does not also fire.
                true
            }
        }
    }

    //刷新最新的数据
    fun refresh() {
        // Without a vehicle there is nothing to fetch, so the spinner is stopped at once.
        if (StringUtils.isEmpty(serialNo)) {
            mMySwipeRefreshView?.loadFinish()
            return
        }
        requestNew = true
        // Refresh asks for records newer than the first row, with no size limit, and requestNew
        // makes the mileage reload too.
        request(false)
    }

    //加载更多
    fun loadMore() {
        request(true)
    }

    /**
     * Shares the isRequest guard with refreshUI, but shows no loading view and calls
     * getMonthDetailInfo1.
     */
    private fun request(isLoadMore: Boolean) {
        if (!isRequest) {
            isRequest = true
            val map = ArrayMap<String, String?>()
            map["start_time"] = getStartTime(isLoadMore).toString()
            map["end_time"] = getEndTime(isLoadMore).toString()
            map["serial_no"] = serialNo
            if (isLoadMore) {
                map["size"] = "10"
            }
            tripRecordLogic.getMonthDetailInfo1(map, position)
        }
    }

    /**
     * Returns seconds (DateUtil values divided by 1000). An empty list or a load-more starts at
     * the month start.
     */
    private fun getStartTime(isLoadMore: Boolean): Long {
        val data = adapter?.data
        val date = DateUtil.getDate4String(this.date, "yyyy-MM")
        return if (data!!.isEmpty()) {
            DateUtil.getMonthMinTime(date) / 1000
        } else if (isLoadMore) {
            DateUtil.getMonthMinTime(date) / 1000
        } else {//刷新最新时间
            // Refresh starts one second after the first row's end_time, so that row is not fetched
            // again; an end_time of 1000 gives 1001. If that time is past the month's end, the
            // month end is used.
            val endTime = data[0].end_time!!
            val monthMaxTime = DateUtil.getMonthMaxTime(date) / 1000
            if (endTime > monthMaxTime) {
                monthMaxTime
            } else {
                endTime + 1
            }
        }
    }

    /**
     * With an empty list or on refresh, the window ends at the month end, in seconds.
     */
    private fun getEndTime(isLoadMore: Boolean): Long {
        val data = adapter?.data
        val date = DateUtil.getDate4String(this.date, "yyyy-MM")
        return if (data!!.isEmpty()) {
            DateUtil.getMonthMaxTime(date) / 1000
        } else if (isLoadMore) {
            // Load more ends one second before the last row's start_time. A last start of 5000
            // gives an end of 4999, so the window runs from the month start to 4999.
            data[data.size - 1].start_time!! - 1
        } else {//刷新最新时间
            DateUtil.getMonthMaxTime(date) / 1000
        }
    }

    /**
     * Pending requests are cancelled so no result arrives after the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        tripRecordLogic.cancelRequest()
        tripStatisticsLogic.cancelRequest()
        TripCacheManager.getInstance().removeListener(this as PropertyListener)
    }

    private class MyAdapter(data: List<DetailBean>) : MyRecyclerViewAdapter1<DetailBean>(com.renvenix.golo3.R.layout.trip_day_item, 37, data) {
        private var date: String? = null
        /**
         * Set by refreshMonthMileage and read only when binding row 0.
         */
        private var tripStatisticsInfo: TripStatisticsInfo? = null

        override fun convert(helper: GenericViewHolder, item: DetailBean) {
            super.convert(helper, item)
            var mileageTotal: String
            val total = helper.getView<TextView>(com.renvenix.golo3.R.id.mileage_total)
            val layoutParams = total.layoutParams
            // Only row 0 shows the month header. Other rows get zero height and GONE so that
            // recycled views do not keep a header.
            if (helper.adapterPosition == 0) {
                if (tripStatisticsInfo != null) {
                    // Mileage is rounded to 2 digits and put after the month formatted as
                    // yyyy年MM月. Without statistics the header keeps its layout text.
                    val m = tripStatisticsInfo!!.mileage_count!!
                    val mileage = StringUtils.roundSaveDigit(m, 2)
                    val d2 = DateUtil.getDate4String(date, "yyyy-MM")
                    mileageTotal = DateUtil.getString4Date(d2, "yyyy年MM月")
                    mileageTotal += " " + String.format(mContext.getString(com.renvenix.golo3.R.string.pre_mileage), mileage.toString() + "")
                    helper.setText(com.renvenix.golo3.R.id.mileage_total, mileageTotal)
                }
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                total.visibility = View.VISIBLE
            } else {
                layoutParams.height = 0
                total.visibility = View.GONE
            }
            total.layoutParams = layoutParams
            val img_mark = helper.getView<ImageView>(com.renvenix.golo3.R.id.img_mark)
            // The bookmark icon follows each row's flag, which onActivityResult may have just
            // changed.
            if (item.getIs_bookmarked()) {
                img_mark.visibility = View.VISIBLE
            } else {
                img_mark.visibility = View.GONE
            }

        }

        //刷新总里程
        fun refreshMonthMileage(date: String?, tripStatisticsInfo: TripStatisticsInfo?) {
            this.date = date
            this.tripStatisticsInfo = tripStatisticsInfo
            // Rebinds only the header row, so the other rows are not redrawn.
            notifyItemChanged(0)
        }
    }
}
