/*
 * Lets the user pick one of five voltage levels and keeps the choice in the "mSetting"
 * preferences, and it also listens for authorization results. onCreate inflates the layout and
 * reads the imei from the intent. It then makes every check change store the button's index under
 * "voltage", and checks the saved index, which is 3 when nothing is stored. The AuthorizedLogic
 * field subscribes the activity to two events: a get result is parsed into the authorities list
 * from the "电子狗" array, and a set result becomes a toast.
 */
package com.renvenix.golo3.dvr.act

import android.os.Bundle
import android.widget.RadioButton
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.renvenix.golo3.dvr.R
import com.renvenix.golo3.dvr.databinding.ActivityVoltageSettingBinding
import com.renvenix.golo3.dvr.entity.SetEntity
import com.renvenix.golo3.dvr.logic.AuthorizedLogic
import com.renvenix.golo3.dvr.logic.CloudSettingLogic
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.SPUtils
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

class VoltageSettingActivity : BaseActivity() {
    private lateinit var binding: ActivityVoltageSettingBinding
    private var isCheckboxSettingProgrammatically = false
    private var imei: String? = null
    private var logic: CloudSettingLogic? = null

    //用来判断是否有权限设置电子狗页面
    private val authorizedLogic = AuthorizedLogic().apply {
        // Subscribes this activity to the get and set authorization events, the two ids
        // onMessageReceive reacts to.
        addListener1(this@VoltageSettingActivity,
            AuthorizedLogic.GET_AUTHORIZED_STATE,
            AuthorizedLogic.SET_AUTHORIZED_STATE)
    }
    lateinit var authorities: List<SetEntity>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything touches binding, since init is where the lateinit binding is
        // assigned.
        init()
        imei = intent.getStringExtra("imei")
        authorities = ArrayList()
        val params: MutableMap<String, String> = LinkedHashMap()
        // Throws if the intent carries no "imei" extra.
        params["imei"] = imei!!
        //保存所选电压档位（RadioGroup中的序号）
        binding.radioGroup.setOnCheckedChangeListener{ radioGroup, id ->
            val value =  when(id){
                // Maps each button id to its position in the group, so rb_3 gives 3; any other id,
                // including the -1 a cleared group reports, falls back to 0.
                R.id.rb_0 -> 0
                R.id.rb_1 -> 1
                R.id.rb_2 -> 2
                R.id.rb_3 -> 3
                R.id.rb_4 -> 4
                        else -> 0
            }
            SPUtils.getInstance("mSetting").save("voltage", value);
        }
        // The listener is attached first, so checking the saved button below also writes that same
        // index back.
        val voltage = SPUtils.getInstance("mSetting").get("voltage", 3)
        // Relies on the buttons being the group's children in level order; an index with no
        // RadioButton at that position leaves nothing checked.
        val childAt = binding.radioGroup.getChildAt(voltage)
        if (childAt is RadioButton) {
            childAt.isChecked = true
        }
    }

    private fun init() {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_voltage_setting, null, false)
        initView(R.drawable.six_back, R.string.voltage_setting, binding.root)
    }

    override fun onMessageReceive(sender: Any?, eventID: Int, vararg args: Any?) {
        super.onMessageReceive(sender, eventID, *args)
        if (sender is AuthorizedLogic) {
            // Any AuthorizedLogic event closes the dialog before the event id is examined.
            dismissProgressDialog()
            when (eventID) {
                //授权获取结果
                AuthorizedLogic.GET_AUTHORIZED_STATE -> {
                    //服务器返回数据
                    val bean = args[0] as ServerBean<JsonObject?>
                    //判断是否请求成功，若为0则请求成功
                    if (bean.code == 0) {
                        //取data对象里面的内容
                        val data = bean.data as JsonObject
                        //在data中取电子狗数组
                        val authoritiesArr: JsonArray = data.get("电子狗") as JsonArray
                        Logger.d("authoritiesArr:$authoritiesArr")
                        // The anonymous TypeToken subclass keeps the generic List<SetEntity?> type
                        // that Gson needs at runtime.
                        val type = object : TypeToken<List<SetEntity?>?>() {}.type
                        authorities = Gson().fromJson(authoritiesArr.toString(), type)
                        // firstOrNull keeps an empty array from throwing here.
                        Logger.d("myedog:" + authorities.firstOrNull()?.v)
                        isCheckboxSettingProgrammatically = true
                        isCheckboxSettingProgrammatically = false
                    } else {
                        Logger.d("获取授权状态失败")
                        Toast.makeText(this, getString(R.string.authority_state_fail), Toast.LENGTH_SHORT).show()
                    }
                }
                AuthorizedLogic.SET_AUTHORIZED_STATE -> {
                    val baseBean = args[0] as ServerBean<String>
                    if (baseBean.code == 0) {
                        Toast.makeText(this, getString(R.string.set_success), Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this, getString(R.string.set_failure), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

    }
}
