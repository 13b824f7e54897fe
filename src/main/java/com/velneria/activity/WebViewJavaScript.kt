/*
 * Exposes native Android actions to JavaScript running in mWebView through @JavascriptInterface
 * methods. WebView calls these methods on a background thread, so most of them post their work to
 * ApplicationConfig.handler, and location work runs through runOnUiThread. Results go back to the
 * page in one of two ways: as a return value (getLoginInfo, getAreaGps), or by loading a
 * "javascript:" URL that calls a page function named by the caller. Values the host stores with
 * addExt are read later by share and consultation. Every location request goes through the private
 * location helper, which checks permission and location settings, starts TrackClient and reports a
 * GpsInfo or null. Actions that sendMessage and takeNativeAction do not recognise are passed to
 * mSendMsgCall.
 */
package com.velneria.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.collection.ArrayMap
import com.renvenix.golo3.R
import com.renvenix.golo3.business.interfaces.map.model.LcLatlng
import com.renvenix.golo3.business.logic.authorize.AuthorizeLogic
import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.business.logic.map.utils.GpsInfo
import com.renvenix.golo3.business.logic.map.utils.TrackClient
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.general.control.UrlWebViewActivity
import com.renvenix.golo3.general.control.WebViewEntity
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.config.ConfigLogic
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface
import com.renvenix.golo3.general.six.interfaces.GoloInterface
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.ActivityStackUtils
import com.renvenix.golo3.general.six.utils.JsonTools
import com.renvenix.golo3.general.six.utils.L
import com.renvenix.golo3.general.tools.Base64
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.PermissionUtils
import com.renvenix.golo3.general.tools.PropertyObservable
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.general.uri.UriConstants
import com.renvenix.golo3.general.view.GoloProgressDialog
import com.renvenix.golo3.general.view.dialog.TipDialog1
import com.renvenix.golo3.utils.GoloIntentManager
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.velneria.activity.car.CzbWebViewActivity
import com.velneria.activity.main.ServiceUrlHelper
import com.velneria.activity.order.OrderTabActivity
import com.velneria.utils.BindMobileHelper
import com.velneria.utils.DefaultNaviCallBack
import com.velneria.utils.MapUri
import com.velneria.view.ShareDiag
import java.nio.charset.StandardCharsets
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 类说明：js调java交互类
 */
class WebViewJavaScript(private val mContext: Context, private val mWebView: WebView) :
    PropertyObservable() {

    /**
     * Extra values from the host, keyed by name; only "share_type" and "report_id" are read here,
     * and a value may be null.
     */
    private val extMap = ArrayMap<String, String?>()
    /**
     * Host hook for unrecognised actions. When it is null, sendMessage finishes the current
     * activity on an unknown action, while takeNativeAction ignores it.
     */
    var mSendMsgCall: JsBackCall? = null

    /**
     * Overwrites any earlier value for the key. A key stored with null still counts for
     * containsKey, so share would then send a null is_share instead of "0".
     */
    fun addExt(key: String, value: String?) {
        extMap[key] = value
    }

    /**
     * 分享
     */
    @JavascriptInterface
    fun share() {

        // The Runnable is posted through a safe call, so if ApplicationConfig.handler is null the
        // share never runs and the page gets no feedback.
        val handler = ApplicationConfig.handler
        handler?.post(Runnable {
                val url = ConfigLogic().getUrl("diag4.goods_detail")
                // A missing "diag4.goods_detail" URL in config shows a toast and stops before any
                // dialog is built.
                if (StringUtils.isEmpty(url)) {
                    Utils.showToast(mContext, R.string.pre_load_url_error)
                    return@Runnable
                }
                // A user without a bound mobile gets no dialog and no message.
                if (BindMobileHelper.isBindMobile(mContext)) {
                    val builder = StringBuilder(url)
                    // Chooses the separator before the share parameter: "h/x" gets "?", "h/x?"
                    // gets nothing, and "h/x?a=1" gets "&", which gives for example
                    // "h/x?a=1&share=<base64>".
                    if (!url!!.contains("?")) {
                        builder.append("?")
                    } else if (!url.endsWith("?")) {
                        builder.append("&")
                    }
                    // Payload inside the share parameter: the configured app_id, the user's
                    // mobile, and is_share, which is taken from extMap's "share_type" when that
                    // key exists and is "0" otherwise.
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("app_id", "YOUR_APP_ID")
                    jsonObject.addProperty("mobile", UserInfoManager.getInstance()
                                    .userInfo.mobile)
                    jsonObject.addProperty("is_share", if (extMap.containsKey("share_type")) extMap["share_type"] else "0")
                    try {
                        val s = jsonObject.toString()
                        // The JSON text is Base64-encoded from its UTF-8 bytes, so non-ASCII
                        // characters in the mobile field survive the round trip.
                        val share = Base64.encode(s.toByteArray(StandardCharsets.UTF_8))
                        builder.append("share").append("=").append(share)
                        ShareDiag.Builder(mContext)
                                .title(WindowUtils.getStr(com.umeng.umzid.R.string.app_name))
                                .content("好物推荐，4G车载智能检测终端-goloX4")
                                .bitmap(BitmapFactory.decodeResource(mContext.resources, R.drawable.golo_launch))
                                .url(builder.toString())
                                .build()
                                .show()
                    } catch (e: Exception) {
                        // Any failure while encoding or building the dialog is only printed, so
                        // the user sees nothing happen.
                        e.printStackTrace()
                    }
                }

        })
    }

    /**
     * 关闭当前页面
     */
    @JavascriptInterface
    fun close() {
        // Passes the runtime class of mContext to ActivityStackUtils.finishActivity, which only
        // fits when mContext is the hosting Activity; back does the same thing.
        ActivityStackUtils.finishActivity(mContext.javaClass)
    }

    /**
     * 下载文件
     */
    @JavascriptInterface
    fun downLoad(url: String?) {
        // Hands the parsed URI to IntentUtils.startIntent on the JavaScript thread, without
        // posting to the handler.
        IntentUtils.startIntent(mContext, Uri.parse(url))
    }

    /**
     * 授权
     */
    @JavascriptInterface
    fun auth() {
        // Sends type=1 and status=1 to the authorize API. Only onResponse is overridden here, so
        // the next page opens once any response arrives, whatever the ServerBean holds.
        val authorizeLogic = AuthorizeLogic(mContext)
        val parameter = ArrayMap<String, String>()
        parameter["type"] = "1"
        parameter["status"] = "1"
        authorizeLogic.setAuthorizeStatus(parameter, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>> {
            override fun onResponse(serverBean: ServerBean<String>) {
                val handler = ApplicationConfig.handler
                // Starts CzbWebViewActivity before finishing the current page, so the new screen
                // is already on the stack when this one closes.
                handler?.post {
                    mContext.startActivity(Intent(mContext, CzbWebViewActivity::class.java))
                    ActivityStackUtils.finishActivity(mContext.javaClass)
                }
            }
        })
    }

    /**
     * 返回上一个页面
     */
    @JavascriptInterface
    fun back() {
        ActivityStackUtils.finishActivity(mContext.javaClass)
    }

    @JavascriptInterface
    fun setExtraInfoHead(key: String, value: String) {
        val handler = ApplicationConfig.handler
        handler?.post(Runnable {
                L.d(TAG, "setExtraInfoHead", "key=$key value=$value")
                if ("Referer" == key) {
                }
        })
    }

    /**
     * 开始导航
     */
    @JavascriptInterface
    fun startNavigate(startLat: String, startLng: String, endLat: String, endLng: String) {
        // Coordinates come in as text in the order start latitude, start longitude, end latitude,
        // end longitude, and are passed to navi in that same order.
        val handler = ApplicationConfig.handler
        handler?.post(Runnable {
                L.d(TAG, "startNavigate", "startLat=$startLat startLng=$startLng endLat=$endLat endLng$endLng")
                if (StringUtils.isEmpty(startLat) || StringUtils.isEmpty(startLng) ||
                        StringUtils.isEmpty(endLat) || StringUtils.isEmpty(endLng)) {
                    Utils.showToast(mContext, R.string.get_address_fail)
                } else {
                    GoloIntentManager.navi(mContext, startLat.toDouble(), startLng.toDouble(), endLat.toDouble(), endLng.toDouble(), DefaultNaviCallBack(mContext))
                }
        })
    }

    /**
     * Runs synchronously on the JavaScript thread and returns plain JSON such as
     * {"username":"a","sn":"123"}, or "" when userInfoAndCheck yields null.
     */
    @JavascriptInterface
    fun getLoginInfo(): String {
        L.d(TAG, "getLoginInfo")
        // The elvis return lets the page tell a logged-out state apart by the empty string.
        val user = UserInfoManager.getInstance().userInfoAndCheck ?: return ""
        val carCord = VehicleLogic.getInstance().currentCarCord
        val sn = carCord.serial_no
        val jsonObject = JsonObject()
        jsonObject.addProperty("username", user.user_name)
        jsonObject.addProperty("sn", sn)
        return jsonObject.toString()
    }

    @JavascriptInterface
    fun browserTo(url: String?) {
        L.d(TAG, "browserTo", url)
        // A null or empty URL shows a toast instead of starting an intent.
        if (!StringUtils.isEmpty(url)) {
            IntentUtils.startIntent(mContext, Uri.parse(url))
        } else {
            Utils.showToast(mContext, "跳转失败")
        }
    }

    /**
     * Parameters arrive as longitude then latitude, but navi takes latitudes first, so the shop
     * position is passed as (latitude, longitude) after the current GPS fix.
     */
    @JavascriptInterface
    fun navToPublic(longitude: String, latitude: String) {
        if (!StringUtils.isEmpty(longitude) && !StringUtils.isEmpty(latitude)) {
            location(object : LocationCallBack {
                // When the fix is null nothing happens here; location has already shown its own
                // toast or dialog.
                override fun onResponse(gpsInfo: GpsInfo?) {
                    gpsInfo?.let {
                   GoloIntentManager.navi(mContext, gpsInfo.latitude, gpsInfo.longitude, latitude.toDouble(), longitude.toDouble(), DefaultNaviCallBack(mContext))

                    }

                }
            })
        } else {
            Utils.showToast(mContext, "获取商家位置信息失败")
        }
    }

    /**
     * Reports the position asynchronously by calling the page function callBackMethod with the
     * caller's id, the longitude and the latitude, in that order.
     */
    @JavascriptInterface
    fun getGPS(id: String, callBackMethod: String) {
        L.d(TAG, "getGPS", "id=$id---callBackMethod=$callBackMethod")
        // Repeated taps caught by Utils.isTooWorryClick return at once, so the page gets no
        // callback for those calls.
        if (Utils.isTooWorryClick()) {
            return
        }
        location(object : LocationCallBack {
            override fun onResponse(gpsInfo: GpsInfo?) {
                var gps: String
                if (gpsInfo != null) {
                    // callBackMethod and id are inserted by string templating before format runs.
                    // For example, with "cb", "7", longitude 113.9 and latitude 22.5 this becomes
                    // javascript:cb('7',113.9,22.5).
                    gps = String.format("javascript:$callBackMethod('$id',%s,%s)", gpsInfo.longitude, gpsInfo.latitude)
                } else {
                    // A null fix is reported as 0,0, so the page always gets exactly one call per
                    // fix event.
                    gps = String.format("javascript:$callBackMethod('$id',%s,%s)", 0, 0)
                }
                L.d(TAG, "onMessageReceive", gps)
                mWebView.loadUrl(gps)
            }
        })
    }

    /**
     * Returns {"x":longitude,"y":latitude} as a string, or "{}" when the fix is null, because the
     * properties are only added for a non-null GpsInfo.
     */
    @JavascriptInterface
    fun getAreaGps(): String {
        val gps = JsonObject()
        // AtomicBoolean carries the "done" signal from the location callback to this JavaScript
        // thread, so the loop below sees the update.
        val flag = AtomicBoolean(false)
        location(object : LocationCallBack {
            override fun onResponse(gpsInfo: GpsInfo?) {
                if (gpsInfo != null) {
                    gps.addProperty("x", gpsInfo.longitude)
                    gps.addProperty("y", gpsInfo.latitude)
                }
                flag.set(true)
            }
        })
        // 阻塞等待定位结果
        while (!flag.get()) {

        }
        // Reached only after the callback has run; location itself runs on the UI thread, not on
        // the thread waiting here.
        L.d(TAG, "getAreaGps", "result=$gps")
        return gps.toString()
    }

    /**
     * Opens the consultation page in UrlWebViewActivity. The "question.car" config URL is a format
     * template that this method fills with app and login values.
     */
    @JavascriptInterface
    fun consultation() {
        if (Utils.isTooWorryClick()) {
            return
        }
    val url = ConfigLogic().getUrl("question.car")
    if (StringUtils.isEmpty(url)) {
        Utils.showToast(mContext, R.string.pre_load_url_error)
        return
    }
    var requestUri: String
    val carCord = VehicleLogic.getInstance().currentCarCord
    val reportId = extMap["report_id"]
    // Passenger cars fill eight %s placeholders: app id, app version, login id, serial number,
    // token, "car", "queries" and report_id.
    if (carCord.isPassenger()) {
        requestUri = String.format(url!!, "YOUR_APP_ID", ApplicationConfig.appInfo!!.app_version, GoloInterface.login_id, VehicleLogic.getInstance().currentCarCord.serial_no, GoloInterface.login_token, "car", "queries", reportId)
    } else {
        // For other vehicles, the first component of getCarEngine4Type for commercial_engine_type
        // becomes the extra engine argument.
        val carEngine4Type = VehicleLogic.getInstance().getCarEngine4Type(carCord.commercial_engine_type)
        val engineType = carEngine4Type.component1()
        // Adds a ninth placeholder just before the last "#": "h?a=%s#/p" becomes
        // "h?a=%s&engine=%s#/p", so the engine value ends up in the query string and not in the
        // fragment.
        val path = url!!.substring(0, url.lastIndexOf("#")) + "&engine=%s" + url.substring(url.lastIndexOf("#"))
        // The engine text is passed through StringUtils.cnToUnicode before it goes into the URL.
        requestUri = String.format(path, "YOUR_APP_ID", ApplicationConfig.appInfo!!.app_version, GoloInterface.login_id, VehicleLogic.getInstance().currentCarCord.serial_no, GoloInterface.login_token, "car", "queries", reportId, StringUtils.cnToUnicode(engineType))
    }
        UrlWebViewActivity.start(mContext, WebViewEntity.create(requestUri))
    }

    /**
     * Handles {"action": ...} messages from the page. The debounce check runs on the JavaScript
     * thread; parsing and dispatch run later on the handler.
     */
    @JavascriptInterface
    fun sendMessage(jsonAction: String) {
        L.i("jh", "sendMessage", "jsonAction=$jsonAction")
        if (Utils.isTooWorryClick()) {
            return
        }

        val handler = ApplicationConfig.handler
        handler?.post(Runnable {
                // Empty text, JSON that will not parse, and a missing "action" each show the same
                // toast and stop.
                if (StringUtils.isEmpty(jsonAction)) {
                    Utils.showToast(mContext, "加载内容错误")
                    return@Runnable
                }
                val jsonObject = JsonTools.parseObject(jsonAction)
                if (jsonObject == null) {
                    Utils.showToast(mContext, "加载内容错误")
                    return@Runnable
                }
                val element = jsonObject["action"]
                if (element == null) {
                    Utils.showToast(mContext, "加载内容错误")
                    return@Runnable
                }
                when (element.asString) {
                    "carAppInterest" -> {
                        val helper = ServiceUrlHelper(mContext)
                        // mine_car_id must be non-null here, because the !! throws on the handler
                        // thread otherwise.
                        val mCarId = VehicleLogic.getInstance().currentCarCord.mine_car_id
                        helper.handlerInterests(mCarId!!)
                    }
                    "carAppOrder" -> OrderTabActivity.start(mContext,1)
                    "shareWx" -> {
                        // shareWx needs a "data" object. icon_image and shareurl default to "",
                        // and a missing title or content falls back to fixed promotional text.
                        val element2 = jsonObject["data"]
                        if (element2 == null) {
                            Utils.showToast(mContext, "分享内容不存在，无法分享")
                            return@Runnable
                        }
                        val data = element2.asJsonObject
                        val icon = data["icon_image"]?.asString ?: ""
                        val shareUrl = data["shareurl"]?.asString ?: ""
                        var title = data["title"]
                        var title1: String
                        title1 = if (title == null) "开通汽修大师会员立享专属权益+技师盒子Pro" else data["title"].asString
                        val content = data["content"]
                        val content1: String?
                        content1 = if (content == null) "golo汽修大师，专注为汽修技师提供信息平台" else data["content"].asString
                        ShareDiag.Builder(mContext)
                                .title(title1)
                                .content(content1)
                                .imageUrl(icon)
                                .url(shareUrl)
                                .build()
                                .show()
                    }
                    "carNaviagion", "navigate" -> {
                        // Both navigation actions read data.longLatitude as "lng,lat". For
                        // example, "113.93,22.54" gives a destination of LcLatlng(22.54, 113.93).
                        val element3 = jsonObject["data"]
                        val data: JsonObject?
                        data = element3?.asJsonObject
                        if (data != null) {
                            val location = data["longLatitude"]
                            val temp: String?
                            temp = location?.asString
                            if (temp != null) {
                                val end = temp.split(",".toRegex()).toTypedArray()
                                // Requires at least two parts and non-empty first and second
                                // parts; otherwise the same store-location toast is shown as for a
                                // missing field.
                                if (end.size > 1 && !StringUtils.isEmpty(end[0]) && !StringUtils.isEmpty(end[1])) {
                                    location(object : LocationCallBack {
                                        override fun onResponse(gpsInfo: GpsInfo?) {
                                            if (gpsInfo != null) {
                                                // The start point is always treated as BD09.
                                                // "carNaviagion" marks the destination as GCJ02,
                                                // while "navigate" marks it as BD09.
                                                if ("carNaviagion" == element.asString) {
                                                    GoloIntentManager.navi(mContext, MapUri.MODE_DRIVING, LcLatlng.MAP_POINT_BD09,
                                                            LcLatlng(gpsInfo.latitude, gpsInfo.longitude),
                                                            LcLatlng.MAP_POINT_GCJ02,
                                                            LcLatlng(end[1].toDouble(), end[0].toDouble()),
                                                            DefaultNaviCallBack(mContext))
                                                } else {
                                                    GoloIntentManager.navi(mContext, MapUri.MODE_DRIVING, LcLatlng.MAP_POINT_BD09,
                                                            LcLatlng(gpsInfo.latitude, gpsInfo.longitude),
                                                            LcLatlng.MAP_POINT_BD09,
                                                            LcLatlng(end[1].toDouble(), end[0].toDouble()),
                                                            DefaultNaviCallBack(mContext))

                                                }
                                            }
                                        }
                                    })
                                } else {
                                    Utils.showToast(mContext, "获取门店位置信息失败")
                                }
                            } else {
                                Utils.showToast(mContext, "获取门店位置信息失败")
                            }
                        } else {
                            Utils.showToast(mContext, "获取门店位置信息失败")
                        }
                    }
                    else -> {
                        // Unknown actions go to the host hook with the parsed object. Without a
                        // hook, the page is closed instead.
                        if (mSendMsgCall != null) {
                            mSendMsgCall!!.onCallBack("sendMessage", jsonObject)
                        } else {
                            ActivityStackUtils.finishActivity(mContext.javaClass)
                        }
                    }
                }

        })
    }

    @JavascriptInterface
    @Synchronized
    fun takeNativeAction(jsonStr: String) {
        Logger.d("nameElement.asStrin")
        L.i(TAG, "takeNativeAction", "jsonStr=$jsonStr")
        val handler = ApplicationConfig.handler
        handler?.post(Runnable {
                // The empty, unparsable and missing-"name" cases show one toast and stop, the same
                // way sendMessage does.
                if (StringUtils.isEmpty(jsonStr)) {
                    Utils.showToast(mContext, "加载内容错误")
                    return@Runnable
                }
                val jsonObject = JsonTools.parseObject(jsonStr)
                if (jsonObject == null) {
                    Utils.showToast(mContext, "加载内容错误")
                    return@Runnable
                }
                val nameElement = jsonObject["name"]
                if (nameElement == null) {
                    Utils.showToast(mContext, "加载内容错误")
                    return@Runnable
                }
                Logger.d("nameElement.asString " + nameElement.asString)
                when (nameElement.asString) {
                    "toNavigate" -> {
                        // "params" holds a JSON string, not an object, so it is parsed a second
                        // time. from and to are "lat,lng" text, for example "22.5,113.9".
                        val paramsEle = jsonObject["params"]
                        if (paramsEle != null) {
                            Logger.d("xxparams:" + paramsEle.asString)
                            val paramsobje = JsonTools.parseObject(paramsEle.asString)
                            var fromStrl = ""
                            val fromEle = paramsobje["from"]
                            if (fromEle != null) {
                                Logger.d("xxfrom:" + fromEle)
                                fromStrl = fromEle.asString
                            }
                            var toStrl = ""
                            val toEle = paramsobje["to"]
                            if (toEle != null) {
                                Logger.d("xxto:" + toEle)
                                toStrl = toEle.asString
                            }
                            // toAddress is only logged and plays no part in navigation.
                            val toAddressEle = paramsobje["toAddress"]
                            if (toAddressEle != null) {
                                Logger.d("xxfrom:" + toAddressEle)
                            }

                            // Navigation starts only when both ends are non-empty and neither
                            // contains the text "null"; otherwise the action quietly does nothing.
                            if (!toStrl.contains("null")
                                    && !fromStrl.contains("null")
                                    && !StringUtils.isEmpty(toStrl) && !StringUtils.isEmpty(fromStrl)) {
                                // Each string is split on "," and the first part is used as
                                // latitude and the second as longitude, matching navi's (startLat,
                                // startLng, endLat, endLng) order.
                                GoloIntentManager.navi(mContext, fromStrl.split(",")[0].toDouble(), fromStrl.split(",")[1].toDouble(),
                                        toStrl.split(",")[0].toDouble(), toStrl.split(",")[1].toDouble(), DefaultNaviCallBack(mContext))
                            }

                        }
                    }
                    "getUserLatLon" //获取当前位置信息
                    -> {
                        // A location permission explanation is shown first; location only runs
                        // from its continuation block.
                        val permissionTip = mContext.getString(R.string.hua_wei_tip_location)
                        PermissionUtils.showPermissionInstruction(mContext, permissionTip, PermissionUtils.PermissionType.LOCATION) {
                            location(object : LocationCallBack {
                                override fun onResponse(gpsInfo: GpsInfo?) {
                                    // The page function name comes from the message's "callback"
                                    // field and is called on the cicpwebview object.
                                    var gps = "javascript:cicpwebview." + jsonObject["callback"].asString + "({'gpsInfo': '%s'})"
                                    val gpsobj = JsonObject()
                                    if (gpsInfo != null) {
                                        gpsobj.addProperty("latitude", gpsInfo.latitude)
                                        gpsobj.addProperty("longitude", gpsInfo.longitude)
                                    } else {
                                        gpsobj.addProperty("latitude", 0)
                                        gpsobj.addProperty("longitude", 0)
                                    }
                                    // The fix JSON is wrapped as a quoted string, for example
                                    // cicpwebview.cb({'gpsInfo':
                                    // '{"latitude":22.5,"longitude":113.9}'}), and a null fix
                                    // becomes latitude 0 and longitude 0.
                                    gps = String.format(gps, gpsobj.toString())
                                    L.d(TAG, "onMessageReceive", gps)
                                    mWebView.loadUrl(gps)
                                }
                            })
                        }
                    }
                    "getAddress" //获取当前位置及地址
                    -> {
                        val permissionTip = mContext.getString(R.string.hua_wei_tip_location)
                        PermissionUtils.showPermissionInstruction(mContext, permissionTip, PermissionUtils.PermissionType.LOCATION) {
                            location(object : LocationCallBack {
                                override fun onResponse(gpsInfo: GpsInfo?) {
                                    // %f prints six decimals, for example "lat":22.543210. With a
                                    // null fix, Formatter prints null arguments as "null", so the
                                    // page gets {"lat":null,"lng":null,"name":"null"}.
                                    val address = String.format("javascript:cicpwebview." + jsonObject["callback"].asString + "({\"lat\":%f,\"lng\":%f,\"name\":\"%s\"})",
                                            gpsInfo?.latitude, gpsInfo?.longitude, gpsInfo?.address)
                                    mWebView.loadUrl(address)
                                }
                            })
                        }
                    }

                    "iosStage" -> {
                        // Opens the appCicpWeb page from a params JSON string that holds url,
                        // bg_color and title. A missing "params" does nothing.
                        val paramsEle = jsonObject["params"]
                        if (paramsEle != null) {
                            val placeParamsObj = JsonTools.parseObject(paramsEle.asString)
                            val urlParamsEle = placeParamsObj["url"]
                            if (urlParamsEle != null) {
                                // bg_color is always appended with "&": url "h?x=1" with bg_color
                                // "#fff" gives "h?x=1&bg_color=#fff", and a missing bg_color
                                // appends the text "null".
                                val url = urlParamsEle.asString + "&bg_color=" + (placeParamsObj["bg_color"]?.asString)
                                val bundle = Bundle()
                                bundle.putString("url", url)
                                val titleParamsEle = placeParamsObj["title"]
                                val title = titleParamsEle?.asString
                                        ?: ""
                                // The title defaults to "" so the target page always receives a
                                // title key.
                                bundle.putString("title", title)
                                IntentUtils.startIntent(mContext, UriConstants.appCicpWeb, bundle)
                            } else {
                                Utils.showToast(mContext, "地址加载错误")
                            }
                        }
                    }
                    "login" //登录
                    -> IntentUtils.startIntent(mContext, UriConstants.appLogin)
                    "toWeixin" -> {
                        val paramsEle = jsonObject["params"]
                        // Both a missing "params" element and an empty string lead to the "nothing
                        // to share" toast below.
                        val params = if (paramsEle == null) "" else paramsEle.asString ?: ""
                        if (StringUtils.isEmpty(params)) {
                            Utils.showToast(mContext, "分享内容不存在，无法分享")
                            return@Runnable
                        }

                        val paramJson = JsonTools.parseObject(params)
                        L.i(TAG, "paramJson=$paramJson")
                        try {
                            var title = ""
                            val titleEle = paramJson["title"]
                            if (titleEle != null) {
                                title = paramJson["title"].asString ?: ""
                            }

                            var desc = ""
                            val descEle = paramJson["desc"]
                            if (descEle != null) {
                                desc = descEle.asString ?: ""
                            }

                            var shareUrl = ""
                            val shareUrlEle = paramJson["share_url"]
                            if (shareUrlEle != null) {
                                shareUrl = shareUrlEle.asString ?: ""
                            }
                            var redirectUrl = ""
                            val redirectUrlEle = paramJson["redirect_url"]
                            if (redirectUrlEle != null) {
                                redirectUrl = paramJson["redirect_url"].asString ?: ""
                            }

                            val imgUrlEle = paramJson["imgUrl"]
                            val imgUrl = imgUrlEle?.asString ?: ""
                            ShareDiag.Builder(mContext)
                                    .title(title)
                                    .content(desc)
                                    .imageUrl(imgUrl)
                                    .url(shareUrl + redirectUrl)
                                    .build()
                                    .show()
                        } catch (e: Exception) {
                            // Failures while reading fields or showing the dialog are only
                            // printed.
                            e.printStackTrace()
                        }
                    }
                    else -> {
                        // Unknown names go to the host hook tagged "takeNativeAction"; with no
                        // hook, they are dropped.
                        if (mSendMsgCall != null) {
                            mSendMsgCall!!.onCallBack("takeNativeAction", jsonObject)
                        }
                    }
                }

        })
    }

    /**
     * 定位回调
     */
    internal interface LocationCallBack {
        /**
         * 定位回调
         */
        fun onResponse(gpsInfo: GpsInfo?)
    }

    /**
     * mContext must be an Activity, since it is cast for runOnUiThread and the permission request.
     * The callback gets null when permission is refused or location services are off, and gets
     * TrackClient's result otherwise.
     */
    private fun location(locationCallBack: LocationCallBack?) {
        (mContext as Activity).runOnUiThread {
        // On approval, location services are checked next; on refusal, a dialog offers the app
        // settings.
        PermissionUtils.reqLocationPermission(mContext as Activity, object : PermissionUtils.RequestPermissionCallBack {
            override fun agree() {
                if (Utils.isOpenLocation(mContext)) {
                    val trackClient = TrackClient
                    // Each call registers a new listener on the shared TrackClient before tracking
                    // starts, so the first fix can reach this caller.
                    trackClient.addLocationListener(object : TrackClient.LocationChangedListener {
                        override fun onLocationChanged(info: GpsInfo?) {
                            // The progress dialog is closed before the caller runs. A null fix
                            // shows a toast and is still passed on, so callers can report
                            // defaults.
                            GoloProgressDialog.dismissProgressDialog()
                            if (info == null) {
                                Utils.showToast(mContext, R.string.pre_get_location_fail)
                            }
                            locationCallBack?.onResponse(info)
                        }
                    })
                    // Cancelling the progress dialog stops tracking through trackClient.stopTrack.
                    GoloProgressDialog.showProgressDialog(mContext, WindowUtils.getStr(com.chad.library.R.string.loading)
                    ) { trackClient.stopTrack() }

                    trackClient.StartTrack(true)
                } else {
                    val builder = TipDialog1.Builder(mContext)
                            .content(R.string.pre_open_location_service)
                            .buttonText(R.string.pre_cancel, R.string.pre_open_location)
                    // Button index 1 opens the system location settings; any other button only
                    // closes the dialog.
                    val tipDialog = builder.buttonClick { dialog, which, _ ->
                        dialog.dismiss()
                        if (which == 1) {
                            IntentUtils.startLocation(mContext as Activity, -1)
                        }
                    }
                            .build() as TipDialog1
                    tipDialog.show()
                    // The caller is told "no fix" at once, without waiting for the dialog result.
                    locationCallBack?.onResponse(null)
                }
            }

            override fun rejection() {
                val builder = TipDialog1.Builder(mContext)
                        .content(R.string.request_location_permission)
                        .buttonText(R.string.pre_cancel, R.string.pre_setting)
                // Button index 1 opens the app settings page so the user can grant location
                // permission.
                val tipDialog = builder.buttonClick { dialog, which, _ ->
                    dialog.dismiss()
                    if (which == 1) {
                        IntentUtils.startSetting(mContext as Activity, -1)
                    }
                }
                        .build() as TipDialog1
                tipDialog.show()
                // A refusal is reported as null, so callers such as getAreaGps are still released.
                locationCallBack?.onResponse(null)
            }
        })
        }
    }

    /**
     * Receives the bridge method name ("sendMessage" or "takeNativeAction") and the parsed
     * JsonObject of the message that was not handled here.
     */
    interface JsBackCall {
        fun onCallBack(method: String, any: Any?)
    }
}
