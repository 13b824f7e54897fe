/*
 * Shows the remote-diagnosis entry screen: two text lines, each with a tappable copy link (the
 * platform address and the current vehicle's serial number), and a button that starts diagnosis.
 * The launch status decides what a click does. With 2 it goes straight to the RemoteDiagMain
 * status check. With 9 it shows a progress dialog and asks DeviceLogic for the device state. The
 * reply comes back through onMessageReceive, which passes the returned status to handStatus: that
 * starts the check, opens RemoteDiagProgressActivity and closes this screen, or shows a tip
 * dialog.
 */
package com.velneria.activity.car.diag;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.logic.vehicle.DeviceLogic;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.databinding.BasicRemoteBinding;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.ClickAble;
import com.renvenix.golo3.general.tools.SpannableText;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.renvenix.golo3.general.view.dialog.TipDialog1;
import com.google.gson.JsonObject;
import com.velneria.diag.RemoteDiagMain;
import com.velneria.utils.VehicleUtils;

/**
 * 远程诊断
 */
public class RemoteDiagActivity extends BaseActivity {

    private BasicRemoteBinding binding;
    private DeviceLogic mDeviceLogic;

    /**
     * Resolved once in onCreate so every setSpan call reuses the same size and colours.
     */
    private float sp12;
    private int color353535, color03b097;

    private Vehicle carCord;

    private RemoteDiagMain remoteDiagMain;
    /**
     * Launch status, read once from the intent; later replies do not change it, because handStatus
     * works on its own parameter.
     */
    private int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These must be resolved before the setSpan calls below, which read them.
        sp12 = WindowUtils.getSp(com.chad.library.R.dimen.sp_12);
        color353535 = WindowUtils.getColor(R.color.color_353535);
        color03b097 = WindowUtils.getColor(R.color.color_03B097);
        // Defaults to 9 when the extra is absent, so a plain launch takes the device-state query
        // route on click.
        status = getIntent().getIntExtra("status", 9);
        // The vehicle used for all diagnosis requests; the serial shown in snText comes from
        // VehicleLogic's current vehicle instead.
        carCord = VehicleUtils.checkTransCarCord(this);

        binding = DataBindingUtil.inflate(inflater, R.layout.basic_remote, null, false);
        binding.diag.setText(R.string.chat_select_grid_remote);
        binding.diag.setOnClickListener(this);

        binding.text1.setVisibility(View.GONE);

        initView(R.drawable.six_back, R.string.chat_select_grid_remote, binding.getRoot());
        // hasCopy is true, so the format string must take two arguments: the value and the copy
        // label.
        setSpan(binding.platformText, getString(R.string.pre_platform), "https://diag-portal.example/", true);
        setSpan(binding.snText, getString(R.string.pre_sn), VehicleLogic.getInstance().getCurrentCarCord().getSerial_no(), true);
        remoteDiagMain = new RemoteDiagMain(this);

        mDeviceLogic = new DeviceLogic(this);
        // Registers for BEFORE_DEVICE_STATE so the reply to getDeviceState in onClick reaches
        // onMessageReceive.
        mDeviceLogic.addListener(this, DeviceLogic.BEFORE_DEVICE_STATE);
    }

    /**
     * Formats text with condition (and the copy label when hasCopy), colours condition, and makes
     * the copy label a coloured, smaller, clickable span that copies condition to the clipboard.
     * For example, a format "SN: %s %s" with condition "A1" yields "SN: A1 " plus the copy label.
     */
    private void setSpan(TextView textView, String text, String condition, boolean hasCopy) {
        String content = hasCopy ? String.format(text, condition, getString(R.string.pre_copy)) : String.format(text, condition);
        SpannableText spannableText = new SpannableText(content);
        spannableText.getColorSpannable(color353535, condition)
                .getColorSpannable(color03b097, getString(R.string.pre_copy))
                .getSizeSpannable(sp12, getString(R.string.pre_copy))
                .getClickSpannable(new ClickAble(v -> {
                    WindowUtils.copy2PrimaryClip(RemoteDiagActivity.this, "flag", condition);
                    showToast(String.format(getString(R.string.pre_content_copyed), "内容"));
                }, false), getString(R.string.pre_copy));

        textView.setText(spannableText.builder());
        // Without LinkMovementMethod the click span would not receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (R.id.diag == v.getId()) {
            // Any status other than 2 or 9 makes the button do nothing.
            if (status == 2) {
                remoteDiagMain.start4CheckStatus(carCord.getSerial_no());
            } else if (status == 9) {
                // This dialog is closed in onMessageReceive as soon as any DeviceLogic message
                // arrives.
                showProgressDialog(com.chad.library.R.string.loading, null);
                mDeviceLogic.getDeviceState(carCord.getSerial_no());
            }
        }
    }

    @Override
    public void onMessageReceive(Object sender, int messageType, Object... message) {
        super.onMessageReceive(sender, messageType, message);
        if (sender instanceof DeviceLogic) {
            // Dismissed before the type check, so a failed or unrelated DeviceLogic message also
            // clears the spinner.
            dismissProgressDialog();
            if (messageType == DeviceLogic.BEFORE_DEVICE_STATE) {
                ServerBean bean = (ServerBean) message[0];
                if (bean.isSuc()) {
                    // Expects the data to be a JsonObject carrying an integer "status" field.
                    JsonObject jsonObject = (JsonObject) bean.getData();
                    handStatus(jsonObject.get("status").getAsInt());
                } else {
                    showToast(bean.showMsg());
                }
            }
        }
    }

    /**
     * The parameter shadows the status field; only the server value is used here.
     */
    private void handStatus(int status) {
        switch (status) {
            case 2:
                remoteDiagMain.start4CheckStatus(carCord.getSerial_no());
                break;
            case 4:
            case 6:
                // Statuses 4 and 6 both open the progress screen with the vehicle under
                // "car_cord", then finish so Back does not return here.
                Intent intent = new Intent(context, RemoteDiagProgressActivity.class);
                intent.putExtra("car_cord", carCord);
                context.startActivity(intent);
                finish();
                break;
            case 9:
                // Status 9 only informs the user; the screen stays open and the button can be
                // pressed again.
                TipDialog1 tipDialog = (TipDialog1) new TipDialog1.Builder(this)
                        .content("请尽快通知技师连接设备")
                        .buttonText(R.string.pre_i_know)
                        .build();
                tipDialog.show();
                break;
            default:
                break;
        }
    }
}
