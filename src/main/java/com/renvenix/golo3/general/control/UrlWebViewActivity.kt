/*
 * Opens the WebViewEntity passed in the "entity" extra and loads its URL. When the entity asks for
 * location, the activity requests location permission first. Every start helper ends in the one
 * that puts the entity as a Serializable extra and starts the given class, so subclasses can reuse
 * them. onCreate runs initViewPre and then initCheck; only if the check returns true does it set
 * up the web view, with or without a title bar, and call loadUrl. The location-service and
 * settings screens are opened with request codes 1000 and 2000, and a result for either one runs
 * loadUrl again.
 */
package com.renvenix.golo3.general.control

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.renvenix.golo3.general.R
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.PermissionUtils
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.Utils

import java.io.Serializable

open class UrlWebViewActivity : BaseWithWebViewActivity() {

    /**
     * Holds the raw "entity" extra. It stays set even when the extra is not a WebViewEntity.
     */
    protected var `object`: Any? = null
    protected var entity: WebViewEntity? = null

    companion object {
        @JvmStatic
        fun start(context: Context, entity: WebViewEntity?) {
            start(context, entity, UrlWebViewActivity::class.java)
        }

        @JvmStatic
        fun start(context: Context, webViewEntity: WebViewEntity?, classes: Class<*>?) {
            val intent = Intent(context, classes)
            intent.putExtra("entity", webViewEntity as Serializable?)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, url: String?) {
            // A bare URL is wrapped with WebViewEntity.create before being started.
            start(context, WebViewEntity.create(url), UrlWebViewActivity::class.java)
        }

        @JvmStatic
        fun start(context: Context, url: String?, classes: Class<*>?) {
            start(context, WebViewEntity.create(url), classes)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusUtils.translucentStatusBar(this, true)

        initViewPre()
        if (initCheck()) {
            // With a title bar, the entity's title is passed to initWebView. Without one, the body
            // is padded by the status bar height so content starts below the translucent status
            // bar.
            if (entity != null && entity!!.withTitleBar) {
                initWebView(entity?.title)
            } else {
                initWebView()
                bodyLayout.setPadding(0, StatusUtils.getStatusBarHeight(this), 0, 0)
                setFitsSystemWindows(false)
            }
            loadUrl()
        }
    }

    /**
     * Returns true only for a WebViewEntity extra with a non-empty url. A missing extra or an
     * empty url shows a toast and finishes. An extra of any other type returns false with no toast
     * and no finish.
     */
    open fun initCheck(): Boolean {
        var rest = false
        `object` = intent.getSerializableExtra("entity")
        if (`object` == null) {
            showToast(R.string.pre_load_url_error)
            finish()
        } else if (`object` is WebViewEntity) {
            entity = `object` as WebViewEntity
            if (StringUtils.isEmpty(entity!!.url)) {
                showToast(R.string.pre_load_url_error)
                finish()
            } else {
                rest = true
            }
        }
        return rest
    }

    open fun initViewPre() {

    }

    open fun loadUrl() {
        if (entity?.isLocation!!) {
            PermissionUtils.reqLocationPermission(this, object : PermissionUtils.RequestPermissionCallBack {
                override fun agree() {
                    // When location service is on, only handLocation runs. It is empty here, so on
                    // this path loading the URL is left to overrides.
                    if (Utils.isOpenLocation(context)) {
                        handLocation()
                    } else {
                        // Asks the user to turn on location service under request code 1000. The
                        // block passed with it loads the entity's URL.
                        PermissionUtils.openLocation(this@UrlWebViewActivity, getString(R.string.pre_open_location_service), 1000) {
                            loadUrl(entity?.url)
                        }
                    }
                }

                override fun rejection() {
                    // When permission is refused, the app settings are opened under request code
                    // 2000. The block passed with it loads the entity's URL.
                    PermissionUtils.openSetting(this@UrlWebViewActivity, getString(R.string.request_location_permission), 2000) {
                        loadUrl(entity?.url)
                    }
                }
            })
        } else {
            loadUrl(entity?.url)
        }
    }

    open fun handLocation() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Coming back from either screen runs loadUrl again, so the permission and the location
        // service are checked afresh.
        if (requestCode == 1000 || requestCode == 2000) {
            loadUrl()
        }
    }

    /**
     * A page title is applied only when the entity has no title of its own, so an entity title set
     * at start is kept.
     */
    override fun setTitle(title: String) {
        if (StringUtils.isEmpty(entity?.title)) {
            super.setTitle(title)
        }
    }
}
