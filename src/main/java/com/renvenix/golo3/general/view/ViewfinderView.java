/*
 * Draws the QR scanning overlay on top of a camera preview. Each onDraw reads the framing
 * rectangle from the CameraManager singleton, raises its top and bottom by 100 px and darkens
 * everything outside it. It then places a corner bitmap at each corner and, while no result bitmap
 * is set, moves a scan line down the frame and schedules its own redraw of the frame area 40 ms
 * later. A fixed hint text is drawn centred below the frame. drawViewfinder clears the result
 * bitmap, which brings back the mask colour and restarts the scan animation.
 */
package com.renvenix.golo3.general.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.renvenix.golo3.R;
import com.renvenix.golo3.general.tools.CameraManager;
import com.renvenix.golo3.general.tools.WindowUtils;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder rectangle and partial transparency outside it, as well as the laser scanner
 * animation.
 */
public class ViewfinderView extends View {
    /**
     * Alpha applied to the result bitmap when it is drawn over the frame.
     */
    private static final int CURRENT_POINT_OPACITY = 0xA0;
    private static final long ANIMATION_DELAY = 40L;
    /**
     * Padding in px added around the frame's redraw area.
     */
    private static final int POINT_SIZE = 6;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int maskColor;
    private final int resultColor;
    /**
     * Current top edge of the scan line; set to top on the first draw, then moved down 10 px per
     * frame.
     */
    private int slideTop;
    private Drawable lineDrawable;
    private Bitmap resultBitmap;

    private Bitmap mCorner;
    private Matrix mRotationMatrix;
    private Matrix mTranslationMatrix;
    private Matrix mBitmapMatrix;
    /**
     * Frame top and bottom moved up 100 px; the mask, corners, scan line and hint all use these
     * instead of frame.top and frame.bottom.
     */
    private int top;
    private int bottom;

    // Initialize these once for performance rather than calling them every time in onDraw().
    public ViewfinderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Resources resources = getResources();
        maskColor = WindowUtils.getColor(R.color.viewfinder_mask);
        resultColor = WindowUtils.getColor(R.color.result_view);
        lineDrawable = resources.getDrawable(R.drawable.scan_line);
        mCorner = ((BitmapDrawable)resources.getDrawable(R.drawable.corner)).getBitmap();
        mBitmapMatrix = new Matrix();
        mRotationMatrix = new Matrix();
        mTranslationMatrix = new Matrix();

        density = getResources().getDisplayMetrics().density;/* 密度 */
    }

    // This constructor is used when the class is built from an XML resource.
    public ViewfinderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewfinderView(Context context) {
        this(context, null);
    }

    private static final int TEXT_PADDING_TOP = 30;
    /**
     * Shared by all instances; converts TEXT_SIZE and TEXT_PADDING_TOP from dp to px.
     */
    private static float density;/* 密度 */
    private static final int TEXT_SIZE = 16;
    /**
     * False until the first draw with a frame, which places the scan line at the frame top.
     */
    boolean isFirst;

    @Override
    protected void onDraw(Canvas canvas) {
        /* 扫描窗口 */
        super.onDraw(canvas);
        // Nothing is drawn until the camera manager exists and reports a framing rectangle.
        if (CameraManager.getCameraManager() == null) return;
        Rect frame = CameraManager.getCameraManager().getFramingRect();
        if (frame == null) return;

        top = frame.top - 100;
        bottom = frame.bottom - 100;
        if (!isFirst) { // 第一次进来
            isFirst = true;
            slideTop = top;
        }

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Draw the exterior (i.e. outside the framing rect) darkened
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        // Four rectangles cover the areas above, left of, right of and below the frame; the side
        // and bottom bands start one pixel past the frame, so its last column and row stay
        // uncovered.
        canvas.drawRect(0, 0, width, top, paint);
        canvas.drawRect(0, top, frame.left, bottom + 1, paint);
        canvas.drawRect(frame.right + 1, top, width, bottom + 1, paint);
        canvas.drawRect(0, bottom + 1, width, height, paint);

        // The corner inset scales the corner's size in the source image to the frame: a 720 x 720
        // frame gives w = 32 and h = 43.
        int w = frame.width() * 16 / 360; // 360是该资源图的宽度,16是图片中黄色角的宽度
        int h = frame.height() * 29 / 480; // 480是该资源图的高度,29是图片中黄色角的高度
        mRotationMatrix.setRotate(0);
        mTranslationMatrix.setTranslate(frame.left + w, top + h);
        // setConcat(T, R) applies the rotation first, about the bitmap's top-left, then the
        // translation. As a result, each of the four rotated copies reaches from its anchor point
        // toward the inside of the frame.
        mBitmapMatrix.setConcat(mTranslationMatrix, mRotationMatrix);
        canvas.drawBitmap(mCorner, mBitmapMatrix, null);

        mRotationMatrix.setRotate(90);
        mTranslationMatrix.setTranslate(frame.right - w, top + h);
        mBitmapMatrix.setConcat(mTranslationMatrix, mRotationMatrix);
        canvas.drawBitmap(mCorner, mBitmapMatrix, null);

        mRotationMatrix.setRotate(180);
        mTranslationMatrix.setTranslate(frame.right - w, bottom - h);
        mBitmapMatrix.setConcat(mTranslationMatrix, mRotationMatrix);
        canvas.drawBitmap(mCorner, mBitmapMatrix, null);

        mRotationMatrix.setRotate(270);
        mTranslationMatrix.setTranslate(w + frame.left, bottom - h);
        mBitmapMatrix.setConcat(mTranslationMatrix, mRotationMatrix);
        canvas.drawBitmap(mCorner, mBitmapMatrix, null);

        if (resultBitmap != null) {
            // Draw the result bitmap over the scanning rectangle
            paint.setAlpha(CURRENT_POINT_OPACITY);
            canvas.drawBitmap(resultBitmap, null, frame, paint);
        } else {
            // The scan line moves down 10 px per frame and wraps to top when it reaches bottom; at
            // one frame per 40 ms, it crosses a 400 px tall frame in about 1.6 s.
            slideTop += 10;
            if (slideTop >= bottom) slideTop = top;
            Rect lineRect = new Rect();
            lineRect.left = frame.left;// 线的左边距
            lineRect.right = frame.right;// 线的长度
            lineRect.top = slideTop;
            lineRect.bottom = slideTop + 18;
            lineDrawable.setBounds(lineRect);
            lineDrawable.draw(canvas);

            // Only the frame area widened by POINT_SIZE is invalidated; this keeps the animation
            // loop running for as long as no result bitmap is set.
            postInvalidateDelayed(ANIMATION_DELAY, frame.left - POINT_SIZE, top - POINT_SIZE, frame.right + POINT_SIZE, bottom + POINT_SIZE);
        }
        paint.setColor(WindowUtils.getColor(R.color.color_white));
        paint.setTextSize(TEXT_SIZE * density);
        paint.setTypeface(Typeface.create("System", Typeface.BOLD));
        // Centres the hint by its measured width; if the text is wider than the canvas, the
        // negative offset is turned positive.
        int x = (int)(width - paint.measureText("请调整距离使二维码图像清晰")) / 2;
        if (x < 0) x = -x;
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(WindowUtils.getColor(R.color.color_white));
        textPaint.setTextSize(TEXT_SIZE * density);
        // The wrapping width is the space right of x, so a long hint breaks into lines instead of
        // running off the canvas.
        StaticLayout layout = new StaticLayout("请调整距离使二维码图像清晰", textPaint, width - x, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, true);
        // Text starts TEXT_PADDING_TOP dp below the raised bottom edge: at density 2 that is
        // bottom + 60 px, with 32 px text.
        canvas.translate(x, bottom + (float)TEXT_PADDING_TOP * density);
        layout.draw(canvas);
    }

    public void drawViewfinder() {
        // The field is cleared before the old bitmap is recycled; the redraw then falls back to
        // the mask colour and restarts the scan line.
        Bitmap resultBitmap = this.resultBitmap;
        this.resultBitmap = null;
        if (resultBitmap != null) resultBitmap.recycle();
        invalidate();
    }

}
