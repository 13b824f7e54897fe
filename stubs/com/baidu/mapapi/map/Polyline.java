// Stand-in for the Baidu map SDK's Polyline (com.baidu.mapapi), not served by any registry.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/** A line through points. */
public class Polyline extends Overlay {
    List<LatLng> mPoints = new ArrayList<>();
    int mColor = 0xFF000000;
    int mWidth = 5;

    public void setPoints(List<LatLng> points) {
        mPoints = new ArrayList<>(points);
        invalidate();
    }

    /** In pixels. */
    public void setWidth(int width) {
        mWidth = width;
        invalidate();
    }

    @Override
    void draw(Canvas canvas, Projection projection, Paint paint) {
        Path path = path(mPoints, projection, false);
        if (path == null) return;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(mWidth);
        paint.setColor(mColor);
        canvas.drawPath(path, paint);
    }

    static Path path(List<LatLng> points, Projection projection, boolean close) {
        if (points == null || points.size() < 2) return null;
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            PointF p = projection.toScreen(points.get(i));
            if (i == 0) path.moveTo(p.x, p.y);
            else path.lineTo(p.x, p.y);
        }
        if (close) path.close();
        return path;
    }
}
