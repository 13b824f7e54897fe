/*
 * Shows an inquiry page for the current vehicle. The page URL comes from the server, not from the
 * entity. initViewPre resolves the vehicle and subscribes to VehicleLogic's GET_INQUIRY_URL event.
 * loadUrl first requires a bound device and then a driving license. It then asks VehicleLogic for
 * the URL, and onMessageReceive either loads the returned address or offers a license upload. When
 * the upload activity returns, the vehicle is re-read by mine_car_id and loadUrl runs again.
 * onDestroy unsubscribes.
 */
package com.velneria.activity.car

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.renvenix.golo3.R
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.general.control.UrlWebViewActivity
import com.renvenix.golo3.general.control.WebViewEntity
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.view.dialog.TipDialog1
import com.google.gson.JsonObject
import com.velneria.utils.VehicleUtils

class InquiryLookWebViewActivity : UrlWebViewActivity() {

    /**
     * 统一的获取当前页面 Vehicle 对象
     */
    private var vehicle: Vehicle? = null

    /**
     * 车辆相关逻辑, 监听查询地址的返回
     */
    private lateinit var vehicleLogic: VehicleLogic

    override fun initViewPre() {
        super.initViewPre()
        vehicle = VehicleUtils.checkTransCarCord(this)

        vehicleLogic = VehicleLogic.getInstance()
        // 80: 获取查询地址的事件
        vehicleLogic.addListener1(this, VehicleLogic.GET_INQUIRY_URL)
    }

    override fun initCheck(): Boolean {
        // The empty URL is a placeholder, because the real address arrives later through
        // onMessageReceive.
        entity = WebViewEntity.create("").apply { withTitleBar = false }
        return true
    }

    override fun loadUrl() {
        VehicleUtils.hasCarAndSerial(this, getString(R.string.pre_bind_device_look_inquiry_data), vehicle) {
            // A driving_license_id that is empty or exactly "0" counts as no license and leads to
            // the upload prompt.
            if ((!StringUtils.isEmpty(vehicle?.driving_license_id)) && vehicle?.driving_license_id != "0") {
                loadInquiryUrl()
            } else {
                val tips = getString(R.string.pre_upload_license_use_inquiry)
                skipUpLoadLicense(tips)
            }
        }
    }

    /**
     * Registered as a property initializer so it exists before the activity starts. The result is
     * ignored, and the vehicle is fetched again so a newly uploaded license is seen.
     */
    var mLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            vehicle = vehicleLogic.getCarCord4MineCarId(vehicle?.mine_car_id)
            loadUrl()
        }

    private fun loadInquiryUrl() {
        showProgressDialog(com.chad.library.R.string.loading, null)

        // The answer comes back asynchronously as a GET_INQUIRY_URL event. The progress dialog
        // shown above is closed in onMessageReceive.
        vehicleLogic.getInquiryUrl(vehicle?.serial_no)
    }

    private fun skipUpLoadLicense(content: String) {
        val tipDialog = TipDialog1.Builder(this)
            .content(content)
            .buttonText(R.string.pre_cancel, R.string.pre_upload_driving_license)
            .buttonClick { dialog, which, _ ->
                dialog.dismiss()
                // Button index 1 is the upload button. Cancel closes the whole page, because it
                // has nothing to show without a license.
                if (which == 1) {
                    val intent = Intent(this, UploadDrivingLicenseActivity::class.java)
                    mLauncher.launch(intent)
                } else {
                    finish()
                }
            }
            .build()

        tipDialog.show()
    }

    override fun onMessageReceive(sender: Any, eventID: Int, vararg params: Any?) {
        if (sender !is VehicleLogic)
            return

        when (eventID) {
            VehicleLogic.GET_INQUIRY_URL -> {
                dismissProgressDialog()

                // A success with data that holds a non-empty "illegal_inquiry_url" loads that
                // page. A success with null data shows a failure toast. A success whose data lacks
                // the URL, or has it empty, falls through to the license prompt. A failure shows
                // the server's message.
                val result: ServerBean<JsonObject> = params[0] as ServerBean<JsonObject>
                if (result.isSuc) {
                    val data = result.data
                    if (data != null) {
                        val illegalInquiryUrl = data["illegal_inquiry_url"]
                        if (illegalInquiryUrl != null && !StringUtils.isEmpty(illegalInquiryUrl.asString)) {
                            loadUrl(illegalInquiryUrl.asString)
                            return
                        }
                    } else {
                        showToast(R.string.pre_get_inquiry_url_fail)
                        return
                    }

                    val tips = getString(R.string.pre_upload_license_use_inquiry)
                    skipUpLoadLicense(tips)
                } else {
                    showToast(result.showMsg())
                }
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Without this, the VehicleLogic singleton would keep delivering events to the finished
        // activity.
        vehicleLogic.removeListener(this)
    }
}
