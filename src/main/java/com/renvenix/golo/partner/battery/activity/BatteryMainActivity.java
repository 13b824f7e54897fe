/*
 * Shows a battery test result, either measured live from a Bluetooth tester or replayed from a
 * saved history record. The home screen's buy image opens the shop page in the in-app web view,
 * adding a Base64 JSON `share` parameter when the user is logged in. The check panel asks for
 * confirmation in a dialog before it opens the Bluetooth scan screen. Menu rows are built at
 * runtime from two parallel resource arrays. Each row is tagged with its position, and one click
 * handler uses that position to choose history, help or settings.
 */
package com.renvenix.golo.partner.battery.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.renvenix.golo.partner.battery.R;
import com.renvenix.golo.partner.battery.databinding.BMainItemLayoutBinding;
import com.renvenix.golo.partner.battery.databinding.BMainLayoutBinding;
import com.renvenix.golo3.control.UrlWebViewActivity;
import com.renvenix.golo3.control.WebViewEntity;
import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.six.logic.login.UserInfoManager;
import com.renvenix.golo3.tools.Base64;
import com.renvenix.golo3.view.dialog.TipDialog1;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * 电池检测
 */
public class BatteryMainActivity extends BaseActivity {

    /**
     * Root binding of the screen; initBodyView appends the generated menu rows to its rootLayout.
     */
    private BMainLayoutBinding binding;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so that initView can take the root view as the page body,
        // together with the back icon and title resources.
        binding = DataBindingUtil.inflate(inflater, R.layout.b_main_layout, null, false);
        initView(R.drawable.b_back, R.string.b_check, binding.getRoot());
        binding.buyImg.setOnClickListener(v -> {
            // The base URL already ends in "?", so the share parameter appended below becomes its
            // query string. When no user is logged in, or encoding throws, the bare URL is opened
            // instead.
            StringBuilder stringBuilder = new StringBuilder("https://shop.example/#/goods/detail/629?");
            if (UserInfoManager.getInstance().checkIsLogin()) {//已登录
                String mobile = UserInfoManager.getInstance().getMobile();
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("app_id", BaseGoloInterface.app_id);
                jsonObject.addProperty("mobile", mobile);
                jsonObject.addProperty("is_share", "0");
                try {
                    // The JSON built above, with app_id, mobile and is_share set to "0", is
                    // serialized, turned into UTF-8 bytes and Base64-encoded to form the share
                    // value.
                    String str = Base64.encode(jsonObject.toString().getBytes(StandardCharsets.UTF_8));
                    stringBuilder.append("share");
                    stringBuilder.append("=");
                    stringBuilder.append(str);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The target page reaches UrlWebViewActivity as a WebViewEntity under the "entity"
            // extra, not as a raw URL string.
            WebViewEntity webViewEntity = new WebViewEntity();
            webViewEntity.setUrl(stringBuilder.toString());
            Intent intent = new Intent(context, UrlWebViewActivity.class);
            intent.putExtra("entity", webViewEntity);
            context.startActivity(intent);
        });
        // Tapping the check panel does not start scanning directly; check() first shows a
        // confirmation dialog.
        binding.batteryCheckLayout.getRoot().setOnClickListener(v -> {
            check();
        });
        initBodyView();
    }

    private void initBodyView() {
        // The names and icons arrays are parallel and share the same order. The row count comes
        // from the names array, so the icons array needs at least that many entries.
        TypedArray array = resources.obtainTypedArray(R.array.b_main_array);
        TypedArray img_array = resources.obtainTypedArray(R.array.b_main_img_array);
        int count = array.length();
        for (int i = 0; i < count; i++) {
            BMainItemLayoutBinding mainBind = DataBindingUtil.inflate(inflater, R.layout.b_main_item_layout, null, false);
            mainBind.nameText.setText(getString(array.getResourceId(i, 0)));
            mainBind.iconImg.setImageResource(img_array.getResourceId(i, 0));
            // The tag stores the row position for the shared switch below. Positions 0, 1 and 2
            // open history, help and settings; any later row does nothing when clicked.
            mainBind.getRoot().setTag(i);
            mainBind.getRoot().setOnClickListener(v -> {
                int index = (int) v.getTag();
                switch (index) {
                    case 0://历史纪录
                        showActivity(HistoryActivity.class);
                        break;
                    case 1://帮助
                        showActivity(HelpActivity.class);
                        break;
                    case 2://设置
                        showActivity(BatterySettingActivity.class);
                        break;
                }
            });
            // Each row fills the width, with a top margin from dp_20 and side margins from dp_32.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = (int) resources.getDimension(R.dimen.dp_20);
            layoutParams.leftMargin = (int) resources.getDimension(R.dimen.dp_32);
            layoutParams.rightMargin = (int) resources.getDimension(R.dimen.dp_32);
            binding.rootLayout.addView(mainBind.getRoot(), layoutParams);
        }
    }

    private void check() {
        // Confirming dismisses the dialog and opens BlueScanActivity. Back or an outside touch
        // only closes it.
        TipDialog1 dialog = (TipDialog1) new TipDialog1.Builder(this)
                .title(R.string.b_tip)
                .content(R.string.b_check_tip)
                .buttonText(R.string.b_ok)
                .buttonClick((dialog1, which, entity) -> {
                    dialog1.dismiss();
                    showActivity(BlueScanActivity.class);
                })
                .cancelable(true)
                .canceledOnTouchOutside(true)
                .build();
        dialog.show();
    }
}
