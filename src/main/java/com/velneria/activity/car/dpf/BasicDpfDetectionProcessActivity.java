/*
 * Drives a DPF diagnosis screen. DpfDiagMain is started with the vehicle serial and reports back
 * through the IDpfViewHandler methods, which switch the view between a progress tip, a selectable
 * menu, and a data list with a row of action buttons. Menu picks and button taps are turned into
 * JSON command strings and sent with send120Command, and commandDpfResult then recolours the
 * tapped button. A Timer thread ticks once a second and posts to a main-thread Handler that shows
 * a running counter, which updataDpfCountTime seeds once. canGoback, set by updateMenu and
 * updateViewAndData, decides whether back and the left title action leave the screen or cancel
 * diagnosis.
 */
package com.velneria.activity.car.dpf;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.databinding.CarDpfProcessLayoutBinding;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.utils.ActivityStackUtils;
import com.renvenix.golo3.general.six.utils.L;
import com.renvenix.golo3.general.tools.DateUtil;
import com.renvenix.golo3.general.tools.GoloLog;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.renvenix.golo3.general.view.GoloProgressDialog;
import com.renvenix.golo3.general.view.dialog.TipDialog1;
import com.velneria.activity.car.dpf.DpfText.ButtonData;
import com.velneria.activity.car.dpf.DpfText.Data;
import com.velneria.activity.car.dpf.DpfText.MenuData;
import com.velneria.diag.DpfDiagMain;
import com.velneria.diag.IDpfViewHandler;
import com.velneria.utils.VehicleUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BasicDpfDetectionProcessActivity extends BaseActivity implements IDpfViewHandler {

    private CarDpfProcessLayoutBinding binding;
    private DpfDiagMain dpfDiagMain;
    Vehicle vehicle;
    /**
     * True while rvData shows streamdataAdapter; showMenuView clears it so that the next
     * updateViewAndData swaps the stream adapter back in.
     */
    boolean isStreamAdapter;//数据流
    private StreamdataAdapter streamdataAdapter;
    private MenuAdapter menuDataAdapter;
    /**
     * Starts empty; the stream adapter's rows are later replaced through rsetList.
     */
    private List<MenuData> streamList;
    private Timer timer;
    private TimerTask timerTask;
    private boolean countIsOn;
    /**
     * Filtered in place by updateButtonListView; the same list backs the buttons created there.
     */
    List<ButtonData> buttonList;
    /**
     * Once set, later updataDpfCountTime calls are ignored, so only the first seed is used.
     */
    boolean hasUpdatedCountTime;
    /**
     * Counter in milliseconds. The timer thread adds to it, updataDpfCountTime overwrites it, and
     * it is divided by 1000 for display.
     */
    private long counttimeValue;
    private String[] wayDpfStopCmd;
    /**
     * Position among llButtons children of the last tapped button; -1 means none, so
     * refreshBtnView marks no button green.
     */
    int clickButtonIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on for the whole time this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must run first, because everything below that touches binding needs the inflated layout.
        initUI();
        wayDpfStopCmd = new String[4];
        dpfDiagMain = new DpfDiagMain(this);
        vehicle = VehicleUtils.checkTransCarCord(this);
        // When the intent carries DPF_GOON as true, start is skipped, and only the onResume call
        // passes the serial to dpfDiagMain.
        if (!getIntent().getBooleanExtra("DPF_GOON", false)) {
            dpfDiagMain.start(vehicle.getSerial_no());
        }
        binding.rvData.setLayoutManager(new LinearLayoutManager(this));

        Paint linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#FFE6E6E6"));
        linePaint.setStrokeWidth(3);
        binding.rvData.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    //画底部的线
                    c.drawLine(parent.getTranslationX(), child.getBottom() + 3, parent.getWidth(), child.getBottom() + 3, linePaint);
                    if (i == 0) {
                        //画顶部的线
                        c.drawLine(parent.getTranslationX(), child.getTop() + 1, parent.getWidth(), child.getTop() + 1, linePaint);
                    }
                }
            }
        });
        streamList = new ArrayList<>();
        // The stream adapter is installed first; showMenuView may replace it, and
        // updateViewAndData puts it back.
        streamdataAdapter = new StreamdataAdapter(this, streamList);
        binding.rvData.setAdapter(streamdataAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The serial and this handler are handed over again on every resume, pairing with onPause
        // below.
        dpfDiagMain.onResume(vehicle.getSerial_no(), this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        dpfDiagMain.onPause();
    }

    private void initUI() {
        binding = DataBindingUtil.inflate(inflater, R.layout.car_dpf_process_layout, null, false);
        initView(R.drawable.six_back, R.string.pre_dpf, binding.getRoot(), R.string.pre_cancel);
    }


    @Override
    public void setContent(String content) {
        // Any status text brings back the progress panel and hides the data panel.
        binding.rlData.setVisibility(View.GONE);
        binding.rlProgress.setVisibility(View.VISIBLE);
        binding.carDpfProcessTip.setText(content);
    }

    @Override
    protected void rightClick(int resId, View v) {
        super.rightClick(resId, v);
        // The right title action cancels the running diagnosis after the base handling.
        dpfDiagMain.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is also cancelled here so its thread stops posting to the handler once the
        // screen is gone.
        if (dpfDiagMain != null) {
            dpfDiagMain.onDestroy();
        }
        if (timer != null) {
            timer.cancel();  //取消定时器
            timer = null;
        }
        if (timerTask != null) {
            timerTask = null;
        }
    }

    @Override
    public void setDiagProgress(int progress) {

    }

    @Override
    public void showStreamListView() {
        binding.rlProgress.setVisibility(View.GONE);
        binding.rlData.setVisibility(View.VISIBLE);
    }

    void showMenuView(List<MenuData> menuData) {
        binding.rlProgress.setVisibility(View.GONE);
        binding.rlData.setVisibility(View.VISIBLE);
        // A tapped row position is turned into a type 1 command by getMenuCmd and sent right away.
        menuDataAdapter = new MenuAdapter(this, menuData, pos -> {
            dpfDiagMain.send120Command(getMenuCmd(pos));
        });
        binding.rvData.setAdapter(menuDataAdapter);
        // Cleared so that updateViewAndData reinstalls the stream adapter when data arrives.
        isStreamAdapter = false;
        menuDataAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the menu-pick command by doubling the hex position, padded to two digits. Position 5
     * gives "05", then "0505", then cmd "+0505+"; position 26 gives "1a1a"; position 0 gives
     * "+0000+".
     */
    private String getMenuCmd(int pos) {
        String posHex = Integer.toHexString(pos);
        String sendStr = "{\"type\":\"1\",\"cmd\":\"";
        if (posHex.length() == 1) {
            posHex = "0" + posHex + "0" + posHex;
        } else {
            posHex = posHex + posHex;
        }
        sendStr = sendStr + "+" + posHex + "+" + "\",\"ver\":\"3\"}";
        return sendStr;
    }

    /**
     * Sent to auto-pick the first menu entry; its cmd "0000" has no plus signs, unlike the
     * "+0000+" from getMenuCmd(0).
     */
    final String actionDPF_menu1 = "{\"type\":\"1\",\"cmd\":\"0000\",\"ver\":\"3\"}";
    final String actionDPF_menu2 = "{\"type\":\"1\",\"cmd\":\"0101\",\"ver\":\"3\"}";

    @Override
    public void updateMenu(DpfText dpfText) {
        boolean shouldShowMenu = false;
        // While a menu step is active, back and the left title action cancel instead of offering
        // to leave.
        canGoback = false;
        List<MenuData> menuData = dpfText.content.data.getMenudata();
        //自动匹配第一项
        if (menuData.size() == 1) {
            dpfDiagMain.send120Command(actionDPF_menu1);
        } else if (menuData.size() >= 2) {
            // With two or more entries, any entry whose id matches either listed value also
            // auto-picks the first entry; otherwise the list is shown. An empty list sends nothing
            // and shows nothing.
            for (MenuData item : menuData) {
                if ("028b0303".equals(item.id) || "3f560533".equals(item.id)) {
                    shouldShowMenu = true;
                }
            }
            if (shouldShowMenu) {
                dpfDiagMain.send120Command(actionDPF_menu1);
            } else {
                showMenuView(menuData);
            }

        }
    }

    boolean canGoback = true;

    @Override
    public void updateViewAndData(DpfText dpfText) {
        // Data arriving always switches to the data panel and lets back offer to leave.
        showStreamListView();
        canGoback = true;
        // Only the first call starts the timer; later calls return at once because countIsOn stays
        // set.
        counttime();
        binding.rlDpfStatus.setVisibility(View.VISIBLE);
        Data dpfData = dpfText.content.data;
        int ui_type = dpfData.ui_type;
        // Only ui_type 1100 or 600 regroups the flat list into rows; other types show getMenudata
        // unchanged.
        if (ui_type == 1100 || ui_type == 600) {
            List<MenuData> menuData = dpfData.getMenudata();
            int size = menuData.size();
            // Three columns turn every three flat values into one row: title, value, then unit.
            if (dpfData.colums == 3) {
                buttonList = dpfData.getButtondata();
                // Clearing the buttons here forces the check further down to rebuild them on every
                // such update.
                binding.llButtons.removeAllViews();
                List<MenuData> newMenuData = new ArrayList<>(size / 3);
                MenuData item = null;
                for (int i = 0; i < menuData.size(); i++) {
                    // Rows start where (size - i) % 3 is 0. For size 6: i=0 gives 0 (title), i=1
                    // gives 2 (value), i=2 gives 1 (unit, row added), and i=3 begins the next row.
                    int pos = (size - i) % 3;
                    if (pos == 0) {
                        item = new MenuData();
                        item.title = menuData.get(i).value;
                        item.id = "xc_1100_3";
                    } else if (pos == 2) {
                        item.value = menuData.get(i).value;
                    } else if (pos == 1) {
                        item.unit = menuData.get(i).value;
                        newMenuData.add(item);
                        item = null;
                    }
                }
                dpfData.setMenudata(newMenuData);
            } else if (dpfData.colums == 2) {
                buttonList = dpfData.getButtondata();
                binding.llButtons.removeAllViews();
                List<MenuData> newMenuData = new ArrayList<>(size / 2);
                MenuData item = null;
                for (int i = 0; i < menuData.size(); i++) {
                    // For size 4: i=0 gives 0 (title), i=1 gives 1 (value, row added), i=2 begins
                    // the second row.
                    int pos = (size - i) % 2;
                    if (pos == 0) {
                        item = new MenuData();
                        item.title = menuData.get(i).value;
                        item.id = "xc_1100_2";
                    } else if (pos == 1) {
                        item.value = menuData.get(i).value;
                        newMenuData.add(item);
                        item = null;
                    }
                }
                dpfData.setMenudata(newMenuData);
            }

        }
        // The stream adapter replaces the menu adapter once after each menu is shown; after that
        // only its list is refreshed.
        if (!isStreamAdapter && (binding.rvData.getAdapter() == null || !(binding.rvData.getAdapter() instanceof StreamdataAdapter))) {

            binding.rvData.setAdapter(streamdataAdapter);
            isStreamAdapter = true;
        }
        // The adapter is handed the regrouped rows when regrouping ran, otherwise the list as
        // received.
        streamdataAdapter.rsetList(dpfData.getMenudata());
        streamdataAdapter.notifyDataSetChanged();
        // For other ui types the buttons are built only once, on the first update that finds the
        // row empty.
        if (binding.llButtons.getChildCount() == 0) {
            updateButtonListView(dpfText);
        }


    }

    private void updateButtonListView(DpfText dpfText) {
        // The type passed to the "停止" branch comes from content.type, not from data.ui_type.
        int ui_type = dpfText.content.type;
        this.buttonList = dpfText.content.data.getButtondata();
        binding.llButtons.removeAllViews();
        // A null or empty button list hides the whole button row.
        if (buttonList != null && buttonList.size() != 0) {
            binding.llButtons.setVisibility(View.VISIBLE);
            // Two passes, each removing only the last button whose title is null, empty, or
            // contains "数据流", so at most two such buttons are dropped.
            for (int k = 0; k < 2; k++) {
                int removeIndex = -1;
                for (int i = 0; i < buttonList.size(); i++) {
                    if (buttonList.get(i).title == null || "".equals(buttonList.get(i).title) || buttonList.get(i).title.contains("数据流")) {
                        removeIndex = i;
                    }
                }
                if (removeIndex != -1) {
                    buttonList.remove(removeIndex);
                }
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            // Weight 1 with wrap-content width gives each button a share of the row's spare width,
            // with 5 px side margins.
            lp.setMargins(5, 0, 5, 0);
            for (int i = 0; i < buttonList.size(); i++) {
                // The position is copied into an effectively final local so that the click lambda
                // can record it.
                int buttonIndex = i;
                Button create = new Button(this);
                create.setLayoutParams(lp);
                ButtonData data = buttonList.get(i);
                create.setText(data.title);
                create.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                create.setStateListAnimator(null);
                // The "退出" button gets white styling with coloured text; every other button is
                // green with white text.
                if ("退出".equals(data.title)) {
                    create.setBackgroundResource(R.drawable.bn_round_25_white);
                    create.setTextColor(WindowUtils.getColor(R.color.color_03B097));
                } else {
                    create.setBackgroundResource(R.drawable.bn_round_25_green);
                    create.setTextColor(WindowUtils.getColor(R.color.color_white));
                }
                create.setOnClickListener(view -> {
                    clickButtonIndex = buttonIndex;
                    // Each title is handled differently: "终止测试" and "退出" cancel, "执行" sends a type
                    // 36 "0000" command, "停止" stops the counter first, and any other title sends
                    // its own cmd as a type 9 command.
                    switch (data.title) {
                        case "终止测试":
                            dpfDiagMain.cancel();
                            break;
                        case "退出":
                            dpfDiagMain.cancel();
                            break;
                        case "执行":
                            // This progress dialog stays open until commandDpfResult dismisses it.
                            GoloProgressDialog.showProgressDialog(context, R.string.dpf_loading, null);
                            btnCmd_xichai_start("0000");
                            break;
                        case "停止":
                            stopTime();
                            // For content type 1100, stop is sent directly as type 36 "0000";
                            // other types first ask for confirmation, then send the button's cmd
                            // as type 9.
                            if (ui_type == 1100) {
                                showProgressDialog(R.string.dpf_xichai_stop, null);
                                btnCmd_xichai_start("0000");
                            } else {
                                showStopDpfWarning(data.cmd, 0);
                            }
                            break;
                        default:
                            GoloProgressDialog.showProgressDialog(context, R.string.dpf_loading, null);
                            btnCmd("" + data.cmd);
                            break;
                    }
                });
                binding.llButtons.addView(create);
            }
        } else {
            binding.llButtons.setVisibility(View.GONE);
        }
    }


    @Override
    public void stopDPF() {
        // Passes the vehicle resolved in onCreate.
        dpfDiagMain.stopDpf(vehicle);
    }

    @Override
    public void DPFForcedEnd() {
        // Stopping waits for the user to press the dialog's only button.
        TipDialog1 dialog = (TipDialog1) new TipDialog1.Builder(context).title(R.string.diag_alert_title_info)
                .content("DPF结束").buttonText(R.string.Ok).buttonClick((dialog1, which, v) -> {
                    dialog1.dismiss();
                    dpfDiagMain.stopDpf(vehicle);
                }).build();
        dialog.show();
    }

    //发送按钮指令
    private void btnCmd(String command) {
        // Wraps a button cmd in a type 9 feedback_normal command; "05" becomes cmd "05".
        String cmd = "{\"type\":\"9\",\"remote_data_type\":\"feedback_normal\",\"cmd\":\"" + command + "\",\"ver\":\"3\"}";
        dpfDiagMain.send120Command(cmd);
    }

    //发送停止指令
    private void btnCmd_weichai_stop() {
        String cmd = "{\"type\":\"9\",\"remote_data_type\":\"feedback_normal\",\"cmd\":\"00\",\"ver\":\"3\"}";
        dpfDiagMain.send120Command(cmd);
    }

    /**
     * @Description: 按钮发送 type 36 指令
     */
    private void btnCmd_xichai_start(String command) {
        // Same envelope as btnCmd but with type 36.
        String cmd = "{\"type\":\"36\",\"remote_data_type\":\"feedback_normal\",\"cmd\":\"" + command + "\",\"ver\":\"3\"}";
        dpfDiagMain.send120Command(cmd);
    }

    /**
     * @Description: 停止再生提示
     */
    private void showStopDpfWarning(String modeName, int method) {
        TipDialog1 tipDialog = (TipDialog1) new TipDialog1.Builder(context)
                .title(R.string.diag_alert_title_info)
                .content(R.string.dpf_stop_warning)
                .buttonText(R.string.pre_cancel, R.string.Ok)
                .buttonClick((dialog, which, v) -> {
                    dialog.dismiss();
                    // Only when which is 1 is a progress dialog shown and a command sent; method 1
                    // uses type 36, methods 0 and 2 use type 9, and any other value sends nothing.
                    if (which == 1) {
                        GoloProgressDialog.showProgressDialog(context, R.string.dpf_loading, null);
                        switch (method) {
                            case 1:
                                btnCmd_xichai_start(modeName);
                                break;
                            case 0:
                            case 2:
                                btnCmd("" + modeName);
                                break;
                        }
                    }
                }).build();
        tipDialog.show();
    }

    @Override
    public void commandDpfResult(boolean isOK) {
        // The progress dialog is dismissed whether or not the command was accepted.
        GoloProgressDialog.dismissProgressDialog();
        if (isOK) {
            Log.i(TAG, "commandDpfResult: 指令已接收");
            // Only an accepted command recolours the buttons.
            refreshBtnView();
        } else {
            Log.i(TAG, "commandDpfResult: 指令接收失败");
        }
    }

    private void refreshBtnView() {
        for (int i = 0; i < binding.llButtons.getChildCount(); i++) {
            // The tapped button's text turns green; other buttons revert to white, except "退出",
            // which keeps its own text colour.
            if (i == clickButtonIndex) {
                ((Button) binding.llButtons.getChildAt(clickButtonIndex)).setTextColor(WindowUtils.getColor(R.color.green));
            } else {
                String text = ((Button) binding.llButtons.getChildAt(i)).getText().toString();
                if (!"退出".equals(text)) {
                    ((Button) binding.llButtons.getChildAt(i)).setTextColor(WindowUtils.getColor(R.color.color_white));
                }
            }
        }
    }

    /**
     * @Description: 后台运行
     */
    private void backgroundRun() {
        // Finishing the screen happens only on the dialog's second button; cancel just closes the
        // dialog.
        TipDialog1 backgroundRunDialog = (TipDialog1) new TipDialog1.Builder(context).title(R.string.diag_alert_title_info)
                .content(R.string.dpf_back).buttonText(R.string.pre_cancel, R.string.Ok)
                .buttonClick((dialog, which, v) -> {
                    dialog.dismiss();
                    if (which == 1) {
                        // Closes activities of this class through the activity stack without
                        // calling dpfDiagMain.cancel.
                        ActivityStackUtils.finishActivity(context.getClass());
                    }
                }).build();
        backgroundRunDialog.show();
    }

    /**
     * 拦截所有按键，返回键时后台运行或取消诊断
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back either offers to leave or cancels, depending on canGoback.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (canGoback) {
                backgroundRun();
            } else {
                dpfDiagMain.cancel();
            }
        }
        // Returning true for every key marks each key event handled, so none reaches the default
        // handling.
        return true;
    }

    @Override
    protected void leftClick(View v) {
        // The left title action follows the same rule as the back key.
        if (canGoback) {
            backgroundRun();
        } else {
            dpfDiagMain.cancel();
        }
    }

    /**
     * countIsOn stays set here, so a later counttime call returns without restarting the counter.
     */
    private void stopTime() {
        if (timer != null) {
            timer.cancel();  //取消定时器
            timer = null;
        }
        if (timerTask != null) {
            timerTask = null;
        }
    }

    private void counttime() {
        if (countIsOn) {
            return;
        }
        countIsOn = true;
        // Any earlier timer is cancelled so two timers never tick at once.
        if (timer != null) {
            timer.cancel();  //取消定时器
            timer = null;
        }
        if (timerTask != null) {
            timerTask = null;
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer thread, so it only posts a message; the view is
                // updated in handleMessage.
                Message msg = new Message();
                msg.what = 0;
                handler.sendMessage(msg);
                // Adds one second in milliseconds on each tick.
                counttimeValue = counttimeValue + 1000;

            }

        };
        timer = new Timer();
        // A delay of 0 runs the first tick at once, then once every 1000 ms.
        timer.schedule(timerTask, 0, 1000);    //每一秒执行一次
    }

    @Override
    public void startAnimation() {

    }

    /**
     * Created during activity construction on the main thread, so handleMessage runs there and can
     * update views.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    GoloLog.i("handler--count time:" + counttimeValue / 1000);
                    L.d("handler--count time:", counttimeValue / 1000);
                    // The millisecond counter is passed to getRemainHMS as whole seconds.
                    binding.tvCounttime.setText(DateUtil.getRemainHMS(counttimeValue / 1000));

                    break;

                default:
                    break;
            }
        }
    };


    @Override
    public void stopAnimation() {

    }


    @Override
    public void updataDpfCountTime(String allCountTime, String currCountTime) {

        if (hasUpdatedCountTime) {
            return;
        }

        hasUpdatedCountTime = true;
        try {
            // The count becomes the difference of the two values; "600000" and "120000" give
            // 480000, shown as 480 seconds. A parse failure leaves the previous value, and because
            // the flag is already set it is never seeded again.
            counttimeValue = Long.parseLong(allCountTime) - Long.parseLong(currCountTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        GoloLog.i("msg--count time:" + counttimeValue / 1000);
        L.d("msg--count time:", counttimeValue / 1000);
        binding.tvCounttime.setText(DateUtil.getRemainHMS(counttimeValue / 1000));
    }


}
