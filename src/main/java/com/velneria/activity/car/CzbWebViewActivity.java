/*
 * Opens a refueling web page once the user is known and location permission is granted. A script
 * bridge named czb lets that page set a Referer header.
 */
package com.velneria.activity.car;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.login.UserInfoManager;
import com.renvenix.golo3.general.control.BaseWithWebViewActivity;
import com.renvenix.golo3.general.six.config.UserInfo;
import com.renvenix.golo3.general.six.utils.L;
import com.renvenix.golo3.general.tools.PermissionUtils;
import com.velneria.activity.WebViewJavaScript;

public class CzbWebViewActivity extends BaseWithWebViewActivity {
    private String url = "https://open.czb365.com/redirection/todo?platformType=YOUR_PLATFORM_TYPE";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWebView(getString(R.string.refueling_service));
        setUserAgent("goloAndroid");
        addJavascriptInterface(new WebViewJavaScript(this, getWebView()), "czb");
        addJavascriptInterface(this, "czb");
        // Without user info the screen closes before any permission request or page load.
        final UserInfo userInfo = UserInfoManager.getInstance().getUserInfoAndCheck();
        if (userInfo == null) {
            finish();
            return;
        }
        PermissionUtils.reqLocationPermission(this, new PermissionUtils.RequestPermissionCallBack() {
            @Override
            public void agree() {
                // The platformCode query value is the user's mobile field, appended to the fixed
                // address. If permission is refused, nothing loads.
                String url = CzbWebViewActivity.this.url + "&platformCode=" + userInfo.mobile;
                loadUrl(url);
            }

            @Override
            public void rejection() {

            }
        });

    }

    @JavascriptInterface
    public void setExtraInfoHead(String key, String value) {
        // JavascriptInterface calls arrive off the UI thread, so the header update is posted to
        // it. Keys other than Referer are logged and ignored.
        runOnUiThread(() -> {
            L.d(TAG, "setExtraInfoHead", "key=" + key + " value=" + value);
            if ("Referer".equals(key)) {
                addExtra("Referer", value);
            }
        });
    }
}
