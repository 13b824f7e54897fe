/*
 * Runnable that turns a raw report payload into a JSON report string, chosen by
 * DiagState.reportType. Types 2 and 3 parse a clear-code report. Types 0 and 1 read two flagged
 * JSON blocks from the payload and build a health report. In both cases the string is logged,
 * passed to the diagnose callback's onDiagLog and uploaded with a new ReportHttpUtils. Message 768
 * on DiagState.handler is then rescheduled for ten seconds later. Any other type returns without
 * uploading or scheduling. Any exception, including from a payload that is too short, is printed,
 * and nothing after the failing step runs.
 */
package com.mibevik.expedition.report;

import android.content.Context;
import android.util.Log;

import com.renvenix.golo.diagnosesdk.DiagnoseSDK;
import com.renvenix.golo.diagnosesdk.message.DiagState;
import com.renvenix.golo.diagnosesdk.diag.message.ReportHttpUtils;
import com.renvenix.golo.diagnosesdk.report.manager.ReportDataManager;
import com.renvenix.golo.diagnosesdk.util.convert.ByteUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 网络清码诊断、网络体检线程类
 *
 */
final class ReportTask implements Runnable {

	final byte[] payload;

	ReportTask(byte[] data){
		this.payload = data;

	}

	@Override
	public void run() {


			ReportDataManager sharedManager = ReportDataManager.getInstance(DiagState.context);
			try {
				if (DiagState.reportType == 2 || DiagState.reportType == 3) {
					ArrayList dtcList = sharedManager.parseClearCodeReport(payload);
					// Stays "{}" when parsing gives null or an empty list, so an empty report is
					// still uploaded.
					String dtcStr = "{}";
					if(dtcList != null && dtcList.size()!=0){
						dtcStr = sharedManager.buildReport(dtcList,null).toString();
					}
					Log.d("Golo", "清码报告="+dtcStr);
					DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("清码报告="+dtcStr);
					ReportHttpUtils reportHttpUtils = new ReportHttpUtils(DiagState.serial, dtcStr, DiagState.reportType, DiagState.token);
					reportHttpUtils.start();
				}else if(DiagState.reportType == 1 || DiagState.reportType == 0){
					String advisesStr = "{}";
					Context context = DiagState.context;
					ArrayList healthList = new ArrayList();
					ArrayList healthDsList =  new ArrayList();
					JSONObject dsJsonObj =  new JSONObject();
					// Layout from offset 6: default flag byte, 2-byte length L1, L1 bytes of
					// default JSON, then custom flag byte, 2-byte length L2, L2 bytes of custom
					// JSON. With L1 = 4, the default JSON occupies offsets 9 to 12, the custom
					// flag is at 13, its length at 14 to 15 and its JSON starts at 16.
					int idx = 6;
					byte defaultEcuFlag = payload[idx];
					idx+=1;
					byte[] defaultLenArray = new byte[2];
					defaultLenArray[0] = payload[idx];
					defaultLenArray[1] = payload[idx+1];
					int defaultEcuJsonSBLen = ByteUtils.bytesToInt(defaultLenArray);
					idx+=2;
					byte[] defaultEcuJsonBytes = new byte[defaultEcuJsonSBLen];
					// A length that runs past the payload throws here, so the whole report is
					// abandoned through the catch.
					System.arraycopy(payload, idx, defaultEcuJsonBytes, 0, defaultEcuJsonSBLen);
					idx+= defaultEcuJsonSBLen;
					byte customEcuFlag = payload[idx];
					idx+=1;
					byte[] customLenArray = new byte[2];
					customLenArray[0] = payload[idx];
					customLenArray[1] = payload[idx+1];
					int customEcuJsonSBLen = ByteUtils.bytesToInt(customLenArray);
					idx+=2;
					byte[] customEcuJsonBytes = new byte[customEcuJsonSBLen];
					System.arraycopy(payload, idx, customEcuJsonBytes, 0, customEcuJsonSBLen);
					// the default ECU block takes precedence over the custom one
					if(defaultEcuFlag == 1){
						if(defaultEcuJsonSBLen > 0){
							healthList = sharedManager.parseHealthReport(defaultEcuJsonBytes);
						}
					}else if(customEcuFlag == 1 && customEcuJsonSBLen > 0){
						healthList  = sharedManager.parseHealthReport(customEcuJsonBytes);
					}
					// Flag 3 selects the data-stream parse and flag 1 the health parse, so the two
					// blocks can feed different lists. For example, default flag 1 with custom
					// flag 3 takes health items from the default block and data-stream items from
					// the custom block.
					if(defaultEcuFlag == 3){
						if(defaultEcuJsonSBLen > 0){
							healthDsList = sharedManager.parseDataStreamReport(defaultEcuJsonBytes);
						}
					}else if(customEcuFlag == 3 && customEcuJsonSBLen > 0){
						healthDsList = sharedManager.parseDataStreamReport(customEcuJsonBytes);
					}
					// Data-stream items alone produce no report; without health items advisesStr
					// remains "{}".
					if(healthList != null && healthList.size() != 0){
						advisesStr = sharedManager.buildReport(healthList,healthDsList).toString();
					}
					Log.d("Golo", "体检报告="+advisesStr);
					DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("体检报告="+advisesStr);
					ReportHttpUtils reportHttpUtils = new ReportHttpUtils(DiagState.serial, advisesStr, DiagState.reportType, DiagState.token);
					reportHttpUtils.start();
				}else {
					// Unknown report types skip both the upload and the rescheduling of message
					// 768.
					return;
				}
				// Removing any pending 768 first keeps at most one queued, so each report restarts
				// the ten-second countdown.
				if(DiagState.handler.hasMessages(768)){
					DiagState.handler.removeMessages(768);
				}
				DiagState.handler.sendMessageDelayed(DiagState.handler.obtainMessage(768), 10*1000);

			} catch (Exception e){
				e.printStackTrace();
			}

	}
}
