/*
 * Runs the phone-number sign-in screen, where the user requests an SMS code, types it and logs in,
 * or signs in through WeChat, or closes the screen and stays in GoloMainActivity. The activity is
 * the view for both presenters: VerifyCodePresenter drives the send-code countdown through the
 * refreshSms callbacks, and LoginPresenter calls loginSuccessful. A WXManager listener is added in
 * onCreate and removed in onDestroy, and the WeChat result comes back through onMessageReceive.
 * The terms checkbox must be ticked before code login or WeChat auth can start, and binding is
 * only usable once onCreate has finished.
 */
package com.velneria.activity.login

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ActivityUtils
import com.renvenix.golo.partner.wxapi.WXManager
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.map.utils.TrackClient
import com.renvenix.golo3.databinding.SixSmsCodeLoginBinding
import com.renvenix.golo3.general.control.UrlWebViewActivity
import com.renvenix.golo3.general.control.WebViewEntity
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.utils.ActivityStackUtils
import com.renvenix.golo3.general.six.utils.JsonTools
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.ClickAble
import com.renvenix.golo3.general.tools.SpannableText
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.view.dialog.DiagUtils
import com.renvenix.golo3.utils.GoloIntentManager
import com.velneria.activity.main.GoloMainActivity
import com.velneria.presenter.login.LoginContract
import com.velneria.presenter.login.LoginPresenter
import com.velneria.presenter.sms.VerifyCodeContract
import com.velneria.presenter.sms.VerifyCodePresenter
import com.velneria.utils.SwitchPath
import java.util.LinkedHashMap
import java.util.Objects

/**
 * 验证码登录
 */
class SmsCodeLoginActivity : BaseActivity(), VerifyCodeContract.View, LoginContract.View {
    private lateinit var presenter: LoginContract.Presenter
    lateinit var verifyCodePresenter: VerifyCodeContract.Presenter
    lateinit var wxManager: WXManager
    lateinit var binding: SixSmsCodeLoginBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusUtils.translucentStatusBar(this, true)
        // Passing this makes the presenter call back into the View overrides further down.
        verifyCodePresenter = VerifyCodePresenter(this, 60)
        presenter = LoginPresenter(this)
        // The !! throws if getInstance returns null; the listener added here is removed again in
        // onDestroy.
        wxManager = WXManager.getInstance(this)!!.also {
            it.addListener(this, WXManager.RECEIVE)
        }
        @SuppressLint("InflateParams")
        val sixSmsCodeLogin = DataBindingUtil.inflate<SixSmsCodeLoginBinding>(inflater, R.layout.six_sms_code_login, null, false)
        setContentView(sixSmsCodeLogin.root)
        // The status bar was made translucent above, so this top padding keeps the content from
        // being drawn under it.
        sixSmsCodeLogin.root.setPadding(0, StatusUtils.getStatusBarHeight(this), 0, 0)

        //处理隐私政策
        val terms = context!!.getString(R.string.terms_of_service)
        val privacy = context.getString(R.string.privacy_protection)
        val preAgree = context.getString(R.string.pre_agree_terms)
        // preAgree is a format string whose two placeholders are filled in order, with the terms
        // title first and the privacy title second.
        val format = String.format(preAgree, terms, privacy)
        // Both titles are coloured, and each gets its own click span that opens a web page titled
        // with that same string.
        val spannable = SpannableText(format)
                .getColorSpannable(ContextCompat.getColor(this, R.color.golo_color), terms, privacy)
                .getClickSpannable(ClickAble({
                    UrlWebViewActivity.start(this, WebViewEntity.create(terms, "https://h5.service.example//?action=refuel.privacy_policy"))
                }, false), terms)
                .getClickSpannable(ClickAble({
                    UrlWebViewActivity.start(this, WebViewEntity.create(privacy, "https://h5.service.example//?action=refuel.terms_privacy_policy"))
                }, false), privacy)
                .builder()
        // Without LinkMovementMethod, taps on the click spans inside the checkbox text would not
        // reach them.
        sixSmsCodeLogin.agreeCheckBox.movementMethod = LinkMovementMethod.getInstance()
        sixSmsCodeLogin.agreeCheckBox.setText(spannable)
        // Both watchers recheck the login button after every edit, so it follows the two fields
        // live.
        sixSmsCodeLogin.phone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkLoginBtnState()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        sixSmsCodeLogin.code.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkLoginBtnState()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // The keyboard's Done action logs in like the button, but it has no repeat-tap guard and
        // does not hide the keyboard; it returns true only for Done.
        sixSmsCodeLogin.code.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (checkAgree()) {
                    login()
                }
                true
            } else {
                false
            }
        }
        sixSmsCodeLogin.tishi.setOnClickListener {
            SwitchPath.switch(this)
        }
        sixSmsCodeLogin.userAccountLogin.setOnClickListener {
            // Every button except tishi first skips the tap when Utils.isTooWorryClick(1500)
            // returns true.
            if (Utils.isTooWorryClick(1500)) {
                return@setOnClickListener
            }
            showActivity(AccountPswLoginActivity::class.java)
        }
        //登录
        sixSmsCodeLogin.login.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) {
                return@setOnClickListener
            }
            //协议
            if (checkAgree()) {
                currentFocus?.let { DiagUtils.hideKeyboard(it, context) }
                login()
            }
        }
        //发送手机验证吗
        sixSmsCodeLogin.sendCode.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) {
                return@setOnClickListener
            }
            // requireNonNull throws on null text; the number is sent without any format or empty
            // check here.
            val phone = Objects.requireNonNull(binding.phone.text).toString()
            // A LinkedHashMap keeps the parameters in the order they are put in.
            val parameters: MutableMap<String, String> = LinkedHashMap()
            parameters["req_info"] = phone
            parameters["isres"] = "1"
            verifyCodePresenter.getVerifyCode(parameters)
        }
        //微信
        sixSmsCodeLogin.loginWx.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) {
                return@setOnClickListener
            }
            if (checkAgree()) {
                wxManager.auth()
            }
        }
        //随便逛逛
        sixSmsCodeLogin.tryUse.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) {
                return@setOnClickListener
            }
            // Closes this screen and every activity on the stack except GoloMainActivity.
            finish()
            ActivityStackUtils.finishOtherActivity(GoloMainActivity::class.java)
        }
        // binding is set only here, after the listeners are attached; they read it only later,
        // when they fire.
        binding = sixSmsCodeLogin
        // Sets the starting state; with both fields empty, the button starts disabled at alpha
        // 0.3.
        checkLoginBtnState()
    }

    //同意协议
    fun checkAgree(): Boolean {
        // When the box is unchecked, a toast asks the user to agree and the caller does nothing.
        if (binding.agreeCheckBox.isChecked) {
            return true
        }
        showToast(R.string.pre_agree_terms_check_tishi)
        return false
    }

    private fun checkLoginBtnState() {
        val name = binding.phone.text?.toString()
        val pwd = binding.code.text?.toString()
        // Example: phone "123" with an empty code gives a disabled button at alpha 0.3; once the
        // code is "4", it is enabled at alpha 1.
        if (StringUtils.isEmpty(name) || StringUtils.isEmpty(pwd)) {
            binding.login.isEnabled = false
            binding.login.alpha = 0.3f
        } else {
            binding.login.isEnabled = true
            binding.login.alpha = 1f
        }
    }

    fun login() {
        val phone = Objects.requireNonNull(binding.phone.text).toString()
        val code = Objects.requireNonNull(binding.code.text).toString()
        // Only sends the request; on success LoginPresenter calls loginSuccessful below.
        presenter.login4Mobile(phone, code)
    }

    override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any) {
        super.onMessageReceive(sender, eventID, *args)
        if (sender is WXManager) {
            if (eventID == WXManager.RECEIVE) {
                // When args[0] is 0, args[1] holds the code that getToken exchanges for a JSON
                // reply.
                if (args[0] as Int == 0) {
                    val code = args[1].toString()
                    wxManager.getToken(code) { errCode, context, json ->
                        ApplicationConfig.handler?.post {
                            if (errCode == 0) {
                                val jsonObject = JsonTools.parseObject(json)
                                // A missing field becomes an empty string, so if either value is
                                // missing the error is logged and no login request is made.
                                val unionid = jsonObject?.get("openid")?.asString ?: ""
                                val inValidWxToken = jsonObject?.get("access_token")?.asString ?: ""
                                if (unionid.isNotEmpty() && inValidWxToken.isNotEmpty()) {
                                    presenter.login4Third(unionid, 1, inValidWxToken)
                                } else {
                                    Log.e("LoginError", "openid or access_token is missing or invalid")
                                }
                            } else {
                                showToast(R.string.pre_wx_login_fail)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears TrackClient's location listeners and finishes GoloMainActivity before starting main
     * again through GoloIntentManager.
     */
    override fun loginSuccessful() {
        TrackClient.clearLocationListeners()
        ActivityUtils.finishActivity(GoloMainActivity::class.java)
        GoloIntentManager.startMain4Car(this)
    }

    /**
     * While the countdown runs, the phone field and send button are locked so the number cannot
     * change after a code is sent, and focus moves to the code field.
     */
    override fun refreshGetVerifycodeSuccesful() {
        binding.sendCode.isEnabled = false
        binding.phone.isEnabled = false
        binding.code.requestFocus()
    }

    @SuppressLint("SetTextI18n")
    override fun refreshSmsTimeOnUiThread(second: Int) {
        // Each tick puts the remaining seconds on the send button.
        binding.sendCode.text = "" + second
    }

    @SuppressLint("SetTextI18n")
    override fun refreshSmsTimeStop() {
        // When the countdown ends, the send button and phone field are enabled again and the
        // button text is restored.
        binding.sendCode.isEnabled = true
        binding.sendCode.setText(R.string.send_code)
        binding.phone.isEnabled = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both presenters are released and the WXManager listener is removed, so no callback
        // reaches this destroyed activity.
        presenter.onDestroy()
        verifyCodePresenter.onDestroy()
        wxManager.removeListener(this)
    }
}
