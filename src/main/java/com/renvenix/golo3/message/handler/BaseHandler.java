/*
 * Wraps an Android Handler bound to a given Looper, so subclasses receive every message on that
 * looper's thread through one abstract handleMessage. The send methods post to that Handler, and
 * sendMessageDelayed first drops any pending message with the same code.
 */
package com.renvenix.golo3.message.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class BaseHandler {

    private Handler handler;

    public BaseHandler(Looper looper) {
        handler = new Handler(looper, callback);
    }

    /**
     * Field initializers run before the constructor body, so this callback is already set when the
     * Handler is built.
     */
    private Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return BaseHandler.this.handleMessage(msg);
        }
    };

    public abstract boolean handleMessage(Message msg);

    public final void sendEmptyMessage(int what) {
        handler.sendEmptyMessage(what);
    }

    public final void sendMessage(int what, int arg1, int arg2, Object obj) {
        handler.obtainMessage(what, arg1, arg2, obj).sendToTarget();
    }

    /**
     * Posting the same code twice, at 1000 ms and then 500 ms, leaves only the 500 ms message
     * pending.
     */
    public final void sendMessageDelayed(int what, long delay) {
        handler.removeMessages(what);
        handler.sendEmptyMessageDelayed(what, delay);
    }
}
