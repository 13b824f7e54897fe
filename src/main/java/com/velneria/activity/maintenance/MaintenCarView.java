/*
 * Draws a car maintenance diagram: a background bitmap plus one icon per selected item, each at a
 * fixed position. initData fills three maps that share the integer keys 1 to 19: labels in datas,
 * positions in pointMap and icons in images. refresh maps label strings to keys in drawAbleList
 * and invalidates, and onDraw paints only those keys, adding text labels under keys 6 and 13.
 * onDestory recycles the bitmaps, so it must come after the last draw.
 */
package com.velneria.activity.maintenance;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.renvenix.golo3.R;
import com.renvenix.golo3.general.tools.WindowUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @func  汽车保养View
 * 
 */
public class MaintenCarView extends View{
    
    /**
     * mPaint draws bitmaps; textPaint draws the labels for keys 6 and 13, and textRect is reused
     * to measure each label.
     */
    private Paint mPaint,textPaint;
    private Bitmap bgBitMap;//汽车背景
    private Point bgPoint;
    private Rect textRect;
    
    private Map<Integer, List<String>> datas;//所有数据
    /**
     * Keys chosen by the last non-empty refresh, with no duplicates; onDraw paints only these.
     */
    private List<Integer> drawAbleList;//需要绘制的项目
    
    private Map<Integer, Bitmap> images;//需要显示的项目图片
    /**
     * Top-left corner of each key's icon, already passed through getPoint.
     */
    private Map<Integer, Point> pointMap;//绘制的具体坐标点
    

    /**
     * Every constructor calls init, so each inflation path loads the same bitmaps and tables.
     */
    public MaintenCarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public MaintenCarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MaintenCarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaintenCarView(Context context) {
        super(context);
        init();
    }
    
    private void init() {
        initData();
        this.mPaint = new Paint();
        // Filtering is off, so bitmaps drawn through mPaint are not smoothed when scaled.
        mPaint.setFilterBitmap(false);//设置位图过滤
        
        textPaint = new Paint();
        // Paint.setTextSize takes pixels, so the labels are 14 px at any screen density.
        textPaint.setTextSize(14);
        textPaint.setColor(WindowUtils.getColor(R.color.color_333333));
        textPaint.setAntiAlias(true);//抗锯齿
        textRect = new Rect();
    }
    
    private void initData() {
        // The background and all 19 icons are decoded at construction and kept until onDestory.
        bgBitMap = getBitMap(R.drawable.mainten_bg);
        bgPoint = getPoint(81.5f, 44);

        datas = new ArrayMap<>();
        datas.put(1, toList("清洗节气门"));
        datas.put(2, toList("机油滤芯器"));
        datas.put(3, toList("右前轮胎"));
        datas.put(4, toList("助力转向油"));
        datas.put(5, toList("发动机冷却液"));
        // Keys 6 and 13 hold several labels, and onDraw writes each of those labels under the
        // icon; every other key holds one label and only its icon is drawn.
        datas.put(6, toList("助力泵皮带","发电机皮带","空调皮带","清洗油路","火花塞","清洗喷油嘴","发动机机油","正时皮带套件"));
        datas.put(7, toList("蓄电池"));
        datas.put(8, toList("变速箱油"));
        datas.put(9, toList("左前轮胎"));
        datas.put(10, toList("前刹车片"));
        datas.put(11, toList("刹车油"));
        datas.put(12, toList("四轮定位"));
        datas.put(13, toList("左后轮胎","轮胎动平衡","轮胎调位"));
        datas.put(14, toList("后刹车片"));
        datas.put(15, toList("燃油滤芯器"));
        datas.put(16, toList("雨刮片"));
        datas.put(17, toList("空调滤芯器"));
        datas.put(18, toList("空气滤芯器"));
        datas.put(19, toList("右后轮胎"));
        
        pointMap = new ArrayMap<>();
        pointMap.put(1, getPoint(59.5f, 39));
        pointMap.put(2, getPoint(53, 60));
        pointMap.put(3, getPoint(48.5f, 83.5f));
        pointMap.put(4, getPoint(59, 99.5f));
        pointMap.put(5, getPoint(41, 117));
        pointMap.put(6, getPoint(43.5f, 140));
        pointMap.put(7, getPoint(70.5f, 156.5f));
        pointMap.put(8, getPoint(70.5f, 159));
        pointMap.put(9, getPoint(109, 203));
        pointMap.put(10, getPoint(169, 181.5f));
        pointMap.put(11, getPoint(161, 147));
        pointMap.put(12, getPoint(238.5f, 161.5f));
        pointMap.put(13, getPoint(296, 144));
        pointMap.put(14, getPoint(301.5f, 116));
        pointMap.put(15, getPoint(302, 34));
        pointMap.put(16, getPoint(166.5f, 21));
        pointMap.put(17, getPoint(148, 50));
        pointMap.put(18, getPoint(109, 31));
        pointMap.put(19, getPoint(261.5f, 25));
        
        images = new ArrayMap<>();
        images.put(1, getBitMap(R.drawable.mainten_item_1));
        images.put(2, getBitMap(R.drawable.mainten_item_2));
        images.put(3, getBitMap(R.drawable.mainten_item_3));
        images.put(4, getBitMap(R.drawable.mainten_item_4));
        images.put(5, getBitMap(R.drawable.mainten_item_5));
        images.put(6, getBitMap(R.drawable.mainten_item_6));
        images.put(7, getBitMap(R.drawable.mainten_item_7));
        images.put(8, getBitMap(R.drawable.mainten_item_8));
        images.put(9, getBitMap(R.drawable.mainten_item_9));
        images.put(10, getBitMap(R.drawable.mainten_item_10));
        images.put(11, getBitMap(R.drawable.mainten_item_11));
        images.put(12, getBitMap(R.drawable.mainten_item_12));
        images.put(13, getBitMap(R.drawable.mainten_item_13));
        images.put(14, getBitMap(R.drawable.mainten_item_14));
        images.put(15, getBitMap(R.drawable.mainten_item_15));
        images.put(16, getBitMap(R.drawable.mainten_item_16));
        images.put(17, getBitMap(R.drawable.mainten_item_17));
        images.put(18, getBitMap(R.drawable.mainten_item_18));
        images.put(19, getBitMap(R.drawable.mainten_item_19));
        
        drawAbleList = new ArrayList<>();
    }
    
    private List<String> toList(String... values) {
        return Stream.of(values).collect(Collectors.toList());
    }
    
    private Bitmap getBitMap(int resId) {
        return BitmapFactory.decodeResource(getResources(),resId);
    }
    
    /**
     * Shifts x left by 10 before WindowUtils.dip2px; getPoint(81.5f, 44) becomes dip2px(71.5) and
     * dip2px(44).
     */
    private Point getPoint(float x, float y) {
        return new Point(WindowUtils.dip2px(x - 10), WindowUtils.dip2px(y));
    }
    
    public void refresh(List<String> list) {
        // Null or empty input returns before the clear, so the previous selection stays drawn.
        if (list == null || list.isEmpty()) return;
        drawAbleList.clear();
        for (String content : list) {
            // A string can match several entries, and matching any one label of a multi-label key
            // selects that key; the contains check keeps each key once.
            for (Map.Entry<Integer, List<String>> entry : datas.entrySet()) {
                if (entry.getValue().contains(content)) {
                    Integer key = entry.getKey();
                    if (!drawAbleList.contains(key)) drawAbleList.add(key);
                }
            }
        }
        
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(bgBitMap, bgPoint.x, bgPoint.y, mPaint);
        // Icons follow the map's iteration order, so a later icon paints over an earlier one where
        // they overlap.
        for (Map.Entry<Integer, Bitmap> entry : images.entrySet()) {
            Integer key = entry.getKey();
            if (drawAbleList.contains(key)) {
                Bitmap bm = entry.getValue();
                // Every key in images has a pointMap entry, so p is never null here.
                Point p = pointMap.get(key);
                canvas.drawBitmap(bm, p.x, p.y, mPaint);
                
                if (key == 6 || key == 13) {
                    List<String> texts = datas.get(key);
                    int size  = texts.size();
                    float dimen = 0.0f;
                    if (key == 6) {
                        for (int i = 0; i < size; i++) {
                            String text = texts.get(i);
                            textPaint.getTextBounds(text, 0, text.length(), textRect);
                            
                            float startX = 0.0f;
                            if (i == 0) {
                                // The first label is centred on p.x using integer halving: with
                                // width 57, startX is p.x - 28 and dimen, its right edge, is p.x +
                                // 29.
                                startX = p.x - textRect.width() / 2;
                                dimen = startX + textRect.width();
                            } else {
                                // Later labels are right-aligned to the first label's right edge.
                                startX = dimen - textRect.width();
                            }
                            // Baselines step by the current label's height plus 8: with height 14,
                            // label 0 sits at p.y + 34 and label 1 at p.y + 56.
                            canvas.drawText(text, startX , p.y + 20 + (i + 1) * textRect.height() + i * 8, textPaint);
                        }
                    } else if (key == 13) {
                        for (int i = 0; i < size; i++) {
                            String text = texts.get(i);
                            textPaint.getTextBounds(text, 0, text.length(), textRect);
                            
                            float startY = 0.0f;
                            if (i == 0) {
                                // Labels for key 13 start 20 px below the icon's bottom edge and
                                // share x = p.x + 30.
                                startY = p.y + bm.getHeight() + 20;
                                dimen = startY;
                            } else {
                                // Offsets grow from the first baseline: with height 14, label 1 is
                                // dimen + 22 and label 2 is dimen + 44.
                                startY = dimen + i * textRect.height() + i * 8;
                            }
                            
                            canvas.drawText(text, p.x + 30  , startY, textPaint);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Call only once the view will no longer draw, since onDraw would then try to draw recycled
     * bitmaps.
     */
    public void onDestory() {
        if (bgBitMap != null) bgBitMap.recycle();
        for (Map.Entry<Integer, Bitmap> entry : images.entrySet()) {
            entry.getValue().recycle();
        }
    }
}
