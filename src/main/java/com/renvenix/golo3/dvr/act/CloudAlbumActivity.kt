/*
 * Shows a web page described by a WebViewEntity passed in the "entity" intent extra. onCreate
 * inflates the layout and builds a BaseWebView into the web frame. It then wires the back button,
 * checks the extra, and loads the URL only if that check passes. The check also styles the header
 * and status bar from withTitleBar, and loading may first ask for location permission. WebView
 * callbacks set the title, show a retry view on some load errors, hand non-web links to other apps
 * and switch to a landscape full-screen container for custom views.
 */
package com.renvenix.golo3.dvr.act

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import androidx.databinding.DataBindingUtil
import com.renvenix.golo3.dvr.R
import com.renvenix.golo3.dvr.databinding.ActivityCloudAlbumBinding
import com.renvenix.golo3.general.control.BaseWebView
import com.renvenix.golo3.general.control.WebViewEntity
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.utils.ActivityStackUtils
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.PermissionUtils
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.general.view.load.LoadFailView
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * function : 打开外链
 */
class CloudAlbumActivity : BaseActivity() {
    /**
     * Set by initCheck; loadUrl dereferences it with !!, so loadUrl must only run after initCheck
     * has returned true.
     */
    private var entity: WebViewEntity? = null
    private var extra: Serializable? = null
    private lateinit var binding: ActivityCloudAlbumBinding
    /**
     * Created in initWebView, which onCreate runs before the back handler or any load can use it.
     */
    lateinit var baseWebView: BaseWebView

    companion object {
        /**
         * 打开外链
         * @param context 上下文
         * @param entity 实体
         * @param classes 页面class 默认当前页面
         */
        @JvmStatic
        @JvmOverloads
        fun start(
            context: Context,
            entity: WebViewEntity?,
            classes: Class<*>? = CloudAlbumActivity::class.java
        ) {
            // The extra travels under the key "entity", the same key initCheck reads back.
            val intent = Intent(context, classes)
            intent.putExtra("entity", entity)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, url: String, withTitleBar: Boolean) {
            // Wraps a bare URL in an entity and chooses whether the header bar is shown.
            val entity = WebViewEntity.create(url)
            entity.withTitleBar = withTitleBar
            start(context, entity);
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initWebView and initCheck, because both touch its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_cloud_album, null, false)
        initView(
            binding.root
        )
        initWebView()
        binding.imgBack.setOnClickListener {
            // A click that Utils.isTooWorryClick(1500L) flags is dropped before any navigation.
            if (Utils.isTooWorryClick(1500L)) {
                return@setOnClickListener
            }
            // Back steps through the web history first and closes the activity only when there is
            // no earlier page.
            if (baseWebView.webView.canGoBack()) {
                baseWebView.webView.goBack()
            } else {
                finish()
            }
        }
        // Nothing loads when the check fails; for a missing extra or an empty URL, initCheck has
        // already shown a toast and finished.
        if (initCheck()) {
            loadUrl()
        }
    }

    /**
     * 初始化校验
     *
     * @return 是否校验通过
     */
    fun initCheck(): Boolean {
        // The extra arrives as a Serializable, so its type is tested before the cast.
        extra = intent.getSerializableExtra("entity")
        if (extra == null) {
            showToast(com.renvenix.golo3.general.R.string.pre_load_url_error)
            finish()
            return false
        }

        if (extra is WebViewEntity) {
            entity = extra as WebViewEntity
            if (entity != null) {
                // If withTitleBar is true, the header stays and the title and status bars use
                // color_008875; if false, the header is hidden and the status bar uses
                // color_f8f3dc.
                if (entity!!.withTitleBar) {
                    setTitleStyleColor(WindowUtils.getColor(R.color.color_008875))
                    StatusUtils.setStatusBarColor(this,WindowUtils.getColor(R.color.color_008875))
                } else {
                    //隐藏头部
                    binding.llHead.visibility = View.GONE
                    StatusUtils.setStatusBarColor(this,WindowUtils.getColor(R.color.color_f8f3dc))
                }
            }
            //校验URL
            if (StringUtils.isEmpty(entity?.url)) {
                showToast(com.renvenix.golo3.general.R.string.pre_load_url_error)
                finish()
                return false
            }
            return true
        }
        return false
    }

    /**
     * 初始化WebView
     */
    private fun initWebView() {
        baseWebView = BaseWebView(this)
        baseWebView.mWebViewCallBack = object : BaseWebView.WebViewCallBack {
            override fun receiveTitle(title: String) {
                setTitle(title)
            }

            override fun onReceivedError(errorCode: Int, description: String, failingUrl: String) {
                //忽略 -1、-6、-8 错误
                if (errorCode != -8 && errorCode != -6 && errorCode != -1) {
                    loadFail(LoadFailView.Builder(this@CloudAlbumActivity)
                        .errorMsg("$errorCode:$description").errorBtnMsg(R.string.again_try_click)
                        .onCLick {
                            // Retry reloads the failing URL with the extra headers BaseWebView
                            // currently holds.
                            loadUrl(failingUrl, baseWebView.extraHeaders)
                        }.build())
                }
            }

            override fun onPageFinished(url: String) {
            }

            override fun overrideHttpUrl(uri: Uri): Boolean {
                return overrideUrlLoading(uri)
            }

            override fun onShowCustomView(
                view: View,
                callback: WebChromeClient.CustomViewCallback
            ) {
                // For full-screen video, this forces landscape, hides the header and page, and
                // puts the supplied view in the video container; onHideCustomView undoes each
                // step.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                binding.llHead.visibility = View.GONE
                binding.flWebView.visibility = View.GONE
                binding.flWebVideoContainer.visibility = View.VISIBLE
                binding.flWebVideoContainer.addView(view)
            }

            override fun onHideCustomView() {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                binding.llHead.visibility = View.VISIBLE
                binding.flWebView.visibility = View.VISIBLE
                binding.flWebVideoContainer.visibility = View.GONE
                // Clearing the container lets the next onShowCustomView add its view to an empty
                // frame.
                binding.flWebVideoContainer.removeAllViews()
            }
        }
        binding.flWebView.addView(baseWebView.webView)
        // This registers the activity under the name "native", so page script can call closePage.
        baseWebView.addJavascriptInterface(this, "native")
    }
    @JavascriptInterface
    fun closePage() {
        // JavascriptInterface methods are called on a WebView thread rather than the UI thread.
        ActivityStackUtils.finishActivity(this.javaClass)
    }
    private fun overrideUrlLoading(uri: Uri?): Boolean {
        val scheme = uri!!.scheme
        // http and https links stay in the WebView, which returns false after dismissing the
        // loading view; any other scheme goes to IntentUtils.startUri and returns true as handled.
        return if ("http" == scheme || "https" == scheme) {
            dismissLoadView()
            false
        } else {
            IntentUtils.startUri(this, uri)
            true
        }
    }


    /**
     * 设置URL
     */
    @SuppressLint("CheckResult")
    fun loadUrl() {
        // With isLocation set, the URL loads only after permission handling. If permission is
        // granted and location is on, it loads at once. If location is off, a prompt to turn it on
        // comes first (request code 1000). If permission is refused, settings open (request code
        // 2000). Each of these callbacks loads the URL with null headers.
        if (entity!!.isLocation) {
            PermissionUtils.reqLocationPermission(this,
                object : PermissionUtils.RequestPermissionCallBack {
                    override fun agree() {
                        if (!Utils.isOpenLocation(context)) {
                            PermissionUtils.openLocation(this@CloudAlbumActivity,getString(com.renvenix.golo3.general.R.string.pre_open_location_service), 1000) {
                                loadUrl(entity?.url,null)
                            }
                        } else {
                            loadUrl(entity?.url,null)
                        }
                    }

                    override fun rejection() {
                        PermissionUtils.openSetting(this@CloudAlbumActivity,getString(com.renvenix.golo3.general.R.string.request_location_permission), 2000) {
                            loadUrl(entity?.url,null)
                        }
                    }

                })
        } else {
            loadUrl(entity?.url,null)
        }
    }

    /**
     * webview加载url
     * @param url
     * @param extraHeaders 附加的请求头
     */
    private fun loadUrl(url: String?, extraHeaders: MutableMap<String, String>?) {
        // Every load goes through here: the entity paths pass null headers, and the retry path
        // passes BaseWebView's extraHeaders.
        baseWebView.loadUrl(url,extraHeaders)
    }

    private fun setTitle(title: String?) {
        // Called from receiveTitle, so the header shows the page's own title.
        binding.tvTitle.text = title
    }

}
