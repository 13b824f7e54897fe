// Stand-in for the Baidu map SDK's BaiduMap (com.baidu.mapapi), not served by any registry.
// No map tiles are drawn (there is no tile server); overlays, camera, projection and clicks work.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/** The overlays and camera of one TextureMapView. */
public class BaiduMap {
    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    /** Reason given to onMapStatusChangeStart for a change the app asked for. */
    public static final int REASON_DEVELOPER_CHANGE = 3;
    public static final int REASON_GESTURE = 1;

    private final TextureMapView mView;
    final List<Overlay> mOverlays = new ArrayList<>();
    private final UiSettings mUiSettings = new UiSettings();
    MapStatus mStatus = new MapStatus(new LatLng(39.914935, 116.403119), 12f, 0f);
    MyLocationData mLocation;
    private MapStatusUpdate mPending;
    private OnMapStatusChangeListener mStatusListener;
    OnMarkerClickListener mMarkerClickListener;
    OnMapLoadedCallback mLoadedCallback;

    BaiduMap(TextureMapView view) {
        mView = view;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.build();
        overlay.mMap = this;
        mOverlays.add(overlay);
        invalidate();
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        mOverlays.remove(overlay);
        overlay.mMap = null;
        invalidate();
    }

    void toTop(Overlay overlay) {
        int top = 0;
        for (Overlay o : mOverlays) top = Math.max(top, o.mZIndex);
        overlay.mZIndex = top + 1;
        invalidate();
    }

    /** Removes every overlay and the location point. */
    public void clear() {
        for (Overlay o : mOverlays) o.mMap = null;
        mOverlays.clear();
        mLocation = null;
        invalidate();
    }

    public MapStatus getMapStatus() {
        return mStatus;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (mView.getWidth() == 0) {
            mPending = update;
            return;
        }
        changeStatus(update.apply(mStatus, mView.getWidth(), mView.getHeight()), REASON_DEVELOPER_CHANGE);
    }

    /** Moves the camera at once; the stand-in has no animation. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    void changeStatus(MapStatus status, int reason) {
        OnMapStatusChangeListener l = mStatusListener;
        if (l != null) {
            l.onMapStatusChangeStart(mStatus);
            l.onMapStatusChangeStart(mStatus, reason);
        }
        mStatus = status;
        invalidate();
        if (l != null) {
            l.onMapStatusChange(status);
            l.onMapStatusChangeFinish(status);
        }
    }

    /** The view has been laid out: apply the camera change that waited for its size. */
    void onSized() {
        MapStatusUpdate pending = mPending;
        mPending = null;
        if (pending != null) setMapStatus(pending);
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mStatusListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mLoadedCallback = callback;
        if (callback != null && mView.isLoaded()) callback.onMapLoaded();
    }

    public void setMyLocationData(MyLocationData data) {
        mLocation = data;
        invalidate();
    }

    /** The stand-in shows no info windows, so there is none to hide. */
    public void hideInfoWindow() {
    }

    public Projection getProjection() {
        return new Projection(mStatus, mView.getWidth(), mView.getHeight());
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    void invalidate() {
        mView.postInvalidate();
    }
}
