/*
 * Keeps one process-wide list of DeviceEntity entries keyed by device address, shared through a
 * lazily created singleton. Bonded devices from the adapter and discovered devices both enter
 * through addBTDevice, which skips null devices and addresses already listed, so a device found
 * both ways appears only once. changeBondState later updates the matching entry in place.
 * getDeviceList returns the live list itself, so callers see every later add and clear.
 */
package com.renvenix.golo3.car.bluetooth.utils;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.renvenix.golo3.car.bluetooth.activity.DeviceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙设备列表（已配对和搜索到的设备），以及用户选中的设备地址
 */
@SuppressLint("MissingPermission")
public class BluetoothUtils {
	/** 选中设备的地址和名称 */
	public static String curAddress;
	public static String curAddressName;

	private static BluetoothUtils instance;
	private final List<DeviceEntity> deviceList = new ArrayList<>();

	public static synchronized BluetoothUtils getInstance() {
		if (instance == null) {
			instance = new BluetoothUtils();
		}
		return instance;
	}

	public List<DeviceEntity> getDeviceList() {
		return deviceList;
	}

	/** 加入一个设备，地址已在列表中的不重复加入 */
	public void addBTDevice(BluetoothDevice device) {
		if (device == null || find(device.getAddress()) != null) {
			return;
		}
		deviceList.add(new DeviceEntity(device.getName(), device.getAddress(), device.getBondState()));
	}

	/** 更新列表中该设备的配对状态 */
	public void changeBondState(BluetoothDevice device) {
		DeviceEntity entity = device == null ? null : find(device.getAddress());
		if (entity != null) {
			entity.setBondState(device.getBondState());
		}
	}

	/** 把本机已配对的设备加入列表 */
	public void addBondDeviceToList() {
		BluetoothAdapter adapter = BluetoothAdapterUtils.getInstance().getBluetoothAdapter();
		// With no adapter or no bonded set, the list is left as it is.
		if (adapter == null || adapter.getBondedDevices() == null) {
			return;
		}
		for (BluetoothDevice device : adapter.getBondedDevices()) {
			addBTDevice(device);
		}
	}

	public void clearAllDevice() {
		deviceList.clear();
	}

	private DeviceEntity find(String address) {
		for (DeviceEntity entity : deviceList) {
			if (entity.getAddreass().equals(address)) {
				return entity;
			}
		}
		return null;
	}
}
