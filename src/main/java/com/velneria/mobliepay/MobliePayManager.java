/*
 * Starts a phone payment from server-supplied JSON, routing weChatInfo to WXManager and Alipay
 * parameters to an AlipayPayHandler. Either path needs the two-argument constructor, since the
 * one-argument one leaves both handlers null. Call setOrderId and setEventListener before the
 * matching pay call.
 */
package com.velneria.mobliepay;

import android.content.Context;

import com.renvenix.golo.partner.wxapi.WXManager;
import com.renvenix.golo3.general.message.EventListener;
import com.renvenix.golo3.general.six.utils.L;
import com.renvenix.golo3.general.tools.GoloLog;
import com.google.gson.JsonObject;

/**
 * 手机支付类  ，处理手机微信支付宝等第三方
 */
public class MobliePayManager {
    protected Context mContext;
    private int mOrderId;
    protected AlipayPayHandler alipayPayHandler;
    private WXManager wxManager;
    private EventListener mEventListener;

    public MobliePayManager(Context context) {
        mContext = context;
    }

    public MobliePayManager(Context context, AlipayPayHandler alipayPayHandler) {
        mContext = context;
        wxManager=WXManager.getInstance(context);
        this.alipayPayHandler=alipayPayHandler;
    }

    public void setOrderId(int orderId){
        mOrderId=orderId;
    }

    public void setEventListener(EventListener listener){
        mEventListener = listener;
    }

    public void setPayWeiChatResult(JsonObject weChatInfo) {
        // A null object only logs an error and starts no payment; setAlipayInfo does the same.
        if(weChatInfo == null){
            GoloLog.e("服务端返回调起的支付 参数异常");
            return;
        }
        L.e("pay_log", "res="+weChatInfo);
        // The order id is sent as a string and is 0 if setOrderId was never called.
        wxManager.pay(weChatInfo.toString(),String.valueOf(mOrderId));
    }

    public void setAlipayInfo(JsonObject alipayInfo) {
        if(alipayInfo == null){
            GoloLog.e("服务端返回调起的支付 参数异常");
            return;
        }
        L.e("pay_log", "res="+alipayInfo);
        alipayPayHandler.pay(alipayInfo.toString(),mEventListener);
    }
}
