/*
 * Opens a diagnosis consultation web page for the current car. Both entry points follow the same
 * steps and differ only in the part after #: #/car-index or #/question. The isOfficial flag picks
 * the production or stage host. Car fields are filled in when there is a current car and left
 * empty when there is none. The finished URL is opened in UrlWebViewActivity.
 */
package com.velneria.activity.main

import android.content.Context
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.general.control.UrlWebViewActivity
import com.renvenix.golo3.general.control.WebViewEntity
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.interfaces.GoloInterface
import com.renvenix.golo3.general.tools.StringUtils

class ConsultationHelper {

    companion object {

        /**
         * Eight %s placeholders, in this order: app id, version, user id, serial, token, platform,
         * brand and VIN. Every template here uses the same order.
         */
        @JvmStatic
        val CONSULATION_TEST_URL = "https://partner.stage-service.example/indexapp/diagnosis/index?app_id=%s&ver=%s&user_id=%s&sn=%s&golo_token=%s&platform=%s&brand=%s&vin=%s#/car-index"
        @JvmStatic
        val CONSULATION_OFFICIAL_URL = "https://partner.prod-service.example/indexapp/diagnosis/index?app_id=%s&ver=%s&user_id=%s&sn=%s&golo_token=%s&platform=%s&brand=%s&vin=%s#/car-index"
        @JvmStatic
        val CONSULATION_RECORD_TEST_URL = "https://partner.stage-service.example/indexapp/diagnosis/index?app_id=%s&ver=%s&user_id=%s&sn=%s&golo_token=%s&platform=%s&brand=%s&vin=%s#/question"
        @JvmStatic
        val CONSULATION_REOCRD_OFFICIAL_URL = "https://partner.prod-service.example/indexapp/diagnosis/index?app_id=%s&ver=%s&user_id=%s&sn=%s&golo_token=%s&platform=%s&brand=%s&vin=%s#/question"


        @JvmStatic
        fun startConsulation(context: Context) {


            // ApplicationConfig.appInfo must be set before this is called, or the !! throws.
            val consultationUrl =
                if (ApplicationConfig.appInfo!!.isOfficial) CONSULATION_OFFICIAL_URL else CONSULATION_TEST_URL
            // Holds the brand field. For a commercial vehicle this is the engine name passed
            // through cnToUnicode; otherwise it is the car series name.
            val at = StringBuilder()
            val vin = StringBuilder()
            val vehicle =
                VehicleLogic.getInstance().currentCarCord
            // Stays empty when there is no current car, as do at and vin, so those query values go
            // out blank.
            var sn = ""
            if (vehicle != null) {
                //商用车直接传发动机型号
                if (vehicle.isCommercial()) {
                    at.append(
                        StringUtils.cnToUnicode(
                            VehicleLogic.getInstance().getCarEngine4Type(
                                vehicle.commercial_engine_type
                            ).engine_name
                        )
                    )
                } else {
                    at.append(vehicle.car_series_name!!)
                }
                vin.append(vehicle.car_brand_vin!!)
                sn = vehicle.serial_no!!
            }
            // Values are put into the placeholders in order. For example, "car" lands in platform
            // and the brand text from at goes into brand.
            val url = String.format(
                consultationUrl,
                "YOUR_APP_ID",
                ApplicationConfig.appInfo!!.app_version,
                GoloInterface.login_id,
                sn,
                GoloInterface.login_token,
                "car",
                at.toString(),
                vin.toString()
            )

            UrlWebViewActivity.start(context, WebViewEntity.create(url))
        }

        @JvmStatic
        fun startConsulationRecord(context: Context) {


            val consultationUrl =
                if (ApplicationConfig.appInfo!!.isOfficial) CONSULATION_REOCRD_OFFICIAL_URL else CONSULATION_RECORD_TEST_URL
            var at = StringBuilder()
            var vin = StringBuilder()
            val vehicle =
                VehicleLogic.getInstance().currentCarCord
            var sn = ""
            if (vehicle != null) {
                //商用车直接传发动机型号
                if (vehicle.isCommercial()) {
                    at.append(
                        StringUtils.cnToUnicode(
                            VehicleLogic.getInstance().getCarEngine4Type(
                                vehicle.commercial_engine_type
                            ).engine_name
                        )
                    )
                } else {
                    at.append(vehicle.car_series_name!!)
                }

                vin.append(vehicle.car_brand_vin!!)
                sn = vehicle.serial_no!!
            }
            // Passing the builders themselves works because %s formats them through toString. The
            // URL comes out the same as in startConsulation.
            val url = String.format(
                consultationUrl,
                "YOUR_APP_ID",
                ApplicationConfig.appInfo!!.app_version,
                GoloInterface.login_id,
                sn,
                GoloInterface.login_token,
                "car",
                at,
                vin
            )
            UrlWebViewActivity.start(context, WebViewEntity.create(url))
        }
    }

}
