/*
 * Shows a vehicle's bad driving behaviour statistics for the selected period as a total count, a
 * tip sentence, a pie chart and one row per behaviour. loadData sends the request through
 * TripStatisticsLogic. onMessageReceive takes only replies whose serial number matches the current
 * vehicle and hands them to handlerResult. refreshView then rebuilds the pie slices and the rows
 * from the returned Behavior data. The resource arrays and the logic listener are set up in
 * onAttach, so they exist before any request is made.
 */
package com.velneria.activity.trip;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.trip.TripStatisticsInfo;
import com.renvenix.golo3.business.logic.trip.TripStatisticsLogic;
import com.renvenix.golo3.databinding.TripAnslysisBehaviorFragmentLayoutBinding;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.six.utils.L;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.velneria.view.BaseView;
import com.velneria.view.PieChart;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BehaviorStatisticsFragment extends BaseTripOtherStatisticsFragment<TripStatisticsInfo> {

	private TripAnslysisBehaviorFragmentLayoutBinding mBinding;
	private TripStatisticsLogic tripStatisticsLogic;

	/**
	 * The three arrays are indexed by Behavior.showTitleId() and showTagId(); compareStrings and
	 * compareValues share an index, so their lengths must stay equal.
	 */
	private int titles[];
	private int compareStrings[];
	private int compareValues[];


	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
		titles = new int[]{R.string.record_report_behaviour_title_1,R.string.record_report_behaviour_title_2,R.string.record_report_behaviour_title_3};
		compareStrings = new int[]{R.string.record_report_less_than,R.string.record_report_less_than_or_equals,R.string.record_report_more_than};
		compareValues = new int[]{1,2,2};
		tripStatisticsLogic = new TripStatisticsLogic(activity);
		// Only TRIP_GET_WEEK_STATISTICS is registered, and it is the only type onMessageReceive
		// handles.
		tripStatisticsLogic.addListener(this, TripStatisticsLogic.TRIP_GET_WEEK_STATISTICS);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mBinding = DataBindingUtil.inflate(inflater, R.layout.trip_anslysis_behavior_fragment_layout, null, false);
		View view = loadView(mBinding.getRoot());
		// Shows a zero count until the first result arrives.
		setAllCountText("0","次");

		return view;
	}

	@Override
	protected void loadData() {
		showProgressDialog(com.chad.library.R.string.loading,null);
		Map<String,String> params = new ArrayMap<String, String>();
		params.put("serial_no",vehicle.getSerial_no());
		int mDateType = getDateType();
		String date = getDate();

		// Month and year requests send a single date_time. A week request splits the date on "至"
		// into start_date and end_date. Any other type sends neither, only type and keywords.
		if(mDateType == 2 || mDateType == 3){//月/年
			params.put("date_time",date);
		}else if(mDateType == 1){//周
			String arr[] = date.split("至");
			params.put("start_date",arr[0]);
			params.put("end_date",arr[1]);
		}

		params.put("type",mDateType+"");
		params.put("keywords","bad_data");
		tripStatisticsLogic.getTripStatistics(params);
	}

	@Override
	public void onMessageReceive(Object manager, int type, Object... objects) {
		super.onMessageReceive(manager, type, objects);
		if(manager instanceof TripStatisticsLogic){
			switch (type) {
				case TripStatisticsLogic.TRIP_GET_WEEK_STATISTICS:
					// objects[1] carries the serial number of the request. Replies for another
					// vehicle are dropped, so switching vehicles cannot show stale data.
					String serial = objects[1].toString();
					if(serial.equals(vehicle.getSerial_no())) {
						ServerBean serverBean = (ServerBean) objects[0];
						handlerResult(serverBean);
					}
					break;
			}
		}
	}

	@Override
	protected void refreshView(TripStatisticsInfo info) {
		super.refreshView(info);
		TripStatisticsInfo.Behavior badData = null;
		// A missing response or a missing bad_data falls back to an empty Behavior, so the rest of
		// the method always has an object to read.
		if(info == null || info.bad_data == null){
			badData = new TripStatisticsInfo.Behavior();
		}else{
			badData = info.bad_data;
		}
		setAllCountText(badData.bad_total+"","次");//不良总数

		List<TripStatisticsInfo.BehaviorItem> badArrs = badData.bad_driving_arr;
		String tip = getString(R.string.record_report_behaviour_tip);
		// Joins the comparison text with its number, e.g. index 0 gives the less-than text
		// followed by 1.
		String compare = getString(compareStrings[badData.showTagId()])+compareValues[badData.showTagId()];
		String title = getString(titles[badData.showTitleId()]);

		String date = "";
		int mDateType = getDateType();
		if(mDateType == 1){
			date = "本周";
		}else if(mDateType == 2){
			date = "本月";
		}else if(mDateType == 3){
			date = "本年";
		}else{
			date = "职业生涯";
		}
		setTip(String.format(tip,date,compare,title),title);

		List<PieChart.PieChartBean> beans = new ArrayList<>();
		// With no behaviours, one grey slice of 100 fills the whole chart and no rows are added.
		if(badArrs.isEmpty()){
			PieChart.PieChartBean bean = new PieChart.PieChartBean();
			bean.color = Color.GRAY;
			bean.valuer = "无不良行为";
			bean.angle = 100;
			beans.add(bean);
		}else{
			BaseView baseView = new BaseView(context);
			// A header row is added first, then one row per behaviour below it.
			baseView.bgColor(WindowUtils.getColor(R.color.six_bg))
					.left(R.drawable.pre_list_icon)
					.middle("不良行为", BaseView.MyGravity.LEFT)
					.middleColor(WindowUtils.getColor(R.color.color_333333));
			baseViewList.add(baseView);
			int allA = 0;
			for (int i = 0;i<badArrs.size();i++){

				TripStatisticsInfo.BehaviorItem item = badArrs.get(i);
				PieChart.PieChartBean bean = new PieChart.PieChartBean();
				bean.color = getColor(item.name);//不良行为对应颜色
				bean.valuer = item.name;
				// Angles are percentages that sum to 100. allA is an int, so += truncates each
				// share, and the last slice takes whatever is left. For counts 1, 1 and 1 out of
				// 3, each share is 33.3; allA becomes 33 and then 66, and the last slice gets 34.
				if(i == badArrs.size()-1){
					bean.angle = 100-allA;
				}else{
					float a = item.count*1.0f/badData.bad_total*100;
					L.i("jh","key="+item.name+"value="+item.count+"angle="+a);
					allA += a;
					bean.angle = a;
				}
				beans.add(bean);
				baseView = new BaseView(context);
				String info1 = item.count+"次";
				baseView.left(item.name);
				setBaseViewStyle(baseView, info1, "次");
				baseViewList.add(baseView);
			}
		}
		// Runs after baseViewList is filled, so the layout includes every row added above.
		setBaseViewLayout();
		mBinding.piechart.setData(beans);
	}

	/**
	 * 不良行为名称对应的饼图颜色
	 */
	private int getColor (String name){
		// Maps each behaviour name to a fixed slice colour. Unknown names fall back to the same
		// colour as 急加速.
		switch (name){
			case "低油量下行驶":
				return Color.parseColor("#23D28A");
			case "冷车高速行驶":
				return Color.parseColor("#00A8B3");
			case "预热时间过长":
				return Color.parseColor("#B984DC");
			case "手刹未解除行驶":
				return Color.parseColor("#a3d467");
			case "未系安全带":
				return Color.parseColor("#7f5956");
			case "超速":
				return Color.parseColor("#bdc401");
			case "急加油":
				return Color.parseColor("#ED66CF");
			case "急加速":
				return Color.parseColor("#FF6C60");
			case "停车不挂P/N档":
				return Color.parseColor("#8640b3");
			case "怠速时间过长":
				return Color.parseColor("#E15623");
			case "尾箱未关":
				return Color.parseColor("#38765c");
			case "夜间不开灯行驶":
				return Color.parseColor("#64ba25");
			case "疲劳驾驶":
				return Color.parseColor("#58C9F3");
			case "空挡滑行":
				return Color.parseColor("#fbb323");
			case "车门未关":
				return Color.parseColor("#486c8d");
			default:return Color.parseColor("#FF6C60");
		}
	}
}
