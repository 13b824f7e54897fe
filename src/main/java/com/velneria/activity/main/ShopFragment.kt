/*
 * Launch fragment for the "shop" path with location requested.
 */
package com.velneria.activity.main

class ShopFragment : LaunchFragment() {
    override val path: String = "shop"

    override fun isLocation(): Boolean = true
}
