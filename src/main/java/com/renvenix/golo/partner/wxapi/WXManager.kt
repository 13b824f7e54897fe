/*
 * Wraps the WeChat open SDK as one shared instance. getInstance rebinds the application context
 * and rebuilds the IWXAPI on every call, so the app id passed last wins. The share, auth, pay and
 * mini-program methods each build an SDK request and send it through sendWx, which checks that
 * WeChat is installed and new enough. The byte, Base64 and URL share variants all end in the
 * Bitmap overloads. auth stores a random state that isAuthState uses up when the entry activity
 * gets the reply, and results reach listeners through the inherited PropertyObservable events.
 */
package com.renvenix.golo.partner.wxapi

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64

import androidx.collection.ArrayMap

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.renvenix.golo3.general.R
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.interfaces.BaseInterface
import com.renvenix.golo3.general.six.interfaces.OtherInterface
import com.renvenix.golo3.general.six.utils.ImageLoader
import com.renvenix.golo3.general.six.utils.JsonTools
import com.renvenix.golo3.general.six.utils.L
import com.renvenix.golo3.general.tools.BitmapTool
import com.renvenix.golo3.general.tools.PropertyObservable
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.ThreadPoolManager
import com.renvenix.golo3.general.tools.Utils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.security.SecureRandom

class WXManager private constructor() : PropertyObservable() {

    /*Api*/
    private var api: IWXAPI? = null
    /**
     * Always the application context from the latest getInstance call, never the activity passed
     * in, so the shared instance holds no activity.
     */
    private var context: Context? = null

    /*授权请求的state*/
    @Volatile
    private var authState: String? = null


    companion object {
        /**
         * 微信回调事件
         */
        const val RECEIVE = 1

        @Volatile
        private var wxManager: WXManager? = null

        @JvmStatic
        fun getInstance(context: Context): WXManager? {
            // Uses the main APP_ID. The entry activities call this, which also replaces api with
            // one built for APP_ID.
            return getInstance(context, Constants.APP_ID)
        }

        @Synchronized
        @JvmStatic
        fun getInstance(context: Context, app_id: String?): WXManager? {
            // The object is created only once; later calls reuse it but still overwrite context
            // and api below.
            wxManager ?: run {
                wxManager = WXManager()
            }
            wxManager?.context = context.applicationContext
            // A new IWXAPI is built on each call, so a reference obtained earlier switches app id
            // if getInstance is later called with another one.
            wxManager?.api = WXAPIFactory.createWXAPI(wxManager?.context, app_id)
            return wxManager
        }

    }

    fun handleIntent(intent: Intent?, handler: IWXAPIEventHandler?) {
        // The SDK reads WeChat's reply from the intent and calls onReq or onResp on handler;
        // nothing happens while api is null.
        api?.handleIntent(intent, handler)
    }

    /**
     * 使用微信分享图片
     *
     * @param imageByte
     */
    fun shareImage(flag: Int, imageByte: ByteArray) {
        // Decodes the whole array into a Bitmap and shares it through the Bitmap overload.
        val decodeByteArray = BitmapFactory.decodeByteArray(imageByte, 0, imageByte.size)
        shareImage(flag, decodeByteArray)
    }

    fun shareImageByDataStr(flag: Int, imageData: String?) {
        // imageData must be raw Base64 text (DEFAULT flags); the decoded bytes go through the
        // ByteArray overload.
        val imageByte = Base64.decode(imageData, Base64.DEFAULT)
        shareImage(flag, imageByte)
    }

    fun shareImage(flag: Int, imgUrl: String?) {
        // The image loads on a pool worker thread. The ready bitmap is posted to
        // ApplicationConfig.handler, and the request is built there.
        ThreadPoolManager.getInstance("WXManager").startTaskThread {
            ImageLoader.getBitmap(ApplicationConfig.context, imgUrl, 0, 0, object : SimpleTarget<Bitmap?>() {

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    ApplicationConfig.handler?.post { shareImage(flag, resource) };
                }
            })
        }
    }

    /**
     * 使用微信分享图片
     *
     * @param bmp
     */
    fun shareImage(flag: Int, bmp: Bitmap) {
        // Any exception while building or sending is only logged, so a failed share gives the
        // caller no signal.
        try {
            val imgObj = WXImageObject(bmp)
            val msg = WXMediaMessage(imgObj)
            // The thumbnail is reduced to fit the 32 KB thumbnail size, as in shareUrl.
            val width = bmp.width / 2
            val height = bmp.height / 2
            // decodeBitmapBySize may return the same bitmap or a new one. The original is recycled
            // only when a new one comes back, so the thumbnail is never recycled.
            val thumbBmp = BitmapTool.decodeBitmapBySize(bmp, 32)
            if (bmp != thumbBmp) {
                bmp.recycle()
            }
            msg.setThumbImage(thumbBmp)
            val req = SendMessageToWX.Req()
            // The transaction is the type prefix plus the current millis, e.g. "img" followed by
            // the millisecond count.
            req.transaction = buildTransaction("img")
            req.message = msg
            // flag 0 sends to a chat session; any other value posts to the timeline.
            req.scene = if (flag == 0) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
            sendWx(req)
        } catch (e: Exception) {
            L.i(TAG, "shareImage", "e=${e.message}")
        }
    }

    /**
     * 使用微信分享url
     *
     * @param url
     */
    fun shareUrl(flag: Int, url: String?, logoUrl: String?, title: String?, descroption: String?) {
        // The logo is requested at 128x128 from a task posted to ApplicationConfig.handler. When
        // it is ready, the Bitmap overload builds and sends the request, so this method returns
        // before anything is sent.
        ApplicationConfig.handler?.post {
            ImageLoader.getBitmap(context, logoUrl, 128, 128, object : SimpleTarget<Bitmap?>() {

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    shareUrl(flag, url, resource, title, descroption)
                }
            })
        }
    }

    fun shareUrl(flag: Int, url: String?, imageByte: ByteArray, title: String?, descroption: String?) {
        val bitmap = BitmapFactory.decodeByteArray(imageByte, 0, imageByte.size)
        shareUrl(flag, url, bitmap, title, descroption)
    }

    fun shareUrlByImageDataStr(
        flag: Int,
        url: String?,
        imageData: String?,
        title: String?,
        descroption: String?
    ) {
        val imageByte = Base64.decode(imageData, Base64.DEFAULT)
        shareUrl(flag, url, imageByte, title, descroption)
    }

    fun shareUrl(flag: Int, url: String?, bitmap: Bitmap?, title: String?, descroption: String?) {
        val webpage = WXWebpageObject()
        webpage.webpageUrl = url
        val msg = WXMediaMessage(webpage)
        // With a null bitmap the webpage is shared without a thumbnail. Otherwise the same recycle
        // rule as in shareImage applies.
        bitmap?.let {
            val decodeBitmapBySize = BitmapTool.decodeBitmapBySize(bitmap, 32)
            msg.setThumbImage(decodeBitmapBySize)
            if (bitmap != decodeBitmapBySize) {
                bitmap.recycle()
            }
        }
        msg.title = title
        msg.description = descroption
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("webpage")
        req.message = msg
        req.scene = if (flag == 0) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
        sendWx(req)
    }


    /**
     * 微信认证
     */
    fun auth(): Boolean {
        // The code in WeChat's reply to this request is what getToken later exchanges.
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // 16 random bytes encode to a 22-character URL-safe string with no padding or line breaks.
        val stateBytes = ByteArray(16)
        SecureRandom().nextBytes(stateBytes)
        val state = Base64.encodeToString(stateBytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        // Stored before sending so the reply can be checked. Calling auth() again overwrites it,
        // so a reply to the earlier request no longer matches.
        authState = state
        req.state = state
        return sendWx(req)
    }

    /**
     * 校验授权回调的state是否与最近一次授权请求一致
     */
    fun isAuthState(state: String?): Boolean {
        val expected = authState
        // Cleared on every check, match or not, so each state works once. When no auth is pending,
        // the stored value is null and the check always fails.
        authState = null
        return expected != null && expected == state
    }

    private fun buildTransaction(type: String?): String {
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    /**
     * 用微信回调所取得的code换取微信服务令牌,服务认证
     * @param code
     * @param callBack
     */
    fun getToken(code: String?, callBack: BaseInterface.HttpResponseEntityCallBack<String>?) {
        // The exchange uses the main app's credentials.
        getToken(code, Constants.APP_ID, Constants.APP_SECRET, callBack)
    }

    fun getToken(
        code: String?,
        appid: String?,
        secret: String?,
        callBack: BaseInterface.HttpResponseEntityCallBack<String>?
    ) {
        // appid, secret, code and grant_type=authorization_code go to OtherInterface.get for
        // WeChat's OAuth access_token endpoint; the result is delivered to callBack.
        val params = ArrayMap<String, String?>()
        params["appid"] = appid
        params["secret"] = secret
        params["code"] = code
        params["grant_type"] = "authorization_code"
        val otherInterface = OtherInterface(context)
        otherInterface.get("https://api.weixin.qq.com/sns/oauth2/access_token", params, callBack)
    }

    /**
     * 微信支付
     *
     * @param jsonStr
     */
    fun pay(jsonStr: String?, mOrderID: String?): Boolean {
        try {
            // A blank JSON string or order id returns false without contacting WeChat.
            if (!StringUtils.isEmpty(jsonStr) && !StringUtils.isEmpty(mOrderID)) {
                val obj = JsonTools.parseObject(jsonStr)
                val request = PayReq()
                // jsonStr must hold a pay_param object with appid, partnerid, prepayid, package,
                // noncestr, timestamp and sign. A missing key throws, the exception is caught
                // below, and pay returns false.
                val jSonObjWeixin = obj.get("pay_param").asJsonObject
                request.appId = jSonObjWeixin.get("appid").asString
                request.partnerId = jSonObjWeixin.get("partnerid").asString
                request.prepayId = jSonObjWeixin.get("prepayid").asString
                request.packageValue = jSonObjWeixin.get("package").asString
                request.nonceStr = jSonObjWeixin.get("noncestr").asString
                request.timeStamp = jSonObjWeixin.get("timestamp").asString
                request.sign = jSonObjWeixin.get("sign").asString

                val otherBundle = Bundle()
                otherBundle.putString("orderId", mOrderID)

                request.toBundle(otherBundle)

                return sendWx(request)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    fun startMiniProgram(miniProgramId: String?): Boolean {
        val miniProgramReq = WXLaunchMiniProgram.Req()
//小程序原始id
        miniProgramReq.userName = miniProgramId
//可选打开 开发版，体验版和正式版
        miniProgramReq.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        return sendWx(miniProgramReq)
    }

    private fun sendWx(req: BaseReq): Boolean {
        // The checks run in order. If WeChat is not installed, a toast built from no_install_app
        // with the app name is shown and false is returned. Then an SDK support level below the
        // fixed threshold shows an upgrade toast and returns false.
        if (!api?.isWXAppInstalled!!) {
            val string = context!!.getString(R.string.no_install_app)
            val format = String.format(string, "微信")
            Utils.showToast(context, format)
            return false
        } else if (api?.wxAppSupportAPI!! < 553713665) {
            // 微信版本过低
            Utils.showToast(context, "您未安装最新版本微信，不支持拉起微信进行分享，请安装或升级微信版本")
            return false
        }
        // Otherwise returns the SDK's result from sendReq, which auth, pay and startMiniProgram
        // pass on to their callers.
        return api?.sendReq(req)!!;
    }

}
