/*
 * Shows and edits one dashcam's settings, with the device picked by the "imei" intent extra and
 * all traffic going through AuthorizedLogic. onCreate asks for the current state. The GET reply
 * fills `authorities` from the "记录仪" array and sets the record and sound checkboxes, the volume
 * bar and the Wi-Fi password text. Each user change edits one SetEntity and sends it alone through
 * authorize. The SET reply then commits the new password text or rolls back the changed control,
 * using cbIndex to tell which control sent it. isCheckboxSettingProgrammatically is raised around
 * code-driven checkbox changes so their listeners send nothing.
 */
package com.renvenix.golo3.dvr.act

import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import com.renvenix.golo3.dvr.R
import com.renvenix.golo3.dvr.databinding.ActivityDashCamSettingBinding
import com.renvenix.golo3.dvr.entity.SetEntity
import com.renvenix.golo3.dvr.logic.AuthorizedLogic
import com.renvenix.golo3.dvr.logic.CloudSettingLogic
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.Utils
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

import java.net.URLEncoder

class DashcamSettingActivity: BaseActivity() {

    private lateinit var binding: ActivityDashCamSettingBinding
    /**
     * Registers this activity for both GET_AUTHORIZED_STATE and SET_AUTHORIZED_STATE, so both
     * replies arrive in onMessageReceive.
     */
    private val authorizedLogic = AuthorizedLogic().apply {
        addListener1(this@DashcamSettingActivity, AuthorizedLogic.GET_AUTHORIZED_STATE, AuthorizedLogic.SET_AUTHORIZED_STATE)
    }
    private var logic :CloudSettingLogic? = null
    private var imei :String? = null
    /**
     * Empty until a successful GET reply replaces it, so getAuthorityByC returns null before then
     * and the listeners send nothing.
     */
    lateinit var authorities: List<SetEntity>

    /**
     * Holds the control behind the last write: 0 record checkbox, 1 sound checkbox, 2 seek bar, 3
     * password. The SET reply reads it to pick what to restore, and both checkbox listeners set it
     * even when the change was made by code.
     */
    private var cbIndex: Int = 0

    private var isCheckboxSettingProgrammatically: Boolean = false

    private var lastPwd: String = ""
    /**
     * The password typed in the dialog; it is copied into tvWifiPassword only after the SET reply
     * reports code 0.
     */
    private var currPwd: String = ""
    /**
     * Volume taken from the loaded data; a failed seek bar write (cbIndex 2) restores the progress
     * to this value.
     */
    private var lastProgress: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the listeners below, because it creates `binding`.
        init()
        imei = intent.getStringExtra("imei")
        authorities = arrayListOf()
        // The `!!` throws if the "imei" extra is missing; the reply comes back as
        // GET_AUTHORIZED_STATE.
        authorizedLogic.isAuthorized(mutableMapOf("imei" to imei!!))
        showProgressDialog(R.string.loading, null)
        // Maps the checked state back to a raw value: the row holding "true" or "false" supplies
        // its first item. With list [["1","true"],["0","false"]], checking the box sets v = "1".
        // If several rows match, the last one wins.
        binding.cbRecord.setOnCheckedChangeListener { buttonView, isChecked ->
            cbIndex = 0
            if(isCheckboxSettingProgrammatically) return@setOnCheckedChangeListener
            var entity = getAuthorityByC("115")?: return@setOnCheckedChangeListener
            entity.list!!.forEach { row ->
                row.forEach {
                    if(it.toString() == isChecked.toString()) {
                        entity.v = row[0].toString()
                        Logger.d("entity.v:${entity.v}")
                    }
                }
            }
            // The entity is changed in place, so `authorities` already holds the new v before the
            // server answers.
            authorize(entity)
        }
        // Same mapping as the record checkbox, for the entry with c "116".
        binding.cbSound.setOnCheckedChangeListener { buttonView, isChecked ->
            cbIndex = 1
            if(isCheckboxSettingProgrammatically) return@setOnCheckedChangeListener
            var entity = getAuthorityByC("116") ?: return@setOnCheckedChangeListener
            entity.list!!.forEach { row ->
                row.forEach {
                    if(it.toString() == isChecked.toString()) {
                        entity.v = row[0].toString()
                        Logger.d("entity.v:${entity.v}")
                    }
                }
            }
            authorize(entity)
        }
    }

    override fun onMessageReceive(sender: Any?, eventID: Int, vararg args: Any?) {
        super.onMessageReceive(sender, eventID, *args)
        if(sender is AuthorizedLogic) {
            // Both the GET and the SET reply close the dialog opened by onCreate, authorize or the
            // seek bar.
            dismissProgressDialog()
            when (eventID) {
                AuthorizedLogic.GET_AUTHORIZED_STATE -> {
                    val bean = args[0] as ServerBean<*>
                    // On failure the controls keep their layout defaults and `authorities` stays
                    // empty, so later edits find no entry and do nothing.
                    if (bean.code != 0) {
                        Logger.d("获取授权状态失败")
                        Toast.makeText(this, getString(R.string.authority_state_fail), Toast.LENGTH_SHORT).show()
                        return
                    }
                    val resultObj = bean.data as JsonObject
                    val authoritiesArr = resultObj["记录仪"] as JsonArray
                    Logger.d("authoritiesArr:$authoritiesArr")
                    // The TypeToken keeps the generic element type, so Gson builds SetEntity
                    // objects rather than maps.
                    authorities = Gson().fromJson(authoritiesArr.toString(), object : TypeToken<List<SetEntity>>(){}.type)
                    Logger.d("myedog:${authorities.firstOrNull()?.v}")
                    // 不支持该设置 直接返回不显示内容
                    authorities.forEach {
                        // The return skips only this entry; the loop goes on to the next one.
                        if ((it.v is String) && it.v.toString().contains("not_support")) {
                            // 音量调节不支持 则seekBar设置不能被点击
                            if(it.c.toInt() ==158) {
                                binding.seekBarRelativeLayoutSeekBar.isEnabled = false
                            }
                            return@forEach
                        }
                        when (it.c.toInt()) {
                            158 -> {       // 音量调节
                                // 获取当前value
                                val selectNum = it.v.toString().toInt()
                                // 从列表中取最大值，并设置到seekBar的max属性上。
                                var currSoundSize = 0
                                // The row containing "1" gives its second item as the maximum. For
                                // example [["1","15"]] yields max 15; with no such row the max
                                // stays 0.
                                it.list!!.forEach { row ->
                                    row.forEach { any ->
                                        if (any.toString() == "1") { // 含有值"1"的一行的第二项作为maxValue
                                            currSoundSize = row[1].toString().toInt()
                                            Logger.d("maxSoundSize:$currSoundSize")
                                        }
                                    }
                                }
                                // The max is set before the progress because SeekBar clamps
                                // progress to the current max.
                                binding.seekBarRelativeLayoutSeekBar.max = currSoundSize
                                binding.seekBarRelativeLayoutSeekBar.progress = selectNum
                                binding.seekBarRelativeLayoutTextView.text = selectNum.toString()
                                lastProgress = selectNum
                            }
                            115 -> {    // 记录开关
                                var switchState = false
                                // 获取当前value
                                val selectStr = it.v.toString()
                                // 根据value在list中找到当前数值，找到对应的开关状态
                                it.list!!.forEach { row ->
                                    row.forEach { any ->
                                        if (any.toString() == selectStr) {
                                            // toBoolean is true only for "true", ignoring case, so
                                            // any other text leaves the box unchecked.
                                            switchState = row[1].toString().toBoolean() // 将String转换为boolean
                                            Logger.d("recordSwitch:$switchState")
                                        }
                                    }
                                }
                                // Raising the guard makes the checkbox listener return early, so
                                // loading the state does not send a write.
                                isCheckboxSettingProgrammatically = true
                                binding.cbRecord.isChecked = switchState
                                isCheckboxSettingProgrammatically = false
                            }
                            116 -> {    // 声音开关
                                var switchState = false
                                // 获取当前value
                                val selectStr = it.v.toString()
                                // 根据value在list中找到当前数值，找到对应的开关状态
                                it.list!!.forEach { row ->
                                    row.forEach { any ->
                                            if (any.toString() == selectStr) {
                                                switchState = row[1].toString().toBoolean() // 将String转换为boolean
                                                Logger.d("soundSwitch:$switchState")
                                            }
                                    }
                                }
                                isCheckboxSettingProgrammatically = true
                                binding.cbSound.isChecked = switchState
                                isCheckboxSettingProgrammatically = false
                            }
                            105 -> {    // Wi-Fi密码
                                binding.tvWifiPassword.text = it.v.toString()
                                lastPwd = it.v.toString()
                            }
                        }
                    }
                }
                AuthorizedLogic.SET_AUTHORIZED_STATE -> {
                    // A code of 0 means the write succeeded; any other code is treated as failure.
                    val bean = args[0] as ServerBean<String>
                    if (bean.code == 0) {
                        Toast.makeText(this, getString(R.string.set_success), Toast.LENGTH_SHORT).show()
                        if(cbIndex == 3) {
                            binding.tvWifiPassword.text = currPwd
                        }
                    }else
                    {
                        // For the password, a non-zero code shows failure and keeps the old text,
                        // and the restore below is skipped.
                        if(cbIndex == 3) {
                            Toast.makeText(this, getString(R.string.set_failure), Toast.LENGTH_SHORT).show()
                            return
                        }else
                            Toast.makeText(this, getString(R.string.set_failure), Toast.LENGTH_SHORT).show()
                        // The user's click already toggled the box, so flipping it again restores
                        // the old state. The guard stops that flip from sending another write.
                        isCheckboxSettingProgrammatically = true
                        if (cbIndex == 0) {
                            binding.cbRecord.isChecked = !binding.cbRecord.isChecked
                        } else if (cbIndex == 1) {
                            binding.cbSound.isChecked = !binding.cbSound.isChecked
                        } else if (cbIndex == 2) {
                            binding.seekBarRelativeLayoutSeekBar.progress = lastProgress
                        }
                        isCheckboxSettingProgrammatically = false
                    }
                }
            }
        }
    }
    private fun init(){
        // The inflated view is not attached here; initView receives binding.root as the content.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_dash_cam_setting, null, false)
        initView(R.drawable.six_back, R.string.dashcam_setting, binding.root)
        binding.seekBar.initSeekBar()
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            // Sends only when the finger lifts, so dragging produces a single write rather than
            // one per progress step.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                cbIndex = 2
                Logger.d("seekBar.progress:${seekBar.progress}")
                // Returns without sending if no entry has c "158".
                val entity = getAuthorityByC("158") ?: return
                entity.v = seekBar.progress.toString()
                authorize(entity)
            }
        })
        binding.rlWifiPassword.setOnClickListener {
            // Clicks for which Utils.isTooWorryClick(1500L) returns true are ignored, so no second
            // dialog opens.
            if(Utils.isTooWorryClick(1500L)) {
                return@setOnClickListener
            }
            showPasswordDialog()
        }
    }

    /**
     * Wraps the one entity in a list, turns it into JSON, URL-encodes it and sends it with the
     * imei. The answer arrives as SET_AUTHORIZED_STATE.
     */
    fun authorize(authorizedEntity: SetEntity) {
        showProgressDialog(R.string.loading, null)
        val list: MutableList<SetEntity> = mutableListOf()
        list.add(authorizedEntity)
        Logger.d("send:" + URLEncoder.encode(Gson().toJson(list)))
        Logger.d("send:${Gson().toJson(list)}")
        authorizedLogic.authorize(mutableMapOf("imei" to imei!!, "params" to URLEncoder.encode(Gson().toJson(list))))
    }

    /**
     * Linear scan that returns the first entry whose c matches exactly, or null when none does or
     * the list is still empty.
     */
    fun getAuthorityByC(c: String): SetEntity? {
        val temp: MutableList<SetEntity> = arrayListOf()
        authorities.forEach {
            if (it.c == c) {
                temp.add(it)
            }
        }
        return temp.firstOrNull()
    }

    fun showPasswordDialog() {
        val et = EditText(this)
        et.hint = "请输入8位密码"
        // LengthFilter stops input beyond 8 characters; the confirm handler still rejects shorter
        // input.
        et.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(8))
        val dialog: AlertDialog
        var viewDialogTitle: View =
            LayoutInflater.from(this).inflate(R.layout.custom_dialog_title, null)
        val textView = viewDialogTitle.findViewById<TextView>(R.id.dialog_title)!!
        textView.text = "请输入密码"
        textView.gravity = Gravity.CENTER
        dialog = AlertDialog.Builder(this)
            .setCustomTitle(viewDialogTitle).setView(et)
            .setPositiveButton("确认") { dialog, which ->
                if(et.text.length != 8) {
                    Toast.makeText(this, "密码长度必须为8位", Toast.LENGTH_SHORT)
                        .show()
                    return@setPositiveButton
                }else{
                    // Set before the entry lookup, so cbIndex reads 3 even when no write is sent.
                    cbIndex = 3
                    currPwd = et.text.toString()
                    val pwd = currPwd
                    // With no entry for c "105", the dialog closes and nothing is sent.
                    val passwordEntity = getAuthorityByC("105") ?: run {
                        dialog.dismiss()
                        return@setPositiveButton
                    }
                    passwordEntity.v = pwd
                    authorize(passwordEntity)
                    dialog.dismiss()
                }
            }.create()
        dialog.show()
    }
}
