// Stand-in for the Baidu map SDK's Overlay (com.baidu.mapapi), not served by any registry.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;

/** Something drawn on a BaiduMap: a marker, line, circle or polygon. */
public abstract class Overlay {
    BaiduMap mMap;
    int mZIndex;
    boolean mVisible = true;
    Bundle mExtraInfo;

    public void remove() {
        if (mMap != null) mMap.removeOverlay(this);
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
        invalidate();
    }

    public void setExtraInfo(Bundle extraInfo) {
        mExtraInfo = extraInfo;
    }

    void invalidate() {
        if (mMap != null) mMap.invalidate();
    }

    abstract void draw(Canvas canvas, Projection projection, Paint paint);
}
