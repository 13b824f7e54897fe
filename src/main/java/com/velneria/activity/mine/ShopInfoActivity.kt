/*
 * Shows a repair shop's details and lets the user call it, navigate to it or bind it to the
 * current car's device. With a shop_id extra it fetches that shop by id. Without one it looks up
 * the shop bound to the current car's serial, or shows an add-shop or bind-device prompt instead.
 * Requests go through a BusinessLogic registered for four events, and replies arrive in
 * onMessageReceive, which stores the shop, pushes it into the binding and calls refreshBtnStatus.
 * The click handlers read the shop from the binding, not from businessInfo.
 */
package com.velneria.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.ArrayMap
import android.view.View
import androidx.databinding.DataBindingUtil
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.business.BusinessDetailInfo
import com.renvenix.golo3.business.logic.business.BusinessDetailInfo1
import com.renvenix.golo3.business.logic.business.BusinessLogic
import com.renvenix.golo3.business.logic.map.utils.GpsInfo
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.databinding.ActivityShopinfoBinding
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.view.dialog.TipDialog1
import com.renvenix.golo3.general.view.load.LoadFailView
import com.renvenix.golo3.utils.GoloIntentManager
import com.velneria.activity.device.FindDeviceActivity
import com.velneria.utils.DefaultNaviCallBack
import com.velneria.utils.VehicleUtils
import com.velneria.view.LocationCheck

/**
 * 维修店详情，根据是否绑定维修店显示维修店详情或者添加维修店列表或者绑定设备
 */
class ShopInfoActivity: BaseActivity() {

    /**
     * A null or empty value selects the current car's bound-shop path in loadData. Otherwise the
     * shop is fetched by this id.
     */
    private var shopId:String? = null
    private var businessLogic: BusinessLogic? = null
    private var binding: ActivityShopinfoBinding? = null
    private var unbindDialog: TipDialog1? = null
    /**
     * The last shop loaded. refreshBtnStatus enables or dims the call and navigation controls from
     * its phone and coordinates.
     */
    private var businessInfo: BusinessDetailInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shopId = intent.getStringExtra("shop_id");

        // The view is inflated without a parent, and its root is handed to initView to be placed
        // on screen.
        val dataBinding = DataBindingUtil.inflate<ActivityShopinfoBinding>(inflater, R.layout.activity_shopinfo, null, false)
        //初始化view
        initView(R.drawable.six_back, R.string.pre_my_maintenance_plant, dataBinding.root)
        // Navigation starts only after LocationCheck reports back. The start point is the device's
        // fix, and the destination is the shown shop's latitude and longitude parsed from strings.
        // refreshBtnStatus disables this control when either coordinate is empty.
        dataBinding.naviText.setOnClickListener {
            LocationCheck.check(this, object : LocationCheck.LocationCheckCallBack {
                override fun callBack(action: Int?, info: GpsInfo?) {
                    // 3: location obtained
                    if (action == 3) {
                        // When action is 3 but no GpsInfo came back, a location-failure toast is
                        // shown instead of navigating.
                        info?.apply {
                            GoloIntentManager.navi(this@ShopInfoActivity, info.latitude, info.longitude,
                                    dataBinding.businessInfo?.latitude?.toDouble()!!,
                                    dataBinding.businessInfo?.longitude?.toDouble()!!, DefaultNaviCallBack(this@ShopInfoActivity))
                        } ?: showToast(R.string.location_fail)
                    }
                }

            })

        }
        dataBinding.callPhoneText.setOnClickListener {//维修店电话
            IntentUtils.startPhone(this, dataBinding.businessInfo?.contact_phone)
        }
        // The car and serial check is given a prompt text and a callback that opens the
        // confirmation dialog.
        dataBinding.actionBtn.setOnClickListener {//绑定维修店
            VehicleUtils.hasCarAndSerial(this,getString(R.string.pre_bind_device_bind_maintenance_shop), fun() {
                val dialog = TipDialog1.Builder(this@ShopInfoActivity)
                        .title(dataBinding.businessInfo?.pub_name)
                        .content(R.string.pre_ok_bind_current_maintenance_shop)
                        .buttonText(R.string.pre_cancel, R.string.pre_bind_shop)
                        .buttonClick { dialog, i, _ ->
                            if (i == 1) {
                                // Only the second button, pre_bind_shop, starts binding. The
                                // progress dialog stays up until the BIND_SHOP reply dismisses it
                                // in onMessageReceive.
                                showProgressDialog(com.chad.library.R.string.loading, null)
                                // Binds the current car's serial number to the pub_id of the shop
                                // shown in the binding.
                                businessLogic?.bindShop(VehicleLogic.getInstance().currentCarCord.serial_no, dataBinding.businessInfo?.pub_id)
                            }
                            dialog.dismiss();
                        }
                        .build() as TipDialog1;
                dialog.show();
            })
        }

        // The binding is kept so onMessageReceive and refreshBtnStatus can update the view after
        // replies arrive.
        binding = dataBinding

        businessLogic = BusinessLogic(this)
        // The listener is registered before loadData sends its first request, so that request's
        // reply can reach onMessageReceive.
        businessLogic?.addListener1(this, BusinessLogic.GET_SHOPINFO_BYID, BusinessLogic.GET_BIND_SHOP, BusinessLogic.UNBIND_SHOP, BusinessLogic.BIND_SHOP)
        loadData()
    }

    /**
     * The branches are checked in this order. A shopId leads to getShopInformation and then
     * GET_SHOPINFO_BYID. With no shopId, a car with no pub_id gets the add-shop prompt. A car with
     * a pub_id but an empty serial gets the bind-device prompt. Otherwise the bound shop is
     * queried by serial, and the reply is GET_BIND_SHOP.
     */
    private fun loadData() {
        if (StringUtils.isEmpty(shopId)) {
            if (StringUtils.isEmpty(VehicleLogic.getInstance().currentCarCord.pub_id)) {
                loadFail(LoadFailView.Builder(this)
                        .errorMsg(R.string.pre_no_add_maintenance_shop)
                        .errorBtnMsg(R.string.pre_quick_add)
                        .onCLick { showActivity(NearByShopActivity::class.java) }
                        .build())
            } else {
                // This path runs only when the current car already has a pub_id. The car object is
                // also passed to FindDeviceActivity if binding a device is needed.
                var car = VehicleLogic.getInstance().currentCarCord;
                var serial_no = car.serial_no
                if (StringUtils.isEmpty(serial_no)) {
                    loadFail(LoadFailView.Builder(context)
                            .errorMsg(R.string.pre_bind_device_look_maintenance_shop)
                            .errorBtnMsg(R.string.pre_bind_device)
                            .onCLick { FindDeviceActivity.start(context, car) }
                            .build())
                } else {
                    showLoadView(com.chad.library.R.string.loading)
                    var paramsMap = ArrayMap<String, String>()
                    paramsMap["serial_no"] = serial_no
                    businessLogic?.getCarArchiveBindShop(paramsMap)
                }
            }
        } else {
            showLoadView(com.chad.library.R.string.loading)
            businessLogic?.getShopInformation(shopId)
        }

    }

    /**
     * Only events sent by a BusinessLogic are handled. args[0] is cast to the ServerBean type each
     * event id carries.
     */
    override fun onMessageReceive(sender: Any?, eventID: Int, vararg args: Any?) {
        super.onMessageReceive(sender, eventID, *args)
        if (sender is BusinessLogic) {
            when (eventID) {
                // On success the BusinessDetailInfo1 payload is converted with
                // BusinessDetailInfo.create. The bind button is hidden because this shop is
                // already the car's shop. A success with null data falls back to the add-shop
                // prompt, and a failure offers a retry through loadData.
                BusinessLogic.GET_BIND_SHOP -> {
                    dismissLoadView()
                    var shop: ServerBean<BusinessDetailInfo1> = args[0] as ServerBean<BusinessDetailInfo1>
                    if (shop.isSuc) {
                        shop.data?.run {
                            businessInfo = BusinessDetailInfo.create(this)
                            // 3: BR id of the layout's businessInfo variable
                            binding?.setVariable(3, businessInfo)
                            binding?.actionBtn?.visibility = android.view.View.GONE
                            refreshBtnStatus()
                        } ?: loadFail(LoadFailView.Builder(this@ShopInfoActivity)
                                .errorMsg(R.string.pre_no_add_maintenance_shop)
                                .errorBtnMsg(R.string.pre_quick_add)
                                .onCLick { skipActivity(NearByShopActivity::class.java) }
                                .build())
                    } else {
                        loadFail(LoadFailView.Builder(this)
                                .errorMsg(R.string.pre_maintenance_shop_info_load_fail)
                                .errorBtnMsg(R.string.again_try_click)
                                .onCLick { loadData() }
                                .build())
                    }

                }
                // A successful unbind shows a toast and closes the screen. A failure leaves the
                // screen open with an error toast.
                BusinessLogic.UNBIND_SHOP -> {
                    dismissProgressDialog()

                    var data: ServerBean<String> = args[0] as ServerBean<String>
                    if (data.isSuc) {
                        unbindDialog?.run{(unbindDialog as TipDialog1).dismiss() }
                        showToast(R.string.car_unbind_bus_suc)
                        finish()
                    } else {
                        showToast(R.string.car_unbind_bus_fail)
                    }
                }
                // Success hides the bind button. Neither businessInfo nor the car's pub_id is
                // changed here, so refreshBtnStatus is not needed.
                BusinessLogic.BIND_SHOP -> {
                    dismissProgressDialog()
                    var result: ServerBean<String> = args[0] as ServerBean<String>
                    if (result.isSuc) {
                        binding?.actionBtn?.visibility = View.GONE
                        showToast(R.string.pre_bind_suc)
                    }else{
                        showToast(R.string.pre_bind_fail)
                    }
                }
                // The bind button is shown only when the fetched shop's pub_id differs from the
                // current car's pub_id. For example, if the car has shop A, viewing A hides the
                // button and viewing B shows it. Kotlin's nullable equals treats two nulls as
                // equal, so that case also hides it.
                BusinessLogic.GET_SHOPINFO_BYID -> {
                    dismissLoadView()
                    var shop: ServerBean<BusinessDetailInfo> = args[0] as ServerBean<BusinessDetailInfo>
                    if (shop.isSuc) {
                        businessInfo = shop.data
                        var svc_shop_id = VehicleLogic.getInstance().currentCarCord.pub_id
                        if(businessInfo?.pub_id.equals(svc_shop_id)){
                            binding?.actionBtn?.visibility = View.GONE
                        }else{
                            binding?.actionBtn?.visibility = View.VISIBLE
                        }
                        binding?.setVariable(3, shop.data)
                        refreshBtnStatus()
                    } else {
                        loadFail(LoadFailView.Builder(this)
                                .errorMsg(R.string.pre_maintenance_shop_info_load_fail)
                                .errorBtnMsg(R.string.again_try_click)
                                .onCLick { loadData() }
                                .build())
                    }
                }
            }
        }
    }


    /**
     * Controls whose data is missing are set to 30% opacity and disabled. This runs after each
     * successful shop load, after businessInfo has been set.
     */
    private fun refreshBtnStatus() {
        binding?.apply {
            if (businessInfo == null || StringUtils.isEmpty(businessInfo?.contact_phone)) {
                callPhoneText.alpha = .3f
                callPhoneText.isEnabled = false
            } else {
                callPhoneText.alpha = 1f
                callPhoneText.isEnabled = true
            }
            // Both coordinates must be present, because the navigation handler parses each one
            // into a Double.
            if (businessInfo == null || StringUtils.isEmpty(businessInfo?.latitude) || StringUtils.isEmpty(businessInfo?.longitude)) {
                naviText.alpha = .3f
                naviText.isEnabled = false
            } else {
                naviText.alpha = 1f
                naviText.isEnabled = true
            }
        }
    }

    /**
     * Pending requests are cancelled. After businessLogic is cleared, its safe-call uses, such as
     * in the bind dialog, do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        businessLogic?.cancelRequest()
        businessLogic = null
    }

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            val intent = Intent(context, ShopInfoActivity::class.java)
            context?.startActivity(intent)
        }
        /**
         * Passes shop_id to select the fetch-by-id path. A null or empty id behaves like the
         * overload above.
         */
        fun start(context: Context?,shop_id:String?) {
            val intent = Intent(context, ShopInfoActivity::class.java)
            intent.putExtra("shop_id",shop_id)
            context?.startActivity(intent)
        }
    }
}
