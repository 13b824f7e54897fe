package com.renvenix.golo3.business.logic.im.message.model;

import java.io.Serializable;

/**
 * 群信息
 */
public class GroupEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	/** 群id */
	private String group_id;
	/** 群名称 */
	private String group_name;
	/** 群头像 */
	private String group_url;
	/** 群主 */
	private String leader;
	/** 人数 */
	private int number;
	/** 群介绍 */
	private String des;

	public GroupEntity() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getGroup_id() {
		return group_id;
	}

	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}

	public String getGroup_name() {
		return group_name;
	}

	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}

	public String getGroup_url() {
		return group_url;
	}

	public void setGroup_url(String group_url) {
		this.group_url = group_url;
	}

	public String getLeader() {
		return leader;
	}

	public void setLeader(String leader) {
		this.leader = leader;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public String getDes() {
		return des;
	}

	public void setDes(String des) {
		this.des = des;
	}
}
