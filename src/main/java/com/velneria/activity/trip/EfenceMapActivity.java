/*
 * Lets the user mark a fence area on the map, either a rectangle through CaptureView or a circle
 * through CaptureView1, and returns it to the caller as a result bundle. When the intent carries
 * an EFence, onMapLoaded draws it, keeps its shape type and offers only the confirm button;
 * otherwise the first right button switches between the two shapes. Confirming converts two screen
 * points of the visible frame to map coordinates and passes each through
 * LcLatlonTransUtils.transLatlng; the shared num, LB and RT fields gather the two asynchronous
 * results before the activity finishes with the bundle.
 */
package com.velneria.activity.trip;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.map.model.EFence;
import com.renvenix.golo3.business.interfaces.map.model.LcLatlng;
import com.renvenix.golo3.business.logic.map.utils.LcLatlonTransUtils;
import com.renvenix.golo3.business.logic.map.utils.MapUtils;
import com.renvenix.golo3.general.six.utils.L;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.renvenix.golo3.general.view.CaptureView;
import com.renvenix.golo3.general.view.CaptureView1;
import com.velneria.activity.map.MapBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class EfenceMapActivity extends MapBaseActivity {

	private EFence eFence;
	private int bound_type = 1;//围栏类型:1矩形;2圆形
	public CaptureView mCaptureView;
	private CaptureView1 mCaptureView1;
	/**
	 * num counts conversion callbacks and LB and RT keep their results; each getBundleData call
	 * resets all three before starting.
	 */
	int num=0;
 	LcLatlng LB=null;
	LcLatlng RT=null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resetTitleMiddleMenu("电子围栏范围");
		mCaptureView1=(CaptureView1) findViewById(R.id.captureView1);
		mCaptureView=(CaptureView) findViewById(R.id.captureView);
		
	}
	
	@Override
	public void onMapLoaded() {
		super.onMapLoaded();
		// The fence is read and drawn only after the map has loaded, since drawing and camera
		// moves go through the map.
		eFence=(EFence) getIntent().getSerializableExtra("data");
		if (eFence != null) { //编辑刷新
			bound_type = eFence.getBounds_type();
			if (bound_type == 1) {
				LatLng leftBottom = new LatLng(eFence.getMin_latitude(), eFence.getMin_longitude());
				LatLng rightTop = new LatLng(eFence.getMax_latitude(), eFence.getMax_longitude());
				// Stored coordinates pass through MapUtils.converTLatLng with mode 1 before
				// drawing.
				drawEfence(MapUtils.converTLatLng(leftBottom, 1), MapUtils.converTLatLng(rightTop, 1));
			} else if (bound_type == 2) {
				LatLng center = new LatLng(eFence.getCenter_latitude(), eFence.getCenter_longitude());
				LatLng circle = new LatLng(eFence.getCircle_latitude(), eFence.getCircle_longitude());
				drawCircleEfence(MapUtils.converTLatLng(center, 1), MapUtils.converTLatLng(circle, 1));
			}
			// When editing, the only right button is confirm, so in rightClick index 0 confirms;
			// for a new fence index 0 switches shape and index 1 confirms.
			resetTitleRightMenu(R.string.personal_infomation_sure);
		} else {
			client.StartTrack(true);
			resetTitleRightMenu(bound_type == 1 ? R.string.pre_cicle : R.string.pre_rectangle, R.string.personal_infomation_sure);
		}
		if (bound_type == 1) {
			mCaptureView.setVisibility(View.VISIBLE);
		} else if (bound_type == 2) {
			mCaptureView1.setVisibility(View.VISIBLE);
		}

	}
	
	/**
	 * Corners are added in the order left-bottom, right-bottom, right-top, left-top; the fill
	 * alpha is 0, so only the 5px red outline shows. The camera then fits the corners into 80% of
	 * the screen width and 70% of its height.
	 */
	public void drawEfence(LatLng leftBottom, LatLng rightTop){
		List<LatLng> pointList = new ArrayList<LatLng>();
		pointList.add(leftBottom);
		pointList.add(new LatLng(leftBottom.latitude, rightTop.longitude));
		pointList.add(rightTop);
		pointList.add(new LatLng(rightTop.latitude, leftBottom.longitude));
		PolygonOptions polygonOptions = new PolygonOptions()
			.points(pointList)
			.stroke(new Stroke(5, Color.RED))
			.fillColor(Color.argb(0, 255, 0, 0))
			.visible(true);
		mAmap.addOverlay(polygonOptions);
		
		int[] widHeightScreen = WindowUtils.getScreenWidthAndHeight();
		
		mapControlImp.moveToPoint(false, pointList, (int) (widHeightScreen[0] * 0.8), (int) (widHeightScreen[1] * 0.7));
	}
	
	/**
	 * Clears every overlay first, then draws a circle whose radius is the center-to-arc distance
	 * truncated to an int.
	 */
	public void drawCircleEfence(LatLng center, LatLng circle){
		mAmap.clear();
		int disTance = (int) MapUtils.distanceOfTwoPoints(center, circle);
		CircleOptions circleOptions = new CircleOptions()
			.center(center)
			.radius(disTance) //设置圆半径
			.stroke(new Stroke(5, Color.RED)) //设置描边宽度和颜色
			.fillColor(Color.argb(0, 255, 0, 0)) //设置填充颜色
			.visible(true);
		mAmap.addOverlay(circleOptions);
		
		List<LatLng> pointList = new ArrayList<LatLng>();
		// Two framing points come from the longitude offset d = circle.lon - center.lon; e.g.
		// center (30, 120) and arc point (30, 120.02) give d = 0.02, so LB = (29.99, 120.02) and
		// RT = (30.01, 119.98), and the camera fits those two points.
		double latitudeLB = circle.latitude - (circle.longitude - center.longitude)/2d;
		double longitudeLB = circle.longitude;
		pointList.add(new LatLng(latitudeLB, longitudeLB));
		
		double longitudeRT = center.longitude - (circle.longitude - center.longitude);
		double latitudeRT = center.latitude + (center.longitude - longitudeRT)/2d;
		pointList.add(new LatLng(latitudeRT, longitudeRT));
		
		int[] widHeightScreen = WindowUtils.getScreenWidthAndHeight();
		
		mapControlImp.moveToPoint(false, pointList, (int) (widHeightScreen[0] * 0.8), (int) (widHeightScreen[1] * 0.7));
	}
	
	@Override
	protected void rightClick(int menuId, View v) {
		super.rightClick(menuId, v);
		// Only a new fence can switch shape, and only through button 0; every other press confirms
		// the current shape.
		if (eFence == null && menuId == 0) {
			bound_type = (bound_type == 1) ? 2 : 1;
			resetTitleRightMenu(bound_type == 1 ? R.string.pre_cicle : R.string.pre_rectangle, R.string.personal_infomation_sure);
			if (bound_type == 1) {
				mCaptureView.setVisibility(View.VISIBLE);
				mCaptureView1.setVisibility(View.GONE);
			} else if (bound_type == 2) {
				mCaptureView1.setVisibility(View.VISIBLE);
				mCaptureView.setVisibility(View.GONE);
			}
		} else {
			if (bound_type == 1) {
				showProgressDialog(com.chad.library.R.string.loading, null);
 				// The result is delivered only when both converted corners are present.
 				getBundleData((LB, RT) -> {
				if (LB != null && RT != null) {
					Bundle bundle = new Bundle();
					bundle.putDouble("min_latitude", LB.latitude);
					bundle.putDouble("max_latitude", RT.latitude);
					bundle.putDouble("min_longitude", LB.longitude);
					bundle.putDouble("max_longitude", RT.longitude);
					bundle.putInt("type",1); //绑定方形
					finishActivityForResultBack(bundle);
				}
				});
 
			} else if (bound_type == 2) {
				showProgressDialog(com.chad.library.R.string.loading, null);
				getBundleData1((LB, RT) -> {
					L.i(TAG, "rightClick", "LB=" + LB + " RT=" + RT);
					if (LB != null && RT != null) {
					Bundle bundle = new Bundle();
					// For a circle, LB holds the converted center and RT the converted point on
					// the arc.
					bundle.putDouble("center_latitude", LB.latitude);
					bundle.putDouble("center_longitude", LB.longitude);
					bundle.putDouble("circle_latitude", RT.latitude);
					bundle.putDouble("circle_longitude", RT.longitude);
					bundle.putInt("type",2);//绑定圆形
					finishActivityForResultBack(bundle);
					}
				});
 
			}
		}
	}
	
	/**
	 * Builds one callback shared by both conversions: mode 0 fills LB and mode 1 fills RT. A
	 * conversion that returns null still counts, so the listener fires once num reaches 2 even if
	 * one corner is missing.
	 */
	public void getBundleData(OnTransFinishListen transFinishListen){
		num = 0;
		  LB = null;
		  RT=null;
		LcLatlonTransUtils.OnTransResult onTranResult = (mode, newLatlng) -> {
			if (isFinishing()) return;
			num++;
			if (newLatlng != null) {
				if (mode == 0) {
					LB = newLatlng;
				} else if (mode == 1) {
					RT = newLatlng;
				}
			}
			if (num == 2) {
				transFinishListen.onTransFinish(LB, RT);
			}
		};

		Rect rect = mCaptureView.getCaptureRect();
		int left = rect.left;
		int top = rect.top;
		int right = rect.right;
		int bottom = rect.bottom;
		// Screen y grows downward, so the left-bottom corner is (left, bottom) and the right-top
		// corner is (right, top).
		LatLng leftBottom = mapControlImp.fromScreenLat(new Point(left, bottom));
		LatLng rightTop = mapControlImp.fromScreenLat(new Point(right, top));
		// The second argument is the mode that comes back to the callback, which tells the two
		// results apart.
		LcLatlonTransUtils.transLatlng(1, 0, leftBottom.latitude, leftBottom.longitude, onTranResult);
		LcLatlonTransUtils.transLatlng(1, 1, rightTop.latitude, rightTop.longitude, onTranResult);
	}
	
	/**
	 * Same collection scheme as getBundleData, with mode 0 for the circle's center and mode 1 for
	 * a point on its arc.
	 */
	public void getBundleData1(OnTransFinishListen transFinishListen){
		num = 0;
		LB = null;
		RT=null;
		LcLatlonTransUtils.OnTransResult onTranResult = (mode, newLatlng) -> {
			if (isFinishing()) {
				return;
			}
			num++;
			if (newLatlng != null) {
				if (mode == 0) {
					LB = newLatlng;
				} else if (mode == 1) {
					RT = newLatlng;
				}
			}
			if (num == 2) {
				transFinishListen.onTransFinish(LB, RT);
			}
		};
		
		Point centerPoint = mCaptureView1.getCenterPoint();
		Point arcPoint = mCaptureView1.getArcArbitrarilyPoint();
		L.i(TAG, "getBundleData1", "centerpoint=" + centerPoint + " arcPoint=" + arcPoint);
		LatLng centerLatLng = mapControlImp.fromScreenLat(centerPoint);
		LatLng arcLatlng = mapControlImp.fromScreenLat(arcPoint);
		L.i(TAG, "getBundleData1", "centerLatLng=" + centerLatLng + " arcLatlng=" + arcLatlng);
		LcLatlonTransUtils.transLatlng(1, 0, centerLatLng.latitude, centerLatLng.longitude, onTranResult);
		LcLatlonTransUtils.transLatlng(1, 1, arcLatlng.latitude, arcLatlng.longitude, onTranResult);
			
	}
	
	public interface OnTransFinishListen {
		 void onTransFinish(LcLatlng LB, LcLatlng RT);
	}
	
}
