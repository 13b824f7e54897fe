/*
 * Base activity that hosts a BaseWebView and places its WebView in the layout through initView.
 * The web view's callbacks set the title, call the onPageFinish hook, show a retry view on some
 * load errors, and send URL decisions to overrideUrlLoading. Every other method dereferences
 * baseWebView, so an initWebView overload must run first. Back navigation goes through the web
 * history before the activity handles it.
 */
package com.renvenix.golo3.general.control;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renvenix.golo3.general.R;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.utils.StatusUtils;
import com.renvenix.golo3.general.tools.IntentUtils;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.renvenix.golo3.general.view.load.LoadFailView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 通用H5加载界面
 *
 */
public class BaseWithWebViewActivity extends BaseActivity {
    public static final String OBJ = "entity";
    /**
     * 可以自己创建一个实例 WebView
     */
    protected BaseWebView baseWebView;

    /**
     * Throws NullPointerException if no initWebView overload has created the web view yet.
     */
    protected WebView getWebView() {
        return baseWebView.webView;
    }

    /**
     * Each call builds a new web view and callback, replacing any earlier instance.
     */
    void createWebView() {
        baseWebView = new BaseWebView(this);
        baseWebView.mWebViewCallBack = new BaseWebView.WebViewCallBack() {
            // Custom views, such as full-screen content, are not shown; both hooks do nothing.
            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {

            }

            @Override
            public void onHideCustomView() {

            }

            @Override
            public void receiveTitle(String title) {
                // Titles reported by the page replace the middle title through setTitle below.
                setTitle(title);
            }

            @Override
            public void onPageFinished(String url) {

                onPageFinish(url);
            }

            @Override
            public void onReceivedError(int code, String description, String failingUrl) {
                Logger.d("xxerrorCode:" + code + "description:" + description + "failingUrl");
                // Unknown, timeout, connect and host-lookup errors are skipped, so no failure view
                // appears for them; any other code, for example ERROR_FILE_NOT_FOUND, shows a view
                // with the code and description.
                if (code != WebViewClient.ERROR_UNKNOWN && code != WebViewClient.ERROR_TIMEOUT
                    && code != WebViewClient.ERROR_CONNECT && code != WebViewClient.ERROR_HOST_LOOKUP) {
                    loadFail(new LoadFailView.Builder(BaseWithWebViewActivity.this).errorMsg(code + ":" + description)
                        .errorBtnMsg(R.string.again_try_click).onCLick(view -> {
                            // Retry calls the two-argument loadUrl, so it reuses the current extra
                            // headers but does not sync cookies again.
                            loadUrl(failingUrl, baseWebView.extraHeaders);
                        }).build());
                }
            }

            @Override
            public boolean overrideHttpUrl(Uri uri) {
                // Routed through a protected method so subclasses can change which links leave the
                // WebView.
                return overrideUrlLoading(uri);
            }
        };
    }

    /**
     * 初始化一个 webview
     */
    protected void initWebView(int resId, int titleId, int... ids) {
        // The web view must exist before initView, because initView receives it as content.
        createWebView();
        initView(resId, titleId, baseWebView.webView, ids);
    }

    protected void initWebView(int resId, String title, int... ids) {
        createWebView();
        initView(resId, title, baseWebView.webView, ids);
    }

    protected void initWebView(String title, int... ids) {
        // Uses the standard back icon as the left title resource.
        initWebView(R.drawable.six_back, title, ids);
    }

    protected void initWebView() {
        createWebView();
        // Only this no-argument variant sets the status bar to white.
        StatusUtils.setStatusBarColor(this, WindowUtils.getColor(R.color.color_white));
        initView(baseWebView.webView);
    }

    /** 设置 agent 值 */
    public void setUserAgent(String agent) {
        baseWebView.setUserAgent(agent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after the activity's own handling so the web view also receives every result.
        baseWebView.onActivityResult(requestCode, resultCode, data);
    }

    protected void setTitle(String title) {
        resetTitleMiddleMenu(title);
    }

    /**
     * 暴漏给 H5调用,以 window.对象名.方法名() 发起使用
     */
    protected void addJavascriptInterface(Object obj, String... name) {
        baseWebView.addJavascriptInterface(obj, name);
    }

    /**
     * 清理链接,使无法回退
     */
    protected void clearHistory() {
        baseWebView.clearHistory();
    }

    /**
     * 根据链接是否特殊链接
     * @return true 表示非 http/https 链接已交由外部处理，WebView 不再加载
     */
    protected boolean overrideUrlLoading(Uri uri) {
        String scheme = uri.getScheme();
        // A null scheme also counts as non-http; tel:123 is handed to IntentUtils.startUri and
        // returns true, while an https link dismisses the load view and returns false so the
        // WebView loads it.
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            IntentUtils.startUri(this, uri);
            return true;
        } else {
            dismissLoadView();
            return false;
        }
    }

    /**
     * WebView加载网页
     * @param url 链接地址
     */
    protected void loadUrl(String url) {
        List<String> cookieList = new ArrayList<>();
        // Each page loaded through this overload is synced with this cookie before loading.
        cookieList.add("currentEnvironment=android");
        baseWebView.synchronousWebCookies(url, cookieList);
        loadUrl(url, baseWebView.extraHeaders);
    }

    /**
     * WebView加载网页
     * @param url 链接地址
     * @param extraHeaders 自定义参数
     */
    protected void loadUrl(String url, Map<String, String> extraHeaders) {
        baseWebView.loadUrl(url, extraHeaders);
    }

    protected void loadJs(String value, String url) {
        baseWebView.loadJs(value, url);
    }

    protected void addExtra(String key, String value) {
        baseWebView.addExtra(key, value);
    }

    protected void onPageFinish(String url) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is destroyed after the activity's own teardown.
        baseWebView.onDestroy();
    }

    @Override
    protected boolean webviewStackCheck() {
        // Returns false after stepping back one page, and true only when the web history has no
        // earlier page.
        if (baseWebView.webView.canGoBack()) {
            baseWebView.webView.goBack();
            return false;
        }
        return true;
    }
}
