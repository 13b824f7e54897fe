/*
 * Receives Tencent XG push callbacks. A shown notification becomes an unread ChatMessage in the
 * LITTLE_HELP_MSG room, is published on TpushObservable as RECEIVE_MSG and may be read aloud. A
 * clicked notification opens the home screen or the login screen. commonInfoManager supplies the
 * user's sound and accept settings, ttsController is created lazily and destroyed when
 * unregistration is reported, and the other callbacks only log.
 */
package com.renvenix.golo3.push

import android.content.Context
import android.content.Intent

import com.renvenix.golo3.business.logic.im.message.task.WorkTask
import com.renvenix.golo3.business.logic.im.mine.logic.CommonInfoManager
import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.business.logic.tts.MsgTTSController
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.utils.L
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.Singlton
import com.renvenix.golo3.general.uri.UriConstants
import com.renvenix.golo3.message.business.MessageParameters
import com.renvenix.golo3.message.model.ChatMessage
import com.tencent.android.tpush.XGPushBaseReceiver
import com.tencent.android.tpush.XGPushClickedResult
import com.tencent.android.tpush.XGPushRegisterResult
import com.tencent.android.tpush.XGPushShowedResult
import com.tencent.android.tpush.XGPushTextMessage

/**
 * 推送信息接收监听
 */
class TpushMessageReceive : XGPushBaseReceiver() {
    val TAG: String = "TpushMessageReceive"

    /**
     * Looked up once per receiver instance; when it is null, no message is ever spoken.
     */
    private val commonInfoManager: CommonInfoManager? = Singlton.getInstance(CommonInfoManager::class.java);
    // Each receiver instance creates and initializes the TTS controller on first use (the
    // application context is set by then). onUnregisterResult destroys it.
    private val ttsController: MsgTTSController? by lazy {
        MsgTTSController.getInstance(ApplicationConfig.context)?.apply { init() }
    }


    override fun onTextMessage(context: Context?, message: XGPushTextMessage?) {

        // Text messages are only logged and produce no ChatMessage.
        L.i(TAG, "onTextMessage", message.toString())

    }

    override fun onNotificationShowedResult(context: Context, result: XGPushShowedResult?) {
        L.i(TAG, "onNotificationShowedResult", result.toString())
        if (result != null) {
            val message = ChatMessage();
            // Room and speaker are both the LITTLE_HELP_MSG id, so every shown notification lands
            // in that single-type conversation as a finished, unread message whose content is the
            // notification's custom content.
            message.roomId = MessageParameters.LITTLE_HELP_MSG;
            message.roomType = MessageParameters.Type.single.name
            message.speakerId = MessageParameters.LITTLE_HELP_MSG;
            message.messageId = result.msgId.toString();
            message.status = ChatMessage.STATUS.done.name
            message.flag = ChatMessage.FLAG.unread.name
            message.content = result.customContent;
            // itemId is never assigned in this method, so this early return depends on the value
            // ChatMessage gives it; when it is -1, no event fires and nothing is spoken.
            if(message.itemId==-1)return;
            TpushObservable.fireEvent(TpushObservable.RECEIVE_MSG, message)
            message.text



            if(commonInfoManager!=null){
                // Speech needs all four conditions: sound is "1", isAccept is "1",
                // WorkTask.getIsNoti() is true, and the message content's is_broadcast field is
                // "1". Failing any one of them leaves the message silent.
                if("1"==commonInfoManager?.sound){
                    if("1"==commonInfoManager?.isAccept &&WorkTask.getIsNoti()){
                        if("1"==message.getContentString("is_broadcast")){
                            ttsController?.run{ playMessage(message) }
                        }
                    }
                }
            }
        }
    }

    override fun onNotificationClickedResult(context: Context?, result: XGPushClickedResult?) {
        L.i(TAG, "onNotificationClickedResult", result.toString())
        // Login status decides the target: a logged-in user gets the home screen, anyone else gets
        // the login screen.
        if (UserInfoManager.getInstance().checkIsLogin()) {

            val intent = Intent()
            intent.putExtra("tag", "MessageHandler")
            intent.data = UriConstants.appHome
            // NEW_TASK is needed because the activity is started from a receiver's context rather
            // than from an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK



            // With a null context, no activity is started.
            context?.run { startActivity(intent) }
        } else {
            IntentUtils.startIntent(context, UriConstants.appLogin);
        }

    }

    override fun onRegisterResult(context: Context?, errorCode: Int, result: XGPushRegisterResult?) {
        L.i(TAG, "onRegisterResult", errorCode.toString())
    }

    override fun onUnregisterResult(context: Context?, errorCode: Int) {
        L.i(TAG, "onUnregisterResult", errorCode)
        // Reading ttsController here first creates and initializes it if this instance never spoke
        // a message, and then destroys it.
        ttsController?.run { destroy() }
    }

    override fun onSetTagResult(context: Context?, errorCode: Int, tagName: String?) {
        L.i(TAG, "onSetTagResult", "$errorCode $tagName")
    }

    override fun onDeleteTagResult(context: Context?, errorCode: Int, tagName: String?) {
        L.i(TAG, "onDeleteTagResult", "$errorCode $tagName")
    }

    override fun onSetAccountResult(context: Context?, errorCode: Int, account: String?) {
        L.i(TAG, "onSetAccountResult", "$errorCode $account")
    }

    override fun onDeleteAccountResult(context: Context?, errorCode: Int, account: String?) {
        L.i(TAG, "onDeleteAccountResult", "$errorCode $account")
    }

    override fun onSetAttributeResult(context: Context?, errorCode: Int, attribute: String?) {
        L.i(TAG, "onSetAttributeResult", "$errorCode $attribute")
    }

    override fun onQueryTagsResult(context: Context?, errorCode: Int, tags: String?, message: String?) {
        L.i(TAG, "onQueryTagsResult", "$errorCode $tags $message")
    }

    override fun onDeleteAttributeResult(context: Context?, errorCode: Int, attribute: String?) {
        L.i(TAG, "onDeleteAttributeResult", "$errorCode $attribute")
    }


}
