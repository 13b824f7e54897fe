/*
 * Parses a binary diagnostic result into per-system fault lists and data-stream readings, builds a
 * JSON array from them and passes that text to SendDiagReportThread, then posts message 768 on
 * Common.mMainHandler ten seconds later. startParser picks the path from Common.mCurrentMode.
 * Modes 2 and 3 go through parserFaultClear; modes 0 and 1 split the buffer into two typed blocks
 * and pass them to parserFalult and parserDataStream. The parsers turn 4-byte ids into text
 * through a SearchId. That SearchId is opened on a GGP file that getObdFile, getDataStreamFile or
 * getCarFile first copies into app-private storage, and it is closed once each system is done.
 * Shared state is read from Common (mode, mDiagModel, isEnGGP) and from the static faultSize.
 */
package com.renvenix.golo.diagnosesdk.inspection.parse;

import android.content.Context;
import android.os.Message;

import com.renvenix.dbs.SearchId;
import com.renvenix.golo.diagnosesdk.Common;
import com.renvenix.golo.diagnosesdk.DiagnoseSDK;
import com.renvenix.golo.diagnosesdk.R;
import com.renvenix.golo.diagnosesdk.analysis.utils.AndroidToLan;
import com.renvenix.golo.diagnosesdk.analysis.utils.ByteHexHelper;
import com.renvenix.golo.diagnosesdk.analysis.utils.PageInteractiveDataAnalysis;
import com.renvenix.golo.diagnosesdk.diag.utils.DataStreamUtil;
import com.renvenix.golo.diagnosesdk.inspection.model.DataStreamModel;
import com.renvenix.golo.diagnosesdk.inspection.model.DiagInfoModel;
import com.renvenix.golo.diagnosesdk.inspection.model.FaultBean;
import com.renvenix.golo.diagnosesdk.inspection.model.FaultSysBean;
import com.renvenix.golo.diagnosesdk.inspection.utils.MResource;
import com.renvenix.golo.diagnosesdk.inspection.utils.SendDiagReportThread;
import com.renvenix.golo.diagnosesdk.inspection.utils.StringUtils;
import com.renvenix.golo.diagnosesdk.utils.log.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InspectionParserUtils {
	/**
	 * Lazily created singleton, built on the first getInstance call and reused afterwards.
	 */
	private static InspectionParserUtils instance;
	private final Context context;
	public static int faultSize;
	public static String curLan = "en";

	/**
	 * Synchronized so that concurrent first calls build only one instance. The Context from the
	 * first call is kept, and contexts passed on later calls are ignored.
	 */
	public synchronized static InspectionParserUtils getInstance(Context context) {
		if (instance == null) {
			instance = new InspectionParserUtils(context);
		}
		return instance;
	}

	private InspectionParserUtils(Context context) {
		this.context = context;
	}

	/**
	 * Entry point for one result buffer. Any exception, such as an index past the end of a short
	 * buffer, is caught and printed, and then no report is sent and no message is posted. A mode
	 * outside 0 to 3 does nothing.
	 */
	public void startParser(byte[] dataBuff) {
		try {
			// 模式 2/3：清码，0/1：体检
			if (Common.mCurrentMode == 2
					|| Common.mCurrentMode == 3) {
				// Null comes back when no system was decoded; the report then stays an empty
				// string but is still sent.
				ArrayList<FaultSysBean> array = parserFaultClear(dataBuff);
				String report = "";
				if (array != null && array.size() != 0) {
					report = sendBackData(array, null).toString();
				}
				LogUtils.d("清码报告=" + report);
				DiagnoseSDK.getInstance().getDiagnoseCallBack()
						.onDiagLog("清码报告=" + report);
				// 发送数据
				SendDiagReportThread sendReportThread = new SendDiagReportThread(
						report);
				sendReportThread.start();
				// Message 768 is posted 10000 ms later, whether or not the sending thread has
				// finished.
				Message clearEnd = Common.mMainHandler.obtainMessage(768);
				Common.mMainHandler.sendMessageDelayed(clearEnd, 10000L);
			} else if (Common.mCurrentMode == 0
					|| Common.mCurrentMode == 1) {
				Common.isLocalObd = 0;
				int fau_offset = 0;
				String report = "";
				ArrayList<FaultSysBean> fau_list = new ArrayList<FaultSysBean>();
				ArrayList<DataStreamModel> data_stream_list = new ArrayList<DataStreamModel>();
				// Reset for every check-mode buffer.
				faultSize = 0;
				JSONObject jsonObject = new JSONObject();
				// Layout read here: byte 6 is the first block's type, bytes 7 and 8 are its length
				// as read by intPackLength, and its body starts at byte 9. The second block
				// follows in the same form: a type byte, a two-byte length, then the body.
				byte fau_type = dataBuff[6];
				byte[] fau_len_byte = new byte[] {
						dataBuff[7],
						dataBuff[8] };
				int fau_len_int = ByteHexHelper.intPackLength(fau_len_byte);
				byte[] fau_value_byte = new byte[fau_len_int];
				System.arraycopy(dataBuff,
						9, fau_value_byte,
						0, fau_len_int);

				// Worked example: with a first body of 5 bytes, the second type byte is at index
				// 14, its length at 15 and 16, and its body starts at 17.
				fau_offset = 9
						+ fau_len_int;

				byte datastream_type = dataBuff[fau_offset];
				fau_offset++;
				byte[] datastream_len_byte = new byte[] {
						dataBuff[fau_offset], dataBuff[fau_offset + 1] };
				int datastream_len_int = ByteHexHelper
						.intPackLength(datastream_len_byte);
				byte[] datastream_value_byte = new byte[datastream_len_int];
				System.arraycopy(dataBuff, fau_offset + 2,
						datastream_value_byte, 0, datastream_len_int);

				// 类型 1：故障码，3：数据流
				if (fau_type == 1) {
					// The first block has precedence. The second block is parsed for faults only
					// when the first block's type is not 1, and a zero length leaves the list
					// empty.
					if (fau_len_int > 0) {
						fau_list = parserFalult(fau_value_byte);
					}
				} else if (datastream_type == 1) {
					if (datastream_len_int > 0) {
						fau_list = parserFalult(datastream_value_byte);
					}
				}

				// Data streams follow the same precedence with type 3, so two blocks of the same
				// type yield only the first block's list.
				if (fau_type == 3) {
					if (fau_len_int > 0) {
						data_stream_list = parserDataStream(fau_value_byte);
					}
				} else if (datastream_type == 3) {
					if (datastream_len_int > 0) {
						data_stream_list = parserDataStream(datastream_value_byte);
					}
				}

				// parserFalult returns null when nothing decodes, hence the null check. With no
				// fault systems the report stays empty even if data streams were parsed, because
				// sendBackData is only called here.
				if (fau_list != null && fau_list.size() != 0) {
					report = sendBackData(fau_list, data_stream_list)
							.toString();
				}

				LogUtils.d("体检报告=" + report);
				DiagnoseSDK.getInstance().getDiagnoseCallBack()
						.onDiagLog("体检报告=" + report);

				// 发送数据
				SendDiagReportThread sendReportThread = new SendDiagReportThread(
						report);
				sendReportThread.start();
				Message clearEnd = Common.mMainHandler.obtainMessage(768);
				Common.mMainHandler.sendMessageDelayed(clearEnd, 10000L);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 只解析故障清码
	 */
	public ArrayList<FaultSysBean> parserFaultClear(byte[] diagContent)
			throws Exception {
		// Decodes the clear-mode payload into DiagInfoModel records. A null or empty result
		// returns null before any GGP file is opened.
		ArrayList<DiagInfoModel> diagInfos = PageInteractiveDataAnalysis
				.parserDiagInfoOneKeyClear(diagContent);
		LogUtils.d("parserFaultClearToJSON 故障码系统  解析完成");
		if (diagInfos == null || diagInfos.size() == 0) {
			return null;
		}
		// One SearchId serves every system. It is opened on the OBD or the vehicle GGP file at the
		// start of each system and closed at its end, so each system's lookups use the file that
		// matches it.
		SearchId libHydrid = new SearchId();
		// A system id of FF FF FF FF marks the OBD system; its hex form is compared
		// case-insensitively with each system's id.
		byte[] obdID = new byte[] { (byte) 0xFF, (byte) 0xFF, (byte) 0xFF,
				(byte) 0xFF };

		byte[] libReutrnSystem;
		ArrayList<FaultSysBean> fau_list = new ArrayList<FaultSysBean>();
		for (int i = 0; i < diagInfos.size(); i++) {
			DiagInfoModel diagInfoBackData = diagInfos.get(i);
			// sysUId is the hex of getSysID and sysUID is the hex of getSysUID. The two names
			// differ only in case, and both go into FaultSysBean.
			String sysUId = bytesToHexString(diagInfoBackData.getSysID());
			String obdHex = bytesToHexString(obdID);
			String sysType = String.valueOf(ByteHexHelper
					.byteToInt(diagInfoBackData.getSysType()));
			String sysUID = bytesToHexString(diagInfoBackData.getSysUID());
			LogUtils.d("parserFaultClearToJSON 车系ID:"
					+ bytesToHexString(diagInfoBackData.getSysID()));
			if (sysUId.equalsIgnoreCase(obdHex)) {
				String fileName = getObdFile();
				int openResult1 = libHydrid.ggpOpen(fileName);
				LogUtils.d("parserFaultClearToJSON open result:" + openResult1);

			} else {
				int openResult1 = libHydrid.ggpOpen(getCarFile());
				LogUtils.d("parserFaultClearToJSON open result:" + openResult1);

			}
			LogUtils.d("parserFaultClearToJSON 保存的故障码个数:"
					+ diagInfoBackData.getFaultIDs().size());

			// 通过ID转换到文字 系统
			String system = null;
			if (!sysUId.equalsIgnoreCase(obdHex)) {
				// The four id bytes are packed big-endian into one int, so 01 02 03 04 becomes
				// 0x01020304. That int is looked up with second argument 1, and the result is
				// decoded with the model's language.
				libReutrnSystem = libHydrid
						.getTextFromLibReturnByte(
								((diagInfoBackData.getSysID()[0] & 0xff) << 24)
										+ ((diagInfoBackData.getSysID()[1] & 0xff) << 16)
										+ ((diagInfoBackData.getSysID()[2] & 0xff) << 8)
										+ (diagInfoBackData.getSysID()[3] & 0xff),
										1);
				LogUtils.d("parserFaultClearToJSON 系统16进制:"
						+ bytesToHexString(libReutrnSystem));
				LogUtils.d("parserFaultClearToJSON 系统码:"
						+ ByteHexHelper.byteToWord(libReutrnSystem,
								Common.mDiagModel.getLan()));
				system = ByteHexHelper.byteToWord(libReutrnSystem,
						Common.mDiagModel.getLan());
			} else {
				// The OBD system is not looked up; its name is the literal OBD.
				system = "OBD";
			}

			// 车系内多个故障码列表
			ArrayList<FaultBean> fault_list = new ArrayList<FaultBean>();
			// carName and carId are computed at the first fault that needs them. They are reused
			// for the rest of this system once they hold non-default values, and recomputed per
			// fault while they still hold their defaults.
			byte[] libReturnFaultId = null;
			byte[] libSystemInfoId = null;
			String carName = "";
			int carId = -1;

			for (int j = 0; j < diagInfoBackData.getFaultIDs().size(); j++) {
				byte[] tempBytes = diagInfoBackData.getFaultIDs().get(j);
				// Only OBD faults whose third byte has high nibble 1 (0x10 to 0x1F) get byte 1
				// overwritten with the car id. The array is changed in place, so the hex code and
				// the text lookup below both see the new byte.
				if ((sysUId.equalsIgnoreCase(obdHex))
						&& ((tempBytes[2] & 0xf0) == 0x10)) {
					if (carName.length() == 0) {
						// The car name is the path segment after VEHICLES/ up to the last slash,
						// so /x/VEHICLES/ABC/y.ini gives ABC. If either marker is missing, or
						// nothing lies between them, the name stays empty.
						int startIndex = Common.mDiagModel.getFilePath()
								.indexOf("VEHICLES/");
						int endIndex = Common.mDiagModel.getFilePath()
								.lastIndexOf("/");
						if (startIndex != -1 && endIndex != -1) {
							startIndex = startIndex + 9;
							if (startIndex != endIndex) {
								carName = Common.mDiagModel.getFilePath()
										.substring(startIndex, endIndex);
							}

						}
					}

					if (carId == -1) {
						carId = FaultCarIdList.getCarId(carName);
					}
					// The cast keeps only the low 8 bits, so a carId of -1 writes 0xFF.
					tempBytes[1] = (byte) carId;
					diagInfoBackData.getFaultIDs().set(j, tempBytes);
				}

				// faultCode is taken after any car-id rewrite. The same four bytes are then packed
				// big-endian and looked up with second argument 6.
				String faultCode = bytesToHexString(diagInfoBackData
						.getFaultIDs().get(j));
				// 通过ID转换到文字 系统
				libReturnFaultId = libHydrid
						.getTextFromLibReturnByte(
								((diagInfoBackData.getFaultIDs().get(j)[0] & 0xff) << 24)
										+ ((diagInfoBackData.getFaultIDs().get(
												j)[1] & 0xff) << 16)
										+ ((diagInfoBackData.getFaultIDs().get(
												j)[2] & 0xff) << 8)
										+ (diagInfoBackData.getFaultIDs().get(j)[3] & 0xff),
										6);
				LogUtils.d("parserFaultClearToJSON 故障码16进制:"
						+ bytesToHexString(libReturnFaultId));
				LogUtils.d("parserFaultClearToJSON 故障码:"
						+ ByteHexHelper.byteToWord(libReturnFaultId,
								Common.mDiagModel.getLan()));

				// The state is packed the same way. FF FF FF FF packs to -1, so the -1 test and
				// the FFFFFFFF test below reject the same value.
				int libStatusID = ((diagInfoBackData.getFaultStates()
						.get(j)[0] & 0xff) << 24)
						+ ((diagInfoBackData.getFaultStates()
								.get(j)[1] & 0xff) << 16)
						+ ((diagInfoBackData.getFaultStates().get(j)[2] & 0xff) << 8)
						+ (diagInfoBackData.getFaultStates().get(j)[3] & 0xff);
				String libStatusID1 = bytesToHexString(diagInfoBackData
						.getFaultStates().get(j));
				LogUtils.d("parserFaultClearToJSON 故障码状态："
						+ libStatusID1);
				LogUtils.d("parserFaultClearToJSON s_id:" + libStatusID);

				String fault_status = "";

				// OBD states use string resources for the values 3, 7 and 10; any other value
				// leaves the status empty.
				if (sysUId.equalsIgnoreCase(obdHex)) {
					if (libStatusID == 3) {
						fault_status = context
								.getString(MResource.getIdByName(context,
										"string", "fault_state_3"));
					} else if (libStatusID == 7) {
						fault_status = context
								.getString(MResource.getIdByName(context,
										"string", "fault_state_7"));
					} else if (libStatusID == 10) {
						fault_status = context
								.getString(MResource.getIdByName(context,
										"string", "fault_state_a"));
					}
				} else {

					// Vehicle-system states other than zero and all-ones are looked up with second
					// argument 7. Skipped states keep an empty status.
					if (libStatusID != 0 && libStatusID != -1
							&& !libStatusID1.equalsIgnoreCase("FFFFFFFF")) {
						libSystemInfoId = libHydrid.getTextFromLibReturnByte(
								libStatusID,
								7);

						String status = ByteHexHelper.byteToWord(
								libSystemInfoId, Common.mDiagModel.getLan());
						LogUtils.d("parserFaultClearToJSON 故障码状态16进制:"
								+ bytesToHexString(libSystemInfoId));
						LogUtils.d("parserFaultClearToJSON 故障码状态:"
								+ ByteHexHelper.byteToWord(libSystemInfoId,
										Common.mDiagModel.getLan()));
						fault_status = ByteHexHelper.byteToWord(
								libSystemInfoId, Common.mDiagModel.getLan());
					}
				}

				String fault_contentString = ByteHexHelper.byteToWord(
						libReturnFaultId, Common.mDiagModel.getLan());
				// When the fault id has no text, the second argument is the payload's own fault
				// string decoded to text, and the third is the hex id. In every branch the fifth
				// argument is the current-state byte as an unsigned decimal, so 0x81 gives 129.
				if (fault_contentString == null
						|| fault_contentString.trim().equals("")) {
					fault_list.add(new FaultBean(faultCode, ByteHexHelper
							.byteToWord(
									diagInfoBackData.getFaultStrs().get(j),
									Common.mDiagModel.getLan()),
									bytesToHexString(diagInfoBackData.getFaultIDs().get(j)), fault_status,
									String.valueOf(diagInfoBackData.getFaultCurrentState().get(j) & 0xff)));

				} else {

					// The text is split at NUL. split drops trailing empty parts, so A\0B\0 gives
					// two parts while A\0 gives one. A single part falls through to the branch
					// that passes the whole string, NUL included, as both the second and the third
					// argument.
					String[] id_code_text = fault_contentString.split("\0");
					if (id_code_text.length >= 2) {
						fault_list.add(new FaultBean(faultCode,
								id_code_text[0], id_code_text[1], fault_status,
								String.valueOf(diagInfoBackData.getFaultCurrentState().get(j) & 0xff)));
					} else {
						fault_list.add(new FaultBean(faultCode,
								fault_contentString, fault_contentString,
								fault_status, String.valueOf(diagInfoBackData.getFaultCurrentState().get(j) & 0xff)));
					}

				}

			}
			// Closed after each system, so the next iteration can open a different file.
			libHydrid.ggpClose();
			fau_list.add(new FaultSysBean(system, sysUId, fault_list, sysType,
					sysUID));
		}
		return fau_list;
	}

	/**
	 * Renders each byte as two lowercase hex digits with a leading zero for padding, so {0x0A,
	 * 0xFF} gives 0aff. Null or empty input gives an empty string.
	 */
	public static String bytesToHexString(byte[] src) {
		StringBuilder stringBuilder = new StringBuilder("");
		if (src == null || src.length <= 0) {
			return "";
		}
		for (int i = 0; i < src.length; i++) {
			int v = src[i] & 0xFF;
			String hv = Integer.toHexString(v);
			if (hv.length() < 2) {
				stringBuilder.append(0);
			}
			stringBuilder.append(hv);
		}
		return stringBuilder.toString();
	}

	/**
	 * Builds one JSON object per fault system, in list order. Any exception, such as a null field
	 * reaching trim, is printed, and the objects completed before it are returned.
	 */
	public JSONArray sendBackData(ArrayList<FaultSysBean> fault_list,
			ArrayList<DataStreamModel> streamModels) {
		JSONArray jsonArray = new JSONArray();
		// Cleared when a system with id FFFFFFFF is present, since that system then carries the
		// data streams itself. Otherwise a separate OBD entry is appended at the end when streams
		// exist.
		boolean injectOBD = true;
		try {
			if (fault_list != null && !fault_list.isEmpty()) {
				for (int i = 0; i < fault_list.size(); i++) {
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("system", fault_list.get(i).sys.trim());
					jsonObject.put("name_id", fault_list.get(i).sysId);
					jsonObject.put("system_uid", fault_list.get(i).sysUID);
					jsonObject.put("is_new_sys", 0);
					jsonObject.put("ecus", new JSONArray());

					LogUtils.d("sendBackData sysId=" + fault_list.get(i).sysId
							+ ",sys=" + fault_list.get(i).sys.trim());

					// The OBD system always reports system_type 255 here, whatever type its
					// payload gave.
					if (fault_list.get(i).sysId.equalsIgnoreCase("FFFFFFFF")) {
						jsonObject.put("system_type", "255");
						injectOBD = false;
						JSONArray dataStreamsJs = streamJsonArray(streamModels);
						jsonObject.put("datastreams", dataStreamsJs);
					} else {
						jsonObject.put("system_type",
								fault_list.get(i).sysType);
					}

					if (fault_list.get(i).getFault_list() != null
							&& fault_list.get(i).getFault_list()
									.size() > 0) {
						JSONArray dtcs = new JSONArray();
						for (int j = 0; j < fault_list.get(i)
								.getFault_list().size(); j++) {
							JSONObject dtcJsonObject = new JSONObject();
							dtcJsonObject.put("id",
									fault_list.get(i).getFault_list()
											.get(j).getId().trim());
							dtcJsonObject.put("code",
									fault_list.get(i).getFault_list()
											.get(j).getCode().trim());
							dtcJsonObject.put("fault_description",
									fault_list.get(i).getFault_list()
											.get(j)
											.getFault_description().trim());
							dtcJsonObject.put("status",
									fault_list.get(i).getFault_list()
											.get(j)
											.getFault_status().trim());
							dtcJsonObject.put("clear_state",
									fault_list.get(i).getFault_list()
											.get(j)
											.getClean_fault_status().trim());
							dtcJsonObject.put("showsystem",
									fault_list.get(i).sys.trim());// 显示系统名称

							dtcs.put(dtcJsonObject);
						}
						jsonObject.put("dtcs", dtcs);
					} else {
						jsonObject.put("dtcs", new JSONArray());
					}

					jsonArray.put(jsonObject);
				}
			}

			// Also reached when fault_list is null or empty, so streams alone can still produce a
			// one-entry array.
			if (injectOBD && streamModels != null && streamModels.size() > 0) {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("system", "OBD");
				jsonObject.put("name_id", "FFFFFFFF");
				jsonObject.put("system_uid", "");
				jsonObject.put("system_type", "255");
				jsonObject.put("is_new_sys", 0);

				jsonObject.put("dtcs", new JSONArray());
				JSONArray dataStreamsJs = streamJsonArray(streamModels);
				jsonObject.put("datastreams", dataStreamsJs);

				jsonArray.put(jsonObject);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return jsonArray;
	}

	/**
	 * Returns true as soon as currentSystem contains any entry of myComput as a substring; an
	 * empty list gives false.
	 */
	private boolean checkStrContains(String currentSystem,
			List<String> myComput) {
		boolean isContain = false;
		for (int i = 0; i < myComput.size(); i++) {
			if (currentSystem.contains(myComput.get(i))) {
				isContain = true;
				break;
			}
		}
		return isContain;
	}

	/**
	 * 将故障列表和数据流列表转换成json
	 * 
	 * @param fault
	 *            故障列表
	 * @param ds
	 *            数据流列表
	 */
	private String listToJson(ArrayList<FaultSysBean> fault,
			ArrayList<DataStreamModel> ds) {
		// Builds one object with counts, faults grouped by system, and data-stream entries,
		// stripping NUL characters from text fields. fSize comes from Common.faultSize, not from
		// this class's faultSize. On JSONException the method returns null.
		try {
			JSONObject response = new JSONObject();
			response.put("mode", Common.mDiagModel.getMode());
			response.put("version", "1.0");
			response.put("fSize", Common.faultSize);

			// A null stream list reports dSize 0 and an empty datas array.
			if (ds == null) {
				response.put("dSize", 0);
			} else {
				response.put("dSize", ds.size());
			}

			JSONArray faults = new JSONArray();
			if (fault != null) {
				for (int i = 0; i < fault.size(); i++) {
					JSONObject faultMd = new JSONObject();
					faultMd.put("system", fault.get(i).getSys()
							.replaceAll("\0", ""));

					JSONArray sysFaults = new JSONArray();
					for (int j = 0; j < fault.get(i).getFault_list().size(); j++) {
						JSONObject faultDetail = new JSONObject();

						faultDetail.put("id", fault.get(i).getFault_list()
								.get(j).getId());
						faultDetail.put("code", fault.get(i).getFault_list()
								.get(j).getCode());
						faultDetail.put("content",
								fault.get(i).getFault_list().get(j)
										.getFault_description()
										.replaceAll("\0", ""));
						faultDetail.put("state", fault.get(i).getFault_list()
								.get(j).getFault_status().replaceAll("\0", ""));
						faultDetail.put(
								"clearState",
								fault.get(i).getFault_list().get(j)
										.getClean_fault_status()
										.replaceAll("\0", ""));
						sysFaults.put(faultDetail);
					}
					faultMd.put("sysFaults", sysFaults);
					faults.put(faultMd);
				}
			}
			response.put("faults", faults);

			JSONArray datas = new JSONArray();
			if (ds != null) {
				for (int i = 0; i < ds.size(); i++) {
					JSONObject dsModel = new JSONObject();
					dsModel.put("id", ds.get(i).getId());
					dsModel.put("name", ds.get(i).getName()
							.replaceAll("\0", ""));
					dsModel.put("value", ds.get(i).getValue()
							.replaceAll("\0", ""));
					dsModel.put("unit", ds.get(i).getUnit()
							.replaceAll("\0", ""));
					datas.put(dsModel);
				}
			}
			response.put("datas", datas);
			return response.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 只解析动态数据流
	 */
	public ArrayList<DataStreamModel> parserDataStream(byte[] diagContent)
			throws Exception {
		// Each system gets its own SearchId, opened on getDataStreamFile for the OBD id FFFFFFFF
		// and on getCarFile otherwise, and closed after that system's streams.
		ArrayList<DataStreamModel> dataStreams = new ArrayList<DataStreamModel>();
		// Lengths in the payload that run past its end make getDataStreamList throw
		// ArrayIndexOutOfBoundsException, which propagates to the caller.
		ArrayList<DataStreamCache> dataStreamCaches = this
				.getDataStreamList(diagContent);
		LogUtils.d("-------->parserDataStream   数据流系统数量:"
				+ dataStreamCaches.size());
		for (int i = 0; i < dataStreamCaches.size(); i++) {
			DataStreamCache dsCache = dataStreamCaches.get(i);
			byte[] obdID = new byte[] { (byte) 0xFF, (byte) 0xFF, (byte) 0xFF,
					(byte) 0xFF };
			String obdHex = ByteHexHelper.bytesToHexString(obdID);
			String sysUId = ByteHexHelper.bytesToHexString(dsCache.dsSystemID);
			LogUtils.d("-------->parserDataStream   数据流系统ID:" + sysUId);

			final SearchId libHydrid = new SearchId();
			ArrayList<DataStreamArrayByte> dtasBytes = dsCache.dstaStreams;
			// 如果是OBD数据
			if (obdHex.equals(sysUId)) {
				String fileName = getDataStreamFile();
				int openResult = libHydrid.ggpOpen(fileName);
				LogUtils.d("---------------> open result:" + openResult);
				for (int j = 0; j < dtasBytes.size(); j++) {
					DataStreamArrayByte ddtasb = dtasBytes.get(j);
					LogUtils.d("---------------> 数据流 1:"
							+ ByteHexHelper.bytesToHexString(ddtasb.dataStreamVal));

					LogUtils.d("---------------> 数据流Id:"
							+ ByteHexHelper.bytesToHexString(ddtasb.dataStreamID));
					// The stream id's hex becomes the model id. The packed id is looked up with
					// second argument 3, and the text is decoded without a language argument,
					// unlike in parserFaultClear.
					String id = ByteHexHelper
							.bytesToHexString(ddtasb.dataStreamID);
					// 数据流ID转化为文字
					byte[] libReutrnDataStreamID = libHydrid
							.getTextFromLibReturnByte(
									((ddtasb.dataStreamID[0] & 0xff) << 24)
											+ ((ddtasb.dataStreamID[1] & 0xff) << 16)
											+ ((ddtasb.dataStreamID[2] & 0xff) << 8)
											+ (ddtasb.dataStreamID[3] & 0xff),
									3);
					LogUtils.d("---------------> 数据流16进制:"
							+ ByteHexHelper
									.bytesToHexString(libReutrnDataStreamID));
					LogUtils.d("---------------> 数据流:"
							+ ByteHexHelper.byteToWord(libReutrnDataStreamID));
					LogUtils.d("---------------> 数据流值:"
							+ ByteHexHelper.bytesToHexString(ddtasb.dataStreamVal));

					LogUtils.d("---------------> 数据流值word:"
							+ ByteHexHelper
									.byteToWord(ddtasb.dataStreamVal));

					String t = ByteHexHelper
							.byteToWord(libReutrnDataStreamID);

					// Streams whose id has no text are left out of the result.
					if (t == null || "".equals(t) || t.trim().equals("")) {

					} else {
						// Text of the form name NUL unit supplies both, so Speed\0km/h gives Speed
						// and km/h. A single part leaves the unit empty and the name unchanged.
						String[] t_unit = t.split("\0");
						String unit = "";
						if(t_unit != null && t_unit.length >= 2) {
							t = t_unit[0];
							unit = t_unit[1];
						}
						
						// The value is the raw value bytes decoded to text, not parsed as a
						// number.
						DataStreamModel model = new DataStreamModel(
								id,
								t,
								ByteHexHelper.byteToWord(ddtasb.dataStreamVal),
								unit);
						dataStreams.add(model);
					}

				}

				libHydrid.ggpClose();
			} else {
				// Vehicle-system branch: the same per-stream steps as the OBD branch, run against
				// the vehicle GGP file.
				LogUtils.d("---------------> SGM 车系");
				int openResult = libHydrid.ggpOpen(getCarFile());
				LogUtils.d("---------------> open result:" + openResult);
				for (int j = 0; j < dtasBytes.size(); j++) {
					DataStreamArrayByte ddtasb = dtasBytes.get(j);

					LogUtils.d("---------------> 数据流 1:"
							+ ByteHexHelper.bytesToHexString(ddtasb.dataStreamVal));

					LogUtils.d("---------------> 数据流Id:"
							+ ByteHexHelper.bytesToHexString(ddtasb.dataStreamID));
					String id = ByteHexHelper
							.bytesToHexString(ddtasb.dataStreamID);
					// 数据流ID转化为文字
					byte[] libReutrnDataStreamID = libHydrid
							.getTextFromLibReturnByte(
									((ddtasb.dataStreamID[0] & 0xff) << 24)
											+ ((ddtasb.dataStreamID[1] & 0xff) << 16)
											+ ((ddtasb.dataStreamID[2] & 0xff) << 8)
											+ (ddtasb.dataStreamID[3] & 0xff),
									3);
					LogUtils.d("---------------> 数据流16进制:"
							+ ByteHexHelper
									.bytesToHexString(libReutrnDataStreamID));
					LogUtils.d("---------------> 数据流:"
							+ ByteHexHelper.byteToWord(libReutrnDataStreamID));
					LogUtils.d("---------------> 数据流值:"
							+ ByteHexHelper.bytesToHexString(ddtasb.dataStreamVal));

					LogUtils.d("---------------> 数据流值word:"
							+ ByteHexHelper
									.byteToWord(ddtasb.dataStreamVal));

					String t = ByteHexHelper
							.byteToWord(libReutrnDataStreamID);
					if (t == null || "".equals(t) || t.trim().equals("")) {

					} else {
						String[] t_unit = t.split("\0");
						String unit = "";
						if(t_unit != null && t_unit.length >= 2) {
							t = t_unit[0];
							unit = t_unit[1];
						}
						DataStreamModel model = new DataStreamModel(
								id,
								t,
								ByteHexHelper.byteToWord(ddtasb.dataStreamVal),
								unit);
						dataStreams.add(model);
					}

				}
				libHydrid.ggpClose();
			}
		}

		return dataStreams;
	}

	/**
	 * Chooses the OBD GGP source and copies it into the app-private obdfile directory, returning
	 * the copy's path. The bundled raw resource is used when the model's OBD path or the
	 * getGGPPath result is empty: eobd2_cn saved as OBD_CN.GGP for language CN, otherwise obd2_en
	 * saved as OBD_EN.GGP. A configured file is saved as OBD_<LANG>.GGP unless Common.isEnGGP
	 * keeps OBD_EN.GGP.
	 */
	private String getDataStreamFile() throws Exception {
		InputStream is;
		String obdFilePath = PageInteractiveDataAnalysis.getGGPPath(Common.mDiagModel.getObdFilePath(), DataStreamUtil.getInstance().getLanguage());
		String obdFileName = "OBD_EN.GGP";
		if (StringUtils.isEmpty(Common.mDiagModel.getObdFilePath()) || StringUtils.isEmpty(obdFilePath)) {
			if ("CN".equalsIgnoreCase(DataStreamUtil.getInstance().getLanguage())) {
				is = context.getResources().openRawResource(R.raw.eobd2_cn);
				obdFileName = "OBD_CN.GGP";
			} else {
				is = context.getResources().openRawResource(R.raw.obd2_en);
			}
		} else {
			is = new FileInputStream(obdFilePath);
			if (!Common.isEnGGP) {
				obdFileName = "OBD_" + DataStreamUtil.getInstance().getLanguage().toUpperCase() + ".GGP";
			}
		}
		// getObdFile writes to the same directory under the same names, so each call replaces the
		// copy the other made.
		File odbFileDir = context.getDir("obdfile", Context.MODE_PRIVATE);
		File fileOdb = new File(odbFileDir, obdFileName);
		try{
		    // Deleting first forces a fresh copy on every call. If the delete fails, the exists
		    // check below skips the copy and the old file stays.
		    if(fileOdb.exists()){
			fileOdb.delete();
		    }
		}catch(Exception e){
		    e.printStackTrace();
		}
		// The input stream is closed in the outer finally whether or not the copy runs, and the
		// output stream in the inner one.
		try {
			if (!fileOdb.exists()) {
				FileOutputStream fos;
				fos = new FileOutputStream(fileOdb);
				try {
					byte[] buf = new byte[1024];
					int len;
					while ((len = is.read(buf)) != -1) {
						fos.write(buf, 0, len);
					}
				} finally {
					fos.close();
				}
			}
		} finally {
			is.close();
		}
		// The path is returned even when the file is missing; that case is only logged.
		String obdPath = odbFileDir + "/" + obdFileName;
		File obdFile = new File(obdPath);
		if (!obdFile.exists()) {
			LogUtils.d("---------------> ODB 文件读取失败");
		}
		return obdPath;
	}
	
	
	
	/**
	 * Decodes the check-mode fault payload through parserDiagInfo104 and resolves each system's
	 * name, fault text and status as parserFaultClear does. Unlike it, this method decodes text
	 * without a language argument, uses fixed literal status words for OBD states 3, 7 and 10, and
	 * passes an empty fifth FaultBean argument. Returns null when nothing decodes.
	 */
	public ArrayList<FaultSysBean> parserFalult(byte[] diagContent) throws Exception {
		
		LogUtils.d("-------------> 104 故障码完整数据16进制:"
				+ ByteHexHelper.bytesToHexString(diagContent));
		// The first two bytes are appended as two decimal numbers side by side, so 0x00 0x02 logs
		// 02.
		LogUtils.d("-------------> 104 故障码系统个数:" + ((int) diagContent[0])
				+ ((int) diagContent[1]));
		ArrayList<DiagInfoModel> diagInfos = PageInteractiveDataAnalysis
				.parserDiagInfo104(diagContent);
		LogUtils.d("-------------> 104 故障码系统  解析完成");
		SearchId libHydrid = new SearchId();
		byte[] obdID = new byte[] { (byte) 0xFF, (byte) 0xFF, (byte) 0xFF,
				(byte) 0xFF };

		byte[] libReutrnSystem;
		ArrayList<FaultSysBean> fau_list = new ArrayList<FaultSysBean>();
		if (diagInfos == null || diagInfos.size() <= 0) {
			return null;
		}
		for (int i = 0; i < diagInfos.size(); i++) {
			DiagInfoModel diagInfoBackData = diagInfos.get(i);
			String sysUId = ByteHexHelper.bytesToHexString(diagInfoBackData
					.getSysID());
			String obdHex = ByteHexHelper.bytesToHexString(obdID);
			String sysUID = ByteHexHelper.bytesToHexString(diagInfoBackData
					.getSysUID());
			String sysType = String.valueOf(ByteHexHelper
					.byteToInt(diagInfoBackData.getSysType()));
			LogUtils.d("------------->车系ID:"
					+ ByteHexHelper.bytesToHexString(diagInfoBackData
							.getSysID()));

			int openResult;
			String system = "";
			// OBD systems open the OBD GGP file and are named OBD without a lookup. Other systems
			// open the vehicle GGP file and are named by the lookup with second argument 1 below.
			if (sysUId.equalsIgnoreCase(obdHex)) {
				openResult = libHydrid.ggpOpen(getObdFile());
				system = "OBD";
			} else {
				LogUtils.d("---------------> SGM 车系");
				openResult = libHydrid.ggpOpen(getCarFile());
			}

			LogUtils.d("---------------> open result:" + openResult);

			// 车系内多个故障码列表
			ArrayList<FaultBean> fault_list = new ArrayList<FaultBean>();
			byte[] libReturnFaultId = null;
			byte[] libSystemInfoId = null;
			String carName = "";
			int carId = -1;

			LogUtils.d("---------------> 保存的故障码个数:"
					+ diagInfoBackData.getFaultIDs().size());
			// 通过ID转换到文字 系统
			if (!sysUId.equalsIgnoreCase(obdHex)) {
				libReutrnSystem = libHydrid
						.getTextFromLibReturnByte(
								((diagInfoBackData.getSysID()[0] & 0xff) << 24)
										+ ((diagInfoBackData.getSysID()[1] & 0xff) << 16)
										+ ((diagInfoBackData.getSysID()[2] & 0xff) << 8)
										+ (diagInfoBackData.getSysID()[3] & 0xff),
										1);
				LogUtils.d("---------------> 系统16进制:"
						+ ByteHexHelper.bytesToHexString(libReutrnSystem));
				LogUtils.d("---------------> 系统码:"
						+ ByteHexHelper.byteToWord(libReutrnSystem));
				system = ByteHexHelper.byteToWord(libReutrnSystem);
			}
			// Same car-id rewrite as in parserFaultClear: OBD faults whose third byte is 0x10 to
			// 0x1F get byte 1 set to the car id found from the VEHICLES/ path segment.
			for (int j = 0; j < diagInfoBackData.getFaultIDs().size(); j++) {
				byte[] tempBytes = diagInfoBackData.getFaultIDs().get(j);
				if ((sysUId.equalsIgnoreCase(obdHex))
						&& ((tempBytes[2] & 0xf0) == 0x10)) {
					if (carName.length() == 0) {
						int startIndex = Common.mDiagModel.getFilePath()
								.indexOf("VEHICLES/");
						int endIndex =  Common.mDiagModel.getFilePath()
								.lastIndexOf("/");
						if (startIndex != -1 && endIndex != -1) {
							startIndex = startIndex + 9;
							if (startIndex != endIndex) {
								carName = Common.mDiagModel.getFilePath()
										.substring(startIndex, endIndex);
							}
						}
					}

					if (carId == -1) {
						carId = FaultCarIdList.getCarId(carName);
					}
					tempBytes[1] = (byte) carId;
					diagInfoBackData.getFaultIDs().set(j, tempBytes);
				}
				LogUtils.d("---------------> 故障码1:"
						+ ByteHexHelper.bytesToHexString(diagInfoBackData
								.getFaultIDs().get(j)));
				String faultCode = ByteHexHelper.bytesToHexString(diagInfoBackData
						.getFaultIDs().get(j));
				// 通过ID转换到文字 系统
				libReturnFaultId = libHydrid
						.getTextFromLibReturnByte(
								((diagInfoBackData.getFaultIDs().get(j)[0] & 0xff) << 24)
										+ ((diagInfoBackData.getFaultIDs().get(
												j)[1] & 0xff) << 16)
										+ ((diagInfoBackData.getFaultIDs()
												.get(j)[2] & 0xff) << 8)
										+ (diagInfoBackData.getFaultIDs().get(
												j)[3] & 0xff),
										6);
	
				LogUtils.d("---------------> 故障码16进制:"
						+ ByteHexHelper.bytesToHexString(libReturnFaultId));
				LogUtils.d("---------------> 故障码:"
						+ ByteHexHelper.byteToWord(libReturnFaultId));

				String fault_status = "";
				// All-ones state bytes pack to -1, the same value the FFFFFFFF string test
				// rejects.
				int libStatusID = ((diagInfoBackData.getFaultStates().get(j)[0] & 0xff) << 24)
						+ ((diagInfoBackData.getFaultStates().get(j)[1] & 0xff) << 16)
						+ ((diagInfoBackData.getFaultStates().get(j)[2] & 0xff) << 8)
						+ (diagInfoBackData.getFaultStates().get(j)[3] & 0xff);
				String libStatusID1 = ByteHexHelper
						.bytesToHexString(diagInfoBackData.getFaultStates()
								.get(j));
				LogUtils.d("------>" + libStatusID1 + "<-------");
				LogUtils.d("222------>" + libStatusID + "<-------");

				if (sysUId.equalsIgnoreCase(obdHex)) {
					if (libStatusID == 3) {
						fault_status = "当前";
					} else if (libStatusID == 7) {
						fault_status = "未决";
					} else if (libStatusID == 10) {
						fault_status = "永久";
					}
				} else {
					if (libStatusID != 0 && libStatusID != -1
							&& !libStatusID1.equalsIgnoreCase("FFFFFFFF")) {
						libSystemInfoId = libHydrid.getTextFromLibReturnByte(
								libStatusID,
								7);

						String status = ByteHexHelper
								.byteToWord(libSystemInfoId);
						LogUtils.d("---------------> 故障码状态16进制:"
								+ ByteHexHelper.bytesToHexString(libSystemInfoId));
						LogUtils.d("---------------> 故障码状态:"
								+ ByteHexHelper.byteToWord(libSystemInfoId));
						fault_status = ByteHexHelper.byteToWord(libSystemInfoId);
					}
				}

				// Empty text falls back to the payload's fault string. Otherwise NUL-separated
				// text supplies the second and third arguments, and a single part is used for
				// both.
				String fault_contentString = ByteHexHelper.byteToWord(libReturnFaultId);
				if (fault_contentString == null
						|| fault_contentString.trim().equals("")) {
					fault_list.add(new FaultBean(faultCode, ByteHexHelper
							.byteToWord(diagInfoBackData.getFaultStrs().get(j)),
							ByteHexHelper.bytesToHexString(diagInfoBackData.getFaultIDs().get(j)),
							fault_status, ""));
				} else {
					String[] id_code_text = fault_contentString.split("\0");
					if (id_code_text.length >= 2) {
						fault_list.add(new FaultBean(faultCode,
								id_code_text[0], id_code_text[1], fault_status,""));
					} else {
						fault_list.add(new FaultBean(faultCode,
								fault_contentString, fault_contentString,
								fault_status, ""));
					}

				}

			}
			// Closed per system so the next system can open a different file.
			libHydrid.ggpClose();
			fau_list.add(new FaultSysBean(system, sysUId, fault_list, sysType, sysUID));
		}
		return fau_list;
	}

	/**
	 * Same source choice, copy and returned path as the no-argument getDataStreamFile, in the same
	 * obdfile directory under the same names. A missing copy is logged at error level.
	 */
	private String getObdFile() throws Exception {
		InputStream is;
		String obdFilePath = PageInteractiveDataAnalysis.getGGPPath(Common.mDiagModel.getObdFilePath(), DataStreamUtil.getInstance().getLanguage());
		String obdFileName = "OBD_EN.GGP";
		if (StringUtils.isEmpty(Common.mDiagModel.getObdFilePath()) || StringUtils.isEmpty(obdFilePath)) {
			if ("CN".equalsIgnoreCase(DataStreamUtil.getInstance().getLanguage())) {
				is = context.getResources().openRawResource(R.raw.eobd2_cn);
				obdFileName = "OBD_CN.GGP";
			} else {
				is = context.getResources().openRawResource(R.raw.obd2_en);
			}
		} else {
			is = new FileInputStream(obdFilePath);
			if (!Common.isEnGGP) {
				obdFileName = "OBD_" + DataStreamUtil.getInstance().getLanguage().toUpperCase() + ".GGP";
			}
		}
		File odbFileDir = context.getDir("obdfile", Context.MODE_PRIVATE);
		File fileOdb = new File(odbFileDir, obdFileName);

		try{
		    if(fileOdb.exists()){
			fileOdb.delete();
		    }
		}catch(Exception e){
		    e.printStackTrace();
		}
		
		try {
			if (!fileOdb.exists()) {
				FileOutputStream fos;
				fos = new FileOutputStream(fileOdb);
				try {
					byte[] buf = new byte[1024];
					int len;
					while ((len = is.read(buf)) != -1) {
						fos.write(buf, 0, len);
					}
				} finally {
					fos.close();
				}
			}
		} finally {
			is.close();
		}
		String obdPath = odbFileDir + "/" + obdFileName;
		File obdFile = new File(obdPath);
		if (!obdFile.exists()) {
			LogUtils.e("---------------> ODB 文件读取失败");
		}
		return obdPath;
	}

	/**
	 * Variant that takes the OBD path and language as arguments. The raw fallback is always
	 * obd2_en saved as OBD_EN.GGP, and a configured file is saved as OBD_<LAN>.GGP unless
	 * Common.isEnGGP. Copy failures are caught and logged here rather than thrown.
	 */
	private String getDataStreamFile(String Odb, String lan) throws Exception {
		InputStream is;
		String obdFilePath = PageInteractiveDataAnalysis.getGGPPath(Odb, lan);
		String obdFileName = "OBD_EN.GGP";
		if (StringUtils.isEmpty(Odb) || StringUtils.isEmpty(obdFilePath)) {
			is = context.getResources().openRawResource(R.raw.obd2_en);
		} else {
			is = new FileInputStream(obdFilePath);
			if (!Common.isEnGGP) {
				obdFileName = "OBD_" + lan.toUpperCase() + ".GGP";
			}
		}
		File odbFileDir = context.getDir("obdfile", Context.MODE_PRIVATE);
		File fileOdb = new File(odbFileDir, obdFileName);
		// If the obdfile entry exists as a plain file, it is deleted and the directory is
		// requested again.
		if (odbFileDir.isFile()) {
			odbFileDir.delete();
			odbFileDir = context.getDir("obdfile", Context.MODE_PRIVATE);
		}
		FileOutputStream fos;
		try {
			// The old copy is deleted first, so the file is rewritten whenever the delete
			// succeeds.
			if(fileOdb.exists()){
				fileOdb.delete();
			}
			if (!fileOdb.exists()) {
				
				fos = new FileOutputStream(fileOdb);
				byte[] buf = new byte[1024];
				int len;
				while ((len = is.read(buf)) != -1) {
					fos.write(buf, 0, len);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.e("getDataStreamFile", e);
		}
		String obdPath = odbFileDir + "/" + obdFileName;
		File obdFile = new File(obdPath);
		if (!obdFile.exists()) {
			LogUtils.d("---------------> ODB 文件读取失败");
		}
		return obdPath;
	}

	/**
	 * Copies the vehicle GGP file, located by getGGPPath from the model's file path, into the
	 * app-private sgmfile directory. It is saved as SGM_EN.GGP, or as SGM_<LANG>.GGP when
	 * Common.isEnGGP is false. There is no bundled fallback: any failure while opening or copying
	 * is printed and the path is still returned.
	 */
	private String getCarFile() {
		String obdFilePath = PageInteractiveDataAnalysis.getGGPPath(Common.mDiagModel.getFilePath(), DataStreamUtil.getInstance().getLanguage());
		String obdFileName = "";
		if (Common.isEnGGP) {
			obdFileName = "SGM_EN.GGP";
		} else {
			obdFileName = "SGM_" + DataStreamUtil.getInstance().getLanguage().toUpperCase() + ".GGP";
		}
		File odbFileDir = context.getDir("sgmfile", Context.MODE_PRIVATE);
		InputStream is;
		try {
			is = new FileInputStream(obdFilePath);
			File fileOdb = new File(odbFileDir, obdFileName);
			// Deletes first so each call rewrites the copy; if the delete fails, the copy below is
			// skipped.
			try{
		    	   if(fileOdb.exists()){
				fileOdb.delete();
		    	   }
		        } catch (Exception e) {
			    e.printStackTrace();
		        }
			try {
				if (!fileOdb.exists()) {
					FileOutputStream fos;
					fos = new FileOutputStream(fileOdb);
					try {
						byte[] buf = new byte[1024];
						int len;
						while ((len = is.read(buf)) != -1) {
							fos.write(buf, 0, len);
						}
					} finally {
						fos.close();
					}
				}
			} finally {
				is.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		String obdPath = odbFileDir + "/" + obdFileName;
		return obdPath;
	}

	/**
	 * Payload layout: a two-byte system count; then per system a 4-byte id and a two-byte stream
	 * count; then per stream a 4-byte id, a two-byte value length and the value. For example, one
	 * system with one 2-byte value takes 2+4+2+4+2+2 = 16 bytes. A system count of zero gives an
	 * empty list.
	 */
	private ArrayList<DataStreamCache> getDataStreamList(byte[] value) {
		int count = DataStreamUtil.byteArray2int(new byte[] { value[0],
				value[1] });
		ArrayList<DataStreamCache> list = new ArrayList<DataStreamCache>();
		// offset always points at the next unread byte and only moves forward.
		int offset = 2;
		for (int i = 0; i < count; i++) {

			DataStreamCache dataStreamCache = new DataStreamCache();

			byte[] system_id = new byte[4];
			System.arraycopy(value, offset, system_id, 0, system_id.length);
			offset += system_id.length;
			dataStreamCache.dsSystemID = system_id;

			byte[] data_stream_count = new byte[] { value[offset],
					value[offset + 1] };
			offset += data_stream_count.length;
			int data_stream_count_int = DataStreamUtil
					.byteArray2int(data_stream_count);
			LogUtils.d("---------->parserValue 数据流个数:"
					+ data_stream_count_int);

			// 解析数组字节长度
			ArrayList<DataStreamArrayByte> dtaStreams = new ArrayList<InspectionParserUtils.DataStreamArrayByte>();
			for (int j = 0; j < data_stream_count_int; j++) {
				DataStreamArrayByte dtSB = new DataStreamArrayByte();
				byte[] dataStreamId = new byte[4];
				System.arraycopy(value, offset, dataStreamId, 0,
						dataStreamId.length);

				offset += dataStreamId.length;
				dtSB.dataStreamID = dataStreamId;

				byte[] data_stream_length = new byte[2];
				System.arraycopy(value, offset, data_stream_length, 0,
						data_stream_length.length);
				offset += data_stream_length.length;
				int dt_value_length = DataStreamUtil
						.byteArray2int(data_stream_length);
				// A zero length gives an empty value array.
				byte[] data_stream_value = new byte[dt_value_length];
				System.arraycopy(value, offset, data_stream_value, 0,
						data_stream_value.length);
				offset += data_stream_value.length;
				dtSB.dataStreamVal = data_stream_value;
				dtaStreams.add(dtSB);
			}
			dataStreamCache.dstaStreams = dtaStreams;
			list.add(dataStreamCache);
		}
		return list;
	}

	/**
	 * Raw bytes of one system's data streams, filled by getDataStreamList and read by
	 * parserDataStream.
	 */
	class DataStreamCache {
		byte[] dsSystemID;
		ArrayList<DataStreamArrayByte> dstaStreams;
	}

	/**
	 * One stream: its 4-byte id and its value bytes of the stated length.
	 */
	class DataStreamArrayByte {
		byte[] dataStreamID;
		byte[] dataStreamVal;
	}

	/**
	 * Maps each model to an object with trimmed id, title, unit and value, plus a time in whole
	 * seconds since the epoch. The time is taken once, so every entry from one call shares it.
	 * Null or empty input gives an empty array. An exception, such as a null field, is printed,
	 * and the entries built so far are returned.
	 */
	private JSONArray streamJsonArray(ArrayList<DataStreamModel> dsList) {

		JSONArray dsArray = new JSONArray();
		try {
			if (dsList == null || dsList.size() <= 0) {
				return dsArray;
			}
		
			long timeTick = System.currentTimeMillis();

			timeTick = timeTick/1000;

			for (int i = 0; i < dsList.size(); i++) {
				JSONObject dsObj = new JSONObject();
				dsObj.put("id", dsList.get(i).getId().trim());
				dsObj.put("title", dsList.get(i).getName().trim());
				dsObj.put("unit", dsList.get(i).getUnit().trim());
				dsObj.put("value", dsList.get(i).getValue().trim());
				dsObj.put("time", timeTick);

				dsArray.put(dsObj);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return dsArray;
	}

	/**
	 * Passes the default locale's country code, not its language code, through AndroidToLan.toLan.
	 */
	private String getLanguage() {
		String language = Locale.getDefault().getCountry();
		return AndroidToLan.toLan(language);
	}
}
