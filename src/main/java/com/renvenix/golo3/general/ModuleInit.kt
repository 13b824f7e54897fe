/*
 * Gives Java callers static hooks for module startup and shutdown. initPre passes the context to
 * ApplicationConfig, init only logs, and destroy clears cached event listeners and releases the
 * thread pool, pending requests and shared singletons.
 */
package com.renvenix.golo3.general

import android.content.Context

import com.renvenix.golo3.general.config.GoloCacheManager
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.interfaces.BaseInterface
import com.renvenix.golo3.general.six.interfaces.GoloInterface
import com.renvenix.golo3.general.six.utils.L
import com.renvenix.golo3.general.tools.Singlton
import com.renvenix.golo3.general.tools.ThreadPoolManager

object ModuleInit {

    @JvmStatic
    fun initPre(context: Context?) {
        L.i("gereral.ModuleInit", "initPre")
        // A null context throws a NullPointerException here, before ApplicationConfig is reached.
        ApplicationConfig.init(context!!)
    }

    @JvmStatic
    fun init(context: Context?) {
        L.i("gereral.ModuleInit", "init")
    }

    @JvmStatic
    fun destroy() {
        GoloCacheManager.getEventListeners().clear()
        ThreadPoolManager.release()
        BaseInterface.cancelAllRequest()
        GoloInterface.release()
        Singlton.release()
    }
}
