// Stand-in for the Baidu map SDK's TextureMapView (com.baidu.mapapi), not served by any registry.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.ZoomControls;

import com.baidu.mapapi.model.LatLng;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A map view: draws the overlays of its BaiduMap over a plain background, a scale bar and
 * zoom buttons; drags pan, pinches zoom (when allowed) and taps on markers are reported.
 */
public class TextureMapView extends FrameLayout {
    private static final String STATE_KEY = "com.baidu.mapapi.map.TextureMapView";

    private final BaiduMap mMap;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ZoomControls mZoomControls;
    private final GestureDetector mGestures;
    private final ScaleGestureDetector mScale;
    private boolean mShowScale = true;
    private boolean mLoaded;

    public TextureMapView(Context context) {
        this(context, (AttributeSet) null);
    }

    public TextureMapView(Context context, BaiduMapOptions options) {
        // The options are ignored in this stub, while the real TextureMapView applies them, such
        // as the starting map status and which controls show.
        this(context, (AttributeSet) null);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mMap = new BaiduMap(this);
        mZoomControls = new ZoomControls(context);
        mZoomControls.setOnZoomInClickListener(v -> mMap.setMapStatus(MapStatusUpdateFactory.zoomIn()));
        mZoomControls.setOnZoomOutClickListener(v -> mMap.setMapStatus(MapStatusUpdateFactory.zoomOut()));
        addView(mZoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        mGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                android.graphics.Point centre = new android.graphics.Point(getWidth() / 2 + (int) dx, getHeight() / 2 + (int) dy);
                LatLng target = mMap.getProjection().fromScreenLocation(centre);
                mMap.changeStatus(new MapStatus(target, mMap.mStatus.zoom, mMap.mStatus.rotate), BaiduMap.REASON_GESTURE);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return tapMarker(e.getX(), e.getY());
            }
        });
        mScale = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                if (!mMap.getUiSettings().isZoomGesturesEnabled()) return false;
                float zoom = mMap.mStatus.zoom + (float) (Math.log(d.getScaleFactor()) / Math.log(2));
                mMap.changeStatus(new MapStatus(mMap.mStatus.target, zoom, mMap.mStatus.rotate), BaiduMap.REASON_GESTURE);
                return true;
            }
        });
    }

    public BaiduMap getMap() {
        return mMap;
    }

    boolean isLoaded() {
        return mLoaded;
    }

    public void showZoomControls(boolean show) {
        mZoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    public void showScaleControl(boolean show) {
        mShowScale = show;
        invalidate();
    }

    /** Looks for the style file (an asset path) and reports whether it could be read. */
    public void setMapCustomStyle(MapCustomStyleOptions options, CustomMapStyleCallBack callback) {
        String path = options.localPath;
        if (callback == null || path == null) return;
        callback.onPreLoadLastCustomMapStyle(path);
        String asset = path.startsWith("file:///android_asset/") ? path.substring("file:///android_asset/".length()) : path;
        try (InputStream in = getContext().getAssets().open(asset)) {
            callback.onCustomMapStyleLoadSuccess(false, path);
        } catch (Exception e) {
            callback.onCustomMapStyleLoadFailed(-1, String.valueOf(e.getMessage()), options.styleId);
        }
    }

    /** Styles change only the tiles, which this stand-in does not draw. */
    public void setMapCustomStyleEnable(boolean enable) {
    }

    public void onCreate(Context context, Bundle savedInstanceState) {
        Bundle state = savedInstanceState == null ? null : savedInstanceState.getBundle(STATE_KEY);
        if (state != null) {
            mMap.mStatus = new MapStatus(new LatLng(state.getDouble("lat"), state.getDouble("lng")),
                    state.getFloat("zoom"), state.getFloat("rotate"));
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        Bundle state = new Bundle();
        state.putDouble("lat", mMap.mStatus.target.latitude);
        state.putDouble("lng", mMap.mStatus.target.longitude);
        state.putFloat("zoom", mMap.mStatus.zoom);
        state.putFloat("rotate", mMap.mStatus.rotate);
        outState.putBundle(STATE_KEY, state);
    }

    public void onResume() {
        invalidate();
    }

    /**
     * Does nothing in this stub, while the real view pauses its map rendering here.
     */
    public void onPause() {
    }

    public void onDestroy() {
        mMap.clear();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getWidth() == 0) return;
        mMap.onSized();
        if (!mLoaded) {
            mLoaded = true;
            post(() -> {
                if (mMap.mLoadedCallback != null) mMap.mLoadedCallback.onMapLoaded();
            });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mScale.onTouchEvent(event);
        return mGestures.onTouchEvent(event) || handled;
    }

    private boolean tapMarker(float x, float y) {
        Projection projection = mMap.getProjection();
        for (Overlay o : sorted(true)) {
            if (o instanceof Marker && o.mVisible) {
                RectF r = ((Marker) o).bounds(projection);
                if (r != null && r.contains(x, y)) {
                    return mMap.mMarkerClickListener != null && mMap.mMarkerClickListener.onMarkerClick((Marker) o);
                }
            }
        }
        return false;
    }

    /** Overlays by z-index (markers over shapes at the same index), top first when reversed. */
    private List<Overlay> sorted(boolean topFirst) {
        List<Overlay> list = new ArrayList<>(mMap.mOverlays);
        Collections.sort(list, (a, b) -> a.mZIndex != b.mZIndex ? Integer.compare(a.mZIndex, b.mZIndex)
                : Boolean.compare(a instanceof Marker, b instanceof Marker));
        if (topFirst) Collections.reverse(list);
        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only a flat background is painted here, while the real view renders map tiles beneath
        // the overlays.
        canvas.drawColor(0xFFF5F3F0);
        Projection projection = mMap.getProjection();
        for (Overlay o : sorted(false)) {
            if (o.mVisible) o.draw(canvas, projection, mPaint);
        }
        MyLocationData location = mMap.mLocation;
        if (location != null) {
            PointF p = projection.toScreen(new LatLng(location.latitude, location.longitude));
            float r = 6 * getResources().getDisplayMetrics().density;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xFF3385FF);
            canvas.drawCircle(p.x, p.y, r, mPaint);
        }
        if (mShowScale) drawScale(canvas, projection);
    }

    /** A bar of a round number of metres, about a fifth of the view wide. */
    private void drawScale(Canvas canvas, Projection projection) {
        double metersPerPixel = projection.metersPerPixel(mMap.mStatus.target.latitude);
        double meters = metersPerPixel * getWidth() / 5;
        double step = Math.pow(10, Math.floor(Math.log10(meters)));
        meters = meters >= 5 * step ? 5 * step : meters >= 2 * step ? 2 * step : step;
        float length = (float) (meters / metersPerPixel);
        float density = getResources().getDisplayMetrics().density;
        float x = 10 * density, y = getHeight() - 10 * density;
        mPaint.setColor(0xFF333333);
        mPaint.setStrokeWidth(2 * density);
        canvas.drawLine(x, y, x + length, y, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(10 * density);
        canvas.drawText(meters >= 1000 ? (int) (meters / 1000) + "公里" : (int) meters + "米", x, y - 4 * density, mPaint);
    }
}
