package com.renvenix.golo3.business.logic.msg;

import java.io.Serializable;
import java.util.List;

/**
 * 消息类型：data 为该类型包含的 item_id，为空时看子类型 child
 */
public class MsgType implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String remark;
	private List<Integer> data;
	private List<MsgType> child;

	public int getId() {
		return id;
	}

	public String getRemark() {
		return remark;
	}

	public List<Integer> getData() {
		return data;
	}

	public List<MsgType> getChild() {
		return child;
	}
}
