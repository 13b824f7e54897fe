/*
 * Drives a full-screen dashboard that shows live trip values (speed, average speed, oil used, oil
 * cost, trip distance, oil per 100 distance units, elapsed time, heading and altitude) with every
 * TextView turned upside down. All readings and trip baselines come from the shared
 * DataStreamManager singleton. onResume registers three callbacks with it (GPS to refreshData1,
 * track to refreshData, time to showTimeStatus) and starts it; onPause stops it and onDestroy
 * clears it. showTimeStatus fills the times field that refreshData later reads for average speed.
 * After each text change, the value view and its paired Img view are passed to
 * CarDataStreamViewUtils.loadBitmapRotation.
 */
package com.velneria.activity.car;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.map.model.TrackRealTimeGpsInfo;
import com.renvenix.golo3.business.interfaces.map.model.TrackStatusInfo;
import com.renvenix.golo3.business.logic.map.TrackDashboardLogic;
import com.renvenix.golo3.databinding.CarHudLayoutBinding;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.tools.DateUtil;
import com.renvenix.golo3.general.tools.SpannableText;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.velneria.activity.car.ble.DataStreamManager;
import com.velneria.utils.CarDataStreamViewUtils;

import java.text.DecimalFormat;
import java.util.Map;

public class CarHudActivity extends BaseActivity
{
	private CarHudLayoutBinding binding;
	/**
	 * Elapsed driving time split into "day", "hour" and "min" entries; it stays null until
	 * showTimeStatus first sees a positive interval, which is why refreshData checks it before
	 * computing average speed.
	 */
	private Map<String, Long> times;
	/**
	 * Trip distance (current mileage minus start mileage) kept between refreshData calls; average
	 * speed is computed before this is updated, so that figure uses the value from the previous
	 * call.
	 */
	private double mCurrentTripString = 0;
	private DataStreamManager dsManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.inflate(inflater, R.layout.car_hud_layout, null, false);
		initScreenView(binding.getRoot());
		// Assigned before init() because the first refreshData and refreshData1 calls read from
		// the manager.
		dsManager = DataStreamManager.INSTANCE;
		init();
	}

	/**
	 * Walks the view tree depth-first and rotates only TextView leaves, so every text at any
	 * nesting level gets the angle while other views keep their orientation.
	 */
	private void setTextRotation(View targetView, float rotation){
		if(targetView instanceof TextView){
			targetView.setRotation(rotation);
		}else if(targetView instanceof ViewGroup){
			ViewGroup vg = (ViewGroup)targetView;
			for (int i = 0; i < vg.getChildCount(); i++) {
				View child = vg.getChildAt(i);
				setTextRotation(child, rotation);
			}
		}
	}

	private void init(){
		setTextRotation(binding.getRoot(), 180f);
		binding.hudPower.setOnClickListener(v ->{finish();});
		// Paints whatever the manager already holds before any callback is registered in onResume.
		refreshData();
		refreshData1();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// initRotation re-pairs every label, unit and value view, including static ones that the
		// refresh methods never touch, each time the window regains focus.
		if(hasFocus){
			initRotation();
		}
	}

	/**
	 * Writes six values from the latest track status; oil, cost and trip are computed only while
	 * driving, otherwise they show "---". In this activity voltageTv holds oil used and
	 * waterTemperatureTv holds cost.
	 */
	private void refreshData() {
		TrackStatusInfo sportRecord = dsManager.getTrackStatusInfo();
		TrackDashboardLogic mTrackDashboardLogic = dsManager.getMTrackDashboardLogic();

		// An empty string or "-1" means no reading; otherwise the speed is rounded to a whole
		// number, e.g. "42.6" shows 43.
		if (!StringUtils.isEmpty(sportRecord.getMoncarspeed()) && !sportRecord.getMoncarspeed().equals("-1")) {
			binding.newCarMainTvcarspeed.setText(""+ Math.round(Float.parseFloat(sportRecord.getMoncarspeed())));
		} else {
			binding.newCarMainTvcarspeed.setText("---");
		}
		CarDataStreamViewUtils.loadBitmapRotation(binding.newCarMainTvcarspeedImg, binding.newCarMainTvcarspeed);
		// 平均速度
		if (mTrackDashboardLogic.isDriving() && times != null && !times.isEmpty() && mCurrentTripString != 0) {
			// Minutes are divided as a float so partial hours count, e.g. day 0, hour 1, min 30
			// gives 1.5 hours, and a trip of 45.0 then shows 30.0; a zero hour total yields 0
			// instead of dividing.
			float hours = times.get("day")*24 + times.get("hour") + times.get("min") / 60f;
			double v = hours == 0?0:StringUtils.formatOneDecimal(mCurrentTripString/hours);
			binding.newCarMainTvmonenginespeed.setText("" + StringUtils.formatOneDecimal(v));
		} else{
			// Not driving shows "---", while driving with no elapsed time or no trip yet shows
			// "0".
			if(!mTrackDashboardLogic.isDriving())
				binding.newCarMainTvmonenginespeed.setText("---");
			else
				binding.newCarMainTvmonenginespeed.setText("0");
		}
		CarDataStreamViewUtils.loadBitmapRotation(binding.newCarMainTvmonenginespeedImg, binding.newCarMainTvmonenginespeed);
		String mStartOilNum = dsManager.getMStartOilNum();
		double yotal = 0.0;
		if (mTrackDashboardLogic.isDriving()) {
			String monuseoilsum = sportRecord.getMonuseoilsum();
			// With no stored start reading (empty or "0"), the current total becomes the start for
			// this call only, so oil used shows 0; the local value is not written back to the
			// manager.
			if ((StringUtils.isEmpty(mStartOilNum) || mStartOilNum.equals("0")) && !StringUtils.isEmpty(monuseoilsum)) {
				mStartOilNum = monuseoilsum;
			}
			if (!StringUtils.isEmpty(monuseoilsum) && !monuseoilsum.equals("-1") && !StringUtils.isEmpty(mStartOilNum) && !mStartOilNum.equals("-1")) {
				// Oil used is the current total minus the start total, e.g. 12.8 minus 10.3 gives
				// "2.5"; a negative result is clamped to 0 below.
				yotal = Double.parseDouble(monuseoilsum) - Double.parseDouble(mStartOilNum);
			}
			if (yotal < 0) {
				yotal = 0.0;
			}
			binding.voltageTv.setText(new DecimalFormat("0.0").format(yotal));
		} else {
			// Leaving the driving state clears the start mileage baseline, so the next drive
			// adopts its first mileage reading as the start.
			dsManager.setMStartMileageNum("");
			binding.voltageTv.setText("---");
		}
		CarDataStreamViewUtils.loadBitmapRotation(binding.voltageTvImg,binding.voltageTv);
		String oil_price = dsManager.getOil_price();
		if (mTrackDashboardLogic.isDriving()) {
			// Cost is the price times oil used, passed through formatOneDecimal and printed with
			// no decimals, e.g. 6.0 times 2.5 shows "15"; the price is parsed unchecked, so it has
			// to be numeric whenever driving.
			double cost = StringUtils.formatOneDecimal(Double.parseDouble(oil_price) * yotal);
			binding.waterTemperatureTv.setText(new DecimalFormat("#").format(cost));
		} else {
			binding.waterTemperatureTv.setText("---");
		}
		CarDataStreamViewUtils.loadBitmapRotation(binding.waterTemperatureTvImg,binding.waterTemperatureTv);
		String mStartMileageNum = dsManager.getMStartMileageNum();
		if (mTrackDashboardLogic.isDriving()) {
			String monaddmileage = sportRecord.getMonaddmileage();
			// Same baseline rule as oil: an empty start mileage takes the current reading, so the
			// first driving call shows a trip of 0.0.
			if (StringUtils.isEmpty(mStartMileageNum) && !StringUtils.isEmpty(monaddmileage)) {
				mStartMileageNum = monaddmileage;
			}
			// If either reading is empty or "-1", the previous trip value is kept and shown again.
			if (!StringUtils.isEmpty(monaddmileage)
					&& !monaddmileage.equals("-1")
					&& !StringUtils.isEmpty(mStartMileageNum)
					&& !mStartMileageNum.equals("-1")) {
				mCurrentTripString = StringUtils
						.formatOneDecimal(Float.parseFloat(monaddmileage)
								- Float.parseFloat(mStartMileageNum));
				if (mCurrentTripString < 0) {
					mCurrentTripString = 0;
				}
			}
			binding.theTravelMileage.setText(String.valueOf(mCurrentTripString));
		} else {
			dsManager.setMStartMileageNum("");
			binding.theTravelMileage.setText("---");
		}
		CarDataStreamViewUtils.loadBitmapRotation(binding.theTravelMileageImg,binding.theTravelMileage);
		// Both values must be positive, which also avoids dividing by zero; e.g. 3.0 oil over a
		// 40.0 trip shows "7.5".
		if (yotal > 0 && mCurrentTripString > 0) {
			String format = new DecimalFormat("0.0").format((yotal / mCurrentTripString) * 100);
			binding.instantaneousFuelCosumpatiomTv.setText(format);
		} else {
			binding.instantaneousFuelCosumpatiomTv.setText("---");
		}
		CarDataStreamViewUtils.loadBitmapRotation(binding.instantaneousFuelCosumpatiomTvImg, binding.instantaneousFuelCosumpatiomTv);
	}

	private void refreshData1() {
		TrackRealTimeGpsInfo loactionRecord = dsManager.getTrackRealTimeGpsInfo();
		// Heading text comes from StringUtils.getDirection; an empty altitude shows "---".
		binding.direction.setText(StringUtils.getDirection(loactionRecord.getDirection()));
		CarDataStreamViewUtils.loadBitmapRotation(binding.directionImg, binding.direction);
		// 海拔
		String height = loactionRecord.getHeight();
		if (!StringUtils.isEmpty(height)) {
			binding.haiba.setText(height);
		} else {
			binding.haiba.setText("---");
		}
		CarDataStreamViewUtils.loadBitmapRotation(binding.haibaImg, binding.haiba);
	}

	/**
	 * 设置屏幕亮度为最高亮度
	 */
	public void setSreenBright() {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// 1f is the maximum window brightness; it overrides the system level only while this
		// window is shown.
		lp.screenBrightness = 1f;
		getWindow().setAttributes(lp);
	}

	/**
	 * Shows the time since the manager's start time up to its end time and stores the split in
	 * times; if either time is empty or "0" it shows "---", and a non-positive interval leaves the
	 * views unchanged.
	 */
	private void showTimeStatus() {
		TrackDashboardLogic mTrackDashboardLogic = dsManager.getMTrackDashboardLogic();
		String mStartTime = dsManager.getMStartTime();
		String mEndTime = dsManager.getMEndTime();

		if(mTrackDashboardLogic.isDriving())
			binding.timeText.setText(R.string.month_report_record_time);
		else{
			binding.timeText.setText(R.string.month_report_reocrd_time1);
		}
		// 开车的时间
		if (!StringUtils.isEmpty(mStartTime) && !mStartTime.equals("0")
				&& !StringUtils.isEmpty(mEndTime) && !mEndTime.equals("0")) {
			long timeInterval = DateUtil.getTimeInterval(mStartTime, mEndTime);
			if (timeInterval > 0) {
				times = DateUtil.getTimeIntervalMap(timeInterval);
				long day = times.get("day");
				long hour = times.get("hour");
				long min = times.get("min");
				StringBuilder builder = new StringBuilder();
				// Length of the final unit suffix, 1 for "d" or "h" and 3 for "min"; it decides
				// where the text is split between the value and unit views.
				int datatype = 0;
				if (day > 0) {
					builder.append(day).append("d");
					datatype = 1;
				}
				if (hour > 0) {
					builder.append(hour).append("h");
					datatype = 1;
				}
				// Minutes are appended when nothing else was, or when nonzero, e.g. 2 h 15 min
				// gives "2h15min", 2 h 0 min gives "2h", and under an hour gives something like
				// "0min".
				if(StringUtils.isEmpty(builder.toString())){
					builder.append(min>=0?min:0).append("min");
					datatype = 3;
				}else{
					if(min>0) {
						builder.append(min).append("min");
						datatype = 3;
					}
				}
				// Splits off the last unit, e.g. "2h15min" into "2h15" for the time view and "min"
				// for the unit view, or "2h" into "2" and "h".
				String s0 = builder.substring(0, builder.length() - datatype);
				String s1 = builder.substring(builder.length() - datatype, builder.length());
				binding.monaddtimeminunit.setText(s1);
				SpannableText spannableText = new SpannableText(s0);
				// The remaining text is handed to SpannableText with the "d" and "h" markers, the
				// sp_18 size and the six_link color.
				spannableText.getSizeSpannable(WindowUtils.getDip(R.dimen.sp_18), "d","h").getColorSpannable(WindowUtils.getColor(R.color.six_link));
				binding.time.setText(spannableText.builder());
			}
		}else{
			binding.time.setText("---");
		}
		CarDataStreamViewUtils.loadBitmapRotation(binding.timeTextImg, binding.timeText);
		CarDataStreamViewUtils.loadBitmapRotation(binding.timeImg, binding.time);
		CarDataStreamViewUtils.loadBitmapRotation(binding.monaddtimeminunitImg, binding.monaddtimeminunit);
	}

	/**
	 * Static labels and units are paired with their Img views only here, along with every value
	 * view.
	 */
	private void initRotation(){
		CarDataStreamViewUtils.loadBitmapRotation(binding.speedTextImg, binding.speedText);
		CarDataStreamViewUtils.loadBitmapRotation(binding.speedUnitImg,binding.speedUnit);
		CarDataStreamViewUtils.loadBitmapRotation(binding.newCarMainTvcarspeedImg,binding.newCarMainTvcarspeed);
		CarDataStreamViewUtils.loadBitmapRotation(binding.timeTextImg, binding.timeText);
		CarDataStreamViewUtils.loadBitmapRotation(binding.monaddtimeminunitImg, binding.monaddtimeminunit);
		CarDataStreamViewUtils.loadBitmapRotation(binding.timeImg, binding.time);

		CarDataStreamViewUtils.loadBitmapRotation(binding.theTravelMileageTextImg, binding.theTravelMileageText);
		CarDataStreamViewUtils.loadBitmapRotation(binding.theTravelMileageUnitImg,binding.theTravelMileageUnit);
		CarDataStreamViewUtils.loadBitmapRotation(binding.theTravelMileageImg,binding.theTravelMileage);

		CarDataStreamViewUtils.loadBitmapRotation(binding.newCarMainTvmonenginespeedTextImg, binding.newCarMainTvmonenginespeedText);
		CarDataStreamViewUtils.loadBitmapRotation(binding.newCarMainTvmonenginespeedUnitImg,binding.newCarMainTvmonenginespeedUnit);
		CarDataStreamViewUtils.loadBitmapRotation(binding.newCarMainTvmonenginespeedImg, binding.newCarMainTvmonenginespeed);

		CarDataStreamViewUtils.loadBitmapRotation(binding.instantaneousFuelCosumpatiomTvTextImg,binding.instantaneousFuelCosumpatiomTvText);
		CarDataStreamViewUtils.loadBitmapRotation(binding.instantaneousFuelCosumpatiomUnitImg,binding.instantaneousFuelCosumpatiomUnit);
		CarDataStreamViewUtils.loadBitmapRotation(binding.instantaneousFuelCosumpatiomTvImg,binding.instantaneousFuelCosumpatiomTv);

		CarDataStreamViewUtils.loadBitmapRotation(binding.voltageTvTextImg, binding.voltageTvText);
		CarDataStreamViewUtils.loadBitmapRotation(binding.voltageTvUnitImg,binding.voltageTvUnit);
		CarDataStreamViewUtils.loadBitmapRotation(binding.voltageTvImg, binding.voltageTv);
		CarDataStreamViewUtils.loadBitmapRotation(binding.waterTemperatureTvTextImg,binding.waterTemperatureTvText);
		CarDataStreamViewUtils.loadBitmapRotation(binding.waterTemperatureTvUnitImg, binding.waterTemperatureTvUnit);
		CarDataStreamViewUtils.loadBitmapRotation(binding.waterTemperatureTvImg, binding.waterTemperatureTv);

		CarDataStreamViewUtils.loadBitmapRotation(binding.directionImg, binding.direction);
		CarDataStreamViewUtils.loadBitmapRotation(binding.haibaTextImg, binding.haibaText);
		CarDataStreamViewUtils.loadBitmapRotation(binding.haibaUnitImg,binding.haibaUnit);
		CarDataStreamViewUtils.loadBitmapRotation(binding.haibaImg, binding.haiba);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Brightness and callbacks are set again on each resume, because onPause stops the
		// manager.
		setSreenBright();
		start();
	}

	private void start() {
		// The callbacks are registered before start(true), so the first updates already reach this
		// activity.
		dsManager.setGpsRun(this::refreshData1);
		dsManager.setTrackRun(this::refreshData);
		dsManager.setTimeRun(this::showTimeStatus);
		dsManager.start(true);
	}

	@Override
	protected void onPause() {
		super.onPause();
		dsManager.stop();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes results on so the manager can handle requests it started from this activity.
		dsManager.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The tag passed to clear identifies this activity.
		if (dsManager != null)
			dsManager.clear("CarHudActivity");
	}
}
