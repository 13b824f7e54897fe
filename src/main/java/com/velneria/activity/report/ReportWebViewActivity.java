/*
 * Shows a vehicle report page in the inherited web view, gives the page a script bridge, and
 * offers a share dialog from the title bar's right menu. onCreate fills the three share fields
 * from the entity's URL, its title and its JSON expansion string. rightClick later reads those
 * fields, so the dialog shows whatever onCreate left in them. Plain http links to one fixed host
 * are handed to an intent instead of loading inside the page.
 */
package com.velneria.activity.report;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.renvenix.golo3.R;
import com.renvenix.golo3.general.control.UrlWebViewActivity;
import com.renvenix.golo3.general.six.utils.JsonTools;
import com.renvenix.golo3.general.tools.IntentUtils;
import com.renvenix.golo3.general.tools.StringUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velneria.activity.WebViewJavaScript;
import com.velneria.view.ShareDiag;

/**
 * 车辆检测报告WebView Activity
 */
public class ReportWebViewActivity extends UrlWebViewActivity {

    /**
     * Key looked up in the expansion JSON; when it has a value, that value becomes the share text.
     */
    public static final String CAR_BRAND = "car_brand";

    public String share_link_url;
    public String share_title;
    public String share_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetTitleRightMenu(R.drawable.six_share);
        // 加载WebView
        WebViewJavaScript mWebViewJavaScript = new WebViewJavaScript(this, baseWebView.webView);
        // The same bridge object later receives the report id through addExt, so it has to exist
        // before the expansion is parsed.
        addJavascriptInterface(mWebViewJavaScript, "GoloAppPush", "Yuanzheng");

        // 初始化分享
        share_link_url = getEntity().getUrl();
        share_title = getEntity().getTitle();
        String expansion = getEntity().getExpansion();

        // Stays empty when the expansion is empty or the key is absent or JSON null, and the empty
        // value selects the default share text below.
        String car_brand = "";
        if (!StringUtils.isEmpty(expansion)) {
            JsonObject jsonObject = JsonTools.parseObject(expansion);
            JsonElement car_brand_elm = jsonObject.get(CAR_BRAND);
            if (car_brand_elm != null && !car_brand_elm.isJsonNull()) {
                car_brand = car_brand_elm.getAsString();
            }
            // 检测报告ID
            JsonElement report_id = jsonObject.get("report_id");
            if (report_id != null && !report_id.isJsonNull()) {
                // Passes the report id to the script bridge as an extra; for example
                // {"report_id":"42"} adds report_id = "42".
                mWebViewJavaScript.addExt("report_id", report_id.getAsString());
            }
        }

        // Example: with no brand and a title of "X", the share text is "我分享一份X"; with brand "B",
        // the text is just "B".
        if (StringUtils.isEmpty(car_brand)) {
            share_content = "我分享一份" + share_title;
        } else {
            share_content = car_brand;
        }
    }

    @Override
    protected void rightClick(int position, View view) {
        super.rightClick(position, view);
        // Only position 0 opens the share dialog, while the superclass handler runs first for
        // every position.
        if (position == 0) {
            new ShareDiag.Builder(this)
                    .url(share_link_url)
                    .title(share_title)
                    .content(share_content)
                    .bitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_vehicle_report_golo_logo))
                    .build()
                    .show();
        }
    }

    @Override
    protected boolean overrideUrlLoading(Uri uri) {
        // Scheme and host are compared case-insensitively, and returning true keeps the web view
        // from loading the URL itself. An https link to the same host does not match and falls
        // through to the superclass.
        if ("http".equalsIgnoreCase(uri.getScheme())
                && "remote.vendor.example".equalsIgnoreCase(uri.getHost())) {
            IntentUtils.startIntent(this, uri);
            return true;
        }
        return super.overrideUrlLoading(uri);
    }
}
