/*
 * Adds load, progress-dialog and toast helpers to SuperActivity. Load views go through a
 * LoadViewManager that is created on first use over bodyLayout, so a subclass must assign
 * bodyLayout before it calls any load method; BaseActivity does this in initView.
 */
package com.renvenix.golo3.general.six.control;

import android.view.ViewGroup;

import com.renvenix.golo3.general.control.SuperActivity;
import com.renvenix.golo3.general.tools.Utils;
import com.renvenix.golo3.general.view.GoloProgressDialog;
import com.renvenix.golo3.general.view.load.ILoadFailView;
import com.renvenix.golo3.general.view.load.ILoadView;
import com.renvenix.golo3.general.view.load.LoadView;
import com.renvenix.golo3.general.view.load.LoadViewManager;

import java.util.Objects;

public class BaseWithLoadingActivity extends SuperActivity {

    /**
     * Container the load views are attached to; the subclass assigns it.
     */
    protected ViewGroup bodyLayout;
    private LoadViewManager loadViewManager;

    public void showLoadView(int textId) {
        showLoadView(getString(textId));
    }

    public void showLoadView(String msg) {
        checkLoadView();
        LoadView loadView = new LoadView(this);
        loadView.setLoadText(msg);
        loadViewManager.showLoadView(loadView);
    }

    public void showLoadView(ILoadView loadView) {
        checkLoadView();
        loadViewManager.showLoadView(loadView);
    }

    public void dismissLoadView() {
        checkLoadView();
        loadViewManager.dismissLoadView();
    }

    public void loadFail(ILoadFailView loadFailView) {
        checkLoadView();
        loadViewManager.showLoadFail(loadFailView);
    }

    void checkLoadView() {
        if (loadViewManager == null) {
            // Creates the manager only once. If bodyLayout is still null this throws
            // NullPointerException with the given message, so call it only after the view is set
            // up.
            Objects.requireNonNull(bodyLayout, "please init view");
            loadViewManager = new LoadViewManager(bodyLayout);
        }
    }

    public void showProgressDialog(int msg, Runnable dimissCall) {
        showProgressDialog(getString(msg), dimissCall);
    }

    public void showProgressDialog(String msg, Runnable dimissCall) {
        // Hands the message and the dismiss callback to GoloProgressDialog's static helper.
        GoloProgressDialog.showProgressDialog(this, msg, dimissCall);
    }

    public void dismissProgressDialog() {
        GoloProgressDialog.dismissProgressDialog();
    }

    public void showToast(int msg) {
        showToast(getString(msg));
    }

    public void showToast(String msg) {
        Utils.showToast(this, msg);
    }

    @Override
    protected void onDestroy() {
        // Dismisses any progress dialog before the activity is torn down.
        dismissProgressDialog();
        super.onDestroy();
    }
}
