/*
 * Shows one checkbox for the device's e-dog setting. It reads the setting from the server on start
 * and sends a toggled value back each time the user taps. onCreate asks authorizedLogic for the
 * current state, and the replies come back through onMessageReceive as GET or SET events. A GET
 * reply fills authorities and sets the checkbox, while a failed SET undoes the change. The
 * isCheckboxSettingProgrammatically flag is raised around every change the code makes, so the
 * listener only sends requests for touches.
 */
package com.renvenix.golo3.dvr.act

import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.renvenix.golo3.dvr.R
import com.renvenix.golo3.dvr.databinding.ActivityEDogSettingBinding
import com.renvenix.golo3.dvr.entity.SetEntity
import com.renvenix.golo3.dvr.logic.AuthorizedLogic
import com.renvenix.golo3.dvr.logic.CloudSettingLogic
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import java.net.URLEncoder
import java.util.ArrayList

/**
 * 电子狗设置Activity
 */
class EdogSettingActivity : BaseActivity(){

    /**
     * Parsed from the "电子狗" array of the GET reply; only element 0 is read or changed, and its v
     * holds "1" for on and "0" for off. It starts empty, so taps before the reply send nothing.
     */
    lateinit var authorities :List<SetEntity>
    private lateinit var binding: ActivityEDogSettingBinding
    private var imei: String? = null
    /**
     * 是否通过程序（而不是触摸）对复选框进行的操作
     */
    private var isCheckboxSettingProgrammatically = false
    private var logic: CloudSettingLogic? = null

    /**
     * Registers the activity for both the GET and SET events, so their replies arrive in
     * onMessageReceive.
     */
    private val authorizedLogic: AuthorizedLogic = AuthorizedLogic().apply {
        addListener1(this@EdogSettingActivity, AuthorizedLogic.GET_AUTHORIZED_STATE, AuthorizedLogic.SET_AUTHORIZED_STATE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        imei = intent.getStringExtra("imei")
        authorities = ArrayList()
        authorizedLogic.isAuthorized(mutableMapOf<String, String>().apply {
            // Needs the "imei" intent extra; without it the !! throws.
            put("imei", imei!!)
        })
        showProgressDialog(R.string.loading,null)
        binding.cbEdog.setOnCheckedChangeListener{ buttonView, isChecked ->
            if (!isCheckboxSettingProgrammatically && authorities.isNotEmpty()){
                // Flips the stored value instead of reading isChecked, so "0" becomes "1", and
                // then the whole list is sent.
                authorities[0].v = if(authorities[0].v=="0") "1" else "0"
                showProgressDialog(R.string.loading,null)
                Logger.d("send:"+Gson().toJson(authorities))
                authorizedLogic.authorize(mutableMapOf<String,String>().apply {
                    put("imei",imei!!)
                    // The list goes to the server as URL-encoded JSON.
                    put("params",URLEncoder.encode(Gson().toJson(authorities)))
                })
            }
        }
    }

    private fun init() {
        binding = DataBindingUtil.inflate<ActivityEDogSettingBinding>(inflater,R.layout.activity_e_dog_setting,null,false)
        initView(R.drawable.six_back, R.string.edog_setting, binding.root)
    }

    override fun onMessageReceive(sender: Any?, eventID: Int, vararg args: Any?) {
        super.onMessageReceive(sender, eventID, *args)
        if (sender is AuthorizedLogic){
            // Dismissed for every reply from this sender, matching the dialog shown before each
            // request.
            dismissProgressDialog()
            if(eventID == AuthorizedLogic.GET_AUTHORIZED_STATE){
                val serverBean = args[0] as ServerBean<*>
                if (serverBean.code != 0) {
                    Logger.d("获取授权状态失败")
                    Toast.makeText(this,getString(R.string.authority_state_fail),Toast.LENGTH_SHORT).show()
                    return
                }

                // Expects data to be a JsonObject holding a "电子狗" array; any other shape makes the
                // cast throw.
                val authoritiesArr = (serverBean.data as JsonObject).get("电子狗")as JsonArray
                Logger.d("authoritiesArr:"+authoritiesArr)
                authorities = Gson().fromJson<List<SetEntity>>(authoritiesArr.toString(), object : TypeToken<List<SetEntity>>() {}.type)
                Logger.d("myedog:"+ authorities.firstOrNull()?.v)
                isCheckboxSettingProgrammatically = true
                // Any value other than "1" leaves the box unchecked; for an empty list,
                // null.toString() gives "null".
                if (authorities.firstOrNull()?.v.toString()=="1"){
                    binding.cbEdog.isChecked = true
                }else{
                    binding.cbEdog.isChecked = false
                }
                isCheckboxSettingProgrammatically = false

            }else if(eventID == AuthorizedLogic.SET_AUTHORIZED_STATE){
                val bean = args[0] as ServerBean<*>
                if (bean.code == 0){
                    Toast.makeText(this,getString(R.string.set_success),Toast.LENGTH_SHORT).show()
                }else{
                    Toast.makeText(this,getString(R.string.set_failure),Toast.LENGTH_SHORT).show()
                    isCheckboxSettingProgrammatically = true
                    // The box is toggled back and element 0 is matched to it again, with the flag
                    // set so the listener does not send another request.
                    binding.cbEdog.isChecked=!binding.cbEdog.isChecked
                    authorities[0].v = if (binding.cbEdog.isChecked) "1" else "0"
                    isCheckboxSettingProgrammatically = false
                }
            }
        }
    }
}
