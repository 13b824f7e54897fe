// Stand-in for Jetpack Compose's Dp, dp and sp (androidx.compose.ui.unit), not served for Android here.
package androidx.compose.ui.unit

/** A length in density-independent pixels. */
data class Dp(val value: Float) : Comparable<Dp> {
    operator fun plus(other: Dp) = Dp(value + other.value)

    override fun compareTo(other: Dp) = value.compareTo(other.value)
}

/** A text size in scaled pixels. */
data class TextUnit(val value: Float)

val Int.dp: Dp get() = Dp(toFloat())

val Int.sp: TextUnit get() = TextUnit(toFloat())
