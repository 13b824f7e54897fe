/*
 * Sends a car-control request and passes the server's reply to BaseLogic listeners as a
 * CAR_CONTROL event.
 */
package com.renvenix.golo3.business.logic.carcontrol

import android.content.Context

import com.renvenix.golo3.business.logic.BaseLogic
import com.renvenix.golo3.business.logic.carcare.DiagIconEntity
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface
import com.renvenix.golo3.general.six.interfaces.ResponseAble
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.orhanobut.logger.Logger

class CarControlLogic(context: Context) : BaseLogic(context) {

    companion object {
        /**
         * Event id that fireEvent sends with each control reply, so listeners can tell it apart.
         */
        const val CAR_CONTROL = 1
    }

    fun control(params: MutableMap<String, String>) {
        Logger.d("my params:$params")
        // The params map goes unchanged to post under the key "key_control".
        post("key_control", params, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<DiagIconEntity>>> {
            override fun onResponse(result: ServerBean<List<DiagIconEntity>>?) {
                // The cast turns the nullable callback result into the non-null type given to
                // fireEvent.
                @Suppress("UNCHECKED_CAST")
                this@CarControlLogic.fireEvent(CAR_CONTROL, result as ServerBean<List<DiagIconEntity>>)
            }
        })
    }
}
