/*
 * Shows the SD-card capacity and usage of one device, identified by the "imei" intent extra. The
 * init block registers the activity with AuthorizedLogic for the get and set events. onCreate then
 * sends the status query and shows a progress dialog. The reply arrives later in onMessageReceive.
 * There the storage array is parsed with Gson into SetEntity items. Their values fill the capacity
 * labels and the progress bar.
 */
package com.renvenix.golo3.dvr.act

import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.renvenix.golo3.dvr.R
import com.renvenix.golo3.dvr.databinding.ActivitySpaceSettingBinding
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
import java.util.ArrayList
import java.util.LinkedHashMap

class SpaceSettingActivity : BaseActivity() {
    private lateinit var binding: ActivitySpaceSettingBinding
    /**
     * Created in the init block, so the activity is already a listener before onCreate sends any
     * request.
     */
    private val authorizedLogic: AuthorizedLogic
    lateinit var authorities: List<SetEntity>
    private var imei: String? = null

    private var logic: CloudSettingLogic? = null

    private var isGet = true


    init {
        // 60929: 授权及存储空间状态, 60930: 设置结果
        authorizedLogic = AuthorizedLogic().apply {
            addListener1(this@SpaceSettingActivity, AuthorizedLogic.GET_AUTHORIZED_STATE, AuthorizedLogic.SET_AUTHORIZED_STATE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        imei = intent.getStringExtra("imei")
        authorities = ArrayList()
        val params = LinkedHashMap<String, String>()
        // The launching intent must carry an "imei" string extra; if it is absent, the !! throws
        // before any request is made.
        params["imei"] = imei!!
        authorizedLogic.isAuthorized(params)
        showProgressDialog(R.string.loading, null)
    }

    private fun init() {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_space_setting, null, false)
        initView(R.drawable.six_back, R.string.space_setting, binding.root)
    }

    override fun onMessageReceive(sender: Any?, eventID: Int, vararg args: Any?) {
        super.onMessageReceive(sender, eventID, *args)
        if (sender is AuthorizedLogic) {
            // Any AuthorizedLogic event closes the dialog, whatever its event ID.
            dismissProgressDialog()
            when (eventID) {
                AuthorizedLogic.GET_AUTHORIZED_STATE -> {
                    val bean = args[0] as ServerBean<JsonObject?>
                    if (bean.code != 0) {
                        Logger.d("获取授权状态失败")
                        Toast.makeText(this, getString(R.string.authority_state_fail), Toast.LENGTH_SHORT).show()
                        return
                    }
                    val result = bean.data as JsonObject
                    // The casts throw if data is null or this key does not map to a JSON array.
                    val authoritiesArr = result["存储空间"] as JsonArray
                    Logger.d("authoritiesArr:$authoritiesArr")
                    val type = object : TypeToken<List<SetEntity>>() {
                    }.getType()
                    authorities = Gson().fromJson(
                            authoritiesArr.toString(), type)
                    Logger.d("myedog:" + authorities.firstOrNull()?.v)
                    var total = 0
                    var used = 0
                    // The entry with code "131" sets total and "132" sets used, each by integer
                    // division by 1024: 30720 gives 30. Other codes are ignored, and a missing
                    // code leaves its figure at 0.
                    for (authority in authorities) {
                        // 设备不支持时不刷新界面
                        if (authority.v is String && authority.v.toString().contains("not_support"))
                            // Returning here also discards figures already read from earlier
                            // entries.
                            return
                        if (authority.c.equals("131"))
                            total = authority.v.toString().toInt() / 1024
                        else if (authority.c.equals("132"))
                            used = authority.v.toString().toInt() / 1024
                    }
                    val usedSize = total - used
                    // The 100f makes the division floating point. For example, total 32 and used 8
                    // give 24, then 75.0, then percent 75; toInt truncates any fraction.
                    val usedRatio = (usedSize * 100f / total)
                    val percent = usedRatio.toInt()
                    binding.let {
                        it.tvAll.text = "SD卡（总容量${total}G）"
                        it.tvUsed.text = "已使用${usedSize}G"
                        it.tvPercent.text = "$percent%"
                        it.progressBar.progress = percent
                    }
                }
                AuthorizedLogic.SET_AUTHORIZED_STATE -> {
                    // The set reply only produces a toast and does not refresh the displayed
                    // figures.
                    val result = args[0] as ServerBean<String>
                    if (result.code == 0) {
                        Toast.makeText(this, getString(R.string.set_success), Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this, getString(R.string.set_failure), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

    }
}
