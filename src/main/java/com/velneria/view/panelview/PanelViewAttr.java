/*
 * Reads the PanelView styleable attributes once, in the constructor, and holds them for PanelView
 * to copy through getters. Unset colours fall back to app colour resources. The numeric defaults
 * are 8 label steps, 80 tick steps, a maximum of 8, gradual colouring on and no side arc.
 */
package com.velneria.view.panelview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.renvenix.golo3.R;

public class PanelViewAttr {
    private int bgColor;
    private int scaleColor;
    private int centerCircleColor;
    private int acrStartColor;
    private int acrCenterColor;
    private int acrEndColor;
    private int mTextSize;
    private String mText;
    private int maxNumber;
    private int scaleCount;
    private int scaleLine;
    private boolean isGradual;

    private int jewelry;
    private int jewelryMax;
    private int jewelryColor;

    public PanelViewAttr(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is passed through, so a theme style can supply values that the layout
        // leaves out.
        TypedArray typedArry = context.obtainStyledAttributes(attrs, R.styleable.PanelView, defStyleAttr, 0);
        bgColor = typedArry.getColor(R.styleable.PanelView_bgColor, context.getResources().getColor(R.color.bg_panel));
        scaleColor = typedArry.getColor(R.styleable.PanelView_scaleColor, context.getResources().getColor(R.color.color_white));
        centerCircleColor = typedArry.getColor(R.styleable.PanelView_centerCircleColor, context.getResources().getColor(R.color.color_333333));

        acrStartColor = typedArry.getColor(R.styleable.PanelView_s1Color, context.getResources().getColor(R.color.s2_panel));
        acrCenterColor = typedArry.getColor(R.styleable.PanelView_s2Color, context.getResources().getColor(R.color.c_panel));
        acrEndColor = typedArry.getColor(R.styleable.PanelView_s3Color, context.getResources().getColor(R.color.e_panel));
        // The default of 24 is in raw pixels and is not scaled for screen density.
        mTextSize = typedArry.getDimensionPixelSize(R.styleable.PanelView_android_textSize, 24);
        maxNumber = typedArry.getInt(R.styleable.PanelView_maxValue, 8);
        scaleCount = typedArry.getInt(R.styleable.PanelView_scaleCount, 8);
        scaleLine = typedArry.getInt(R.styleable.PanelView_scaleLine, 80);
        isGradual = typedArry.getBoolean(R.styleable.PanelView_isGradual, true);
        // May be null when unset; PanelView turns null into an empty string.
        mText = typedArry.getString(R.styleable.PanelView_text);
        // 0 means no side arc; PanelView draws one only for 1 or 2.
        jewelry = typedArry.getInt(R.styleable.PanelView_jewelry, 0);
        jewelryMax = typedArry.getInt(R.styleable.PanelView_jewelry_max, 100);
        // Falls back to the already resolved arc start colour, so this read has to stay after the
        // read of acrStartColor.
        jewelryColor = typedArry.getColor(R.styleable.PanelView_jewelry_color, acrStartColor);
        // The array is recycled here, so every attribute has to be read above this line.
        typedArry.recycle();

    }

    public int getBgColor() {
        return bgColor;
    }

    public int getScaleColor() {
        return scaleColor;
    }

    public int getCenterCircleColor() {
        return centerCircleColor;
    }

    public int getAcrStartColor() {
        return acrStartColor;
    }

    public int getAcrCenterColor() {
        return acrCenterColor;
    }

    public int getAcrEndColor() {
        return acrEndColor;
    }

    public int getmTextSize() {
        return mTextSize;
    }

    public String getmText() {
        return mText;
    }

    public int getMaxNumber() {
        return maxNumber;
    }

    public int getScaleCount() {
        return scaleCount;
    }

    public int getScaleLine() {
        return scaleLine;
    }

    public boolean isGradual() {
        return isGradual;
    }

    public int getJewelry() {
        return jewelry;
    }

    public int getJewelryMax() {
        return jewelryMax;
    }

    public int getJewelryColor() {
        return jewelryColor;
    }

}
