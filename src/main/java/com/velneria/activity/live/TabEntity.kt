/*
 * A text-only tab for FlycoTabLayout that returns 0 for both icon resources.
 */
package com.velneria.activity.live

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * 只带标题的 tab 项（FlycoTabLayout），无图标
 */
class TabEntity(private val title: String) : CustomTabEntity {

    override fun getTabTitle(): String = title

    override fun getTabSelectedIcon(): Int = 0

    override fun getTabUnselectedIcon(): Int = 0
}
