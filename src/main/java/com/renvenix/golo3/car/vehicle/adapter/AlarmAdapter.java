/*
 * Shows a checkable list of vehicle alarm items and lets the user set thresholds for some of them.
 * getView renders each row. For the item ids it handles (2, 4 and 50 under type 1, 15 under type
 * 2, 55 under type 4), it turns the stored value into a slider offset, reading it from
 * alarmItemsMap or else from the entity's fvalue. That offset goes into a committed field and into
 * a temp copy. Checking such an item opens setDialog, whose seek bar listener edits only the temp
 * fields; OK converts the temp value back to stored form in alarmItemsMap and redraws, while
 * Cancel flips the check back. Item 55 uses setTimeDialog instead, which validates a night period
 * and writes it to light.
 */
package com.renvenix.golo3.car.vehicle.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.CarNoticEntity;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.Utils;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.renvenix.golo3.general.view.PeriodOfTimeSelectDialog;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

/**
 * 爱车提醒适配器
 */

public class AlarmAdapter extends BaseAdapter {
	private LayoutInflater mLayoutInflater;
	/**
	 * Checked state per list position. The click and dialog handlers unbox get(position), so the
	 * map needs an entry for every position the user can click.
	 */
	private HashMap<Integer, Boolean> isSelected;
	private List<CarNoticEntity> mListdata;
	private Context mcontext;
	private SeekBar seekTpt, seekTlow, seekTheight, seekSpeed, seekVibration;
	private LinearLayout lay_voltage, lay_tpt, lay_speed, lay_vibration;
	private Dialog mydialog;
	private DecimalFormat df;
	/**
	 * Committed voltage as slider offsets "low|high", where low = volts*10 - 110 and high =
	 * volts*10 - 150; for example stored 12.0|16.0 gives 10|10.
	 */
	private String voltage;
	/**
	 * Committed water temperature as a slider offset, the stored value minus 100; for example
	 * stored 105 gives 5.
	 */
	private String wathertpt;
	/**
	 * Working copy that the seek bar edits; OK copies it into wathertpt, and Cancel leaves
	 * wathertpt as it was.
	 */
	private String tempwathertpt;
	/**
	 * Committed speed offset (stored - 5000) / 100; for example stored 6000 gives 10. It falls
	 * back to 10 when there is no usable value.
	 */
	private String speed;
	private String tempspeed;
	private String tempvoltage;
	/**
	 * Committed vibration slider progress from 0 to 99, derived from the stored sensitivity in
	 * getView's item 15 branch.
	 */
	private String vibration;
	private String tempvibration;
	/**
	 * List category given to the four-argument addData; -1 means none, and getView converts values
	 * only for types 1, 2 and 4.
	 */
	private int type = -1;
	/**
	 * Committed lighting period as "start|end"; the default when nothing usable is stored is
	 * 19:00|6:00.
	 */
	private String light;
	/**
	 * The same period joined with an em dash, passed to the time dialog as its initial value.
	 */
	private String lighttime;
	private String templight;
	/**
	 * Item id to its value in stored form (for example 105, 12.0|16.0 or 6000). OK in setDialog
	 * writes into it, and getView reads from it in preference to the entity's fvalue.
	 */
	private HashMap<Integer, String> alarmItemsMap;
	private Vehicle carCord;
	/** 标识：为1时，类型1下的水温项不弹出设置框，也不显示温度值 **/
	private int flag;
	private PeriodOfTimeSelectDialog timedialog;

	public AlarmAdapter(Context context) {
		mcontext = context;
		mLayoutInflater = LayoutInflater.from(context);
		carCord = VehicleLogic.getInstance().getCurrentCarCord();
		// Formats sensitivity to at most one decimal digit; used by getVibration, for example
		// 1.4848 becomes "1.5".
		df = new DecimalFormat("#.#");
	}

	/**
	 * Replaces rows, checked states, list type and stored values together, then redraws. A null
	 * map is allowed: getView builds one from the entities on first use.
	 */
	public void addData(List<CarNoticEntity> listdata, HashMap<Integer, Boolean> isSelected, int type, HashMap<Integer, String> alarmItemsMap) {
		this.mListdata = listdata;
		this.isSelected = isSelected;
		this.type = type;
		this.alarmItemsMap = alarmItemsMap;
		notifyDataSetChanged();
	}

	/**
	 * 设置标识
	 */
	public void setFlag(int flag) {
		// Redraws so that the type 1 water temperature row drops or regains its ℃ suffix.
		this.flag = flag;
		this.notifyDataSetChanged();
	}

	/**
	 * Replaces only rows and checked states; type and alarmItemsMap keep whatever they held
	 * before.
	 */
	public void addData(List<CarNoticEntity> listdata, HashMap<Integer, Boolean> isSelected) {
		this.mListdata = listdata;
		this.isSelected = isSelected;
		notifyDataSetChanged();
	}

	public HashMap<Integer, Boolean> getisSelected() {
		return isSelected;
	}

	/**
	 * Returns the committed value in slider-offset form, not stored form; for stored water
	 * temperature 105 it returns "5". Unhandled ids give an empty string. The values come from
	 * getView and from OK in setDialog.
	 */
	public String getitemvalue(String type) {
		if ("2".equals(type)) {
			return wathertpt;
		} else if ("4".equals(type)) {
			return voltage;
		} else if ("50".equals(type)) {
			return speed;
		} else {
			return "";
		}
	}

	@Override
	public int getCount() {
		return mListdata != null ? mListdata.size() : 0;
	}

	/**
	 * Returns the position itself rather than the entity at that position.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Holder reuse: the child views are looked up once per inflated row and cached in the
		// view's tag.
		if (convertView == null) {
			holder = new ViewHolder();
			// With a null parent, the root layout params of vehicle_alarm_item are not resolved
			// against the list.
			convertView = mLayoutInflater.inflate(R.layout.vehicle_alarm_item, null);
			holder.textTitle = (TextView) convertView.findViewById(R.id.alarm_text);
			holder.cbox = (CheckBox) convertView.findViewById(R.id.alarm_cbox);
			holder.divide_line = (TextView) convertView.findViewById(R.id.divide_line);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// 如果是最后一条则把分割线去除
		if (position == mListdata.size() - 1) {
			holder.divide_line.setVisibility(View.GONE);
		} else {
			holder.divide_line.setVisibility(View.VISIBLE);
		}
		// The title is reset to the plain name first, so a recycled row never keeps an old value
		// suffix; the branches below append a value only for checked rows.
		holder.textTitle.setText(mListdata.get(position).getItemName());
		// A position without an entry is shown unchecked.
		if (isSelected != null && isSelected.get(position) != null) {
			holder.cbox.setChecked(isSelected.get(position));
		} else {
			holder.cbox.setChecked(false);
		}
		final ViewHolder finalHolder = holder;
		// The listener is reattached on every bind because it captures this row's position.
		holder.cbox.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// When onClick runs, the CheckBox has already toggled itself, so isChecked is the
				// new state; isSelected is flipped to match and pushed back onto the box.
				boolean isChecked = ((CheckBox) v).isChecked();
				String itemid = mListdata.get(position).getItemId();
				isSelected.put(position, !isSelected.get(position));
				finalHolder.cbox.setChecked(isSelected.get(position));
				// Because && binds tighter than ||, items 50 and 15 reach the threshold dialog for
				// any type, while items 2 and 4 need type 1 or 2.
				if (type != -1 && (type == 1 || type == 2) && (("2".equals(itemid)) || ("4".equals(itemid)))
						|| "50".equals(itemid) || "15".equals(itemid)) {
					/**
					 * 类型为1的水温项在 flag 为1时不弹出设置框
					 */
					if (isChecked) {
						if (!(type == 1 && "2".equals(itemid) && flag == 1)) {
							setDialog(itemid, position);
						}
					} else {
						// Unchecking only removes the value suffix from the title; the value held
						// in alarmItemsMap is kept.
						finalHolder.textTitle.setText(mListdata.get(position).getItemName());
					}
				} else if (type != -1 && type == 4 && "55".equals(itemid)) {
					if (isChecked) {
						setTimeDialog(itemid, position);
					} else {
						finalHolder.textTitle.setText(mListdata.get(position).getItemName());
					}
				}

			}
		});
		// Water temperature: stored values are 100 plus the slider offset, so 105 gives wathertpt
		// 5 and, when checked, a title of name(105℃). Values below 100, or missing values, give 0.
		if (type != -1 && type == 1 && "2".equals(mListdata.get(position).getItemId())) {

			if (alarmItemsMap != null) {
				String itemvalue = alarmItemsMap.get(Integer.valueOf(mListdata.get(position).getItemId()));
				if (!StringUtils.isEmpty(itemvalue)) {
					if (Integer.parseInt(itemvalue) - 100 >= 0) {
						if (isSelected != null && isSelected.get(position) != null && isSelected.get(position)) {
							if (flag == 1) {
								holder.textTitle.setText(mListdata.get(position).getItemName());
							} else {
								holder.textTitle.setText(mListdata.get(position).getItemName() + "(" + itemvalue + "" + "℃" + ")");
							}
						}
						wathertpt = String.valueOf(Integer.parseInt(itemvalue) - 100);
					} else {
						wathertpt = "0";
					}
				} else {
					wathertpt = "0";
				}

			} else {
				// Without a map, the entity's own fvalue supplies the value.
				if (!StringUtils.isEmpty(mListdata.get(position).getFvalue())) {
					if (Integer.parseInt(mListdata.get(position).getFvalue()) - 100 >= 0) {
						wathertpt = String.valueOf(Integer.valueOf(mListdata.get(position).getFvalue()) - 100);
						if (isSelected != null && isSelected.get(position) != null && isSelected.get(position)) {
							holder.textTitle.setText(mListdata.get(position).getItemName() + "(" + mListdata.get(position).getFvalue() + "℃" + ")");
						}
					} else {
						wathertpt = "0";
					}
				} else {
					wathertpt = "0";
				}
				// Once the map is created here it is non-null, so later rows for every item take
				// the map branch above; it is filled with the stored values of all listed items.
				if (alarmItemsMap == null) {
					initAlarmItemsMap();
				}
				alarmItemsMap.put(Integer.valueOf(mListdata.get(position).getItemId()), mListdata.get(position).getFvalue());
			}
			// The temp copy starts equal to the committed value, so pressing OK without moving the
			// slider stores the same number again.
			tempwathertpt = wathertpt;
		} else if (type != -1 && type == 1 && "4".equals(mListdata.get(position).getItemId())) {

			// Voltage: stored volts "low|high" become offsets; for example "12.0|16.0" gives 120 -
			// 110 = 10 and 160 - 150 = 10. The int cast truncates after multiplying by 10. Missing
			// values, or values without a separator, give the default offsets 15|0, which
			// getvoltage maps to 12.5|15.0.
			if (alarmItemsMap != null) {
				String itemvalue = alarmItemsMap.get(Integer.valueOf(mListdata.get(position).getItemId()));
				if (!StringUtils.isEmpty(itemvalue) && itemvalue.contains("|")) {
					String a[] = itemvalue.split("\\|");
					if (a != null && a.length >= 1) {
						float lowv = Float.valueOf(a[0]);
						float highv = Float.valueOf(a[1]);
						int lowvitem = (int) (lowv * 10) - 110;
						int highvitem = (int) (highv * 10) - 150;
						voltage = lowvitem + "" + "|" + highvitem;
						if (isSelected != null && isSelected.get(position) != null && isSelected.get(position)) {
							holder.textTitle.setText(mListdata.get(position).getItemName() + mcontext.getString(R.string.voltage_low_str) + a[0]
									+ mcontext.getString(R.string.voltage_height_str) + a[1] + mcontext.getString(R.string.voltage_v));
						}
					} else {
						voltage = 15 + "|" + 0;
					}

				} else {
					voltage = 15 + "|" + 0;
				}

			} else {
				// Same conversion, applied to the entity's fvalue when no map exists yet.
				if (!StringUtils.isEmpty(mListdata.get(position).getFvalue()) && mListdata.get(position).getFvalue().contains("|")) {
					String a[] = mListdata.get(position).getFvalue().split("\\|");
					if (a != null && a.length >= 1) {
						float lowv = Float.valueOf(a[0]);
						float highv = Float.valueOf(a[1]);
						int lowvitem = (int) (lowv * 10) - 110;
						int highvitem = (int) (highv * 10) - 150;
						voltage = lowvitem + "" + "|" + highvitem;
						if (isSelected != null && isSelected.get(position) != null && isSelected.get(position)) {
							holder.textTitle.setText(mListdata.get(position).getItemName() + mcontext.getString(R.string.voltage_low_str) + a[0]
									+ mcontext.getString(R.string.voltage_height_str) + a[1] + mcontext.getString(R.string.voltage_v));
						}
					} else {
						voltage = 15 + "|" + 0;
					}

				} else {
					voltage = 15 + "|" + 0;
				}
				if (alarmItemsMap == null) {
					initAlarmItemsMap();
				}
				alarmItemsMap.put(Integer.valueOf(mListdata.get(position).getItemId()), mListdata.get(position).getFvalue());
			}
			tempvoltage = voltage;
		} else if (type != -1 && type == 1 && "50".equals(mListdata.get(position).getItemId())) {

			// Speed: stored values are 5000 plus 100 per slider step; for example 6000 gives (6000
			// - 5000) / 100 = 10. Values of 1 or less, or empty values, default to 10, and
			// Integer.valueOf accepts only whole-number text.
			if (alarmItemsMap != null) {
				String itemvalue = alarmItemsMap.get(Integer.valueOf(mListdata.get(position).getItemId()));
				if (!StringUtils.isEmpty(itemvalue)) {
					if (Integer.valueOf(itemvalue) > 1) {
						if (isSelected != null && isSelected.get(position) != null && isSelected.get(position)) {
							holder.textTitle.setText(mListdata.get(position).getItemName() + "(" + itemvalue + mcontext.getString(R.string.speed_str) + ")");
						}
						speed = String.valueOf((Integer.valueOf(itemvalue) - 5000) / 100);
					} else {
						speed = 10 + "";
					}
				} else {
					speed = 10 + "";
				}
			} else {
				if (!StringUtils.isEmpty(mListdata.get(position).getFvalue())) {
					if (Integer.valueOf(mListdata.get(position).getFvalue()) > 1) {
						speed = String.valueOf((Integer.valueOf(mListdata.get(position).getFvalue()) - 5000) / 100);
						if (isSelected != null && isSelected.get(position) != null && isSelected.get(position)) {
							holder.textTitle.setText(mListdata.get(position).getItemName() + "(" + mListdata.get(position).getFvalue() + mcontext.getString(R.string.speed_str) + ")");
						}
					} else {
						speed = 10 + "";
					}
				} else {
					speed = 10 + "";
				}
				if (alarmItemsMap == null) {
					initAlarmItemsMap();
				}
				alarmItemsMap.put(Integer.valueOf(mListdata.get(position).getItemId()), mListdata.get(position).getFvalue());
			}
			tempspeed = speed;
		} else if (type != -1 && type == 4 && "55".equals(mListdata.get(position).getItemId())) {
			// Lighting period: a stored "start|end" is copied to light unchanged and, when
			// checked, shown as name(start-end). Otherwise light falls back to 19:00|6:00.
			if (alarmItemsMap != null) {
				String itemvalue = alarmItemsMap.get(Integer.valueOf(mListdata.get(position).getItemId()));
				if (!StringUtils.isEmpty(itemvalue) && itemvalue.contains("|")) {
					String a[] = itemvalue.split("\\|");
					if (a != null && a.length >= 1) {
						light = a[0] + "|" + a[1];
						if (isSelected != null && isSelected.get(position) != null && isSelected.get(position)) {
							holder.textTitle.setText(mListdata.get(position).getItemName() + "(" + a[0] + "-" + a[1] + ")");
						}
					} else {
						light = 19 + ":" + "00" + "|" + 6 + ":" + "00";
					}
				} else {
					light = 19 + ":" + "00" + "|" + 6 + ":" + "00";
				}

			} else {
				if (!StringUtils.isEmpty(mListdata.get(position).getFvalue()) && mListdata.get(position).getFvalue().contains("|")) {
					String a[] = mListdata.get(position).getFvalue().split("\\|");
					if (a != null && a.length >= 1) {
						light = a[0] + "|" + a[1];
						if (isSelected != null && isSelected.get(position) != null && isSelected.get(position)) {
							holder.textTitle.setText(mListdata.get(position).getItemName() + "(" + a[0] + "-" + a[1] + ")");
						}
					} else {
						light = 19 + ":" + "00" + "|" + 6 + ":" + "00";
					}
				} else {
					light = 19 + ":" + "00" + "|" + 6 + ":" + "00";
				}
				if (alarmItemsMap == null) {
					initAlarmItemsMap();
				}
				alarmItemsMap.put(Integer.valueOf(mListdata.get(position).getItemId()), mListdata.get(position).getFvalue());
			}
			// templight starts equal to light, so both hold the same period after a redraw.
			templight = light;
		} else if (type != -1 && type == 2 && "15".equals(mListdata.get(position).getItemId())) {
			// 灵敏度值换算为滑块进度：大于2 -> (值-2)*4+67；0~1 -> (值-0.3)*47.14；其余 -> 值*33
			if (alarmItemsMap != null) {
				// For example, stored 2.5 gives (2.5 - 2) * 4 + 67 = 69, 0.65 gives (int)(0.35 *
				// 47.14) = 16, and 1.5 gives (int)(33 * 1.5) = 49. Values of 0 or less give
				// progress 0. The title suffix is g_sensor_h up to 1, g_sensor_l above 2, and
				// g_sensor_m in between.
				String itemvalue = alarmItemsMap.get(Integer.valueOf(mListdata.get(position).getItemId()));
				if (!StringUtils.isEmpty(itemvalue)) {
					if (Float.valueOf(itemvalue) > 0) {
						if (isSelected != null && isSelected.get(position) != null && isSelected.get(position)) {
							if (Float.valueOf(itemvalue) <= 1) {
								holder.textTitle.setText(mListdata.get(position).getItemName() + mcontext.getString(R.string.g_sensor_h));
							} else if (Float.valueOf(itemvalue) > 2) {
								holder.textTitle.setText(mListdata.get(position).getItemName() + mcontext.getString(R.string.g_sensor_l));
							} else {
								holder.textTitle.setText(mListdata.get(position).getItemName() + mcontext.getString(R.string.g_sensor_m));
							}
						}
						if (Float.valueOf(itemvalue) > 2) {
							vibration = (int) ((Float.valueOf(itemvalue) - 2) * 4 + 67) + "";
						} else {
							if (Float.valueOf(itemvalue) >= 0 && Float.valueOf(itemvalue) <= 1) {
								vibration = (int) ((Float.valueOf(itemvalue) - 0.3) * 47.142857142857146) + "";
							} else {
								vibration = (int) ((33 * (Float.valueOf(itemvalue)))) + "";
							}
						}
					} else {
						vibration = 0 + "";
					}
				} else {
					vibration = 0 + "";
				}

			} else {
				if (!StringUtils.isEmpty(mListdata.get(position).getFvalue())) {
					// The value is read as a float, so text such as "1.5" is accepted.
					if (Float.valueOf(mListdata.get(position).getFvalue()) > 0) {
						// Passing the text through Float normalises it, for example "2" becomes
						// "2.0", before the same thresholds are applied.
						String itemvalue = String.valueOf(Float.valueOf(mListdata.get(position).getFvalue()));
						if (Float.valueOf(itemvalue) <= 1) {
							holder.textTitle.setText(mListdata.get(position).getItemName() + mcontext.getString(R.string.g_sensor_h));
						} else if (Float.valueOf(itemvalue) > 2) {
							holder.textTitle.setText(mListdata.get(position).getItemName() + mcontext.getString(R.string.g_sensor_l));
						} else {
							holder.textTitle.setText(mListdata.get(position).getItemName() + mcontext.getString(R.string.g_sensor_m));
						}
						if (Float.valueOf(itemvalue) > 2) {
							vibration = (int) ((Float.valueOf(itemvalue) - 2) * 4 + 67) + "";
						} else {
							if (Float.valueOf(itemvalue) >= 0 && Float.valueOf(itemvalue) <= 1) {
								vibration = (int) ((Float.valueOf(itemvalue) - 0.3) * 47.142857142857146) + "";
							} else {
								vibration = (int) (33 * (Float.valueOf(itemvalue))) + "";
							}
						}
					} else {
						vibration = 0 + "";
					}

				} else {
					vibration = 0 + "";
				}
				if (alarmItemsMap == null) {
					initAlarmItemsMap();
				}
				alarmItemsMap.put(Integer.valueOf(mListdata.get(position).getItemId()), mListdata.get(position).getFvalue());
			}
			tempvibration = vibration;
		}
		return convertView;
	}

	/** 弹出报警阈值设置框 **/
	private void setDialog(final String itemid, final int position) {
		// Only one threshold dialog is kept; a visible one is dismissed before the shared panel
		// and seek bar fields are pointed at the new views.
		if (this.mydialog != null && this.mydialog.isShowing()) {
			this.mydialog.dismiss();
			this.mydialog = null;
		}
		mydialog = new Dialog(mcontext);
		View view = LayoutInflater.from(mcontext).inflate(R.layout.alert_alarm_dialog, null);
		lay_voltage = (LinearLayout) view.findViewById(R.id.lay_voltage);
		lay_tpt = (LinearLayout) view.findViewById(R.id.lay_tpt);
		lay_speed = (LinearLayout) view.findViewById(R.id.lay_speed);
		lay_vibration = (LinearLayout) view.findViewById(R.id.lay_vibration);
		Button ok = (Button) view.findViewById(R.id.ok);
		Button cancle = (Button) view.findViewById(R.id.cancle);
		seekTpt = (SeekBar) view.findViewById(R.id.seek_tpt);
		seekTlow = (SeekBar) view.findViewById(R.id.seek_voltage_low);
		seekTheight = (SeekBar) view.findViewById(R.id.seek_voltage_height);
		seekSpeed = (SeekBar) view.findViewById(R.id.seek_speed);
		seekVibration = (SeekBar) view.findViewById(R.id.seek_vibration);
		// Only this item's panel is shown. The slider maximums bound the stored ranges:
		// temperature 100 to 120, and speed 5000 to 7000 in steps of 100.
		if ("2".equals(itemid)) {
			lay_tpt.setVisibility(View.VISIBLE);
			lay_voltage.setVisibility(View.GONE);
			lay_speed.setVisibility(View.GONE);
			lay_vibration.setVisibility(View.GONE);
			seekTpt.setMax(20);
			if (!StringUtils.isEmpty(wathertpt)) {
				// Progress is set before the listener is attached, so setting the initial position
				// does not overwrite the temp field.
				seekTpt.setProgress(Integer.valueOf(wathertpt));
			}
			seekTpt.setOnSeekBarChangeListener(seeklistener);

		} else if ("4".equals(itemid)) {
			lay_tpt.setVisibility(View.GONE);
			lay_voltage.setVisibility(View.VISIBLE);
			lay_speed.setVisibility(View.GONE);
			lay_vibration.setVisibility(View.GONE);
			// Both sliders run from 0 to 15, which after getvoltage means 11.0 to 12.5 V for the
			// low limit and 15.0 to 16.5 V for the high limit.
			seekTlow.setMax(15);
			seekTheight.setMax(15);
			if (!StringUtils.isEmpty(voltage)) {
				String a[] = voltage.split("\\|");
				if (a != null && a.length >= 1) {
					int low = Integer.valueOf(a[0]);
					int height = Integer.valueOf(a[1]);
					seekTlow.setProgress(low);
					seekTheight.setProgress(height);
				} else {
					seekTlow.setProgress(0);
					seekTheight.setProgress(0);
				}

			}
			seekTlow.setOnSeekBarChangeListener(seeklistener);
			seekTheight.setOnSeekBarChangeListener(seeklistener);
		} else if ("50".equals(itemid)) {
			lay_tpt.setVisibility(View.GONE);
			lay_voltage.setVisibility(View.GONE);
			lay_speed.setVisibility(View.VISIBLE);
			lay_vibration.setVisibility(View.GONE);
			seekSpeed.setMax(20);
			if (!StringUtils.isEmpty(speed)) {
				seekSpeed.setProgress(Integer.valueOf(speed));
			}
			seekSpeed.setOnSeekBarChangeListener(seeklistener);
		} else if ("15".equals(itemid)) {
			lay_tpt.setVisibility(View.GONE);
			lay_voltage.setVisibility(View.GONE);
			lay_speed.setVisibility(View.GONE);
			lay_vibration.setVisibility(View.VISIBLE);
			// Progress 0 to 99 spans getVibration's bands: 0 to 33, 34 to 66 and 68 to 99.
			seekVibration.setMax(99);
			if (!StringUtils.isEmpty(vibration)) {
				seekVibration.setProgress(Integer.valueOf(vibration));
			}
			seekVibration.setOnSeekBarChangeListener(seeklistener);
		}
		// Android requires window features to be requested before setContentView adds the content.
		mydialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mydialog.setContentView(view);
		mydialog.getWindow().setBackgroundDrawableResource(R.color.color_transparent);
		int[] screem = WindowUtils.getScreenWidthAndHeight();
		// The dialog is 90% of the screen width; for example, 1080 px gives 972 px.
		int w = screem[0] * 9 / 10;
		WindowManager.LayoutParams params = mydialog.getWindow().getAttributes();
		params.width = w;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		mydialog.getWindow().setAttributes(params);
		// Touches outside the dialog do not close it, so the user ends it through OK or Cancel.
		mydialog.setCanceledOnTouchOutside(false);
		// OK commits the temp value and stores it in stored form: temperature 5 becomes "105",
		// speed 10 becomes "6000", and voltage 10|10 becomes "12.0|16.0". The redraw then shows
		// the new value in the title.
		ok.setOnClickListener(v -> {
			mydialog.dismiss();
			// Builds the map from the rows if getView has not created it yet.
			if (alarmItemsMap == null) {
				initAlarmItemsMap();
			}
			if ("2".equals(itemid)) {
				wathertpt = tempwathertpt;
				alarmItemsMap.put(Integer.valueOf(itemid), String.valueOf(Integer.parseInt(wathertpt) + 100));
			} else if ("4".equals(itemid)) {
				voltage = tempvoltage;
				alarmItemsMap.put(Integer.valueOf(itemid), getvoltage(voltage));
			} else if ("50".equals(itemid)) {
				speed = tempspeed;
				alarmItemsMap.put(Integer.valueOf(itemid), String.valueOf(Integer.parseInt(speed) * 100 + 5000));
			} else if ("15".equals(itemid)) {
				vibration = tempvibration;
				alarmItemsMap.put(Integer.valueOf(itemid), getVibration(vibration));
			}
			notifyDataSetChanged();
		});
		// Cancel reverses the check made by the click and leaves the committed value and the map
		// unchanged.
		cancle.setOnClickListener(v -> {
			mydialog.dismiss();
			isSelected.put(position, !isSelected.get(position));
			notifyDataSetChanged();
		});

		mydialog.show();
	}

	/** 设置亮灯时间 **/
	private void setTimeDialog(final String itemid, final int position) {
		// Builds the dialog's initial text from light, so "19:00|6:00" becomes 19:00—6:00; the
		// default is used when light has no separator.
		if (StringUtils.isEmpty(light) || !light.contains("|")) {
			lighttime = 19 + ":" + "00" + "\u2014" + 6 + ":" + "00";
		} else {
			String a[] = light.split("\\|");
			if (a.length >= 1) {
				lighttime = a[0] + "\u2014" + a[1];
			} else {
				lighttime = 19 + ":" + "00" + "\u2014" + 6 + ":" + "00";
			}
		}
		// Each rejection below flips the check back and redraws, and most also show a toast; only
		// a period that passes every test is stored.
		timedialog = new PeriodOfTimeSelectDialog(mcontext, (startTime, endTime) -> {
			// An empty start or end is treated as cancelling.
			if (StringUtils.isEmpty(startTime) || StringUtils.isEmpty(endTime)) {
				isSelected.put(position, !isSelected.get(position));
				notifyDataSetChanged();
				return;
			}
			// Rejects a start from 6:01 up to 17:59, such as 12:30, so a start must lie in the
			// evening (from 18:00) or the early morning (up to 6:00). Hours and minutes are parsed
			// from "HH:mm" text.
			if (((Integer.parseInt(startTime.split(":")[0]) > 6) || (Integer.parseInt(startTime.split(":")[0]) == 6 && Integer.valueOf(startTime.split(":")[1]) > 0))
					&& (Integer.parseInt(startTime.split(":")[0]) < 18)) {
				isSelected.put(position, !isSelected.get(position));
				notifyDataSetChanged();
				Utils.showToast(mcontext, R.string.vehicle_alarm_set_time_dis);
				return;
			}
			// The same daytime rule is applied to the end time.
			if (((Integer.parseInt(endTime.split(":")[0]) > 6) || (Integer.parseInt(endTime.split(":")[0]) == 6 && Integer.valueOf(endTime.split(":")[1]) > 0)) && (Integer.parseInt(endTime.split(":")[0]) < 18)) {
				isSelected.put(position, !isSelected.get(position));
				notifyDataSetChanged();
				Utils.showToast(mcontext, R.string.vehicle_alarm_set_time_dis);
				return;
			}
			// When both times lie on the same side of midnight, the start must come first: 22:00
			// to 20:00 is refused with start_date_error, and equal times are refused with
			// vehicle_alarm_set_time.
			if (((Integer.parseInt(startTime.split(":")[0]) >= 18) && (Integer.parseInt(endTime.split(":")[0]) >= 18))
					|| ((Integer.parseInt(startTime.split(":")[0]) <= 6) && (Integer.parseInt(endTime.split(":")[0]) <= 6))) {
				if (Integer.parseInt(startTime.split(":")[0]) > Integer.parseInt(endTime.split(":")[0])) {
					isSelected.put(position, !isSelected.get(position));
					notifyDataSetChanged();
					Utils.showToast(mcontext, R.string.start_date_error);
					return;
				} else if (Integer.valueOf(startTime.split(":")[0]) == Integer.valueOf(endTime.split(":")[0])) {
					if (Integer.parseInt(startTime.split(":")[1]) > Integer.parseInt(endTime.split(":")[1])) {
						isSelected.put(position, !isSelected.get(position));
						notifyDataSetChanged();
						Utils.showToast(mcontext, R.string.start_date_error);
						return;
					} else if ((Integer.valueOf(startTime.split(":")[0]) == Integer.valueOf(endTime.split(":")[0])) && (Integer.valueOf(endTime.split(":")[1]) == Integer.valueOf(startTime.split(":")[1]))) {
						isSelected.put(position, !isSelected.get(position));
						notifyDataSetChanged();
						Utils.showToast(mcontext, R.string.vehicle_alarm_set_time);
						return;
					}
				}
			}
			// A start hour of 6 or less with an end hour of 6 or more is also refused, so 5:00 to
			// 6:00 fails while 19:00 to 6:00 passes every test.
			if ((Integer.parseInt(startTime.split(":")[0]) <= 6) && (Integer.parseInt(endTime.split(":")[0]) >= 6)) {
				isSelected.put(position, !isSelected.get(position));
				notifyDataSetChanged();
				Utils.showToast(mcontext, R.string.vehicle_alarm_set_time_dis);
				return;
			}
			// Integer.valueOf drops a leading zero from the hour, so 06:00 is stored as 6:00, the
			// same form as the default; light and templight receive identical text.
			light = Integer.valueOf(startTime.split(":")[0]) + ":" + startTime.split(":")[1] + "|" + Integer.valueOf(endTime.split(":")[0]) + ":" + endTime.split(":")[1];
			templight = Integer.valueOf(startTime.split(":")[0]) + ":" + startTime.split(":")[1] + "|" + Integer.valueOf(endTime.split(":")[0]) + ":" + endTime.split(":")[1];
		}, lighttime, "alarm");
		timedialog.setTitleName(mcontext.getString(R.string.light_set_time_dis));
		timedialog.setTitleNameSize(16);

	}

	/**
	 * Rebuilds the map from every row whose id is one of the five handled items, keyed by the
	 * numeric id, with fvalue kept in stored form. mListdata must already be set.
	 */
	private void initAlarmItemsMap() {
		alarmItemsMap = new HashMap<Integer, String>();
		for (CarNoticEntity item : mListdata) {
			String id = item.getItemId();
			if ("2".equals(id) || "4".equals(id) || "50".equals(id) || "55".equals(id) || "15".equals(id)) {
				alarmItemsMap.put(Integer.valueOf(id), item.getFvalue());
			}
		}
	}

	static class ViewHolder {
		CheckBox cbox;
		TextView textTitle;
		TextView divide_line;
	}

	/**
	 * Replaces one half of tempvoltage, index 0 for the low offset and index 1 for the high one;
	 * for example "10|10" with (1, "12") becomes "10|12". Nothing changes while tempvoltage is
	 * empty. The parameter type here is that index, not the list type field.
	 */
	private void settempvoltage(int type, String data) {
		if (!StringUtils.isEmpty(tempvoltage)) {
			String a[] = tempvoltage.split("\\|");
			if (a.length >= 1) {
				a[type] = data;
				tempvoltage = a[0] + "|" + a[1];
			}
		}
	}

	// 滑块偏移量换算为电压值：低压 = (偏移量 + 110) / 10，高压 = (偏移量 + 150) / 10
	private String getvoltage(String v) {
		float lowv = 0;
		float highv = 0;
		// For example "10|10" gives 12.0|16.0, and text without a separator gives 0|0.
		if (StringUtils.isEmpty(v) || !v.contains("|")) {
			return 0 + "|" + 0;
		}
		String a[] = v.split("\\|");
		if (a.length >= 1) {
			lowv = Float.parseFloat(a[0]);
			highv = Float.parseFloat(a[1]);
			lowv = (lowv + 110) / 10;
			highv = (highv + 150) / 10;
			v = lowv + "|" + highv;
		} else {
			v = 0 + "|" + 0;
		}
		return v;
	}

	// 滑块进度(0~99)换算为灵敏度值
	private String getVibration(String v) {
		// For example, progress 16 gives 16 * 0.0212 + 0.3 = 0.64, formatted "0.6"; 49 gives 49 /
		// 33 = 1.48, formatted "1.5"; 69 gives 2 / 4 + 2 = 2.5. Values outside the three bands
		// return an empty string.
		float vitem = Float.parseFloat(v);
		if (vitem >= 0 && vitem <= 33) {
			// 0.3 ~ 1.0
			return df.format(vitem * 0.02121212121212121 + 0.3);
		} else if (vitem <= 66 && vitem > 33) {
			// 1.0 ~ 2.0
			vitem = (float) (vitem / 33);
			return df.format(vitem);
		} else if (vitem > 67 && vitem <= 99) {
			// 2.0 以上
			return df.format((vitem - 67) / 4.0 + 2.0);
		} else {
			return "";
		}

	}

	/**
	 * Routes each slider to its temp field. Only OK in setDialog copies these into the committed
	 * fields, so moving a slider and then cancelling stores nothing.
	 */
	SeekBar.OnSeekBarChangeListener seeklistener = new SeekBar.OnSeekBarChangeListener() {

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			switch (seekBar.getId()) {
			case R.id.seek_tpt:
				tempwathertpt = String.valueOf(progress);
				break;
			case R.id.seek_voltage_low:
				// Each voltage slider changes only its own half of tempvoltage.
				settempvoltage(0, String.valueOf(progress));
				break;
			case R.id.seek_voltage_height:
				settempvoltage(1, String.valueOf(progress));
				break;
			case R.id.seek_speed:
				tempspeed = String.valueOf(progress);
				break;
			case R.id.seek_vibration:
				tempvibration = String.valueOf(progress);
				break;

			default:
				break;
			}
		}

		// Starting and stopping a drag need no handling; progress changes alone update the temp
		// fields.
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {

		}
	};
}
