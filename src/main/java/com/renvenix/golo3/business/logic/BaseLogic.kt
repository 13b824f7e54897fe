/*
 * Base class for logic objects that send requests through their own GoloInterface and report
 * results through PropertyObservable events. Each instance creates one GoloInterface from the
 * given context and tags it with the runtime class of the instance. The get, post and sync methods
 * only forward to that interface. cancelRequest uses the same interface, so the tag set at
 * construction is what its log line shows.
 */
package com.renvenix.golo3.business.logic

import android.content.Context

import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface
import com.renvenix.golo3.general.six.interfaces.GoloInterface
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.L
import com.renvenix.golo3.general.tools.PropertyObservable

import java.io.File

/**
 * With no argument, the application-wide context from ApplicationConfig is used.
 */
open class BaseLogic @JvmOverloads constructor(context: Context? = ApplicationConfig.context) : PropertyObservable() {
    protected val goloInterface: GoloInterface
    init {
        goloInterface = GoloInterface(context)
        // javaClass resolves to the concrete subclass, so a CarCareLogic instance is tagged with
        // CarCareLogic rather than BaseLogic.
        setTag(this.javaClass)
    }
    fun setTag(tag: Any?) {
        goloInterface.tag = tag
    }

    operator fun <T : ServerBean<*>> get(action: String, params: Map<String, String?>?, callBack: BaseGoloInterface.GoloHttpResponseCallBack<T>?) {
        goloInterface.get(action, params, callBack)
    }

    fun <T : ServerBean<*>> post(action: String, params: Map<String, String?>?, callBack: BaseGoloInterface.GoloHttpResponseCallBack<T>?) {
        // Plain form posts with no file parts by passing null fileParams.
        post(action, params, null, callBack)
    }

    fun <T : ServerBean<*>> post(action: String, params: Map<String, String?>?, fileParams: Map<String, File>?, callBack: BaseGoloInterface.GoloHttpResponseCallBack<T>?) {
        goloInterface.post(action, params, fileParams, callBack)
    }
    fun <T : ServerBean<*>> postSync( action: String, params: Map<String, String?>?, fileParams: Map<String, File>?, callBack: BaseGoloInterface.GoloHttpResponseCallBack<T>?) {
        goloInterface.postSync(action, params, fileParams, callBack)
    }
    fun <T : ServerBean<*>> getSync(action: String, params: Map<String, String?>?, callBack: BaseGoloInterface.GoloHttpResponseCallBack<T>?) {
        goloInterface.getSync(action, params, callBack)
    }

    open fun cancelRequest() {
        // Logs the current tag before cancelling, which by default is the subclass type set in
        // init.
        L.d(TAG, "cancelRequest", goloInterface.tag.toString())
        goloInterface.cancelRequest()
    }
}
