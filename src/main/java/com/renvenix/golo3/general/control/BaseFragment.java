/*
 * Base fragment that logs each lifecycle callback under a per-instance tag and caches the context,
 * resources and arguments when attached. It also keeps a visibility flag: onActivityCreated and
 * onResume set it, onPause clears it, and onHiddenChanged sets it to the opposite of hidden.
 * onHiddenChanged, onResume and onPause then call refreshUI(), which passes isVisible && isAdded()
 * to the overridable refreshUI(boolean). The dialog and toast helpers use the cached context, so
 * they depend on onAttach having run. Message and title-menu click hooks are left empty for
 * subclasses to override.
 */
package com.renvenix.golo3.general.control;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.renvenix.golo3.general.six.utils.L;
import com.renvenix.golo3.general.tools.PropertyListener;
import com.renvenix.golo3.general.tools.Utils;
import com.renvenix.golo3.general.view.GoloProgressDialog;

/**
 * 类说明：Fragment 基类
 *
 */
public class BaseFragment extends Fragment implements PropertyListener {
    /** log标签 **/
    protected String TAG = this.getClass().getSimpleName() + hashCode();
    /**
     * Filled in onAttach from getResources(); it stays null until the fragment is first attached.
     */
    protected Resources resources;
    /** 执行自身可见 **/
    private boolean isVisible;

    /**
     * 获取上一个页面传递过来的参数
     */
    protected Bundle bundle;

    /**
     * Assigned in onAttach and passed to the dialog and toast helpers, so before attach they
     * receive null.
     */
    public Context context;

    /**
     * 最近一次由 {@link #newInstance(Bundle, Class)} 创建的实例，在 {@link #onDestroy()} 中置空
     **/
    private static BaseFragment fragment;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        L.i(TAG, "onAttach");
        this.context = context;
        resources = getResources();
        // Read at attach time, so arguments stored by newInstance through setArguments show up
        // here; null when none were set.
        bundle = getArguments();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.i(TAG, "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        L.i(TAG, "onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        L.i(TAG, "onCreateView");
    }

    // 当 fragment 被加载到 activity 的时候被回调
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        L.i(TAG, "onActivityCreated");
        // Sets the flag without calling refreshUI; the first refresh comes from onResume.
        isVisible = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        L.i(TAG, "onStart");
    }

    // Fragment之间切换 隐藏或显示 方法。 true 隐藏 fragment，false 显示 fragment
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        L.i(TAG, "onHiddenChanged", hidden);
        // hidden is true when the fragment is hidden, so the flag is its negation; showing gives
        // hidden=false, isVisible=true, and refreshUI(true) while the fragment is added.
        isVisible = !hidden;
        refreshUI();
    }

    @Override
    public void onResume() {
        super.onResume();
        L.i(TAG, "onResume");
        isVisible = true;
        refreshUI();
    }

    @Override
    public void onPause() {
        super.onPause();
        L.i(TAG, "onPause");
        // Cleared before refreshing, so subclasses receive refreshUI(false) on pause.
        isVisible = false;
        refreshUI();
    }

    @Override
    public void onStop() {
        super.onStop();
        L.i(TAG, "onStop");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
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
        // Clears the shared static reference whenever any instance is destroyed, even one that
        // newInstance did not create last.
        fragment = null;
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        L.i(TAG, "onActivityResult", "requestCode=" + requestCode + " resultCode=" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 创建一个实例
     */
    public static <T extends BaseFragment> BaseFragment newInstance(Bundle bundle, Class<T> clazz)
        throws Fragment.InstantiationException, IllegalAccessException, java.lang.InstantiationException {
        // Reflection needs a public no-argument constructor on T; the new object is also stored as
        // the static most recent instance.
        BaseFragment baseFragment = fragment = clazz.newInstance();
        // Arguments are stored before attach, and onAttach later copies them into bundle.
        baseFragment.setArguments(bundle);
        return baseFragment;
    }

    // =====================更新页面相关=====================

    /**
     * 可见状态变化时回调，isRefresh 为 true 表示当前页面可见且已添加
     */
    protected void refreshUI(boolean isRefresh) {
        // The default only logs; subclasses override this to redraw when isRefresh is true.
        L.d(TAG, "refreshUI", isRefresh);
    }

    protected void refreshUI() {
        refreshUI(isRefresh());
    }

    /**
     * 执行自身可见
     */
    protected boolean isRefresh() {
        // Both conditions must hold; after onPause isVisible is false, so this returns false
        // however isAdded answers.
        return isVisible && isAdded();
    }

    /**
     * 显示进度对话框
     */
    public void showProgressDialog(int stringID, Runnable runnable) {
        // getString resolves the resource through the fragment, so this overload needs the
        // fragment attached.
        showProgressDialog(getString(stringID), runnable);
    }

    /**
     * 显示进度对话框
     */
    public void showProgressDialog(String message, Runnable runnable) {
        GoloProgressDialog.showProgressDialog(context, message, runnable);
    }

    /**
     * 隐藏进度对话框
     */
    public void dismissProgressDialog() {
        GoloProgressDialog.dismissProgressDialog();
    }

    /**
     * 显示提示toast消息
     */
    public void showToast(int stringID) {
        Utils.showToast(context, stringID);
    }

    /**
     * 显示提示toast消息
     */
    public void showToast(String msg) {
        Utils.showToast(context, msg);
    }

    /**
     * Empty listener hook; subclasses override it to react to messages.
     */
    @Override
    public void onMessageReceive(Object action, int what, Object... args) {

    }

    /**
     * 标题右菜单点击事件回调
     */
    public void rightClick(int position, View v) {

    }

    public void rightClick(View v) {

    }
}
