/*
 * Opens the notification message screen only when GoloIntentManager.startLoginActivity returns
 * false; a true return starts nothing more here.
 */
package com.velneria.dock;

import android.content.Context;
import android.content.Intent;

import com.renvenix.golo3.utils.GoloIntentManager;
import com.velneria.activity.message.NotifyMsgActivity;

public class AlertDock extends BaseDock {

    public AlertDock(Context context) {
        super(context);
    }

    @Override
    public void dock() {
        if (!GoloIntentManager.startLoginActivity(context)) {
            context.startActivity(new Intent(context, NotifyMsgActivity.class));
        }
    }
}
