// Stand-in for Jetpack Compose layout symbols (androidx.compose.foundation.layout), not served for Android here.
// The layouts run their content and place nothing; the size modifiers keep nothing.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object Arrangement {
    class Spacing internal constructor()

    val Top = Spacing()
    val Center = Spacing()

    /**
     * Ignores space, whereas Compose returns an arrangement that puts that gap between children.
     */
    fun spacedBy(space: Dp) = Spacing()
}

interface RowScope {
    /**
     * Returns the receiver, unlike Compose, where weight shares leftover room among siblings.
     */
    fun Modifier.weight(weight: Float): Modifier = this
}

interface ColumnScope {
    fun Modifier.weight(weight: Float): Modifier = this
}

@Composable
fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Spacing = Arrangement.Top,
    verticalAlignment: Alignment = Alignment.Top,
    content: @Composable RowScope.() -> Unit
) = object : RowScope {}.content()

@Composable
fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Spacing = Arrangement.Top,
    horizontalAlignment: Alignment = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit
) = object : ColumnScope {}.content()

@Composable
fun Box(modifier: Modifier = Modifier, contentAlignment: Alignment = Alignment.Top, content: @Composable () -> Unit) = content()

fun Modifier.fillMaxSize(): Modifier = this
fun Modifier.fillMaxWidth(): Modifier = this
fun Modifier.fillMaxHeight(): Modifier = this
fun Modifier.wrapContentSize(): Modifier = this
fun Modifier.width(width: Dp): Modifier = this
fun Modifier.height(height: Dp): Modifier = this
fun Modifier.padding(all: Dp): Modifier = this
