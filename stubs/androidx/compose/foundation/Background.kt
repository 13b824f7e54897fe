// Stand-in for Jetpack Compose's background modifier (androidx.compose.foundation), not served for Android here.
package androidx.compose.foundation

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Returns the receiver unchanged, unlike Compose, which paints the shape behind content.
 */
fun Modifier.background(color: Color, shape: RoundedCornerShape): Modifier = this
