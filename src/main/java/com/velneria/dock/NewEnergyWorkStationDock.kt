/*
 * Opens a fixed station shop-list web page through UrlWebViewActivity.start, passing
 * BuyWebViewActivity as the activity class and an entry built with an empty first argument and
 * isLocation set to true.
 */
package com.velneria.dock

import android.content.Context
import com.renvenix.golo3.general.control.UrlWebViewActivity
import com.renvenix.golo3.general.control.WebViewEntity
import com.velneria.activity.car.BuyWebViewActivity

/**
 * 新能源工作站页码跳转
 */
class NewEnergyWorkStationDock(context: Context?): BaseDock(context) {

    override fun dock() {
        val bean = WebViewEntity.create("", "https://diag4.service.example/v1/#/station/shop-list").apply {
            isLocation = true
        }
        UrlWebViewActivity.start(context, bean, BuyWebViewActivity::class.java)
    }
}
