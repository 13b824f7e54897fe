/*
 * Asks ConfigLogic for the base URL tied to an action string. On the handler held in
 * ApplicationConfig, it then appends the app version, app id, login id, token and any extra query
 * text. The finished URL goes to the caller's UrlCallBack. Once the posted block runs, it makes
 * exactly one handUrl call: the built URL, or null when the request failed or returned no data.
 */
package com.renvenix.golo3.utils

import android.content.Context

import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.config.ConfigLogic
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface
import com.renvenix.golo3.general.six.interfaces.GoloInterface
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.Utils

object ConfigUrlHandler {
    fun handlerAction(context: Context, action: String, params: String?, callBack: UrlCallBack?) {
        ConfigLogic().requestConfigUrls(action, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>> {
            override fun onResponse(result: ServerBean<String>) {
                // When ApplicationConfig.handler is null nothing is posted, so the callback is
                // never called.
                ApplicationConfig.handler?.post {
                    if (result.isSuc()) {
                        result.data?.let { url ->
                            var url = "$url&ver=${ApplicationConfig.appInfo?.app_version}&app_id=13721" +
                                    "&user_id=${GoloInterface.login_id}&token=${GoloInterface.login_token}"
                            // params is appended after its own ampersand, so "a=1" yields
                            // "...&token=T&a=1".
                            if (!params.isNullOrEmpty()) {
                                url += "&$params"
                            }
                            callBack?.handUrl(url)
                            // Leaving the post block here stops the null fallback below from
                            // firing a second callback.
                            return@post
                        }
                        callBack?.handUrl(null)
                    } else {
                        Utils.showToast(context, result.showMsg())
                        callBack?.handUrl(null)
                    }
                }
            }
        })
    }

    interface UrlCallBack {
        fun handUrl(url: String?)
    }
}
