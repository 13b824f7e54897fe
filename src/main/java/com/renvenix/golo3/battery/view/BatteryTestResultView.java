/*
 * Draws a square gauge: three coloured 60-degree arcs across the top half of a ring, a filled
 * half-disc at the centre, an optional line of text below it, and a pointer drawable turned about
 * the view centre. onMeasure must run before drawing, because it builds viewRect and centerRect,
 * which the arc, half-disc and text steps read. setPointArc moves the pointer on a worker thread
 * by stepping currentArc one degree every 20 ms and posting redraws. draw reads the same field on
 * the UI thread, and onDestroy cancels the worker tasks.
 */
package com.renvenix.golo3.battery.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.renvenix.golo3.battery.R;
import com.renvenix.golo3.general.tools.ThreadPoolManager;
import com.renvenix.golo3.general.tools.WindowUtils;

public class BatteryTestResultView extends View {
    /**
     * Intrinsic pixel size of the pointer drawable, read once in init and used by drawPoint to
     * size and place it.
     */
    private int dWith;
    private int dHeight;
    private Drawable pointDrawable;

    private Paint mPaint;

    /**
     * Stroke width of the three outer arcs; viewRect is inset by half of it so the stroke stays
     * inside the view.
     */
    private int out_arc_width;

    private RectF viewRect;
    private RectF centerRect;

    private int leftColor = Color.parseColor("#EC4B4B");
    private int middleColor = Color.parseColor("#FFBE00");
    private int rightColor = Color.parseColor("#03B097");

    private int centerBgColor;
    private int centerRadius;

    private String content;
    private int contentColor;
    private int contentSize;

    /**
     * Canvas rotation, in degrees clockwise, at which the pointer starts. The drawable is laid out
     * pointing up, so 270 turns it to the 9 o'clock end of the left arc.
     */
    private final int pointStartArc = 270;
    /**
     * Current pointer rotation in degrees, kept in 0..359. It is written by the setPointArc worker
     * thread and read by drawPoint.
     */
    private int currentArc = pointStartArc;

    private static String TAG = "BatteryTestResultView";

    public BatteryTestResultView(Context context) {
        this(context, null);
    }

    public BatteryTestResultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatteryTestResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setAntiAlias(true);
        pointDrawable = context.getResources().getDrawable(R.drawable.b_point);
        dWith = pointDrawable.getIntrinsicWidth();
        dHeight = pointDrawable.getIntrinsicHeight();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.batteryTestResult, defStyleAttr, 0);
        centerBgColor = typedArray.getColor(R.styleable.batteryTestResult_centerBgColor, Color.parseColor("#C1C1C1"));
        centerRadius = (int) typedArray.getDimension(R.styleable.batteryTestResult_centerRadius, 0);
        content = typedArray.getString(R.styleable.batteryTestResult_text);
        contentColor = typedArray.getColor(R.styleable.batteryTestResult_content_color, Color.WHITE);
        contentSize = typedArray.getDimensionPixelSize(R.styleable.batteryTestResult_content_size, (int) WindowUtils.getSp(R.dimen.sp_16));
        // The fallback 40 is a raw pixel value, because getDimension returns its default
        // unchanged.
        out_arc_width = (int) typedArray.getDimension(R.styleable.batteryTestResult_out_arc_width, 40);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);

        // Keeps the view square by using the smaller side for both; 600 by 400 becomes 400 by 400.
        width = width > height ? height : width;
        height = width;

        // With width 400 and a 40 px stroke the rect spans 20..380, so the stroke's outer edge
        // reaches 0 and 400.
        viewRect = new RectF(out_arc_width / 2, out_arc_width / 2, width - (out_arc_width / 2), width - (out_arc_width / 2));

        // Zero means no radius came from the attributes, so a quarter of the width is used. The
        // value is written back into the field, so later measure passes keep the radius from the
        // first width.
        if (centerRadius == 0) {
            centerRadius = width / 4;
        }

        // Centres a square of side 2 * centerRadius; width 400 and radius 100 give left and top
        // 100, right and bottom 300.
        int left = (width - centerRadius * 2) / 2;
        int top = left;
        int right = left + centerRadius * 2;
        int bottom = top + centerRadius * 2;

        centerRect = new RectF(left, top, right, bottom);

        setMeasuredDimension(width, height);
    }

    /**
     * AT_MOST and EXACTLY both take the parent's size as is; only UNSPECIFIED falls back to a
     * third of the screen width.
     */
    private int measureWidth(int measureSpec) {
        int specSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        specSize = MeasureSpec.getSize(measureSpec);

        int[] screenWidthAndHeight = WindowUtils.getScreenWidthAndHeight();

        int size = screenWidthAndHeight[0] / 3;

        switch (specMode) {
            //wrap_content、match_parent
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                return specSize;
            case MeasureSpec.UNSPECIFIED:
            default:
                return size;
        }
    }

    /**
     * Same rule as measureWidth, with a third of the screen height as the UNSPECIFIED fallback.
     */
    private int measureHeight(int measureSpec) {
        int specSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        specSize = MeasureSpec.getSize(measureSpec);

        int[] screenWidthAndHeight = WindowUtils.getScreenWidthAndHeight();

        int size = screenWidthAndHeight[1] / 3;

        switch (specMode) {
            //wrap_content、match_parent
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                return specSize;
            case MeasureSpec.UNSPECIFIED:
            default:
                return size;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Order matters: the half-disc paints over the arcs, and drawPoint must stay last because
        // it rotates the canvas without restoring it.
        super.draw(canvas);
        drawLeftArc(canvas);
        drawMiddleArc(canvas);
        drawRightArc(canvas);
        drawCircle(canvas);
        drawContent(canvas);
        drawPoint(canvas);
    }

    private void drawLeftArc(Canvas canvas) {
        Paint paint = new Paint(mPaint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(out_arc_width);
        paint.setColor(leftColor);
        // Android angles run clockwise from 3 o'clock, so 180..240 is the left sixth of the top
        // half, 240..300 the top and 300..360 the right.
        canvas.drawArc(viewRect, 180, 60, false, paint);
    }

    private void drawMiddleArc(Canvas canvas) {
        Paint paint = new Paint(mPaint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(out_arc_width);
        paint.setColor(middleColor);
        canvas.drawArc(viewRect, 240, 60, false, paint);
    }

    private void drawRightArc(Canvas canvas) {
        Paint paint = new Paint(mPaint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(out_arc_width);
        paint.setColor(rightColor);
        canvas.drawArc(viewRect, 300, 60, false, paint);
    }

    private void drawCircle(Canvas canvas) {
        Paint paint = new Paint(mPaint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(centerBgColor);

        // A 180-degree sweep from 180 fills only the top half of centerRect; with useCenter false
        // the filled chord of a half-turn is the half-disc itself.
        canvas.drawArc(centerRect, 180, 180, false, paint);
    }

    private void drawPoint(Canvas canvas) {
        int left = (getWidth() - dWith) / 2;
        // Puts the drawable's bottom dWith/2 below the centre, so its round base sits on the
        // pivot. With height 300, dWith 20 and dHeight 100, top is 60 and bottom 160.
        int top = (getHeight() - (dHeight - dWith / 2) * 2) / 2;
        int right = left + dWith;
        int bottom = dHeight + top;

        pointDrawable.setBounds(left, top, right, bottom);
        // Positive angles turn clockwise about the view centre: 0 points up, 90 right and 270
        // left.
        canvas.rotate(currentArc, getWidth() / 2, getHeight() / 2);

        pointDrawable.draw(canvas);
    }

    private void drawContent(Canvas canvas) {
        Paint paint = new Paint(mPaint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(contentColor);
        paint.setTextSize(contentSize);
        // Nothing is drawn when the text attribute is missing.
        if (content == null) {
            return;
        }
        float textWidth = paint.measureText(content);
        int left = (int) ((getWidth() - textWidth) / 2);
        // The baseline sits 32 px below the half-disc's bounding square; left is chosen so the
        // measured text is centred horizontally.
        int top = (int) centerRect.bottom + 32;

        canvas.drawText(content, left, top, paint);
    }

    /**
     * Adds arc degrees to the pointer's current angle rather than setting an absolute one, and
     * ignores values of 0 or less. From the starting 270, setPointArc(180) ends at 90, the right
     * end of the gauge, after about 3.6 s. Each call starts its own task, so overlapping calls all
     * advance currentArc.
     */
    public void setPointArc(int arc) {
        if (arc > 0) {
            ThreadPoolManager.getInstance(TAG).startTaskThread(() -> {
                int count = arc;
                try {
                    while (count > 0) {
                        currentArc++;
                        // Wraps 359 to 0 so the angle stays in range.
                        if (currentArc > 359) {
                            currentArc = 0;
                        }
                        count--;
                        // postInvalidate is used because this loop runs off the UI thread.
                        postInvalidate();
                        Thread.sleep(20);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Asks the pool manager for TAG to cancel its task threads, so a running pointer animation
     * stops posting redraws.
     */
    public void onDestroy() {
        ThreadPoolManager.getInstance(TAG).cancelTaskThreads(TAG, true);
    }
}
