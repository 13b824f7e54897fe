/*
 * Builds the software settings menu from the stored user info and routes each row's click to a
 * screen or action. Rows are BaseView items kept in baseViews and found again by id, so onResume
 * can relabel the phone row and the AppUpdate listener can mark the ID7 row. Changing the password
 * or phone first asks for the login password when is_pwd is not 0, and check_pwd remembers which
 * screen to open once the server accepts it. Logout and account cancellation both end in exit,
 * which runs MainApplication.exit off the main thread and then opens the login screen.
 */
package com.renvenix.golo3.setting.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.im.mine.interfaces.PersonalInformationInterface;
import com.renvenix.golo3.business.logic.login.UserInfoManager;
import com.renvenix.golo3.databinding.BaseItemsLayoutBinding;
import com.renvenix.golo3.general.six.config.UserInfo;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.ThreadPoolManager;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.renvenix.golo3.general.view.dialog.BaseDialog;
import com.renvenix.golo3.general.view.dialog.TipDialog;
import com.renvenix.golo3.utils.GoloIntentManager;
import com.velneria.MainApplication;
import com.velneria.activity.map.OfflineMapActivity;
import com.velneria.activity.message.MessageSettingActivity;
import com.velneria.activity.mine.ChangePawActivity;
import com.velneria.activity.mine.ChangePhoneNumber;
import com.velneria.utils.AppUpdate;
import com.velneria.view.BaseView;
import com.velneria.view.BaseViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 软件设置
 */
public class MineSoftwareSettingActivity extends BaseActivity {
    private MaterialDialog.Builder dialog;
    private PersonalInformationInterface personalInterface;
    /**
     * Set to 0 when the password check starts from the change-password row and to 1 from the phone
     * row; the modifyPassword callback reads it to choose the next screen.
     */
    private int check_pwd;
    /**
     * Public and static, so it holds whatever the last onCreate assigned from the string resource.
     */
    public static String SHARE_CONTENT;
    public static String SHARE_TITLE = "golo汽车";
    public static String SHARE_LINK_URL = "http://www.share.example/?mod=index&code=app6_phone";
    private AppUpdate appUpdate;
    private List<BaseView> baseViews;
    /**
     * 修改密码.
     */
    private static final int ID1 = 1;
    /**
     * 车控密码重置.
     */
    private static final int ID2 = 2;
    /**
     * 修改绑定手机.
     */
    private static final int ID3 = 3;
    /**
     * 消息设置.
     */
    private static final int ID4 = 4;
    /**
     * 注销用户.
     */
    private static final int ID5 = 5;
    /**
     * 离线地图.
     */
    private static final int ID6 = 6;
    /**
     * 退出登录.
     */
    private static final int ID7 = 7;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SHARE_CONTENT = getString(R.string.software_share_friend_title_string);
        init();
        appUpdate = AppUpdate.getInstance();
        appUpdate.addListener(this, 1);
        // The listener is registered before checkUpdate runs, so a result reported as event 1
        // reaches onMessageReceive and then refreshNewVersion.
        appUpdate.checkUpdate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the phone row shows the right label after returning from
        // ChangePhoneNumber.
        refreshBindMobileView();
    }

    /**
     * Does nothing when the ID3 row is missing or no user info is available. An empty mobile gives
     * the bind label, and any other value gives the change label.
     */
    void refreshBindMobileView() {
        BaseView baseView = BaseViewUtils.getBaseView(baseViews, ID3);
        if (baseView != null) {
            UserInfo userInfo = UserInfoManager.getInstance().getUserInfoAndCheck();
            if(userInfo==null){
                return;
            }
            if (StringUtils.isEmpty(userInfo.mobile)) {
                baseView.left(R.string.bind_phone_num);
            } else {
                baseView.left(R.string.change_phone_number);
            }
        }
    }

    void refreshNewVersion() {
        // Looks up the row with id ID7. A pending updateInfo puts a tip image at its right;
        // otherwise an empty middle text is set there.
        BaseView baseView = BaseViewUtils.getBaseView(baseViews, ID7);
        if (baseView != null) {
            if (AppUpdate.getInstance().updateInfo != null) {
                ImageView msgTip = new ImageView(this);
                msgTip.setImageResource(R.drawable.msg_tip_bg);
                baseView.middle(msgTip, BaseView.MyGravity.RIGHT);
            } else {
                baseView.middle("", BaseView.MyGravity.RIGHT);
            }
        }
    }

    @Override
    public void onMessageReceive(Object sender, int what, Object... objects) {
        super.onMessageReceive(sender, what, objects);
        // Only AppUpdate event 1 is handled, the same code used when registering the listener.
        if (sender instanceof AppUpdate && what == 1) {
            refreshNewVersion();
        }
    }

    private void init() {
        BaseItemsLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.base_items_layout, null, false);
        initView(R.drawable.six_back, R.string.im_software_setting, binding.getRoot());
        baseViews = new ArrayList<>();
        WindowUtils.getDip(R.dimen.dp_8);
        final UserInfo userInfo = UserInfoManager.getInstance().getUserInfoAndCheck();
        // Without user info no rows are created and the item layout stays empty.
        if(userInfo==null){
            return;
        }
        if (userInfo.is_pwd == 1) {
            baseViews.add(new BaseView(this).left(R.string.change_password).id(ID1).right(R.drawable.icon_enter));
        }
        baseViews.add(new BaseView(this).left(R.string.message_setting).id(ID4).right(R.drawable.icon_enter));
        baseViews.add(new BaseView(this).left(R.string.bind_phone_num).id(ID3).right(R.drawable.icon_enter));
        baseViews.add(new BaseView(this).left(R.string.offline_map).id(ID6).right(R.drawable.icon_enter));
        baseViews.add(new BaseView(this).left(R.string.change_car_control_password).id(ID2).right(R.drawable.icon_enter));
        int marginTop = (int) WindowUtils.getDip(R.dimen.dp_10);
        int color = WindowUtils.getColor(R.color.six_bg);
        // Rows appear in insertion order. The cancellation row gets a top margin in the six_bg
        // color, which separates it and the logout row from the rows above.
        baseViews.add(new BaseView(this).left(R.string.pre_cancellation_account).id(ID5).right(R.drawable.icon_enter).marginTop(marginTop, color));
        baseViews.add(new BaseView(this).left(R.string.logout).id(ID7).right(R.drawable.icon_enter));
        BaseViewUtils.addItems(this, baseViews, binding.itemLayout, v -> {
            switch (v.getId()) {
                case ID1:
                    // User info is read again on click, so the current is_pwd decides. A value of
                    // 0 opens ChangePawActivity directly, and anything else asks for the login
                    // password first.
                    UserInfo user = UserInfoManager.getInstance().getUserInfoAndCheck();
                    if(user==null){
                        return;
                    }
                    check_pwd = 0;
                    if (user.is_pwd == 0) {
                        showActivity(ChangePawActivity.class);
                    } else {
                        findPassword();
                    }
                    break;
                case ID7:
                    exit();
                    break;
                case ID2:
                    showActivity(CarControlMainActivity.class);
                    break;
                case ID3:
                    UserInfo userInfo1 = UserInfoManager.getInstance().getUserInfoAndCheck();
                    if(userInfo1==null){
                        return;
                    }
                    // Same rule for the phone row; check_pwd 1 makes a successful check open
                    // ChangePhoneNumber.
                    check_pwd = 1;
                    if (userInfo1.is_pwd == 0) {
                        showActivity(ChangePhoneNumber.class);
                    } else {
                        findPassword();
                    }
                    break;
                case ID4:
                    showActivity(MessageSettingActivity.class);
                    break;
                case ID5:
                    cancellation();
                    break;
                case ID6:
                    showActivity(OfflineMapActivity.class);
                    break;
            }
        });
        refreshBindMobileView();
        personalInterface = new PersonalInformationInterface(this);
    }

    private void exit() {
        showProgressDialog(R.string.pre_logot, null);
        // MainApplication.exit runs on the "exit" pool thread. Only the dialog dismissal and the
        // login screen launch return to the UI thread.
        ThreadPoolManager.getInstance("exit").startTaskThread(() -> {
            MainApplication.exit();
            runOnUiThread(() -> {
                dismissProgressDialog();
                GoloIntentManager.startLoginActivity(MineSoftwareSettingActivity.this);
            });
        });
    }

    private void cancellation() {
        TextView textView = new TextView(this);
        textView.setTextColor(WindowUtils.getColor(R.color.color_333333));
        textView.setTextSize(0, WindowUtils.getSp(R.dimen.sp_14));
        textView.setGravity(Gravity.CENTER);
        textView.setText(R.string.pre_cancellation_tip);
        // Button index 0 is the first button added, pre_ok_cancellation, and choosing it runs the
        // same exit path as logout. Both buttons close the dialog.
        BaseDialog baseDialog = new TipDialog.Builder(this).drawable(R.drawable.pre_error1)
                .content(R.string.pre_cancellation_alarm)
                .contentView(textView)
                .buttonTextColor(R.string.pre_ok_cancellation, WindowUtils.getColor(R.color.color_999999))
                .buttonTextColor(R.string.pre_i_think, WindowUtils.getColor(R.color.color_03B097)).buttonClick((d, i, text) -> {
                    if(i==0){
                        showProgressDialog(R.string.pre_cancellation,null);
                        exit();
                    }
                    d.dismiss();
                }).build();
        baseDialog.show();
    }

    private void findPassword() {
        // The previous builder is cleared before a new one is created, so dialog always refers to
        // the latest password prompt.
        if (dialog != null && !isFinishing()) {
            if (dialog.build().isShowing()) {
                dialog.build().dismiss();
            }
            dialog = null;
        }
        dialog = new MaterialDialog.Builder(this);
        // The prompt limits input to 6 to 20 characters. The input callback does nothing; the
        // positive button passes the typed text to ModifyPassWordOperate.
        dialog.title(R.string.safe_check)
                .inputType(InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .input(getString(R.string.please_input_length_psw), "", (dialog1, input) -> {
                })
                .inputRange(6, 20)
                .negativeText(R.string.Cancel)
                .positiveText(R.string.confirm)
                .onPositive((materialDialog, dialogAction) -> ModifyPassWordOperate(materialDialog.getInputEditText().getText().toString()))
                .show();
    }

    /**
     * 操作交互验证密码正确性的请求.
     *
     * @param pwd 输入的密码
     */
    private void ModifyPassWordOperate(String pwd) {
        // The 6 to 20 range is checked again here. For example, a 21-character entry shows
        // pwd_long and sends nothing.
        if ("".equals(pwd)) {
            showToast(R.string.psw_not_null);
            return;
        } else if (pwd.length() < 6) {
            showToast(R.string.pwd_short);
            return;
        } else if (pwd.length() > 20) {
            showToast(R.string.pwd_long);
            return;
        }
        showProgressDialog(R.string.string_sending, () -> personalInterface.cancelRequest());
        // The password is sent with a null second argument and the type "2". Success dismisses the
        // prompt, shows a toast and opens the screen chosen by check_pwd.
        personalInterface.modifyPassword(pwd, null, "2", new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
            @Override
            public void onResponse(ServerBean<String> response) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    if (response.isSuc()) {
                        if (dialog != null) {
                            dialog.build().dismiss();
                        }
                        showToast(R.string.seller_shop_ok);
                        if (check_pwd == 0) {
                            if (dialog != null) {
                                dialog.build().dismiss();
                            }
                            showActivity(ChangePawActivity.class);
                        } else {
                            showActivity(ChangePhoneNumber.class);
                        }
                    } else {
                        // On failure the text from showMsg is shown and no screen opens.
                        showToast(response.showMsg());
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // appUpdate is null-checked because it is assigned only after init in onCreate.
        if (appUpdate != null) {
            appUpdate.removeListener(this);
        }
        dismissProgressDialog();
    }
}
