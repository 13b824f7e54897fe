/*
 * A web detail screen that exposes a WebViewJavaScript bridge to page scripts as cicpwebview and
 * swallows long presses. Its companion start methods wrap a URL or entity into an Intent under the
 * entity extra. They then launch this class or the given subclass.
 */
package com.velneria.activity.car

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.renvenix.golo3.general.control.UrlWebViewActivity
import com.renvenix.golo3.general.control.WebViewEntity
import com.velneria.activity.WebViewJavaScript
import java.io.Serializable

class DetailWebViewActivity : UrlWebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addJavascriptInterface(WebViewJavaScript(this, webView), "cicpwebview")
        // Returning true consumes the long click, so the web view's default long-press handling
        // never runs.
        webView.setOnLongClickListener { true }
    }

    companion object {
        /**
         * 启动Web界面。
         *
         * @param context     上下文对象。
         * @param webViewInfo Web view info
         * @param cls         子类
         */
        @JvmOverloads
        @JvmStatic
        fun start(context: Context, webViewInfo: WebViewEntity?, cls: Class<*>? = DetailWebViewActivity::class.java) {
            val intent = Intent(context, cls)
            intent.putExtra("entity", webViewInfo as Serializable?)
            context.startActivity(intent)
        }


        /**
         * 启动Web界面。
         */
        @JvmStatic
        fun start(context: Context, url: String?) {
            start(context, WebViewEntity.create(url))
        }


        /**
         * 启动Web界面。
         */
        @JvmStatic
        fun start(context: Context, url: String?, cls: Class<*>?) {
            start(context, WebViewEntity.create(url), cls)
        }
    }
}
