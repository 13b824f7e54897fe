/*
 * Carries a message type and a command code, which together route the event to listeners through
 * EventManager. It also holds an optional typed result and a status code that the sender sets.
 */
package com.renvenix.golo3.general.message;

public class Event<Result>{	
	private int cmdCode = -1;	
	private String msgType;
	private Result result = null;

	/**
	 * Stays -1 unless setStatusCode is called; msgType, unlike cmdCode, has no setter.
	 */
	private int statusCode = -1;
	
	public Event(String msgType, int cmdCode) {
		this.msgType = msgType;
		this.cmdCode = cmdCode;
	}

	public int getCmdCode() {
		return cmdCode;
	}

	public void setCmdCode(int cmdCode) {
		this.cmdCode = cmdCode;
	}

	public String getMsgType() {
		return msgType;
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}
	
	@Override
	public String toString() {
		return msgType + ":" + cmdCode;
	}
}
