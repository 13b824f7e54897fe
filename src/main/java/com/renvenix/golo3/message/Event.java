/*
 * Carries one dispatched event: the message type and command code given at construction pick the
 * listeners, while a result of any type and a status code are set through setters and read back by
 * whoever handles it.
 */
package com.renvenix.golo3.message;

import androidx.annotation.NonNull;

/**
 * 事件，按消息类型和消息码分发
 */
public class Event<Result> {
    // 消息类型
    private String msgType = null;
    // 消息码
    private int cmdCode = -1;
    // 结果
    private Result result = null;
    /** -1:初始化状态 */
    private int statusCode = -1;
    


    public Event(String msgType,int cmdCode) {
    	super();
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
	@NonNull
	public String toString() {
		// The "type:code" form matches EventFilter.toString, so an event and a filter built from
		// the same pair print alike; a null type prints as "null".
		return msgType + ":" + cmdCode;
	}
}
