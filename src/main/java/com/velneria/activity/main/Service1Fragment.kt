/*
 * Hosts a web page in a fragment with its own title bar. onCreateView inflates the base layout,
 * adds a back button and a title to the title layout, builds the web view and puts it in the body.
 * The page is not loaded there: refreshUI with isloadData true loads the index address once, after
 * a mobile-binding check, and a script call with action carUserApp loads it again. When the index
 * page finishes, its history is cleared, so the back button stays hidden there and appears once
 * the view can go back. Page errors show a retry view over the body.
 */
package com.velneria.activity.main

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.net.Uri

import androidx.databinding.DataBindingUtil

import com.renvenix.golo3.R
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.control.BaseWebView
import com.renvenix.golo3.general.databinding.SixActivityBaseBinding
import com.renvenix.golo3.general.six.control.MenuCreate
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.general.view.load.LoadFailView
import com.renvenix.golo3.general.view.load.LoadViewManager
import com.renvenix.golo3.utils.GoloIntentManager
import com.google.gson.JsonObject
import com.velneria.activity.WebViewJavaScript
import com.velneria.utils.BindMobileHelper

/**
 *
 * @Description: 服务
 */
class Service1Fragment : BaseFragment() {
    /**
     * Built over the body layout in onCreateView; the error callback needs it to exist by then.
     */
    lateinit var loadViewManager: LoadViewManager

    lateinit var baseWebView: BaseWebView

    /**
     * Back button from resetLeft; onPageFinished shows or hides it.
     */
    var tempLeftView: View? = null
    /**
     * Receives each page title; stays null if resetMiddle got no view.
     */
    var middleView: TextView? = null
    private lateinit var mBinding: SixActivityBaseBinding
    /**
     * Set just before the index address is loaded and cleared by the next onPageFinished, which
     * clears the history once.
     */
    var isIndexLoad = false
    /**
     * Becomes true once the index load has been started, so later refreshUI calls skip it.
     */
    var isLoad = false

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Created here because onCreateView, which runs after onAttach, needs it for the title
        // bar.
        menuCreate= MenuCreate(context)
    }

    private var menuCreate: MenuCreate? = null


    private fun initWebView(){

        val webView=BaseWebView(this)
        webView.mWebViewCallBack = object : BaseWebView.WebViewCallBack {
            override fun receiveTitle(title: String) {
                middleView?.text =  title
            }

            override fun onReceivedError(
                errorCode: Int,
                description: String,
                failingUrl: String
            ) {
                // An error such as 404 with "Not Found" shows the message "404:Not Found".
                val errBuild = LoadFailView.Builder(requireContext())
                    .errorMsg(errorCode.toString() + ":" + description)
                    .errorBtnMsg(R.string.again_try_click)
                loadViewManager.showLoadFail(errBuild.onCLick {
                    // Retry hides the fail view and reloads the failing address only if it is not
                    // blank.
                    loadViewManager.dismissLoadView()
                    if (!failingUrl.isNullOrBlank()) {
                        webView.webView.loadUrl(failingUrl)
                    }
                }.build())
            }

            override fun onPageFinished(url: String) {
                if (isIndexLoad) {
                    isIndexLoad = false
                    // Clearing after the index load means back navigation cannot go past the index
                    // page.
                    webView.webView.clearHistory()
                }
                if (webView.isCanBack()) {
                    tempLeftView?.visibility = View.VISIBLE
                } else {
                    tempLeftView?.visibility = View.GONE
                }
            }

            override fun onShowCustomView(
                view: View,
                callback: WebChromeClient.CustomViewCallback
            ) {
            }

            override fun onHideCustomView() {}

            override fun overrideHttpUrl(uri: Uri): Boolean {
                // baseWebView is the same object as webView once initWebView finishes; this runs
                // only during page loads, which start later.
                return baseWebView.overrideUrl(uri)
            }
        }

        // The page reaches this object under the name "native".
        webView.addJavascriptInterface(WebViewJavaScript(requireContext(), webView.webView).apply {
            mSendMsgCall = object : WebViewJavaScript.JsBackCall{
                override fun onCallBack(method: String, any: Any?) {
                    // The payload must be a JsonObject or the cast throws; actions other than
                    // carUserApp are ignored.
                    val paramsObj = any as JsonObject
                    when (paramsObj["action"]?.asString) {
                        "carUserApp" -> {
                            loadIndexUrl()
                        }
                    }
                }
            }
        }, "native");


        baseWebView=webView;

    }





    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.six_activity_base,
            null,
            false
        )
        mBinding.appbar.visibility = View.VISIBLE
        mBinding.appbar.setBackgroundColor(Color.WHITE)
        val statusBarHeight = StatusUtils.getStatusBarHeight(requireContext())
        // Top padding equal to the status bar height keeps the title below the status bar, which
        // refreshUI makes translucent.
        mBinding.appbar.setPadding(0, statusBarHeight, 0, 0)
        resetLeft()
        resetMiddle("服务")
        initWebView()

        baseWebView.webView.id = WEBVIEW_ID

        // -1 is MATCH_PARENT, so the web view fills the body in both directions.
        val params = LinearLayout.LayoutParams(-1, -1)
        mBinding.bodyLayout.addView(baseWebView.webView, params)
        loadViewManager = LoadViewManager(mBinding.bodyLayout)

        return mBinding.root
    }



    private fun resetLeft() {
        // Throws if menuCreate is null, so this needs onAttach to have run.
        var view = menuCreate?.getView(R.drawable.six_back)!!
        view = createClickViewGroup(view)
        val titleViewParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        mBinding.titleLayout.addView(view, titleViewParams)
        view.setOnClickListener {
            // When Utils.isTooWorryClick(1500) returns true, the click is dropped and the view
            // does not go back.
            if (Utils.isTooWorryClick(1500))
                return@setOnClickListener
            baseWebView.back()
        }
        // Starts hidden; onPageFinished shows it only when the view can go back.
        view.setVisibility(View.GONE)
        tempLeftView = view
    }

    private fun resetMiddle(title: String) {
        val titleView = menuCreate?.getView(
            title
        )
        if (titleView == null)
            return
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, WindowUtils.getSp(R.dimen.sp_18).toFloat())
        titleView.setTextColor(WindowUtils.getColor(R.color.color_333333))
        titleView.maxLines=1
        titleView.ellipsize= TextUtils.TruncateAt.END
        val titleViewParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        titleViewParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        // Equal 56dp margins keep the centred one-line title clear of the back button; longer
        // titles end in an ellipsis.
        titleViewParams.leftMargin = WindowUtils.getDip(R.dimen.dp_56).toInt()
        titleViewParams.rightMargin = WindowUtils.getDip(R.dimen.dp_56).toInt()
        mBinding.titleLayout.addView(titleView, titleViewParams)
        middleView = titleView
    }

    private fun createClickViewGroup(childView: View): View {
        if (childView is ImageView) {
            // Tints the icon black so it shows on the white app bar.
            childView.setColorFilter(
                Color.BLACK,
                PorterDuff.Mode.SRC_ATOP
            )
        }
        val pad: Int = WindowUtils.getDip(R.dimen.dp_16).toInt()
        val paddingRight = childView.paddingRight
        val paddingLeft = childView.paddingLeft
        // If either side padding is zero, both become 16dp and vertical padding is set to zero;
        // left 0 and right 10 gives 16 on each side.
        if (paddingLeft == 0 || paddingRight == 0) {
            childView.setPadding(pad, 0, pad, 0)
        }
        return childView
    }

    override fun refreshUI(isloadData: Boolean) {
        super.refreshUI(isloadData)
        if (isloadData) {
            // Applied on every visible refresh, while the page load below runs only once.
            StatusUtils.translucentStatusBar(this, true)
            if (!isLoad) {
                loadIndexUrl()
            }
        }
    }

    private fun loadIndexUrl() {
        // When isBindMobile returns false nothing loads; the lambda it receives opens the main car
        // screen.
        if (!BindMobileHelper.isBindMobile(requireContext()) {
                GoloIntentManager.startMain4Car(requireContext())
            })
            return
        val mServiceUrlHelper = ServiceUrlHelper(requireContext())
        mServiceUrlHelper.handlerService {
            // isLoad is set only inside this callback, so if handlerService never calls it, the
            // next refreshUI tries again.
            isIndexLoad = true
            baseWebView.loadUrl(mServiceUrlHelper.servierUrl)
            isLoad = true
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes every activity result on to the web view.
        baseWebView.onActivityResult(requestCode,resultCode,data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tears down the web view after the fragment's own destroy.
        baseWebView.onDestroy()
    }

    companion object{
        @JvmStatic
        val WEBVIEW_ID=30600
    }
}
