/*
 * Runs the sign-up form, which has nickname, phone, password and confirmation fields, an optional
 * avatar from the image selector, and a terms line with two tappable names. One TextWatcher is
 * shared by the four fields, and it re-checks the register button after every edit. Tapping
 * register checks the nickname, the phone, the password rule and the password match in that order,
 * and stops with a toast at the first failure. After the user confirms, it asks
 * VerifyCodePresenter for an SMS code. When the presenter reports success, the current form values
 * and the avatar path are passed to RegistCompletionActivity.
 */
package com.velneria.activity.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.afollestad.materialdialogs.MaterialDialog
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.rule.PswRuleEntity
import com.renvenix.golo3.business.logic.rule.RuleLogic
import com.renvenix.golo3.databinding.SixRegisteBinding
import com.renvenix.golo3.general.control.UrlWebViewActivity
import com.renvenix.golo3.general.control.WebViewEntity
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.utils.ImageLoader
import com.renvenix.golo3.general.tools.ClickAble
import com.renvenix.golo3.general.tools.SelectImageUtil
import com.renvenix.golo3.general.tools.SpannableText
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.Utils
import com.luck.picture.lib.basic.PictureSelector
import com.velneria.presenter.sms.VerifyCodeContract
import com.velneria.presenter.sms.VerifyCodePresenter
import com.velneria.utils.SwitchPath

class RegistActivity : BaseActivity(), TextWatcher,VerifyCodeContract.View {

    /**
     * Assigned near the end of onCreate, after the listeners are attached and before
     * checkRegistBtnState first reads it.
     */
    private lateinit var binding: SixRegisteBinding
    /**
     * Created last in onCreate, so register's dialog and onDestroy can only use it once onCreate
     * has finished.
     */
    private lateinit var presenter: VerifyCodePresenter

    // 密码格式规则
    private var pswRuleEntity: PswRuleEntity? = null

    // 头像地址
    private var path: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once per creation, and a null result is allowed: every later use falls back to
        // defaults or skips the rule check.
        pswRuleEntity = RuleLogic.ruleEntity?.password
        // This local shadows the field until it is stored in the field further down.
        val binding = DataBindingUtil.inflate<SixRegisteBinding>(inflater, R.layout.six_registe, null, false)
        initView(binding.root)
        binding.tishi.setOnClickListener { SwitchPath.switch((this)) }
        binding.nickname.addTextChangedListener(this)
        binding.phone.addTextChangedListener(this)
        var max = 20
        // A rule with max 16 gives LengthFilter(16), and a missing rule or a max of 0 keeps 20;
        // the same limit caps both password fields.
        if (pswRuleEntity != null && pswRuleEntity!!.max > 0) max = pswRuleEntity!!.max
        binding.psw.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(max))
        binding.psw.addTextChangedListener(this)
        binding.pswConfirm.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(max))
        binding.pswConfirm.addTextChangedListener(this)
        binding.back.setOnClickListener {
            // A tap is ignored whenever Utils.isTooWorryClick(1500L) returns true, and the
            // register button applies the same check.
            if (Utils.isTooWorryClick(1500L)) return@setOnClickListener
            finish()
        }
        // Request code 1000 is the code that onActivityResult matches to take the chosen picture.
        binding.head.setOnClickListener { SelectImageUtil.showImgSelector(this@RegistActivity, false, false, false, 1000) }
        binding.register.setOnClickListener {
            // 注册
            if (Utils.isTooWorryClick(1500L)) return@setOnClickListener
            register()
        }
        // Shows the rule's message as the password hint; with no rule loaded this is set to null.
        binding.pswTishi.text = pswRuleEntity?.msg
        this.binding = binding
        val service = getString(R.string.terms_of_service)
        val privacy = getString(R.string.privacy_protection)
        var spannableString = getString(R.string.pre_and)
        // The pre_and format string receives the service name first and the privacy name second.
        spannableString = String.format(spannableString, service, privacy)
        val spannableText = SpannableText(spannableString)
        // Both names are coloured first, then each name is given its own click span that opens a
        // page in UrlWebViewActivity.
        val ssb = spannableText.getColorSpannable(ContextCompat.getColor(this, R.color.six_msg_bg), service, privacy)
            .getClickSpannable(ClickAble(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    UrlWebViewActivity.start(this@RegistActivity, WebViewEntity.create(service, "https://h5.example//?action=refuel.privacy_policy"))
                }
            },false),service)
            .getClickSpannable(ClickAble(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    UrlWebViewActivity.start(this@RegistActivity, WebViewEntity.create(privacy, "https://h5.example//?action=refuel.terms_privacy_policy"))
                }
            },false),privacy)
        binding.terms.text = ssb.builder()
        // Without LinkMovementMethod, the click spans on this TextView would not receive taps.
        binding.terms.movementMethod = LinkMovementMethod.getInstance()
        // Sets the starting button state, which is disabled while the fields are empty.
        checkRegistBtnState()
        presenter = VerifyCodePresenter(this)
    }

    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    /**
     * Any edit in any of the four watched fields re-runs the same whole-form check, whichever
     * field changed.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        checkRegistBtnState()
    }

    /**
     * 注册按钮状态
     */
    private fun checkRegistBtnState() {
        val nickname = binding.nickname.text.toString()
        val phone = binding.phone.text.toString()
        val psw = binding.psw.text.toString()
        val pswConfirm = binding.pswConfirm.text.toString()
        var min = 8
        // The minimum is 8 unless the rule supplies a positive min.
        if (pswRuleEntity != null && pswRuleEntity!!.min > 0) min = pswRuleEntity!!.min
        // With min 8, the passwords "abcd1234" and "abcd123" leave the button disabled because the
        // confirmation has only 7 characters; equality is checked only in register.
        if (!StringUtils.isEmpty1(nickname)
            && !StringUtils.isEmpty1(phone)
            && !StringUtils.isEmpty1(psw)
            && psw.length >= min
            && !StringUtils.isEmpty1(pswConfirm)
            && pswConfirm.length >= min
        ) {
            binding.register.isEnabled = true
            binding.register.alpha = 1.0f
        } else {
            binding.register.isEnabled = false
            binding.register.alpha = 0.3f
        }
    }

    /**
     * 注册
     */
    private fun register() {
        // 隐藏输入法
        Utils.hiddenSoftKeyboard(this, binding.psw)
        // 校验昵称格式
        if (StringUtils.isNickNameFormat(binding.nickname.text.toString())) {
            var tishi: String = getString(R.string.nickname_or_usre_name_input_tishi)
            tishi = String.format(tishi, getString(R.string.personal_infomation_nickname))
            showToast(tishi)
            return
        }
        // 校验手机号格式
        val phone = binding.phone.text.toString()
        if (!Utils.isMobileNO2Contact(phone)) {
            showToast(R.string.phone_format_error)
            return
        }
        // 校验密码格式
        val psw = binding.psw.text.toString()
        // When a rule is loaded, the entered password is checked against its matcher, and the same
        // rule's msg is shown on failure. The length limits in the layout only gate the button.
        var res: Boolean = pswRuleEntity?.matcher(psw) ?: true
        // With no rule loaded, the elvis operator yields true, so any password that got past the
        // button's length gate continues.
        if (!res) {
            // res can be false only when a rule exists, so the !! is reached only with a non-null
            // rule.
            showToast(pswRuleEntity!!.msg)
            return
        }
        // 判断两次密码都相同
        if (psw != binding.pswConfirm.text.toString()) {
            showToast(R.string.psw_not_same)
            return
        }
        // 确认注册
        MaterialDialog.Builder(this)
            .content(String.format(getString(R.string.ok_register), phone))
            .negativeText(R.string.Cancel).positiveText(R.string.Ok).onPositive { dialog, which ->
                dialog.dismiss()
                // 获取手机短信验证码
                val params: MutableMap<String, String> = LinkedHashMap()
                params["req_info"] = phone
                params["isres"] = "1"
                params["is_check"] = "1"
                // On success, the presenter calls refreshGetVerifycodeSuccesful, which moves on to
                // the completion screen.
                presenter.getVerifyCode(params)
            }.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or a missing Intent leaves the previous avatar and path unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 1000) {
                val selectList = PictureSelector.obtainSelectorList(data)
                if (selectList != null && !selectList.isEmpty()) {
                    // Only the first selected item is used, and its real path is kept for the
                    // completion screen.
                    val media = selectList[0]
                    path = media.getRealPath()
                    ImageLoader.loadImg(binding.head, path)
                } else {
                    showToast(R.string.pre_load_local_img_fail)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    /**
     * This screen takes no action on the countdown or login callbacks of the contract.
     */
    override fun refreshSmsTimeStop() {
    }

    override fun refreshSmsTimeOnUiThread(second: Int) {
    }

    override fun loginSuccessful() {
    }

    override fun refreshGetVerifycodeSuccesful() {
        // All values are read again at callback time, so edits made after confirming are the ones
        // passed on, along with a path that may still be null.
        val phone = binding.phone.text.toString()
        // 跳转到注册完成界面
        RegistCompletionActivity.start(
            this,
            phone,
            binding.psw.text.toString(),
            binding.nickname.text.toString(),
            path
        )
    }
}
