/*
 * Loads and toggles one vehicle's SMS alarm settings through CarNotifySettingLogic and reacts to
 * its GET and SET events. getSmsData fetches the list, which the GET reply stores in
 * simsNotifyEnmities. setSmsData remembers the item in curUpdateEntity and sends the complete set
 * of items that should be enabled. After a successful SET, updateAlarms flips that item's show
 * flag locally. setSmsData and updateAlarms both require a successful load first, because the
 * stored list is dereferenced with !!.
 */
package com.velneria.presenter.vehicle

import android.content.Context
import androidx.collection.ArrayMap
import com.chad.library.R
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle
import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.PropertyListener
import com.renvenix.golo3.general.view.load.LoadFailView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.velneria.activity.SmsNotifyBase
import com.velneria.activity.car.CarNotifySettingLogic
import com.velneria.activity.car.SmsNotifyEntitiy

class SmsNotifyPresenter(
        private val smsView: SmsNotifyContract.View,
        // 具体车辆
        private val vehicle: Vehicle
) : SmsNotifyContract.Presenter, PropertyListener {
    private val carNotifySettingLogic: CarNotifySettingLogic
    // 所有的消息通知
    private var simsNotifyEnmities: List<SmsNotifyEntitiy>? = null
    // 需要更新的显示的消息通知
    private var curUpdateEntity: SmsNotifyEntitiy? = null

    init {
        carNotifySettingLogic = CarNotifySettingLogic(smsView as Context)
        // A single registration covers both the GET_SMS_ALARM and SET_SMS_ALARM events.
        carNotifySettingLogic.addListener1(this, CarNotifySettingLogic.GET_SMS_ALARM, CarNotifySettingLogic.SET_SMS_ALARM)
    }

    override fun getSmsData() {
        // Without user info the method returns silently, so no request is made and no loading view
        // is shown.
        val userInfo = UserInfoManager.getInstance().userInfoAndCheck ?: return
        val querys = ArrayMap<String, String>()
        // These !! assertions throw if the vehicle or user lacks an id.
        querys["mine_car_id"] = vehicle.mine_car_id!!
        querys["serial_no"] = vehicle.serial_no!!
        querys["user_id"] = userInfo.user_id!!

        carNotifySettingLogic.getSmsAlarm(querys)
        smsView.showLoadView(R.string.loading)
    }

    override fun setSmsData(smsNotifyEntitiy: SmsNotifyEntitiy) {
        val userInfo = UserInfoManager.getInstance().userInfoAndCheck ?: return

        this.curUpdateEntity = smsNotifyEntitiy

        val querys = ArrayMap<String, String>()
        querys["mine_car_id"] = vehicle.mine_car_id!!
        querys["serial_no"] = vehicle.serial_no!!
        querys["user_id"] = userInfo.user_id!!
        // sms_data 格式：{"normal":[id, ...]}
        val modifyJson = JsonObject()
        val ids = JsonArray()
        modifyJson.add("normal", ids)
        // 开启当前
        if ("0" == smsNotifyEntitiy.show) {
            ids.add(smsNotifyEntitiy.item_id)
        }
        // 其余已开启的通知保留
        for (notifyEntitiy in simsNotifyEnmities!!) {
            if (notifyEntitiy.item_id != smsNotifyEntitiy.item_id && "1" == notifyEntitiy.show) {
                ids.add(notifyEntitiy.item_id)
            }
        }

        querys["sms_data"] = modifyJson.toString()

        carNotifySettingLogic.setSmsAlarm(querys)
        smsView.showProgressDialog(R.string.loading) { carNotifySettingLogic.cancelRequest() }
    }


    override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any) {
        if (sender is CarNotifySettingLogic) {
            when (eventID) {
                CarNotifySettingLogic.GET_SMS_ALARM -> {
                    val smsArgs = args[0] as ServerBean<SmsNotifyBase>
                    if (smsArgs.isSuc) {
                        val smsNotifyBase = smsArgs.data
                        // Successful data of null returns without updating the view.
                        if (smsNotifyBase == null) return
                        simsNotifyEnmities = smsNotifyBase.normal
                        smsView.refreshAdvert(smsNotifyBase.normal)
                    } else {
                        // For this code an empty list is shown before the failure view.
                        if (smsArgs.code == -9996) {
                            smsView.refreshAdvert(ArrayList())
                        }
                        smsView.loadFail(LoadFailView.Builder(smsView as Context)
                                .errorMsg(smsArgs.showMsg())
                                .errorBtnMsg(com.renvenix.golo3.R.string.again_try_click)
                                .onCLick { getSmsData() }
                                .build())
                    }
                }
                CarNotifySettingLogic.SET_SMS_ALARM -> {
                    val smsArgs = args[0] as ServerBean<String>
                    smsView.dismissProgressDialog()

                    if (smsArgs.isSuc) {
                        updateAlarms()
                    } else {
                        smsView.showToast(smsArgs.showMsg())
                    }

                    // The view is refreshed in both cases, so after a failure it shows the stored,
                    // unflipped flags again.
                    smsView.refreshAdvert(simsNotifyEnmities)
                }
            }
        }
    }

    private fun updateAlarms() {
        for (entitiy in simsNotifyEnmities!!) {
            if (curUpdateEntity!!.item_id == entitiy.item_id) {
                // The flag is flipped only after the server accepts the change, so the stored list
                // matches what was sent.
                entitiy.show = if (entitiy.show == "1") "0" else "1"
                break
            }
        }
    }

    override fun onDestroy() {
        carNotifySettingLogic.cancelRequest()
    }

}
