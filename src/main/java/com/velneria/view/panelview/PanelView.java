/*
 * Draws a round dial gauge made of a background disc, a smaller centre disc, a value and a label
 * in the middle, and a progress arc of up to 240 degrees starting at the lower left. Numbered
 * labels and tick marks run along that arc, and when jewelry is 1 or 2 a short extra arc with its
 * own fill and letter marks is drawn beside the dial. init copies all colours, counts and limits
 * from PanelViewAttr once. onMeasure fixes a square size and derives from it the radius and arc
 * widths that every draw step reads. setPercent and setJewelryPercent take raw values in the units
 * of maxNumber and jewelryMax and trigger a redraw only when the value changes.
 */
package com.velneria.view.panelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public class PanelView extends View {
    private int bgColor;
    private int mScaleColor;
    private int mCenterColor;
    private int acrStartColor;
    private int centerColor;
    private int acrEndColor;
    private int mTextSize;
    private int maxNumber;

    /**
     * Replaced in onMeasure by half the measured width, less dp10 when a side arc is shown; most
     * drawing centres on (mRadius, mRadius).
     */
    private float mRadius = 240;
    private SweepGradient shader;
    private Paint paint_text;
    private Paint paintBG;
    private Paint paintCenter;
    private Paint paintInerArc_tranform;
    private Paint paintScale;
    private Paint paintNum;
    private Context mContext;

    /**
     * Only the first stroke width of the progress arc; onMeasure replaces it with mRadius / 2.
     */
    private int mScendArcWidth = 100;
    private String mText = "";
    private RectF rectF;
    private PanelViewAttr panelViewattr;
    private String speed = "";
    private int scaleLine;
    private int jewelry = 0;
    private int jewelryMax = 100;
    private int jewelryColor;
    private Paint paint_jewelry;
    private float dp10;
    /**
     * Inset of the progress arc's bounds, set to mRadius / 4 in onMeasure.
     */
    private float OFFSET = 0;

    /**
     * Gradient stops for the start, centre and end arc colours, given as fractions of one full
     * turn of the sweep gradient.
     */
    float[] position = {0.3f, 0.55f, 0.8f};
    int[] colors = new int[3];
    /**
     * Angles count clockwise from 3 o'clock, so 150 is the lower left; a full 240-degree sweep
     * ends at 390, which is 30 degrees at the lower right, leaving a 120-degree gap at the bottom.
     */
    private int START_ARC = 150;
    private int mTikeCount = 12;
    private boolean isGradual;

    public PanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        panelViewattr = new PanelViewAttr(context, attrs, defStyleAttr);
        init(context);
    }

    public PanelView(Context context) {
        this(context, null);
        init(context);
    }

    public PanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec is read and the view is made square, so any height constraint is
        // ignored. For example, an exact width of 400 px with no side arc gives radius 200, an arc
        // stroke of 100 and an OFFSET of 50.
        int startMeasure = startMeasure(widthMeasureSpec);
        if (jewelry != 0) {
            mRadius = (int) (startMeasure / 2 - dp10);
        } else {
            mRadius = (startMeasure / 2);
        }
        paintInerArc_tranform.setStrokeWidth(mRadius / 2f);
        OFFSET = mRadius / 4f;
        setMeasuredDimension(startMeasure, startMeasure);
    }

    private int startMeasure(int widthMeasureSpec) {
        int result = 200;
        int specModel = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        // AT_MOST and UNSPECIFIED both give 200 dp whatever space is offered; only EXACTLY uses
        // the size that is passed in.
        if (specModel != MeasureSpec.EXACTLY) {
            result = PxUtils.dpToPx(200, mContext);
        } else {
            result = specSize;
        }
        return result;
    }

    private void init(Context context) {
        // Reads from panelViewattr, so it can only run after the three-argument constructor has
        // created it.
        dp10 = PxUtils.dpToPx(10, mContext);
        bgColor = panelViewattr.getBgColor();
        mScaleColor = panelViewattr.getScaleColor();
        mCenterColor = panelViewattr.getCenterCircleColor();
        acrStartColor = panelViewattr.getAcrStartColor();
        centerColor = panelViewattr.getAcrCenterColor();
        acrEndColor = panelViewattr.getAcrEndColor();
        mTextSize = panelViewattr.getmTextSize();
        mText = panelViewattr.getmText() == null ? "" : panelViewattr.getmText();
        maxNumber = panelViewattr.getMaxNumber();
        mTikeCount = panelViewattr.getScaleCount();
        scaleLine = panelViewattr.getScaleLine();
        isGradual = panelViewattr.isGradual();
        jewelry = panelViewattr.getJewelry();
        jewelryMax = panelViewattr.getJewelryMax();
        jewelryColor = panelViewattr.getJewelryColor();
        /**
         * 渐变器颜色分配
         */
        position[0] = 0.3F;
        position[1] = 0.55F;
        position[2] = 0.8F;
        colors[0] = acrStartColor;
        colors[1] = centerColor;
        colors[2] = acrEndColor;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        paintBG = new Paint();
        paintBG.setAntiAlias(true);
        paintBG.setColor(bgColor);
        paintBG.setStyle(Paint.Style.FILL);

        paintScale = new Paint();
        paintScale.setAntiAlias(true);
        paintScale.setColor(mScaleColor);
        paintScale.setStyle(Paint.Style.STROKE);
        paintScale.setStrokeWidth(3f);

        paintNum = new Paint();
        paintNum.setAntiAlias(true);
        paintNum.setColor(mScaleColor);
        paintNum.setStyle(Paint.Style.FILL);
        paintNum.setStrokeWidth(1f);

        paintCenter = new Paint();
        paintCenter.setAntiAlias(true);
        paintCenter.setColor(mCenterColor);
        paintCenter.setStyle(Paint.Style.FILL);

        paintInerArc_tranform = new Paint();
        paintInerArc_tranform.setAntiAlias(true);
        paintInerArc_tranform.setStrokeWidth(mScendArcWidth);
        paintInerArc_tranform.setStyle(Paint.Style.STROKE);

        paint_text = new Paint();
        paint_text.setAntiAlias(true);
        paint_text.setColor(mScaleColor);
        paint_text.setStrokeWidth(1f);
        paint_text.setStyle(Paint.Style.FILL);

        paint_jewelry = new Paint();
        paint_jewelry.setAntiAlias(true);//抗锯齿功能
        paint_jewelry.setStrokeWidth(dp10);  //设置画笔宽度
        paint_jewelry.setStyle(Paint.Style.STROKE);//设置空心
        paint_jewelry.setStrokeCap(Paint.Cap.ROUND);
        // Starts in the centre-disc colour, which is the track colour of the side arc;
        // drawerJewelryBg switches the paint to jewelryColor for the fill and back again on each
        // frame.
        paint_jewelry.setColor(mCenterColor);
    }

    private float mPercent, mJewelryPercent;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Turns the raw values into fractions; for example, mPercent 4 with maxNumber 8 gives 0.5,
        // a 120-degree arc and the text 4.0. A maxNumber or jewelryMax of 0 gives Infinity or NaN
        // from float division, not an exception.
        float percent = mPercent / maxNumber; //百分比
        float jewelryPercent = mJewelryPercent / jewelryMax; //百分比
        // The call order sets the layering: both discs first, then the text, the arc, the labels
        // and ticks, and the side arc last on top.
        drawBgAcr(canvas);
        drawInPoint(canvas);
        drawerRecAndText(canvas, percent);
        drawInArc(canvas, percent);
        drawerNum(canvas);
        drawerJewelryBg(canvas,percent,jewelryPercent);
    }

    /**
     * 绘制附属刻度弧及两端标识
     *
     * @param canvas1
     * @param percent
     * @param jewelryPercent
     */
    private void drawerJewelryBg(Canvas canvas1, float percent,float jewelryPercent) {

        RectF rectFJewelryBg;
        paintNum.setTextSize(mTextSize * 1.5f);
        float ratio = paintNum.measureText("E") / 2;
        // Pixels per degree on a circle of radius getWidth() / 2, used to turn pixel offsets into
        // rotation angles; a width of 400 gives about 3.49 px per degree, so a dp10 of 30 px is
        // about 8.6 degrees.
        float rColCount = (float) (getWidth() / 2 * 3.14 * 2 / 360);
        // Type 1 covers 125 to 185 degrees on the left: a track in the centre-disc colour, a
        // letter rotated to each end, then the fill from 125 growing by up to 60 degrees.
        if (jewelry == 1) {
            rectFJewelryBg = new RectF(dp10, 0, getWidth(), getWidth() - dp10);
            paint_jewelry.setColor(mCenterColor);
            canvas1.drawArc(rectFJewelryBg, 125, 60, false, paint_jewelry);
            paintNum.setColor(mScaleColor);
            canvas1.save();
            // Each letter is drawn upright at the top of a canvas rotated about the centre, and
            // the rotation is shifted by dp10 and the letter's width, both converted to degrees.
            canvas1.rotate(215 - dp10 / rColCount - 3 * ratio / rColCount, getWidth() / 2, getWidth() / 2);
            canvas1.drawText("E", getWidth() / 2, dp10 + ratio, paintNum);

            canvas1.restore();
            canvas1.save();
            canvas1.rotate(275 + dp10 / rColCount + ratio / rColCount, getWidth() / 2, getWidth() / 2);
            canvas1.drawText("F", mRadius + dp10, dp10 + ratio, paintNum);
            canvas1.restore();
            paint_jewelry.setColor(jewelryColor);
            canvas1.drawArc(rectFJewelryBg, 125, 60 * jewelryPercent, false, paint_jewelry);
        } else if (jewelry == 2) {
            rectFJewelryBg = new RectF(0, 0, getWidth() - dp10, getWidth() - dp10);
            paint_jewelry.setColor(mCenterColor);
            canvas1.drawArc(rectFJewelryBg, 10, 60, false, paint_jewelry);
            paintNum.setColor(mScaleColor);
            canvas1.save();

            canvas1.rotate(100 - dp10 / rColCount - 3 * ratio / rColCount, getWidth() / 2, getWidth() / 2);
            canvas1.drawText("H", mRadius + dp10, dp10 + ratio, paintNum);
            canvas1.restore();
            canvas1.save();
            canvas1.rotate(160 + dp10 / rColCount + ratio / rColCount, getWidth() / 2, getWidth() / 2);
            canvas1.drawText("C", mRadius + dp10, dp10 + ratio, paintNum);
            canvas1.restore();
            paint_jewelry.setColor(jewelryColor);
            canvas1.drawArc(rectFJewelryBg, -290, -60 * jewelryPercent, false, paint_jewelry);
        }

    }

    private void drawerRecAndText(Canvas canvas, float percent) {
        paint_text.setTextSize(mTextSize * 1.5f);
        // Rebuilds the raw value from the fraction and shows it to one decimal; maxNumber 8 and
        // percent 0.5 give 4.0.
        speed = StringUtil.floatFormat(maxNumber * percent);
        Rect rect = new Rect();
        // Bounds are measured at the 1.5x size set above, so the label's offset below the value
        // uses that larger height.
        paint_text.getTextBounds(mText, 0, mText.length(), rect);
        float speedWidth = paint_text.measureText(speed);
        int height = rect.height();
        // With a side arc, both texts move up by dp10 and sideways by dp10, to the right for type
        // 1 and to the left for type 2.
        if (jewelry == 1) {
            canvas.drawText(speed, (getWidth() / 2) + dp10 - speedWidth / 2f, getHeight() / 2 - dp10, paint_text);
        } else if (jewelry == 2) {
            canvas.drawText(speed, (getWidth() / 2) - dp10 - speedWidth / 2f, getHeight() / 2 - dp10, paint_text);
        } else {
            canvas.drawText(speed, (getWidth() / 2) - speedWidth / 2f, getHeight() / 2, paint_text);
        }
        paint_text.setTextSize(mTextSize);
        float mTextWidth = paint_text.measureText(mText);
        if (jewelry == 1) {
            canvas.drawText(mText, (getWidth() / 2) + dp10 - mTextWidth / 2f, getHeight() / 2 + height + 8 - dp10, paint_text);
        } else if (jewelry == 2) {
            canvas.drawText(mText, (getWidth() / 2) - dp10 - mTextWidth / 2f, getHeight() / 2 + height + 8 - dp10, paint_text);
        } else {
            canvas.drawText(mText, (getWidth() / 2) - mTextWidth / 2f, getHeight() / 2 + height + 8, paint_text);
        }
    }

    private void drawInArc(Canvas canvas, float percent) {
        if (jewelry == 1) {
            // An inset of mRadius / 4 gives an arc radius of 3/4 mRadius; with a stroke of mRadius
            // / 2, the arc fills the ring from mRadius / 2, the edge of the centre disc, out to
            // mRadius. Type 1 shifts it right by 20 dp, like the background disc.
            rectF = new RectF(OFFSET + PxUtils.dpToPx(20, mContext), OFFSET,
                    mRadius * 2 - mRadius / 4f + PxUtils.dpToPx(20, mContext), mRadius * 2 - mRadius / 4f);
        } else {
            rectF = new RectF(OFFSET, OFFSET, mRadius * 2 - mRadius / 4f, mRadius * 2 - mRadius / 4f);
        }
        if (isGradual) {
            // The gradient is centred on (mRadius, mRadius) and turned 90 degrees, so its position
            // 0 is at the bottom; the stops 0.3, 0.55 and 0.8 then fall at 198, 288 and 18
            // degrees.
            shader = new SweepGradient(mRadius, mRadius, colors, position);
            Matrix matrix = new Matrix();
            matrix.setRotate(90, mRadius, mRadius);
            shader.setLocalMatrix(matrix);
            paintInerArc_tranform.setShader(shader);
        } else {
            // Without the gradient, the whole arc takes the start colour.
            paintInerArc_tranform.setColor(acrStartColor);
        }
        canvas.drawArc(rectF, START_ARC, Float.valueOf(240 * percent), false, paintInerArc_tranform);
    }

    private void drawBgAcr(Canvas canvas) {
        if (jewelry == 1) {
            canvas.drawCircle(mRadius + PxUtils.dpToPx(20, mContext), mRadius, mRadius, paintBG);
        } else {
            canvas.drawCircle(mRadius, mRadius, mRadius, paintBG);
        }
    }

    private void drawerNum(Canvas canvas) {
        canvas.save();
        paintNum.setTextSize(mTextSize * 0.5f);
        float angle;
        if (jewelry == 1) {
            // Rotating by -120 moves the top of the canvas, where each label is drawn, to the arc
            // start at 150 degrees.
            canvas.rotate(-120, mRadius + dp10, mRadius - PxUtils.dpToPx(6, mContext));
        } else {
            canvas.rotate(-120, mRadius, mRadius);
        }
        // 8 labels give 30 degrees each, 7 give about 34.3, so the labels span the whole 240.
        angle = 240f / mTikeCount;
        // Draws mTikeCount + 1 labels, numbered 0 through mTikeCount, so the first lands at the
        // arc start and the last at its end.
        for (int i = 0; i <= mTikeCount; i++) {
            int number;
            canvas.save();
            canvas.rotate(i * angle, mRadius, mRadius);
            if (isGradual) {
                // In gradual mode a label shows its index rather than a scaled value, and labels
                // from 7 on are red.
                number = i;
            } else {
                // Each label rounds its share down; e.g. max 100 and 12 labels give 8, 16, 25 and a
                // last label of 100.
                number = maxNumber * i / mTikeCount;
            }
            float textWidth = paintNum.measureText(number + "");
            if (isGradual && number >= 7) {
                paintNum.setColor(0xFFFF0000);
            } else {
                paintNum.setColor(mScaleColor);
            }
            canvas.drawText(number + "", mRadius - textWidth / 2, PxUtils.dpToPx(20, mContext), paintNum);
            canvas.restore();
        }

        // With the default 8 labels and 80 tick steps, every tenth tick is a long mark from 0 to
        // dp10 that lines up with a label, and the red ticks from 70 match the red labels from 7.
        // The other ticks are short marks from 3 px to 5 dp.
        angle = 240f / scaleLine;
        for (int i = 0; i <= scaleLine; i++) {
            canvas.save();
            canvas.rotate(i * angle, mRadius, mRadius);
            if (isGradual && i >= 70) {
                paintScale.setColor(0xFFFF0000);
            } else {
                paintScale.setColor(mScaleColor);
            }
            if (i % 10 == 0) {
                canvas.drawLine(mRadius, 0, mRadius, dp10, paintScale);
            } else {
                canvas.drawLine(mRadius, 3, mRadius, PxUtils.dpToPx(5, mContext), paintScale);
            }
            canvas.restore();
        }
        canvas.restore();
    }

    private void drawInPoint(Canvas canvas) {
        if (jewelry == 1) {
            canvas.drawCircle(mRadius + PxUtils.dpToPx(20, mContext), mRadius, mRadius / 2f, paintCenter);
        } else {
            canvas.drawCircle(mRadius, mRadius, mRadius / 2f, paintCenter);
        }
    }

    public void setPercent(float percent) {
        // Takes a raw value in maxNumber units, not a fraction; for example, 6 on a maxNumber of 8
        // draws 75%, an arc of 180 degrees. An equal value skips the redraw.
        if (this.mPercent == percent) {
            return;
        }
        this.mPercent = percent;
        invalidate();
    }

    public void setJewelryPercent(float jewelryPercent) {
        // Takes a raw value in jewelryMax units; an equal value skips the redraw.
        if (this.mJewelryPercent == jewelryPercent) {
            return;
        }
        this.mJewelryPercent = jewelryPercent;
        invalidate();
    }
}
