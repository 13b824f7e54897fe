/*
 * Reads and saves interested tags through BaseLogic's get and post and hands each server reply to
 * fireEvent with an event code. Listeners tell the replies apart by that code: GET_INTEREST comes
 * with a ServerBean of InterestListEntity, SET_INTEREST with a ServerBean of JsonObject.
 */
package com.renvenix.golo3.business.logic.interest

import android.content.Context

import com.renvenix.golo3.business.logic.BaseLogic
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.google.gson.JsonObject

class InterestLogic(context: Context) : BaseLogic(context){

    companion object {
        const val GET_INTEREST = 0X01
        const val SET_INTEREST = 0X02
    }

    /**
     * 获取兴趣
     */
    fun getInterest() {
        get("golo.interested_tags", null, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<InterestListEntity?>> {
            override fun onResponse(result: ServerBean<InterestListEntity?>) {
                fireEvent(GET_INTEREST, result)
            }
        })
    }

    /**
     * 设置兴趣
     */
    fun setInterest(params: MutableMap<String, String>){
        // The params map goes to post as given, so the caller chooses its keys.
        post("golo.set_interested_tags", params, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject?>> {
            override fun onResponse(result: ServerBean<JsonObject?>) {
                fireEvent(SET_INTEREST, result)
            }
        })
    }
}
