/*
 * Collects the verification code sent to the user's phone and then submits the registration.
 * onCreate inflates the binding and reads the account from the launching intent. It shows a hint
 * with the "+86"-prefixed number enlarged and subscribes a RegistLogic to REGIST events. Edits to
 * the code field refresh the register button, and register builds the form fields and optional
 * picture, shows a cancellable progress dialog and calls resist. The outcome arrives in
 * onMessageReceive, which closes the dialog and either opens LoginActivity or shows the server's
 * message.
 */
package com.velneria.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.login.RegistLogic
import com.renvenix.golo3.databinding.SixRegisteCompletionBinding
import com.renvenix.golo3.general.http.MD5Util
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.SpannableText
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.WindowUtils
import com.google.gson.JsonObject
import java.io.File

/**
 * 注册填写验证码
 */
class RegistCompletionActivity : BaseActivity(), TextWatcher {

    /**
     * Assigned only at the end of onCreate, so the checkRegistBtnState call made earlier in
     * onCreate returns without touching the button, which keeps its layout state.
     */
    private var sixRegisteCompletionBinding: SixRegisteCompletionBinding? = null
    private var registerLogic: RegistLogic? = null
    /**
     * Account from the "loginKey" extra; it is shown in the hint and sent as the loginKey field.
     */
    private var phone: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val six_registe_completion = DataBindingUtil.inflate<SixRegisteCompletionBinding>(inflater, R.layout.six_registe_completion, null, false)
        initView(six_registe_completion.root)
        six_registe_completion.code.addTextChangedListener(this)
        phone = intent.getStringExtra("loginKey")
        // The same string is both formatted into the hint and passed to getSizeSpannable as the
        // text to resize, so the two must stay identical.
        val phoneText = "+86 $phone"
        val tishiText = String.format(getString(R.string.send_sms_code_tishi), phoneText)
        val spannableText = SpannableText(tishiText)
        six_registe_completion.tishi.text = spannableText.getSizeSpannable(WindowUtils.getSp(R.dimen.sp_24), phoneText).builder()
        checkRegistBtnState()
        six_registe_completion.register.setOnClickListener { register() }
        six_registe_completion.back.setOnClickListener { finish() }
        sixRegisteCompletionBinding = six_registe_completion
        // Only REGIST is subscribed; onMessageReceive still checks both sender and event ID.
        registerLogic = RegistLogic(this)
        registerLogic!!.addListener(this, RegistLogic.REGIST)
    }

    /**
     * Every edit to the code field re-evaluates the button; the other two TextWatcher methods are
     * empty.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        checkRegistBtnState()
    }

    /**
     * One character is enough to enable the button with the selector background, while register
     * itself rejects codes shorter than 4 characters.
     */
    private fun checkRegistBtnState() {
        if (sixRegisteCompletionBinding != null) {
            val six_registe_completion = sixRegisteCompletionBinding
            if (StringUtils.isEmpty(six_registe_completion!!.code.text.toString())) {
                six_registe_completion.register.isEnabled = false
                six_registe_completion.register.setBackgroundResource(R.drawable.six_green_corners)
            } else {
                six_registe_completion.register.isEnabled = true
                six_registe_completion.register.setBackgroundResource(R.drawable.six_green_corners_selector)
            }
        }
    }

    fun register() {
        val verify_code = sixRegisteCompletionBinding?.code?.text.toString()
        // For example, "123" shows the too-short toast and sends nothing.
        if (verify_code.length < 4) {
            showToast(R.string.code_length_short)
            return
        }
        // LinkedHashMap keeps the fields in insertion order.
        val parms = LinkedHashMap<String, String>()
        parms["app_id"] = "YOUR_APP_ID"
        parms["nation_id"] = "143"
        parms["loginKey"] = phone!!
        // Only the MD5 of the password is sent; the plain value stays in the intent and goes to
        // LoginActivity on success.
        parms["password"] = MD5Util.MD5(intent?.getStringExtra("password"))
        parms["nick_name"] = intent?.getStringExtra("nick_name")!!
        parms["verify_code"] = verify_code
        parms["is_agree"] = "1"
        // File parts are sent apart from the text fields, and "pic" is added only when the starter
        // passed a head image.
        val sendData = LinkedHashMap<String, File>()
        if (intent?.hasExtra("pic")!!) {
            sendData["pic"] = File(intent?.getStringExtra("pic"))
        }

        // Dismissing the progress dialog cancels the pending request through RegistLogic.
        showProgressDialog(com.chad.library.R.string.loading) { registerLogic?.cancelRequest() }
        registerLogic?.resist(parms, sendData)
    }

    override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any?) {
        super.onMessageReceive(sender, eventID, *args)
        if (sender is RegistLogic) {
            // Closed for any RegistLogic event, before the event ID is examined.
            dismissProgressDialog()
            when (eventID) {
                RegistLogic.REGIST -> {
                    val serverBean = args[0] as ServerBean<JsonObject>
                    if (serverBean.isSuc) {
                        // On success, LoginActivity receives 1 and the unhashed password from the
                        // intent.
                        LoginActivity.start(context, 1, intent.getStringExtra("password"))
                    }else {
                        showToast(serverBean.showMsg())
                    }
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable) {

    }

    companion object {
        /**
         * A null headImage leaves out the "pic" extra, so register sends no file.
         */
        fun start(context: Context, account: String, password: String, nickname: String, headImage: String? = null) {
            val intent = Intent(context, RegistCompletionActivity::class.java)
            intent.putExtra("loginKey", account)
            intent.putExtra("password", password)
            intent.putExtra("nick_name", nickname)
            if (headImage != null)
                intent.putExtra("pic", headImage)
            context.startActivity(intent)
        }
    }
}
