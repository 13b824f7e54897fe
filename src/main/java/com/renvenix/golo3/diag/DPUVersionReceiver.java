/*
 * Listens for the DPU_VERSION broadcast for one serial number. It replaces the first field of that
 * serial's stored comma-separated version record with the reported version, and uploads the
 * reported version when it differs from the record's second field.
 */
package com.renvenix.golo3.diag;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renvenix.golo3.business.interfaces.car.connector.interfaces.ConnectorManagerInterface;
import com.renvenix.golo3.general.tools.GoloLog;
import com.renvenix.golo3.utils.ConnectorTool;

/**
 * DPU版本广播类
 */
public class DPUVersionReceiver extends BroadcastReceiver {
	private String serialNo;

	public DPUVersionReceiver(String serialNo) {
		this.serialNo = serialNo;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		
		if (intent.getAction().equals("DPU_VERSION")) {
			String dpuVersion = intent.getStringExtra("dpuVersion");
			GoloLog.d("golo", "DPU_VERSION : " + dpuVersion);

			// Example: stored "A,B" and reported "C" give the saved record "C,B"; C differs from
			// B, so an upload follows.
			String[] dpuinfo = ConnectorTool.getDpuVersionInfo(serialNo).split(",");
			String dpuResult = String.format("%s,%s", dpuVersion, dpuinfo[1]);
			ConnectorTool.saveDpuVersionInfo(serialNo, dpuResult);

			if (!dpuVersion.equals(dpuinfo[1])) {
				ConnectorTool.uploadDownloadBINVersion(new ConnectorManagerInterface(context), serialNo, dpuVersion);
			}
		}
	}

}
