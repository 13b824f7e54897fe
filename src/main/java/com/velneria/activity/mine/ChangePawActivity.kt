/*
 * Lets the user set a new password by typing it twice, with both fields capped at the rule's
 * maximum length (default 20). Text watchers on both fields call checkCompletionBtnState, which
 * enables the right menu item at index 0 only when both entries reach the rule's minimum length
 * (default 8). Tapping that item checks the first entry against the full rule, requires both
 * entries to match, then sends them to the server. On server code 0 the push token is deleted, the
 * app exits and the login screen opens.
 */
package com.velneria.activity.mine

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View

import androidx.databinding.DataBindingUtil

import com.renvenix.golo3.R
import com.renvenix.golo3.business.interfaces.im.mine.interfaces.PersonalInformationLogic
import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.business.logic.rule.PswRuleEntity
import com.renvenix.golo3.business.logic.rule.RuleLogic
import com.renvenix.golo3.databinding.ChangePawBinding
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.uri.UriConstants
import com.renvenix.golo3.push.Tpush
import com.velneria.MainApplication

class ChangePawActivity : BaseActivity() {

    private lateinit var binding: ChangePawBinding
    /**
     * Set first in onCreate, before the watchers are attached, because both the length gate and
     * the final rule check read it.
     */
    private lateinit var pswRuleEntity: PswRuleEntity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The non-null assertion makes the password rule in RuleLogic a precondition: it must be
        // loaded before this screen opens.
        pswRuleEntity = RuleLogic.ruleEntity?.password!!

        binding = DataBindingUtil.inflate<ChangePawBinding>(inflater, R.layout.change_paw, null, false).apply {
            initView(R.drawable.six_back, R.string.change_password,root,R.string.complete)
            accountIdText.text = UserInfoManager.getInstance().getUserInfo().user_id

            // A non-positive max falls back to 20, so max 16 caps both fields at 16 characters and
            // max 0 caps them at 20.
            var maxLength = if (pswRuleEntity.max > 0) pswRuleEntity.max else 20
            paw.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
            pwdConfirm.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))

            // The same rule message is reused as the toast when the rule match fails on submit.
            pswTishi.text = pswRuleEntity.msg

            paw.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {}
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    checkCompletionBtnState()
                }
            })

            pwdConfirm.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {}
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    checkCompletionBtnState()
                }
            })
        }

        // Runs once after the watchers are attached so the button starts disabled while both
        // fields are empty; it must follow the binding assignment because it reads binding.
        checkCompletionBtnState()
    }

    private fun checkCompletionBtnState() {
        val oldPwd = binding.paw.text.toString()
        val newPwd = binding.pwdConfirm.text.toString()
        // Same fallback as the max: min 0 becomes 8, and with min 6 a six-character pair enables
        // the button while five characters do not.
        val minLength = if (pswRuleEntity.min > 0) pswRuleEntity.min else 8

        val rightView = getRightMenuView(0)

        // Only emptiness and length are checked here; character rules are enforced on submit by
        // pswRuleEntity.matcher.
        if (StringUtils.isEmpty1(oldPwd)||oldPwd.length<minLength||StringUtils.isEmpty1(newPwd)||newPwd.length<minLength){
            //录入不完整或长度不足  禁用确定按钮
            rightView.isEnabled = false
            rightView.alpha = 0.3f
        }else{
            //录入完整且长度足够  启用确定按钮
            rightView.isEnabled = true
            rightView.alpha = 1f
        }
    }

    override fun rightClick(clickIndex: Int, view: View) {
        super.rightClick(clickIndex, view)
        // Index 0 is the same right menu view whose enabled state checkCompletionBtnState manages.
        if (clickIndex == 0) {
            modifyPassWordOperate()
        }
    }

    private fun modifyPassWordOperate() {
        val oldPassword = binding.paw.text.toString()
        // Only the first entry is matched against the rule; the equality check below extends that
        // to the confirmation.
        if (!pswRuleEntity.matcher(oldPassword)) {
            showToast(pswRuleEntity.msg)
            return
        }

        val confirmPassword = binding.pwdConfirm.text.toString()

        if (oldPassword != confirmPassword) {
            showToast(R.string.psw_not_same)
            return
        }

        showProgressDialog(R.string.string_sending, null)
        // The UI work is wrapped in runOnUiThread so dialog and toast calls run on the main thread
        // whatever thread delivers the response.
        PersonalInformationLogic(context).modifyPassword(oldPassword, confirmPassword, "3", object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>{
            override fun onResponse(serverBean: ServerBean<String>) {
                runOnUiThread {
                    //更新UI线程，显示数据
                    dismissProgressDialog()
                    // The progress dialog is dismissed before either branch; on success the app
                    // exits before the login screen is started.
                    if (serverBean.code == 0) { //验证成功
                        showToast(R.string.modify_success)
                        Tpush.deleteToken()
                        MainApplication.exit()
                        IntentUtils.startIntent(this@ChangePawActivity, UriConstants.appLogin)
                    } else {
                        showToast(serverBean.showMsg())
                    }
                }
            }
        })
    }
}
