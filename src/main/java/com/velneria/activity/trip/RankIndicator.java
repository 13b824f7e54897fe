/*
 * Draws a bitmap marker under the tabs of a pager-indicator navigator and slides it between tabs
 * as the pager scrolls. The navigator passes in the geometry of each tab through
 * onPositionDataProvide. Each onPageScrolled call turns the bounds of the current and next tab
 * into a target rectangle according to the mode, blends the two with the start and end
 * interpolators, and invalidates the view. onDraw then paints the bitmap at the rectangle's
 * top-left corner, and the marker's size starts as the bitmap's own pixel size.
 */
package com.velneria.activity.trip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.renvenix.golo3.R;
import com.renvenix.golo3.general.six.utils.L;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class RankIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    /**
     * Height and width default to the bitmap's natural size. Changing them moves where the marker
     * is placed, but onDraw still paints the bitmap unscaled.
     */
    private float mLineHeight;
    private float mLineWidth;

    private float mYOffset;
    private float mXOffset;
    private int mMode = MODE_EXACTLY;
    private float mRoundRadius;
    private Paint mPaint;
    private Bitmap bitmap;
    private List<PositionData> mPositionDataList;
    private List<Integer> mColors;
    /**
     * These shape how the left and right edges travel. Both default to linear and never become
     * null, because the setters fall back to a linear interpolator.
     */
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    /**
     * Reused on every scroll event: onPageScrolled fills it and onDraw reads it.
     */
    private RectF mLineRect = new RectF();

    public RankIndicator(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.pre_rank_navigator);
        mLineHeight = bitmap.getHeight();
        mLineWidth = bitmap.getWidth();
        L.i("jh", "init", mLineHeight + " " + mLineWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only left and top are used, so the bitmap keeps its own size whatever the rectangle's
        // right and bottom are.
        canvas.drawBitmap(bitmap, mLineRect.left, mLineRect.top, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Nothing is placed until position data has been provided. With a null or empty list the
        // marker stays where it was.
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }

        // 计算锚点位置
        PositionData current = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position);
        // On the last page, position + 1 is one past the end of the list, so the helper is asked
        // for it instead of indexing the list directly.
        PositionData next = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position + 1);
        float leftX;
        float nextLeftX;
        float rightX;
        float nextRightX;
        if (mMode == MODE_MATCH_EDGE) {
            leftX = current.mLeft + mXOffset;
            nextLeftX = next.mLeft + mXOffset;
            rightX = current.mRight - mXOffset;
            nextRightX = next.mRight - mXOffset;
        } else if (mMode == MODE_WRAP_CONTENT) {  // MODE_WRAP_CONTENT
            leftX = current.mContentLeft + mXOffset;
            nextLeftX = next.mContentLeft + mXOffset;
            rightX = current.mContentRight - mXOffset;
            nextRightX = next.mContentRight - mXOffset;
        } else {  // MODE_EXACTLY
            // Centres a line of mLineWidth in the tab. A tab at mLeft 100 and width 200 with a 40
            // px bitmap gives leftX 180 and rightX 220.
            leftX = current.mLeft + (current.width() - mLineWidth) / 2;
            nextLeftX = next.mLeft + (next.width() - mLineWidth) / 2;
            rightX = current.mLeft + (current.width() + mLineWidth) / 2;
            nextRightX = next.mLeft + (next.width() + mLineWidth) / 2;
        }

        // Blends the current and next tab positions. With leftX 180, nextLeftX 380 and
        // positionOffset 0.5 on a linear interpolator, the left edge lands at 280.
        mLineRect.left = leftX + (nextLeftX - leftX) * mStartInterpolator.getInterpolation(positionOffset);
        mLineRect.right = rightX + (nextRightX - rightX) * mEndInterpolator.getInterpolation(positionOffset);
        // Anchored to the bottom of the view. With height 60, line height 10 and yOffset 4, top is
        // 46 and bottom is 56.
        mLineRect.top = getHeight() - mLineHeight - mYOffset;
        mLineRect.bottom = getHeight() - mYOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }

    public float getYOffset() {
        return mYOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    public float getXOffset() {
        return mXOffset;
    }

    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        // Only the three MODE_ constants are accepted; any other value throws and leaves the
        // current mode unchanged.
        if (mode == MODE_EXACTLY || mode == MODE_MATCH_EDGE || mode == MODE_WRAP_CONTENT) {
            mMode = mode;
        } else {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
    }

    /**
     * This is the same Paint that onDraw uses, so changes made through it show on the next draw.
     */
    public Paint getPaint() {
        return mPaint;
    }

    public List<Integer> getColors() {
        return mColors;
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }

    public Interpolator getStartInterpolator() {
        return mStartInterpolator;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator;
        // A null argument is replaced by a fresh linear interpolator, so onPageScrolled needs no
        // null check.
        if (mStartInterpolator == null) {
            mStartInterpolator = new LinearInterpolator();
        }
    }

    public Interpolator getEndInterpolator() {
        return mEndInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator;
        if (mEndInterpolator == null) {
            mEndInterpolator = new LinearInterpolator();
        }
    }
}
