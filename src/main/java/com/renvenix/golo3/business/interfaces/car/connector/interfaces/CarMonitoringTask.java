/*
 * Keeps a socket session to a device on a fixed port and turns its framed messages into
 * TrackStatusInfo objects for a CarMonitorCallBack. The host comes from a stored preference.
 * queryWiFiPassword stores the name and then does one of two things: if the last connection status
 * was 0 it sends command 4 at once; otherwise it restarts the message center, and onConnectStatus
 * sends the command when status 0 arrives. startCarMonitoring registers a listener for command
 * code 2 that decodes key/value monitoring entries through parseData. Outgoing frames are built by
 * encodeData and the two sendMsg overloads, and replies are mapped to error codes.
 */
package com.renvenix.golo3.business.interfaces.car.connector.interfaces;

import com.renvenix.golo3.business.interfaces.car.connector.callback.CarMonitorCallBack;
import com.renvenix.golo3.business.interfaces.map.model.TrackStatusInfo;
import com.renvenix.golo3.general.six.interfaces.GoloInterface;
import com.renvenix.golo3.general.socket.connect.ConnectCallBack;
import com.renvenix.golo3.general.socket.connect.ConnectParameters;
import com.renvenix.golo3.general.socket.connect.center.SocketMsgCenter;
import com.renvenix.golo3.general.socket.message.Msg;
import com.renvenix.golo3.general.socket.message.MsgHead;
import com.renvenix.golo3.general.tools.CodeUtils;
import com.renvenix.golo3.general.tools.GoloLog;
import com.renvenix.golo3.general.tools.SPUtils;
import com.renvenix.golo3.general.tools.StringUtils;

/**
 * 车辆信息监控任务
 */
public class CarMonitoringTask extends ConnectCallBack {

	public static final int PORT = 2256;
	/**
	 * Static and rewritten by every constructor, so creating any task changes the host seen by all
	 * instances; connParams receives the value current at construction.
	 */
	public static String IP = "192.168.43.1";
	private SocketMsgCenter msgCenter;
	private CarMonitorCallBack callBack;
	private ConnectParameters connParams;
	/**
	 * Last name given to queryWiFiPassword; onConnectStatus sends it once a connection reports
	 * status 0, so it is set before the connection is started.
	 */
	private String serial_no;
	/**
	 * Last status reported to onConnectStatus; -1 means no usable connection, while 0 lets
	 * queryWiFiPassword send without reconnecting.
	 */
	private int errorCode = -1;

	public CarMonitoringTask(CarMonitorCallBack callBack) {
		this.callBack = callBack;
		msgCenter = new SocketMsgCenter();
		// Registered before any start so that every status change reaches onConnectStatus.
		msgCenter.setConnectCallBack(this);
		connParams = new ConnectParameters();
		String host = SPUtils.getInstance(GoloInterface.login_id).get(
				"third_party_wifi", "");
		// A stored third_party_wifi value becomes the host, keeping its text from character index
		// 12 onward; an empty value restores the default host.
		if (!StringUtils.isEmpty(host)) {
			IP = host.substring(12);
		} else {
			IP = "192.168.43.1";
		}
		connParams.setHost(IP);
		connParams.setPort(PORT);
	}

	/**
	 * 销毁任务
	 */
	public void destroy() {
		// Afterwards msgCenter is null, so queryWiFiPassword does nothing and startCarMonitoring
		// and sendMsg cannot run; a new task is needed.
		if (msgCenter != null) {
			msgCenter.stop();
		}
		msgCenter = null;
		callBack = null;
		errorCode = -1;
	}

	/**
	 * 停止任务
	 */
	public void stop() {
		// Unlike destroy, keeps msgCenter and callBack so queryWiFiPassword can restart the
		// session; resetting errorCode makes that call reconnect instead of sending directly.
		if (null != msgCenter && !msgCenter.isStoped()) {
			msgCenter.stop();
		}
		errorCode = -1;
	}

	/**
	 * 查询WIFI密码
	 */
	public void queryWiFiPassword(String wifiName) {
		// A null or empty name is rejected before any field changes.
		if (StringUtils.isEmpty(wifiName)) {
			throw new IllegalArgumentException("queryWiFiPassword(String serial_no=" + wifiName + ")");
		}
		serial_no = wifiName;
		// Status 0 means the last connection report succeeded, so the command goes out directly;
		// otherwise the center is stopped if running and started again, and onConnectStatus sends
		// the stored name once status 0 arrives.
		if (errorCode == 0) {
			sendMsg((byte) 4, serial_no);
		} else {
			if (null != msgCenter) {
				// Another object may have replaced the center's callback; restoring this task
				// keeps status reports, and with them the deferred send, coming here.
				if (!(msgCenter.getConnectCallBack() instanceof CarMonitoringTask)) {
					msgCenter.setConnectCallBack(this);
				}
				if (!msgCenter.isStoped()) {
					msgCenter.stop();
				}
				msgCenter.start(connParams);
			}
		}
	}

	/**
	 * 获取App监控数据
	 */
	public void startCarMonitoring() {
		// Needs msgCenter, so it must run before destroy. The listener key is the hex text of the
		// single byte 2, and the listener handles every later message with that code.
		String cmdCode = CodeUtils.bytesToHexString(new byte[] { 2 });
		GoloLog.d("CarMonitoringTask", "cmdCode : " + cmdCode);
		msgCenter.addMsgListener(cmdCode, msg -> {
			try {
				TrackStatusInfo trackStatusInfo = new TrackStatusInfo();
				// Starts at -1 so a frame with neither remaining-oil key keeps -1; parseData sets
				// 0 or 1 when such a key appears.
				trackStatusInfo.setMonremainOilFlag("-1");
				byte[] data = msg.getBody();
				GoloLog.d("golo", "startCarMonitoring body : " + CodeUtils.bytesToHexString(data), null);
				// The first two body bytes give the number of entries, not a byte length; entry i
				// starts at offset 2 + 6*i. Example: a count of 2 reads bytes 2 to 13, so the body
				// needs at least 14 bytes.
				int dateLenth = CodeUtils.getPackageLength(new byte[] { data[0], data[1] });
				int packageCount = 2;
				// 每项数据为2字节键 + 4字节值
				for (int i = 0; i < dateLenth; i++) {
					byte key[] = new byte[2];
					System.arraycopy(data, packageCount, key, 0, 2);
					byte dValue[] = new byte[4];
					packageCount += 2;
					System.arraycopy(data, packageCount, dValue, 0, 4);
					packageCount += 4;
					int status_key = CodeUtils.bytesToInteger(key);
					// The 4-byte value becomes decimal text; parseData scales it per key.
					String value = CodeUtils.bytesToLong(dValue) + "";
					parseData(status_key, value, trackStatusInfo);
				}
				trackStatusInfo.setCmdCode(2);
				trackStatusInfo.setErrorCode(1001);
				if (null != callBack) {
					callBack.onSuccess(trackStatusInfo);
				}
			} catch (ArrayIndexOutOfBoundsException e) {
				e.printStackTrace();
			}
		});
	}

	/**
	 * 解析数据
	 */
	private void parseData(int status_key, String value, TrackStatusInfo trackStatusInfo) {
		// Unknown keys are ignored. Most state keys store the raw number and set both display
		// flags; measured values go through convertUnit, which divides by 100.
		switch (status_key) {
		// Example: raw 25000 becomes 250.0 and is capped at 220.0; if parsing fails, the finally
		// block still stores the unparsed text.
		case 779:// 车速
			value = convertUnit(value);
			double d = -1;
			try {
				d = Double.parseDouble(value);
				d = d > 220 ? 220 : d;
				value = "" + d;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				trackStatusInfo.setMoncarspeed(value);
			}
			break;
		// Same pattern with a cap of 7000, so raw 800000 gives 8000.0 and is stored as 7000.0.
		case 768:// 发动机转速
			value = convertUnit(value);
			try {
				d = Double.parseDouble(value);
				d = d > 7000 ? 7000 : d;
				value = "" + d;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				trackStatusInfo.setMonenginespeed(value);
			}
			break;
		case 656:// 总里程
			value = convertUnit(value);
			trackStatusInfo.setMonodometer(value);
			if (!StringUtils.isEmpty(value)) {
				trackStatusInfo.setShowMonitor(true);
			}
			break;
		case 673:// 故障灯
			trackStatusInfo.setMonecm(value);
			if (!StringUtils.isEmpty(value)) {
				trackStatusInfo.setShowMonitor(true);
				trackStatusInfo.setIsShowMonitorBottom(true);
			}
			break;
		case 2:// 近光灯状态
			trackStatusInfo.setMondippedheadlamp(value);
			if (!StringUtils.isEmpty(value)) {
				trackStatusInfo.setShowMonitor(true);
				trackStatusInfo.setIsShowMonitorBottom(true);
			}
			break;
		// Capped at 140; raw 9050 gives 90.5 and is stored as is.
		case 773:// 发动机冷却液温度
			value = convertUnit(value);
			double t = -1;
			try {
				t = Double.parseDouble(value);
				t = t > 140 ? 140 : t;
				value = "" + t;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				trackStatusInfo.setMonwatertemp(value);
			}
			break;
		case 1039:// 平均油耗 
			trackStatusInfo.setMonoilaverage(convertUnit(value));
			break;
		case 1299:// 瞬时油耗
			trackStatusInfo.setMonoilinstantaneoush(convertUnit(value));
			break;
		case 1300:// 喷油量
			trackStatusInfo.setMonoilinstantaneous(convertUnit(value));
			break;
		case 1054:// 空气流量
			trackStatusInfo.setMonairflow(convertUnit(value));
			break;
		case 771:// 进气温度
			trackStatusInfo.setMonairinflowtemp(convertUnit(value));
			break;
		case 1297:// 剩余里程-续航里程
			trackStatusInfo.setMonremaimileage(convertUnit(value));
			if (!StringUtils.isEmpty(convertUnit(value))) {
				trackStatusInfo.setShowMonitor(true);
			}
			break;
		case 384:// 左前门状态
			trackStatusInfo.setMonleftfrontdoor(value);
			if (!StringUtils.isEmpty(value)) {
				trackStatusInfo.setShowMonitor(true);
				trackStatusInfo.setIsShowMonitorBottom(true);
			}
			break;
		case 385:// 左前门锁车状态
			trackStatusInfo.setLeftfrontdoorlock(value);
			if (!StringUtils.isEmpty(value)) {
				trackStatusInfo.setShowMonitor(true);
				trackStatusInfo.setIsShowMonitorBottom(true);
			}
			break;
		case 392:// 右前门状态
			trackStatusInfo.setMonrightfrontdoor(value);
			if (!StringUtils.isEmpty(value)) {
				trackStatusInfo.setShowMonitor(true);
				trackStatusInfo.setIsShowMonitorBottom(true);
			}
			break;
		case 393:// 右前门锁车状态
			trackStatusInfo.setRightfrontdoorlock(value);
			if (!StringUtils.isEmpty(value)) {
				trackStatusInfo.setShowMonitor(true);
				trackStatusInfo.setIsShowMonitorBottom(true);
			}
			break;
		case 400:// 左后门状态
			trackStatusInfo.setMonleftbackdoor(value);
			if (!StringUtils.isEmpty(value)) {
				trackStatusInfo.setShowMonitor(true);
				trackStatusInfo.setIsShowMonitorBottom(true);
			}
			break;
		case 401:// 左后门锁车状态
			trackStatusInfo.setLeftbackdoorlock(value);
			if (!StringUtils.isEmpty(value)) {
				trackStatusInfo.setShowMonitor(true);
				trackStatusInfo.setIsShowMonitorBottom(true);
			}
			break;
		case 408:// 右后门状态
			trackStatusInfo.setMonrightbackdoor(value);
			if (!StringUtils.isEmpty(value)) {
				trackStatusInfo.setShowMonitor(true);
				trackStatusInfo.setIsShowMonitorBottom(true);
			}
			break;
		case 409:// 右后门锁车状态
			trackStatusInfo.setRightbackdoorlock(value);
			if (!StringUtils.isEmpty(value)) {
				trackStatusInfo.setShowMonitor(true);
				trackStatusInfo.setIsShowMonitorBottom(true);
			}
			break;
		case 480:// 后备箱门状态
			trackStatusInfo.setMonbackdoor(value);
			if (!StringUtils.isEmpty(value)) {
				trackStatusInfo.setShowMonitor(true);
				trackStatusInfo.setIsShowMonitorBottom(true);
			}
			break;
		case 472:// 左前门窗状态
			trackStatusInfo.setLeftfrontwindow(value);
			if (!StringUtils.isEmpty(value)) {
				trackStatusInfo.setShowMonitor(true);
				trackStatusInfo.setIsShowMonitorBottom(true);
			}
			break;
		case 440:// 右前门窗状态
			trackStatusInfo.setRightfrontwindow(value);
			if (!StringUtils.isEmpty(value)) {
				trackStatusInfo.setShowMonitor(true);
				trackStatusInfo.setIsShowMonitorBottom(true);
			}
			break;
		case 448:// 左后门窗状态
			trackStatusInfo.setLeftbackwindow(value);
			if (!StringUtils.isEmpty(value)) {
				trackStatusInfo.setShowMonitor(true);
				trackStatusInfo.setIsShowMonitorBottom(true);
			}
			break;
		case 456:// 右后门窗状态
			trackStatusInfo.setRightbackwindow(value);
			if (!StringUtils.isEmpty(value)) {
				trackStatusInfo.setShowMonitor(true);
				trackStatusInfo.setIsShowMonitorBottom(true);
			}
			break;
		case 432:// 天窗状态
			trackStatusInfo.setTopwindow(value);
			if (!StringUtils.isEmpty(value)) {
				trackStatusInfo.setShowMonitor(true);
				trackStatusInfo.setIsShowMonitorBottom(true);
			}
			break;
		// Key 496 falls through and is stored in the same field as key 883.
		case 496:
		case 883:// 实时电压
			trackStatusInfo.setMonvoltage(convertUnit(value));
			break;
		case 641:// 档位信号
			trackStatusInfo.setMongears(value);
			if (!StringUtils.isEmpty(value)) {
				trackStatusInfo.setShowMonitor(true);
				trackStatusInfo.setIsShowMonitorBottom(true);
			}
			break;
		// Divides by 10 rather than 100, so raw 125 is stored as 12.5, in a different field from
		// keys 496 and 883.
		case 2800:// 总电压
			try {
				d = Double.parseDouble(value) / 10;
				value = d + "";
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				trackStatusInfo.setAppmonvoltage(value);
			}
			break;
		case 1298:// 百公里油耗
			trackStatusInfo.setMonuseoilsum(convertUnit(value));
			break;
		// When both oil keys appear, the flag ends as set by whichever was parsed last: 0 after
		// this key, 1 after key 1037.
		case 1036:// 剩余油量
			trackStatusInfo.setMonremainoil(convertUnit(value));
			if (!StringUtils.isEmpty(convertUnit(value))) {
				trackStatusInfo.setMonremainOilFlag("0");
			}
			break;
		case 1037:// 剩余油量(百分比)
			trackStatusInfo.setMonoilpercent(convertUnit(value));
			if (!StringUtils.isEmpty(convertUnit(value))) {
				trackStatusInfo.setMonremainOilFlag("1");
			}
			break;
		// Stored unscaled, unlike the other measured values.
		case 1302:// 油门开度
			trackStatusInfo.setMonaccelerator(value);
			break;
		case 1306:// 加油公里数
			trackStatusInfo.setMonaddmileage(convertUnit(value));
			break;
		case 864:// 停车状态
			trackStatusInfo.setMonparking(value);
			if (!StringUtils.isEmpty(value)) {
				trackStatusInfo.setShowMonitor(true);
				trackStatusInfo.setIsShowMonitorBottom(true);
			}
			break;
		case 880:// 空调状态
			trackStatusInfo.setMonaircondition(value);
			if (!StringUtils.isEmpty(value)) {
				trackStatusInfo.setShowMonitor(true);
				trackStatusInfo.setIsShowMonitorBottom(true);
			}
			break;
		case 1289:// 左转向状态
			trackStatusInfo.setMonturnleftlamp(value);
			if (!StringUtils.isEmpty(value)) {
				trackStatusInfo.setShowMonitor(true);
				trackStatusInfo.setIsShowMonitorBottom(true);
			}
			break;
		case 1290:// 右转向状态
			trackStatusInfo.setMonturnrightlamp(value);
			if (!StringUtils.isEmpty(value)) {
				trackStatusInfo.setShowMonitor(true);
				trackStatusInfo.setIsShowMonitorBottom(true);
			}
			break;
		case 1291:// 双闪状态
			trackStatusInfo.setMonhazardlamp(value);
			if (!StringUtils.isEmpty(value)) {
				trackStatusInfo.setShowMonitor(true);
				trackStatusInfo.setIsShowMonitorBottom(true);
			}
			break;
		case 1296:// 雨刮状态
			trackStatusInfo.setMonwindscreenwiper(value);
			if (!StringUtils.isEmpty(value)) {
				trackStatusInfo.setShowMonitor(true);
				trackStatusInfo.setIsShowMonitorBottom(true);
			}
			break;
		case 1:// 远光灯状态
			trackStatusInfo.setMonhighbeamlamp(value);
			if (!StringUtils.isEmpty(value)) {
				trackStatusInfo.setShowMonitor(true);
				trackStatusInfo.setIsShowMonitorBottom(true);
			}
			break;
		case 8:// 示廓灯状态
			trackStatusInfo.setMonsidelamp(value);
			if (!StringUtils.isEmpty(value)) {
				trackStatusInfo.setShowMonitor(true);
				trackStatusInfo.setIsShowMonitorBottom(true);
			}
			break;
		case 21:// 刹车灯状态
			trackStatusInfo.setMonbrakelamp(value);
			if (!StringUtils.isEmpty(value)) {
				trackStatusInfo.setShowMonitor(true);
				trackStatusInfo.setIsShowMonitorBottom(true);
			}
			break;
		case 661:// 防抱死刹车系统
			trackStatusInfo.setMonabs(value);
			if (!StringUtils.isEmpty(value)) {
				trackStatusInfo.setShowMonitor(true);
				trackStatusInfo.setIsShowMonitorBottom(true);
			}
			break;
		case 1292:// 锁车状态
			trackStatusInfo.setMoncarlock(value);
			if (!StringUtils.isEmpty(value)) {
				trackStatusInfo.setShowMonitor(true);
				trackStatusInfo.setIsShowMonitorBottom(true);
			}
			break;
		case 669:// 气囊信息
			trackStatusInfo.setMonsrs(value);
			if (!StringUtils.isEmpty(value)) {
				trackStatusInfo.setShowMonitor(true);
				trackStatusInfo.setIsShowMonitorBottom(true);
			}
			break;
		case 677:// 雾灯状态
			trackStatusInfo.setMonfoglamp(value);
			if (!StringUtils.isEmpty(value)) {
				trackStatusInfo.setShowMonitor(true);
				trackStatusInfo.setIsShowMonitorBottom(true);
			}
			break;
		case 704:// 安全带状态
			trackStatusInfo.setMonseatbelt(value);
			if (!StringUtils.isEmpty(value)) {
				trackStatusInfo.setShowMonitor(true);
				trackStatusInfo.setIsShowMonitorBottom(true);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Divides by 100 and returns the double's text, for example "2550" to "25.5"; text that does
	 * not parse is returned unchanged.
	 */
	private String convertUnit(String value) {
		try {
			double d = Double.parseDouble(value) / 100;
			value = "" + d;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

	/**
	 * 数据拼包
	 */
	private byte[] encodeData(String... data) {
		// Each string becomes a 2-byte length followed by its bytes plus a trailing NUL, encoded
		// in the platform default charset; the length counts the NUL. Example: "abc" yields 2
		// length bytes then 4 bytes, 6 in all. The first loop sizes the array so the second copies
		// without growing it.
		if (data != null) {
			int value_len = data.length;
			int lenth = 0;
			for (int i = 0; i < value_len; i++) {
				lenth += (data[i] + "\0").getBytes().length + 2;
			}
			byte[] result = new byte[lenth];
			int count = 0;
			for (int i = 0; i < value_len; i++) {
				byte[] b = (data[i] + "\0").getBytes();
				byte[] value_len_byte = CodeUtils.getPackageLength(b.length);
				System.arraycopy(value_len_byte, 0, result, count, value_len_byte.length);
				count += value_len_byte.length;
				System.arraycopy(b, 0, result, count, b.length);
				count += b.length;
			}
			return result;
		}
		return null;
	}

	/**
	 * 发送消息
	 */
	private void sendMsg(byte command, String... data) {
		if (!(msgCenter.getConnectCallBack() instanceof CarMonitoringTask)) {
			msgCenter.setConnectCallBack(this);
		}
		MsgHead msgHead = new MsgHead();
		// Fixed address and command bytes frame the request. The counter is taken from the center,
		// and the packet length is the encoded body plus 3.
		msgHead.setAddr(new byte[] { -16, -8 });
		msgHead.setCommand(new byte[] { 47, command });
		msgHead.setCounter(CodeUtils.getHexByte(msgCenter.getCounter()));
		byte sendByte[] = encodeData(data);
		msgHead.setPackLength(CodeUtils.getPackageLength(sendByte.length + 3));
		sendMsg(msgHead, sendByte);
	}

	/**
	 * 发送消息
	 */
	private void sendMsg(MsgHead msgHead, byte[] body) {
		// The block check is the XOR of every header byte after the first two plus every body
		// byte. Example: check bytes 0x01, 0x02, 0x04 give 0x07. It goes into its own field of
		// Msg, not into the body.
		byte[] header = msgHead.compoundMsgHead();
		int check_lenth = header.length - 2 + body.length;
		byte[] check = new byte[check_lenth];
		System.arraycopy(header, 2, check, 0, header.length - 2);
		System.arraycopy(body, 0, check, header.length - 2, body.length);
		byte blockCheck = check[0];
		for (int i = 1; i < check_lenth; i++) {
			blockCheck = (byte) (blockCheck ^ check[i]);
		}
		Msg msg = new Msg();
		msg.setHead(msgHead);
		msg.setBody(body);
		msg.setBlockCheck(new byte[] { blockCheck });
		GoloLog.d("golo",
				"send msg:" + CodeUtils.bytesToHexString(header) + CodeUtils.bytesToHexString(body) + CodeUtils.bytesToHexString(new byte[] { blockCheck }));
		msgCenter.sendMessage(msg, response -> {
			byte bodyBytes[] = response.getBody();
			byte cmd[] = response.getHead().getCommand();
			TrackStatusInfo trackStatusInfo = new TrackStatusInfo();
			// Only replies whose first command byte is 0x6F reach the callback; a second byte of 4
			// marks the password reply, and any other value gives cmdCode -1 with no error code
			// set.
			if (cmd[0] == 0x6F) {
				int cmdCode;
				if (cmd[1] == 4) {
					cmdCode = 4;
					// 查询WiFi密码
					GoloLog.d("golo", "query wifi pw body[0]:" + bodyBytes[0]);
					// The first body byte selects the result: 0 gives error code 22, 1 gives 24,
					// and any other value gives 23.
					if (bodyBytes[0] == 0) {
						trackStatusInfo.setErrorCode(22);
					} else if (bodyBytes[0] == 1) {// 门锁未通电
						trackStatusInfo.setErrorCode(24);
					} else {
						trackStatusInfo.setErrorCode(23);
					}
				} else {
					cmdCode = -1;
				}
				trackStatusInfo.setCmdCode(cmdCode);
				if (null != callBack) {
					callBack.onSuccess(trackStatusInfo);
				}
			}
		}, 0);
	}

	@Override
	public void onConnectStatus(int status, String message) {
		// Recorded for every status, so queryWiFiPassword later knows whether it can send
		// directly.
		this.errorCode = status;
		if (status == 0 && msgCenter != null) {
			sendMsg((byte) 4, serial_no);
		}
		if (null != callBack) {
			callBack.onConnectStatus(status, message);
		}
	}

	/**
	 * Raw data is not handled here; replies arrive through the sendMsg listener and the listener
	 * from startCarMonitoring.
	 */
	@Override
	public void onSuccess(byte[] data) {
	}
}
