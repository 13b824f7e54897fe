/*
 * Lists the data-traffic packages for the current vehicle's SIM card and lets the user buy the
 * selected one. onCreate reads chanel and countryOver from the intent, registers this activity
 * with the traffic and order logic objects, and requests the package list. Replies arrive in
 * onMessageReceive, routed by sender class and action code. Paying runs as a chain: a popup choice
 * sets payWay and creates an order from getSubmitMap, a successful order reply calls doPreparePay
 * with that payWay, and the prepare-pay reply goes to the payment manager. isPaying blocks a
 * second order while one is in flight.
 */
package com.velneria.activity.traffic;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.logic.order.OrderLogic;
import com.renvenix.golo3.business.logic.traffic.SimCarTrafficLogic;
import com.renvenix.golo3.business.logic.traffic.entity.SIMFlowPackageInfo;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.databinding.SixFlowRechargeBinding;
import com.renvenix.golo3.general.message.Event;
import com.renvenix.golo3.general.message.EventListener;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.six.utils.ImageLoader;
import com.renvenix.golo3.general.six.utils.L;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter;
import com.renvenix.golo3.general.view.SwipeRefreshLayoutDirection;
import com.renvenix.golo3.general.view.load.LoadFailView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velneria.activity.SwipeRefreshViewActivity;
import com.velneria.mobliepay.AlipayPayHandler;
import com.velneria.mobliepay.MobliePayManager;
import com.velneria.view.MobliePayPopwindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements the popup callback so that the payment type the user picks arrives in
 * OnMobilePayItemClick.
 */
public class FlowRechargeActivity extends SwipeRefreshViewActivity implements MobliePayPopwindow.OnMobilePayItemClickCallback {
    protected AlipayPayHandler alipayPayHandler;
    private SixFlowRechargeBinding binding;

    private SimCarTrafficLogic simCarTrafficLogic;
    private Vehicle currentCarCord;
    private FlowRechargeAdapter mAdapter;
    private ArrayList<SIMFlowPackageInfo> mDatas = new ArrayList<>();
    private MobliePayPopwindow mobliePayPopwindow;
    private MobliePayManager mobliePayManager;
    private OrderLogic orderLogic;
    /**
     * Set true when a payment type is chosen. Cleared on order failure, on an empty order id, or
     * when the prepare-pay reply arrives whatever its result. While true, the pay button and popup
     * items only show a toast.
     */
    private boolean isPaying = false;
    /**
     * The package the order is built from. It is set to item 0 after each successful load and to
     * the tapped row on click. While it is null, the pay button does nothing.
     */
    private SIMFlowPackageInfo mFlowPackageInfo = null;
    /**
     * Passed to doPreparePay and used to route its reply: popup type 1 sets 7 and type 2 sets 1.
     */
    private int payWay = 0;
    /**
     * Both of these hold -1 when the intent lacks the extra. countryOver equal to 1 switches the
     * first getFlowPackage argument in requestData.
     */
    private int chanel;
    private int countryOver;

    // 支付宝支付结果回调，"9000" 表示支付成功
    private EventListener alipayListener = new EventListener() {
        @Override
        public void onEvent(Event<?> event) {
            // The cast assumes the event result is a String; showMessage receives it even when it
            // is null, and the screen closes only on the success code.
            String result = (String) event.getResult();
            L.e("FlowRechargeActivity", "支付宝支付结果: " + (result == null ? "null" : result));
            alipayPayHandler.showMessage(FlowRechargeActivity.this.context, result);
            if (TextUtils.equals(result, "9000")) {
                FlowRechargeActivity.this.finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chanel = getIntent().getIntExtra("chanel", -1);
        countryOver = getIntent().getIntExtra("countryOver", -1);
        // Listeners are registered before requestData runs, so the package reply reaches
        // onMessageReceive.
        initLogicListener();
        initMobliePay();
        // The binding is inflated with no parent and handed to initSwipeRefreshView to host.
        // initUI reads binding, so it must run after this.
        binding = DataBindingUtil.inflate(inflater, R.layout.six_flow_recharge, null, false);
        initSwipeRefreshView(R.drawable.six_back, R.string.flow_recharge, binding.getRoot());
        setDirection(SwipeRefreshLayoutDirection.TOP);
        initUI();
        requestData();
    }

    private void initLogicListener() {
        currentCarCord = VehicleLogic.getInstance().getCurrentCarCord();
        simCarTrafficLogic = new SimCarTrafficLogic(this);
        // Action 2 is the package-list reply handled in onMessageReceive.
        simCarTrafficLogic.addListener(this, 2);
        orderLogic = new OrderLogic(this);
        // Action 1 is the order-created reply and action 2 the prepare-pay reply; both are handled
        // in onMessageReceive.
        orderLogic.addListener1(this, 1, 2);
    }

    /**
     * 初始化移动支付
     */
    private void initMobliePay() {
        alipayPayHandler = new AlipayPayHandler(this);
        mobliePayManager = new MobliePayManager(context, alipayPayHandler);
        mobliePayManager.setEventListener(alipayListener);
    }

    private void initUI() {
        mobliePayPopwindow = new MobliePayPopwindow(this);
        mobliePayPopwindow.setMobliePayCallBack(this);

        mAdapter = new FlowRechargeAdapter(mDatas);
        // Row 0 is drawn checked from the start, which matches mFlowPackageInfo being set to item
        // 0 after a load.
        mAdapter.setDefaultCheckedItemPosition(0);

        binding.flowRecyclerview.setHasFixedSize(true);
        binding.flowRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.flowRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // check redraws every row, so only the tapped row stays checked, and the selected
            // package follows it.
            mAdapter.check(position);
            mFlowPackageInfo = mDatas.get(position);
        });

        binding.txtPayFlow.setOnClickListener(v -> {
            if (!isPaying) {
                if (mobliePayPopwindow != null && mFlowPackageInfo != null) {
                    // The selected package price is passed to the popup as text.
                    mobliePayPopwindow.showPopupWindow(FlowRechargeActivity.this, binding.getRoot(), String.valueOf(mFlowPackageInfo.getPrice()));
                }
            } else {
                showToast("正在支付中...");
            }

        });
    }

    private void requestData() {
        showLoadView(com.chad.library.R.string.loading);
        // For example, countryOver 1 gives getFlowPackage(10240, chanel), while any other value,
        // including -1, gives getFlowPackage(0, chanel).
        if (countryOver == 1) {
            simCarTrafficLogic.getFlowPackage(10240, chanel);
        } else {
            simCarTrafficLogic.getFlowPackage(0, chanel);
        }
    }

    @Override
    public void onRefresh() {
        // The success branch appends with addAll, so without this clear a refresh would list every
        // package twice.
        mDatas.clear();
        requestData();
    }

    /**
     * Builds the order form. "cart" holds a one-element JSON array whose object has the product id
     * and count "1". "serial_no" is added only when the current vehicle has a non-empty serial.
     * Returns null when no package is selected.
     */
    private Map<String, String> getSubmitMap() {
        if (mFlowPackageInfo != null) {
            Map<String, String> map = new ArrayMap<>();
            JsonArray jsonArray = new JsonArray();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("id", mFlowPackageInfo.getProduct_id());
            jsonObject.addProperty("count", "1");
            jsonArray.add(jsonObject);
            map.put("cart", jsonArray.toString());

            if (currentCarCord != null && !StringUtils.isEmpty(currentCarCord.getSerial_no())) {
                map.put("serial_no", currentCarCord.getSerial_no());
            }
            return map;
        } else {
            return null;
        }
    }

    @Override
    public void OnMobilePayItemClick(int type) {
        // Types 1 and 2 differ only in the payWay they set. Type 0 just closes the popup, and any
        // other value is ignored.
        switch (type) {
            case 0:// 取消支付
                mobliePayPopwindow.closePopupWindow();
                break;
            case 1: // 微信支付
                if (!isPaying) {
                    mobliePayPopwindow.closePopupWindow();
                    // The flag is set before createOrder, so taps during the request get a toast
                    // instead of a second order.
                    isPaying = true;
                    payWay = 7;
                    showProgressDialog(com.chad.library.R.string.loading, null);
                    orderLogic.createOrder(getSubmitMap());
                } else {
                    showToast("正在支付中...请等待");
                }
                break;
            case 2://支付宝支付
                if (!isPaying) {
                    mobliePayPopwindow.closePopupWindow();
                    isPaying = true;
                    payWay = 1;
                    showProgressDialog(com.chad.library.R.string.loading, null);
                    orderLogic.createOrder(getSubmitMap());
                } else {
                    showToast("正在支付中...请等待");
                }
                break;
        }
    }

    @Override
    public void onMessageReceive(Object from, int action, Object...args) {
        super.onMessageReceive(from, action, args);
        // This runs for every message, order replies included.
        loadFinish();
        if (from instanceof SimCarTrafficLogic) {
            if (action == 2) {
                ServerBean bean = (ServerBean) args[0];
                if (bean.isSuc()) {
                    // Assumes that a successful reply carries a list of packages.
                    List<SIMFlowPackageInfo> flowPackageInfos = (List<SIMFlowPackageInfo>) bean.getData();
                    mDatas.addAll(flowPackageInfos);
                    // The adapter receives the same list object it already wraps.
                    mAdapter.setNewData(mDatas);
                    if (!mDatas.isEmpty()) {
                        mFlowPackageInfo = mDatas.get(0);// 设置流量充值包，默认选中第一个
                        mAdapter.check(0);
                    }
                } else {
                    // Only code -9996 empties the list before the failure view is shown; other
                    // failure codes leave the current rows.
                    if (bean.getCode() == -9996) {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                    // The retry button calls requestData again.
                    loadFail(new LoadFailView.Builder(this).errorMsg(bean.showMsg()).errorBtnMsg(R.string.again_try_click).onCLick(v -> requestData()).build());
                }
            }

        } else if (from instanceof OrderLogic) {
            if (action == 1) {
                ServerBean bean = (ServerBean) args[0];
                if (bean.isSuc()) {
                    JsonObject jo = (JsonObject) bean.getData();
                    // The order id is read from "order_id". An empty id ends the attempt with a
                    // toast.
                    String orderID = jo.get("order_id").getAsString();
                    if (!TextUtils.isEmpty(orderID)) {
                        // The stored payWay picks the method; the result comes back as action 2.
                        orderLogic.doPreparePay(orderID, payWay);
                    } else {
                        isPaying = false;
                        dismissProgressDialog();
                        showToast("创建订单失败");
                    }
                } else {
                    isPaying = false;
                    dismissProgressDialog();
                    showToast(bean.showMsg());
                }

            } else if (action == 2) {
                // The progress dialog closes before the result is checked, so it closes on failure
                // too.
                dismissProgressDialog();
                ServerBean bean = (ServerBean) args[0];
                if (bean.isSuc()) {
                    JsonObject jo = (JsonObject) bean.getData();
                    if (payWay == 7) {
                        // A payWay other than 7 or 1 drops the reply.
                        mobliePayManager.setPayWeiChatResult(jo);
                    } else if (payWay == 1) {
                        mobliePayManager.setAlipayInfo(jo);
                    }
                }
                // Cleared on every prepare-pay reply, so the user can pay again after a failure.
                isPaying = false;
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (simCarTrafficLogic != null) {
            simCarTrafficLogic.removeListener(this);
        }
        if (mobliePayPopwindow != null) {
            if (mobliePayPopwindow.isShowing()) {
                // The popup is dismissed if it is still showing, before super.onDestroy tears down
                // the window.
                mobliePayPopwindow.dismiss();
            }
        }
        super.onDestroy();
    }

    /**
     * Tracks a single checked position. The constructor sets -1, meaning no row is checked until a
     * position is set.
     */
    private static class FlowRechargeAdapter extends MyRecyclerViewAdapter<SIMFlowPackageInfo, BaseViewHolder> {
        private int currentCheckedItemPosition;
        /**
         * This is the same list object passed to the constructor (mDatas), so getItem reads the
         * activity's list.
         */
        private List<SIMFlowPackageInfo> data;

        public FlowRechargeAdapter(List<SIMFlowPackageInfo> data) {
            super(R.layout.item_flow_recharge, data);
            this.data = data;
            currentCheckedItemPosition = -1;
        }

        @Override
        protected void convert(BaseViewHolder helper, SIMFlowPackageInfo item) {
            ImageLoader.loadImg((ImageView) helper.getView(R.id.flow_ico_img), item.getImg_url());
            helper.setText(R.id.tv_package_name, item.getProduct_name());
            TextView mTvPackageMarketPrice = helper.getView(R.id.tv_package_market_price);
            // Sets the paint flags to strike-through so the market price is drawn crossed out. It
            // is reapplied on every bind because rows are recycled.
            mTvPackageMarketPrice.getPaint().setFlags(mTvPackageMarketPrice.getPaint().STRIKE_THRU_TEXT_FLAG);
            helper.setText(R.id.tv_package_market_price, String.format("%1$s", "市场价: " + item.getMarket_price()));
            helper.setText(R.id.tv_package_price, String.format("%1$s", "当前售价: " + item.getPrice()));
            helper.setText(R.id.tv_package_validity, "有效期: " + item.getExpiry_date() + "天");
            CheckBox check_box = helper.getView(R.id.radioButton);
            // Each bind compares the row's layout position to the stored one, so recycled rows
            // show the right state.
            check_box.setChecked(currentCheckedItemPosition == helper.getLayoutPosition());
        }

        @Override
        public SIMFlowPackageInfo getItem(int position) {
            return data.get(position);
        }

        public void setDefaultCheckedItemPosition(int position) {
            currentCheckedItemPosition = position;
        }

        public void check(int position) {
            this.setDefaultCheckedItemPosition(position);
            // Rebinding every row clears the check on the previously checked row.
            this.notifyDataSetChanged();
        }
    }
}
