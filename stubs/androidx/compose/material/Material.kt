// Stand-in for Jetpack Compose material Text and Button (androidx.compose.material), not served for Android here.
package androidx.compose.material

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

@Composable
fun Text(text: String, color: Color = Color(0xFF000000), fontSize: TextUnit = TextUnit(14f)) {
}

/**
 * Never calls onClick, while Compose calls it when tapped.
 */
@Composable
fun Button(onClick: () -> Unit, content: @Composable RowScope.() -> Unit) = object : RowScope {}.content()
