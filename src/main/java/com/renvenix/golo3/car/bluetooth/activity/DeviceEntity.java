/*
 * Holds one device's name, address and bond state as given to the constructor. Only the bond state
 * can change afterwards, through setBondState, and connectState keeps its initial 1 because no
 * setter for it exists.
 */
package com.renvenix.golo3.car.bluetooth.activity;

/**
 * 蓝牙设备列表中的一项：名称、地址、配对状态（BluetoothDevice.BOND_*）和连接状态
 * （0: 连接失败, 1: 未连接, 2: 连接中, 3: 已连接）
 */
public class DeviceEntity {
	private String name;
	private String addreass;
	private int bondState;
	private int connectState = 1;

	public DeviceEntity(String name, String addreass, int bondState) {
		this.name = name;
		this.addreass = addreass;
		this.bondState = bondState;
	}

	public String getName() {
		return name;
	}

	public String getAddreass() {
		return addreass;
	}

	public int getBondState() {
		return bondState;
	}

	public void setBondState(int bondState) {
		this.bondState = bondState;
	}

	public int getConnectState() {
		return connectState;
	}
}
