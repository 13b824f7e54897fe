/*
 * Runs an account-and-password login screen that can also sign in through WXManager authorization,
 * with the real login work handed to a LoginPresenter that calls loginSuccessful back. onCreate
 * builds the form, registers the activity as a WXManager listener and wires the buttons; onDestroy
 * undoes that registration and releases the presenter. Two text watchers keep the login button
 * enabled only while both fields are non-empty. Both login paths first require the agreement
 * checkbox to be ticked. A WXManager result arrives in onMessageReceive, where the returned code
 * is exchanged for a token whose JSON supplies the openid and access_token for the third-party
 * login.
 */
package com.velneria.activity.login

import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ActivityUtils
import com.renvenix.golo.partner.wxapi.WXManager
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.business.logic.map.utils.TrackClient
import com.renvenix.golo3.databinding.SixAccountPswLoginBinding
import com.renvenix.golo3.general.control.UrlWebViewActivity
import com.renvenix.golo3.general.control.WebViewEntity
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.utils.JsonTools
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.ClickAble
import com.renvenix.golo3.general.tools.SpannableText
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.general.view.dialog.DiagUtils
import com.renvenix.golo3.utils.GoloIntentManager
import com.velneria.activity.main.GoloMainActivity
import com.velneria.presenter.login.LoginContract
import com.velneria.presenter.login.LoginPresenter
import com.velneria.utils.SwitchPath

class AccountPswLoginActivity : BaseActivity(), LoginContract.View {


    lateinit var presenter: LoginContract.Presenter
    lateinit var wxManager: WXManager
    private lateinit var binding: SixAccountPswLoginBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusUtils.translucentStatusBar(this, true)
        presenter = LoginPresenter(this)
        wxManager = WXManager.getInstance(context)!!
        // Registering for WXManager.RECEIVE is what routes authorization results into
        // onMessageReceive; onDestroy removes this listener.
        wxManager.addListener(this, WXManager.RECEIVE)

        val dataBinding = DataBindingUtil.inflate<SixAccountPswLoginBinding>(
            inflater,
            R.layout.six_account_psw_login,
            null,
            false
        )
        setContentView(dataBinding.root)
        // The status bar is made translucent above, so the root is pushed down by the status bar
        // height to keep content out from under it.
        dataBinding.root.setPadding(0, StatusUtils.getStatusBarHeight(context), 0, 0)

        var showAccount = UserInfoManager.getInstance().showAccount
        if (showAccount.isNullOrBlank() == false) {
            // The saved account is filled in before the text watchers are attached, so this
            // setText does not trigger checkLoginBtnState while the lateinit binding is still
            // unassigned.
            dataBinding.account.setText(showAccount)
            // Puts the caret after the last character of the prefilled account.
            dataBinding.account.setSelection(showAccount.length)
        }

        dataBinding.back.setColorFilter(
            WindowUtils.getColor(R.color.color_black),
            PorterDuff.Mode.SRC_ATOP
        );

        val terms_of_service = context!!.getString(R.string.terms_of_service)
        val privacy_protection = context.getString(R.string.privacy_protection)
        // The pre_agree_terms string receives the two phrases in its two format placeholders, in
        // that order.
        val pre_agree_terms = String.format(
            context.getString(R.string.pre_agree_terms),
            terms_of_service,
            privacy_protection
        )

        // Both phrases are colored, then each is made clickable to open a web page titled with
        // that phrase.
        val builder = SpannableText(pre_agree_terms)
            .getColorSpannable(
                ContextCompat.getColor(context, R.color.golo_color),
                terms_of_service,
                privacy_protection
            )
            .getClickSpannable(
                ClickAble({
                    UrlWebViewActivity.start(
                        this@AccountPswLoginActivity,
                        WebViewEntity.create(
                            terms_of_service,
                            "https://web.example//?action=refuel.privacy_policy"
                        )
                    )
                }, false),
                terms_of_service
            )
            .getClickSpannable(
                ClickAble({
                    UrlWebViewActivity.start(
                        this@AccountPswLoginActivity,
                        WebViewEntity.create(
                            privacy_protection,
                            "https://web.example//?action=refuel.terms_privacy_policy"
                        )
                    )
                }, false),
                privacy_protection
            )
            .builder()

        // Without LinkMovementMethod the click spans in the checkbox text would not receive taps.
        dataBinding.agreeCheckBox.movementMethod = LinkMovementMethod.getInstance()
        dataBinding.agreeCheckBox.text = builder


        dataBinding.account.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkLoginBtnState()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        dataBinding.psw.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkLoginBtnState()
            }

            override fun afterTextChanged(s: Editable) {}
        })

        dataBinding.back.apply {
            setOnClickListener {
                if (Utils.isTooWorryClick(1500)) return@setOnClickListener

                finish()
            }
        }
        dataBinding.login.apply {
            setOnClickListener {
                if (Utils.isTooWorryClick(1500)) return@setOnClickListener

                // When the box is unticked, checkAgree shows a toast and the login request is not
                // sent.
                if (checkAgree()) {
                    currentFocus?.let {
                        //隐藏软键盘
                        DiagUtils.hideKeyboard(it, this@AccountPswLoginActivity.context)
                    }

                    // Sends the fields' current text exactly as typed, with no trimming.
                    presenter.login(getAccount, getPsw)
                }

            }
        }
        dataBinding.userSmsCodeLogin.apply {
            setOnClickListener {
                if (Utils.isTooWorryClick(1500)) return@setOnClickListener

                skipActivity(SmsCodeLoginActivity::class.java)
            }
        }
        dataBinding.loginWx.apply {
            setOnClickListener {
                if (Utils.isTooWorryClick(1500)) return@setOnClickListener

                if (checkAgree()) {
                    // Starts authorization; its outcome comes back later as a RECEIVE event in
                    // onMessageReceive.
                    wxManager!!.auth()
                }
            }
        }

        dataBinding.tishi.setOnClickListener { SwitchPath.switch(this) }

        // binding is assigned only here, after all listeners are set, and the call below sets the
        // button's initial state from the fields.
        binding = dataBinding
        checkLoginBtnState()
    }

    /**
     * Returns whether the agreement box is ticked and shows a reminder toast when it is not.
     */
    internal fun checkAgree(): Boolean {
        if (binding.agreeCheckBox.isChecked) {
            return true
        }

        showToast(R.string.pre_agree_terms_check_tishi)

        return false
    }

    /**
     * Dims and disables login when either field is empty, e.g. account "abc" with an empty
     * password gives isEnabled false and alpha 0.3; both non-empty restore alpha 1.
     */
    private fun checkLoginBtnState() {
        val account = binding.account.text.toString()
        val psw = binding.psw.text.toString()
        if (StringUtils.isEmpty(account) || StringUtils.isEmpty(psw)) {
            binding.login.isEnabled = false
            binding.login.alpha = 0.3f
        } else {
            binding.login.isEnabled = true
            binding.login.alpha = 1f
        }
    }

    /**
     * Read on each access, so the value always reflects the field's current text.
     */
    internal val getAccount: String
        get() = binding.account.text.toString()
    val getPsw: String
        get() = binding.psw.text.toString()


    /**
     * Clears location listeners and finishes any existing GoloMainActivity before starting the
     * main screen, so the new session does not sit on top of an old one.
     */
    override fun loginSuccessful() {
        TrackClient.clearLocationListeners()
        ActivityUtils.finishActivity(GoloMainActivity::class.java)
        GoloIntentManager.startMain4Car(this)
    }

    override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any?) {
        super.onMessageReceive(sender, eventID, *args)

        if (sender is WXManager) {
            when (eventID) {
                WXManager.RECEIVE -> {
                    // args[0] is a status in which 0 means the authorization succeeded, and
                    // args[1] then holds the code; any other status is ignored here.
                    if ((args.get(0) as Int) == 0) {
                        val code = args.get(1).toString()
                        // The token callback's work is posted to ApplicationConfig.handler; if
                        // that handler is null the result is dropped without a toast or a log
                        // entry.
                        wxManager!!.getToken(
                            code
                        ) { status, headStr, result ->

                                ApplicationConfig.handler?.post {
                                    if (status == 0) {
                                        // 假设result是一个JSON字符串，包含access_token和openid
                                        val jsonObject = JsonTools.parseObject(result)
                                        // A missing key or an unparsable result yields an empty
                                        // string, which the length check below treats as a
                                        // failure.
                                        val openId = jsonObject?.get("openid")?.asString ?: ""
                                        val accessToken =
                                            jsonObject?.get("access_token")?.asString ?: ""

                                        if (openId.length > 0 && accessToken.length > 0) {
                                            // Both values must be non-empty; the 1 is passed as
                                            // the third-party type argument to the presenter.
                                            presenter.login4Third(openId, 1, accessToken)
                                        } else {
                                            // 处理openid或access_token缺失的情况
                                            Log.e("LoginError", "openid or access_token is missing or invalid")
                                        }
                                    } else {
                                        // Only a non-zero token status reaches this toast, while
                                        // missing fields are only logged.
                                        showToast(R.string.pre_wx_login_fail)
                                    }
                                }
                            }
                    }
                }

                else -> {}
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the setup in onCreate, so the presenter and the WXManager listener do not
        // outlive the activity.
        presenter.onDestroy()
        wxManager.removeListener(this)
    }
}
