/*
 * Adds click handlers to any View that drop a click whenever Utils.isTooWorryClick reports the
 * interval has not yet passed, and otherwise run the block with the receiver view.
 */
package com.renvenix.golo3.general.extension

import android.view.View

import com.renvenix.golo3.general.tools.Utils

/**
 *加入防抖动，避免多次点击Item，造成回调函数多次执行业务逻辑
 */
fun View.onSingleClick(intervalTime: Long = 500L, block: (View) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
            if (Utils.isTooWorryClick(intervalTime)) return
            // The receiver is the same view the listener was set on, so it matches v.
            block.invoke(this@onSingleClick)
        }
    })
}

/**
 * A call with only a block resolves to this overload (fixed 1500 ms interval), not to the 500 ms
 * default above.
 */
fun View.onSingleClick(block: (View) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
            if (Utils.isTooWorryClick(1500L)) return
            block.invoke(this@onSingleClick)
        }
    })
}
