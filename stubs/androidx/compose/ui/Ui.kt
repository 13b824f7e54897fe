// Stand-in for Jetpack Compose UI symbols Modifier and Alignment (androidx.compose.ui), not served for Android here.
package androidx.compose.ui

/** A chain of layout and drawing settings; the stand-in keeps none of them. */
interface Modifier {
    fun then(other: Modifier): Modifier = this

    companion object : Modifier
}

class Alignment private constructor() {
    companion object {
        val Start = Alignment()
        val Top = Alignment()
        val Center = Alignment()
    }
}
