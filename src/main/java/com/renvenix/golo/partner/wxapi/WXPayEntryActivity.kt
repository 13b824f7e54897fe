/*
 * Receives WeChat's payment result. The intent from create or a new delivery goes to the WXManager
 * singleton, whose API calls onResp here. A pay reply shows a cancel, success or failure toast.
 * Every reply, whatever its type, then reaches observers as a RECEIVE event carrying only the
 * error code, and the activity finishes.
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
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * 微信支付回调Activity
 *
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private var mWXManager: WXManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getInstance(this) rebinds the shared manager's API to APP_ID before the intent is
        // handled.
        mWXManager = WXManager.getInstance(this);
        mWXManager?.handleIntent(intent, this);

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent in step with the newest reply before handling it.
        setIntent(intent)
        mWXManager?.handleIntent(intent, this);
    }

    override fun onReq(req: BaseReq) {

    }

    override fun onResp(resp: BaseResp) {
        val type = resp.type;
        L.i("WXEntryActivity", "onResp", "type=$type");
        when (type) {
            ConstantsAPI.COMMAND_PAY_BY_WX -> {//支付
                when (resp.errCode) {
                    BaseResp.ErrCode.ERR_USER_CANCEL -> {
                        Utils.showToast(this, R.string.pay_cancel)
                    }
                    BaseResp.ErrCode.ERR_OK -> {
                        Utils.showToast(this, R.string.wx_pay_suc)
                    }
                    else -> {
                        Utils.showToast(
                            this,
                            getString(R.string.wx_pay_failed) + " code=" + resp.errCode + " msg=" + resp.errStr
                        )
                    }
                }
            }
        }

        // Fired outside the type check, so replies that are not payments also reach listeners,
        // with their raw error code.
        mWXManager?.fireEvent(WXManager.RECEIVE, resp.errCode)
        finish()
    }
}
