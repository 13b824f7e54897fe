/*
 * Shows a login screen where the account comes from UserInfoManager's showAccount and only the
 * password is typed. onCreate builds the presenter, shows the formatted account and head image,
 * and wires the login button, the keyboard Done action and a password watcher that turns the
 * button on or off. Every login goes through loginPresenter with that account and the typed
 * password. The presenter calls loginSuccessful back, which opens the main screen. The companion
 * start method can ask for an automatic login by passing autoLogin 1 and a password.
 */
package com.velneria.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.databinding.SixLoginBinding
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.utils.ActivityStackUtils
import com.renvenix.golo3.general.six.utils.ImageLoader
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.utils.GoloIntentManager
import com.velneria.presenter.login.LoginContract
import com.velneria.presenter.login.LoginPresenter
import com.velneria.utils.SwitchPath
import java.util.Objects

class LoginActivity : BaseActivity(), LoginContract.View {

    lateinit var loginPresenter: LoginPresenter
    private lateinit var binding: SixLoginBinding
    private lateinit var userInfoManager: UserInfoManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusUtils.translucentStatusBar(this, true)

        ActivityStackUtils.finishOtherActivity(LoginActivity::class.java)

        loginPresenter = LoginPresenter(this)
        userInfoManager = UserInfoManager.getInstance()

        val loginBinding = DataBindingUtil.inflate<SixLoginBinding>(inflater, R.layout.six_login, null, false)
        setContentView(loginBinding.root)
        // The status bar was made translucent above, so this top padding of the status bar height
        // keeps the content from sitting under it.
        loginBinding.root.setPadding(0, StatusUtils.getStatusBarHeight(this), 0, 0)

        loginBinding.head.setOnClickListener {
            SwitchPath.switch(this)
        }
        loginBinding.login.setOnClickListener {
            // Ignore repeated taps within 1.5 seconds
            if (Utils.isTooWorryClick(1500)) {
                return@setOnClickListener
            }
            loginPresenter.login(getAccountValue(), getPswValue())
        }
        // Only onTextChanged reacts, so the button state is checked again after every edit of the
        // password.
        loginBinding.psw.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkLoginBtnState()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        // The Done key logs in without the repeat-tap check the button uses. Returning true
        // consumes the action, and false leaves any other action to default handling.
        loginBinding.psw.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                loginPresenter.login(getAccountValue(), getPswValue())
                return@setOnEditorActionListener true
            }
            false
        }
        loginBinding.loginHandler = LoginHandler(this)
        binding = loginBinding
        // Both calls read the lateinit binding, so they must come after it is assigned. Called
        // earlier, they would throw UninitializedPropertyAccessException.
        setInfo()
        checkLoginBtnState()
        // A missing extra reads as 0, so only an explicit 1 logs in at once. setText also fires
        // the watcher, which turns the button on before the login call.
        if (intent.getIntExtra("autoLogin", 0) == 1) {
            binding.psw.setText(intent.getStringExtra("psw"))
            loginPresenter.login(getAccountValue(), getPswValue())
        }
    }

    private fun setInfo() {
        val account = binding.account
        account.text = StringUtils.getFormatPhone(userInfoManager.showAccount)
        ImageLoader.loadImgRound(
            binding.head, userInfoManager.showHead, R.drawable.square_default_head,
            R.drawable.square_default_head, WindowUtils.getDip(com.chad.library.R.dimen.dp_4)
        )
    }

    fun checkLoginBtnState() {
        // An empty password dims the button to 0.3 alpha and disables it. requireNonNull throws if
        // the field's text is null.
        if (StringUtils.isEmpty1(Objects.requireNonNull(binding.psw.text).toString())) {
            binding.login.alpha = 0.3f
            binding.login.isEnabled = false
        } else {
            binding.login.alpha = 1f
            binding.login.isEnabled = true
        }
    }

    /**
     * The !! throws NullPointerException if no account is stored.
     */
    fun getAccountValue(): String {
        return userInfoManager.showAccount!!
    }

    fun getPswValue(): String {
        return binding.psw.text.toString()
    }

    override fun loginSuccessful() {
        GoloIntentManager.startMain4Car(this)
    }

    companion object {

        /**
         * FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start this screen.
         */
        fun start(context: Context, autoLogin: Int?, psw: String?) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("autoLogin", autoLogin)
            intent.putExtra("psw", psw)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
