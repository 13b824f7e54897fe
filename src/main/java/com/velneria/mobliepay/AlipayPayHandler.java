/*
 * Runs an Alipay payment off the main thread and reports its status code back on the main thread.
 * pay parses the server JSON for "pay_param" and calls the SDK's blocking payV2 on a pooled
 * thread. It then posts the result status to the EventListener. showMessage turns that status into
 * a toast, and cancel stops the pool's tasks for this class.
 */
package com.velneria.mobliepay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.renvenix.golo3.general.message.Event;
import com.renvenix.golo3.general.message.EventListener;
import com.renvenix.golo3.general.six.utils.JsonTools;
import com.renvenix.golo3.general.tools.GoloLog;
import com.renvenix.golo3.general.tools.ThreadPoolManager;
import com.renvenix.golo3.general.tools.Utils;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * 支付宝支付管理类
 */
public class AlipayPayHandler {
    public static final String ALIPAY_PAY_KEY = "alipay_pay";
    private final Activity activity;
    /**
     * 用于主线程和异步线程之间交换事件
     */
    private final Handler handler;

    public AlipayPayHandler(Activity activity) {
        this.activity = activity;
        handler=new Handler(Looper.getMainLooper());
    }


    public void pay(String res, EventListener eventListener){
        // The pool is looked up by this class's name, the same key cancel uses. The interrupt
        // checks skip the payment if the task was interrupted before it started, and drop the
        // result if it was interrupted while payV2 ran.
        ThreadPoolManager.getInstance(AlipayPayHandler.class.getName()).startTaskThread(() -> {
            if (Thread.currentThread().isInterrupted()){
                return;
            }
            PayTask alipay = new PayTask(activity);
            JsonObject json = JsonTools.parseObject(res);
            String orderInfo = json.get("pay_param").getAsString();
            Map<String,String> pay_result = alipay.payV2(orderInfo, true);
            if (Thread.currentThread().isInterrupted()){
                return;
            }
            Result resultObj = new Result(pay_result);
            String pay_status = resultObj.getResultStatus();
            GoloLog.d(ALIPAY_PAY_KEY,"get alipay result status: "+pay_status);
            handler.post(() -> {
                // The event carries an empty name and a zero code; only its result, the status
                // string, is set.
                Event<String> event=new Event<>("",0);
                event.setResult(pay_status);
                eventListener.onEvent(event);
            });
        });
    }

    public void showMessage(Context context, String pay_status){
        String message;
        // "9000" and "8000" get their own messages; every other status, including null, shows the
        // failure toast.
        if (TextUtils.equals(pay_status, "9000")) {
            message="支付成功";
        } else {
            if (TextUtils.equals(pay_status, "8000")) {
                message="支付结果确认中";
            } else {

                message="支付失败";
            }
        }
        Utils.showToast(context,message);
    }

    public void cancel(){
        ThreadPoolManager.getInstance(AlipayPayHandler.class.getName()).cancelTaskThreads(AlipayPayHandler.class.getName(),false);
    }

    public String getSignType() {
        return "sign_type=\"RSA\"";
    }
}
