/*
 * Process-wide holder for the Context, a main-thread Handler and an AppConfigInfo. init must run
 * before these fields are read, and release clears them again.
 */
package com.renvenix.golo3.general.six.config

import android.content.Context
import android.os.Handler
import android.os.Looper

import kotlin.jvm.JvmStatic

object ApplicationConfig {

    @JvmField
    var context: Context? = null
    @JvmField
    var handler: Handler? = null
    @JvmField
    var appInfo: AppConfigInfo? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context
        // Posted work runs on the main thread whatever thread init is called from.
        this@ApplicationConfig.handler = Handler(Looper.getMainLooper())
        val info = AppConfigInfo()
        info.init(context)
        appInfo = info
    }

    @JvmStatic
    fun removeCallbacksAndMessages(){
        handler?.removeCallbacksAndMessages(null)
    }

    @JvmStatic
    fun release(){
        // Pending callbacks are cleared before the handler reference is dropped, or queued work
        // could still run after release.
        removeCallbacksAndMessages()
        appInfo = null
        handler = null
        context = null
    }
}
