/*
 * Data class holding one time string, compared by value.
 */
package com.velneria.activity.oil

data class OilNoteListInfo(val time: String)
