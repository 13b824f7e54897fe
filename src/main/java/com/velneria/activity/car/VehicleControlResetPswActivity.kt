/*
 * Lets the user set a new vehicle control password after confirming an SMS verification code, then
 * reports the server's answer. onCreate wires the send-code button to the VerifyCodePresenter and
 * the complete button to ControlLogic.setControlNewPsw, and registers this screen for the
 * VEHICLE_CONTROL_SET_PSW event. The presenter calls back to run a countdown, and the send
 * button's tag is non-null while it runs. onMessageReceive closes the progress dialog and shows
 * the result. When the screen was opened with the "init" extra, both back paths ask for
 * confirmation before leaving.
 */
package com.velneria.activity.car

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import com.afollestad.materialdialogs.MaterialDialog
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.vehicle.ControlLogic
import com.renvenix.golo3.databinding.SixControlResetPswLayoutBinding
import com.renvenix.golo3.general.http.MD5Util
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.Utils
import com.velneria.presenter.sms.VerifyCodeContract
import com.velneria.presenter.sms.VerifyCodePresenter

class VehicleControlResetPswActivity : BaseActivity(), VerifyCodeContract.View {
    /**
     * Read from the "init" intent extra at the end of onCreate, and false when the extra is
     * missing; when true, the toolbar back and the hardware back both go through back() instead of
     * closing at once.
     */
    private var isInit: Boolean = false
    lateinit var controlLogic: ControlLogic
    private lateinit var binding: SixControlResetPswLayoutBinding

    lateinit var presenter: VerifyCodeContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This local binding is copied into the field only at the end, and that copy must come
        // before checkLoginBtnState, which reads the field.
        val binding = DataBindingUtil.inflate<SixControlResetPswLayoutBinding>(inflater, R.layout.six_control_reset_psw_layout, null, false)
        initView(R.drawable.six_back, "\u91cd\u7f6e\u63a7\u5236\u5bc6\u7801", binding.root)
        binding.complete.setOnClickListener {
            // ignore repeated clicks within 1.5 seconds
            if (Utils.isTooWorryClick(1500L)) {
                return@setOnClickListener
            }

            val code = binding.code.text.toString()
            // The button is only enabled when all fields are non-empty, so this length check is
            // what rejects short input, for example a three-character code.
            if (code.length < 4) {
                showToast("\u9a8c\u8bc1\u7801\u8f93\u5165\u9519\u8bef")
                return@setOnClickListener
            }

            val psw = binding.psw.text.toString()
            // Any password shorter than six characters stops here, for example "12345".
            if (psw.length < 6) {
                showToast("\u8bf7\u8f93\u51656\u4f4d\u6570\u5b57\u5bc6\u7801")
                return@setOnClickListener
            }

            val param = ArrayMap<String, String>()
            // Only the MD5 hash of the typed password goes into the request, never the plain text.
            param["password"] = MD5Util.MD5(psw)
            param["code"] = code

            // Cancelling the progress dialog cancels the pending ControlLogic request; otherwise
            // onMessageReceive dismisses it.
            showProgressDialog(R.string.loading, Runnable { controlLogic.cancelRequest() })
            controlLogic.setControlNewPsw(param)
        }
        binding.phone.addTextChangedListener(textWatcher)
        binding.code.addTextChangedListener(textWatcher)
        binding.psw.addTextChangedListener(textWatcher)
        binding.sendCode.setOnClickListener {
            if (Utils.isTooWorryClick(1500L)) {
                return@setOnClickListener
            }

            // a tag is set while the sms countdown is running
            val tag = binding.sendCode.tag
            // A non-null tag means a countdown is running, so taps during the countdown send no
            // new request.
            if (tag == null) {
                val phone = binding.phone.text.toString()
                val hashMap = ArrayMap<String, String>()
                hashMap["req_info"] = phone
                hashMap["isres"] = "1"
                presenter.getVerifyCode(hashMap)
            }
        }
        this.binding = binding
        // Runs once with all fields empty, so the complete button starts disabled.
        checkLoginBtnState()
        presenter = VerifyCodePresenter(this, 60)
        val controlLogic = ControlLogic(this)
        // Without this registration, the result of setControlNewPsw would never reach
        // onMessageReceive.
        controlLogic.addListener(this, ControlLogic.VEHICLE_CONTROL_SET_PSW)
        this.controlLogic = controlLogic
        isInit = intent.getBooleanExtra("init", false)
    }

    var textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            checkLoginBtnState()
        }

        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * Enables the complete button only when the phone, code and password fields all hold text, and
     * swaps the background to match, so clearing any one field disables it again.
     */
    private fun checkLoginBtnState() {
        val phone = binding.phone.text.toString()
        val code = binding.code.text.toString()
        val psw = binding.psw.text.toString()
        if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(code) || StringUtils.isEmpty(psw)) {
            binding.complete.isEnabled = false
            binding.complete.setBackgroundResource(R.drawable.six_green_corners)
        } else {
            binding.complete.isEnabled = true
            binding.complete.setBackgroundResource(R.drawable.six_green_corners_selector)
        }
    }


    override fun refreshGetVerifycodeSuccesful() {
        // Any non-null value works as the "countdown running" marker checked by the send-code
        // click handler; the phone field stays locked until the countdown stops.
        binding.sendCode.tag = byteArrayOf()
        binding.phone.isEnabled = false
        binding.code.requestFocus()
    }

    override fun refreshSmsTimeOnUiThread(second: Int) {
        binding.sendCode.text = second.toString()
    }

    override fun refreshSmsTimeStop() {
        binding.phone.isEnabled = true
        binding.sendCode.setText(R.string.red_trans_phone_getVerify)
        // Clearing the tag is what allows the send-code button to request a new code.
        binding.sendCode.tag = null
    }

    override fun loginSuccessful() {}

    /**
     * Every ControlLogic message dismisses the progress dialog first. Success needs both isSuc and
     * data equal to "1"; a failed response, null data or any other value each shows the same
     * failure toast.
     */
    override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any) {
        super.onMessageReceive(sender, eventID, *args)
        if (sender is ControlLogic) {
            dismissProgressDialog()
            when (eventID) {
                ControlLogic.VEHICLE_CONTROL_SET_PSW -> {
                    val bean = args[0] as ServerBean<String>
                    if (bean.isSuc) {
                        val state = bean.data
                        if (state != null) {
                            when (state) {
                                "1" -> {
                                    showToast("\u8bbe\u7f6e\u65b0\u5bc6\u7801\u6210\u529f")
                                    finishActivityForResultBack()
                                }
                                else -> showToast("\u65b0\u5bc6\u7801\u8bbe\u7f6e\u5931\u8d25")
                            }
                        } else {
                            showToast("\u65b0\u5bc6\u7801\u8bbe\u7f6e\u5931\u8d25")
                        }
                    } else {
                        showToast("\u65b0\u5bc6\u7801\u8bbe\u7f6e\u5931\u8d25")
                    }
                }
            }
        }
    }

    override fun leftClick(view: View) {
        if (isInit) {
            back()
        } else {
            super.leftClick(view)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isInit) {
                back()
                return true
            }
            return super.onKeyDown(keyCode, event)
        }
        return super.onKeyDown(keyCode, event)
    }

    var dialog: MaterialDialog.Builder? = null

    /**
     * The dialog builder is created on the first call and kept in the field for reuse; confirming
     * passes this activity's class and VehicleControl1Activity's class to finishActivity.
     */
    fun back() {
        if (dialog != null && dialog!!.build().isShowing) {
            dialog!!.build().dismiss()
        }
        if (dialog == null) {
            dialog = MaterialDialog.Builder(this)
                    .content("\u60a8\u786e\u5b9a\u8981\u653e\u5f03\u8bbe\u7f6e\u63a7\u5236\u5bc6\u7801\u5417?")
                    .negativeText(R.string.Cancel)
                    .positiveText(R.string.Ok)
                    .onPositive { _, _ ->
                        finishActivity(VehicleControlResetPswActivity::class.java, VehicleControl1Activity::class.java)
                    }
        }
        dialog!!.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tells the presenter the screen is gone so its own work ends with the activity.
        presenter.onDestroy()
    }


}
