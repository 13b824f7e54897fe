/*
 * Shows the text for the orientation toggle, reading the shared orientation state each time it
 * recomposes so the label always names the other axis.
 */
package com.velneria.activity.setting.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun RowScope.ListScreenxToggleLabel(
    orientationState: MutableState<InterestPlusActivity.StaggeredGridOrientation>
) {
    Text(
        if (orientationState.value == InterestPlusActivity.StaggeredGridOrientation.Vertical) {
            "切换到横向"
        } else {
            "切换到纵向"
        }
    )
}
