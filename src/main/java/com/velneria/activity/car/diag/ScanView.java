/*
 * Draws a car-scan animation: outer and inner car bitmaps centred in the view, with a scan line
 * that sweeps across them and bounces back at each edge. A timer keyed by the view's tag moves
 * scanX by scanRate on each tick and requests a redraw while inside the bounds. At a bound it
 * clamps scanX, flips the sign of scanRate and switches to the back-side line image. Each draw
 * recomputes maxScan and paints the layers on a canvas rotated 90 degrees. All four bitmaps must
 * be set before anything is drawn; scanning follows visibility or startScan/cancelScan, and
 * onDestory recycles the bitmaps.
 */
package com.velneria.activity.car.diag;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.tools.TimerTaskUtils;

/**
 * 扫描视图
 */
public class ScanView extends View {
    private Bitmap outerBitmap;// 车外的
    private Bitmap innerBitmap;// 车内的
    private Bitmap scanLine;// 扫描线
    private Bitmap scanLineBack;// 扫描线背面
    /**
     * Columns of the outer bitmap from scanX rightwards; rebuilt on every draw while the line is
     * inside the car.
     */
    private Bitmap outerSubsetBitmap;// 外背景子集
    private Paint mPaint;
    /**
     * scanRate is pixels per tick, and its sign is the direction; maxScan is set only in
     * drawBitmap, so it stays 0 until the first draw.
     */
    private int scanRate = 10, maxScan;// maxScan 可以走的最大位置 与移动速度
    private int scanX = 0;

    public ScanView(Context context) {
        super(context);
        init();
    }

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        initPaint();
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setFilterBitmap(false);
    }

    /**
     * True while moving backwards; drawBitmap then uses scanLineBack instead of scanLine.
     */
    private Boolean isOverturn = false;

    /**
     * 判断是否是反扫
     */
    private void overturn() {
        isOverturn = scanRate < 0;
    }

    /**
     * Mirrors startScan/cancelScan; only read through isDisplaying().
     */
    private boolean isDisplaying = false;

    /**
     * The timer name; start and stop must see the same tag, or the stop misses the running timer.
     */
    private String getTimeTag() {
        Object tag = getTag();
        if (tag != null) {
            return tag.toString();
        } else {
            return getClass().getSimpleName();
        }
    }

    /**
     * 开始扫描
     */
    public void startScan() {
        isDisplaying = true;
        TimerTaskUtils.startTimer(getTimeTag(), 500, 15, () -> {
            scanX += scanRate;
            // Example with maxScan 1000 and rate 10: scanX 995 becomes 1005, is clamped to 1000,
            // the rate becomes -10, and this tick does no redraw.
            if (scanX > maxScan || scanX < 0) {
                // 到达边界时反向扫描
                if (scanX >= maxScan)
                    scanX = maxScan;
                if (scanX <= 0)
                    scanX = -Math.abs(scanRate);
                // At the lower edge, rate -10 takes scanX 5 to -5, which is set to -10 and then
                // reversed; the next tick gives 0, which is in bounds and redraws.
                scanRate = -scanRate;
                overturn();
            } else {
                postInvalidate();
            }
        }, ApplicationConfig.handler);
    }

    /**
     * 取消扫描
     */
    public void cancelScan() {
        isDisplaying = false;
        TimerTaskUtils.stopTimer(getTimeTag());
    }

    private static final String TAG = ScanView.class.getName();

    /**
     * 绘制图形<br/>
     * onDraw
     */
    private void drawBitmap(Canvas canvas) {
        // Frames are skipped until setALLBitmap (or the four setters) has supplied every image.
        if (innerBitmap == null || outerBitmap == null || scanLine == null || scanLineBack == null)
            return;
        // Everything below is drawn in rotated coordinates, so the x-sweep runs vertically on
        // screen.
        canvas.rotate(90, getWidth() / 2, getHeight() / 2);
        // The line can travel one full line width past the canvas. For a canvas of 1080 and a line
        // of 200, maxScan is 1280.
        maxScan = canvas.getWidth() + scanLine.getWidth();// 画布宽度 加上扫描线的长度。
        // Centres the outer image; the inner image is drawn at the same origin, so the two overlay
        // each other.
        int mtop = getMeasuredHeight() / 2 - outerBitmap.getHeight() / 2;
        int mleft = getMeasuredWidth() / 2 - outerBitmap.getWidth() / 2;
        canvas.drawBitmap(outerBitmap, mleft, mtop, mPaint);
        canvas.drawBitmap(innerBitmap, mleft, mtop, mPaint);
        // 绘制车身背景
        if (scanX < outerBitmap.getWidth()) {
            if (scanX >= mleft && scanX > 0) {// 车可以移动的范围
                outerSubsetBitmap = getSubsetBitmap(outerBitmap);
                canvas.drawBitmap(outerSubsetBitmap, scanX + mleft, mtop, mPaint);
            } else {
                canvas.drawBitmap(outerBitmap, mleft, mtop, mPaint);
            }
        }
        //绘制扫描线
        int stop = getMeasuredHeight() / 2 - scanLineBack.getHeight() / 2;// 防止有图片处理尺寸问题，而要居中处理。
        if (isOverturn) {// 反扫
            int x = scanLineBack.getWidth();
            if (x < 0) {
                canvas.drawBitmap(scanLineBack, 0, stop, mPaint);
            } else {
                // Both line images are placed with their right edge at scanX + mleft. With scanX
                // 300, mleft 100 and width 40, they span 360–400.
                canvas.drawBitmap(scanLineBack, scanX - x + mleft, stop, mPaint);
            }
        } else {// 正扫
            int x = scanLine.getWidth();
            if (x < 0) {
                canvas.drawBitmap(scanLineBack, 0, stop, mPaint);
            } else {
                canvas.drawBitmap(scanLine, scanX - x + mleft, stop, mPaint);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBitmap(canvas);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Showing the view starts the timer even when no caller used startScan.
        if (visibility == View.VISIBLE) {
            startScan();
        } else {
            cancelScan();
        }
    }

    /**
     * 背景子集按，扫描速度 获取相应的车子背景。<br/>
     */
    public Bitmap getSubsetBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth() - scanX;//先把背景位图 截取指定位置图
        if (width > 0) {
            return Bitmap.createBitmap(bitmap, scanX, 0, width, bitmap.getHeight());
        }
        return Bitmap.createBitmap(bitmap, scanX, 0, 0, bitmap.getHeight());
    }

    public Bitmap getScanLine() {
        return scanLine;
    }

    public void setScanLine(Bitmap scanLine) {
        this.scanLine = scanLine;
    }

    public Bitmap getOuterBitmap() {
        return outerBitmap;
    }

    public void setOuterBitmap(Bitmap outerBitmap) {
        this.outerBitmap = outerBitmap;
    }

    public void setInnerBitmap(Bitmap innerBitmap) {
        this.innerBitmap = innerBitmap;
    }

    public Bitmap getInnerBitmap() {
        return this.innerBitmap;
    }

    public Bitmap getScanLineBack() {
        return scanLineBack;
    }

    public void setScanLineBack(Bitmap scanLineBack) {
        this.scanLineBack = scanLineBack;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 查车所有相关的图片资源
     *
     * @param innerBitmap    车内
     * @param scanLine       车身移动扫描线
     * @param outerBitmap    车外
     * @param scanLineBack   扫面线的背面。
     */
    public void setALLBitmap(Bitmap innerBitmap, Bitmap scanLine,
                             Bitmap outerBitmap, Bitmap scanLineBack) {
        setInnerBitmap(innerBitmap);
        setScanLine(scanLine);
        setOuterBitmap(outerBitmap);
        setScanLineBack(scanLineBack);
    }

    public boolean isDisplaying() {
        return isDisplaying;
    }

    /**
     * The references stay set after recycling, so drawBitmap's null check no longer stops drawing;
     * call this only when the view will not draw again.
     */
    public void onDestory() {
        if (outerBitmap != null)
            outerBitmap.recycle();
        if (innerBitmap != null)
            innerBitmap.recycle();
        if (scanLine != null)
            scanLine.recycle();
        if (scanLineBack != null)
            scanLineBack.recycle();
    }
}
