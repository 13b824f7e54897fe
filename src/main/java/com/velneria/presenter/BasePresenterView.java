package com.velneria.presenter;

import com.renvenix.golo3.general.view.load.ILoadFailView;
import com.renvenix.golo3.general.view.load.ILoadView;

/**
 * Common progress, toast and load-state callbacks a presenter can drive on its view; T names the
 * presenter type the view is paired with.
 */
public interface BasePresenterView<T> {


    /**
     * 显示进度加载框
     * @param tip 提示文案
     * @param cancelRunnable 取消回调
     */
    void showProgressDialog(String tip, Runnable cancelRunnable);

    /**
     * 显示进度加载框
     * @param strRes 提示文案
     * @param cancelRunnable 取消回调
     */
    void showProgressDialog(int strRes, Runnable cancelRunnable);

    /**
     * 取消
     */
    void dismissProgressDialog();

    /**
     * 显示toast
     * @param tip
     */
    void showToast(String tip);

    /**
     * 显示toast
     * @param strRes
     */
    void showToast(int strRes);

    /**
     * 显示加载
     * @param tip
     */
    void showLoadView(String tip);

    /**
     * 显示加载
     * @param strRes
     */
    void showLoadView(int strRes);

    /**
     * 显示加载
     * @param loadView
     */
    void showLoadView(ILoadView loadView);

    /**
     * 取消显示加载
     */
    void dismissLoadView();

    /**
     * 加载失败
     */
    void loadFail(ILoadFailView view);


}
