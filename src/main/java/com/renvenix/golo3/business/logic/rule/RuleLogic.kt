/*
 * Fetches the rule configuration from the server and keeps it in a companion field shared by every
 * RuleLogic instance, falling back to a built-in JSON rule when the response carries no data.
 */
package com.renvenix.golo3.business.logic.rule

import android.content.Context
import com.renvenix.golo3.business.R
import com.renvenix.golo3.business.logic.BaseLogic
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.JsonTools

class RuleLogic(context: Context) : BaseLogic(context) {

    companion object {
        /**
         * Null until a getRule response arrives, so readers must allow for that.
         */
        var ruleEntity: RuleEntity? = null
    }

    // Fallback rule used when the server returns no configuration
    private val localRule = "{\"code\":0,\"msg\":\"success\",\"data\":{\"password\":{\"min\":8,\"max\":20,\"msg_code\":\"30001\",\"rule\":\"\\/^(?![a-zA-Z]+$)(?![a-z]+$)(?![A-Z]+$)(?![0-9]+$)(?![\\\\W_]+$)[a-zA-Z0-9\\\\W_]{8,20}$\\/\",\"msg\":\"" + ApplicationConfig.context?.getString(
        R.string.pre_psw_rule_tip
    ) + "\"}}}"

    /**
     * The request is asynchronous; ruleEntity changes only when onResponse runs.
     */
    fun getRule() {
        get(
            "config.get_rule_conf", null, object :
                BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<RuleEntity>> {
                override fun onResponse(response: ServerBean<RuleEntity>) {
                    ruleEntity = response.data
                    if (ruleEntity == null) {
                        // The fallback needs 8 to 20 characters not made up of letters only,
                        // digits only or symbols only, so "abcdefgh" fails and "abcd1234" passes.
                        ruleEntity = JsonTools.parseObject(localRule, RuleEntity::class.java)
                    }
                }
            }
        )
    }


}
