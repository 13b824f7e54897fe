/*
 * Shows the user's do-not-disturb time ranges and lets them add a range (up to three), edit one
 * with a wheel time picker, switch one on or off, or delete several in a batch-select mode. Every
 * change sends the whole list as JSON under "disturb_time" through CommonLogic.setCommonSet. The
 * server reply comes back in onMessageReceive, which reloads the list from CommonInfoManager. The
 * adapter keeps one selection flag per row alongside the data. The flag field tells a delete reply
 * from an add, edit or toggle reply, so the right toast is shown.
 */
package com.renvenix.golo3.setting.activity;

import android.os.Bundle;
import android.text.format.Time;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;

import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.im.mine.interfaces.CommonLogic;
import com.renvenix.golo3.business.interfaces.im.mine.model.NotDisturbTime;
import com.renvenix.golo3.business.logic.im.mine.logic.CommonInfoManager;
import com.renvenix.golo3.databinding.ImNotDisturbTimepickerBinding;
import com.renvenix.golo3.databinding.PreNotDisturbTimeListLayoutBinding;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.six.utils.JsonTools;
import com.renvenix.golo3.general.tools.DateUtil;
import com.renvenix.golo3.general.tools.Singlton;
import com.renvenix.golo3.general.view.MyRecyclerView;
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter;
import com.renvenix.golo3.general.view.dialog.TipDialog1;
import com.renvenix.golo3.general.view.load.LoadFailView;
import com.renvenix.golo3.general.view.timepicker.NumericWheelAdapter;
import com.renvenix.golo3.general.view.timepicker.ScreenInfo;
import com.renvenix.golo3.general.view.timepicker.WheelView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 免打扰时间页面
 */
public class NotDisturbTimeActivity extends BaseActivity {
    /**
     * Ranges currently shown. loadData replaces this from infoManager, the adapter is first built
     * over it, and row positions index into it for editing and overlap checks.
     */
    private List<NotDisturbTime> notDisturbTimes;
    private MyRecyclerView mMyRecyclerView;
    private PreNotDisturbTimeListLayoutBinding binding;
    private CommonInfoManager infoManager;
    private int textSize;
    private final static int TYPE_HOUR = 1;
    private final static int TYPE_MINUTE = 2;
    private CommonLogic commonLogic;
    /**
     * Set to 1 just before a delete is submitted and reset to 0 after each server reply;
     * onMessageReceive uses it to choose between delete and change messages.
     */
    private int flag;
    private NotDisturbTimeAdapter notDisturbTimeAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Integer division truncates first: a 1920-pixel-high screen gives 1920 / 100 = 19, times
        // 4 = 76.
        textSize = new ScreenInfo(this).getHeight() / 100 * 4;
        binding = DataBindingUtil.inflate(inflater, R.layout.pre_not_disturb_time_list_layout, null, false);
        initView(R.drawable.six_back, R.string.donot_disturb_time, binding.getRoot(), R.string.pre_manager);
        infoManager = Singlton.getInstance(CommonInfoManager.class);
        commonLogic = new CommonLogic(context);
        // The id 1 registered here is the what value onMessageReceive handles.
        commonLogic.addListener(this, 1);
        mMyRecyclerView = MyRecyclerView.create(this).build();
        mMyRecyclerView.intoOtherViewGroupMatchParent(binding.listLayout);
        binding.addImg.setVisibility(View.VISIBLE);
        binding.bottomMenuLayout.setVisibility(View.GONE);
        binding.addImg.setOnClickListener(v -> {
            //添加
            showTimePickerDialog(-1);
        });
        binding.deleteLayout.setOnClickListener(view -> {
            List<NotDisturbTime> listTmp = notDisturbTimeAdapter.selectCheckedData();
            if (listTmp.isEmpty()) {
                showToast(R.string.pre_select_one_record);
                return;
            }
            // Builds the list that will remain after deletion, which is submitted whole to replace
            // the server's list.
            List<NotDisturbTime> list = new ArrayList<>();
            for (NotDisturbTime notDisturbTime : notDisturbTimeAdapter.getData()) {
                if (!listTmp.contains(notDisturbTime)) {
                    list.add(notDisturbTime);
                }
            }
            new TipDialog1.Builder(this)
                    .content(R.string.pre_ok_delete)
                    .buttonText(R.string.pre_cannel, R.string.Ok).buttonClick((dialog, which, view1) -> {
                        dialog.dismiss();
                        // which 1 is the second button, the confirm text; any other press only
                        // closes the dialog.
                        if (which == 1) {
                            flag = 1;
                            submit(list);
                        }
                    }).build()
                    .show();
        });
        binding.checkLayout.setOnClickListener(view -> {
            // A non-null tag marks the "select all" state; the empty byte array is only a marker,
            // and tapping again clears it.
            if (view.getTag() == null) {
                view.setTag(new byte[0]);
                updateCheck(true);
                binding.checkImg.setImageResource(R.drawable.pre_check_all);
            } else {
                view.setTag(null);
                updateCheck(false);
                binding.checkImg.setImageResource(R.drawable.pre_not_check);
            }
        });
        loadData();
    }

    /**
     * 更新按钮选中状态
     *
     * @param is
     */
    private void updateCheck(boolean is) {
        // Builds one flag per current range, all set to the same value, and hands them to the
        // adapter so every row's checkbox matches.
        List<Boolean> l = new ArrayList<>();
        for (int i = 0; i < notDisturbTimes.size(); i++) {
            l.add(is);
        }
        notDisturbTimeAdapter.setSelect(l);
    }

    @Override
    protected void rightClick(int i, View view) {
        super.rightClick(i, view);
        // Index 0 is the title-bar right button: it enters batch mode, showing the delete bar and
        // hiding the add button, with nothing selected.
        if (i == 0) {
            if (notDisturbTimes == null || notDisturbTimes.isEmpty()) {
                showToast(R.string.not_data);
                return;
            }
            binding.bottomMenuLayout.setVisibility(View.VISIBLE);
            binding.addImg.setVisibility(View.GONE);
            updateCheck(false);
            binding.checkImg.setImageResource(R.drawable.pre_not_check);
        }
    }


    private void loadData() {
        // A null result from the manager is treated as an empty list; an empty list clears the
        // rows and shows the "no range added" placeholder.
        notDisturbTimes = infoManager.getNotDisturbTimes();
        if (notDisturbTimes == null) {
            notDisturbTimes = new ArrayList<>();
        }
        if (notDisturbTimes.isEmpty()) {
            refreshAdapter(new ArrayList<>());
            mMyRecyclerView.loadFail(new LoadFailView.Builder(this)
                    .errorMsg(R.string.pre_not_add_undisturbed_time)
                    .build());
        } else {
            refreshAdapter(notDisturbTimes);
        }
    }

    private void refreshAdapter(List<NotDisturbTime> data) {
        // The first call builds the adapter over the notDisturbTimes field rather than the data
        // argument; later calls only swap the data.
        if (notDisturbTimeAdapter == null) {
            notDisturbTimeAdapter = new NotDisturbTimeAdapter();
            notDisturbTimeAdapter.itemClick((View view, int position) -> {
                // Row taps open the editor only outside batch mode, where taps are meant for
                // selection.
                if (!(binding.bottomMenuLayout.getVisibility() == View.VISIBLE)) {
                    showTimePickerDialog(position);
                }
            });
            mMyRecyclerView.setBaseAdapter(notDisturbTimeAdapter);
        } else {
            notDisturbTimeAdapter.setNewData(data);
        }
    }

    /**
     * 【功能描述】 显示时间范围选择器
     *
     * @param type
     */
    private void showTimePickerDialog(int type) {
        int hourFrom;
        int minuteFrom;
        int hourTo;
        int minuteTo;
        // type is -1 for a new range, otherwise the row index being edited.
        if (type == -1) {
            //免打扰时间最多3个
            if (notDisturbTimes.size() == 3) {
                showToast(R.string.too_many_not_disturb_time);
                return;
            }
            // A new range starts from the current time at both ends, so the user only scrolls the
            // wheels that need changing.
            Time time = new Time();
            time.setToNow();
            hourFrom = time.hour;
            minuteFrom = time.minute;
            hourTo = hourFrom;
            minuteTo = minuteFrom;
        } else {
            NotDisturbTime notDisturbTime = notDisturbTimes.get(type);
            String from = notDisturbTime.fromTime();
            String to = notDisturbTime.toTime();
            // Times are stored as "HH:mm", so "22:30" gives hour 22 and minute 30.
            String[] fromTimes = from.split(":");
            String[] toTimes = to.split(":");
            hourFrom = Integer.parseInt(fromTimes[0]);
            minuteFrom = Integer.parseInt(fromTimes[1]);
            hourTo = Integer.parseInt(toTimes[0]);
            minuteTo = Integer.parseInt(toTimes[1]);
        }
        // This local binding shadows the activity's binding field and only holds the four picker
        // wheels.
        ImNotDisturbTimepickerBinding binding = DataBindingUtil.inflate(inflater, R.layout.im_not_disturb_timepicker, null, false);
        initWheelView(binding.fromHour, hourFrom, TYPE_HOUR);
        initWheelView(binding.toHour, hourTo, TYPE_HOUR);
        initWheelView(binding.fromMinute, minuteFrom, TYPE_MINUTE);
        initWheelView(binding.toMinute, minuteTo, TYPE_MINUTE);
        new MaterialDialog.Builder(this).customView(binding.getRoot(), false).negativeText(R.string.Cancel)
                .positiveText(R.string.Ok).onPositive((dialog, which) -> {
            String fromTime = getFormatTime(binding.fromHour, binding.fromMinute);
            String toTime = getFormatTime(binding.toHour, binding.toMinute);
            // Both ends are parsed with the same "HH:mm" pattern so that their millisecond values
            // can be compared with those of the stored ranges.
            long fromTimeLong = DateUtil.getDate4String(fromTime, "HH:mm").getTime();
            long toTimeLong = DateUtil.getDate4String(toTime, "HH:mm").getTime();
            // Passing type lets isRepeated skip the range being edited, so a range does not
            // conflict with its own old value.
            if (isRepeated(fromTimeLong, toTimeLong, type)) {
                showToast(R.string.not_disturb_time_repeat);
                return;
            }
            // Changes are made in memory and then submitted; the list on screen is refreshed from
            // infoManager only after a successful reply.
            if (type == -1) {
                NotDisturbTime notDisturbTime = new NotDisturbTime();
                notDisturbTime.setIsOn("YES");
                notDisturbTime.setTime(fromTime + "-" + toTime);
                notDisturbTimes.add(notDisturbTime);
            } else {
                NotDisturbTime notDisturbTime = notDisturbTimes.get(type);
                notDisturbTime.setTime(getFormatTime(binding.fromHour, binding.fromMinute) + "-" +
                        getFormatTime(binding.toHour, binding.toMinute));
                notDisturbTime.setIsOn("YES");
            }
            submit(notDisturbTimes);
        }).show();
    }

    /**
     * 【功能描述】 初始化WheelView
     *
     * @param wv
     * @param index
     * @param type
     */
    private void initWheelView(WheelView wv, int index, int type) {
        // Hour wheels run 0 to 23 and minute wheels 0 to 59, both starting at 0, so an item index
        // equals the time value it shows.
        if (type == TYPE_HOUR) {
            wv.setAdapter(new NumericWheelAdapter(0, 23, "%02d"));
            wv.setLabel(getResources().getString(R.string.time_hour));
        } else {
            wv.setAdapter(new NumericWheelAdapter(0, 59, "%02d", "disturb"));
            wv.setLabel("m");
        }
        // Cyclic wheels let the user scroll from 23 to 0 or from 59 to 0 directly.
        wv.setCyclic(true);
        wv.setShowLine(true);
        wv.TEXT_SIZE = textSize;
        wv.setCurrentItem(index);
    }

    /**
     * 【功能描述】 判断时间段是否有重合
     *
     * @param from
     * @param to
     * @param type
     * @return
     */
    private boolean isRepeated(long from, long to, int type) {
        // A range whose end is not after its start is treated as crossing midnight, so an equal
        // start and end, such as 08:00-08:00, counts as spanning the whole day.
        boolean result = false;
        if (notDisturbTimes != null && notDisturbTimes.size() > 0) {
            for (int i = 0; i < notDisturbTimes.size(); i++) {
                // When type is -1, no index matches, so every stored range is checked.
                if (i == type) {
                    //跳过自己
                    continue;
                }
                NotDisturbTime ndt = notDisturbTimes.get(i);
                String strFrom = ndt.fromTime();
                String strTo = ndt.toTime();
                long fromTime = DateUtil.getDate4String(strFrom, "HH:mm").getTime();
                long toTime = DateUtil.getDate4String(strTo, "HH:mm").getTime();
                /*
                 * ①原时间段跨天：新时间段也跨天则必有重合，否则新时间段与原时间段的任一部分相交即重合
                 * ②新时间段跨天、原时间段不跨天：新时间段的任一部分与原时间段相交即重合
                 * ③都不跨天：两时间段相交（含完全包含）即重合
                 * */
                if (toTime <= fromTime) { //①
                    if (to <= from) {
                        result = true;
                        break;
                    } else {
                        // New range 05:00-07:00 against stored 22:00-06:00: 05:00 <= 06:00, so
                        // they overlap; 08:00-20:00 passes because 08:00 > 06:00 and 20:00 <
                        // 22:00.
                        if (from <= toTime || to >= fromTime) {
                            result = true;
                            break;
                        }
                    }
                } else {
                    if (to <= from) {//②
                        // Same test as case ① with the roles swapped: a crossing new range
                        // conflicts if the stored range reaches into either its evening or its
                        // morning part.
                        if (from <= toTime || to >= fromTime) {
                            result = true;
                            break;
                        }
                    } else {//③
                        // Bounds are inclusive, so ranges that only touch, such as 08:00-10:00 and
                        // 10:00-12:00, count as overlapping.
                        if ((from >= fromTime && from <= toTime) ||
                                (to >= fromTime && to <= toTime) ||
                                (from <= fromTime && to >= toTime)) {
                            result = true;
                            break;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * 【功能描述】 时间选择器选择后格式化时间返回
     *
     * @param hWheelView
     * @param mWheelView
     * @return 返回格式为 %02d:%02d
     */
    private String getFormatTime(WheelView hWheelView, WheelView mWheelView) {
        // Pads each value to two digits, so hour 7 and minute 5 give "07:05".
        String hour = hWheelView.getCurrentItem() > 9 ? hWheelView.getCurrentItem() + "" : "0" + hWheelView.getCurrentItem();
        String minute = mWheelView.getCurrentItem() > 9 ? mWheelView.getCurrentItem() + "" : "0" + mWheelView.getCurrentItem();
        String time = hour + ":" + minute;
        return time;
    }

    private void submit(List<NotDisturbTime> notDisturbTimes) {
        // A null list sends nothing and shows no progress dialog.
        if (notDisturbTimes != null) {
            showProgressDialog(R.string.loading, null);
            Map<String, String> param = new ArrayMap<>();
            param.put("disturb_time", JsonTools.toJSONString(notDisturbTimes));
            commonLogic.setCommonSet(param);
        }
    }

    @Override
    public void onMessageReceive(Object caller, int what, Object... param) {
        super.onMessageReceive(caller, what, param);
        // Only the reply to the id-1 listener is handled here; flag decides which toast to show
        // and is cleared at the end whatever the outcome.
        if (what == 1) {
            dismissProgressDialog();
            ServerBean serverBean = (ServerBean) param[0];
            if (serverBean.isSuc()) {
                loadData();
                // After a successful delete, batch mode ends if no ranges are left; otherwise the
                // selection flags are rebuilt to match the reloaded list.
                if (flag == 1) {
                    if (notDisturbTimes == null || notDisturbTimes.isEmpty()) {
                        binding.bottomMenuLayout.setVisibility(View.GONE);
                        binding.addImg.setVisibility(View.VISIBLE);
                    } else {
                        updateCheck(false);
                    }
                    showToast(R.string.delete_success);
                } else {
                    showToast(R.string.change_success);
                }
            } else {
                if (flag == 1) {
                    showToast(R.string.delet_fail);
                } else {
                    showToast(R.string.set_fail);
                }
            }
            flag = 0;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In batch mode, Back leaves batch mode and clears the selection instead of closing
            // the page.
            if (binding.bottomMenuLayout.getVisibility() == View.VISIBLE) {
                binding.bottomMenuLayout.setVisibility(View.GONE);
                binding.addImg.setVisibility(View.VISIBLE);
                updateCheck(false);
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    class NotDisturbTimeAdapter extends MyRecyclerViewAdapter<NotDisturbTime, BaseViewHolder> {
        /**
         * One flag per row, by position, read by selectCheckedData; it must stay as long as the
         * data, which updateCheck ensures by rebuilding it.
         */
        private List<Boolean> mBooleans = new ArrayList<>();

        public NotDisturbTimeAdapter() {
            super(R.layout.six_not_disturbtime_item_layout, notDisturbTimes);
            for (int i = 0; i < notDisturbTimes.size(); i++) {
                mBooleans.add(false);
            }
        }

        private void setSelect(List<Boolean> booleans) {
            mBooleans = booleans;
            notifyDataSetChanged();
        }

        private List<NotDisturbTime> selectCheckedData() {
            List<NotDisturbTime> list = new ArrayList<>();
            for (int i = 0; i < getItemCount(); i++) {
                // Reads flags by adapter position, so it relies on mBooleans being at least as
                // long as the row count.
                if (mBooleans.get(i)) {
                    list.add(getItem(i));
                }
            }
            return list;
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, NotDisturbTime item) {
            super.convert(holder, item);
            if (item != null) {
                // The selection checkbox is shown, with its stored state, only while batch mode is
                // on.
                if (binding.bottomMenuLayout.getVisibility() == View.VISIBLE) {
                    holder.setGone(R.id.select_check, false);
                    ((CheckBox) holder.getView(R.id.select_check)).setChecked(mBooleans.get(holder.getAdapterPosition()));
                } else {
                    holder.setGone(R.id.select_check, true);
                }
                holder.setText(R.id.item_name, item.getTime());
                CheckBox checkBox = holder.getView(R.id.on_check);
                // The listener is removed before setting the state so that binding a row does not
                // trigger a submit.
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(item.on());
                ((CheckBox) holder.getView(R.id.select_check)).setOnCheckedChangeListener((buttonView, isChecked) -> {
                    // Stores the row's new state, then updates the "select all" icon and tag so
                    // that they read all-selected only when every flag is true.
                    mBooleans.set(holder.getAdapterPosition(), isChecked);
                    boolean isAll = true;
                    for (boolean is : mBooleans) {
                        if (!is) {
                            isAll = false;
                            break;
                        }
                    }
                    if (isAll) {
                        binding.checkLayout.setTag(new byte[0]);
                        binding.checkImg.setImageResource(R.drawable.pre_check_all);
                    } else {
                        binding.checkLayout.setTag(null);
                        binding.checkImg.setImageResource(R.drawable.pre_not_check);
                    }
                });
                ((CheckBox) holder.getView(R.id.on_check)).setOnCheckedChangeListener((buttonView, isChecked) -> {
                    // Toggling a row's switch updates its "YES"/"NO" value and submits the whole
                    // list; flag stays 0, so the reply shows change messages.
                    if (isChecked) {
                        item.setIsOn("YES");
                    } else {
                        item.setIsOn("NO");
                    }
                    submit(notDisturbTimes);
                });
            }
        }
    }
}
