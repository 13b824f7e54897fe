/*
 * Binds a list of DeviceEntity objects to rows showing address, name, bond state and connection
 * state. A ViewHolder kept in each row's tag lets recycled rows skip the view lookups. The row
 * background depends on where the row sits in the list. The list is held by reference, so the
 * owner changes it and calls notifyDataSetChanged to redraw.
 */
package com.renvenix.golo3.car.bluetooth.activity;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvenix.golo3.R;

import java.util.List;

public class BluetoothListAdapter extends BaseAdapter {

	private List<DeviceEntity> list;
	private Context context;
	static class ViewHolder {
		private TextView tvAddress;
		private TextView tvName;
		private TextView tvState;
		private TextView tvConnectState;
	}
	
	public BluetoothListAdapter(List<DeviceEntity> list, Context context) {
		this.list = list;
		this.context = context;
	}
	@Override
	public int getCount() {
		// A null list counts as empty.
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position, so callers read the entity from the backing list by
		// position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// New rows are inflated and get a holder in their tag; recycled rows reuse the holder
		// already stored there.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.bluetooth_device_list_item, null);
			holder = new ViewHolder();
			holder.tvAddress = (TextView) convertView.findViewById(R.id.bluetooth_connect_listitem_macaddr);
			holder.tvName = (TextView) convertView.findViewById(R.id.bluetooth_connect_listitem_name);
			holder.tvState = (TextView) convertView.findViewById(R.id.bluetooth_connect_listitem_pair);
			holder.tvConnectState = (TextView) convertView.findViewById(R.id.bluetooth_connect_listitem_connectstatus);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// For example, a count of 1 gives the full selector; a count of 3 gives top at 0, center
		// at 1 and bottom at 2.
		if (getCount()==1)
			convertView.setBackgroundResource(R.drawable.list_view_full_selector);
		else{
			if (position==0) 
				convertView.setBackgroundResource(R.drawable.list_view_top_selector);
			else if(position == (getCount()-1) ){
				convertView.setBackgroundResource(R.drawable.list_view_bottom_selector);
			}else {
				convertView.setBackgroundResource(R.drawable.list_view_center_selector);
			}
		}
		holder.tvAddress.setText(list.get(position).getAddreass());
		holder.tvName.setText(list.get(position).getName());
		String bondState = "";
		String connectState = "";
		// Only BOND_BONDED shows the paired text; BONDING, NONE and any other value show the
		// not-paired text.
		switch (list.get(position).getBondState()) {
		case BluetoothDevice.BOND_BONDING:
			bondState = context.getResources().getString(R.string.bluetoothconnect_nopair);
			break;
		case BluetoothDevice.BOND_BONDED:
			bondState = context.getResources().getString(R.string.bluetoothconnect_pair);
			break;
		case BluetoothDevice.BOND_NONE:
			bondState = context.getResources().getString(R.string.bluetoothconnect_nopair);
			break;

		default:
			bondState = context.getResources().getString(R.string.bluetoothconnect_nopair);
			break;
		}
		
		// 0: 连接失败, 1: 未连接, 2: 连接中, 3: 已连接
		switch (list.get(position).getConnectState()) {
		case 3:
			connectState = context.getResources().getString(R.string.bluetoothconnect_blue_connected);
			break;
			
		case 2:
			connectState = context.getResources().getString(R.string.bluetoothconnect_blue_connecting);
			break;
			
		case 1:
			connectState = context.getResources().getString(R.string.bluetoothconnect_blue_connectnone);
			break;
			
		case 0:
			connectState = context.getResources().getString(R.string.bluetoothconnect_blue_connectfail);
			break;

		// Any state code outside 0 to 3 is shown as not connected.
		default:
			connectState = context.getResources().getString(R.string.bluetoothconnect_blue_connectnone);
			break;
		}
		
		holder.tvState.setText(bondState);
		holder.tvConnectState.setText(connectState);
		return convertView;
	}

}
