// Stand-in for Jetpack Compose's Color (androidx.compose.ui.graphics), not served for Android here.
package androidx.compose.ui.graphics

/** An ARGB colour. */
data class Color(val argb: Long) {
    companion object {
        val White = Color(0xFFFFFFFF)
    }
}
