package com.renvenix.golo3.business.logic.msg;

import com.renvenix.golo3.general.six.utils.JsonTools;

import java.io.Serializable;

/**
 * 诊断/清码/远程诊断/DPF 推送消息的内容(ChatMessage content)
 */
public class CarDiagMsgEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 1:进度 3:结果 4:异常 */
	private int notice_type;
	private String serial_no;
	private String text;
	private String report_id;
	private String report_url;
	private String cicp_report_url;
	private String is_rediag;
	private String is_fault_code;
	private String time;

	public int getNotice_type() {
		return notice_type;
	}

	public String getSerial_no() {
		return serial_no;
	}

	public String getText() {
		return text;
	}

	public String getReport_id() {
		return report_id;
	}

	public String getReport_url() {
		return report_url;
	}

	public String getCicp_report_url() {
		return cicp_report_url;
	}

	public String is_rediag() {
		return is_rediag;
	}

	public String is_fault_code() {
		return is_fault_code;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	/** text 为 json 时解析成 clazz */
	public <T> T getTextObj(Class<T> clazz) {
		return JsonTools.parseObject(text, clazz);
	}

	public CarDiagMsgChild getCarDiagMsgChild() {
		return getTextObj(CarDiagMsgChild.class);
	}

	/** 进度消息的 text 内容 */
	public static class CarDiagMsgChild implements Serializable {

		private static final long serialVersionUID = 1L;

		private int progress;
		private String content;

		public int getProgress() {
			return progress;
		}

		public String getContent() {
			return content;
		}
	}
}
