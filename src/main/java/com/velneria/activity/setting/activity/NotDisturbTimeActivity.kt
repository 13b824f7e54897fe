/*
 * Shows and edits up to three do-not-disturb periods, each an "HH:mm-HH:mm" range that can be
 * switched on or off. The list is read from CommonInfoManager into notDisturbTimes and shown by
 * NotDisturbTimeAdapter. Adding, editing, toggling and deleting all send the whole resulting list
 * as JSON through CommonLogic.setCommonSet. The result comes back in onMessageReceive under
 * SET_COMMON, which reloads the list and shows a toast. A visible bottomMenuLayout marks selection
 * (delete) mode, and the adapter, the item clicks and the back key all check it.
 */
package com.velneria.activity.setting.activity

import android.os.Bundle
import android.text.format.Time
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.chad.library.adapter.base.BaseViewHolder
import com.renvenix.golo3.R
import com.renvenix.golo3.business.interfaces.im.mine.interfaces.CommonLogic
import com.renvenix.golo3.business.interfaces.im.mine.model.NotDisturbTime
import com.renvenix.golo3.business.logic.im.mine.logic.CommonInfoManager
import com.renvenix.golo3.databinding.ImNotDisturbTimepickerBinding
import com.renvenix.golo3.databinding.PreNotDisturbTimeListLayoutBinding
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.JsonTools
import com.renvenix.golo3.general.tools.DateUtil
import com.renvenix.golo3.general.tools.Singlton
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.view.MyRecyclerView
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter
import com.renvenix.golo3.general.view.dialog.TipDialog1
import com.renvenix.golo3.general.view.load.LoadFailView
import com.renvenix.golo3.general.view.timepicker.NumericWheelAdapter
import com.renvenix.golo3.general.view.timepicker.ScreenInfo
import com.renvenix.golo3.general.view.timepicker.WheelView
import java.util.ArrayList

/**
 * 免打扰时段设置
 */
class NotDisturbTimeActivity : BaseActivity() {

    /**
     * Binding of the list screen; its bottomMenuLayout visibility doubles as the selection-mode
     * flag.
     */
    private lateinit var binding: PreNotDisturbTimeListLayoutBinding
    private lateinit var mMyRecyclerView: MyRecyclerView

    private lateinit var infoManager: CommonInfoManager

    /**
     * Created once by refreshAdapter, then reused through setNewData.
     */
    var notDisturbTimeAdapter: NotDisturbTimeAdapter? = null

    private lateinit var commonLogic: CommonLogic

    /**
     * Local working list. Edits are applied to it before submitting, and loadData replaces it
     * after a successful reply.
     */
    private var notDisturbTimes: MutableList<NotDisturbTime>? = null

    /**
     * Pixel text size for the time wheels, set in onCreate.
     */
    private var textSize = 0

    /**
     * 1 while a delete request is pending, 0 otherwise. onMessageReceive uses it to pick delete or
     * change toasts and then resets it.
     */
    var flag = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Integer division truncates before multiplying. For example, a height of 1920 gives
        // 1920/100 = 19, then 19*4 = 76.
        textSize = ScreenInfo(this).height / 100 * 4
        val layout = DataBindingUtil.inflate<PreNotDisturbTimeListLayoutBinding>(inflater, R.layout.pre_not_disturb_time_list_layout, null, false)
        binding = layout
        initView(R.drawable.six_back, R.string.donot_disturb_time, layout.root,
                R.string.pre_manager)
        infoManager = Singlton.getInstance(
                CommonInfoManager::class.java)
        commonLogic = CommonLogic(context)
        // Registering for SET_COMMON is what routes setCommonSet results to onMessageReceive.
        commonLogic.addListener(this, CommonLogic.SET_COMMON)
        mMyRecyclerView = MyRecyclerView.create(this)
                .build()
        mMyRecyclerView.intoOtherViewGroupMatchParent(binding.listLayout)
        binding.apply {
            addImg.visibility = View.VISIBLE
            bottomMenuLayout.visibility = View.GONE
            addImg.setOnClickListener {
                // Clicks less than 1500 ms apart are ignored, so one tap cannot open two dialogs.
                if (Utils.isTooWorryClick(1500)) {
                    return@setOnClickListener
                }
                // -1 tells showTimePickerDialog to add a new period instead of editing one.
                showTimePickerDialog(-1)
            }
            deleteLayout.setOnClickListener {
                if (Utils.isTooWorryClick(1500)) {
                    return@setOnClickListener
                }
                val deleteIds = notDisturbTimeAdapter
                        ?.selectCheckedData()!!
                if (deleteIds.isEmpty()) {
                    showToast(
                            R.string.pre_select_one_record)
                    return@setOnClickListener
                }
                // Deletion is done by submitting the records that were not selected, not by
                // sending ids.
                val dataList: MutableList<NotDisturbTime> = ArrayList()
                notDisturbTimeAdapter?.data!!
                        .forEach {
                            if (!deleteIds.contains(it)) dataList.add(it)
                        }

                TipDialog1.Builder(this@NotDisturbTimeActivity)
                        .content(R.string.pre_ok_delete)
                        .buttonText(R.string.pre_cancel, R.string.Ok)
                        .buttonClick { dialog, position: Int, _ ->
                            dialog.dismiss()
                            // Index 1 is the second button text, Ok; any other button only
                            // dismisses.
                            if (position == 1) {
                                flag = 1
                                submit(dataList)
                            }
                        }.build().show()
            }
            // The view tag acts as the select-all toggle: non-null means everything is selected.
            // The empty ByteArray is only a non-null marker.
            checkLayout.setOnClickListener { v ->
                if (v.tag == null) {
                    v.tag = ByteArray(0)
                    //全选
                    updateCheck(true)
                    checkImg.setImageResource(R.drawable.pre_check_all)
                } else {
                    v.tag = null
                    updateCheck(false)
                    //全不选
                    checkImg.setImageResource(R.drawable.pre_not_check)
                }
            }
        }
        loadData()
    }

    /**
     * Builds one flag per item in notDisturbTimes, which keeps the adapter's mBooleans the same
     * size as its data.
     */
    private fun updateCheck(isCheck: Boolean) {
        val list: MutableList<Boolean> = ArrayList()
        for (i in notDisturbTimes!!.indices) {
            list.add(isCheck)
        }
        notDisturbTimeAdapter?.setSelect(list)
    }

    override fun rightClick(clickIndex: Int, view: View) {
        super.rightClick(clickIndex, view)
        // Menu index 0 enters selection mode with nothing checked. It refuses when there is no
        // data.
        if (clickIndex == 0) {
            if (notDisturbTimes == null || notDisturbTimes!!.isEmpty()) {
                showToast(R.string.not_data)
                return
            }
            binding.bottomMenuLayout.visibility = View.VISIBLE
            binding.addImg.visibility = View.GONE
            updateCheck(false)
            binding.checkImg.setImageResource(R.drawable.pre_not_check)
        }
    }

    private fun loadData() {
        // Re-reads the list from infoManager on every call, dropping any local reference. A null
        // result becomes an empty list.
        notDisturbTimes = infoManager.notDisturbTimes
        if (notDisturbTimes == null) {
            notDisturbTimes = ArrayList()
        }
        val rightView = getRightMenuView(0)
        // With no periods, the right menu is dimmed and disabled, the adapter is emptied and a
        // placeholder message is shown.
        if (notDisturbTimes!!.isEmpty()) {
            rightView.alpha = 0.3f
            rightView.isEnabled = false
            refreshAdapter(ArrayList())
            mMyRecyclerView.loadFail(LoadFailView.Builder(this)
                    .errorMsg(R.string.pre_not_add_undisturbed_time)
                    .build())
        } else {
            rightView.alpha = 1f
            rightView.isEnabled = true
            refreshAdapter(notDisturbTimes!!)
        }
    }

    private fun refreshAdapter(notDisturbTimes: List<NotDisturbTime>) {
        if (notDisturbTimeAdapter != null) {
            notDisturbTimeAdapter!!.setNewData(notDisturbTimes)
            return
        }
        val adapter = NotDisturbTimeAdapter()
        // Tapping an item opens the edit dialog, except in selection mode, where taps only affect
        // the checkboxes.
        adapter.itemClick { _, position: Int ->
            if (binding.bottomMenuLayout.visibility == View.VISIBLE) return@itemClick
            showTimePickerDialog(position)
        }
        mMyRecyclerView.setBaseAdapter(adapter)
        notDisturbTimeAdapter = adapter
    }

    /**
     * Receives the activity's list as it is when the adapter is built; later lists arrive through
     * setNewData.
     */
    inner class NotDisturbTimeAdapter : MyRecyclerViewAdapter<NotDisturbTime, BaseViewHolder>(R.layout.six_not_disturbtime_item_layout, notDisturbTimes) {
        private var mBooleans: MutableList<Boolean> = ArrayList()

        init {
            for (i in notDisturbTimes!!.indices) {
                mBooleans.add(false)
            }
        }

        fun setSelect(booleans: MutableList<Boolean>) {
            mBooleans = booleans
            notifyDataSetChanged()
        }

        /**
         * Reads mBooleans by adapter index, so it relies on updateCheck having sized the flags to
         * the current data.
         */
        fun selectCheckedData(): List<NotDisturbTime> {
            val list: MutableList<NotDisturbTime> = ArrayList()
            for (i in 0 until itemCount) {
                if (mBooleans[i]) {
                    list.add(getItem(i))
                }
            }
            return list
        }

        override fun convert(helper: BaseViewHolder, item: NotDisturbTime) {
            super.convert(helper, item)
            // The selection checkbox is shown only in selection mode, and its state is taken from
            // mBooleans.
            if (binding.bottomMenuLayout.visibility == View.VISIBLE) {
                helper.setGone(R.id.select_check, false)
                helper.getView<CheckBox>(R.id.select_check)
                        .isChecked = mBooleans[helper.adapterPosition]
            } else {
                helper.setGone(R.id.select_check, true)
            }
            helper.setText(R.id.item_name, item.time)
            // The listener is cleared before isChecked is set, so binding a recycled row does not
            // fire the old listener and trigger a submit.
            helper.getView<CheckBox>(R.id.on_check).setOnCheckedChangeListener(null)
            helper.getView<CheckBox>(R.id.on_check)
                    .isChecked = item.on()
            helper.getView<CheckBox>(R.id.select_check)
                    .setOnCheckedChangeListener { _: CompoundButton?, b: Boolean ->
                        mBooleans[helper.adapterPosition] = b
                        // When every row is checked, the header switches to "all selected" and
                        // sets the tag, so the next header click clears all.
                        if (mBooleans.all { it }) {
                            binding.checkLayout.tag = ByteArray(0)
                            binding.checkImg.setImageResource(R.drawable.pre_check_all)
                        } else {
                            binding.checkLayout.tag = null
                            binding.checkImg.setImageResource(R.drawable.pre_not_check)
                        }
                    }
            // Toggling a row's switch writes YES or NO into the item and resubmits the whole list.
            // flag stays 0, so the reply shows a change toast.
            helper.getView<CheckBox>(R.id.on_check)
                    .setOnCheckedChangeListener { _: CompoundButton?, b: Boolean ->
                        if (b) item.setIsOn("YES") else item.setIsOn("NO")
                        submit(notDisturbTimes)
                    }
        }
    }

    fun showTimePickerDialog(position: Int) {
        val fromHour: Int
        val fromMinute: Int
        val toHour: Int
        val toMinute: Int
        if (position == -1) {
            // New periods are capped at three; editing is not limited.
            if (notDisturbTimes!!.size == 3) {
                showToast(
                        R.string.too_many_not_disturb_time)
                return
            }
            // A new period starts with both ends at the current time.
            val t = Time()
            t.setToNow()
            fromHour = t.hour
            fromMinute = t.minute
            toHour = fromHour
            toMinute = fromMinute
        } else {
            val disturbTime = notDisturbTimes!![position]
            // Stored times are split on ':' into hour and minute, which become the starting
            // positions of the wheels.
            val fromTime = disturbTime.fromTime().split(":".toRegex())
                    .toTypedArray()
            val toTime = disturbTime.toTime().split(":".toRegex())
                    .toTypedArray()
            fromHour = fromTime[0].toInt()
            fromMinute = fromTime[1].toInt()
            toHour = toTime[0].toInt()
            toMinute = toTime[1].toInt()
        }
        val layout = DataBindingUtil.inflate<ImNotDisturbTimepickerBinding>(inflater, R.layout.im_not_disturb_timepicker, null, false)
        initWheelView(layout.fromHour, fromHour, TYPE_HOUR)
        initWheelView(layout.toHour, toHour, TYPE_HOUR)
        initWheelView(layout.fromMinute, fromMinute, TYPE_MINUTE)
        initWheelView(layout.toMinute, toMinute, TYPE_MINUTE)

        // On Ok, both ends are formatted, parsed with the same "HH:mm" pattern into comparable
        // millisecond values, checked for overlap, then applied and submitted.
        MaterialDialog.Builder(this)
                .customView(layout.root, false)
                .negativeText(R.string.Cancel)
                .positiveText(R.string.Ok)
                .onPositive { d: MaterialDialog?, which: DialogAction? ->
                    val from = getFormatTime(layout.fromHour, layout.fromMinute)
                    val to = getFormatTime(layout.toHour, layout.toMinute)
                    val time1 = DateUtil.getDate4String(from, "HH:mm")!!
                            .time
                    val time2 = DateUtil.getDate4String(to, "HH:mm")!!
                            .time
                    if (isRepeated(time1, time2, position)) {
                        showToast(
                                R.string.not_disturb_time_repeat)
                    } else {
                        // A new entry is created switched on; an edited entry is switched back on
                        // as well.
                        if (position == -1) {
                            val time = NotDisturbTime()
                            time.setIsOn("YES")
                            time.setTime("$from-$to")
                            // The entry is added locally before the server confirms; loadData
                            // replaces the list after success.
                            notDisturbTimes!!.add(time)
                        } else {
                            notDisturbTimes!![position]
                                    .setTime(getFormatTime(layout.fromHour, layout.fromMinute) + "-" + getFormatTime(layout.toHour, layout.toMinute))
                            notDisturbTimes!![position]
                                    .setIsOn("YES")
                        }
                        submit(notDisturbTimes)
                    }
                }
                .show()
    }

    /**
     * 初始化WheelView
     */
    private fun initWheelView(wheelView: WheelView, item: Int, type: Int) {
        // Both wheel ranges start at 0, so the item index equals the hour or minute value, and the
        // current value can be assigned directly.
        if (type == TYPE_HOUR) {
            wheelView.setAdapter(NumericWheelAdapter(0, 23, "%02d"))
            wheelView.setLabel(resources.getString(R.string.time_hour))
        } else {
            wheelView.setAdapter(NumericWheelAdapter(0, 59, "%02d", "disturb"))
            wheelView.setLabel("m")
        }
        wheelView.setCyclic(true)
        wheelView.setShowLine(true)
        wheelView.TEXT_SIZE = textSize
        wheelView.currentItem = item
    }

    /**
     * 比较选择的时间是否与已有的免打扰时间重复
     * @param from  选择的时间的开始时间
     * @param to   选择的时间的结束时间
     * @param position  选择的时间在列表中的位置，初次添加为 -1
     * @return 有重叠时返回 true
     */
    private fun isRepeated(from: Long, to: Long, position: Int): Boolean {
        // An empty or null list cannot overlap anything.
        if (null == notDisturbTimes || notDisturbTimes!!.size <= 0) {
            return false
        }
        for (i in notDisturbTimes!!.indices) {
            // When editing, the period being edited is not compared with itself.
            if (i == position) {
                // 修改时，不用比较本身数据
                continue
            }
            val start = DateUtil.getDate4String(notDisturbTimes!![i].fromTime(),
                    "HH:mm")!!.time
            val end = DateUtil.getDate4String(notDisturbTimes!![i].toTime(), "HH:mm")!!
                    .time
            when {
                // The existing period crosses midnight (end <= start, so equal ends count too). If
                // the new period also crosses, they share midnight. Otherwise, with 22:00-07:00, a
                // new 06:00-09:00 overlaps because 06:00 <= 07:00, while 08:00-21:00 passes.
                end <= start -> { //表示时间跨天 例如  22:00 - 7:00
                    if (to <= from) {
                        //两段都跨天，必有重叠
                        return true
                    } else if (to >= start || from <= end) {
                        //选择的时间与跨天时段的前半段或后半段重叠
                        return true
                    }
                }
                // The new period crosses midnight, which includes from == to. For example, a new
                // 23:00-02:00 against an existing 01:00-03:00 overlaps because 02:00 >= 01:00.
                to <= from -> { //选择的时间跨天
                    if (from <= end || to >= start) {
                        return true
                    }
                }
                else -> {
                    // Both periods are within one day. Ends are inclusive, so 08:00-09:00 and
                    // 09:00-10:00 count as overlapping.
                    if (from in start..end
                            || to in start..end
                            || (from <= start && to >= end)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * 获取xx:xx 格式的字符串
     */
    private fun getFormatTime(hour: WheelView, minute: WheelView): String {
        // Pads each value to two digits by hand; for example, hour 7 and minute 5 give "07:05".
        return ((if (hour.currentItem > 9) "" + hour.currentItem else "0" + hour.currentItem) + ":" + ""
                + if (minute.currentItem
                        > 9
                ) "" + minute.currentItem
                else "0" + minute.currentItem)
    }

    fun submit(tmeps: List<NotDisturbTime>?) {
        // Null is ignored, so nothing is sent and no progress dialog is shown.
        if (tmeps == null) return
        showProgressDialog(com.chad.library.R.string.loading, null)
        val map: MutableMap<String, String> = ArrayMap()
        // The full list is sent under "disturb_time", whatever the action (add, edit, toggle or
        // delete).
        val json = JsonTools.toJSONString(tmeps)
        map["disturb_time"] = json
        commonLogic.setCommonSet(map)
    }

    override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any) {
        super.onMessageReceive(sender, eventID, *args)
        when (eventID) {
            CommonLogic.SET_COMMON -> {
                dismissProgressDialog()
                // args[0] is expected to be the ServerBean<String> of the setCommonSet reply.
                val bean = args[0] as ServerBean<String>
                if (bean.isSuc) {
                    loadData()
                    // After a successful delete, selection mode is left if no periods remain.
                    // Otherwise the checks are cleared, which also resizes the flags to the
                    // reloaded list.
                    if (flag == 1) {
                        if (notDisturbTimes == null
                                || notDisturbTimes!!.isEmpty()) {
                            binding.bottomMenuLayout.visibility = View.GONE
                            binding.addImg.visibility = View.VISIBLE
                        } else {
                            updateCheck(false)
                        }
                        showToast(
                                R.string.delete_success)
                    } else {
                        showToast(
                                R.string.change_success)
                    }
                } else {
                    if (flag == 1) {
                        showToast(R.string.delete_fail)
                    } else {
                        showToast(R.string.set_fail)
                    }
                }
                // flag is reset after success and failure alike, so the next non-delete request
                // gets change toasts.
                flag = 0
            }
        }
    }

    companion object {
        /**
         * Selects the hour range in initWheelView; any other value gives the minute range.
         */
        private const val TYPE_HOUR = 1

        private const val TYPE_MINUTE = 2
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // In selection mode, Back leaves that mode and clears the checks instead of closing the
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.bottomMenuLayout.visibility == View.VISIBLE) {
            binding.bottomMenuLayout.visibility = View.GONE
            binding.addImg.visibility = View.VISIBLE
            updateCheck(false)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
