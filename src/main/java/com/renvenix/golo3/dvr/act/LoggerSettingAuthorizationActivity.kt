/*
 * Shows the device's authorization switches and sends changes for the device given by the "imei"
 * intent extra. init requests the current state and shows a progress dialog. onMessageReceive
 * parses the answer into SetEntity items and gives them to AuthAdapter. Tapping a row or checkbox
 * calls authorize with a temporarily flipped value. The shown value changes only when the server
 * confirms, found again by the cmd echoed in the request.
 */
package com.renvenix.golo3.dvr.act

import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvenix.golo3.dvr.R
import com.renvenix.golo3.dvr.databinding.ActivityLoggerSettingAuthorizationBinding
import com.renvenix.golo3.dvr.entity.SetEntity
import com.renvenix.golo3.dvr.logic.AuthorizedLogic
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.Utils
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import java.net.URLDecoder
import java.net.URLEncoder
import org.json.JSONArray

class LoggerSettingAuthorizationActivity : BaseActivity() {

    // 60929: authorization state received, 60930: authorization change answered
    private val authorizedLogic = AuthorizedLogic().apply {
        addListener1(this@LoggerSettingAuthorizationActivity, AuthorizedLogic.GET_AUTHORIZED_STATE, AuthorizedLogic.SET_AUTHORIZED_STATE)
    }
    /**
     * Read once in onCreate and later dereferenced with !!, so init throws if the "imei" extra is
     * absent.
     */
    private var imei: String? = null
    lateinit var binding: ActivityLoggerSettingAuthorizationBinding
    lateinit var authAdapter: AuthAdapter
    /**
     * Replaced as a whole on every state answer. The adapter shows these same SetEntity objects,
     * so changing an item's v here changes what the next notifyDataSetChanged draws.
     */
    lateinit var authorities: List<SetEntity>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imei = intent.getStringExtra("imei")
        init()
    }

    private fun init() {
        // The binding's root is handed to initView as the content, under a back icon and title.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_logger_setting_authorization, null, false)
        initView(R.drawable.six_back, "服务授权", binding.root)

        binding.tvCloudSetting.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) {
                return@setOnClickListener
            }
            val intent = Intent(this@LoggerSettingAuthorizationActivity, CloudSettingActivity::class.java)
            // Only the cloud settings screen receives the imei; the voice commands screen is
            // started without extras.
            intent.putExtra("imei", imei)
            this@LoggerSettingAuthorizationActivity.startActivity(intent)
        }
        binding.tvVoiceCommands.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) {
                return@setOnClickListener
            }
            this@LoggerSettingAuthorizationActivity.startActivity(Intent(this@LoggerSettingAuthorizationActivity, VoiceCommandsActivity::class.java))
        }

        // The answer is handled in onMessageReceive, which uses authAdapter, so the adapter built
        // below must exist by the time the answer is delivered.
        authorizedLogic.isAuthorized(mutableMapOf("imei" to imei!!))
        showProgressDialog(R.string.loading, null)


        // Starts empty, so no rows show until the state answer arrives.
        authorities = mutableListOf<SetEntity>()
        binding.rvAuth.layoutManager = LinearLayoutManager(this)
        authAdapter = AuthAdapter(authorities) { authorizedEntity ->
            authorize(authorizedEntity)
        }
        binding.rvAuth.adapter = authAdapter

    }

    override fun onMessageReceive(sender: Any?, eventID: Int, vararg args: Any?) {
        super.onMessageReceive(sender, eventID, *args)
        if (sender is AuthorizedLogic) {
            // Any AuthorizedLogic event closes the dialog opened by init or authorize, whether it
            // succeeded or not.
            dismissProgressDialog()
            when (eventID) {
                AuthorizedLogic.GET_AUTHORIZED_STATE -> {
                    val result = args[0] as ServerBean<*>
                    // A nonzero code leaves the current list untouched.
                    if (result.code != 0) {
                        Logger.d("获取授权状态失败")
                        Toast.makeText(this, getString(R.string.authority_state_fail), Toast.LENGTH_SHORT).show()
                        return
                    }
                    // These casts throw if data is not a JsonObject or the key is missing.
                    val data: JsonObject = result.data as JsonObject
                    val authoritiesArr = data["服务授权"] as JsonArray
                    Logger.d("authoritiesArr:$authoritiesArr")

                    val listType = object : TypeToken<List<SetEntity>>() {}.type
                    authorities = Gson().fromJson<List<SetEntity>>(authoritiesArr.toString(), listType)

                    authAdapter.setNewData(authorities)
                    authAdapter.notifyDataSetChanged()

                }
                AuthorizedLogic.SET_AUTHORIZED_STATE -> {
                    // Only code 0 counts as success.
                    val stat = (args[0] as ServerBean<*>).code == 0
                    if (stat) {
                        Toast.makeText(this, getString(R.string.set_success), Toast.LENGTH_SHORT).show()
                        // args[1] is the map authorize sent, whose "params" is a URL-encoded
                        // one-element JSON array. Decoding it gives, for example,
                        // [{"cmd":"a","v":"2"}], and that "2" becomes the item's new v.
                        val params = URLDecoder.decode((args[1] as MutableMap<*, *>)["params"]!! as String)
                        val paramsArr = JSONArray(params)
                        // If the cmd no longer matches any item, nothing is changed but the list
                        // is still redrawn.
                        val item: SetEntity? = getAuthorityByCmd(paramsArr.getJSONObject(0).getString("cmd"))
                        item?.v = paramsArr.getJSONObject(0).getString("v")
                        authAdapter.notifyDataSetChanged()
                    } else {
                        Toast.makeText(this, getString(R.string.set_failure), Toast.LENGTH_SHORT).show()
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * 根据名字找功能对象
     */
    fun getAuthorityByCmd(cmd: String): SetEntity? {
        // Linear scan; with duplicate cmd values the first match wins.
        return authorities.filter {
            it.cmd == cmd
        }.firstOrNull()
    }

    fun authorize(authorizedEntity: SetEntity) {
        showProgressDialog(R.string.loading, null)
        val authorizes = listOf(authorizedEntity)
        Logger.d("send:${URLEncoder.encode(Gson().toJson(authorizes))}")
        Logger.d("send:${Gson().toJson(authorizes)}")
        // The entity is sent as a one-element JSON list, URL-encoded. onMessageReceive decodes
        // this same map entry on success.
        authorizedLogic.authorize(mutableMapOf("imei" to imei!!, "params" to URLEncoder.encode(Gson().toJson(authorizes))))

    }


    class AuthAdapter(data: List<SetEntity>, val authorize: (SetEntity) -> Unit) : BaseQuickAdapter<SetEntity, BaseViewHolder>(R.layout.item_auth, data.toMutableList()) {
        override fun convert(holder: BaseViewHolder, item: SetEntity) {
            holder.setText(R.id.tv_name, item.title)
            // Only "1" shows as checked; any other value shows unchecked.
            holder.setChecked(R.id.cb_authority, item.v == "1")
            val cb = holder.getView<CheckBox>(R.id.cb_authority)

            if (item.v is String && (item.v as String) == "__not_support__") {
                cb.isEnabled = false
            }
            cb.setOnClickListener {
                // The click has already toggled the box, so flipping it back keeps the old state
                // on screen until the server confirms. For example, with v "1" the box stays
                // checked and "2" is sent.
                cb.isChecked = !cb.isChecked
                val previous = item.v
                item.v = if (cb.isChecked) "2" else "1"
                Logger.d("enable stalk:${item.v}")
                authorize(item)
                // Restoring v means the stored value changes only through the SET_AUTHORIZED_STATE
                // answer.
                item.v = previous

            }
            val llAuthority = holder.getView<LinearLayout>(R.id.ll_authority)
            llAuthority.setOnClickListener {
                val previous = item.v
                // Row taps do not toggle the box. They read its current state with the same
                // mapping, so a checked box sends "2".
                item.v = if (cb.isChecked) "2" else "1"
                Logger.d("enable stalk:${item.v}")
                authorize(item)
                item.v = previous
            }
        }
    }
}
