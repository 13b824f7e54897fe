/*
 * Shows and edits parking-related settings for the device named by the "imei" intent extra. On
 * start it asks AuthorizedLogic for the current state. The reply, delivered to onMessageReceive,
 * is parsed into the SetEntity list `authorities`, and that list sets one check box and six radio
 * groups. Each user change looks up its entity by code `c`, writes a new `v` and sends it through
 * authorize. The reply to that request either reloads the state (mode group only) or puts the
 * control back. The flag isCheckboxSettingProgrammatically keeps listeners quiet while code moves
 * the controls, and cbIndex tells the result handler which control to restore.
 */
package com.renvenix.golo3.dvr.act

import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.renvenix.golo3.dvr.R
import com.renvenix.golo3.dvr.databinding.ActivityParkingSettingBinding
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

class ParkingSettingActivity : BaseActivity() {
    private lateinit var binding: ActivityParkingSettingBinding

    /**
     * Registers this activity for both query and set events, so every reply from this logic object
     * arrives in onMessageReceive.
     */
    private val authorizedLogic = AuthorizedLogic().apply {
        // 60929: authority query result, 60930: authorization result
        addListener1(this@ParkingSettingActivity, AuthorizedLogic.GET_AUTHORIZED_STATE, AuthorizedLogic.SET_AUTHORIZED_STATE)
    }
    /**
     * Starts as an empty list in onCreate and is replaced when the query reply arrives; until then
     * getAuthorityByC finds nothing and every listener returns early.
     */
    lateinit var authorities: List<SetEntity>
    private var imei: String? = null
    private var logic: CloudSettingLogic? = null
    /**
     * Set to true around each programmatic isChecked change so the listeners below do not send
     * that change back to the server.
     */
    private var isCheckboxSettingProgrammatically = false
    /**
     * Tells which control changed last: 0 is the check box and 1 to 6 are the radio groups in the
     * order they are wired in init. It is set before the flag check, so programmatic changes also
     * overwrite it.
     */
    private var cbIndex: Int = 0
    /**
     * lastIndex1 to lastIndex6 hold the child position each radio group was set to from the last
     * query reply; a failed set restores these positions.
     */
    private var lastIndex1 = 0
    private var lastIndex2 = 0
    private var lastIndex3 = 0
    private var lastIndex4 = 0
    private var lastIndex5 = 0
    private var lastIndex6 = 0
    /**
     * init must run before anything touches binding. The query is sent next, and the progress
     * dialog it opens is closed in onMessageReceive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        imei = intent.getStringExtra("imei")
        authorities = ArrayList()
        authorizedLogic.isAuthorized(mutableMapOf("imei" to imei!!))
        showProgressDialog(R.string.loading, null)
    }

    private fun init() {
        // The layout is inflated detached and handed to initView together with the back icon and
        // the title string, instead of being passed to setContentView here.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_parking_setting, null, false)
        initView(R.drawable.six_back, R.string.parking_setting, binding.root)
        // Walks the nested value lists of the entity, which is the reverse of the lookup in the
        // query handler. When an element's string equals "true" or "false" to match the new state,
        // v becomes the first element of that inner list. For example, with list
        // [["a","true"],["b","false"]] and isChecked true, v becomes "a".
        binding.cbChao.setOnCheckedChangeListener { buttonView, isChecked ->
            cbIndex = 0
            if (!isCheckboxSettingProgrammatically) {
                val entity = getAuthorityByC("152") ?: return@setOnCheckedChangeListener
                for (list in entity.list!!) {
                    for (code in list) {
                        if (code.toString() == isChecked.toString()) {
                            entity.v = list[0].toString()
                            Logger.d("entity.v:" + entity.v)
                        }
                    }
                }
                authorize(entity)
            }
        }

        binding.rgMode.setOnCheckedChangeListener { group, checkedId ->
            cbIndex = 1
            Logger.d("checkedId:" + checkedId)
            if (!isCheckboxSettingProgrammatically) {
                // The value sent is the checked button's position among the group's children, as a
                // string; position 2 sends "2".
                var index = getIndex(checkedId, binding.rgMode)
                val entity = getAuthorityByC("109") ?: return@setOnCheckedChangeListener
                entity.v = index.toString()
                authorize(entity)
            }
        }

        binding.rgDuration.setOnCheckedChangeListener { group, checkedId ->
            cbIndex = 2
            if (!isCheckboxSettingProgrammatically) {
                var index = getIndex(checkedId, binding.rgDuration)
                val entity = getAuthorityByC("110") ?: return@setOnCheckedChangeListener
                entity.v = index.toString()
                authorize(entity)
            }
        }

        binding.rgFrame.setOnCheckedChangeListener { group, checkedId ->
            cbIndex = 3
            if (!isCheckboxSettingProgrammatically) {
                var index = getIndex(checkedId, binding.rgFrame)
                val entity = getAuthorityByC("111") ?: return@setOnCheckedChangeListener
                // Frame positions map to device values: position 0 sends "1", position 1 sends
                // "3", and any other position sends an empty string. The query handler applies the
                // inverse mapping.
                entity.v = if (index == 0) "1" else if (index == 1) "3" else ""
                authorize(entity)
            }
        }

        binding.rgResolution.setOnCheckedChangeListener { group, checkedId ->
            cbIndex = 4
            if (!isCheckboxSettingProgrammatically) {
                var index = getIndex(checkedId, binding.rgResolution)
                val entity = getAuthorityByC("117") ?: return@setOnCheckedChangeListener
                entity.v = index.toString()
                authorize(entity)
            }
        }

        binding.rgCam.setOnCheckedChangeListener { group, checkedId ->
            cbIndex = 5
            if (!isCheckboxSettingProgrammatically) {
                var index = getIndex(checkedId, binding.rgCam)
                val entity = getAuthorityByC("154") ?: return@setOnCheckedChangeListener
                entity.v = index.toString()
                authorize(entity)
            }
        }

        binding.rgRecord.setOnCheckedChangeListener { group, checkedId ->
            cbIndex = 6
            if (!isCheckboxSettingProgrammatically) {
                var index = getIndex(checkedId, binding.rgRecord)
                val entity = getAuthorityByC("164") ?: return@setOnCheckedChangeListener
                // Record positions map the same way: position 0 sends "1", position 1 sends "2",
                // and anything else sends an empty string.
                entity.v = if (index == 0) "1" else if (index == 1) "2" else ""
                authorize(entity)
            }
        }
    }

    override fun onMessageReceive(sender: Any?, eventID: Int, vararg args: Any?) {
        super.onMessageReceive(sender, eventID, *args)
        if (sender is AuthorizedLogic) {
            // The dialog is dismissed for every AuthorizedLogic event before the event type is
            // checked, whether the reply succeeded or failed.
            dismissProgressDialog()
            when (eventID) {
                // authority query result
                AuthorizedLogic.GET_AUTHORIZED_STATE -> {
                    // Unchecked generic cast; a nonzero code shows a toast and leaves the controls
                    // as they were.
                    val result = args[0] as ServerBean<JsonObject?>
                    if (result.code != 0) {
                        Logger.d("获取授权状态失败")
                        Toast.makeText(this, getString(R.string.authority_state_fail), Toast.LENGTH_SHORT).show()
                        return
                    }
                    // Only the array under this fixed key is read from the data object. Gson turns
                    // it into SetEntity objects, and later edits change these same objects through
                    // getAuthorityByC.
                    val authoritiesObj = result.data as JsonObject
                    val authoritiesArr = authoritiesObj.get("停车监控") as JsonArray
                    Logger.d("authoritiesArr:$authoritiesArr")
                    val listType = object : TypeToken<List<SetEntity?>?>() {}.type
                    //解析查询授权返回结果
                    authorities = Gson().fromJson(authoritiesArr.toString(), listType)
                    Logger.d("myedog:" + authorities.firstOrNull()?.v)
                    var chaoSwitch = false
                    for (entity in authorities) {
                        // Skips an unsupported entry and goes on with the following entries.
                        if (entity.v is String && entity.v.toString().contains("not_support")) {
                            continue
                        }
                        // Each known code drives one control; codes missing from this when are
                        // ignored, and a `c` that is not numeric makes toInt throw.
                        when (entity.c.toInt()) {
                            109 -> {
                                entity.v.toString().toIntOrNull()?.let {
                                    val index = it

                                    // The flag wraps the programmatic check so the group listener
                                    // does not fire an authorize request. If the index has no
                                    // child, getChildAt returns null, the safe cast fails and
                                    // nothing is checked.
                                    isCheckboxSettingProgrammatically = true
                                    lastIndex1 = index
                                    (binding.rgMode.getChildAt(index) as? RadioButton)?.isChecked = true
                                    isCheckboxSettingProgrammatically = false
                                }
                                // Runs even when v is not an integer, so an entity whose `s` is
                                // not "1" disables the group regardless of its value.
                                setGray(entity.s, binding.rgMode)
                            }
                            110 -> {
                                entity.v.toString().toIntOrNull()?.let {
                                    val index = it

                                    isCheckboxSettingProgrammatically = true
                                    lastIndex2 = index
                                    (binding.rgDuration.getChildAt(index) as? RadioButton)?.isChecked = true
                                    isCheckboxSettingProgrammatically = false
                                }
                                setGray(entity.s, binding.rgDuration)
                            }
                            111 -> {
                                entity.v.toString().toIntOrNull()?.let {
                                    val index = it

                                    // Inverse of the frame mapping: "1" selects position 0, "3"
                                    // selects position 1, and any other integer falls back to
                                    // position 0.
                                    var index0Or1 = 0
                                    if (index == 1) {
                                        index0Or1 = 0
                                    } else if (index == 3) {
                                        index0Or1 = 1
                                    }
                                    isCheckboxSettingProgrammatically = true
                                    lastIndex3 = index0Or1
                                    (binding.rgFrame.getChildAt(index0Or1) as? RadioButton)?.isChecked = true
                                    isCheckboxSettingProgrammatically = false
                                }
                                setGray(entity.s, binding.rgFrame)
                            }
                            117 -> {
                                entity.v.toString().toIntOrNull()?.let {
                                    val index = it
                                    isCheckboxSettingProgrammatically = true
                                    lastIndex4 = index
                                    (binding.rgResolution.getChildAt(index) as? RadioButton)?.isChecked = true
                                    isCheckboxSettingProgrammatically = false
                                }
                                setGray(entity.s, binding.rgResolution)
                            }
                            154 -> {
                                entity.v.toString().toIntOrNull()?.let {
                                    val index = it

                                    isCheckboxSettingProgrammatically = true
                                    lastIndex5 = index
                                    (binding.rgCam.getChildAt(index) as? RadioButton)?.isChecked = true
                                    isCheckboxSettingProgrammatically = false
                                }
                                setGray(entity.s, binding.rgCam)
                            }
                            164 -> {
                                entity.v.toString().toIntOrNull()?.let {
                                    val index = it
                                    // Inverse of the record mapping: "1" selects position 0, "2"
                                    // selects position 1, and other integers fall back to position
                                    // 0.
                                    var index0Or1 = 0
                                    if (index == 1) {
                                        index0Or1 = 0
                                    } else if (index == 2) {
                                        index0Or1 = 1
                                    }
                                    isCheckboxSettingProgrammatically = true
                                    lastIndex6 = index0Or1
                                    (binding.rgRecord.getChildAt(index0Or1) as? RadioButton)?.isChecked = true
                                    isCheckboxSettingProgrammatically = false
                                }
                                setGray(entity.s, binding.rgRecord)
                            }
                            152 -> {
                                // The inner list containing v supplies its second element as the
                                // switch state. The last matching list wins, and the switch stays
                                // false when nothing matches.
                                val v = entity.v.toString()
                                for (list in entity.list!!) {
                                    for (code in list) {
                                        if (code.toString() == v) {
                                            chaoSwitch = list[1].toString().toBoolean()
                                            Logger.d("chaoSwitch:$chaoSwitch")
                                        }
                                    }
                                }
                                isCheckboxSettingProgrammatically = true
                                binding.cbChao.isChecked = chaoSwitch
                                isCheckboxSettingProgrammatically = false
                                // Unlike setGray, this assignment can also re-enable the check box
                                // when `s` is "1".
                                binding.cbChao.isEnabled = entity.s == "1"
                            }
                        }
                    }
                }
                // authorization result
                AuthorizedLogic.SET_AUTHORIZED_STATE -> {
                    val result = args[0] as ServerBean<String>
                    if (result.code == 0) {
                        Toast.makeText(this, getString(R.string.set_success), Toast.LENGTH_SHORT).show()
                        // After a successful set, only a mode change triggers a full re-query; the
                        // other controls keep the state the user chose.
                        if (cbIndex == 1) {
                            showProgressDialog(R.string.loading, null)
                            authorizedLogic.isAuthorized(mutableMapOf("imei" to imei!!))
                        }
                    } else {
                        Toast.makeText(this, getString(R.string.set_failure), Toast.LENGTH_SHORT).show()
                        // The flag stays true while the control is put back, so restoring it does
                        // not send another request.
                        isCheckboxSettingProgrammatically = true
                        when (cbIndex) {
                            0 -> {
                                // The check box stores no previous value, so its state is simply
                                // inverted to undo the user's toggle.
                                binding.cbChao.isChecked = !binding.cbChao.isChecked
                            }
                            1 -> {
                                (binding.rgMode.getChildAt(lastIndex1) as? RadioButton)!!.isChecked = true
                            }
                            2 -> {
                                (binding.rgDuration.getChildAt(lastIndex2) as? RadioButton)!!.isChecked = true
                            }
                            3 -> {
                                (binding.rgFrame.getChildAt(lastIndex3) as? RadioButton)!!.isChecked = true
                            }
                            4 -> {
                                (binding.rgResolution.getChildAt(lastIndex4) as? RadioButton)!!.isChecked = true
                            }
                            5 -> {
                                (binding.rgCam.getChildAt(lastIndex5) as? RadioButton)!!.isChecked = true
                            }
                            6 -> {
                                (binding.rgRecord.getChildAt(lastIndex6) as? RadioButton)!!.isChecked = true
                            }
                        }
                        isCheckboxSettingProgrammatically = false
                    }
                }
            }
        }
    }

    /**
     * Wraps the single entity in a list, serializes it to JSON and URL-encodes it as the "params"
     * value next to the imei. The reply comes back as SET_AUTHORIZED_STATE.
     */
    fun authorize(authorizedEntity: SetEntity) {
        showProgressDialog(R.string.loading, null)
        val authorizedEntities = mutableListOf(authorizedEntity)
        Logger.d("send:" + URLEncoder.encode(Gson().toJson(authorizedEntities)))
        Logger.d("send:" + Gson().toJson(authorizedEntities))
        authorizedLogic.authorize(mutableMapOf("imei" to imei!!, "params" to URLEncoder.encode(Gson().toJson(authorizedEntities))))
    }

    /**
     * Returns the first entity whose code matches, or null when none does, including before the
     * query reply has filled the list.
     */
    fun getAuthorityByC(c: String): SetEntity? {
        return authorities.filter { it.c == c }.firstOrNull()
    }

    /**
     * Any `s` other than "1", including null, disables the group and each of its children. Nothing
     * in this class enables them again.
     */
    private fun setGray(str: String?, rg: RadioGroup) {
        if (str != "1") {
            Logger.d("缩时模式持续时长为空")
            rg.isEnabled = false
            for (i in 0 until rg.childCount) {
                rg.getChildAt(i).isEnabled = false
            }
        }
    }

    /**
     * Finds the button across the whole activity view; indexOfChild returns -1 when that view is
     * not a direct child of rg, and "-1" is then sent as the value.
     */
    private fun getIndex(checkedId: Int, rg: RadioGroup): Int {
        val rb = findViewById<RadioButton>(checkedId)
        val index = rg.indexOfChild(rb)
        Logger.d("goood index:" + index + "   checkedId:" + checkedId)
        return index
    }
}
