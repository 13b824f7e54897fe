/*
 * Opens the add-device page from UriConstants' app URI once GoloIntentManager.startLoginActivity
 * returns false; a true return skips it.
 */
package com.velneria.dock;

import android.content.Context;

import com.renvenix.golo3.general.tools.IntentUtils;
import com.renvenix.golo3.general.uri.UriConstants;
import com.renvenix.golo3.utils.GoloIntentManager;

/**
 * @Description: 查找设备
 */

public class FindDeviceDock extends BaseDock {


    public FindDeviceDock(Context context) {
        super(context);
    }

    @Override
    public void dock() {
        if (!GoloIntentManager.startLoginActivity(context)) {
            IntentUtils.startIntent(context, UriConstants.INSTANCE.getAppAddDevice());
        }
    }
}
