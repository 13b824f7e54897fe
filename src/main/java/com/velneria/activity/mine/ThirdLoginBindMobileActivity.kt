/*
 * Binds a phone number to a third-party login. start() passes openId and accessToken as extras,
 * and onCreate reads them back and wires the resend and submit buttons. Resend sends the typed
 * number to VerifyCodePresenter, whose callbacks lock the phone field, tick the button label and
 * then unlock it. Submit passes phone, SMS code, openId and accessToken to
 * LoginPresenter.login4Third, and a successful login opens the main screen through
 * GoloIntentManager. Both presenters are built at the end of onCreate and released in onDestroy.
 */
package com.velneria.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.renvenix.golo3.R
import com.renvenix.golo3.databinding.SixBindMobileBinding
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.tools.DrawableUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.utils.GoloIntentManager
import com.velneria.presenter.login.LoginContract
import com.velneria.presenter.login.LoginPresenter
import com.velneria.presenter.sms.VerifyCodeContract
import com.velneria.presenter.sms.VerifyCodePresenter

class ThirdLoginBindMobileActivity : BaseActivity(), VerifyCodeContract.View, LoginContract.View {

    companion object {
        /**
         * Either extra may be null; the activity stores whatever arrives and forwards it unchanged
         * to login4Third.
         */
        fun start(context: Context, openId: String?, accessToken: String?) {
            val intent = Intent(context, ThirdLoginBindMobileActivity::class.java)
            intent.putExtra("openId", openId)
            intent.putExtra("accessToken", accessToken)

            context.startActivity(intent)
        }
    }

    private var openId: String? = null
    private var accessToken: String? = null
    private lateinit var binding: SixBindMobileBinding
    private lateinit var verifyCodePresenter: VerifyCodeContract.Presenter
    private lateinit var loginPresenter: LoginContract.Presenter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        openId = intent.getStringExtra("openId")
        accessToken = intent.getStringExtra("accessToken")
        // The binding is built in a local and copied to the field only after setup. The click
        // handlers and presenter callbacks read the field, so it must be assigned before any of
        // them can run.
        val binding: SixBindMobileBinding =
            DataBindingUtil.inflate(inflater, R.layout.six_bind_mobile, null, false)
        initView(
            R.drawable.six_back,
            getString(com.umeng.umzid.R.string.app_name),
            binding.root
        )
        DrawableUtils.setRectangleGradient4HalfRadius(
            binding.phoneBgView,
            null,
            WindowUtils.getColor(R.color.color_d4d4d4),
            2
        )
        DrawableUtils.setRectangleGradient4HalfRadius(
            binding.codeBgView,
            null,
            WindowUtils.getColor(R.color.color_d4d4d4),
            2
        )
        DrawableUtils.setRectangleGradient4HalfRadius(
            binding.btnReSend, null, WindowUtils.getColor(R.color.color_03B097), 2
        )

        DrawableUtils.createColorState(
            WindowUtils.getColor(R.color.color_03B097_press),
            WindowUtils.getColor(R.color.color_03B097)
        )?.let { bg ->
            DrawableUtils.setRectangleGradient4HalfRadius(
                binding.submit, bg
            )
        }
        binding.btnReSend.setOnClickListener {
            // Returns early whenever isTooWorryClick(1500) reports true, before any request is
            // built.
            if (Utils.isTooWorryClick(1500))
                return@setOnClickListener
            sendCode()
        }
        binding.submit.setOnClickListener {
            if (Utils.isTooWorryClick(1500))
                return@setOnClickListener
            thirdLogin()
        }
        this.binding = binding
        verifyCodePresenter = VerifyCodePresenter(this, 60)
        loginPresenter = LoginPresenter(this)
    }

    fun sendCode() {
        val phone = binding.phoneEdit.text.toString()
        // The request map holds two fixed entries plus the phone number under req_info. The number
        // is sent as typed, with no format check here.
        val map = mutableMapOf<String, String>()
        map["lan"] = "zh"
        map["isres"] = "1"
        map["req_info"] = phone
        verifyCodePresenter.getVerifyCode(map)
    }

    fun thirdLogin() {
        // Both fields are read at click time. The phone field is disabled while a code countdown
        // runs, so the number submitted then is the one the code was sent to.
        val phone = binding.phoneEdit.text.toString()
        val msgCode = binding.codeEdit.text.toString()
        loginPresenter.login4Third(phone, msgCode, openId, 1, accessToken)
    }

    override fun loginSuccessful() {
        GoloIntentManager.startMain4Car(this)
    }

    /**
     * Locks the phone field and resend button once a code is sent, so neither can change
     * mid-countdown; refreshSmsTimeStop undoes both.
     */
    override fun refreshGetVerifycodeSuccesful() {
        binding.phoneEdit.isEnabled = false
        binding.btnReSend.isEnabled = false
        binding.codeEdit.requestFocus()
    }

    override fun refreshSmsTimeOnUiThread(second: Int) {
        // For second = 42 the button reads "42s".
        binding.btnReSend.text = "${second}s"
    }

    override fun refreshSmsTimeStop() {
        binding.phoneEdit.isEnabled = true
        binding.btnReSend.isEnabled = true
        // Restores the button's label, which the countdown ticks had replaced.
        binding.btnReSend.text = context.getString(R.string.verifyString)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases both presenters, which were constructed holding this activity as their view.
        verifyCodePresenter.onDestroy()
        loginPresenter.onDestroy()
    }
}
