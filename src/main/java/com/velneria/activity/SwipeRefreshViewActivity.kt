/*
 * Base activity for screens whose body can be pulled to refresh. The body view is wrapped in a
 * MySwipeRefreshView, and this activity is registered as the wrapper's refresh listener. The
 * wrapper's rootView is what goes to BaseActivity.initView, optionally with a title bar built from
 * a left resource, a middle view and right resource ids. Load-state calls are forwarded to the
 * wrapper.
 */
package com.velneria.activity

import android.view.View
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.view.MySwipeRefreshView
import com.renvenix.golo3.general.view.SwipeRefreshLayoutDirection
import com.renvenix.golo3.general.view.load.ILoadFailView

open class SwipeRefreshViewActivity : BaseActivity(), MySwipeRefreshView.OnRefreshListener  {

    private var swipeRefreshView: MySwipeRefreshView? = null

    protected fun initSwipeRefreshView(
        leftResId: Int, middleResId: Int,
        bodyView: View, vararg rightResIds: Int
    ) {
        // menuCreate turns the middle resource id into a view before the shared setup runs.
        initSwipeRefreshView(leftResId, menuCreate.getView(middleResId), bodyView, *rightResIds)
    }

    private fun initSwipeRefreshView(
        leftResId: Int, middleView: View?,
        bodyView: View, vararg rightResIds: Int
    ) {
        val refresh = MySwipeRefreshView(this, bodyView)
        swipeRefreshView = refresh
        refresh.setOnRefreshListener(this)

        val view = refresh.rootView
        initView(leftResId, middleView, view, *rightResIds)
    }

    protected fun initSwipeRefreshView(viewId: Int) {
        // The layout is inflated with no parent and then wrapped like any other body view.
        initSwipeRefreshView(layoutInflater.inflate(viewId, null))
    }

    private fun initSwipeRefreshView(bodyView: View) {
        val refresh = MySwipeRefreshView(this, bodyView)
        swipeRefreshView = refresh
        refresh.setOnRefreshListener(this)
        val view = refresh.rootView
        initView(view)
    }

    protected fun setEnabled(enabled: Boolean) {
        if (swipeRefreshView != null) {
            swipeRefreshView!!.setEnabled(enabled)
        }
    }

    protected fun setDirection(direction: SwipeRefreshLayoutDirection) {
        if (swipeRefreshView != null) {
            swipeRefreshView!!.setDirection(direction)
        }
    }

    /**
     * Empty defaults, so subclasses override only the callbacks they need.
     */
    override fun onLoadMore() {}

    override fun onRefresh() {}

    override fun showLoadView(strResId: Int) {
        showLoadView(getString(strResId))
    }

    override fun showLoadView(strRes: String) {
        // Until an initSwipeRefreshView call runs, the wrapper is null, and this method and the
        // other load-state methods do nothing.
        if (swipeRefreshView != null) {
            swipeRefreshView!!.showLoadView(strRes)
        }
    }

    override fun dismissLoadView() {
        if (swipeRefreshView != null) {
            swipeRefreshView!!.dismissLoadView()
        }
    }

    override fun loadFail(iLoadFailView: ILoadFailView) {
        if (swipeRefreshView != null) {
            swipeRefreshView!!.loadFail(iLoadFailView)
        }
    }

    fun loadFinish() {
        if (swipeRefreshView != null) {
            swipeRefreshView!!.loadFinish()
        }
    }


}
