/*
 * Shows the store help page in a WebView of its own. onCreateView enables JavaScript and DOM
 * storage, registers the cicpwebview bridge, sets a cookie for the URL and then loads it. Pause
 * and resume are passed on to the WebView. onDestroyView clears cache, form data, history and all
 * cookies, then destroys the view. The page calls takeNativeAction with JSON text, and the name
 * "login" opens the login screen.
 */
package com.velneria.activity.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.databinding.FragmentWebviewBinding
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.PropertyListener
import com.renvenix.golo3.general.uri.UriConstants
import com.orhanobut.logger.Logger
import org.json.JSONObject

class FAQXFragment : BaseFragment(), PropertyListener {

    private var mBinding: FragmentWebviewBinding? = null

    /**
     * Assigned in onCreateView. Pause, resume and killWebView check isInitialized because they can
     * run when it was never set.
     */
    lateinit var webView : WebView

    private val RELEASE_URL: String = "https://store.prod-service.example/addons/litestore#/%s?"

    private val DEBUG_URL: String = "https://store.stage-service.example/addons/litestore#/%s?"

    /**
     * Builds the same address as FAQFragment.getUrl, and prod or stage is chosen the same way.
     */
    fun getUrl(): String {
        val applicationConfig = ApplicationConfig.appInfo
        return String.format(
            (if (applicationConfig != null && applicationConfig.isOfficial) RELEASE_URL else DEBUG_URL) + "unionid=%s&token=%s&hideTab=1&appid=%s&bg_color=008D7B&brand=%s",
            "helpCarRepair",
            UserInfoManager.getInstance().getUserInfo()?.user_id ?: "",
            UserInfoManager.getInstance().getToken() ?: "",
            "YOUR_APP_ID",
            if ((VehicleLogic.getInstance().getCurrentCarCord() != null)) VehicleLogic.getInstance()
                .getCurrentCarCord()
                .car_series_name ?: "" else ""
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        Logger.d("xFAQXFragment:onCreateView")
        val rootView = inflater.inflate(R.layout.fragment_webview, container, false)
        webView = rootView.findViewById<WebView>(R.id.webviewx)!!
        val cicpWebViewSettings: WebSettings = webView.getSettings()
        cicpWebViewSettings.setJavaScriptEnabled(true)
        cicpWebViewSettings.setDomStorageEnabled(true)
        // Page scripts reach takeNativeAction through the global name cicpwebview.
        webView.addJavascriptInterface(JavaScriptInterface(), "cicpwebview")
        val mUrl = getUrl()
        // The query carries the login token, so only the part before it is logged
        Logger.d("xFAQXFragment:mUrl:" + mUrl.substringBefore('?'))
        // Runs before loadUrl so that the first request already carries the cookie.
        setWebViewCookie(mUrl)
        webView?.loadUrl(mUrl)
        return rootView
    }

    override fun onPause() {
        super.onPause()
        Logger.d("xFAQXFragment:onPause")
        if (::webView.isInitialized) {
            webView?.onPause()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.d("xFAQXFragment:onDestroyView")
        clearWebViewData(webView)
        killWebView()
    }

    override fun onDestroy() {
        super.onDestroy()

        Logger.d("xFAQXFragment:onDestroy")
    }

    override fun onResume() {
        super.onResume()
        Logger.d("xFAQXFragment:onResume")
        if (::webView.isInitialized) {
            webView?.onResume()
        }
    }

    /**
     * 设置cookie
     * @param loadurl
     */
    private fun setWebViewCookie(loadurl: String) {
        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.getInstance().setCookie(loadurl, "currentEnvironment=android");
        // flush writes the cookie to storage right away.
        CookieManager.getInstance().flush()
    }

    private fun clearWebViewData(webView: WebView) {
        webView.clearCache(true)
        webView.clearFormData()
        webView.clearHistory()
        // Cookies
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }

    /**
     * Loading is stopped and the cache cleared before destroy, because the WebView can't be used
     * once it is destroyed.
     */
    private fun killWebView() {
        if (::webView.isInitialized) {
            (webView)?.stopLoading();
            (webView)?.clearCache(true);
            (webView)?.clearHistory();
            (webView)?.destroy()

        }
    }


    /**
     * Inner, so it can reach the fragment's requireContext. WebView calls bridge methods on a
     * thread of its own, not the main thread.
     */
    inner class JavaScriptInterface {
        @JavascriptInterface
        fun takeNativeAction(jsonStr: String) {
            Logger.d("xFAQXFragment:JavascriptInterface:" + jsonStr)
            // The text must be valid JSON with a name key; JSONObject and get throw otherwise.
            val json = JSONObject(jsonStr)
            val name = json.get("name")
            // Any is compared to String by equals. Only "login" leads to an action, and any other
            // name is ignored.
            if (name == "login") {
                IntentUtils.startIntent(requireContext(), UriConstants.appLogin)
            }
        }

    }


}
