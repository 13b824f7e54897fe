/*
 * Base fragment that logs each lifecycle callback under TAG and caches the attached context,
 * resources and arguments in onAttach. It tracks visibility across onResume and onPause. Each
 * visibility change calls refreshUI, which subclasses override to update their views, and
 * isRefresh lets them skip work while paused or detached. newInstance builds subclasses
 * reflectively and keeps the latest one in a static field that onDestroy clears. Toast and
 * progress-dialog helpers use the cached context.
 */
package com.renvenix.golo3.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.utils.L;
import com.renvenix.golo3.tools.PropertyListener;
import com.renvenix.golo3.tools.Utils;
import com.renvenix.golo3.view.GoloProgressDialog;

public class BaseFragment extends Fragment implements PropertyListener {
    /**
     * Defaults to the runtime subclass name, so logs name the concrete fragment.
     */
    protected String TAG = getClass().getSimpleName();
    private int index;
    private boolean isVisible;

    public void setIndex(int index) {
        this.index = index;
        // Appends on every call, so setIndex(1) followed by setIndex(2) yields a tag like
        // Name_1_2.
        TAG += "_" + index;
    }

    @SuppressLint("StaticFieldLeak")
    private static BaseFragment fragment;
    public Context context;
    protected Bundle bundle;
    protected Resources resources;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        L.i(TAG, "onAttach");
        this.context = context;
        // resources and bundle are only read here, so both are null before attach; bundle stays
        // null when no arguments were set.
        resources = getResources();
        bundle = getArguments();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.i(TAG, "onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        L.i(TAG, "onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        L.i(TAG, "onActivityCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        L.i(TAG, "onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        L.i(TAG, "onResume");
        // The flag is set before refreshUI, so the hook receives true here and false in onPause.
        isVisible = true;
        refreshUI();
    }

    @Override
    public void onPause() {
        super.onPause();
        L.i(TAG, "onPause");
        isVisible = false;
        refreshUI();
    }

    @Override
    public void onStop() {
        super.onStop();
        L.i(TAG, "onStop");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        L.i(TAG, "onSaveInstanceState");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        L.i(TAG, "onDestroyView");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        L.i(TAG, "onDetach");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        L.i(TAG, "onDestroy");
        fragment = null;
        // Runs on every BaseFragment destroy, right after the static fragment reference is
        // cleared.
        ApplicationConfig.removeCallbacksAndMessages();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        L.i(TAG, "onLowMemory");
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        L.i(TAG, "finalize");
    }

    public static <T extends BaseFragment> BaseFragment newInstance(Bundle bundle, Class<T> clazz) throws Fragment.InstantiationException, IllegalAccessException, java.lang.InstantiationException {
        // Class.newInstance needs an accessible no-argument constructor on the subclass; the
        // arguments are attached before the fragment is returned.
        fragment = clazz.newInstance();
        fragment.setArguments(bundle);
        return fragment;
    }

    protected void refreshUI() {
        refreshUI(isVisible);
    }

    /**
     * 更新UI
     *
     * @param visible 当前fragment是否可见
     */
    protected void refreshUI(boolean visible) {
        L.d(TAG, "refreshUI", visible);
    }

    /**
     * 当前fragment是否可以刷新数据
     */
    protected boolean isRefresh() {
        // True only between onResume and onPause while the fragment is still added to its host.
        return isVisible && isAdded();
    }

    /**
     * 收到消息
     *
     * @param bean    为消息发起者
     * @param msg     数值型消息
     * @param content 对象型消息
     */

    @Override
    public void onMessageReceive(Object bean, int msg, Object... content) {
    }

    /**
     * 弹出进度框
     *
     * @param title 进度框标题id
     */
    public void showProgressDialog(int title, Runnable runnable) {
        showProgressDialog(getString(title), runnable);
    }

    public void showProgressDialog(String title, Runnable runnable) {
        // Uses the context cached in onAttach, so a call before attach passes null.
        GoloProgressDialog.showProgressDialog(context, title, runnable);
    }

    /**
     * 隐藏进度框
     */
    public void dismissProgressDialog() {
        GoloProgressDialog.dismissProgressDialog();
    }

    public void showToast(int message) {
        // getString needs an attached fragment, so the isAdded check comes before it.
        if (isAdded()) {
            showToast(getString(message));
        }
    }

    public void showToast(String message) {
        // The guard keeps the toast from using the context cached by a fragment that is no longer
        // added.
        if (isAdded()) {
            Utils.showToast(context, message);
        }
    }

    /**
     * Empty by default; subclasses override these to handle the click.
     */
    public void rightClick(int id, View view) {
    }

    public void rightClick(View view) {

    }
}
