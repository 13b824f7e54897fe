/*
 * Collects a nickname, a head image and a password entered twice, then submits them through
 * UserInfoLogic along with the caller's req and verify_code intent extras. Password length limits
 * come from RuleLogic's rule entity when it is present, otherwise 8 minimum and 20 maximum.
 * Watchers on the three text fields call checkCompleteBtnState. complete validates the input,
 * builds the request with MD5-hashed passwords and shows a progress dialog that can be cancelled.
 * The result arrives in onMessageReceive for PREFECT_INFO, which is registered in onCreate and
 * removed in onDestroy. The head image comes from a selector whose result onActivityResult handles
 * under request code 1000.
 */
package com.velneria.activity.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.login.UserInfoLogic
import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.business.logic.rule.PswRuleEntity
import com.renvenix.golo3.business.logic.rule.RuleLogic
import com.renvenix.golo3.databinding.SixPrefectInfoBinding
import com.renvenix.golo3.general.http.MD5Util
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.ImageLoader
import com.renvenix.golo3.general.tools.SelectImageUtil
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.utils.GoloIntentManager
import com.google.gson.JsonObject
import com.luck.picture.lib.basic.PictureSelector

class PrefectInfoActivity : BaseActivity() {

    /**
     * This field is only set near the end of onCreate, so checkCompleteBtnState returns early
     * while it is still null.
     */
    private var binding: SixPrefectInfoBinding? = null
    private var userInfoLogic: UserInfoLogic? = null

    /**
     * Holds the real path of the selected image, set in onActivityResult. complete refuses to
     * submit while it is empty.
     */
    private var path: String? = null
    /**
     * Stays null when RuleLogic has no rule. Then only the default length limits apply and no
     * pattern check runs.
     */
    private var pswRuleEntity: PswRuleEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val rule = RuleLogic.ruleEntity
        if (rule != null) {
            pswRuleEntity = rule.password
        }

        val binding =
            DataBindingUtil.inflate<SixPrefectInfoBinding>(inflater, R.layout.six_prefect_info, null, false)
        initView(binding.root)

        binding.nickname.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkCompleteBtnState()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        // The maximum is the rule's max when it is positive, otherwise 20. For example, max 0
        // gives 20 and max 16 gives 16. The same filter is also applied to the confirm field.
        var length = 20
        if (pswRuleEntity != null && pswRuleEntity!!.max > 0) length = pswRuleEntity!!.max
        binding.pwd.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
        binding.pwd.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkCompleteBtnState()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        binding.pswConfirm.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
        binding.pswConfirm.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkCompleteBtnState()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        binding.head.setOnClickListener {
            // Request code 1000 must match the check in onActivityResult, or the selected image is
            // ignored.
            SelectImageUtil.showImgSelector(this, false, false, false, 1000)
        }
        binding.complete.setOnClickListener {
            complete()
        }
        this.binding = binding

        checkCompleteBtnState()

        userInfoLogic = UserInfoLogic(this)
        // Results of prefectInfo reach onMessageReceive only through this registration. onDestroy
        // removes it.
        userInfoLogic!!.addListener(this, UserInfoLogic.PREFECT_INFO)
    }

    fun checkCompleteBtnState() {
        if (null == binding) return
        val nickName = binding!!.nickname.text.toString()
        val psw = binding!!.pwd.text.toString()
        val pswConfirm = binding!!.pswConfirm.text.toString()

        // The minimum defaults to 8 and is replaced by the rule's min when that is positive. With
        // a rule min of 10, the 8-character password "abc12345" keeps the button disabled. Whether
        // the two passwords match is not checked here; complete does that.
        var min = 8
        if (pswRuleEntity != null && pswRuleEntity!!.min > 0) {
            min = pswRuleEntity!!.min
        }
        if (StringUtils.isEmpty1(nickName) || StringUtils.isEmpty1(psw) || psw.length < min
            || StringUtils.isEmpty1(pswConfirm) || pswConfirm.length < min) {
            binding!!.complete.alpha = 0.3f
            binding!!.complete.isEnabled = false
        } else {
            binding!!.complete.alpha = 1.0f
            binding!!.complete.isEnabled = true
        }
    }

    private fun complete() {
        val nickName = binding?.nickname?.text.toString()
        // A true result from isNickNameFormat stops submission. It shows the tip string with the
        // nickname label filled into it.
        if (StringUtils.isNickNameFormat(nickName)) {
            var tips = getString(R.string.nickname_or_usre_name_input_tishi)
            tips = String.format(tips, getString(R.string.personal_infomation_nickname))
            showToast(tips)
            return
        }
        // A head image is required before anything else is checked.
        if (StringUtils.isEmpty(path)) {
            showToast(R.string.pre_download_head)
            return
        }

        val psw = binding?.pwd?.text.toString()
        // The rule's matcher runs only when a rule exists, and its own msg is shown on failure.
        if (pswRuleEntity != null && !pswRuleEntity!!.matcher(psw)) {
            showToast(pswRuleEntity?.msg)
            return
        }
        val confirmPsw = binding?.pswConfirm?.text.toString()
        // The plain texts are compared before hashing, so a mismatch is caught before any request
        // is made.
        if (psw != confirmPsw) {
            showToast(R.string.psw_not_same)
            return
        }

        val param = LinkedHashMap<String, String>()
        // The !! throws if the caller did not supply the req or verify_code extras.
        param["req"] = intent.getStringExtra("req")!!
        param["verify_code"] = intent.getStringExtra("verify_code")!!
        param["nick_name"] = nickName
        // Only MD5 hashes of the two passwords go into the request; the plain text is never put in
        // the map.
        param["pass"] = MD5Util.MD5(psw)
        param["confirm_pass"] = MD5Util.MD5(confirmPsw)
        if (!StringUtils.isEmpty(path)) {
            param["pic"] = path!!
        }
        userInfoLogic?.prefectInfo(param)
        // Cancelling the dialog cancels the pending request.
        showProgressDialog(com.chad.library.R.string.loading) {
            userInfoLogic?.cancelRequest()
        }
    }

    override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any) {
        super.onMessageReceive(sender, eventID, *args)
        // Any UserInfoLogic event closes the dialog, before the event id is checked.
        if (sender is UserInfoLogic) {
            dismissProgressDialog()
            when (eventID) {
                UserInfoLogic.PREFECT_INFO -> {
                    // args[0] is cast to ServerBean without a check. A success opens the main
                    // screen, and a failure shows the server's message.
                    val bean = args[0] as ServerBean<JsonObject>
                    if (bean.isSuc) {
                        GoloIntentManager.startMain4Car(this)
                    } else {
                        showToast(bean.showMsg())
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK with data is handled, and only for request code 1000.
        if (resultCode == Activity.RESULT_OK && null != data) {
            if (requestCode == 1000) {
                val select = PictureSelector.obtainSelectorList(data)
                if (select != null && select.isNotEmpty()) {
                    // The first selected item's realPath becomes the head image and is loaded into
                    // the head view at once.
                    path = select.get(0).realPath
                    ImageLoader.loadImg(binding!!.head, path)
                } else {
                    showToast(R.string.pre_load_local_img_fail)
                }
            }
        }
    }

    /**
     * This runs on every pause, including when the main screen opened after a success covers this
     * one. If the checked user info has is_perfect_info equal to 1, cleanToken and
     * removeLoginedAccount are called.
     */
    override fun onPause() {
        super.onPause()
        val userInfoManager = UserInfoManager.getInstance()
        val info = userInfoManager.userInfoAndCheck
        if (info != null && info.is_perfect_info == 1) {
            userInfoManager.cleanToken()
            userInfoManager.removeLoginedAccount()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (userInfoLogic != null) {
            userInfoLogic!!.removeListener(this)
        }
    }
}
