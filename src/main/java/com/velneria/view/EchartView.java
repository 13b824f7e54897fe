package com.velneria.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 出行足迹图: 网页里的画布按经纬度把城市画成点并标名字. option 为 {"城市":[经度,纬度], ...} 的 JSON.
 */
public class EchartView extends WebView {

    private static final String PAGE = "<html><body style='margin:0'><canvas id='c'></canvas><script>"
            + "function refreshEcharts(o){var c=document.getElementById('c'),w=window.innerWidth,h=window.innerHeight;"
            + "c.width=w;c.height=h;var g=c.getContext('2d'),k=Object.keys(o);if(!k.length)return;"
            + "var x0=1e9,x1=-1e9,y0=1e9,y1=-1e9;k.forEach(function(n){var p=o[n];x0=Math.min(x0,p[0]);x1=Math.max(x1,p[0]);"
            + "y0=Math.min(y0,p[1]);y1=Math.max(y1,p[1]);});var sx=(w-80)/((x1-x0)||1),sy=(h-40)/((y1-y0)||1);"
            + "g.font='12px sans-serif';k.forEach(function(n){var p=o[n],x=k.length>1?40+(p[0]-x0)*sx:w/2,"
            + "y=k.length>1?h-20-(p[1]-y0)*sy:h/2;g.fillStyle='#f5a623';g.beginPath();g.arc(x,y,5,0,7);g.fill();"
            + "g.fillStyle='#333';g.fillText(n,x+7,y+4);});}</script></body></html>";

    private boolean loaded;
    private String pending;

    public EchartView(Context context) {
        super(context);
        init();
    }

    public EchartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loaded = true;
                if (pending != null) {
                    refreshEchartsWithOption(pending);
                }
            }
        });
        loadDataWithBaseURL(null, PAGE, "text/html", "utf-8", null);
    }

    /**
     * 页面未加载完时先保存, 加载完成后再画.
     */
    public void refreshEchartsWithOption(String option) {
        if (!loaded) {
            pending = option;
            return;
        }
        pending = null;
        evaluateJavascript("refreshEcharts(" + option + ")", null);
    }

    public void onDestroy() {
        stopLoading();
        destroy();
    }
}
