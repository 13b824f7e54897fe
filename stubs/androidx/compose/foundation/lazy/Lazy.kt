// Stand-in for Jetpack Compose lazy lists (androidx.compose.foundation.lazy), not served for Android here.
// Each item's content runs once, in order; nothing is placed.
package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

interface LazyListScope {
    fun items(count: Int, itemContent: @Composable (index: Int) -> Unit)
}

fun <T> LazyListScope.items(items: List<T>, itemContent: @Composable (item: T) -> Unit) =
    items(items.size) { itemContent(items[it]) }

private object RunningScope : LazyListScope {
    override fun items(count: Int, itemContent: @Composable (index: Int) -> Unit) {
        // Every item runs here, while Compose composes only the items in view.
        for (i in 0 until count) itemContent(i)
    }
}

/**
 * modifier and verticalArrangement are ignored here, while Compose applies them.
 */
@Composable
fun LazyColumn(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Spacing = Arrangement.Top,
    content: LazyListScope.() -> Unit
) = RunningScope.content()

@Composable
fun LazyRow(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Spacing = Arrangement.Top,
    content: LazyListScope.() -> Unit
) = RunningScope.content()
