/*
 * Binds or replaces the user's phone number through an SMS code. The title and tip depend on
 * whether a mobile number is already stored. The resend button asks VerifyCodePresenter for a
 * code, and the presenter reports back through the View callbacks: they lock the phone field and
 * resend button, show the remaining seconds and unlock them when the countdown stops. Submit
 * requires a non-empty code and a valid number before calling userinfoBindTel, and closes with a
 * result on success.
 */
package com.velneria.activity.mine

import android.os.Bundle
import android.view.View

import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil

import com.renvenix.golo3.R
import com.renvenix.golo3.business.interfaces.im.mine.interfaces.PersonalInformationLogic
import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.databinding.PersonalinformationPhoneBindBinding
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.Utils
import com.velneria.presenter.sms.VerifyCodeContract
import com.velneria.presenter.sms.VerifyCodePresenter

class ChangePhoneNumber : BaseActivity(), View.OnClickListener, VerifyCodeContract.View {

    private lateinit var bindBinding: PersonalinformationPhoneBindBinding

    private lateinit var personalInterface: PersonalInformationLogic

    private lateinit var presenter: VerifyCodeContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without user info the method returns before the layout and fields are set, which is why
        // onDestroy checks presenter with isInitialized.
        val userInfo = UserInfoManager.getInstance().getUserInfoAndCheck()?: return

        bindBinding = DataBindingUtil.inflate<PersonalinformationPhoneBindBinding>(inflater, R.layout.personalinformation_phone_bind, null, false).apply {
            // An empty stored mobile means a first binding; otherwise the screen is set up as a
            // number change.
            if (StringUtils.isEmpty(userInfo.mobile)) {//未绑定
                initView(R.drawable.six_back, getString(R.string.bind_phone_num), root)
                changePhoneNumTips.setText(R.string.bind_phone_num_title)
            } else {
                initView(R.drawable.six_back, getString(R.string.personal_infomation_contact_unbind), root)
                changePhoneNumTips.setText(R.string.change_phone_num_title)
            }

            btnReSend.setOnClickListener {
                // A tap for which isTooWorryClick(1500) returns true is dropped, which keeps
                // repeated taps from sending duplicate requests.
                if (Utils.isTooWorryClick(1500)) return@setOnClickListener
                sendCheckCode()
            }

            submit.setOnClickListener {
                if (Utils.isTooWorryClick(1500)) return@setOnClickListener
                bindPhone()
            }
        }

        personalInterface = PersonalInformationLogic(this)

        // The activity is passed as the View, so the presenter's callbacks below drive the resend
        // button and phone field.
        presenter = VerifyCodePresenter(this, 60)
    }

    internal fun sendCheckCode() {

        val phone_num = bindBinding.etxtPhone.text.toString()

        val params = ArrayMap<String, String>()
        // The number is sent unchecked here, unlike in bindPhone, with a fixed "zh" language; the
        // cast is needed because getVerifyCode1 is only on VerifyCodePresenter.
        params["lang"] = "zh"
        params["keyword"] = phone_num
        (presenter as VerifyCodePresenter).getVerifyCode1(params)
    }

    /**
     * 更新手机号
     */
    internal fun bindPhone() {
        val phone_num = bindBinding.etxtPhone.text.toString()
        val gcode = bindBinding.etxtCheckCode.text.toString()
        // The code is checked first, so an empty code is reported even when the phone field is
        // also empty.
        if (StringUtils.isEmpty(gcode)) {//验证码
            showToast(R.string.verify_code_notnull)
            return
        }
        // An empty number and a number rejected by isMobileNO2Contact both end in the same
        // emptyPhoneNumError toast.
        if (!StringUtils.isEmpty(phone_num) && Utils.isMobileNO2Contact(phone_num)) {
            showProgressDialog(R.string.string_loading, null)
            personalInterface.userinfoBindTel(phone_num, gcode, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>{
                override fun onResponse(response: ServerBean<String>) {
                    runOnUiThread{
                        dismissProgressDialog()
                        // Success is decided by isSuc; any failure shows the server's message and
                        // keeps the screen open for another try.
                        if(response.isSuc){
                            showToast(R.string.personal_infomation_update_success)
                            finishActivityForResultBack()
                        }else{
                            showToast(response.showMsg())
                        }
                    }
                }
            })
        } else {
            showToast(R.string.emptyPhoneNumError)
        }
    }

    /**
     * Part of the contract but unused on this screen.
     */
    override fun loginSuccessful() {}

    override fun refreshGetVerifycodeSuccesful() {
        // Locking the phone field during the countdown keeps the shown number the one the code was
        // sent to.
        bindBinding.etxtPhone.isEnabled = false
        bindBinding.btnReSend.isEnabled = false
        bindBinding.etxtCheckCode.requestFocus()
    }

    override fun refreshSmsTimeOnUiThread(second: Int) {
        // For example, 42 displays "42s" on the disabled resend button.
        bindBinding.btnReSend.text = "${second}s"
    }

    override fun refreshSmsTimeStop() {
        // Re-enables editing and resending and restores the button's label.
        bindBinding.etxtPhone.isEnabled = true
        bindBinding.btnReSend.isEnabled = true
        bindBinding.btnReSend.text = context.getString(R.string.verifyString)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the presenter clean up, skipped when onCreate returned early.
        if (this::presenter.isInitialized) presenter.onDestroy()
    }
}
