/*
 * Receives WeChat's replies to login authorization and message sharing. On create or on a new
 * intent, the intent goes to the WXManager singleton, whose API calls onResp on this activity.
 * onResp shows a toast for the outcome and sends authorization results to WXManager's observers as
 * a RECEIVE event. It then always finishes, so the activity never stays on screen.
 */
package com.renvenix.golo.partner.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.renvenix.golo3.general.R
import com.renvenix.golo3.general.six.utils.L
import com.renvenix.golo3.general.tools.Utils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    /**
     * 微信Api
     */
    private var mWXManager: WXManager? = null

    /**
     * 接收微信请求及消息
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mWXManager = WXManager.getInstance(this);
        mWXManager?.handleIntent(intent, this);

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the intent just delivered, so later reads see the
        // latest reply rather than the one that launched the activity.
        setIntent(intent)
        mWXManager?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {

    }

    override fun onResp(resp: BaseResp) {
        val type = resp.type;
        L.i("WXEntryActivity", "onResp", "type=$type");
        when (type) {
            ConstantsAPI.COMMAND_SENDAUTH -> {//授权
                val authResp = resp as SendAuth.Resp
                // A success reply becomes ERR_AUTH_DENIED unless its state matches the one auth()
                // stored. isAuthState clears the stored state, so a second reply with the same
                // state is also rejected.
                val errCode =
                    if (resp.errCode == BaseResp.ErrCode.ERR_OK && mWXManager?.isAuthState(authResp.state) != true)
                        BaseResp.ErrCode.ERR_AUTH_DENIED
                    else resp.errCode
                when (errCode) {
                    BaseResp.ErrCode.ERR_USER_CANCEL -> {
                        Utils.showToast(this, R.string.wx_auth_cannel)
                    }
                    BaseResp.ErrCode.ERR_OK -> {
                        Utils.showToast(this, R.string.wx_auth_suc)
                    }
                    else -> {
                        Utils.showToast(
                            this,
                            getString(R.string.wx_auth_failed) + " code=" + errCode + " msg=" + resp.errStr
                        )
                    }
                }
                // Observers get the adjusted code, so a mismatched state arrives as denied even
                // though authResp.code still carries the code from WeChat.
                mWXManager?.fireEvent(WXManager.RECEIVE, errCode, (authResp.code));
            }
            ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {//分享
                when (resp.errCode) {
                    BaseResp.ErrCode.ERR_USER_CANCEL -> {
                        Utils.showToast(this, R.string.cancel_share)
                    }
                    // A successful share shows no toast, and unlike the auth branch no event is
                    // fired for shares.
                    BaseResp.ErrCode.ERR_OK -> {
                    }
                    else -> {
                        Utils.showToast(
                            this,
                            getString(R.string.share_failed) + " code=" + resp.errCode + " msg=" + resp.errStr
                        )
                    }
                }
            }
        }
        finish()
    }
}
