/*
 * Shows the personalized settings screen, where a checkbox turns recommendations on or off. The
 * activity registers with RecommendLogic when it is constructed and requests the current status in
 * onCreate. The GET_RECOMMEND_STATUS reply sets the checkbox and only then attaches its change
 * listener. Each change is saved locally, sent to the server and followed by a restart tip. The
 * listener registration is removed in onDestroy.
 */
package com.velneria.activity.setting.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.homepage.RecommendLogic
import com.renvenix.golo3.databinding.PrivateSettingBinding
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.SPUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.general.uri.UriConstants
import com.renvenix.golo3.general.view.dialog.TipDialog1
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.velneria.utils.MapBuilder

/**
 * Personalized settings
 */
class PrivateActivity : BaseActivity() {
    private lateinit var binding: PrivateSettingBinding
    private val recommendLogic = RecommendLogic
    private var recommend:Boolean ?= null
    /**
     * Runs before onCreate, so events can reach onMessageReceive before binding exists.
     */
    init {
        // Listen for the recommend status events (12 and 13)
        recommendLogic.addListener1(
            this,
            RecommendLogic.RECOMMEND_STATUS,
            RecommendLogic.GET_RECOMMEND_STATUS
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusUtils.setStatusBarColor(this, WindowUtils.getColor(R.color.color_008875))
        binding = DataBindingUtil.inflate(inflater, R.layout.private_setting, null, false)
        initView(R.drawable.six_back, R.string.private_settings, binding.root)
        recommendLogic.getSwitchRecommend()
        binding.ll2.setOnClickListener{
            // Ignores the click when Utils.isTooWorryClick(1500L) returns true.
            if (Utils.isTooWorryClick(1500L)) return@setOnClickListener
            IntentUtils.startIntent(this, UriConstants.appInterestPlus)
        }
    }

    /**
     * Only the button closes the dialog, because back and outside touches are disabled.
     */
    fun tip(context: Context){
        TipDialog1.Builder(context)
            .content(R.string.reboot_tip)
            .buttonText(R.string.i_know)
            .buttonClick { dial, _, _ -> dial.dismiss() }
            .cancelable(false)
            .canceledOnTouchOutside(false)
            .build().show()
    }

    override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any?) {
        if (sender is RecommendLogic) {
            when (eventID) {
                RecommendLogic.GET_RECOMMEND_STATUS -> {
                    // The cast is unchecked, so args[0] must be a ServerBean for this event.
                    val bean = args[0] as ServerBean<JsonObject>
                    // Called before the success check, so it also runs when the request fails.
                    dismissProgressDialog()
                    if (bean.isSuc) {
                        Logger.d("xxGET_RECOMMEND_STATUS${(bean.data as JsonObject)["status"]}")
                        // Status values other than "0" and "1" leave the checkbox and ll2 as they
                        // are, but the listener below is still attached.
                        when ((bean.data as JsonObject)["status"].asString) {
                            "0" -> {
                                setStatus(false)
                            }
                            "1" -> {
                                setStatus(true)
                            }
                        }
                        // Attached after setStatus, so setting the initial state does not send a
                        // request or show the tip. If the request fails, no listener is attached.
                        // Each later successful reply replaces the previous listener.
                        binding.cb.setOnCheckedChangeListener { button, isChecked ->
                            recommend = isChecked
                            SPUtils.getInstance("recommend").save("recommend",isChecked)
                            val map = MapBuilder.create()
                                .put("status", (if (isChecked) "1" else "0"))
                                .build()
                            Logger.d("map:$map")
                            recommendLogic.switchRecommend(map)
                            tip(this)
                            binding.ll2.visibility = if (isChecked) View.VISIBLE else View.GONE
                        }

                    }
                }
            }
        }
    }

    /**
     * Updates the UI and the "recommend" preference without contacting the server.
     */
    fun setStatus(it: Boolean){
        binding.cb.isChecked = it
        binding.ll2.visibility = if (it) View.VISIBLE else View.GONE
        SPUtils.getInstance("recommend").save("recommend",it)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes this activity from the listeners registered on RecommendLogic in init.
        recommendLogic.removeListener(this)
    }
}
