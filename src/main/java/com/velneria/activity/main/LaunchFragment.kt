/*
 * Base for tabs that show web store pages inside the shared web fragment. Subclasses supply only
 * path, which picks the page in the URL and is also matched against the page's showTab messages.
 * getUrl builds the address from the release or test base, the logged-in user and the token.
 * jsCall shows or hides the app's bottom menu according to what the page reports.
 */
package com.velneria.activity.main

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.utils.JsonTools
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.WindowUtils
import com.google.gson.JsonElement
import com.google.gson.JsonObject

abstract class LaunchFragment : BaseCicpWebFragment() {
    override fun isLocation(): Boolean {
        return false
    }

    private val RELEASE_URL = "https://shop.example/addons/litestore#/%s?"
    private val DEBUG_URL = "https://shop-test.example/addons/litestore#/%s?"
    abstract val path:String

    override fun getUrl(): String {
        // The release base is used only when isOfficial is exactly true. A missing appInfo or a
        // false value falls back to the test base.
        val url = if (ApplicationConfig.appInfo?.isOfficial == true) {
            RELEASE_URL
        } else {
            DEBUG_URL
        }
        // With no logged-in user, the id and the token become empty strings, so the URL still
        // formats, just with empty values.
        val userId = UserInfoManager.getInstance().userInfo?.user_id ?: ""
        val token = UserInfoManager.getInstance().token ?: ""
        // path fills the route after the hash, and the user id, the token and the app id fill the
        // query. For example, path messageIndex yields a route of messageIndex followed by the
        // query.
        return String.format(url + "unionid=%s&token=%s&hideTab=1&appid=%s&bg_color=008D7B", path, userId, token, "YOUR_APP_ID")
    }

    override fun jsCall(method: String, data: Any?) {
        super.jsCall(method, data)
        // data must be a JsonObject, because any other payload makes this cast throw.
        val jo = data as JsonObject
        val element = jo["name"]
        val function = element?.asString
        if ("showTab" == function) {
            val json: JsonElement? = jo["params"]
            val params = json?.asString
            if (params != null) {
                val type = JsonTools.parseObject(params)["type"].asString
                val menuLayout = requireActivity().findViewById<LinearLayout>(R.id.bottom_menu_layout)
                // If the page's reported type equals this tab's path, the bottom menu reappears
                // and the main activity refreshes its handlers. Otherwise the menu is hidden and
                // the status bar turns green_hp.
                if (type == path) {
                    menuLayout?.visibility = View.VISIBLE
                    (requireActivity() as GoloMainActivity).refreshHandler()
                } else {
                    menuLayout?.visibility = View.GONE
                    StatusUtils.setStatusBarColor(
                        requireActivity() as Activity,
                        WindowUtils.getColor(R.color.green_hp)
                    )
                }
            }
        }
    }

    override fun setStatusBarColor() {
        // isIndexUrl is nullable. Only an explicit false uses the green colour, while true or null
        // defer to the base colour.
        if (isIndexUrl == false) {
            StatusUtils.setStatusBarColor(
                requireActivity() as Activity,
                WindowUtils.getColor(R.color.green_hp)
            )
        } else {
            super.setStatusBarColor()
        }
    }

}
