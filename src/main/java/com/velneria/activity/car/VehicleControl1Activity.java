/*
 * Shows a vehicle's remote-control features as a five-column grid of groups and runs the chosen
 * command after a chain of server checks. onCreate registers for ControlLogic results and requests
 * the group list, and every reply comes back through onMessageReceive keyed by its message
 * constant. After the list arrives, the flow checks the bound phone and then the control password
 * before commands are allowed. Each command first fetches a verification code and timestamp from
 * the server. The command is then packed into a padded, encrypted hex string by getOrderContent
 * and sent for execution. Selection state (currentClickIndex, currentControlInfo, currentBaseInfo)
 * and the isExecutiving/click_time throttle are shared across the view builders and the message
 * handler.
 */
package com.velneria.activity.car;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.interfaces.car.archives.model.VehicleControlBaseInfo;
import com.renvenix.golo3.business.interfaces.car.archives.model.VehicleControlGroupInfo;
import com.renvenix.golo3.business.interfaces.car.archives.model.VehicleControlInfo;
import com.renvenix.golo3.business.logic.login.UserInfoManager;
import com.renvenix.golo3.business.logic.vehicle.ControlLogic;
import com.renvenix.golo3.car.vehicle.utils.CarControlAuth;
import com.renvenix.golo3.databinding.ActivityControlItemLayoutBinding;
import com.renvenix.golo3.databinding.PreControlSingleBtnBinding;
import com.renvenix.golo3.databinding.VehicleControlNew1Binding;
import com.renvenix.golo3.general.http.MD5Util;
import com.renvenix.golo3.general.six.config.UserInfo;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.six.utils.ImageLoader;
import com.renvenix.golo3.general.six.utils.L;
import com.renvenix.golo3.general.tools.ErrorLogUtils;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.TelephoneUtils;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.renvenix.golo3.general.view.dialog.TipDialog;
import com.renvenix.golo3.general.view.dialog.TipDialog1;
import com.renvenix.golo3.general.widget.RoundImageView;
import com.velneria.activity.mine.ChangePhoneNumber;
import com.velneria.utils.BindMobileHelper;
import com.velneria.utils.VehicleUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public class VehicleControl1Activity extends BaseActivity {

    /**
     * Root binding of the page; goodsLayout holds the group grid and actionLayout holds the
     * buttons or switch of the selected group.
     */
    private VehicleControlNew1Binding binding;
    private ControlLogic controlLogic;
    private Vehicle currCar;
    /**
     * Replaced wholesale by the server list (or ControlLogic's shared copy in onResume) and sorted
     * in place by showControlItemViews1, so positions match the grid children's tags.
     */
    private List<VehicleControlGroupInfo> vehicleControlGroupInfos = new ArrayList<>();
    /**
     * Epoch seconds of the last accepted command, used by controlExecutive to enforce a 10-second
     * gap.
     */
    private long click_time;
    /**
     * True from the moment a command is accepted until its execute or verification-code reply
     * arrives; blocks further commands meanwhile.
     */
    private boolean isExecutiving = false;
    /**
     * Set after the first successful password check; it stops checkImei from repeating the phone
     * check and suppresses the disclaimer dialog later.
     */
    private boolean isRefresh;
    /**
     * The single command being executed; read by the verification-code handler and by
     * getGifDrawable/getVoice, so it must be set before the code request.
     */
    private VehicleControlBaseInfo currentBaseInfo;
    /**
     * Group whose actions are currently shown; refreshStartStatus rebuilds from it and the
     * gif/voice lookups read its group_id.
     */
    private VehicleControlGroupInfo currentControlInfo;
    private int select_item_text_color = Color.parseColor("#53F9FF");
    private int normal_item_text_color = Color.parseColor("#848484");
    /**
     * Number of groups currently drawn; bounds every index check in handlerSelectItem.
     */
    private volatile int itemSize;
    /**
     * Index of the highlighted group, or -1 when none is selected yet.
     */
    private volatile int currentClickIndex = -1;

    /**
     * 远程控制验证返回的 verification_code  timeStamp
     */
    public String[] verificationCodes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The car whose serial number is sent with every request below.
        currCar = VehicleUtils.checkTransCarCord(this);
        controlLogic = new ControlLogic(this);
        // Subscribes this activity to all eight ControlLogic result types handled in
        // onMessageReceive; removed again in onDestroy.
        controlLogic.addListener1(this, ControlLogic.VEHICLE_CONTROL_INFO, ControlLogic.VEHICLE_CONTROL_VERIFICATIONCODE, ControlLogic.VEHICLE_CONTROL_EXECUTE, ControlLogic.VEHICLE_CONTROL_STARTTRIAL, ControlLogic.VEHICLE_CONTROL_CHANGE_BIND_MOBILE, ControlLogic.VEHICLE_CONTROL_CHECK_MOBILE, ControlLogic.VEHICLE_CONTROL_BIND_PSW, ControlLogic.VEHICLE_CONTROL_PAY_CHECK);
        // Inflated without a parent because initView places the root into the page frame.
        binding = DataBindingUtil.inflate(inflater, R.layout.vehicle_control_new1, null, false);
        initView(R.drawable.six_back, R.string.pre_remote_control_vehicle, binding.getRoot());
        setTitleStyleColor(WindowUtils.getColor(R.color.color_black));
        // Starts the flow; the VEHICLE_CONTROL_INFO reply draws the grid and begins the phone and
        // password checks.
        getControlGood();
        // The buy panel only leads to payment for a supported group; for unsupported groups the
        // same panel only shows the no-support notice.
        binding.buyLayout.setOnClickListener(v -> {
            // Reads the highlighted group by index, relying on handlerSelectItem having already
            // set currentClickIndex.
            VehicleControlGroupInfo weal = vehicleControlGroupInfos.get(currentClickIndex);
            if (weal.is_support == 1/*支持*/) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", weal);
                showActivity(VehicleControlPayActivity.class, bundle);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // ControlLogic keeps the last loaded control info statically, so returning to this page
        // (for example after the pay screen) redraws from it without a new request.
        if (ControlLogic.vehicleControlInfo != null && !ControlLogic.vehicleControlInfo.itemsIsEmpty()) {
            vehicleControlGroupInfos = ControlLogic.vehicleControlInfo.control_item;
            // Redrawing keeps the previous selection because showControlItemViews1 re-selects
            // currentClickIndex when it is still in range.
            showControlItemViews1();
        }
    }

    @Override
    protected void rightClick(int index, View view) {
        super.rightClick(index, view);
        // Index 0 is the subscribe menu item, which is only added when the VEHICLE_CONTROL_INFO
        // reply says the service is not free.
        if (index == 0) {//订阅
            showActivity(VehicleControlSubscribeActivity.class);
        }
    }

    /**
     * Builds the fixed 15-character device code sent as mobile_code and embedded in commands.
     * Shorter ids are right-padded with '0' and longer ones cut, so a 16-character id keeps its
     * first 15 characters.
     */
    private String getMobileCode() {
        StringBuilder s = new StringBuilder(TelephoneUtils.getAndroidId(this));//用 ANDROID_ID 代替 IMEI，补齐或截取为15位

        int len = s.length();
        if (len < 15) {
            for (int i = len; i < 15; i++) {
                s.append("0");
            }
            return s.toString();
        } else if (len > 15) {
            return s.substring(0, 15);
        } else {
            return s.toString();
        }
    }

    /**
     * 获取可以使用的远程控制项目
     */
    private void getControlGood() {
        // The dialog stays up until the VEHICLE_CONTROL_INFO handler dismisses it.
        showProgressDialog(com.chad.library.R.string.loading, null);
        Map<String, String> maps = new ArrayMap<>();
        maps.put("serial_no", currCar.getSerial_no());
        controlLogic.getControlItems(maps);
    }

    /**
     * First step of a command: throttles taps, remembers the command, then asks the server for a
     * verification code. The VEHICLE_CONTROL_VERIFICATIONCODE reply continues the chain.
     */
    private void controlExecutive(VehicleControlBaseInfo controlInfo) {
        long nowTime = System.currentTimeMillis() / 1000;
        // Rejects a tap within 10 whole seconds of the last accepted one or while a command is
        // running. A tap at second 105 after one at second 100 is refused.
        if (nowTime - click_time < 10 || isExecutiving) {
            showToast(R.string.click_too_fast);
            // A tapped switch has already flipped visually, so the switch view is rebuilt from the
            // item's stored is_on state.
            refreshStartStatus();
        } else {
            // Order matters: currentBaseInfo must be set before the request because the reply
            // handler builds the command from it.
            currentBaseInfo = controlInfo;
            click_time = nowTime;
            isExecutiving = true;
            showProgressDialog(com.chad.library.R.string.loading, null);
            controlLogic.vehicleControlGetVerificationCode(currCar.getSerial_no());
        }
    }

    /**
     * 获取车辆控制关键指令
     */
    private String getOrderContent(String hexId, String timeStamp, String mobileCode) {
        // Packs one control command into a hex string: random filler, hex timestamp, ASCII-hex
        // device code and the 4-digit command id, encrypted and prefixed with a length field and
        // the fixed "0001" field.
        StringBuilder encrypt = new StringBuilder();

        StringBuilder orderContent = new StringBuilder(hexId);
        // Left-pads the command id to 4 hex digits, so "1a" becomes "001a".
        while (orderContent.length() < 4) {
            orderContent.insert(0, "0");
        }
        String hex_id = orderContent.toString();
        ErrorLogUtils.log("远程控制", "VehicleControlActivity", "getOrderContent hex_id：" + hex_id, "ing");

        ErrorLogUtils.log("远程控制", "VehicleControlActivity", "getOrderContent mobileCode:" + mobileCode, "ing");
        // Each of the 15 device-code characters becomes its hex char code; a digit '0' becomes
        // "30", giving 30 hex digits for an all-ASCII code.
        String mobileCode1 = stringToAsciiHex(mobileCode);
        ErrorLogUtils.log("远程控制", "VehicleControlActivity", "getOrderContent mobileCode1：" + mobileCode1, "ing");

        // The server timestamp is parsed as decimal and rewritten in hex, so "255" becomes "ff".
        String hexTime = Long.toHexString(Long.parseLong(timeStamp));
        ErrorLogUtils.log("远程控制", "VehicleControlActivity", "getOrderContent hexTime：" + hexTime, "ing");

        // Four random fillers of 2, 4, 6 and 8 hex digits, taken from UUIDs with the dashes
        // removed, so repeated commands never encrypt to the same bytes.
        String seed1 = UUID.randomUUID().toString().replaceAll("-", "").substring(0, 2);
        String seed2 = UUID.randomUUID().toString().replaceAll("-", "").substring(0, 4);
        String seed3 = UUID.randomUUID().toString().replaceAll("-", "").substring(0, 6);
        String seed4 = UUID.randomUUID().toString().replaceAll("-", "").substring(0, 8);

        StringBuilder command = new StringBuilder();
        command.append(seed1) // 随机字符串
                .append(hexTime)// 时间戳（十六进制）
                .append(seed2)  // 随机字符串
                .append(mobileCode1)// 设备编码（ASCII 十六进制）
                .append(seed3)  // 随机字符串
                .append(hex_id) // 控制指令
                .append(seed4); // 随机字符串

        // 十六进制字符串转为字节后加密
        byte[] encode = hexStringToBytes(command.toString());

        byte[] encrypt1 = CarControlAuth.encrypt(encode);
        int carLen = encrypt1.length;
        L.i(TAG, "getOrderContent", "CarControlAuth.encrypt=" + carLen);

        // 长度字段 = 加密后字节数 + 4，前补零至4位
        StringBuilder encode_length = new StringBuilder(Integer.toHexString(carLen + 4));
        while (encode_length.length() < 4) {
            encode_length.insert(0, "0");
        }

        for (byte b : encrypt1) {
            encrypt.append(byteToHexString(b));
        }

        // Final layout is length field, then "0001", then the encrypted bytes as two-digit
        // lowercase hex.
        encrypt.insert(0, encode_length + "0001");
        Log.e("dev", "车辆控制加密后完整----encrypt----" + encrypt);
        return encrypt.toString();
    }

    /**
     * Appends each char's code in hex without padding, so only chars from 0x10 to 0xff give
     * exactly two digits.
     */
    private String stringToAsciiHex(String s) {
        StringBuilder result = new StringBuilder();
        char[] chars = s.toCharArray();
        for (char aChar : chars) {
            result.append(Integer.toHexString(aChar));
        }
        return result.toString();
    }

    /**
     * Masks to 0-255 and pads to two digits, so byte -1 gives "ff" and byte 5 gives "05".
     */
    private String byteToHexString(byte b) {
        StringBuilder result = new StringBuilder();
        int value = b & 0xff;
        String hex = Integer.toHexString(value);
        if (hex.length() < 2) {
            result.append(0);
        }
        result.append(hex);
        return result.toString();
    }

    /**
     * Converts a hex string to bytes, two digits per byte; an empty input gives an empty array.
     */
    private byte[] hexStringToBytes(String hexString) {
        if (StringUtils.isEmpty(hexString)) {
            return new byte[0];
        }
        // Upper-casing is needed because charToByte only looks up upper-case digits.
        hexString = hexString.toUpperCase();
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            // High digit shifted left by 4 ORed with the low digit, so "A5" gives 0xA5.
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return d;
    }

    private byte charToByte(char c) {
        // Returns the digit's value 0-15 by its position in the table, or -1 for any other
        // character.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (controlLogic != null) {
            // Stops ControlLogic results from reaching a destroyed activity.
            controlLogic.removeListener(this);
        }
    }

    /**
     * Rebuilds the group grid: five tiles per row, each one fifth of the screen width, chained
     * with RelativeLayout rules, then restores or sets the selection.
     */
    private void showControlItemViews1() {
        binding.goodsLayout.removeAllViews();
        itemSize = vehicleControlGroupInfos.size();
        // The screen width is divided by 5 to set the tile width; it is not a count of tiles.
        int width = WindowUtils.getScreenWidthAndHeight()[0] / 5;
        int space = (int) WindowUtils.getDip(R.dimen.dp_16);
        float textSize = WindowUtils.getSp(com.chad.library.R.dimen.sp_12);

        // Ids 100, 101, ... give every tile a distinct view id that the relative layout rules can
        // point at.
        int[] itemIds = new int[itemSize];

        for (int i = 0; i < itemSize; i++) {
            itemIds[i] = 100 + i;
        }
        // Sorts shorter group names first; Collections.sort is stable, so groups of equal name
        // length keep the server order. The sort changes the list that other methods index into.
        Collections.sort(vehicleControlGroupInfos, (g1, g2) -> {
            int len1 = g1.group_name.length();
            int len2 = g2.group_name.length();
            return Integer.compare(len1, len2);
        });

        for (int i = 0; i < itemSize; i++) {
            VehicleControlGroupInfo weal = vehicleControlGroupInfos.get(i);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            ActivityControlItemLayoutBinding viewBinding = (ActivityControlItemLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.activity_control_item_layout, null, false);

            // Bought groups show check_url and the rest show default_url.
            if (weal.is_buy == 1/*已购买*/) {
                ImageLoader.loadImg(viewBinding.img, weal.check_url);
            } else {
                ImageLoader.loadImg(viewBinding.img, weal.default_url);
            }
            viewBinding.img.setBorderOutSideColor(Color.BLACK);
            // The overlay is visible only when the group is not supported.
            viewBinding.noSupport.setVisibility(weal.is_support == 1 ? View.GONE : View.VISIBLE);
            viewBinding.text1.setText(weal.group_name);
            viewBinding.text1.setTextColor(normal_item_text_color);
            viewBinding.text1.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            View itemView = viewBinding.getRoot();
            itemView.setId(itemIds[i]);
            // The tag holds the tile's position in the sorted list, which equals its child index
            // in goodsLayout; click handling relies on both.
            itemView.setTag(i);

            // Tile 0 gets no rules and sits top-left. A row start (5, 10, ...) goes below the tile
            // five back. First-row tiles go right of the previous tile. Later tiles also sit below
            // the tile above, so tile 7 is below id 102 and right of id 106.
            if (i > 0) {
                if (i % 5 == 0) {
                    lp.addRule(RelativeLayout.BELOW, itemIds[i - 5]);
                    lp.topMargin = space;
                } else {
                    if (i < 5) {
                        lp.addRule(RelativeLayout.RIGHT_OF, itemIds[i - 1]);
                        lp.addRule(RelativeLayout.ALIGN_TOP, itemIds[i - 1]);
                    } else {
                        lp.addRule(RelativeLayout.BELOW, itemIds[i - 5]);
                        lp.addRule(RelativeLayout.RIGHT_OF, itemIds[i - 1]);
                        lp.addRule(RelativeLayout.ALIGN_TOP, itemIds[i - 1]);
                    }
                }
            }
            binding.goodsLayout.addView(itemView, lp);
            itemView.setOnClickListener(v -> handlerSelectItem((int) v.getTag()));
        }
        // The old index is cleared first, because handlerSelectItem ignores a click on the index
        // already selected, and the new tiles still need highlighting.
        if (currentClickIndex >= 0 && currentClickIndex < itemSize) {
            int saveClickIndex = currentClickIndex;
            currentClickIndex = -1;
            handlerSelectItem(saveClickIndex);
        } else {
            // With no valid earlier selection the first group is selected. With an empty list this
            // index is out of range and nothing is highlighted.
            handlerSelectItem(0);
        }
    }

    /**
     * Moves the highlight to the given tile and switches the lower panel among three states: buy
     * panel with price (supported, not bought), action controls (supported and bought), or a
     * no-support notice.
     */
    private void handlerSelectItem(int clickIndex) {
        // Selecting the already-highlighted tile does nothing, so the action views are not
        // rebuilt.
        if (currentClickIndex == clickIndex) {
            return;
        }

        //还原先前的状态
        if (currentClickIndex >= 0 && currentClickIndex < itemSize) {
            // Child index equals list index because tiles were added in list order.
            View preView = binding.goodsLayout.getChildAt(currentClickIndex);
            ((TextView) preView.findViewById(android.R.id.text1)).setTextColor(normal_item_text_color);
            ((RoundImageView) preView.findViewById(R.id.img)).setBorderOutSideColor(Color.BLACK);
        }

        if (clickIndex >= 0 && clickIndex < itemSize) {
            View currentView = binding.goodsLayout.getChildAt(clickIndex);
            //设置外环颜色为选中色
            ((RoundImageView) currentView.findViewById(R.id.img)).setBorderOutSideColor(select_item_text_color);

            VehicleControlGroupInfo weal = vehicleControlGroupInfos.get(clickIndex);

            ((TextView) currentView.findViewById(android.R.id.text1)).setTextColor(select_item_text_color);

            if (weal.is_support == 1/*支持*/) {
                // Any is_buy value other than 1 is treated as not bought and shows the price from
                // showPrice.
                if (weal.is_buy != 1/*未购买*/) {
                    binding.buyLayout.setVisibility(View.VISIBLE);
                    binding.statusImage.setImageResource(R.drawable.pre_control_open_service);
                    binding.priceText.setText(weal.showPrice());
                    binding.carBgImg.setBackground(null);
                    binding.actionLayout.setVisibility(View.GONE);
                } else {
                    binding.buyLayout.setVisibility(View.GONE);
                    binding.actionLayout.setVisibility(View.VISIBLE);
                    binding.carBgImg.setImageResource(R.drawable.pre_car_bg);
                    // Only a bought, supported group gets action controls, so currentControlInfo
                    // always refers to such a group.
                    addActionView(weal);
                }
            } else {
                //不支持
                binding.buyLayout.setVisibility(View.VISIBLE);
                binding.actionLayout.setVisibility(View.GONE);
                binding.statusImage.setImageResource(R.drawable.pre_no_support);
                binding.carBgImg.setBackground(null);
                binding.priceText.setText(R.string.pre_no_support);
            }

            // Updated only for an in-range index, so an out-of-range call leaves the previous
            // value.
            currentClickIndex = clickIndex;
        }
    }

    /**
     * Fills actionLayout for one group and remembers it as currentControlInfo. Flag 0 gives one
     * square button per item; any other flag gives a single on/off switch for the first supported
     * item.
     */
    private void addActionView(VehicleControlGroupInfo controlInfo) {
        binding.actionLayout.removeAllViews();
        currentControlInfo = controlInfo;
        List<VehicleControlBaseInfo> list = controlInfo.items;
        int len = list.size();
        int size = (int) WindowUtils.getDip(R.dimen.dp_50);
        int flag = controlInfo.flag;//0 是按钮模式，1是开关模式
        // In switch mode, items with is_support other than 1 are skipped; if none qualifies, the
        // action area stays empty.
        if (flag != 0) {
            VehicleControlBaseInfo weal = null;
            for (VehicleControlBaseInfo iweal : list) {
                if (iweal.is_support == 1) {
                    weal = iweal;
                    break;
                }
            }

            if (weal != null) {
                PreControlSingleBtnBinding preControlSingleBtnBinding = DataBindingUtil.inflate(inflater, R.layout.pre_control_single_btn, null, false);
                // The switch shows checked when is_on is not 1, and then the "on" label gets the
                // highlight colour.
                boolean checked = weal.is_on != 1;
                int checkColor = Color.parseColor("#39EEFF");
                int unCheckColor = Color.parseColor("#848484");
                preControlSingleBtnBinding.offText.setTextColor(checked ? unCheckColor : checkColor);
                preControlSingleBtnBinding.onText.setTextColor(checked ? checkColor : unCheckColor);
                preControlSingleBtnBinding.switchButton.setChecked(checked);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, size);
                binding.actionLayout.addView(preControlSingleBtnBinding.getRoot(), lp);
                // The item is stored on the switch so the listener knows which command to send
                // without outside state.
                preControlSingleBtnBinding.getRoot().setTag(weal);
                preControlSingleBtnBinding.switchButton.setTag(weal);
                // Set before the listener is attached so setChecked above, which runs first, does
                // not start a command, and the first real toggle goes straight to
                // controlExecutive.
                isCheckChange = true;
                preControlSingleBtnBinding.switchButton.setOnCheckedChangeListener((view, isChecked) -> {
                    if (!isCheckChange) {
                        isCheckChange = true;
                        return;
                    }
                    controlExecutive((VehicleControlBaseInfo) view.getTag());
                });
            }
        } else {
            float textSize = WindowUtils.getSp(com.chad.library.R.dimen.sp_16);
            TextView tv;
            for (int i = 0; i < len; i++) {
                VehicleControlBaseInfo weal = list.get(i);
                tv = new TextView(this);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                tv.setText(weal.name);
                // The position is kept on the view and resolved through list at click time.
                tv.setTag(i);
                tv.setGravity(Gravity.CENTER);
                // The first item gets the "off" style with grey text and every later item the "on"
                // style with white text.
                if (i == 0) {
                    tv.setBackgroundResource(R.drawable.control_item_off_drawable);
                    tv.setTextColor(normal_item_text_color);
                } else {
                    tv.setBackgroundResource(R.drawable.control_item_on_drawable);
                    tv.setTextColor(Color.WHITE);
                }
                if (i != 0) {
                    // Every button after the first is spaced one button-width from the previous
                    // one.
                    lp.leftMargin = size;
                }
                binding.actionLayout.addView(tv, lp);
                tv.setOnClickListener(v -> controlExecutive(list.get((int) v.getTag())));
            }
        }
    }

    /**
     * Used after a refused or failed command. In switch mode (flag 1) it rebuilds the switch from
     * the item data, undoing the user's flip. Button mode needs no reset.
     */
    private void refreshStartStatus() {
        if (currentControlInfo.flag == 1) {
            addActionView(currentControlInfo);
        }
    }

    @Override
    public void onMessageReceive(Object source, int what, Object... arg1) {
        super.onMessageReceive(source, what, arg1);
        // Dispatches ControlLogic replies; each arg1[0] is the ServerBean result. The chain is
        // INFO, then CHECK_MOBILE (possibly CHANGE_BIND_MOBILE), then BIND_PSW, then PAY_CHECK.
        // Commands then run VERIFICATIONCODE, then EXECUTE.
        if (source instanceof ControlLogic) {
            ServerBean weal;
            switch (what) {
                // Reply to the password typed in controlDialog; success closes the dialog, which
                // otherwise stays open because it does not auto-dismiss.
                case ControlLogic.VEHICLE_CONTROL_PAY_CHECK:
                    dismissProgressDialog();
                    weal = (ServerBean) arg1[0];
                    if (weal.isSuc()) {
                        controlDialog.dismiss();
                        // The disclaimer appears only on the first successful check of this page's
                        // life.
                        if (!isRefresh) {
                            new TipDialog1.Builder(this)
                                    .title(R.string.pre_disclaimers)
                                    .content(R.string.pre_disclaimers_tip)
                                    .buttonText(R.string.know)
                                    .build()
                                    .show();
                        }
                        // Marks the security checks as passed, so later checkImei calls do
                        // nothing.
                        isRefresh = true;
                    } else {
                        showToast("控制密码验证失败");
                    }
                    break;
                case ControlLogic.VEHICLE_CONTROL_BIND_PSW:
                    weal = (ServerBean) arg1[0];
                    if (weal.isSuc()) {
                        // Data "1" means a control password already exists and must be entered;
                        // otherwise the user is offered to set one (request 2000) or the page
                        // closes on Cancel.
                        if (Objects.equals(weal.getData(), "1")) {
                            dismissProgressDialog();
                            showControlDialog();
                        } else {
                            new TipDialog1.Builder(this).title(R.string.pre_safe_tip).content(R.string.pre_remote_control_set_psw_tip)
                                    .buttonText(R.string.Cancel, R.string.pre_setting).buttonClick((dialog, index, view) -> {
                                dialog.dismiss();
                                if (index != 0) {
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("init", true);
                                    showActivityForResult(VehicleControlResetPswActivity.class, bundle, 2000);
                                } else {
                                    VehicleControl1Activity.this.finish();
                                }
                            }).build()
                                    .show();
                        }
                    } else {
                        showToast("控制密码验证失败");
                        finish();
                    }
                    break;
                case ControlLogic.VEHICLE_CONTROL_CHECK_MOBILE:
                    weal = (ServerBean) arg1[0];
                    if (weal.isSuc()) {
                        String data = (String) weal.getData();
                        // Data "2" means this device code is not the bound one, so an SMS
                        // verification to the account's phone is required. Any other success moves
                        // on to the password check.
                        if (!StringUtils.isEmpty(data) && "2".equals(data)) {
                            dismissProgressDialog();
                            showChangeMobileVerifyDialog();
                        } else {
                            isBindPsw();
                        }
                    } else {
                        dismissProgressDialog();
                        // Code 30040 leads to the change-phone flow, whose result (request 3000)
                        // repeats this check. Other failures show the server message, or a
                        // default, and close the page on acknowledgement.
                        if (weal.getCode() == 30040) {
                            showChangePhoneDialog();
                        } else {
                            String content = weal.getMsg();
                            if (StringUtils.isEmpty(content)) {
                                content = getString(R.string.vehicle_control_check_failed);
                            }
                            new TipDialog1.Builder(this).title(R.string.diag_alert_title_info)
                                    .content(content + ", 请稍后重试")
                                    .buttonText(R.string.know).buttonClick((dialog, index, view) -> {
                                finish();
                            }).build()
                                    .show();
                        }
                    }
                    break;
                case ControlLogic.VEHICLE_CONTROL_CHANGE_BIND_MOBILE:
                    dismissProgressDialog();
                    weal = (ServerBean) arg1[0];
                    // After rebinding the device code the flow continues to the password check,
                    // like a direct CHECK_MOBILE pass.
                    if (weal.isSuc()) {
                        if (mobileVerifyDialog != null) {
                            mobileVerifyDialog.dismiss();
                        }
                        showToast(R.string.seller_shop_ok);
                        isBindPsw();
                    } else {
                        showToast(weal.showMsg());
                    }
                    break;
                case ControlLogic.VEHICLE_CONTROL_EXECUTE:
                    // When the page is finishing, the reply is ignored entirely, including the
                    // isExecutiving reset.
                    if (!this.isFinishing()) {
                        dismissProgressDialog();
                        weal = (ServerBean) arg1[0];
                        if (weal.isSuc()) {
                            // Success plays the gif and sound chosen for the current group and
                            // item; either is skipped when the lookup returns -1.
                            int gifRes = getGifDrawable();
                            if (gifRes != -1) {
                                ImageLoader.loadGif(binding.carBgImg,gifRes, 2, drawable -> {
                                    Drawable current = drawable.getCurrent();
                                    binding.carBgImg.setImageDrawable(current);
                                });
                            }
                            int voiceRes = getVoice();
                            // MediaPlayer.create returns null when the resource cannot be
                            // prepared, hence the null check.
                            MediaPlayer mediaPlayer = voiceRes != -1 ? MediaPlayer.create(context, voiceRes) : null;
                            if (mediaPlayer != null) {
                                mediaPlayer.start();
                            }
                        } else {
                            refreshStartStatus();
                            String msg = weal.getMsg();
                            if (StringUtils.isEmpty(msg)) {
                                msg = getString(R.string.vehicle_control_ex_fial);
                            }
                            new TipDialog.Builder(this).drawable(R.drawable.pre_error).content(msg).buttonText(R.string.know).build().show();
                        }
                        isExecutiving = false;//执行结束，允许再次点击
                    }
                    break;
                case ControlLogic.VEHICLE_CONTROL_VERIFICATIONCODE:
                    weal = (ServerBean) arg1[0];
                    if (weal.isSuc()) {
                        // arg1[1] is expected as "verificationCode&timestamp"; only when the
                        // result contains '&' is the command built and sent.
                        String result = (arg1[1] != null) ? arg1[1].toString() : "";
                        if (!StringUtils.isEmpty(result) && result.contains("&")) {
                            verificationCodes = result.split("&");
                            // Index 1 (the timestamp) goes into the encrypted command, and index 0
                            // is sent alongside it as the verification code.
                            String orderContent = getOrderContent(currentBaseInfo.getHex_id(), verificationCodes[1], getMobileCode());
                            controlLogic.vehicleControlExecute(currCar.getSerial_no(), currCar.getMine_car_id(), currentBaseInfo.id + "", orderContent, verificationCodes[0]);
                        }
                    } else {
                        dismissProgressDialog();
                        // A failed code request ends the run here, because no execute reply will
                        // follow to reset the flag.
                        isExecutiving = false;
                        refreshStartStatus();
                        showToast(weal.showMsg());
                    }
                    break;
                case ControlLogic.VEHICLE_CONTROL_INFO:
                    dismissProgressDialog();
                    weal = (ServerBean) arg1[0];
                    if (weal.isSuc()) {
                        VehicleControlInfo controlInfo = (VehicleControlInfo) weal.getData();
                        if (controlInfo != null) {
                            vehicleControlGroupInfos = controlInfo.control_item;

                            //刷新控制项目列表
                            if (controlInfo.is_free == 1/*免费*/) {
                                resetTitleRightMenu();
                            } else {
                                resetTitleRightMenu(R.string.pre_subscribe);
                            }
                            showControlItemViews1();

                            // When the phone is already bound, the device check starts at once.
                            // Otherwise the phone-binding screen appears and its result (request
                            // 1000) calls checkImei from onActivityResult.
                            boolean isBindMobile = BindMobileHelper.isBindMobile(context, 1000, true);
                            if (isBindMobile) {
                                checkImei();
                            } else {
                                dismissProgressDialog();
                            }
                        } else {
                            showToast("没有获取到控制项目");
                            finish();
                        }
                    } else {
                        // Code -9996 gets its own message; both failure paths close the page.
                        if (weal.getCode() == -9996) {
                            showToast("没有加载到当前车辆的控制列表");
                        } else {
                            showToast("加载控制项目失败");
                        }
                        finish();
                    }
                    break;
            }
        }
    }

    /**
     * Guard read by the switch listener; addActionView sets it to true before each new switch is
     * attached.
     */
    private boolean isCheckChange = true;


    /**
     * Picks the success animation from the current group_id and command id; -1 means no animation.
     * Group 2 maps id 1 to the close-lock gif and id 2 to the open-lock gif.
     */
    private int getGifDrawable() {
        int groupId = currentControlInfo.group_id;
        switch (groupId) {
            case 1://寻车
                if (currentBaseInfo.id == 13)
                    return R.drawable.pre_control_look_for_car;
                break;
            case 2://门锁
                if (currentBaseInfo.id == 1)
                    return R.drawable.pre_control_close_lock;
                if (currentBaseInfo.id == 2)
                    return R.drawable.pre_control_open_lock;
                break;
            case 3://车窗
                if (currentBaseInfo.id == 3)
                    return R.drawable.pre_control_close_window;
                if (currentBaseInfo.id == 4)
                    return R.drawable.pre_control_open_window;
                break;
            case 4://天窗
                if (currentBaseInfo.id == 15)
                    return R.drawable.pre_control_open_skylight;
                if (currentBaseInfo.id == 16)
                    return R.drawable.pre_control_close_skylight;
                break;
            case 5://灯光
                if (currentBaseInfo.id == 17)
                    return R.drawable.pre_control_open_light;
                if (currentBaseInfo.id == 18)
                    return R.drawable.pre_control_close_light;
                break;
            case 6://行驶锁车  自动落锁/自动解锁
                if (currentBaseInfo.id == 11 || currentBaseInfo.id == 12)
                    return R.drawable.pre_control_automatic_trip_lock;
                break;
            case 7://一键升窗 车窗/天窗
                if (currentBaseInfo.id == 7 || currentBaseInfo.id == 8)
                    return R.drawable.pre_control_lift_window;
                break;
            case 8://一键门窗 车窗/天窗
                if (currentBaseInfo.id == 9 || currentBaseInfo.id == 10)
                    return R.drawable.pre_control_lift_window;
                break;
            case 10://鸣笛
                if (currentBaseInfo.id == 5)
                    return R.drawable.pre_control_whistle;
                break;
            case 12://防盗
                if (currentBaseInfo.id == 21 || currentBaseInfo.id == 22)
                    return R.drawable.pre_control_guard_against_theft;
                break;
        }
        return -1;
    }

    /**
     * Picks the success sound the same way as getGifDrawable, but some pairs share one sound.
     * Group 3 ids 3 and 4 both return pre_window, although their gifs differ.
     */
    private int getVoice() {
        int groupId = currentControlInfo.group_id;
        switch (groupId) {
            case 1://寻车
                if (currentBaseInfo.id == 13)
                    return R.raw.pre_look_for_car;
                break;
            case 2://门锁
                if (currentBaseInfo.id == 1)
                    return R.raw.pre_close_lock;
                if (currentBaseInfo.id == 2)
                    return R.raw.pre_open_lock;
                break;
            case 3://车窗
                if (currentBaseInfo.id == 3 || currentBaseInfo.id == 4)
                    return R.raw.pre_window;
                break;
            case 4://天窗
                if (currentBaseInfo.id == 15 || currentBaseInfo.id == 16)
                    return R.raw.pre_skylight;
                break;
            case 5://灯光
                if (currentBaseInfo.id == 17 || currentBaseInfo.id == 18)
                    return R.raw.pre_light;
                break;
            case 6://行驶锁车  自动落锁/自动解锁
                if (currentBaseInfo.id == 11 || currentBaseInfo.id == 12)
                    return R.raw.pre_enable_or_disable;
                break;
            case 7://一键升窗 车窗/天窗
                if (currentBaseInfo.id == 7 || currentBaseInfo.id == 8)
                    return R.raw.pre_enable_or_disable;
                break;
            case 8://一键门窗 车窗/天窗
                if (currentBaseInfo.id == 9 || currentBaseInfo.id == 10)
                    return R.raw.pre_enable_or_disable;
                break;
            case 10://鸣笛
                if (currentBaseInfo.id == 5)
                    return R.raw.pre_whistle;
                break;
            case 12://防盗
                if (currentBaseInfo.id == 21 || currentBaseInfo.id == 22)
                    return R.raw.pre_enable_or_disable;
                break;
        }
        return -1;
    }

    /**
     * Asks the server whether this device code may control the car; skipped once the password
     * check has passed. The reply is VEHICLE_CONTROL_CHECK_MOBILE.
     */
    private void checkImei() {
        if (!isRefresh) {
            showProgressDialog(R.string.pre_safe_checking, null);
            Map<String, String> maps = new ArrayMap<>();
            maps.put("serial_no", currCar.getSerial_no());
            maps.put("mobile_code", getMobileCode());
            controlLogic.checkMobile(maps);
        }
    }

    void isBindPsw() {
        // Asks whether a control password exists; the reply is VEHICLE_CONTROL_BIND_PSW.
        controlLogic.isBindPsw(null);
    }

    /**
     * Password dialog kept so PAY_CHECK success and a RESULT_OK from the reset screen can close
     * it.
     */
    private MaterialDialog controlDialog;

    /**
     * Shows a modal 6-character password dialog. OK sends the MD5 of the input to payCheck and
     * leaves the dialog open for the reply, Cancel closes the page, and "forgot" opens the reset
     * screen with request 2000.
     */
    void showControlDialog() {
        if (controlDialog != null && controlDialog.isShowing()) {
            controlDialog.dismiss();
        }
        // autoDismiss(false) keeps the dialog open after OK, so a wrong password can be retried
        // without reopening it.
        controlDialog = new MaterialDialog.Builder(this).title("控制密码验证").inputType(InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .inputRange(6, 6).negativeText(R.string.Cancel).positiveText(R.string.Ok).neutralText("忘记密码").cancelable(false)
                .canceledOnTouchOutside(false).autoDismiss(false).input("请输入控制密码", "", false, (dialog, input) -> {

                })
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                    finish();
                }).onPositive((dialog, which) -> {
                    showProgressDialog(com.chad.library.R.string.loading, null);
                    Map<String, String> maps = new ArrayMap<>();
                    // The text field is read directly; the input callback above is empty.
                    maps.put("password", MD5Util.MD5(dialog.getInputEditText().getText().toString()));
                    controlLogic.payCheck(maps);
                }).onNeutral((dialog, which) -> {
                    showActivityForResult(VehicleControlResetPswActivity.class, 2000);
                }).show();
    }


    /**
     * Offered after code 30040; the second button opens ChangePhoneNumber with request 3000, and
     * Cancel closes the page.
     */
    private void showChangePhoneDialog() {
        new TipDialog1.Builder(this).title(R.string.diag_alert_title_info).content(R.string.sms_verification_is_online_today)
                .buttonText(R.string.Cancel, R.string.personal_infomation_contact_unbind).buttonClick((dialog, index, view) -> {
            dialog.dismiss();
            if (index != 0) {
                showActivityForResult(ChangePhoneNumber.class, 3000);
            } else {
                finish();
            }
        }).build()
                .show();
    }

    private MaterialDialog mobileVerifyDialog;

    /**
     * Shows a modal SMS-code dialog naming the user's phone, taking 4 to 6 digits. OK submits
     * through changeBindMobile and Cancel closes the page. Nothing is shown when user info is
     * unavailable.
     */
    private void showChangeMobileVerifyDialog() {
        if (mobileVerifyDialog != null && mobileVerifyDialog.isShowing()) {
            mobileVerifyDialog.dismiss();
        }

        UserInfo userInfo = UserInfoManager.getInstance().getUserInfoAndCheck();
        if (userInfo == null) {
            return;
        }
        mobileVerifyDialog = new MaterialDialog.Builder(this).content(getString(R.string.verifyText) + userInfo.mobile)
                .inputType(InputType.TYPE_CLASS_NUMBER).input("请输入验证码", "", false, (dialog, input) -> {

                }).inputRange(4, 6).negativeText(R.string.Cancel).positiveText(R.string.Ok).cancelable(false).canceledOnTouchOutside(false)
                .autoDismiss(false).onNegative((dialog, which) -> {
                    dialog.dismiss();
                    VehicleControl1Activity.this.finish();
                }).onPositive((dialog, which) -> {
                    showProgressDialog(com.chad.library.R.string.loading, null);
                    changeBindMobile(dialog.getInputEditText().getText().toString());
                }).show();
    }

    /**
     * Binds this device code to the car using the SMS code typed by the user; despite the
     * parameter name, the value is sent as "code" and mobile_code is the device code. The reply is
     * VEHICLE_CONTROL_CHANGE_BIND_MOBILE.
     */
    private void changeBindMobile(String mobileCode) {
        UserInfo userInfo = UserInfoManager.getInstance().getUserInfoAndCheck();
        if (userInfo == null) {
            return;
        }
        Map<String, String> maps = new ArrayMap<>();
        maps.put("user_id", userInfo.user_id);
        maps.put("serial_no", currCar.getSerial_no());
        maps.put("mobile_code", getMobileCode());
        maps.put("code", mobileCode);
        controlLogic.carControlChangeBindMobile(maps);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1000 comes from the phone-binding screen; the device check runs whatever the
        // result code.
        if (requestCode == 1000) {
            checkImei();
        } else if (requestCode == 2000) {
            // Request 2000 (set or reset password) closes the password dialog only on RESULT_OK.
            if (resultCode == Activity.RESULT_OK && controlDialog != null) {
                controlDialog.dismiss();
            }
        } else if (requestCode == 3000) {
            // Request 3000 (phone changed) repeats the device check directly, without checkImei's
            // isRefresh guard.
            showProgressDialog(com.chad.library.R.string.loading, null);
            Map<String, String> maps = new ArrayMap<>();
            maps.put("serial_no", currCar.getSerial_no());
            maps.put("mobile_code", getMobileCode());
            controlLogic.checkMobile(maps);
        }
    }
}
