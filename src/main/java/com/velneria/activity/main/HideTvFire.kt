/*
 * Sets tvFire to GONE on the fragment's binding, so it takes no layout space.
 */
package com.velneria.activity.main

import android.view.View

/**
 * 隐藏掉tvFire
 */
internal fun hideTvFire(fragment: UseCarFragment) {
    fragment.mBinding.tvFire.visibility = View.GONE
}
