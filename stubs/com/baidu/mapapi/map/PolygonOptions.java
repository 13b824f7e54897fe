// Stand-in for the Baidu map SDK's PolygonOptions (com.baidu.mapapi), not served by any registry.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/** A closed shape through points. */
public class PolygonOptions extends OverlayOptions {
    private List<LatLng> points;
    private int fillColor = 0xFF000000;
    private Stroke stroke;
    private boolean visible = true;

    public PolygonOptions points(List<LatLng> points) {
        if (points == null || points.size() < 3) throw new IllegalArgumentException("points count can not less than three");
        this.points = points;
        return this;
    }

    public PolygonOptions fillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public PolygonOptions stroke(Stroke stroke) {
        this.stroke = stroke;
        return this;
    }

    public PolygonOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    @Override
    Overlay build() {
        if (points == null) throw new IllegalArgumentException("when you add polygon, you must set the points");
        final List<LatLng> pts = new ArrayList<>(points);
        final int fill = fillColor;
        final Stroke s = stroke;
        Overlay overlay = new Overlay() {
            @Override
            void draw(Canvas canvas, Projection projection, Paint paint) {
                Path path = Polyline.path(pts, projection, true);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(fill);
                canvas.drawPath(path, paint);
                if (s != null) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(s.strokeWidth);
                    paint.setColor(s.color);
                    canvas.drawPath(path, paint);
                }
            }
        };
        overlay.mVisible = visible;
        return overlay;
    }
}
