/*
 * Shows the settings menu for one device, identified by the imei and serial_no intent extras, and
 * tracks whether that device is online. onCreate builds the layout, wires each menu entry to its
 * sub-setting screen and sends a first status request through LiveLogic. Each successful
 * DEVICE_STATUS reply updates isOnline and schedules the next request five seconds later. Most
 * entries refuse to open while isOnline is false. AuthorizedLogic replies fill the list shown by
 * AuthAdapter, and a toggle in that list goes out through authorize, whose confirmed reply updates
 * the matching entry.
 */
package com.renvenix.golo3.dvr.act

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.Toast

import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvenix.golo3.business.logic.live.DeviceData
import com.renvenix.golo3.business.logic.live.LiveLogic
import com.renvenix.golo3.dvr.R
import com.renvenix.golo3.dvr.databinding.ActivityLoggerSettingBinding
import com.renvenix.golo3.dvr.entity.AuthorizedEntity
import com.renvenix.golo3.dvr.logic.AuthorizedLogic
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

import java.net.URLDecoder
import java.net.URLEncoder

import org.json.JSONArray

class LoggerSettingActivity : BaseActivity() {


    lateinit var binding: ActivityLoggerSettingBinding
    /**
     * Filled only by a GET_AUTHORIZED_STATE reply, so getAuthorityByCmd and the
     * SET_AUTHORIZED_STATE branch need that reply to have arrived first.
     */
    lateinit var authorities: List<AuthorizedEntity>
    /**
     * Must be assigned before any authorization reply arrives, since onMessageReceive calls it for
     * both event kinds.
     */
    lateinit var authAdapter: AuthAdapter
    /**
     * Either extra may be absent and stay null; getRequestParams keeps null entries, and authorize
     * requires imei to be non-null.
     */
    private var serial_no: String? = null
    var imei: String? = null
    private lateinit var liveLogic: LiveLogic
    /**
     * Registration happens in the field initializer, before onCreate runs, so replies for both GET
     * and SET events reach onMessageReceive.
     */
    private val authorizedLogic = AuthorizedLogic().apply { addListener1(this@LoggerSettingActivity, AuthorizedLogic.GET_AUTHORIZED_STATE, AuthorizedLogic.SET_AUTHORIZED_STATE) }
    /**
     * Stays false until the first successful status reply, so gated entries are blocked at start
     * and after any reply whose status is not 1, 2 or 7.
     */
    var isOnline = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here rather than as a field because it takes the activity, and it must be
        // registered before the status request below so the reply is delivered.
        liveLogic = LiveLogic(this).apply { addListener1(this@LoggerSettingActivity, LiveLogic.DEVICE_STATUS) }
        imei = intent.getStringExtra("imei")
        serial_no = intent.getStringExtra("serial_no")
        init()
        // The reply arrives asynchronously in onMessageReceive, which keeps the polling going.
        liveLogic.getStatus(getRequestParams() as MutableMap<String, String>)
    }

    /**
     * A fresh map is built on every call, so each poll sends the current serial_no and imei.
     */
    private fun getRequestParams(): Map<String, String?> {
        val map: MutableMap<String, String?> = ArrayMap()
        map["serial_no"] = serial_no
        map["imei"] = imei
        return map
    }

    private fun init() {
        // Inflated without a parent; initView then receives the root along with the back icon and
        // title.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_logger_setting, null, false)
        initView(R.drawable.six_back, R.string.logger_setting, binding.root)
        binding.tvCloudSetting.setOnClickListener {
            // Every entry returns early when Utils.isTooWorryClick(1500) reports true.
            if (Utils.isTooWorryClick(1500)) return@setOnClickListener
            val intent = Intent(this, CloudSettingActivity::class.java)
            intent.putExtra("imei", imei)
            startActivity(intent)
        }
        // Unlike the entries below, this one and the cloud entry open regardless of isOnline, and
        // this one passes no imei.
        binding.tvVoiceCommands.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) return@setOnClickListener
            startActivity(Intent(this, VoiceCommandsActivity::class.java))
        }
        binding.tvShouQuan.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) return@setOnClickListener
            // Gated entries show a toast and stop instead of opening their screen while the device
            // is offline.
            if (!isOnline) {
                Toast.makeText(this, "设备不在线", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val intent = Intent(this, LoggerSettingAuthorizationActivity::class.java)
            intent.putExtra("imei", imei)
            startActivity(intent)
        }
        binding.tvDianZiGou.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) return@setOnClickListener
            if (!isOnline) {
                Toast.makeText(this, "设备不在线", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val intent = Intent(this, EdogSettingActivity::class.java)
            intent.putExtra("imei", imei)
            startActivity(intent)
        }
        binding.tvStorageSpace.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) return@setOnClickListener
            if (!isOnline) {
                Toast.makeText(this, "设备不在线", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val intent = Intent(this, SpaceSettingActivity::class.java)
            intent.putExtra("imei", imei)
            startActivity(intent)
        }
        binding.tvSheBeiDianYa.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) return@setOnClickListener
            if (!isOnline) {
                Toast.makeText(this, "设备不在线", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val intent = Intent(this, VoltageSettingActivity::class.java)
            intent.putExtra("imei", imei)
            startActivity(intent)
        }
        binding.tvDashCam.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) return@setOnClickListener
            if (!isOnline) {
                Toast.makeText(this, "设备不在线", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val intent = Intent(this, DashcamSettingActivity::class.java)
            intent.putExtra("imei", imei)
            startActivity(intent)
        }
        binding.tvTingCheJianKong.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) return@setOnClickListener
            if (!isOnline) {
                Toast.makeText(this, "设备不在线", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val intent = Intent(this, ParkingSettingActivity::class.java)
            intent.putExtra("imei", imei)
            startActivity(intent)
        }
    }

    /**
     * The two checks are independent ifs keyed on the sender's type, so each logic class is
     * handled on its own.
     */
    override fun onMessageReceive(sender: Any?, eventID: Int, vararg args: Any?) {
        super.onMessageReceive(sender, eventID, *args)
        if (sender is AuthorizedLogic) {
            // Closes the dialog opened by authorize for any AuthorizedLogic event, whether it
            // succeeds or fails.
            dismissProgressDialog()
            when (eventID) {
                AuthorizedLogic.GET_AUTHORIZED_STATE -> {
                    val data = args[0] as ServerBean<*>
                    if (data.code != 0) {
                        Logger.d("获取授权状态失败")
                        Toast.makeText(this, getString(R.string.authority_state_fail), Toast.LENGTH_SHORT).show()
                        return
                    }
                    // The TypeToken keeps the element type for Gson; data.data must print as a
                    // JSON array.
                    val dataType = object : TypeToken<List<AuthorizedEntity?>?>() {}.type
                    authorities = Gson().fromJson(data.data.toString(), dataType)
                    // Replaces the adapter's contents with the freshly parsed list.
                    authAdapter.setNewData(authorities)
                    authAdapter.notifyDataSetChanged()
                }
                AuthorizedLogic.SET_AUTHORIZED_STATE -> {
                    val data2 = args[0] as ServerBean<*>
                    if (data2.code == 0) {
                        Toast.makeText(this, getString(R.string.set_success), Toast.LENGTH_SHORT).show()
                        // The request map carries the URL-encoded JSON array that was sent
                        val params = args[1] as MutableMap<String, String>
                        // Decoding reverses the encoding done in authorize; the !! throws if the
                        // map has no params entry.
                        val str = URLDecoder.decode(params["params"]!!)
                        val arr = JSONArray(str)
                        // Only the first element is read because authorize always sends a
                        // one-element list.
                        val cmd = arr.getJSONObject(0).getString("cmd")
                        // For example, a sent entry with cmd "a" and enable 2 sets enable 2 on the
                        // stored entry whose cmd is "a"; if none matches, nothing changes.
                        getAuthorityByCmd(cmd)?.enable = arr.getJSONObject(0).getInt("enable")
                        authAdapter.notifyDataSetChanged()
                    } else {
                        Toast.makeText(this, getString(R.string.set_failure), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        if (sender is LiveLogic && eventID == LiveLogic.DEVICE_STATUS) {
            val result = args[0] as ServerBean<*>
            if (result.isSuc) {
                Logger.d("m设备状态:" + (result.data as DeviceData).status)
                // Statuses 1, 2 and 7 count as online; the status is polled again every five seconds
                when ((result.data as DeviceData).status) {
                    1, 2, 7 -> isOnline = true
                    else -> isOnline = false
                }
                // The next poll is scheduled only on success and only when the handler exists, so
                // a failed reply or a null handler ends polling.
                ApplicationConfig.handler?.postDelayed({ liveLogic.getStatus(getRequestParams() as MutableMap<String, String>) }, 5 * 1000)
            } else {
                // On failure isOnline keeps its previous value.
                Log.e(TAG, result.msg ?: "")
            }
        }

    }

    /**
     * Wraps the entity in a one-element list, serializes it with Gson, URL-encodes it and sends it
     * with imei. The result comes back as SET_AUTHORIZED_STATE.
     */
    fun authorize(authorizedEntity: AuthorizedEntity) {
        showProgressDialog(R.string.loading, null)
        val list = mutableListOf(authorizedEntity)
        Logger.d("send:" + URLEncoder.encode(Gson().toJson(list)))
        authorizedLogic.authorize(mapOf("imei" to imei!!, "params" to URLEncoder.encode(Gson().toJson(list))))
    }

    /**
     * The data is copied into a mutable list; authorize is called whenever the user toggles an
     * entry.
     */
    class AuthAdapter constructor(data: List<AuthorizedEntity>, val authorize: (AuthorizedEntity) -> Unit) :
        BaseQuickAdapter<AuthorizedEntity, BaseViewHolder>(R.layout.item_auth, data.toMutableList()) {

        override fun convert(holder: BaseViewHolder, item: AuthorizedEntity) {
            holder.setText(R.id.tv_name, item.title)
            // enable 1 shows as checked, and any other value as unchecked.
            holder.setChecked(R.id.cb_authority, item.enable == 1)
            val checkBox = holder.getView<CheckBox>(R.id.cb_authority)
            checkBox.setOnClickListener {
                // Undo the automatic toggle; the list is refreshed once the server confirms
                checkBox.isChecked = !checkBox.isChecked
                // After the revert, isChecked is the state before the tap. For example, an entry
                // with enable 1 shows checked, the tap flips it to unchecked, the revert restores
                // checked, so enable becomes 2 and a request to turn it off is sent.
                if (checkBox.isChecked) {
                    item.enable = 2
                } else {
                    item.enable = 1
                }
                Logger.d("enable stalk:" + item.enable)
                authorize(item)
            }
            holder.getView<LinearLayout>(R.id.ll_authority).setOnClickListener {
                // A row tap does not toggle the box, so isChecked is already the current state and
                // maps the same way: checked sends 2, unchecked sends 1.
                item.enable = if (checkBox.isChecked) 2 else 1
                Logger.d("enable stalk:" + item.enable)
                authorize(item)
            }
        }
    }


    /**
     * Returns the first entry whose cmd matches, or null when none does.
     */
    fun getAuthorityByCmd(cmd: String): AuthorizedEntity? {
        return authorities.firstOrNull { (it.cmd == cmd) }
    }
}
