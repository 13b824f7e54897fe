/*
 * Adds or edits a vehicle's electronic fence, either a rectangle (bound_type 1) or a circle
 * (bound_type 2). The mode comes from the FLAG extra. In edit mode the EFence arrives in the
 * "data" extra and is drawn once the Baidu map has loaded. Tapping the map image opens
 * EfenceMapActivity for a result; the returned bounds are copied into eFence and redrawn. Save
 * turns the form into request parameters for EfenceLogic, and onMessageReceive closes the screen
 * on success. The fields type, bound_type, eFence, if_on, in and out are shared between these
 * steps.
 */
package com.velneria.activity.trip;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.SupportMapFragment;
import com.baidu.mapapi.model.LatLng;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.map.model.EFence;
import com.renvenix.golo3.business.logic.map.EfenceLogic;
import com.renvenix.golo3.business.logic.map.utils.GpsInfo;
import com.renvenix.golo3.business.logic.map.utils.MapControlImp;
import com.renvenix.golo3.business.logic.map.utils.MapUtils;
import com.renvenix.golo3.business.logic.map.utils.TrackClient;
import com.renvenix.golo3.databinding.StarEfenceDetailLayoutBinding;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EfenceDetailActivity extends BaseActivity implements BaiduMap.OnMapLoadedCallback {

	private BaiduMap mAmap;
	private SupportMapFragment supportMap;

	public static String FLAG = "f";
	/**
	 * Values of the FLAG extra that choose add or edit mode; any other value leaves both paths
	 * inactive.
	 */
	public static int MODIFY_EFENCE = 2, ADD_EFENCE = 3;

	private EFence eFence;
	private String sn;
	private EfenceLogic efenceLogic;
	//添加or修改
	private int type, if_on = 0, in = 0, out = 0,bound_type;
	protected MapControlImp mapControlImp;
	private StarEfenceDetailLayoutBinding binding;
	/**
	 * 客户端实例 单例
	 */
	public TrackClient client;
	private TrackClient.LocationChangedListener locationListener;

	/**
	 * 地图标注
	 */
	private Marker marker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The listener is registered before any request, so both add and modify replies reach
		// onMessageReceive.
		efenceLogic = new EfenceLogic(context);
		efenceLogic.addListener1(this, EfenceLogic.EFENCE_MODIFY, EfenceLogic.EFENCE_ADD);
		binding = DataBindingUtil.inflate(inflater,R.layout.star_efence_detail_layout,null,false);
		View view = binding.getRoot();
		initView(R.drawable.six_back, "围栏详情", view);
		supportMap = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
		MapUtils.setBaiduMapStyle(supportMap.getMapView());
		client = TrackClient.INSTANCE;
		// mAmap must be set before MapControlImp is built from it. If construction throws, the
		// stack trace is printed and mapControlImp stays null.
		initAMap();
		try {
			mapControlImp = new MapControlImp((mAmap));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The listener is kept in a field so onDestroy can remove the same instance from the
		// shared client.
		client.addLocationListener(locationListener = new TrackClient.LocationChangedListener() {
			@Override
			public void onLocationChanged(GpsInfo mGpsInfo) {
			}
		});
		Intent intent = getIntent();
		type = intent.getIntExtra(FLAG, 0);
		// Add mode starts as a rectangle with no eFence. Save refuses to send until a range has
		// been returned from the map screen.
		if(type == ADD_EFENCE) {
			sn = intent.getStringExtra("sn");
			bound_type = 1;
		}else if(type == MODIFY_EFENCE){
			eFence = (EFence) intent.getSerializableExtra("data");
			sn = eFence.getSerial_no();
			bound_type = eFence.getBounds_type();
		}
		initEvent();
	}

	private void initAMap() {
		if (null != supportMap) {
			mAmap = supportMap.getBaiduMap();
			mAmap.setOnMapLoadedCallback(this);
			supportMap.getMapView().showZoomControls(false);
		}
	}

	@Override
	public void onMapLoaded() {
		// Drawing waits for the map to load. Only edit mode has bounds to show, and both shapes
		// pass through converTLatLng with mode 1, the same as in onActivityResult.
		if(type == MODIFY_EFENCE){
			if(bound_type == 1){
				LatLng ll = new LatLng(eFence.getMin_latitude(),eFence.getMin_longitude());
				LatLng tr = new LatLng(eFence.getMax_latitude(),eFence.getMax_longitude());
				drawEfence(MapUtils.converTLatLng(ll, 1),MapUtils.converTLatLng(tr, 1));
			}else if(bound_type == 2){
				LatLng ll = new LatLng(eFence.getCenter_latitude(),eFence.getCenter_longitude());
				LatLng tr = new LatLng(eFence.getCircle_latitude(),eFence.getCircle_longitude());
				drawCircleEfence(MapUtils.converTLatLng(ll, 1),MapUtils.converTLatLng(tr, 1));
			}
			setAllText(eFence);
		}
	}

	/**
	 * 地图上绘制圆形电子围栏
	 * @param center 圆心在地图上的位置
	 * @param circle 圆边界在地图上的位置
	 */
	public void drawCircleEfence(LatLng center, LatLng circle) {
		//先清除图层
		mAmap.clear();

		// 添加一个圆形覆盖物并添加到地图上
		double distance = MapUtils.distanceOfTwoPoints(center,circle);
		// The radius is the centre-to-edge distance truncated to an int. The fill has zero alpha,
		// so only the blue stroke is visible.
		CircleOptions ooCircle = new CircleOptions()
				.center(center)
				.radius((int)distance)
				.stroke(new Stroke(5, Color.parseColor("#4491EF")))
				.fillColor(Color.argb(0, 255, 0, 0))
				.visible(true);
		mAmap.addOverlay(ooCircle);

		// Builds two framing points from dLon = circle.longitude - center.longitude. The lower
		// point is (circle.latitude - dLon/2, circle.longitude) and the upper point is
		// (center.latitude + dLon/2, center.longitude - dLon). For a centre at (30, 120) and an
		// edge at (30, 120.01) they are (29.995, 120.01) and (30.005, 119.99).
		List<LatLng> latLngs = new ArrayList<>();
		latLngs.add(new LatLng(circle.latitude-(circle.longitude-center.longitude)/2,circle.longitude));//下
		latLngs.add(new LatLng(center.latitude + (center.longitude-(center.longitude-(circle.longitude-center.longitude)))/2,(center.longitude-(circle.longitude-center.longitude))));//上
		
		// Posted so that llMap has been laid out and reports real sizes. 80% of its width and 70%
		// of its height are passed to moveToPoint.
		binding.llMap.post(new Runnable() {
			@Override
			public void run() {
				int w = binding.llMap.getWidth();
				int h = binding.llMap.getHeight();
				mapControlImp.moveToPoint(false, latLngs, (int) (w * 0.8), (int)(h * 0.7));
			}
		});
	}

	/**
	 * 地图上绘制矩形电子围栏
	 * @param topLeft 矩形一角在地图上的位置
	 * @param bottomRight 对角在地图上的位置
	 */
	public void drawEfence(LatLng topLeft,LatLng bottomRight){
		// Clears earlier overlays so that only one fence shows after each redraw.
		mAmap.clear();
		// The four corners go around the rectangle in order, built from two opposite points.
		List<LatLng> points = new ArrayList<LatLng>();
		points.add(topLeft);
		points.add(new LatLng(topLeft.latitude, bottomRight.longitude));
		points.add(bottomRight);
		points.add(new LatLng(bottomRight.latitude, topLeft.longitude));
		PolygonOptions polygonOption = new PolygonOptions().points(points);
		polygonOption.stroke(new Stroke(5, Color.parseColor("#4491EF")))
				.fillColor(Color.argb(0, 255, 0, 0))
				.visible(true);

		mAmap.addOverlay(polygonOption);

		binding.llMap.post(new Runnable() {
			@Override
			public void run() {
				int w = binding.llMap.getWidth();
				int h = binding.llMap.getHeight();
				mapControlImp.moveToPoint(false, points, (int) (w * 0.8), (int)(h * 0.7));
			}
		});
	}

	/**
	 * 给编辑页面数据赋初值
	 */
	private void setAllText(EFence eFence){
		if(eFence == null){
			return;
		}
		binding.name.setText(eFence.getName());
		// The counter shows the current name length out of 12. The cursor is then moved to the end
		// of the name.
		binding.textNum.setText(eFence.getName().length()+" /12");
		binding.name.setSelection(eFence.getName().length());
		// Uses the same if_on encoding as the save button. Values outside 0 to 3 leave both boxes
		// unchanged.
		switch (eFence.getIf_on()) {
			case 0:
				binding.cbIn.setChecked(false);
				binding.cbOut.setChecked(false);
				break;
			case 1:
				binding.cbIn.setChecked(true);
				binding.cbOut.setChecked(false);
				break;
			case 2:
				binding.cbIn.setChecked(false);
				binding.cbOut.setChecked(true);
				break;
			case 3:
				binding.cbIn.setChecked(true);
				binding.cbOut.setChecked(true);
				break;
			default:
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only successful returns from the edit request (100) or the add request (101) are
		// handled.
		if(resultCode == RESULT_OK && (requestCode == 100 || requestCode == 101)){
			// In add mode this is the first time eFence exists, which lets save pass its range
			// check.
			if(eFence == null){
				eFence = new EFence();
			}
			Bundle bundle = data.getExtras();
			// A missing "type" gives 0, which matches neither shape, so nothing is drawn and
			// bound_type becomes 0.
			bound_type = bundle.getInt("type",0);
			if(bound_type == 1){//矩形
				eFence.setMin_latitude(bundle.getDouble("min_latitude"));
				eFence.setMin_longitude(bundle.getDouble("min_longitude"));
				eFence.setMax_latitude(bundle.getDouble("max_latitude"));
				eFence.setMax_longitude(bundle.getDouble("max_longitude"));
				binding.ivMap.setBackgroundColor(Color.TRANSPARENT);
				LatLng ll = new LatLng(eFence.getMin_latitude(),eFence.getMin_longitude());
				LatLng tr = new LatLng(eFence.getMax_latitude(),eFence.getMax_longitude());
				drawEfence(MapUtils.converTLatLng(ll, 1),MapUtils.converTLatLng(tr, 1));
			}else if(bound_type == 2){//圆形
				eFence.setCenter_latitude(bundle.getDouble("center_latitude"));
				eFence.setCenter_longitude(bundle.getDouble("center_longitude"));
				eFence.setCircle_latitude(bundle.getDouble("circle_latitude"));
				eFence.setCircle_longitude(bundle.getDouble("circle_longitude"));
				binding.ivMap.setBackgroundColor(Color.TRANSPARENT);
				LatLng ll = new LatLng(eFence.getCenter_latitude(),eFence.getCenter_longitude());
				LatLng tr = new LatLng(eFence.getCircle_latitude(),eFence.getCircle_longitude());
				drawCircleEfence(MapUtils.converTLatLng(ll, 1),MapUtils.converTLatLng(tr, 1));
			}
		}
	}

	private void initEvent() {
		binding.ivMap.setOnClickListener(v -> {
			if (type == MODIFY_EFENCE) {
				Intent intent = new Intent(context, EfenceMapActivity.class);
				intent.putExtra("data",eFence);
				startActivityForResult(intent,100);
			} else if (type == ADD_EFENCE) {//添加
				Intent intent = new Intent(context, EfenceMapActivity.class);
				startActivityForResult(intent,101);
			}
		});
		binding.btnSave.setOnClickListener(v -> {
			String name = binding.name.getEditableText().toString().trim();
			if(StringUtils.isEmpty(name)){
				showToast("请输入围栏名称");
				return;
			}

			if(eFence == null){
				showToast("请设定范围");
				return;
			}

			// Recomputes if_on from both boxes. Starting from 0, in only gives 1, out only gives 2
			// and both give 3. From a saved 3, unchecking in gives 3 - 1 = 2, and then out sets 0
			// + 2 = 2.
			if (binding.cbIn.isChecked()) {
				in = 1;
				if_on = out + 1;
			} else {
				if_on = if_on - in > 0 ? if_on - in : 0;
				in = 0;
			}
			if (binding.cbOut.isChecked()) {
				out = 2;
				if_on = in + 2;
			} else {
				if_on = if_on - out > 0 ? if_on - out : 0;
				out = 0;
			}

			Map<String, String> params = new ArrayMap<String, String>();
			params.put("name", name);
			params.put("serial_no", sn);
			params.put("is_wgs", "1");
			params.put("if_sms", "0");
			params.put("if_on", if_on + "");

			// Add requests send bounds_type. Edit requests instead send the existing fence id and
			// go through setEfenceLat for either shape.
			if (bound_type == 1){//矩形
				params.put("min_latitude",eFence.getMin_latitude()+"");
				params.put("max_latitude",eFence.getMax_latitude()+"");
				params.put("min_longitude",eFence.getMin_longitude()+"");
				params.put("max_longitude",eFence.getMax_longitude()+"");
				if (this.type == ADD_EFENCE) {
					params.put("bounds_type","1");
					efenceLogic.addEfence(params);//添加
				} else if (type == MODIFY_EFENCE) {
					params.put("id",eFence.getBounds_id());
					efenceLogic.setEfenceLat(params);//修改矩形
				}
			}else if(bound_type == 2){//圆形
				params.put("center_latitude",eFence.getCenter_latitude()+"");
				params.put("center_longitude",eFence.getCenter_longitude()+"");
				params.put("circle_latitude",eFence.getCircle_latitude()+"");
				params.put("circle_longitude",eFence.getCircle_longitude()+"");
				if (this.type == ADD_EFENCE) {//添加
					params.put("bounds_type","2");
					efenceLogic.addEfence(params);
				} else if (type == MODIFY_EFENCE) {//修改圆形
					params.put("id",eFence.getBounds_id());
					efenceLogic.setEfenceLat(params);
				}
			}
			// The dialog's cancel action cancels the pending EfenceLogic request.
			showProgressDialog(com.chad.library.R.string.loading,() -> efenceLogic.cancelRequest());
		});
	}

	@Override
	public void onMessageReceive(Object manager, int type, Object... objects) {
		super.onMessageReceive(manager, type, objects);
		// Dismisses the dialog for every incoming message before checking its type.
		dismissProgressDialog();
		if (manager instanceof EfenceLogic) {
			if (type == EfenceLogic.EFENCE_ADD) {// 添加
				ServerBean bean = (ServerBean) objects[0];
				if (bean.isSuc()) {
					showToast("添加成功");
					Intent intent = new Intent();
					// A successful add returns the server data to the caller in the "data" extra.
					// A successful edit returns no data.
					intent.putExtra("data", (Serializable) bean.getData());
					finishActivityForResultBack(intent);
				} else {
					showToast(bean.getMsg());
				}
			} else if (type == EfenceLogic.EFENCE_MODIFY) {// 修改
				ServerBean bean = (ServerBean) objects[0];
				if (bean.isSuc()) {
					showToast("修改成功");
					finishActivityForResultBack();
				} else if (bean.getCode() == 140010) {
					showToast("围栏名重复");
				} else {
					showToast("修改失败");
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops tracking on the shared TrackClient and detaches this screen's listener.
		client.stopTrack();
		client.removeLocationListener(locationListener);
		if(marker != null){
			marker.remove();
			marker = null;
		}
	}
}
