/*
 * Defines the contract between the hotspot settings screen and its presenter: the view shows
 * hotspot data and can reset its switch status, while the presenter fetches, toggles, renames and
 * resets the hotspot.
 */
package com.velneria.presenter.wifi

import com.renvenix.golo3.business.logic.vehicle.WifiHot
import com.velneria.presenter.BasePresenter
import com.velneria.presenter.BasePresenterView

interface WifiSettingContract {
    interface View: BasePresenterView<Presenter>{
        fun resetWifiStatus()
        fun refreshWifi(wifiHot: WifiHot)
    }

    interface Presenter: BasePresenter{
        fun resetWifi()
        fun setWifiHotState(isOpen: Boolean)
        fun setWifiHot(name: String?, psw: String?)
        fun getWifiHot(): Unit?
    }
}
