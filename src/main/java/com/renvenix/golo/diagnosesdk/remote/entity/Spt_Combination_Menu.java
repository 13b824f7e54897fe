/*
 * Serializable description of one combination menu: its position number, submenu count,
 * button-state flag and submenu strings. intTotle is stored apart from data, and nothing here
 * keeps it equal to data.size(), so callers that fill one must update the other. getData returns
 * the live list, so adding to it changes this menu directly.
 */
package com.renvenix.golo.diagnosesdk.remote.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class Spt_Combination_Menu implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	/** 对应于本菜单在RootMenu中的顺序号 */
	private int firstNum;
	/** 子菜单个数 */
	private int intTotle;
	/** 下一条报文中是否有按钮 */
	private int btnState;
	/** 子菜单数组 */
	private ArrayList<String> data  = new ArrayList<String>();
	
	public int getFirstNum() {
		return firstNum;
	}
	public void setFirstNum(int firstNum) {
		this.firstNum = firstNum;
	}
	public int getIntTotle() {
		return intTotle;
	}
	public void setIntTotle(int intTotle) {
		this.intTotle = intTotle;
	}
	public int getBtnState() {
		return btnState;
	}
	public void setBtnState(int btnState) {
		this.btnState = btnState;
	}
	public ArrayList<String> getData() {
		return data;
	}
	public void setData(ArrayList<String> data) {
		this.data = data;
	}
	/**
	 * Static accessor that returns the fixed serialization version, 1L.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	
	
	
}
