// Stand-in for Jetpack Compose's RoundedCornerShape (androidx.compose.foundation.shape), not served for Android here.
package androidx.compose.foundation.shape

import androidx.compose.ui.unit.Dp

/**
 * Holds the size only; nothing is clipped or outlined, unlike Compose's shape.
 */
class RoundedCornerShape(val size: Dp)
