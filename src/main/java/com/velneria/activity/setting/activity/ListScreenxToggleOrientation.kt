/*
 * Flips the shared grid orientation between vertical and horizontal each time it is invoked, so it
 * can serve as a no-argument click callback.
 */
package com.velneria.activity.setting.activity

import androidx.compose.runtime.MutableState

internal class ListScreenxToggleOrientation(
    private val orientationState: MutableState<InterestPlusActivity.StaggeredGridOrientation>
) : () -> Unit {
    override fun invoke() {
        orientationState.value =
            if (orientationState.value == InterestPlusActivity.StaggeredGridOrientation.Vertical) {
                InterestPlusActivity.StaggeredGridOrientation.Horizontal
            } else {
                // Any value other than vertical switches to vertical.
                InterestPlusActivity.StaggeredGridOrientation.Vertical
            }
    }

}
