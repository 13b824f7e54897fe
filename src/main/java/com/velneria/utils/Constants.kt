/*
 * Holds base addresses for the garage and mechanic detail web pages. The release or test address
 * is picked once, when the companion object first loads, depending on whether the app info is
 * flagged as official.
 */
package com.velneria.utils

import com.renvenix.golo3.general.six.config.ApplicationConfig

class Constants {

    companion object {
        const val DEBUG_URL_MECHANIC_DETAIL: String = "https://test-h5.example/h5/#/repair-tech-detail?"
        const val DEBUG_URL_GARAGE_DETAIL: String = "https://test-h5.example/h5/#/repair-shop-detail?"
        const val RELEASE_URL_GARAGE_DETAIL: String = "https://h5.example/h5/#/repair-shop-detail?"
        const val RELEASE_URL_MECHANIC_DETAIL: String = "https://h5.example/h5/#/repair-tech-detail?"

        /**
         * A null appInfo counts as not official, so the test address is used.
         */
        val GARAGE_DETAIL = if (ApplicationConfig.appInfo?.isOfficial == true)
            RELEASE_URL_GARAGE_DETAIL
        else DEBUG_URL_GARAGE_DETAIL
        val MECHANIC_DETAIL = if (ApplicationConfig.appInfo?.isOfficial == true)
            RELEASE_URL_MECHANIC_DETAIL
        else DEBUG_URL_MECHANIC_DETAIL
        const val FRAGMENT = "repair-shop-detail"
    }
}
