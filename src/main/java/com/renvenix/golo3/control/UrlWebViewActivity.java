/*
 * Opens a web page described by a WebViewEntity passed in the intent under OBJ. A missing extra or
 * an empty URL shows an error and finishes. Otherwise the view is built with the entity's title
 * and the URL is loaded, after location permission is granted when the entity asks for location.
 */
package com.renvenix.golo3.control;

import android.Manifest;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.renvenix.golo3.lib.R;
import com.renvenix.golo3.six.control.PermissionBaseActivity;
import com.renvenix.golo3.tools.StringUtils;

public class UrlWebViewActivity extends BaseWithWebViewActivity {
    protected WebViewEntity entity;
    protected Object object;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        object = getIntent().getSerializableExtra(OBJ);
        if (object == null) {
            showToast(R.string.pre_load_url_error);
            finishActivity();
            return;
        }

        // A non-null payload of any other type leaves the screen without a web view or a load.
        if (object instanceof WebViewEntity) {
            entity = (WebViewEntity) object;
            if (StringUtils.isEmpty(entity.getUrl())) {
                showToast(R.string.pre_load_url_error);
                finishActivity();
                return;
            }
            initWebView(entity.getTitle());
            if (entity.isLocation()) {
                // Loading waits until both location permissions are granted; cancelling the
                // settings step closes the screen.
                isNeedPermission(1000, new PermissionBaseActivity.AbstractPermission(this, getString(R.string.request_location_permission)) {

                    @Override
                    public void onAllSuccessful(int requestCode) {
                        loadUrl(entity.getUrl());
                    }

                    @Override
                    public void cancelSetting() {
                        finishActivity();
                    }
                }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            } else {
                loadUrl(entity.getUrl());
            }
        }
    }

    @Override
    protected void setTitle(String title) {
        // Page titles replace the header only when the entity has no title of its own; while
        // entity is null, no page title is shown.
        if(entity != null && StringUtils.isEmpty(entity.getTitle())) {
            super.setTitle(title);
        }
    }
}
