/*
 * Broadcast receiver that, on any intent it receives, creates an IWXAPI handle with a null app id
 * and then registers the app under Constants.APP_ID.
 */
package com.renvenix.golo.partner.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver
{

	@Override
	public void onReceive(Context context, Intent intent)
	{
		final IWXAPI wxApi = WXAPIFactory.createWXAPI(context, null);
		wxApi.registerApp(Constants.APP_ID);
	}

}
