/*
 * Sets a new password using the "req" and "verify_code" extras passed by the launching screen. The
 * password rule from RuleLogic.ruleEntity supplies the hint text, the maximum input length and the
 * minimum length that enables the OK button. Both input fields' watchers call checkOkBtnState.
 * resetPsw checks the rule, then that both entries match, hashes them and calls
 * RegistLogic.resetPsw behind a cancellable progress dialog. The RESET_PSW reply in
 * onMessageReceive either opens LoginActivity or shows the server message, and onDestroy removes
 * the listener.
 */
package com.velneria.activity.login

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.login.RegistLogic
import com.renvenix.golo3.business.logic.rule.PswRuleEntity
import com.renvenix.golo3.business.logic.rule.RuleLogic
import com.renvenix.golo3.databinding.SixResetPswBinding
import com.renvenix.golo3.general.http.MD5Util
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.StringUtils
import com.google.gson.JsonObject

/**
 * 描述:修改密码
 */
class ResetPswActivity : BaseActivity() {

    private var binding: SixResetPswBinding? = null
    private var registLogic: RegistLogic? = null
    /**
     * Null when no rule is loaded, in which case a maximum of 20 and a minimum of 8 apply and the
     * pattern check in resetPsw is skipped.
     */
    private var pswRuleEntity: PswRuleEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusUtils.translucentStatusBar(this, true)
        pswRuleEntity = RuleLogic.ruleEntity?.password

        registLogic = RegistLogic(this)
        registLogic!!.addListener(this, RegistLogic.RESET_PSW)
        binding = DataBindingUtil.setContentView(this, R.layout.six_reset_psw)

        binding?.pswRuleText?.text = pswRuleEntity?.msg
        // A missing rule or a max of 0 or less gives 20; a max of 16 gives 16.
        val filterMax = if (pswRuleEntity == null || pswRuleEntity!!.max <= 0) 20 else pswRuleEntity!!.max
        binding?.psw?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(filterMax))
        binding?.psw?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkOkBtnState()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // The confirmation field gets the same cap so both can hold identical text.
        binding?.pswConfirm?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(filterMax))
        binding?.pswConfirm?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkOkBtnState()
            }

            override fun afterTextChanged(s: Editable) {}
        })

        binding?.ok?.setOnClickListener { resetPsw() }

        // Run once after setup so the button starts disabled while both fields are empty.
        checkOkBtnState()
    }

    /**
     * Only lengths are checked here, not equality; with min 8, "abc12345" and "abc" leave the
     * button disabled at alpha 0.3.
     */
    private fun checkOkBtnState() {
        if (binding != null) {
            val psw = binding!!.psw.text.toString()
            val pswConfirm = binding!!.pswConfirm.text.toString()
            val min = if (pswRuleEntity == null || pswRuleEntity!!.min <= 0) 8 else pswRuleEntity!!.min
            if (StringUtils.isEmpty1(psw) || psw.length < min || StringUtils.isEmpty1(pswConfirm) || pswConfirm.length < min) {
                binding!!.ok.isEnabled = false
                binding!!.ok.alpha = 0.3f
            } else {
                binding!!.ok.isEnabled = true
                binding!!.ok.alpha = 1f
            }
        }
    }

    private fun resetPsw() {
        val psw = binding?.psw?.text.toString()
        val conform_psw = binding?.pswConfirm?.text.toString()

        // Comparing with false means a null rule passes; only an explicit mismatch stops the
        // request.
        if (pswRuleEntity?.matcher(psw) == false) {
            showToast(pswRuleEntity?.msg)
            return
        }

        // The rule check runs first, so a password breaking the rule reports the rule message even
        // when the two entries differ.
        if (psw != conform_psw) {
            showToast(R.string.psw_not_same)
            return
        }

        val parms = ArrayMap<String, String>()
        parms["req"] = intent.getStringExtra("req")!!
        parms["verify_code"] = intent.getStringExtra("verify_code")!!
        // Both fields are sent only as MD5 hashes.
        parms["pass"] = MD5Util.MD5(psw)
        parms["confirm_pass"] = MD5Util.MD5(conform_psw)

        showProgressDialog(com.chad.library.R.string.loading) { registLogic?.cancelRequest() }
        registLogic?.resetPsw(parms)
    }

    override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any?) {
        super.onMessageReceive(sender, eventID, *args)
        if (sender is RegistLogic) {
            // Closed for any RegistLogic event, before the event ID is examined.
            dismissProgressDialog()
            when (eventID) {
                RegistLogic.RESET_PSW -> {
                    val serverBean = args[0] as ServerBean<JsonObject>
                    if (serverBean.isSuc) {
                        // Passes the current unhashed text of the new-password field to
                        // LoginActivity.
                        LoginActivity.start(this, 1, binding?.psw?.text.toString())
                    }else {
                        showToast(serverBean.showMsg())
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribing here stops RegistLogic from calling back into a destroyed activity.
        registLogic?.removeListener(this)
    }

}
