/*
 * Hosts a screen whose content sits inside a MySwiperRefreshView and turns that view's refresh and
 * load-more callbacks into overridable methods. A subclass calls one initSwiperRefreshView
 * overload first; it creates the refresh view, registers this activity as its listener and hands
 * the view's root to initView. Every other method, including the load view, fail view and
 * loadFinish overrides, forwards to that swiperRefreshView, so none of them may run before
 * initialization.
 */
package com.velneria.activity;

import android.view.View;

import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.view.MySwiperRefreshView;
import com.renvenix.golo3.view.SwipeRefreshLayoutDirection;
import com.renvenix.golo3.view.load.ILoadFailView;

/**
 *刷新Activity基类，内容View由MySwiperRefreshView包裹
 *子类可通过：
 *1、调用initSwiperRefreshView方法初始化内容View
 *2、重写onRefresh()、onLoadMore()处理刷新和加载更多回调
 *3、调用loadFinish结束加载，按业务需求调用setEnabled/setDirection
 */
public class SwiperRefreshViewActivity extends BaseActivity implements MySwiperRefreshView.OnRefreshListener {
    protected MySwiperRefreshView swiperRefreshView;

    protected void initSwiperRefreshView(int textId, int contentId, View rightView, int... ids) {
        // Resolves contentId to a View through menuCreate and passes it, with rightView, to the
        // View-based overload.
        initSwiperRefreshView(textId, menuCreate.getView(contentId), rightView, ids);

    }
    protected void initSwiperRefreshView(int textId, View rightView, View contentView, int... ids) {
        swiperRefreshView = new MySwiperRefreshView(this,contentView);
        // Registering this activity is what routes pull-to-refresh and load-more into the empty
        // onRefresh and onLoadMore below, which subclasses override.
        swiperRefreshView.setOnRefreshLinstener(this);
        // The refresh view's root, not the raw content, is given to initView, so the content
        // appears wrapped in the swipe container.
        initView(textId, rightView, swiperRefreshView.getRootView(), ids);
    }

    @Override
    public void onRefresh() {

    }

    protected void setEnabled(boolean enabled) {
        swiperRefreshView.setEnabled(enabled);
    }

    protected void setDirection(SwipeRefreshLayoutDirection direction){
        swiperRefreshView.setDirection(direction);
    }

    @Override
    public void onLoadMore() {

    }


    @Override
    public void showLoadView(int messageId) {
        showLoadView(getString(messageId));
    }

    @Override
    public void showLoadView(String text) {
        swiperRefreshView.showLoadView(text);
    }

    @Override
    public void dismissLoadView() {
        swiperRefreshView.dismissLoadView();
    }

    @Override
    public void loadFail(ILoadFailView loadFailView) {
        swiperRefreshView.loadFail(loadFailView);
    }
    
    public void loadFinish() {
        swiperRefreshView.loadFinish();
    }

}
