/*
 * Describes which events a listener wants, by message type and command code; its toString text is
 * the key under which EventManager stores and looks up listeners.
 */
package com.renvenix.golo3.general.message;

import androidx.annotation.NonNull;

/**
 * 主要用于消息事件过滤
 */
public class EventFilter {
	// 消息类型
	private String msgType = null;
	// 消息码
	private int cmdCode = -1;

	public EventFilter(String msgType, int cmdCode) {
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

	@Override
	@NonNull
	public String toString() {
		return msgType + ":" + cmdCode;
	}
}
