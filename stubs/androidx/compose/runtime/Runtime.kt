// Stand-in for Jetpack Compose runtime symbols (androidx.compose.runtime), not served for Android here.
// Compile-level only: there is no composition; remember computes, state holds its value.
package androidx.compose.runtime

import kotlin.reflect.KProperty

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.PROPERTY_GETTER)
annotation class Composable

interface MutableState<T> {
    var value: T
}

private class StateHolder<T>(override var value: T) : MutableState<T>

fun <T> mutableStateOf(value: T): MutableState<T> = StateHolder(value)

/**
 * Recomputes on every call and ignores keys, while Compose keeps the value until a key changes.
 */
fun <T> remember(vararg keys: Any?, calculation: () -> T): T = calculation()

operator fun <T> MutableState<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value

operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    this.value = value
}
