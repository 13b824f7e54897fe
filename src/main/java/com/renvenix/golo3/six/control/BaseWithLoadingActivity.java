/*
 * Adds loading, failure, progress-dialog and toast helpers on top of the permission base. Load and
 * fail views are drawn into bodyLayout, which a subclass sets while building its content; a
 * LoadViewManager is created from it on first use and then reused for the activity's life.
 */
package com.renvenix.golo3.six.control;

import android.view.ViewGroup;

import com.renvenix.golo3.tools.Utils;
import com.renvenix.golo3.view.GoloProgressDialog;
import com.renvenix.golo3.view.load.ILoadFailView;
import com.renvenix.golo3.view.load.ILoadView;
import com.renvenix.golo3.view.load.LoadView;
import com.renvenix.golo3.view.load.LoadViewManager;

public class BaseWithLoadingActivity extends PermissionBaseActivity {

    // 加载视图管理器
    private LoadViewManager loadViewManager;
    /**
     * Container the load views are drawn into; it must be set before any load method runs, or
     * checkLoadView throws.
     */
    protected ViewGroup bodyLayout;


    /**
     * 展示加载视图
     *
     * @param strId
     */
    public void showLoadView(int strId) {
        showLoadView(getString(strId));
    }

    /**
     * 展示加载视图
     *
     * @param str
     */
    public void showLoadView(String str) {
        checkLoadView();
        // Each call creates a fresh LoadView with the given text and hands it to the manager.
        LoadView loadView = new LoadView(this);
        loadView.setLoadText(str);
        loadViewManager.showLoadView(loadView);
    }

    /**
     * 展示自定义加载视图
     *
     * @param loadView
     */
    public void showLoadView(ILoadView loadView) {
        checkLoadView();
        loadViewManager.showLoadView(loadView);
    }

    /**
     * 隐藏加载视图
     *
     */
    public void dismissLoadView() {
        checkLoadView();
        loadViewManager.dismissLoadView();
    }

    /**
     * 加载失败视图
     */
    public void loadFail(ILoadFailView loadFailView) {
        checkLoadView();
        loadViewManager.showLoadFail(loadFailView);
    }

    void checkLoadView() {
        // The manager is built once from bodyLayout; a null bodyLayout throws
        // NullPointerException. A later change to bodyLayout does not reach an existing manager.
        if (loadViewManager == null) {
            if (bodyLayout != null) {
                loadViewManager = new LoadViewManager(bodyLayout);
            } else {
                throw new NullPointerException("please init view");
            }
        }

    }

    /**
     * show progress dialog
     */
    public void showProgressDialog(int stringId, Runnable cancelRun) {
        showProgressDialog(getString(stringId), cancelRun);
    }

    /**
     * show progress dialog
     */
    public void showProgressDialog(String content, Runnable cancelRun) {
        GoloProgressDialog.showProgressDialog(this, content, cancelRun);
    }

    /**
     * dismiss progressDialog
     */
    public final void dismissProgressDialog() {
        GoloProgressDialog.dismissProgressDialog();
    }


    /**
     * show toast
     */
    public void showToast(int stringId) {
        showToast(getString(stringId));
    }

    /**
     * show toast
     */
    public void showToast(String content) {
        Utils.showToast(this, content);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so no progress dialog is left showing once this
        // activity is gone.
        dismissProgressDialog();
        super.onDestroy();
    }
}
