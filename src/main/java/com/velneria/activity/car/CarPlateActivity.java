/*
 * Shows an expandable list of car plate regions, grouped under letter headers, and returns the
 * plate the user taps as this screen's result. onCreate builds the view and registers with the
 * shared VehicleLogic for GET_CAR_PLATE, then initData sends the request. onMessageReceive takes
 * the reply and creates or refills the inner CarPlateAdapter. The letter side bar and the child
 * click handler both read that adapter, so they only work after the first successful reply.
 */
package com.velneria.activity.car;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.vehicle.CarPlate;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.databinding.SixCarBrandLayoutBinding;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.view.load.LoadFailView;

import java.util.List;

public class CarPlateActivity extends BaseActivity {
	private VehicleLogic vehicleLogic;
	/**
	 * Null until the first successful reply; the side bar listener checks this, so letters touched
	 * while loading are ignored.
	 */
	private CarPlateAdapter myAdapter;
	private SixCarBrandLayoutBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initUI();
		initData();
	}

	void initUI() {
		binding = DataBindingUtil.inflate(inflater, R.layout.six_car_brand_layout, null, false);
		initView(R.drawable.six_back, R.string.car_plate_region, binding.getRoot());
		binding.sidrbar.setTextView(binding.dialog);
		vehicleLogic = VehicleLogic.getInstance();
		// Registering before initData sends the request means the GET_CAR_PLATE reply reaches
		// onMessageReceive.
		vehicleLogic.addListener(this, VehicleLogic.GET_CAR_PLATE);
		binding.sidrbar.setOnTouchingLetterChangedListener(s -> {
			if (myAdapter == null) {
				return;
			}
			// The touched letter's first character is passed as an int section key, so touching
			// "B" finds the first group whose sortKey equals 'B'. A result of -1 means no group
			// has that key, and the list stays where it is.
			int position = myAdapter.getPositionForSection(s.charAt(0));
			if (position != -1) {
				binding.expandlistview.setSelection(position);
			}

		});
		binding.expandlistview.setOnChildClickListener((parent, view, group, child, id) -> {
			Intent intent = new Intent();
			// The chosen plate string is returned under the "data" extra, and getChild supplies it
			// from that group's plates list.
			intent.putExtra("data", (String) myAdapter.getChild(group, child));
			finishActivityForResultBack(intent);
			return false;
		});
	}

	void initData() {
		showLoadView(com.chad.library.R.string.loading);
		vehicleLogic.getCarPlate(context);
	}

	@Override
	public void onMessageReceive(Object object, int messageStatus, Object... values) {
		super.onMessageReceive(object, messageStatus, values);
		if (object instanceof VehicleLogic) {
			if (messageStatus == VehicleLogic.GET_CAR_PLATE) {
				// values[0] carries the ServerBean. A success with a null list keeps what is
				// already shown and still hides the loading view.
				ServerBean server = (ServerBean) values[0];
				if (server.isSuc()) {
					List<CarPlate> carPlates = (List<CarPlate>) server.getData();
					if (carPlates != null) {
						// The first reply creates and attaches the adapter; later replies, such as
						// one after a retry, only swap its list.
						if (myAdapter == null) {
							myAdapter = new CarPlateAdapter(carPlates);
							binding.expandlistview.setAdapter(myAdapter);
						} else {
							myAdapter.setNewData(carPlates);
						}

					}
					dismissLoadView();
				} else {
					// The retry button calls initData again, which shows the loading view and asks
					// VehicleLogic once more.
					loadFail(new LoadFailView.Builder(this).errorMsg(R.string.load_failure).errorBtnMsg(R.string.again_try_click).onCLick(v -> {
						initData();
					}).build());
				}
			}
		}
	}

	public class CarPlateAdapter extends BaseExpandableListAdapter {
		private List<CarPlate> carPlates;

		public void setNewData(List<CarPlate> carPlates){
			this.carPlates = carPlates;
			notifyDataSetChanged();
		}


		public CarPlateAdapter(List<CarPlate> carPlates) {
			this.carPlates = carPlates;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			// A group with no plates yields null instead of indexing a missing or empty list.
			if(getChildrenCount(groupPosition)==0)return null;
			return ((CarPlate) this.getGroup(groupPosition)).plates.get(childPosition);
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
			ViewChildHolder holder;
			if (convertView == null) {
				holder = new ViewChildHolder();
				convertView = inflater.inflate(R.layout.vehicle_brand_item, null);
				holder.childName = convertView.findViewById(R.id.childName);
				convertView.setTag(holder);
			} else {
				holder = (ViewChildHolder) convertView.getTag();
			}
			String childName = (String) this.getChild(groupPosition, childPosition);
			holder.childName.setText(childName);
			return convertView;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			// A group has zero children when getGroup returns null for an out-of-range position,
			// or when its plates list is null or empty.
			CarPlate temp = (CarPlate) this.getGroup(groupPosition);
			if (temp != null) {
				if (temp.plates != null && !temp.plates.isEmpty()) {
					return temp.plates.size();
				}
			}
			return 0;
		}

		@Override
		public Object getGroup(int groupPosition) {
			// Any position on a null or empty list, and any out-of-range position, returns null
			// rather than throwing.
			if (carPlates == null || carPlates.isEmpty() || groupPosition < 0 || groupPosition >= this.getGroupCount()) {
				return null;
			} else {
				return carPlates.get(groupPosition);
			}
		}

		@Override
		public int getGroupCount() {
			return carPlates == null ? 0 : carPlates.size();
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			ViewHolder holder;
			CarPlate group = (CarPlate) this.getGroup(groupPosition);
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.vehicle_select_brand_new_item, null);
				holder.sort_key = convertView.findViewById(R.id.sort_key);
				holder.groupName = convertView.findViewById(R.id.groupName);
				holder.groupview = convertView.findViewById(R.id.groupview);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// The letter header shows only on the first of consecutive groups that share a
			// sortKey. With keys A, A, B, groups 0 and 2 show it and group 1 hides it.
			if (groupPosition > 0) {
				CarPlate pre = carPlates.get(groupPosition - 1);
				if (group.sortKey == pre.sortKey)
					holder.sort_key.setVisibility(View.GONE);
				else
					holder.sort_key.setVisibility(View.VISIBLE);
			} else {
				holder.sort_key.setVisibility(View.VISIBLE);
			}
			holder.sort_key.setText(group.sortKey + "");

			// The expand indicator is hidden for groups with no plates, since there is nothing to
			// open.
			if (this.getChildrenCount(groupPosition) > 0) {
				holder.groupview.setVisibility(View.VISIBLE);
			} else {
				holder.groupview.setVisibility(View.GONE);
			}

			// A collapsed group shows the open drawable and an expanded group shows the close
			// drawable.
			if (!isExpanded) {
				holder.groupview.setBackgroundResource(R.drawable.open);
			} else {
				holder.groupview.setBackgroundResource(R.drawable.close);
			}

			holder.groupName.setText(group.area);
			return convertView;
		}

		/**
		 * Scans from the top, so the first matching group wins; returns -1 when no group has the
		 * key.
		 */
		public int getPositionForSection(int section) {
			for (int i = 0; i < this.getGroupCount(); i++) {
				CarPlate plate = (CarPlate) this.getGroup(i);
				if (plate.sortKey == section) {
					return i;
				}
			}

			return -1;
		}

	}

	static class ViewHolder {
		TextView groupName;
		TextView sort_key;
		ImageView groupview;
	}

	static class ViewChildHolder {
		TextView childName;
	}
}
