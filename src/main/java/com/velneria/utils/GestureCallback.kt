/*
 * Receives double-click, click and long-press events for a View that may be null.
 */
package com.velneria.utils

import android.view.View

interface GestureCallback {
    fun onDoubleClick(v: View?)
    fun onClick(v: View?)
    fun onLongPress(v: View?)
}
