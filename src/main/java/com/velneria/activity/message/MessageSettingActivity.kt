/*
 * Shows a message settings screen with three switches (new-message notification, sound,
 * vibration), a do-not-disturb entry and a bottom button that clears all messages once confirmed.
 * Switch states come from CommonInfoManager strings, where "1" means on. A user toggle cascades to
 * the related switches, then save() sends all three values through CommonLogic.setCommonSet. The
 * clickView field blocks the listeners from reacting again until onMessageReceive handles
 * SET_COMMON. On failure it restores the switches from CommonInfoManager, and in either case it
 * releases the block.
 */
package com.velneria.activity.message

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import com.renvenix.golo3.R
import com.renvenix.golo3.business.interfaces.im.mine.interfaces.CommonLogic
import com.renvenix.golo3.business.logic.im.mine.logic.CommonInfoManager
import com.renvenix.golo3.business.logic.msg.MsgLogic
import com.renvenix.golo3.databinding.BaseItemsLayoutBinding
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.Singlton
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.general.view.dialog.BaseDialog
import com.renvenix.golo3.general.view.dialog.TipDialog1
import com.velneria.activity.setting.activity.NotDisturbTimeActivity
import com.velneria.view.BaseView
import com.velneria.view.BaseViewUtils

//消息设置
class MessageSettingActivity : BaseActivity() {

    companion object {
        private const val ID1 = 1//接受新信息通知
        private const val ID2 = 2//声音
        private const val ID3 = 3//振动
        private const val ID4 = 4//勿扰时间
    }

    private lateinit var mBinding: BaseItemsLayoutBinding
    private lateinit var mCommonLogic: CommonLogic
    private lateinit var mInfoManager: CommonInfoManager
    private var mBaseViews: MutableList<BaseView> = ArrayList()

    /**
     * Set to the switch the user toggled and cleared only when the SET_COMMON reply arrives. While
     * it is set, every switch listener returns at once, so programmatic setChecked calls and
     * further toggles are not saved.
     */
    private var clickView: View? = null

    internal lateinit var mMsgLogic: MsgLogic

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mMsgLogic = MsgLogic()

        mCommonLogic = CommonLogic(this)
        mCommonLogic.addListener(this, CommonLogic.SET_COMMON)

        mInfoManager = Singlton.getInstance(CommonInfoManager::class.java)

        val inflater = inflater
        mBinding = DataBindingUtil.inflate(inflater, R.layout.base_items_layout, null, false)
        mBinding.bottomText.setVisibility(View.VISIBLE)
        mBinding.bottomText.setText(R.string.cls_mss_string)
        mBinding.bottomText.setOnClickListener { view ->
            if (Utils.isTooWorryClick(1500)) {
                return@setOnClickListener
            }

            val dialog = TipDialog1.Builder(context)
                    .content(R.string.cls_allmessage_string)
                    .buttonText(R.string.Cancel, R.string.Ok)
                    .buttonClick(object : BaseDialog.BtnCallBack {
                        override fun btnClick(dialog: BaseDialog, position: Int, tag: View?) {
                            dialog.dismiss()
                            // Every button closes the dialog, but only position 1 clears the
                            // messages and shows the toast.
                            if (position == 1) {
                                mMsgLogic.clearAll()
                                showToast(R.string.pre_cleared_msgs)
                            }
                        }
                    })
                    .build()
            dialog.show()
        }

        initView(R.drawable.six_back, R.string.message_setting, mBinding.root)

        mBaseViews = ArrayList()
        mBaseViews.add(BaseView(this).id(ID1).left(R.string.get_new_info_notification).right(R.layout.six_switch_btn))//接受新信息通知
        mBaseViews.add(BaseView(this).id(ID2).left(R.string.sound).right(R.layout.six_switch_btn))//声音
        mBaseViews.add(BaseView(this).id(ID3).left(R.string.shock_is).right(R.layout.six_switch_btn))//振动
        mBaseViews.add(BaseView(this).id(ID4).left(R.string.donot_disturb_time).right(R.drawable.icon_enter)
                .marginTop(WindowUtils.getDip(R.dimen.dp_16).toInt(), WindowUtils.getColor(R.color.six_bg)))//勿扰时间

        // Runs before any listener is attached, so setting the initial states does not trigger
        // save().
        updateAllState()


        (BaseViewUtils.getBaseView(mBaseViews, ID1).rightView as CheckBox).setOnCheckedChangeListener { button, isChecked ->
            if (null != clickView) return@setOnCheckedChangeListener
            // Must be set before the updateState calls below, otherwise the setChecked they make
            // would fire the other listeners and start more saves.
            clickView = button
            // Turning notification on checks sound only. Turning it off unchecks both sound and
            // vibration.
            if (isChecked) {
                updateState(ID2, true)
            } else {
                updateState(ID2, false)
                updateState(ID3, false)
            }
            save()
        }

        (BaseViewUtils.getBaseView(mBaseViews, ID2).rightView as CheckBox).setOnCheckedChangeListener { button, isChecked ->
            if (null != clickView) return@setOnCheckedChangeListener
            clickView = button
            if (isChecked) {
                updateState(ID1, true)
            } else {
                // Reads the stored vibration value, not the vibration switch. With vibration
                // stored as "1", turning sound off leaves notification on.
                if ("1" != mInfoManager.isShock) {
                    updateState(ID1, false)
                }
            }
            save()
        }

        (BaseViewUtils.getBaseView(mBaseViews, ID3).rightView as CheckBox).setOnCheckedChangeListener { button, isChecked ->
            if (null != clickView) return@setOnCheckedChangeListener
            clickView = button
            if (isChecked) {
                updateState(ID1, true)
            } else {
                // Mirror of the sound rule: notification stays on while the stored sound value is
                // "1".
                if ("1" != mInfoManager.sound) {
                    updateState(ID1, false)
                }
            }
            save()
        }

        // Each item gets the same click handler, and only the ID4 row opens
        // NotDisturbTimeActivity.
        BaseViewUtils.addItems(this, mBaseViews, mBinding.itemLayout) { baseView ->
            //勿扰时间
            if (baseView.getId() == ID4) {
                showActivity(NotDisturbTimeActivity::class.java)
            }
        }
    }

    private fun updateAllState() {
        val isAccept = mInfoManager.isAccept
        val sound = mInfoManager.sound
        val isShock = mInfoManager.isShock

        // Notification shows as on only when accepting is "1" and at least one of sound or
        // vibration is "1". For example, isAccept "1", sound "0", isShock "1" gives checked, while
        // isAccept "1" with both at "0" gives unchecked.
        updateState(ID1, "1" == isAccept && ("1" == sound || "1" == isShock))
        updateState(ID2, "1" == sound)
        updateState(ID3, "1" == isShock)
    }

    private fun updateState(id: Int, isCheck: Boolean) {
        // Nullable cast, so the state is skipped when the row has no right view.
        val `object` = BaseViewUtils.getBaseView(mBaseViews, id).rightView as CheckBox?
        `object`?.setChecked(isCheck)
    }

    private fun save() {
        val soundCB = BaseViewUtils.getBaseView(mBaseViews, ID2).rightView as CheckBox
        val shockCB = BaseViewUtils.getBaseView(mBaseViews, ID3).rightView as CheckBox
        val sound = if (soundCB.isChecked) "1" else "0"
        val shock = if (shockCB.isChecked) "1" else "0"
        // is_accept is derived from sound and vibration, not read from the notification switch.
        // For example, sound on and vibration off sends is_accept "1", sound "1", is_shock "0".
        val isAccept = if ("1" == sound || "1" == shock) "1" else "0"

        val map = ArrayMap<String, String>()
        map["is_accept"] = isAccept
        map["sound"] = sound
        map["is_shock"] = shock

        // Stays open until onMessageReceive gets SET_COMMON.
        showProgressDialog(com.chad.library.R.string.loading, null)
        mCommonLogic.setCommonSet(map)
    }

    override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any) {
        super.onMessageReceive(sender, eventID, *args)
        when (eventID) {
            CommonLogic.SET_COMMON -> {
                dismissProgressDialog()

                @Suppress("UNCHECKED_CAST")
                if ((args[0] as ServerBean<String>).isSuc) {
                    showToast(R.string.change_success)
                } else {
                    showToast(R.string.set_fail)
                    // Puts the switches back to the values held by CommonInfoManager. clickView is
                    // still set at this point, so these setChecked calls do not trigger another
                    // save.
                    updateAllState()
                }
                // Releases the block so user toggles are acted on again.
                clickView = null
            }
        }
    }


}
