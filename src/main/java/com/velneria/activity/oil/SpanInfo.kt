/*
 * Data class pairing an index with a length, compared by value.
 */
package com.velneria.activity.oil

data class SpanInfo(
    val index: Int,
    val len: Int
)
