/*
 * Common base for one tab of the main screen's bottom menu. Subclasses set the label, the two icon
 * resources and the login rule in their init blocks, and they supply the tab's fragment.
 * getBottomMenuView inflates the tab view and keeps its binding. userVisible later recolours that
 * view as selected or unselected, and visibleMenuView shows or hides it. Until getBottomMenuView
 * has been called, those methods do nothing because binding is null.
 */
package com.velneria.activity.main

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import com.renvenix.golo3.R
import com.renvenix.golo3.databinding.SingleBottomLayoutBinding
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.tools.WindowUtils

abstract class MainBaseHandler(protected var superActivity: BaseActivity) {
    @StringRes
    protected var title = 0

    @DrawableRes
    protected var selectDrawable = 0

    @DrawableRes
    protected var normalDrawable = 0
    private var textColor = WindowUtils.getColor(R.color.color_B1B0B0)
    private var textSelectColor = WindowUtils.getColor(R.color.golo_color)
    /**
     * Login is required by default, and each tab handler shown here clears this.
     */
    var clickIsNeedLogin = true
    /**
     * Defaults to the concrete handler's simple class name, for example HPHandler.
     */
    var tag: String = javaClass.simpleName

    open fun onResume() {

    }

    protected var binding: SingleBottomLayoutBinding? = null
    abstract fun getFragment(bundle: Bundle?): BaseFragment?
    fun onNewIntent(bundle: Bundle?) {}
    fun leftClick(view: View?) {}
    fun rightClick(index: Int, view: View?) {}
    fun onKeyDown(): Boolean {
        return true
    }

    /**
     * Each call inflates a fresh view and replaces binding, so later recolouring only reaches the
     * most recently returned view. A new view starts with the unselected colour and icon.
     */
    fun getBottomMenuView(): View {
        binding = DataBindingUtil.inflate<SingleBottomLayoutBinding>(
            superActivity.inflater, R.layout.single_bottom_layout, null, false
        )
        binding?.text1?.setText(title)
        binding?.text1?.setTextColor(textColor)
        binding?.img?.setImageResource(normalDrawable)
        return binding?.root!!
    }

    fun resetTitleView() {}

    /**
     * 刷新未选中菜单栏图标名称
     */
    private fun refreshUnSelectBottomMenuView() {
        if (binding != null) {
            binding?.text1?.setTextColor(textColor)
            binding?.img?.setImageResource(normalDrawable)
        }
    }

    /**
     * 刷新选中菜单栏图标名称
     */
    private fun refreshSelectBottomMenuView() {
        if (binding != null) {
            binding?.text1?.setTextColor(textSelectColor)
            binding?.img?.setImageResource(selectDrawable)
        }
    }

    /**
     * A selected tab gets the select colour and icon, and other tabs get the normal ones.
     * resetTitleView runs first but is empty in this class.
     */
    open fun userVisible(isVisible: Boolean) {
        if (isVisible) {
            resetTitleView()
            refreshSelectBottomMenuView()
        } else {
            refreshUnSelectBottomMenuView()
        }
    }

    open fun reset() {

    }

    fun visibleMenuView(isVisible: Boolean) {
        if (binding != null) {
            // GONE removes the tab from the menu's layout instead of leaving an empty slot.
            binding?.root?.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    open fun onDestroy() {}
}
