/*
 * Hosts a BaseWebView inside the fragment's body layout and turns the web view's callbacks into
 * overridable hooks. onCreateView inflates the layout, builds the web view, adds it to fill the
 * body layout, creates the LoadViewManager on that same layout and only then calls initOther. From
 * initOther on, subclasses can use binding, baseWebView and loadViewManager. Page errors other
 * than timeout, connect and unknown show a load-fail view, and its button calls reLoad, which
 * hides that view and reloads the page. Visibility changes, activity results and destruction are
 * all passed on to the web view.
 */
package com.renvenix.golo3.general.control

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.renvenix.golo3.general.R
import com.renvenix.golo3.general.databinding.SixActivityBaseBinding
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.general.view.load.LoadFailView
import com.renvenix.golo3.general.view.load.LoadViewManager

abstract class BaseWebViewFragment : BaseFragment() {

    protected lateinit var binding: SixActivityBaseBinding
    protected lateinit var baseWebView: BaseWebView
    private lateinit var loadViewManager: LoadViewManager

    /**
     * Builds the web view with this fragment as its owner. baseWebView is lateinit, so this must
     * run before any other method touches it.
     */
    private fun initWebView() {
        baseWebView = BaseWebView(this).also {
            it.mWebViewCallBack = object : BaseWebView.WebViewCallBack {
                // The custom-view and title callbacks are left empty, so the fragment ignores
                // them.
                override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
                }

                override fun onHideCustomView() {

                }

                override fun receiveTitle(title: String) {

                }

                override fun onPageFinished(url: String) {
                    onFinish(url)
                }

                // Example: ERROR_TIMEOUT is dropped here, while ERROR_HOST_LOOKUP passes the check
                // and reaches webErrorIcon, which shows the fail view.
                override fun onReceivedError(errorCode: Int, description: String, failingUrl: String) {
                    // timeouts, connection failures and unknown errors do not show the failure view
                    if (errorCode != WebViewClient.ERROR_TIMEOUT
                            && errorCode != WebViewClient.ERROR_CONNECT
                            && errorCode != WebViewClient.ERROR_UNKNOWN) {
                        webErrorIcon(errorCode, description, failingUrl)
                    }
                }

                // Hands URL handling to overrideWebViewUrl so subclasses can intercept links. The
                // Boolean it returns goes back to BaseWebView unchanged.
                override fun overrideHttpUrl(uri: Uri): Boolean {
                    return overrideWebViewUrl(uri)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater!!, R.layout.six_activity_base, null, false)
        initWebView()
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.bodyLayout.addView(baseWebView.webView, params)
        // Created on the body layout after the web view has been added to it.
        loadViewManager = LoadViewManager(binding.bodyLayout)

        // Runs last, once binding, baseWebView and loadViewManager are all set.
        initOther()

        return binding.root
    }

    open fun initOther() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed to the web view after the fragment's own handling.
        baseWebView.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * When the fragment becomes visible, the status bar colour is set again and the web view
     * resumes. When it is hidden, the web view pauses.
     */
    override fun refreshUI(isVisible: Boolean) {
        super.refreshUI(isVisible)
        if (isVisible) {
            setStatusBarColor()
            baseWebView.onResume()
        } else {
            baseWebView.onPause()
        }
    }

    open fun setStatusBarColor() {
        StatusUtils.setStatusBarColor(requireActivity(), getAppBarColor())
    }

    /**
     * Example: code -2 with description "x" gives the message "-2:x". A null description gives
     * "-2:null".
     */
    open fun webErrorIcon(errorCode: Int, description: String?, failingUrl: String?) {
        val loadFailView = LoadFailView.Builder(requireContext())
                .errorMsg("$errorCode:$description")
                .errorBtnMsg(R.string.again_try_click)
                .onCLick { reLoad() }
                .build()
        loadViewManager.showLoadFail(loadFailView)
    }

    /**
     * Default colour for the status bar; subclasses can override it.
     */
    open fun getAppBarColor(): Int {
        return WindowUtils.getColor(R.color.color_white)
    }

    open fun reLoad() {
        loadViewManager.dismissLoadView()
        baseWebView.reload()
    }

    open fun overrideWebViewUrl(uri: Uri?): Boolean {
        return baseWebView.overrideUrl(uri)
    }

    open fun onFinish(url: String?) {

    }

    /**
     * The web view is destroyed after the fragment's own onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        baseWebView.onDestroy()
    }

}
