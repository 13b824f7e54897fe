/*
 * Shows one control-service group passed in the "data" extra, lets the user choose a quantity, and
 * runs the purchase as a chain of callbacks into onMessageReceive. buyFun submits the order
 * through ControlLogic (id 5); that reply's order_id is stored in mOrder_id and sent to
 * OrderLogic.doPreparePay (id 2), whose JSON is passed with the same order id to WXManager.pay. A
 * WXManager result of 0 calls getControlGood, which reloads the control items (ControlLogic id 1)
 * and shows the expiration dialog if the bought group is now listed. The loading dialog opened in
 * buyFun stays up until an error or the OrderLogic reply dismisses it.
 */
package com.velneria.activity.car;

import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;

import com.renvenix.golo.partner.wxapi.WXManager;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.interfaces.car.archives.model.VehicleControlGroupInfo;
import com.renvenix.golo3.business.interfaces.car.archives.model.VehicleControlInfo;
import com.renvenix.golo3.business.logic.order.OrderLogic;
import com.renvenix.golo3.business.logic.vehicle.ControlLogic;
import com.renvenix.golo3.databinding.ControlActivityPayLayoutBinding;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.six.utils.ImageLoader;
import com.renvenix.golo3.general.view.dialog.TipDialog1;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velneria.utils.VehicleUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class VehicleControlPayActivity extends BaseActivity {

    private ControlLogic controlLogic;
    private OrderLogic orderLogic;
    private WXManager wxManager;
    private ControlActivityPayLayoutBinding binding;
    private VehicleControlGroupInfo groupInfo;
    private Vehicle vehicle;
    /**
     * Set from the order-submit reply and reused by the pay-prepare request and WXManager.pay, so
     * it must be assigned before either runs.
     */
    private String mOrder_id;

    /**
     * Quantity to buy; it starts at 1 and the decrement handler never takes it below 1.
     */
    private int count = last_count;

    private final static int last_count = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Vehicle whose serial number and car id are sent with the order and with the item reload.
        vehicle = VehicleUtils.checkTransCarCord(this);
        groupInfo = (VehicleControlGroupInfo) getIntent().getSerializableExtra("data");
        // Without a group there is nothing to price or buy, so the screen closes before any view
        // or listener is set up.
        if (groupInfo == null) {
            showToast("没有获取到商品详情");
            finish();
            return;
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.control_activity_pay_layout, null, false);
        initView(R.drawable.six_back, "支付", binding.getRoot());
        ImageLoader.loadImg(binding.image, groupInfo.check_url);
        binding.name.setText(groupInfo.group_name);
        binding.price.setText(groupInfo.showPrice());
        binding.jianshao.setOnClickListener(v -> {
            if (count > 1) {
                count--;
                setCount();
            }
        });
        binding.add.setOnClickListener(v -> {
            count++;
            setCount();
        });
        binding.payText.setOnClickListener(v -> buyFun());
        // Initial call so the count and total show the default quantity before any tap.
        setCount();
        controlLogic = new ControlLogic(this);
        // Registers this activity for the ControlLogic message ids 5 (order submit) and 1 (item
        // list) handled in onMessageReceive.
        controlLogic.addListener1(this, 5, 1);
        orderLogic = new OrderLogic(this);
        orderLogic.addListener(this, 2);
        wxManager = WXManager.getInstance(this);
        wxManager.addListener(this, 1);
    }

    /**
     * Runs only after a successful payment; its reply (id 1) is checked for the bought group.
     */
    private void getControlGood() {
        showProgressDialog(com.chad.library.R.string.loading, null);
        Map<String, String> params = new ArrayMap<>();
        params.put("serial_no", vehicle.getSerial_no());
        controlLogic.getControlItems(params);
    }

    /**
     * Writes the quantity and the total price, computed with BigDecimal from the decimal text of
     * price so it multiplies exactly, e.g. price 9.9 and count 3 give "￥29.7"; Math.max clamps the
     * shown value to at least 1.
     */
    private void setCount() {
        int showCount = Math.max(count, 1);
        binding.count.setText(String.valueOf(showCount));
        String s = "￥" + new BigDecimal(String.valueOf(groupInfo.price)).multiply(new BigDecimal(showCount));
        binding.payPriceText.setText(s);
    }

    /**
     * Builds two form fields: "cart", a JSON array with one entry holding the goods id, quantity
     * as a string and type "22", and "ext", whose "item" value is itself a JSON array serialized
     * to a string.
     */
    private void buyFun() {
        showProgressDialog(com.chad.library.R.string.loading, null);
        Map<String, String> params = new ArrayMap<>();
        JsonArray jsonArray = new JsonArray();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", groupInfo.goods_id);
        jsonObject.addProperty("count", String.valueOf(count));
        jsonObject.addProperty("type", "22");
        jsonArray.add(jsonObject);
        params.put("cart", jsonArray.toString());
        JsonObject ext = new JsonObject();
        JsonArray item = new JsonArray();
        // A group with exactly two items sends both ids; any other size sends only the first, so
        // at least one item is expected.
        if (groupInfo.items.size() == 2) {
            item.add(Integer.valueOf(groupInfo.items.get(0).id));
            item.add(Integer.valueOf(groupInfo.items.get(1).id));
        } else {
            item.add(Integer.valueOf(groupInfo.items.get(0).id));
        }
        ext.addProperty("item", item.toString());
        ext.addProperty("sn", vehicle.getSerial_no());
        ext.addProperty("car_id", vehicle.getMine_car_id());
        params.put("ext", ext.toString());
        controlLogic.submitOrder(params);
    }

    @Override
    public void onMessageReceive(Object obj, int id, Object... params) {
        super.onMessageReceive(obj, id, params);
        if (obj instanceof ControlLogic) {
            // Item-list reply after payment; a success with no data or an empty list closes the
            // screen with a toast.
            if (id == 1) {
                dismissProgressDialog();
                ServerBean serverBean = (ServerBean) params[0];
                if (serverBean.isSuc()) {
                    VehicleControlInfo info = (VehicleControlInfo) serverBean.getData();
                    if (info == null) {
                        showToast("没有获取到控制项目");
                        finish();
                        return;
                    }
                    List<VehicleControlGroupInfo> items = info.control_item;
                    if (items == null || items.isEmpty()) {
                        showToast("没有获取到控制项目");
                        finish();
                        return;
                    }

                    for (VehicleControlGroupInfo item : items) {
                        // A match means the purchase is active, so a dialog shows its expiration
                        // time and closes the screen on OK; with no match the screen stays open.
                        if (item.equals(groupInfo)) {
                            new TipDialog1.Builder(this)
                                    .title(R.string.pre_subscribed)
                                    .content(String.format(getString(R.string.pre_expiration_time), item.showExpiration_time()))
                                    .buttonText(R.string.Ok)
                                    .buttonClick((dialog, which, v) -> {
                                        dialog.dismiss();
                                        finish();
                                    })
                                    .build()
                                    .show();
                            return;
                        }
                    }
                    return;
                }
                showToast("控制项目加载失败");
                finish();
            } else if (id == 5) {
                // Order-submit reply; on success the loading dialog is left up because the
                // pay-prepare request follows, and a missing order_id ends the chain silently.
                ServerBean serverBean = (ServerBean) params[0];
                if (serverBean.isSuc()) {
                    JsonObject jsonObject = (JsonObject) serverBean.getData();
                    if (jsonObject != null) {
                        JsonElement jsonElement = jsonObject.get("order_id");
                        if (jsonElement != null) {
                            mOrder_id = jsonElement.getAsString();
                            orderLogic.doPreparePay(mOrder_id , 7);
                        }
                    }
                } else {
                    dismissProgressDialog();
                    // This error code gets its own toast saying the order already exists; other
                    // failures show the server message.
                    if (serverBean.getCode() == 500215) {
                        showToast("此订单已经创建, 不需要重复创建");
                    } else {
                        showToast(serverBean.showMsg());
                    }
                }
            }
        } else if (obj instanceof OrderLogic) {
            // Dismissed here because the pay-prepare reply ends the loading phase started in
            // buyFun.
            dismissProgressDialog();
            switch (id) {
                case 2:
                    ServerBean serverBean = (ServerBean) params[0];
                    if (serverBean.isSuc()) {
                        JsonObject jsonObject = (JsonObject) serverBean.getData();
                        if (jsonObject != null) {
                            wxManager.pay(jsonObject.toString() , mOrder_id);
                        } else {
                            showToast(R.string.wx_pay_failed);
                        }
                    } else {
                        showToast(R.string.wx_pay_failed);
                    }
                    break;
                default:
                    break;
            }
        } else if (obj instanceof WXManager) {
            if (id == 1) {
                // Only result 0 triggers the reload; other results are ignored.
                int result = (int) params[0];
                if (result == 0) { // 支付成功
                    getControlGood();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // wxManager is never assigned when onCreate finishes early for a missing group, hence the
        // null check.
        if (wxManager != null) {
            wxManager.removeListener(this);
        }
    }
}
