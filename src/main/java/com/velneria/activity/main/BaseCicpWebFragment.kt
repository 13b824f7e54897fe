/*
 * Hosts a web page in this fragment's WebView and sends it cookies before each load: an
 * environment flag, an optional region JSON and any queued extra cookies. On first visibility it
 * either starts location tracking, whose listener then loads the root URL, or loads that URL at
 * once. Later visibility reloads the current page when login state has changed, and otherwise only
 * re-sends cookies. onFinish records whether the finished page is the root URL, which also marks
 * that a first load has happened. The "android" script interface opens a rental page carrying a
 * token.
 */
package com.velneria.activity.main

import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.business.logic.map.utils.GpsInfo
import com.renvenix.golo3.business.logic.map.utils.TrackClient
import com.renvenix.golo3.general.control.BaseWebViewFragment
import com.renvenix.golo3.general.control.UrlWebViewActivity
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.utils.L
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.utils.GoloIntentManager
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.velneria.activity.WebViewJavaScript
import com.velneria.utils.getRentToken
import org.json.JSONObject

/**
 * Subclasses supply the root URL and whether region cookies and location tracking are used.
 */
abstract class BaseCicpWebFragment : BaseWebViewFragment() {
    private val RELEASE_URLX = "https://h5.rental.example/api/h5RentCar/dist/index.html#/tools/czappOpen?partner=YOUR_PARTNER_ID"
    private val DEBUG_URLX = "https://h5.rental.example/test/api/h5RentCar/dist/index.html#/tools/czappOpen?partner=YOUR_PARTNER_ID"
    /**
     * Stays null until the first onFinish; refreshUI reads null as "first entry".
     */
    protected var isIndexUrl: Boolean? = null
    /**
     * Subclasses can queue cookies here; syncAddress sends them once, then clears the list. It is
     * created in onAttach, so it cannot be used before then.
     */
    protected lateinit var addCookies: MutableList<String>
    /**
     * Login state seen at the last load, compared in refreshUI to detect an account switch.
     */
    private var isLogin = false
    private var isRequestLocationPermission = false
    lateinit var mContext: Context

    abstract fun isLocation(): Boolean
    abstract fun getUrl(): String?

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        addCookies = ArrayList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val client = TrackClient
        // The listener is built once and reused; every location update stores the fix and reloads
        // the root URL.
        if (locationListener == null) locationListener = object : TrackClient.LocationChangedListener {
            override fun onLocationChanged(info: GpsInfo?) {
                locationResult = info
                loadInitUrl()
            }
        }
        // Removed again in onDestroy so updates stop reaching this fragment.
        client.addLocationListener(locationListener!!)
        locationLogic = client
    }

    override fun getAppBarColor(): Int {
        return WindowUtils.getColor(R.color.color_white)
    }

    override fun initOther() {
        // 设置 webView
        val webViewJavaScript = WebViewJavaScript(requireContext(), baseWebView.webView as WebView)
        webViewJavaScript.mSendMsgCall = object : WebViewJavaScript.JsBackCall {
            override fun onCallBack(method: String, any: Any?) {
                jsCall(method, any)
            }
        }
        // Page scripts reach these objects by the names "cicpwebview" and "android".
        baseWebView.addJavascriptInterface(webViewJavaScript, "cicpwebview")
        baseWebView.addJavascriptInterface(JavaScriptInterface(), "android")
    }

    open fun jsCall(method: String, any: Any?) {

    }

    /**
     * 去除参数
     */
    private fun getNoParamsUrl(url: String?): String? {
        var urll = url
        if (!StringUtils.isEmpty(urll)) {
            if (urll?.contains("?") == true) {
                // Cuts at the first '?', e.g. "a/b?x=1" becomes "a/b"; null, empty or query-less
                // input is returned unchanged.
                urll = urll.subSequence(0, urll.indexOf("?")).toString()
            }
        }
        return urll
    }

    override fun onFinish(url: String?) {
        var noParamsUrl = getNoParamsUrl(url)
        val noParamsUrl1 = getNoParamsUrl(getUrl())
        L.i(TAG, "onFinish", "noParamsUrl=$noParamsUrl noParamsUrl1=$noParamsUrl1")
        // Compares pages without their queries; a null url matches only when getUrl() is null too.
        isIndexUrl = noParamsUrl == noParamsUrl1

    }

    /**
     * 加载初始根url
     */
    protected fun loadInitUrl() {
        val url = getUrl()
        if (url != null) {
            val isLogin = UserInfoManager.getInstance().checkIsLogin()
            // Cookies are set before loading so the first request already carries them.
            syncAddress(url)
            if (!isLogin) {
                // The marker is joined with '&', e.g. "...?partner=p" becomes
                // "...?partner=p&neededToken=1".
                baseWebView.loadUrl("$url&neededToken=1")
            } else {
                baseWebView.loadUrl(url)
            }
        }
    }

    /**
     * 加载当前页面地址
     */
    private fun loadCurrentUrl() {
        // Does nothing when the WebView has no current page.
        val url: String = baseWebView.currentUrl ?: return
        val isLogin = UserInfoManager.getInstance().checkIsLogin()
        syncAddress(url)
        if (!isLogin) {
            baseWebView.loadUrl("$url&neededToken=1")
        } else {
            baseWebView.loadUrl(url)
        }
    }

    override fun reLoad() {
        syncAddress(getUrl())
        super.reLoad()

    }

    override fun refreshUI(isVisible: Boolean) {
        super.refreshUI(isVisible)
        if (isVisible) {
            //首次进来不需要重新加载
            if (isIndexUrl != null) {
                val isNewLogin = UserInfoManager.getInstance().checkIsLogin()
                //判断是否切换了账号
                if (isLogin != isNewLogin) {
                    //重新加载
                    loadCurrentUrl()
                    isLogin = isNewLogin
                } else {
                    //查看是否切换城市
                    loadedInit()
                }
            } else { //首次加载
                isLogin = UserInfoManager.getInstance().checkIsLogin()
                loadInit()
            }
        }
    }

    protected open fun loadedInit() {
        // Re-sends the region cookie so a changed city reaches the page without reloading.
        syncAddress(getUrl()!!)
    }

    protected open fun loadInit() {
        // With location on, loading waits for the listener's first update instead of happening
        // here.
        if (isLocation()) {
            location()
        } else {
            loadInitUrl()
        }
    }

    /**
     * 设置地址
     */
    private fun syncAddress(url: String?) {
        val cooklesList = ArrayList<String>()
        cooklesList.add("currentEnvironment=android")
        if (isLocation()) {
            val jsonObject = JsonObject()
            val result = locationResult
            if (result != null) {
                jsonObject.addProperty("adcode", result.cityCode)
                jsonObject.addProperty("name", result.city)
            } else {
                // With no fix yet, a fixed default adcode and name are sent.
                jsonObject.addProperty("adcode", "518000")
                jsonObject.addProperty("name", "深圳市")
            }
            // The cookie value is the JSON object's string form, e.g.
            // region={"adcode":...,"name":...}.
            cooklesList.add("region=$jsonObject")
        }
        if (addCookies.isNotEmpty()) {
            cooklesList.addAll(addCookies)
            addCookies.clear()
        }
        // Each call sends "currentEnvironment=android", plus the region cookie only when
        // isLocation() is true.
        baseWebView.synchronousWebCookies(url, cooklesList)
    }

    private var locationResult: GpsInfo? = null

    private lateinit var locationLogic: TrackClient
    private var locationListener: TrackClient.LocationChangedListener? = null
    /**
     * 是否开启
     */
    private fun isOpenLocation(context: Context): Boolean {
        var locationMode = 0
        try {
            locationMode = Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE)
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
            return false
        }

        return locationMode != Settings.Secure.LOCATION_MODE_OFF
    }

    private fun location() {
        // Fixes arrive through the listener set up in onViewCreated.
        locationLogic.StartTrack(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tracking is stopped and the listener removed, so no update can load a URL after destroy.
        locationLogic.stopTrack()
        locationListener?.let { TrackClient.removeLocationListener(it) }
    }

    inner class JavaScriptInterface {
        @JavascriptInterface
        fun lxzcWebMessage(jsonObject: String) {
            // Picks the release or test page from the app's isOfficial flag.
            val url = if (ApplicationConfig.appInfo?.isOfficial == true) RELEASE_URLX else DEBUG_URLX

            // When this call returns true, nothing is opened.
            if (GoloIntentManager.startLoginActivity(mContext))
                {
                return
            }

            // Runs once the token arrives. The incoming text must be JSON whose "data" field is an
            // object, otherwise the parse or cast throws.
            getRentToken { token: String ->
                Logger.d("接收到的 JSON 数据：$jsonObject")
                var realUrl: String

                val data = JSONObject(jsonObject).get("data");
                val json = data as JSONObject
                json.put("token", token)
                // The data object, now holding "token", is appended as the data query parameter.
                realUrl = "$url&data=$json"
                // requireContext() throws if the fragment has been detached by the time the token
                // arrives.
                UrlWebViewActivity.start(requireContext(), realUrl)
            }

        }
    }
}
