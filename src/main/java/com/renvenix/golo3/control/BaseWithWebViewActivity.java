/*
 * Hosts a ProgressWebView inside an activity. createWebView configures the settings and attaches
 * the private client, chrome client and download listener. Subclasses then call loadUrl, which
 * remembers the URL, the headers and the geolocation origin for retries and permission checks.
 * Navigation to http or https stays in the view, while every other scheme and every download is
 * handed to the system as an ACTION_VIEW intent. A file input on the page stores the page's
 * callback in mUploadMessage or mUploadMessage5 and launches a picker under one of four request
 * codes; onActivityResult then answers that callback and clears it.
 */
package com.renvenix.golo3.control;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;
import androidx.collection.ArrayMap;

import com.renvenix.golo3.lib.R;
import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.six.utils.L;
import com.renvenix.golo3.tools.SelectImageUtil;
import com.renvenix.golo3.tools.Utils;
import com.renvenix.golo3.view.ProgressWebView;
import com.renvenix.golo3.view.load.LoadFailView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

public class BaseWithWebViewActivity extends BaseActivity {
    /**
     * Request codes that pair each picker launch with its result in onActivityResult: 1000 and
     * 1003 answer the single-Uri callback, 1001 and 1002 answer the Uri-array callback, and the
     * SELECTPIC codes come back from the image selector.
     */
    public static final int FILECHOOSER_RESULTCODE = 1000;
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 1001;
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5_SELECTPIC = 1002;
    public static final int FILECHOOSER_RESULTCODE_SELECTPIC = 1003;
    /**
     * Intent extra key under which UrlWebViewActivity reads its Serializable payload.
     */
    public static final String OBJ = "entity";
    /**
     * Pending single-Uri callback from the openFileChooser path. It is set before a picker opens
     * and nulled once answered, so each callback receives one value.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending Uri-array callback from onShowFileChooser. Any earlier one still pending is answered
     * with null before it is replaced.
     */
    private ValueCallback<Uri[]> mUploadMessage5;
    /**
     * Headers reused by the one-argument loadUrl and by the retry button; addExtra creates this
     * map lazily.
     */
    private Map<String, String> extraHeaders;
    /**
     * Last URL passed to loadUrl or seen by shouldOverrideUrlLoading; the retry after an error
     * reloads this one.
     */
    private String url;
    /**
     * Set only by loadUrl, so location is granted only to the scheme, host and port first loaded,
     * not to pages navigated to later.
     */
    private String locationOrigin;
    protected WebViewClient webViewClient;
    protected ProgressWebView webView;

    /**
     * Must run before loadUrl, loadJs or addJavascriptInterface, which all use webView; every
     * initWebView overload calls it first.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    void createWebView() {
        // The view is built on the application context, not on the activity.
        webView = new ProgressWebView(getApplicationContext());
        WebSettings webSettings = webView.getSettings();
        webSettings.setDatabaseEnabled(true);
        // Geolocation decisions are stored in a private app directory named database.
        final String databasePath = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(databasePath);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        /*设置是否阻止网络图像加载*/
        webSettings.setBlockNetworkImage(false);
        /*设置是否允许JavaScript自行打开窗口*/
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        /*设置是否支持自动加载图像*/
        webSettings.setLoadsImagesAutomatically(true);
        /*设置是否允许访问文件*/
        webSettings.setAllowFileAccess(true);
        /*设置是否支持HTML的“viewport”标签或者使用wide viewport
        设置这个属性的目的：使视图适配手机屏幕*/
        webSettings.setUseWideViewPort(true);
        /*设置webview推荐使用的窗口，使html界面自适应屏幕*/
        webSettings.setLoadWithOverviewMode(true);
        /*设置webview加载的页面的布局算法*/
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        /*设置是否支持缩放*/
        webSettings.setSupportZoom(true);
        /*设置webview使用内置的缩放机制*/
        webSettings.setBuiltInZoomControls(true);
        /*设置是否显示缩放控件*/
        webSettings.setDisplayZoomControls(false);
        /*设置webview是否使用缓存*/
        webSettings.setAppCacheEnabled(true); //开启application cache功能
        /*设置是否允许访问content URL*/
        webSettings.setAllowContentAccess(true);
        /*设置是否允许通过file url加载的Javascript读取本地文件，默认值false*/
        webSettings.setAllowFileAccessFromFileURLs(false);
        /*设置是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)*/
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        //根据屏幕密度设置页面默认缩放
        WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.MEDIUM;
        // Maps exact density buckets to a default zoom: 240 dpi (high) gives FAR and 120 dpi (low)
        // gives CLOSE. Any other value, e.g. 480 dpi, keeps MEDIUM.
        switch (getResources().getDisplayMetrics().densityDpi) {
            case DisplayMetrics.DENSITY_HIGH:
                zoomDensity = WebSettings.ZoomDensity.FAR;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                zoomDensity = WebSettings.ZoomDensity.MEDIUM;
                break;
            case DisplayMetrics.DENSITY_LOW:
                zoomDensity = WebSettings.ZoomDensity.CLOSE;
                break;
            default:
                break;
        }
        webSettings.setDefaultZoom(zoomDensity);
        //设置Web视图的混合内容模式
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and above, http subresources inside an https page are not loaded.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        //设置滚动条样式
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Kept in the protected field so subclasses can reach the same client the view uses.
        webViewClient = new MyWebViewClient();
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new MyWebViewChromeClient());
        webView.setDownloadListener(new MyDownLoadListener());
        // Clears the cache, including disk files, each time a view is built, so pages start fresh
        // even though app cache is enabled.
        webView.clearCache(true);
        // Subclass hook that runs after the view is fully configured and before anything is
        // loaded; it is empty here.
        init();
    }

    protected void init() {

    }

    /**
     * Builds the view, then passes it to initView as the screen content, together with the left
     * button, the title and any right buttons.
     */
    protected void initWebView(int leftResId, int titleResId, int... rightResId) {
        createWebView();
        initView(leftResId, titleResId, webView, rightResId);

    }

    protected void initWebView(int leftResId, String title, int... rightResId) {
        createWebView();
        initView(leftResId, title, webView, rightResId);
    }

    protected void initWebView(String title, int... rightResId) {
        // Uses R.drawable.close1 as the left button.
        initWebView(R.drawable.close1, title, rightResId);
    }


    /**
     * Opens a non-web URI in another app. If any exception occurs, an alipays URI shows the no_app
     * message and any other URI shows the exception text.
     */
    private void startUri(Uri uri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } catch (Exception e) {
            if (TextUtils.equals(uri.getScheme(), "alipays")) {
                Utils.showToast(context, R.string.no_app);
            } else {
                Utils.showToast(context, e.getMessage());
            }
        }
    }

    /**
     * Opens SelectImageUtil's image selector with fixed flags; the chosen image comes back to
     * onActivityResult under requestCode.
     */
    private void selectPic(int requestCode) {
        SelectImageUtil.showImgSelector(this, true, false, false, requestCode);
    }

    @Override
    @SuppressLint("NewApi")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == FILECHOOSER_RESULTCODE) {
                if (null == mUploadMessage) return;
                // A null intent gives the page a null Uri.
                Uri result = data == null ? null : data.getData();
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            } else if (requestCode == FILECHOOSER_RESULTCODE_SELECTPIC) {
                if (null == mUploadMessage) return;
                // Only the first selected item is used, and its compressed path becomes a file
                // Uri.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && !selectList.isEmpty()) {
                    String img = selectList.get(0).getCompressPath();
                    File file = new File(img);
                    Uri uri = Uri.fromFile(file);
                    mUploadMessage.onReceiveValue(uri);
                    mUploadMessage = null;
                } else {
                    // With an empty selection the toast is shown and mUploadMessage stays pending.
                    showToast(R.string.pre_load_local_img_fail);
                }
            } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
                if (null == mUploadMessage5) return;
                // parseResult turns the picker intent into a Uri array, or null.
                mUploadMessage5.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                mUploadMessage5 = null;
            } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5_SELECTPIC) {
                if (null == mUploadMessage5) return;
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && !selectList.isEmpty()) {
                    String img = selectList.get(0).getCompressPath();
                    File file = new File(img);
                    Uri uri = Uri.fromFile(file);
                    // Wrapped in a one-element array because the newer callback expects Uri[].
                    Uri[] results = {uri};
                    mUploadMessage5.onReceiveValue(results);
                    mUploadMessage5 = null;
                } else {
                    showToast(R.string.pre_load_local_img_fail);
                }
            }
        } else if (requestCode == FILECHOOSER_RESULTCODE || requestCode == FILECHOOSER_RESULTCODE_SELECTPIC) {
            if (null != mUploadMessage) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5
                || requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5_SELECTPIC) {
            if (null != mUploadMessage5) {
                mUploadMessage5.onReceiveValue(null);
                mUploadMessage5 = null;
            }
        }
    }

    protected void setTitle(String title) {
        resetTitleMiddleMenu(title);
    }

    /**
     * Registers this activity itself under every given name, so its JavascriptInterface methods
     * become callable from page script. Null or empty input registers nothing.
     */
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    protected void addJavascriptInterface(String... objects) {
        if (objects != null && objects.length > 0) {
            for (String name : objects) {
                webView.addJavascriptInterface(this, name);
            }
        }
    }

    /**
     * Returns false for http and https, so the view loads them itself after the load view is
     * hidden. Any other scheme, e.g. tel:123, or a URL with no scheme (getScheme null) goes to
     * startUri, and true stops the view from loading it.
     */
    protected boolean overrideUrlLoading(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            dismissLoadView();
            return false;
        }
        startUri(uri);
        return true;
    }

    @TargetApi(21)
    protected boolean showFileChooser(WebChromeClient.FileChooserParams fileChooserParams) {
        if (fileChooserParams.getAcceptTypes()[0].equals("image/*")) {
            selectPic(FILECHOOSER_RESULTCODE_FOR_ANDROID_5_SELECTPIC);
        } else {
            Intent intent = fileChooserParams.createIntent();
            try {
                startActivityForResult(intent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
            } catch (ActivityNotFoundException e) {
                mUploadMessage5 = null;
                return false;
            }
        }
        return true;
    }

    protected void openFileChooser(String accept) {
        if (accept.equals("image/*")) {
            selectPic(FILECHOOSER_RESULTCODE_SELECTPIC);
        } else {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
        }
    }

    protected void loadUrl(String url) {
        // Reuses the headers from the previous load or from addExtra.
        loadUrl(url, this.extraHeaders);
    }

    /**
     * Throws if initWebView has not run. It records the url, the headers and the geolocation
     * origin before loading; a null or empty header map uses the plain load.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    protected void loadUrl(String url, Map<String, String> extraHeaders) {
        if (webView == null) {
            throw new NullPointerException("webview is not initiallization, please first invoke initWebView");
        }
        this.extraHeaders = extraHeaders;
        this.url = url;
        this.locationOrigin = url;
        if (extraHeaders == null || extraHeaders.isEmpty()) {
            webView.loadUrl(url);
        } else {
            webView.loadUrl(url, extraHeaders);
        }
    }

    private static boolean isSameOrigin(String first, String second) {
        if (first == null || second == null) {
            return false;
        }
        Uri a = Uri.parse(first);
        Uri b = Uri.parse(second);
        return a.getScheme() != null && a.getScheme().equalsIgnoreCase(b.getScheme())
                && a.getHost() != null && a.getHost().equalsIgnoreCase(b.getHost())
                && a.getPort() == b.getPort();
    }

    /**
     * Runs a page function by loading a javascript: URL. request is inserted raw, so a string
     * argument must carry its own quotes: loadJs("f", "'x'") runs f('x').
     */
    protected void loadJs(String methodName, String request) {
        String url = "javascript:" + methodName + "(" + request + ")";
        webView.loadUrl(url);
    }

    /**
     * Hook called for every resource request. It cannot change the response, which always comes
     * from the default handling.
     */
    protected void interceptRequest(WebResourceRequest request) {

    }

    /**
     * Headers added here apply to later loadUrl calls, not to the page already shown; a repeated
     * key replaces the old value.
     */
    protected void addExtra(String key, String value) {
        if (extraHeaders == null) {
            extraHeaders = new ArrayMap<>();
        }
        extraHeaders.put(key, value);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through page history first and leaves the activity only when there is no
        // history left.
        if (webView != null && keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Clears the static sConfigCallback field on android.webkit.BrowserFrame through reflection.
     * If the class or field is absent, the exception is only printed.
     */
    private void releaseAllWebViewCallback() {
        try {
            Field field = Class.forName("android.webkit.BrowserFrame").getDeclaredField("sConfigCallback");
            field.setAccessible(true);
            field.set(null, null);
        } catch (NoSuchFieldException | ClassNotFoundException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The view must still be attached here, because its parent is cast and used without a
        // check. A blank page is loaded and history cleared before the view is detached, hidden
        // and destroyed.
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            webView.destroy();
            releaseAllWebViewCallback();
        }
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            L.d(TAG, "shouldInterceptRequest", "request=" + request.getUrl());
            interceptRequest(request);
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            L.d(TAG, "shouldOverrideUrlLoading", "url=" + url);
            // Records the target so a later error retry reloads it, even when the URL is a non-web
            // scheme that is handed off.
            BaseWithWebViewActivity.this.url = url;
            return BaseWithWebViewActivity.this.overrideUrlLoading(url);
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load instead of proceeding.
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            L.d(TAG, "onReceivedError",
                    "error=" + errorCode + " description=" + description + " failingUrl=" + failingUrl);
            // The retry button reads url and extraHeaders when it is clicked, not when the error
            // happened, so it reloads whatever was recorded last.
            loadFail(new LoadFailView.Builder(BaseWithWebViewActivity.this)
                    .errorMsg(errorCode + ":" + description)
                    .errorBtnMsg(R.string.again_try_click)
                    .onCLick(v -> loadUrl(url, extraHeaders))
                    .build());
        }
    }

    private class MyWebViewChromeClient extends WebChromeClient {

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            L.d(TAG, "onReceivedIcon");
            super.onReceivedIcon(view, icon);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            L.d(TAG, "onProgressChanged", "newProgress=" + newProgress);
            // Forwards progress to the ProgressWebView.
            webView.refresh(newProgress);
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
            L.d(TAG, "onGeolocationPermissionsHidePrompt");
        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            L.d(TAG, "onGeolocationPermissionsShowPrompt", "origin=" + origin);
            // Grants location only when the requesting origin matches the origin of the URL given
            // to loadUrl. The decision is never retained, so each request is checked again.
            callback.invoke(origin, isSameOrigin(origin, locationOrigin), false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // Every media permission request from a page, such as camera or microphone, is
            // refused.
            request.deny();
        }


        @Override
        public void onReceivedTitle(WebView view, String title) {
            L.d(TAG, "onReceivedTitle", "title=" + title);
            // Goes through the overridable setTitle, so subclasses decide whether page titles
            // replace the header.
            BaseWithWebViewActivity.this.setTitle(title);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            L.d(TAG, "onJsAlert", "url=" + url + " message" + message + " result=" + result);
            // Confirms alerts at once without showing a dialog; returning true marks the alert as
            // handled.
            result.confirm();
            return true;
        }

        /**
         * h5中点击<input type="file"/>时的文件选择回调
         *
         * @param uploadMsg 回调到h5调用的函数
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            openFileChooser(uploadMsg, "*/*");
        }

        /**
         * These overloads are not overrides; they all lead to the three-argument form, which
         * ignores capture.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            openFileChooser(uploadMsg, acceptType, null);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                    String capture) {
            L.d(TAG, "openFileChooser");
            // Stored before the picker opens so that onActivityResult can answer it.
            BaseWithWebViewActivity.this.mUploadMessage = uploadMsg;
            BaseWithWebViewActivity.this.openFileChooser(acceptType);
        }

        /**
         * 新版 WebView 的文件选择回调，未完成的上一次选择先回传 null
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            for (String accept : fileChooserParams.getAcceptTypes()) {
                L.d(TAG, "onShowFileChooser", "accept=" + accept);
            }
            if (mUploadMessage5 != null) {
                mUploadMessage5.onReceiveValue(null);
                mUploadMessage5 = null;
            }
            // Held until onActivityResult answers it or showFileChooser fails.
            mUploadMessage5 = filePathCallback;
            return showFileChooser(fileChooserParams);
        }
    }

    private class MyDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
            // Only the download URL is used; it is opened by another app, and the MIME type,
            // length and other arguments are ignored.
            startUri(Uri.parse(s));
        }
    }
}
