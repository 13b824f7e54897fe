/*
 * Shows a dialog with four wheels, start hour and minute and end hour and minute, and returns the
 * chosen range as "HH:mm" strings through OnTimeSelectListen. The constructor does all the setup
 * and calls show() itself, so creating the object displays it. It seeds the wheels from a
 * previously saved "H:m—H:m" string, or from the current time. Minute wheels offer only :00 and
 * :30. The optional first extra argument sets type, which switches the dialog between its two
 * modes: it shows the contact layout, changes the minute adapter mode, skips the order check and
 * reports cancel to the listener.
 */
package com.renvenix.golo3.general.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.general.tools.DateUtil;
import com.renvenix.golo3.general.tools.Utils;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.renvenix.golo3.general.view.timepicker.NumericWheelAdapter;
import com.renvenix.golo3.general.view.timepicker.WheelView;

/**
 * <p>
 * 时间选择Dialog
 * </p>
 */
public class PeriodOfTimeSelectDialog extends Dialog implements android.view.View.OnClickListener {

    private final static int TYPE_HOUR = 1;
    private final static int TYPE_MINUTE = 2;
    private WheelView fromHourWheel, fromMinuteWheel;
    private WheelView toHourWheel, toMinuteWheel;
    /**
     * A null value means the plain period mode. Any value, which must be a String, turns on the
     * other mode.
     */
    private String type;//判断 “开启接听电话模式” 还是  “免打扰”

    private int fromHour;
    private int toHour;
    private int fromMin;
    private int toMin;

    private String startTime;
    private String endTime;

    private OnTimeSelectListen listen;
    private Context mContext;
    private int textSize;
    private LinearLayout layContact;
    private TextView titleName;
    private Resources resources;

    public interface OnTimeSelectListen {
        void handlerTime(String startTime, String Endtime);
    }

    public PeriodOfTimeSelectDialog(Context context, final OnTimeSelectListen listen, String serverTime, Object... objects) {
        super(context, R.style.dialog_normal_Dim);
        this.listen = listen;
        mContext = context;
        if (objects != null && objects.length > 0) {
            type = (String) objects[0];
        }
        // 按屏幕高度计算字号
        int[] widthAndHeight = WindowUtils.getScreenWidthAndHeight();
        // Integer division runs before the multiply, so a 1920-pixel-high screen gives 1920/100 =
        // 19, then 19*3 = 57.
        textSize = widthAndHeight[1] / 100 * 3;
        resources = context.getResources();
        View v = LayoutInflater.from(context).inflate(R.layout.event_time_period_pick_layout, null);
        // 取消与确定
        v.findViewById(R.id.btnSetDateCancle).setOnClickListener(this);
        v.findViewById(R.id.btnSetDateConfirm).setOnClickListener(this);
        layContact = (LinearLayout) v.findViewById(R.id.lay_contact);
        titleName = (TextView) v.findViewById(R.id.titlename);
        fromHourWheel = (WheelView) v.findViewById(R.id.start_hour);
        fromMinuteWheel = (WheelView) v.findViewById(R.id.start_mins);
        toHourWheel = (WheelView) v.findViewById(R.id.end_hour);
        toMinuteWheel = (WheelView) v.findViewById(R.id.end_mins);

        Time t;
        // A saved value wins. Otherwise the range starts half an hour ahead of now.
        if (serverTime != null) {
            // 之前设置的时间
            initTime(serverTime);
        } else {
            // 初始化时间
            t = new Time();
            t.setToNow();
            fromHour = toHour = t.hour;
            fromMin = toMin = t.minute;
            // For example, 14:45 gives from 15:15 and to 15:45, because the hour is raised on both
            // sides and the start minute drops to 15. 14:10 gives 14:40 for both.
            if (t.minute > 30) {
                // 分钟超过30时小时加一
                fromHour = ++toHour;
                fromMin = toMin - 30;
            } else {
                fromMin = toMin = t.minute + 30;
            }
        }
        if (type != null) {
            //如果是接听电话时间设置
            layContact.setVisibility(View.VISIBLE);
        } else {
            layContact.setVisibility(View.GONE);
        }

        // 小时
        initWheelView(fromHourWheel, fromHour, TYPE_HOUR);
        initWheelView(toHourWheel, toHour, TYPE_HOUR);
        // 分钟
        initWheelView(fromMinuteWheel, fromMin, TYPE_MINUTE);
        initWheelView(toMinuteWheel, toMin, TYPE_MINUTE);
        // Android requires window features to be requested before the content view is set, so this
        // call must stay above setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置ContentView
        setContentView(v);
        getWindow().setBackgroundDrawableResource(com.renvenix.golo3.general.R.color.color_transparent);
        show();
    }

    // 解析"时:分—时:分"格式的时间段
    private void initTime(String value) {
        // The separator is the em dash. For example, "08:00—18:30" gives 8, 0, 18 and 30.
        String[] fromTo = value.split("—");
        try {
            // 根据"—"截断出开始和结束时间
            fromHour = Integer.parseInt(fromTo[0].split(":")[0]);
            fromMin = Integer.parseInt(fromTo[0].split(":")[1]);
            toHour = Integer.parseInt(fromTo[1].split(":")[0]);
            toMin = Integer.parseInt(fromTo[1].split(":")[1]);
        } catch (Exception e) {
        }

    }

    /**
     * 初始化Wheel
     */
    private void initWheelView(WheelView wv, int value, int type) {
        if (type == TYPE_HOUR) {
            wv.setAdapter(new NumericWheelAdapter(0, 23, "%02d"));
            wv.setLabel(resources.getString(com.renvenix.golo3.general.R.string.time_hour));
        } else {
            if (this.type != null) {
                // Both minute adapters span items 0 to 11, and the mode string given to
                // NumericWheelAdapter differs by dialog mode.
                wv.setAdapter(new NumericWheelAdapter(0, 11, "%02d", "alarm"));
            } else {
                wv.setAdapter(new NumericWheelAdapter(0, 11, "%02d", "disturb"));
            }
            wv.setLabel(resources.getString(com.renvenix.golo3.general.R.string.time_min));
        }
        // 字体大小
        wv.TEXT_SIZE = textSize;
        // 滚轮无限滚动
        wv.setCyclic(true);
        // 显示中间线
        wv.setShowLine(true);
        if (type == TYPE_HOUR) {
            wv.setCurrentItem(value);
        } else {
            // Minutes map to two slots: below 30 selects item 0 (:00), otherwise item 1 (:30). For
            // example, 15 selects :00 and 45 selects :30.
            if (value < 30) {
                wv.setCurrentItem(0);
            } else {
                wv.setCurrentItem(1);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before the button is examined, so every branch below runs with it
        // already dismissed.
        dismiss();
        switch (v.getId()) {
            case R.id.btnSetDateCancle:
                // 取消
                if (type != null && listen != null) {
                    listen.handlerTime(null, null);
                }
                break;
            case R.id.btnSetDateConfirm:
                // 确定
                // 获取选中的时间
                startTime = getFormatTime(fromHourWheel, fromMinuteWheel);
                endTime = getFormatTime(toHourWheel, toMinuteWheel);
                long fromSeconds = DateUtil.getSecondsFromString(startTime);
                long ToSeconds = DateUtil.getSecondsFromString(endTime);
                // Only the plain mode checks the order: a start later than the end shows a toast
                // and returns without calling the listener. The type mode accepts ranges that wrap
                // past midnight.
                if (type == null && fromSeconds > ToSeconds) {
                    Utils.showToast(mContext, R.string.start_date_error);
                    return;
                }
                if (listen != null) {
                    listen.handlerTime(startTime, endTime);
                }
                break;
        }
    }

    /**
     * The hour is zero-padded to two digits. The minute is item % 2 * 30, so even items give "00"
     * and odd items give "30". For example, hour item 7 with minute item 3 gives "07:30".
     */
    private String getFormatTime(WheelView hWV, WheelView mWV) {
        StringBuilder sb = new StringBuilder();
        sb.append(hWV.getCurrentItem() > 9 ? hWV.getCurrentItem() + "" : "0" + hWV.getCurrentItem()).append(":")
                .append(mWV.getCurrentItem() % 2 * 30 > 9 ? mWV.getCurrentItem() % 2 * 30 + "" : "0" + mWV.getCurrentItem() % 2 * 30);
        return sb.toString();
    }

    public void setTitleName(String name) {
        titleName.setText(name);
    }

    public void setTitleNameSize(int size) {
        titleName.setTextSize(size);
    }

}
