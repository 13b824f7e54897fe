// Stand-in for the Baidu map SDK's Marker (com.baidu.mapapi), not served by any registry.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.baidu.mapapi.model.LatLng;

/** An icon pinned to a point; the anchor (fractions of the icon) sits on the point. */
public class Marker extends Overlay {
    LatLng mPosition;
    BitmapDescriptor mIcon;
    float mAnchorX = 0.5f, mAnchorY = 1f;
    float mRotate;
    String mTitle;
    boolean mDraggable;

    public LatLng getPosition() {
        return mPosition;
    }

    public void setPosition(LatLng position) {
        mPosition = position;
        invalidate();
    }

    public void setIcon(BitmapDescriptor icon) {
        mIcon = icon;
        invalidate();
    }

    /** Degrees, counter-clockwise. */
    public void setRotate(float rotate) {
        mRotate = rotate;
        invalidate();
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    /** Draws this marker above every other overlay. */
    public void setToTop() {
        if (mMap != null) mMap.toTop(this);
    }

    /** The icon's box on screen, or null when it has no icon or position. */
    RectF bounds(Projection projection) {
        if (mIcon == null || mIcon.getBitmap() == null || mPosition == null) return null;
        Bitmap b = mIcon.getBitmap();
        PointF p = projection.toScreen(mPosition);
        float left = p.x - b.getWidth() * mAnchorX, top = p.y - b.getHeight() * mAnchorY;
        return new RectF(left, top, left + b.getWidth(), top + b.getHeight());
    }

    @Override
    void draw(Canvas canvas, Projection projection, Paint paint) {
        RectF r = bounds(projection);
        if (r == null) return;
        PointF p = projection.toScreen(mPosition);
        canvas.save();
        canvas.rotate(-mRotate, p.x, p.y);
        canvas.drawBitmap(mIcon.getBitmap(), r.left, r.top, paint);
        canvas.restore();
    }
}
