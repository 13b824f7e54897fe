/*
 * Wraps a ProgressWebView created for either an Activity or a Fragment host, configures its
 * settings, and installs its own WebViewClient, WebChromeClient and download listener. Pages are
 * loaded through loadUrl or loadHtml, which clear isFinish. JavaScript requested before the page
 * finishes is queued and then run in order from onPageFinished. Non-http links and downloads go to
 * the host through IntentUtils, and an optional WebViewCallBack receives title, error, finish and
 * custom-view events and can take over link handling. For file uploads the host must forward its
 * onActivityResult, onResume, onPause and onDestroy here, so that a stored upload callback is
 * answered and the view is torn down.
 */
package com.renvenix.golo3.general.control

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.text.Html
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment

import com.renvenix.golo3.general.R
import com.renvenix.golo3.general.six.utils.JsonTools
import com.renvenix.golo3.general.six.utils.L
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.SelectImageUtil
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.view.ProgressWebView
import com.luck.picture.lib.basic.PictureSelector

import java.io.File

/**
 * Description:<WebView辅助类，包含所有功能>
 * 功能列表：1.加载普通URL（GET请求）、网页（谷歌图片自动适应屏幕bug修复）、Content数据
 * 2.自动拦截自定义URI并跳转
 * 3.加载所有UI消息（进度条）
 * 4.加载js方法（页面加载完成前的调用会排队，加载完成后依次执行）(参数要使用''单引号包裹)
 * 5.加载文件上传功能
 * 6.监听加载Url获取的内容，进行处理（WebViewCallBack）
 * 7.自动处理历史记录，需要调用clearHistory()
 */
open class BaseWebView {
    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them to decide
     * which stored upload callback to answer and how to read the returned Intent.
     */
    companion object {
        private val TAG = "BaseWebView"

        //文件上传调起的标识
        const val FILECHOOSER_RESULTCODE = 1000
        /**
         * The FOR_ANDROID_5 codes answer mUploadMessage5, the array callback from
         * onShowFileChooser; the other two answer mUploadMessage, the single-Uri callback. The
         * SELECTPIC codes mark results from the image selector, which are read with
         * PictureSelector.
         */
        const val FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 1001
        const val FILECHOOSER_RESULTCODE_FOR_ANDROID_5_SELECTPIC = 1002
        const val FILECHOOSER_RESULTCODE_SELECTPIC = 1003
    }

    /**上下文对象*/
    private var activity: Activity? = null
    /**
     * Exactly one of activity and fragment is set, depending on the constructor used; each
     * host-dependent call goes through both ?.let branches, so only the set one acts.
     */
    private var fragment: Fragment? = null

    /**
     * Assigned in createWebView during construction, so it is initialized once either constructor
     * returns.
     */
    lateinit var webView: ProgressWebView
    private lateinit var webViewClient: MyWebViewClient

    /**
     * Pending callback from the single-Uri openFileChooser path; it is held until onActivityResult
     * answers it and then set back to null.
     */
    private var mUploadMessage: ValueCallback<Uri>? = null
    /**
     * Pending callback from onShowFileChooser; a new request answers any older one with null
     * before replacing it.
     */
    private var mUploadMessage5: ValueCallback<Array<Uri>>? = null
    /**
     * javascript: URLs requested while isFinish is false; the list is created lazily and drained
     * first-in, first-out by onPageFinished.
     */
    private var loadJs: MutableList<String>? = null
    /**
     * Set to false by loadUrl(url) and loadHtml, and to true in onPageFinished; loadJs checks it
     * to either run now or queue. The two-argument loadUrl leaves it unchanged.
     */
    var isFinish //页面是否加载完毕标识
            = false
    /**
     * Set only in onPageFinished, so it stays null until the first page finishes.
     */
    var currentUrl: String? = null //当前URL
    @JvmField
    var extraHeaders: MutableMap<String, String>? = null //自定义头
    @JvmField
    var mWebViewCallBack: WebViewCallBack? = null //回调参数

    /**
     * 加载http url
     */
    fun overrideUrl(uri: Uri?): Boolean {
        val scheme = uri?.scheme
        return if ("http" != scheme && "https" != scheme) {
            activity?.let {
                IntentUtils.startUri(it, uri)
            }
            fragment?.let {
                IntentUtils.startUri(it.requireContext(), uri)
            }
            true
        } else false
    }

    @Suppress("SameParameterValue", "DEPRECATION")
    protected fun openFileChooser(acceptType: String) {
        if (acceptType == "image/*") {
            activity?.let {
                SelectImageUtil.showImgSelector(it, true, false, false, FILECHOOSER_RESULTCODE_SELECTPIC)
            }
            fragment?.let {
                SelectImageUtil.showImgSelector(it, true, false, false, FILECHOOSER_RESULTCODE_SELECTPIC)
            }
        } else {
            val i = Intent(Intent.ACTION_GET_CONTENT)
            i.addCategory(Intent.CATEGORY_OPENABLE)
            i.type = "*/*"
            // Since only one host is set, the chooser starts once; when the host is a fragment,
            // its result arrives in the fragment's onActivityResult.
            activity?.startActivityForResult(
                Intent.createChooser(i, "File Browser"),
                FILECHOOSER_RESULTCODE
            )
            fragment?.startActivityForResult(
                Intent.createChooser(i, "File Browser"),
                FILECHOOSER_RESULTCODE
            )
        }
    }

    @Suppress("DEPRECATION")
    protected fun showFileChooser(fileChooserParams: WebChromeClient.FileChooserParams): Boolean {
        //根据accept types进行条件加载文件
        if (fileChooserParams.acceptTypes[0] == "image/*") {
            activity?.let {
                SelectImageUtil.showImgSelector(it, true, false, false, FILECHOOSER_RESULTCODE_FOR_ANDROID_5_SELECTPIC)
            }
            fragment?.let {
                SelectImageUtil.showImgSelector(it, true, false, false, FILECHOOSER_RESULTCODE_FOR_ANDROID_5_SELECTPIC)
            }
        } else {
            val intent = fileChooserParams.createIntent()
            try {
                activity?.startActivityForResult(intent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5)
                fragment?.startActivityForResult(intent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5)
            } catch (e: ActivityNotFoundException) {
                mUploadMessage5 = null
                return false
            }
        }
        return true
    }

    /**WeViewCallBack回调接口*/
    interface WebViewCallBack {
        fun receiveTitle(title: String) //获取网页Title
        /**
         * failingUrl receives only the path part of the request URL, or an empty string when it
         * has none.
         */
        fun onReceivedError(errorCode: Int, description: String, failingUrl: String) //加载网页失败通知
        /**
         * Consulted for every navigation, not only http. When a callback is set, its result
         * replaces overrideUrl entirely, so custom schemes reach the host only if the
         * implementation handles them.
         */
        fun overrideHttpUrl(uri: Uri): Boolean //拦截并处理http请求，如果返回true代表拦截
        /**
         * Called after any queued JavaScript has been dispatched for the finished page.
         */
        fun onPageFinished(url: String) //当前已完成的url
        fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback)
        fun onHideCustomView()
    }

    /**
     * With an Activity host, intents, toasts and file choosers all start from this activity.
     */
    constructor(activity: Activity) {
        this.activity = activity
        createWebView(activity)
    }

    /**
     * requireContext throws if the fragment is not attached, so this constructor needs an attached
     * fragment.
     */
    constructor(fragment: Fragment) {
        this.fragment = fragment
        createWebView(fragment.requireContext())
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun createWebView(context: Context) {
        webView = ProgressWebView(context)

        //WebSettings设置
        @Suppress("DEPRECATION")
        val settings = webView.settings
        //打开数据库本地存储能力,开启localStorage功能,参照Google官方API使用说明
        val dir = webView.context.getDir("database", Context.MODE_PRIVATE).path //获取数据库路径
        // The Web SQL database and the geolocation database both live in the app-private
        // "database" directory.
        settings.databasePath = dir
        settings.databaseEnabled = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT //设置缓存模式
        @Suppress("UNUSED_VARIABLE")
        val cacheDirPath = webView.context.getDir("cache", Context.MODE_PRIVATE).path //创建缓存目录
        //地理位置定位
        settings.setGeolocationEnabled(true)
        settings.setGeolocationDatabasePath(dir)
        settings.domStorageEnabled = true //设置可以使用localStorage
        settings.javaScriptEnabled = true //开启JavaScript支持
        @Suppress("DEPRECATION")
        settings.blockNetworkImage = false //不阻止加载网络图片
        settings.javaScriptCanOpenWindowsAutomatically = true //设置允许JS弹窗,父类具有此优先权
        settings.loadsImagesAutomatically = true
        settings.allowFileAccess = true //设置允许访问文件数据
        settings.useWideViewPort = true //使用webview的调整窗口
        settings.loadWithOverviewMode = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        settings.setSupportZoom(true) //支持缩放,设置缩放按钮就自动支持
        settings.builtInZoomControls = true //设置内置的缩放控件,若为false,则该VebView不支持缩放
        settings.displayZoomControls = false //隐藏原生的缩放控件
        settings.allowContentAccess = true //允许访问Content Provider数据
        // Scripts in file: pages can reach neither other files nor other origins, while
        // allowFileAccess above still lets file: URLs load.
        settings.allowFileAccessFromFileURLs = false //禁止JS跨域访问
        settings.allowUniversalAccessFromFileURLs = false

        //根据不同密度设备调整字体缩放
        val metrice = context.resources.displayMetrics
        // Only the three exact densities listed change the zoom; any other value, such as
        // DENSITY_XHIGH, keeps the MEDIUM default.
        val mDensity = metrice.densityDpi
        var mDensityZoom = WebSettings.ZoomDensity.MEDIUM
        when (mDensity) {
            DisplayMetrics.DENSITY_HIGH -> mDensityZoom = WebSettings.ZoomDensity.FAR
            DisplayMetrics.DENSITY_MEDIUM -> mDensityZoom = WebSettings.ZoomDensity.MEDIUM
            DisplayMetrics.DENSITY_LOW -> mDensityZoom = WebSettings.ZoomDensity.CLOSE
        }
        settings.setDefaultZoom(mDensityZoom)

        //Android 强制在Webview里播放视频
        /**默认是按住才播放的 */
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        // Media may start playing without a user tap.
        settings.mediaPlaybackRequiresUserGesture = false
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY //设置滚动条浮于WebView内容之上

        //WebViewClient\WebChromeClient\DownLoadListener监听设置
        webViewClient = MyWebViewClient()
        // The client is also kept in a field; it drives isFinish, the JavaScript queue and link
        // routing.
        webView.webViewClient = webViewClient//WebViewClient增强功能
        webView.webChromeClient = MyWebViewChromeClient()
        webView.setDownloadListener(MyDownLoadListener())

        //按键监听
        webView.setOnKeyListener { _, keyCode, event -> onKey(keyCode, event) }
    }

    /**
     * 资源请求回调，当前为空实现
     */
    protected fun interceptRequest(request: WebResourceRequest) {}

    /**
     * 设置UserAgent
     */
    fun setUserAgent(agent: String?) {
        // A null or empty agent makes WebSettings fall back to the system default user agent.
        webView.settings.userAgentString = agent
    }

    /**
     * 获取cookie
     */
    fun getCookies(url: String?): String? {
        // A null or empty url returns null without touching CookieManager; otherwise cookie
        // acceptance is switched on globally as a side effect.
        if (!TextUtils.isEmpty(url)) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            return cookieManager.getCookie(url)
        }
        return null
    }

    /**
     * 同步cookie
     */
    fun synchronousWebCookies(url: String?, cookies: List<String>) {
        // Each string is set as its own cookie entry for url, and flush persists them. A null or
        // empty url does nothing, and an empty list still enables cookies and flushes.
        if (!TextUtils.isEmpty(url)) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            if (cookies.isNotEmpty()) {
                for (cookie in cookies) {
                    cookieManager.setCookie(url, cookie)
                }
            }
            cookieManager.flush()
        }
    }

    /**
     * 加载push url（GET请求）
     *
     * @param url
     */
    fun loadUrl(url: String?) {
        // Clearing isFinish makes loadJs calls queue until this page finishes; the stored
        // extraHeaders are reused.
        isFinish = false
        loadUrl(url, extraHeaders)
    }

    /**
     * 加载push url（GET请求）
     *
     * @param url
     */
    fun loadUrl(url: String?, extraHeaders: MutableMap<String, String>?) {
        L.i(TAG, "loadUrl", "url=$url")
        // Stores the map so later single-argument loads reuse it; a null url throws at url!!.
        this.extraHeaders = extraHeaders
        if (extraHeaders == null || extraHeaders.isEmpty()) {
            webView.loadUrl(url!!)
        } else {
            webView.loadUrl(url!!, extraHeaders)
        }
    }

    /**
     * 加载js方法
     *
     * @param method 网页Js方法名称
     * @param params 参数
     */
    fun loadJs(method: String, params: String) {
        // params is inserted verbatim, so string arguments need their own quotes: ("show", "'a'")
        // produces "javascript:show('a')".
        loadJs("javascript:$method($params)")
    }

    /**
     * 加载js方法
     *
     * @param jsAllStr 全部参数,包含回调
     */
    fun loadJs(jsAllStr: String) {
        L.i(TAG, "loadJs", "start=$jsAllStr")
        // After the page has finished, the script runs at once as a javascript: URL; before that,
        // it is appended to the queue.
        if (isFinish) {
            webView.loadUrl(jsAllStr)
            L.i(TAG, "loadJs", "end=$jsAllStr")
        } else {
            if (loadJs == null) {
                loadJs = arrayListOf()
            }
            loadJs?.add(jsAllStr)
        }
    }

    /**
     * 处理content
     *
     * @param htmlText Html格式的源码
     */
    fun loadHtml(htmlText: String?) {
        val html = Html.fromHtml(htmlText).toString()
        //图片宽度自适应屏幕
        @Suppress("SpellCheckingInspection")
        val reSize =
            "<script type='text/javascript'> \nwindow.onload = function()\n{var \$img = document.getElementsByTagName('img');" +
                    "for(var p in  \$img){" + "\$img[p].style.width = '100%'; \$img[p].style.height ='auto'}}</script>"
        // Cleared before loading, so the click-handler script below is queued and runs only after
        // this content finishes.
        isFinish = false
        // A null base URL makes the WebView use about:blank as the document's base.
        webView.loadDataWithBaseURL(null, "$reSize$html", "text/html", "UTF-8", null)

        //设置图片点击预览
        val jsImg =
            "function()\n { var imgs = document.getElementsByTagName(\"img\");for(var i = 0; i < imgs.length; i++){  imgs[i].onclick = function()\n{mainActivity.startPhotoActivity(this.src);}}}"
        loadJs("javascript:($jsImg)()")
    }

    /**
     * 添加加载URL所需扩展
     */
    fun addExtra(key: String, value: String) {
        // The map is created lazily; adding an existing key overwrites its value.
        if (extraHeaders == null) {
            extraHeaders = ArrayMap()
        }
        extraHeaders!![key] = value
    }

    /**
     * 为webview添加全局属性（js方法调用）
     *
     * @param windowNames 名称
     */
    @SuppressLint("JavascriptInterface")
    fun addJavascriptInterface(`object`: Any?, vararg windowNames: String?) {
        // Registers the same object under every name; a null object or name throws at !!.
        // Registered objects appear to page scripts only from the next page load.
        if (windowNames.isNotEmpty()) {
            for (n in windowNames) {
                webView.addJavascriptInterface(`object`!!, n!!)
            }
        }
    }

    /**
     * 调用方法，处理文件上传的相关返回结果
     */
    @Suppress("DEPRECATION")
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK reaches the parsing branch; every other result code takes the cancel
        // branch below.
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                FILECHOOSER_RESULTCODE -> {
                    // Returns early when no callback is pending, such as when the request was
                    // already answered.
                    if (mUploadMessage == null) return
                    val result = data?.data
                    mUploadMessage?.onReceiveValue(result)
                    mUploadMessage = null
                }
                FILECHOOSER_RESULTCODE_FOR_ANDROID_5 -> {
                    if (mUploadMessage5 == null) return
                    // parseResult turns the returned Intent into a Uri array, or null when it
                    // holds none.
                    val fCParam = WebChromeClient.FileChooserParams.parseResult(resultCode, data)
                    mUploadMessage5?.onReceiveValue(fCParam)
                    mUploadMessage5 = null
                }
                FILECHOOSER_RESULTCODE_FOR_ANDROID_5_SELECTPIC -> {
                    if (mUploadMessage5 == null) return
                    val selectList = PictureSelector.obtainSelectorList(data)
                    // With an empty selection a toast is shown and the callback is left pending.
                    if (selectList.isNullOrEmpty()) {
                        activity?.let {
                            Utils.showToast(it, R.string.pre_load_local_img_fail)
                        }
                        fragment?.let {
                            Utils.showToast(it.requireContext(), R.string.pre_load_local_img_fail)
                        }
                    } else {
                        // Only the first selected item is used, and its compressed file is
                        // preferred: with compressPath null it falls back to realPath.
                        val localMedia = selectList[0]
                        var compressPath = localMedia.compressPath
                        if (compressPath == null) {
                            compressPath = localMedia.realPath
                        }
                        // The single file is wrapped in a one-element array for the array
                        // callback.
                        val result = arrayOf(Uri.fromFile(File(compressPath)))
                        mUploadMessage5?.onReceiveValue(result)
                        mUploadMessage5 = null
                    }
                }
                FILECHOOSER_RESULTCODE_SELECTPIC -> {
                    if (mUploadMessage == null) return
                    val selectList = PictureSelector.obtainSelectorList(data)
                    if (selectList.isNullOrEmpty()) {
                        activity?.let {
                            Utils.showToast(it, R.string.pre_load_local_img_fail)
                        }
                        fragment?.let {
                            Utils.showToast(it.requireContext(), R.string.pre_load_local_img_fail)
                        }
                    } else {
                        val localMedia = selectList[0]
                        var compressPath = localMedia.compressPath
                        if (compressPath == null) {
                            compressPath = localMedia.realPath
                        }
                        // The single-Uri callback receives the file Uri directly.
                        val result = Uri.fromFile(File(compressPath))
                        mUploadMessage?.onReceiveValue(result)
                        mUploadMessage = null
                    }
                }
            }
        } else { //自定义文件返回取消
            // Answering with null reports a cancelled choice to the page's file input and clears
            // the pending callback.
            when (requestCode) {
                FILECHOOSER_RESULTCODE, FILECHOOSER_RESULTCODE_SELECTPIC -> {
                    mUploadMessage?.onReceiveValue(null)
                    mUploadMessage = null
                }
                FILECHOOSER_RESULTCODE_FOR_ANDROID_5, FILECHOOSER_RESULTCODE_FOR_ANDROID_5_SELECTPIC -> {
                    mUploadMessage5?.onReceiveValue(null)
                    mUploadMessage5 = null
                }
            }
        }
    }

    /**
     * 是否可返回
     */
    fun isCanBack(): Boolean {
        return webView.canGoBack()
    }

    /**
     * 通知返回
     */
    fun back(): Boolean {
        // Returns true only when it actually moved back one history entry.
        if (isCanBack()) {
            webView.goBack()
            return true
        }
        return false
    }

    /**
     * 重新加载当前URL
     */
    fun reload() {
        webView.reload()
    }

    /**
     * 按键监听
     * 物理按键的判断
     */
    private fun onKey(keyCode: Int, event: KeyEvent): Boolean {
        // While history exists, both key-down and key-up of BACK are consumed so the host does not
        // also act on them, but only ACTION_DOWN navigates, so one press goes back exactly one
        // page.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            if (event.action == KeyEvent.ACTION_DOWN) { //按下
                webView.goBack()
            }
            return true
        }
        return false
    }

    /**
     * 清除所有浏览记录
     */
    fun clearHistory() {
        webView.clearHistory()
    }

    fun onResume() {
        // Forwarded host lifecycle; pauses and resumes the WebView's processing.
        webView.onResume()
    }

    fun onPause() {
        webView.onPause()
    }

    /**
     * 调用此方法后，WebView将停止所有操作且不可使用，必须在Activity的onDestroy中调用此方法
     */
    fun onDestroy() {
        // Loading empty content first stops the current page before teardown. The cast needs
        // webView to have been added to a ViewGroup; after destroy the WebView must not be used
        // again.
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        webView.clearHistory()
        (webView.parent as ViewGroup).removeView(webView)
        webView.visibility = View.GONE
        webView.removeAllViews()
        webView.destroy()
    }

    /**
     * 内部类，更详细处理加载页面时的回调
     */
    private inner class MyWebViewClient : WebViewClient() {
        /**
         * 记录资源请求并交给interceptRequest
         */
        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            // Logs the request and hands it to interceptRequest; the super call returns null, so
            // the WebView loads the resource itself.
            L.d(TAG, "shouldInterceptRequest", request)
            interceptRequest(request)
            return super.shouldInterceptRequest(view, request)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            L.d(TAG, "shouldOverrideUrlLoading", "request=" + (request?.url ?: "空的请求"))
            // A null request returns true, so nothing loads. Otherwise the host callback decides
            // when one is set, and overrideUrl decides when it is not.
            val uri = request?.url ?: return true
            return mWebViewCallBack?.overrideHttpUrl(uri) ?: overrideUrl(uri)
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            L.d(TAG, "onReceivedSslError", "handler=$handler error=$error")
            // Any certificate error cancels the load without asking the user.
            handler.cancel()
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            L.d(
                TAG,
                "onReceivedError",
                "request=" + JsonTools.toJSONString(request) + " error=" + JsonTools.toJSONString(error)
            )
            // The description is cast from CharSequence to String, and only the URL's path is
            // passed on.
            mWebViewCallBack?.onReceivedError(error.errorCode, error.description as String, request.url.path ?: "")
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            L.d(TAG, "onPageFinished", "url=$url")
            currentUrl = url
            // Set to true before draining, so each loadJs call below runs immediately instead of
            // re-queuing. removeAt(0) keeps the order: a queue [a, b] runs a, then b.
            isFinish = true
            //加载LoadJs消息队列中的消息
            loadJs?.apply {
                while (isNotEmpty()) {
                    loadJs(removeAt(0))
                }
            }
            mWebViewCallBack?.onPageFinished(url)
        }

        override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
            super.doUpdateVisitedHistory(view, url, isReload)
            L.d(TAG, "doUpdateVisitedHistory", "url=$url isReload=$isReload")
        }
    }

    /**
     * 内部类，增强WebChrome处理
     */
    private inner class MyWebViewChromeClient : WebChromeClient() {
        override fun onReceivedIcon(view: WebView, icon: Bitmap) {
            L.d(TAG, "onReceivedIcon")
            super.onReceivedIcon(view, icon)
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }

        override fun onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt()
            L.d(TAG, "onGeolocationPermissionsHidePrompt")
        }

        override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
            L.d(TAG, "onGeolocationPermissionsShowPrompt", "origin=$origin")
            // Asks the user with the origin as the message: OK grants, while Cancel or dismissing
            // denies. retain is false, so the answer is not remembered and the question returns
            // next time.
            AlertDialog.Builder(webView.context)
                .setMessage(origin)
                .setPositiveButton(android.R.string.ok) { _, _ -> callback.invoke(origin, true, false) }
                .setNegativeButton(android.R.string.cancel) { _, _ -> callback.invoke(origin, false, false) }
                .setOnCancelListener { callback.invoke(origin, false, false) }
                .show()
            super.onGeolocationPermissionsShowPrompt(origin, callback)
        }

        override fun onPermissionRequest(request: PermissionRequest) {
            L.d(TAG, "onPermissionRequest", request)
            // Every other web permission request, such as camera or microphone, is denied.
            request.deny()
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            L.d(TAG, "onReceivedTitle", "title=$title")
            mWebViewCallBack?.receiveTitle(title)
        }

        override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
            L.d(TAG, "onJsAlert", "url=$url message$message result=$result")
            // Alerts are confirmed immediately and never shown; returning true tells the WebView
            // the alert was handled.
            result.confirm()
            return true
        }

        //未公开的WebChromeClient文件选择回调，不属于公开SDK
        fun openFileChooser(uploadMsg: ValueCallback<Uri>?) {
            openFileChooser(uploadMsg, "*/*", null)
        }

        fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String) {
            openFileChooser(uploadMsg, acceptType, null)
        }

        override fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String, capture: String?) {
            L.d(TAG, "openFileChooser")
            // Stores the callback before delegating, so onActivityResult can answer it; capture is
            // ignored.
            mUploadMessage = uploadMsg
            this@BaseWebView.openFileChooser(acceptType)
        }

        override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
            val accepts = fileChooserParams.acceptTypes
            for (accept in accepts) {
                //这里是一个数组因为还有可能同时选择图片
                L.d(TAG, "onShowFileChooser", "accept=$accept")
            }
            // An older pending callback is answered with null so the page's earlier request is
            // closed before being replaced.
            if (mUploadMessage5 != null) {
                mUploadMessage5!!.onReceiveValue(null)
                mUploadMessage5 = null
            }
            mUploadMessage5 = filePathCallback
            return showFileChooser(fileChooserParams)
        }

        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            // The host callback sees the view before the default handling runs.
            mWebViewCallBack?.onShowCustomView(view, callback)
            super.onShowCustomView(view, callback)
        }

        override fun onHideCustomView() {
            mWebViewCallBack?.onHideCustomView()
            super.onHideCustomView()
        }
    }

    private inner class MyDownLoadListener : DownloadListener {
        /**
         * Downloads are not fetched here: the URL is handed to IntentUtils.startUri on the host
         * context, and the remaining parameters are only logged.
         */
        override fun onDownloadStart(url: String, userAgent: String, contentDisposition: String, mimetype: String, contentLength: Long) {
            L.d(
                TAG, "onDownloadStart", "url=$url userAgent=" + userAgent + " contentDisposition="
                        + contentDisposition + " mimetype=" + mimetype + " contentLength=" + contentLength
            )
            activity?.let {
                IntentUtils.startUri(it, Uri.parse(url))
            }
            fragment?.let {
                IntentUtils.startUri(it.requireContext(), Uri.parse(url))
            }
        }
    }
}
