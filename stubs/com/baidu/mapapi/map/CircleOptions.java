// Stand-in for the Baidu map SDK's CircleOptions (com.baidu.mapapi), not served by any registry.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import com.baidu.mapapi.model.LatLng;

/** A circle of a radius in metres round a centre. */
public class CircleOptions extends OverlayOptions {
    /**
     * Builds an overlay that paints the circle itself on the map view's canvas. The radius is
     * turned from metres into pixels with the projection's scale at the centre's latitude, and the
     * fill is drawn first, then the optional stroke.
     */
    private LatLng center;
    private int radius;
    private int fillColor = 0xFF000000;
    private Stroke stroke;
    private boolean visible = true;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(int radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions fillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public CircleOptions stroke(Stroke stroke) {
        this.stroke = stroke;
        return this;
    }

    public CircleOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    @Override
    Overlay build() {
        if (center == null) throw new IllegalArgumentException("when you add circle, you must set center");
        final LatLng c = center;
        final int r = radius, fill = fillColor;
        final Stroke s = stroke;
        Overlay overlay = new Overlay() {
            @Override
            void draw(Canvas canvas, Projection projection, Paint paint) {
                PointF p = projection.toScreen(c);
                float px = (float) (r / projection.metersPerPixel(c.latitude));
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(fill);
                canvas.drawCircle(p.x, p.y, px, paint);
                if (s != null) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(s.strokeWidth);
                    paint.setColor(s.color);
                    canvas.drawCircle(p.x, p.y, px, paint);
                }
            }
        };
        overlay.mVisible = visible;
        return overlay;
    }
}
