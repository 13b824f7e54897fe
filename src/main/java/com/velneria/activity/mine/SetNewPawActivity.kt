/*
 * Resets the signed-in user's password using a code sent to their mobile number. onCreate reads
 * the mobile number and password rule, registers for RESET_PSW results from RegistLogic, and
 * creates a VerifyCodePresenter with 60. Text watchers re-check every edit to decide whether the
 * "complete" menu item is enabled. Resend asks the presenter for a code, and the presenter drives
 * the button through the refresh callbacks. Complete validates the input, sends MD5 hashes to
 * resetPsw, and gets the result in onMessageReceive, which logs the user out on success.
 */
package com.velneria.activity.mine

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.login.RegistLogic
import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.business.logic.rule.PswRuleEntity
import com.renvenix.golo3.business.logic.rule.RuleLogic
import com.renvenix.golo3.databinding.SetPawBinding
import com.renvenix.golo3.general.http.MD5Util
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.ActivityStackUtils
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.ThreadPoolManager
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.uri.UriConstants
import com.renvenix.golo3.general.view.dialog.TipDialog1
import com.renvenix.golo3.push.Tpush
import com.google.gson.JsonObject
import com.velneria.MainApplication
import com.velneria.activity.main.GoloMainActivity
import com.velneria.presenter.sms.VerifyCodeContract
import com.velneria.presenter.sms.VerifyCodePresenter

/**
 * 设置密码Activity
 */
class SetNewPawActivity : BaseActivity(), VerifyCodeContract.View {
    private lateinit var binding: SetPawBinding
    private lateinit var presenter: VerifyCodeContract.Presenter
    private lateinit var registerLogic: RegistLogic
    /**
     * Becomes an empty string when the user has no mobile, and that value is still shown and sent.
     */
    private lateinit var mobile: String

    private lateinit var pswRuleEntity: PswRuleEntity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val userInfo = UserInfoManager.getInstance().userInfo
        mobile = userInfo.mobile ?: ""
        val ruleEntity = RuleLogic.ruleEntity
        // The password rule must already be loaded in RuleLogic before this screen opens, because
        // the !! throws if it or its password part is null.
        pswRuleEntity = ruleEntity?.password!!
        registerLogic = RegistLogic(this)
        // Registering before any resetPsw call is what lets the RESET_PSW result reach
        // onMessageReceive.
        registerLogic.addListener(this, RegistLogic.RESET_PSW)
        presenter = VerifyCodePresenter(this, 60)

        binding = DataBindingUtil.inflate(inflater, R.layout.set_paw, null, false)
        // Only one right menu entry is created, so index 0 in rightClick and
        // checkCompletionBtnState always refers to "complete".
        initView(R.drawable.six_back, R.string.pre_reset_psw, binding.root, *intArrayOf(R.string.complete))

        binding.phone.text = "+86 $mobile"
        // A rule max of 0 or below falls back to 20, while a rule max of 16 caps both password
        // fields at 16 characters.
        val max = if (pswRuleEntity.max > 0) pswRuleEntity.max else 20
        binding.paw.filters = arrayOf(InputFilter.LengthFilter(max))
        binding.pwdConfirm.filters = arrayOf(InputFilter.LengthFilter(max))
        binding.pswTishi.text = pswRuleEntity.msg
        // All three fields share one handler, so any edit recomputes the enabled state of the
        // complete button.
        binding.paw.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkCompletionBtnState()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.pwdConfirm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkCompletionBtnState()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.code.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkCompletionBtnState()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.btnReSend.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Taps within 1500 ms of the previous one are ignored, so one burst of taps sends
                // one request.
                if (Utils.isTooWorryClick(1500L)) return
                sendCheckCode()
            }
        })

        // Runs once at start so the button begins disabled while the fields are empty.
        checkCompletionBtnState()
    }

    /**
     * 发送验证码
     */
    fun sendCheckCode() {
        val map = LinkedHashMap<String, String>()
        map["lang"] = "zh"
        map["keyword"] = mobile
        (presenter as VerifyCodePresenter).getVerifyCode1(map)
    }

    /**
     * 检查完成按钮状态
     */
    private fun checkCompletionBtnState() {
        val pswString = binding.paw.text.toString()
        val cfmPwdString = binding.pwdConfirm.text.toString()
        // Only length is checked here, and the full rule is applied on submit. With a rule min of
        // 0 the minimum is 8, so a 7-character password keeps the button disabled.
        val min = if (pswRuleEntity.min>0) pswRuleEntity.min else 8//密码规则为空是的默认最小
        val tvEnsureRight = getRightMenuView(0)
        if (StringUtils.isEmpty(binding.code.text.toString()) || StringUtils.isEmpty1(pswString) || pswString.length < min
            || StringUtils.isEmpty1(
                cfmPwdString
            ) || cfmPwdString.length < min
        ) {
            // A disabled button is also dimmed to 30% opacity, and enabling it restores full
            // opacity.
            tvEnsureRight!!.isEnabled = false
            tvEnsureRight.alpha = 0.3f
        } else {
            tvEnsureRight!!.isEnabled = true
            tvEnsureRight.alpha = 1.0f
        }
    }

    override fun rightClick(clickIndex: Int, view: View) {
        super.rightClick(clickIndex, view)
        if (clickIndex == 0) {
            modifyPassWordOperate()
        }
    }

    /**
     * 校验输入并提交重置密码请求
     */
    private fun modifyPassWordOperate() {
        val code = binding.code.text.toString()
        if (StringUtils.isEmpty(code)) {
            showToast(R.string.verify_code_notnull)
            return
        }
        val psw = binding.paw.text.toString()
        // The text shown on failure is the same rule message used as the field hint.
        if (!pswRuleEntity.matcher(psw)) {
            showToast(pswRuleEntity.msg)
            return
        }

        val pwd2 = binding.pwdConfirm.text.toString()
        // Equality is checked only after the rule passes, so a weak password is reported before a
        // mismatch.
        if (psw != pwd2) {
            showToast(R.string.psw_not_same)
            return
        }

        val map = ArrayMap<String, String>()
        map["req"] = mobile
        map["verify_code"] = code
        // Both entries are hashed the same way, so the server receives digests rather than the
        // typed text.
        map["pass"] = MD5Util.MD5(psw)
        map["confirm_pass"] = MD5Util.MD5(pwd2)
        showProgressDialog(R.string.string_sending, null)
        registerLogic.resetPsw(map)
    }

    override fun onMessageReceive(sender: Any, eventID: Int, vararg params: Any) {
        super.onMessageReceive(sender, eventID, *params)
        when (sender) {
            is RegistLogic -> {
                // Any RegistLogic event closes the progress dialog opened in
                // modifyPassWordOperate, whatever its eventID.
                dismissProgressDialog()
                when (eventID) {
                    RegistLogic.RESET_PSW -> {
                        // The cast assumes that RegistLogic sends a ServerBean as the first
                        // parameter of RESET_PSW.
                        val bean =  params[0] as ServerBean<JsonObject>
                        if (bean.isSuc){
                            resetPswSuc()
                        }else
                            showToast(bean.showMsg())
                    }
                }
            }
        }
    }

    /**
     * 修改密码成功
     */
    private fun resetPswSuc(){
        val dialog = TipDialog1.Builder(this)
            .content(R.string.pre_reset_psw_suc_tip)
            .buttonText(R.string.Ok)
            .buttonClick { dialog, which, whichId ->
                dialog.dismiss()
                showProgressDialog(R.string.pre_logot,null)
                // Token deletion and app exit run on the "exit" pool thread. The UI changes are
                // then posted back with runOnUiThread.
                ThreadPoolManager.getInstance("exit").startTaskThread {
                    Tpush.deleteToken()
                    MainApplication.exit()
                    runOnUiThread {
                        dismissProgressDialog()
                        // Every activity except GoloMainActivity is finished before the login
                        // screen opens, so the back button cannot return to the old session.
                        ActivityStackUtils.finishOtherActivity(GoloMainActivity::class.java)
                        IntentUtils.startIntent(this, UriConstants.appLogin)
                    }
                }
            }
            .cancelable(false).canceledOnTouchOutside(false).build() as TipDialog1
        dialog.show()
    }

    /**
     * This screen does nothing with this contract callback.
     */
    override fun loginSuccessful() {}

    override fun refreshSmsTimeOnUiThread(time: Int) {
        binding.btnReSend.text = "${time}s"
    }

    override fun refreshGetVerifycodeSuccesful() {
        // Resend stays disabled while the count runs, and refreshSmsTimeStop enables it again and
        // restores its label.
        binding.btnReSend.isEnabled = false
        binding.code.requestFocus()
    }

    override fun refreshSmsTimeStop() {
        binding.btnReSend.isEnabled = true
        binding.btnReSend.text = context.getString(R.string.verifyString)
    }
}
