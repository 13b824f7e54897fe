/*
 * Displays and edits a device's cloud-service settings, keyed by the "imei" intent extra. onCreate
 * asks AuthorizedLogic for the current authority list, and the GET_AUTHORIZED_STATE reply fills
 * the slider limits and positions for codes "1005", "1007" and "1006". Releasing a slider writes
 * its progress into the matching SetEntity and sends it through authorize. The
 * SET_AUTHORIZED_STATE reply shows a toast, and on failure cbIndex selects which control to roll
 * back to its lastProgress value. setCloudSetting is a separate path that sends a CloudSettingInfo
 * through CloudSettingLogic.
 */
package com.renvenix.golo3.dvr.act

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.SeekBar
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.renvenix.golo3.dvr.R
import com.renvenix.golo3.dvr.bean.CloudSettingInfo
import com.renvenix.golo3.dvr.databinding.ActivityCloudSettingBinding
import com.renvenix.golo3.dvr.entity.SetEntity
import com.renvenix.golo3.dvr.logic.AuthorizedLogic
import com.renvenix.golo3.dvr.logic.CloudSettingLogic
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.JsonTools
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import java.net.URLEncoder

class CloudSettingActivity : BaseActivity() {
    /**
     * Passes this activity and both event ids to addListener1 at construction, so replies for
     * those two events can reach onMessageReceive with an AuthorizedLogic sender.
     */
    private val authorizedLogic: AuthorizedLogic = AuthorizedLogic().apply {
        addListener1(this@CloudSettingActivity, AuthorizedLogic.GET_AUTHORIZED_STATE, AuthorizedLogic.SET_AUTHORIZED_STATE)
    }
    private var imei: String? = null
    private lateinit var binding: ActivityCloudSettingBinding
    /**
     * Holds the SetEntity objects from the last GET reply; sliders look entries up by their c code
     * and change them in place.
     */
    lateinit var authorities: List<SetEntity>
    /**
     * Records which slider sent the last change (0 = "1005", 1 = "1007", 2 = "1006") so a failed
     * SET reply knows which control to restore.
     */
    private var cbIndex = 0
    private var maxSoundSize1 = 0
    private var maxSoundSize2 = 0
    /**
     * Values loaded from the GET reply, used as rollback targets; no other shown code updates
     * them.
     */
    private var lastProgress1 = 0
    private var lastProgress2 = 0
    private var lastProgress3 = 0

    private lateinit var logic: CloudSettingLogic

    private var isCheckboxSettingProgrammatically = false

    /**
     * 停车通知方式
     */
    private var parkType = 1

    /**
     * While true, setCloudSetting returns at once without building or sending anything.
     */
    private var isGet = true
    private var settingType = -1
    private var settingValue = -1

    private lateinit var cloudSettingInfo: CloudSettingInfo
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        imei = intent.getStringExtra("imei")
        // Starts empty, so getAuthorityByC returns null and slider releases do nothing until the
        // GET reply arrives.
        authorities = mutableListOf()
        val map = mutableMapOf<String, String>()
        // The "imei" extra is required; without it the !! throws before any request is made.
        map["imei"] = imei!!
        authorizedLogic.isAuthorized(map)
        // Dismissed in onMessageReceive when any AuthorizedLogic message arrives, whether it
        // succeeded or failed.
        showProgressDialog(R.string.loading, null)
    }

    /**
     * 初始化view
     */
    private fun init() {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_cloud_setting, null, false)
        initView(R.drawable.six_back, R.string.cloud_setting, binding.root)

        binding.seekBar.initSeekBar()
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // Sends only when the drag ends, so each gesture produces one request rather than one
            // per progress step.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                cbIndex = 0
                Logger.d("seekBar.progress:" + seekBar.progress)
                // If no entity has code "1005", the release is ignored and nothing is sent.
                val authorityByC = getAuthorityByC("1005") ?: return
                // Writes into the shared entity inside authorities, so it keeps the new value
                // whatever the server replies.
                authorityByC.v = seekBar.progress
                authorize(authorityByC)
            }
        })
        binding.seekBar2.initSeekBar()
        binding.seekBar2.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                cbIndex = 1
                Logger.d("seekBar.progress:" + seekBar.progress)
                val authorityByC = getAuthorityByC("1007") ?: return
                authorityByC.v = seekBar.progress
                authorize(authorityByC)
            }
        })

        binding.seekBarVideoTime.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                cbIndex = 2
                // The two labels always add up to 15: progress 5 shows 前（5） and 后（10）.
                binding.tvVideoTimeOffset.text = "前（${seekBar.progress}）"
                binding.tvVideoTime.text = "后（${15 - seekBar.progress}）"
                Logger.d("seekBar.progress:" + seekBar.progress)
                val authorityByC = getAuthorityByC("1006") ?: return
                authorityByC.v = seekBar.progress
                authorize(authorityByC)
            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }
        })
    }

    private fun setCloudSetting() {
        if (isGet) {
            return
        }
        cloudSettingInfo.alarm_shake = if (binding.cbAlarmShake.isChecked) 1 else 0
        cloudSettingInfo.alarm_shake_vedio = if (binding.cbAlarmShakeVedio.isChecked) 1 else 0
        cloudSettingInfo.park_notify_type = parkType
        // The remaining fields are copied from the checkboxes, parkType and the sliders, and
        // video_time is fixed at 15.
        cloudSettingInfo.sensitive = binding.seekBar.process
        cloudSettingInfo.video_time_offset = binding.seekBarVideoTime.progress
        cloudSettingInfo.video_time = 15
        // Round-trips the object through JSON to get a flat String-to-String map for setSetting.
        val map = JsonTools.parseMap(
            JsonTools.toJSONString(cloudSettingInfo), String::class.java, String::class.java
        )
        logic.setSetting(map)
    }

    @SuppressLint("SetTextI18n")
    override fun onMessageReceive(sender: Any?, eventID: Int, vararg args: Any?) {
        super.onMessageReceive(sender, eventID, *args)
        // Only AuthorizedLogic events are handled here; other senders reach only the superclass
        // handler.
        if (sender is AuthorizedLogic) {
            dismissProgressDialog()
            when (eventID) {
                AuthorizedLogic.GET_AUTHORIZED_STATE -> {
                    val resp =
                        args[0] as ServerBean<JsonObject?>
                    // A nonzero code shows a toast and leaves every control at its layout default.
                    if (resp.code != 0) {
                        Logger.d("获取授权状态失败")
                        Toast.makeText(
                            this@CloudSettingActivity,
                            getString(R.string.authority_state_fail),
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    val respData = resp.data as JsonObject
                    // The reply must contain this key as a JSON array; otherwise the cast throws.
                    val authoritiesArr = respData["后台云服务设置"] as JsonArray
                    Logger.d("authoritiesArr:$authoritiesArr")
                    val listType = object : TypeToken<List<SetEntity>>() {}.type
                    // Replaces the empty list from onCreate, which enables the slider handlers.
                    authorities = Gson().fromJson(authoritiesArr.toString(), listType)
                    Logger.d("myedog:" + authorities.firstOrNull()?.v)

                    for (authority in authorities) {
                        when (authority.c) {
                            "1005" -> {
                                // The value is applied only when it is numeric, which these checks
                                // expect as Double; the String branch does nothing.
                                if (authority.v is Double) {
                                    val value = (authority.v as Double).toInt()
                                    val list = authority.list!!
                                    // Scans every pair in list and takes item[1] as the maximum
                                    // when any element equals 1. For [[1, 8], [2, 4]], only [1, 8]
                                    // matches, so the maximum is 8. The last matching item wins,
                                    // and every element must be numeric for the cast to succeed.
                                    for (item in list) {
                                        for (o in item) {
                                            if ((o as Double).toInt() == 1) {
                                                maxSoundSize1 = (item[1] as Double).toInt()
                                                Logger.d("maxSoundSize:$maxSoundSize1")
                                            }
                                        }
                                    }
                                    binding.seekBarRelativeLayoutSeekBar.max = maxSoundSize1
                                    binding.seekBarRelativeLayoutSeekBar.progress = value
                                    binding.seekBarRelativeLayoutTextView.text = value.toString()
                                    lastProgress1 = value
                                } else if (authority.v is String) {
                                }
                            }
                            "1007" -> {
                                if (authority.v is Double) {
                                    val value = (authority.v as Double).toInt()
                                    val list = authority.list!!
                                    for (item in list) {
                                        for (o in item) {
                                            if ((o as Double).toInt() == 1) {
                                                maxSoundSize2 = (item[1] as Double).toInt()
                                                Logger.d("maxSoundSize:$maxSoundSize2")
                                            }
                                        }
                                    }
                                    binding.seekBarRelativeLayoutSeekBarx.max = maxSoundSize2
                                    binding.seekBarRelativeLayoutSeekBarx.progress = value
                                    binding.seekBarRelativeLayoutTextViewx.text = value.toString()
                                    lastProgress2 = value
                                } else if (authority.v is String) {
                                }
                            }
                            "1006" -> {
                                // Code "1006" has no list; its value sets the slider directly and
                                // splits 15 between the two labels.
                                if (authority.v is Double) {
                                    val value = (authority.v as Double).toInt()
                                    binding.seekBarVideoTime.progress = value
                                    binding.tvVideoTimeOffset.text = "前（$value）"
                                    binding.tvVideoTime.text = "后（${15 - value}）"
                                    lastProgress3 = value
                                } else if (authority.v is String) {
                                }
                            }
                        }
                    }

                    isCheckboxSettingProgrammatically = true

                    isCheckboxSettingProgrammatically = false
                }
                AuthorizedLogic.SET_AUTHORIZED_STATE -> {
                    val resp = args[0] as ServerBean<String>
                    // On success the lastProgress values are left as loaded, so a later failure
                    // restores the GET value rather than the last accepted one.
                    if (resp.code == 0) {
                        Toast.makeText(
                            this@CloudSettingActivity,
                            getString(R.string.set_success),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            this@CloudSettingActivity,
                            getString(R.string.set_failure),
                            Toast.LENGTH_SHORT
                        ).show()
                        // Restore the control whose change was rejected
                        when (cbIndex) {
                            0 -> binding.seekBarRelativeLayoutSeekBar.progress = lastProgress1
                            1 -> binding.seekBarRelativeLayoutSeekBarx.progress = lastProgress2
                            2 -> {
                                binding.seekBarVideoTime.progress = lastProgress3
                                binding.tvVideoTimeOffset.text = "前（$lastProgress3）"
                                binding.tvVideoTime.text = "后（${15 - lastProgress3}）"
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Wraps one entity in a single-element list, serializes it with Gson and URL-encodes it into
     * "params" alongside imei. The progress dialog shown here is dismissed when the SET reply
     * arrives.
     */
    fun authorize(authorizedEntity: SetEntity) {
        showProgressDialog(R.string.loading, null)
        val arraysOr = mutableListOf(authorizedEntity)
        Logger.d("send:" + URLEncoder.encode(Gson().toJson(arraysOr)))
        Logger.d("send:" + Gson().toJson(arraysOr))
        val map = mutableMapOf<String, String>()
        map["imei"] = imei!!
        map["params"] = URLEncoder.encode(Gson().toJson(arraysOr))
        authorizedLogic.authorize(map)
    }

    /**
     * Returns the first entity whose c equals the given code, or null when none matches, including
     * before the GET reply has filled the list.
     */
    fun getAuthorityByC(c: String): SetEntity? {
        return authorities.filter { it.c == c }.firstOrNull()
    }


}
