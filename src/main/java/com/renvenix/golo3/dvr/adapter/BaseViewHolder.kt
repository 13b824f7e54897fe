/*
 * Wraps one list row and caches its child views by id, so each id goes through findViewById once
 * per holder and is reused on later binds. Every setter fetches its view through get, casts it to
 * the widget type it needs, applies one property and returns the holder so calls can be chained.
 */
package com.renvenix.golo3.dvr.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
  /**
   * Keyed by view id and filled lazily by get.
   */
  private val mViews: SparseArray<View>

  init {
    mViews = SparseArray()
  }

  /**
   * On a cache miss, looks the id up in itemView and stores the result. The cast to T is
   * unchecked, so the caller's type must match the layout.
   */
  fun <T : View> get(viewId: Int): T {
    var view = mViews[viewId]
    if (view == null) {
      view = itemView.findViewById(viewId)
      mViews.put(viewId, view)
    }
    return view as T
  }

  /**
   * Throws ClassCastException if the id does not name a TextView.
   */
  fun setText(viewId: Int, text: CharSequence?): BaseViewHolder {
    val view = get<View>(viewId)
    (view as TextView).text = text
    return this
  }

  /**
   * Takes a string resource id, not a number to display.
   */
  fun setText(viewId: Int, textRes: Int): BaseViewHolder {
    val view = get<View>(viewId)
    (view as TextView).setText(textRes)
    return this
  }

  fun setTextColor(viewId: Int, textColor: Int): BaseViewHolder {
    val view = get<View>(viewId)
    (view as TextView).setTextColor(textColor)
    return this
  }

  /**
   * TextView treats this float as scaled pixels (sp).
   */
  fun setTextSize(viewId: Int, size: Float): BaseViewHolder {
    val view = get<View>(viewId)
    (view as TextView).textSize = size
    return this
  }

  fun setImageResource(viewId: Int, resId: Int): BaseViewHolder {
    val view = get<View>(viewId)
    (view as ImageView).setImageResource(resId)
    return this
  }

  fun setImageBitmap(viewId: Int, bitmap: Bitmap?): BaseViewHolder {
    val view = get<View>(viewId)
    (view as ImageView).setImageBitmap(bitmap)
    return this
  }

  fun setImageDrawable(viewId: Int, drawable: Drawable?): BaseViewHolder {
    val view = get<View>(viewId)
    (view as ImageView).setImageDrawable(drawable)
    return this
  }

  fun setBackgroundColor(viewId: Int, color: Int): BaseViewHolder {
    val view = get<View>(viewId)
    view.setBackgroundColor(color)
    return this
  }

  fun setBackgroundRes(viewId: Int, backgroundRes: Int): BaseViewHolder {
    val view = get<View>(viewId)
    view.setBackgroundResource(backgroundRes)
    return this
  }

  /**
   * false maps to GONE rather than INVISIBLE, so the view also gives up its layout space.
   */
  fun setVisible(viewId: Int, visible: Boolean): BaseViewHolder {
    val view = get<View>(viewId)
    view.visibility = if (visible) View.VISIBLE else View.GONE
    return this
  }

  /**
   * The value is applied unchanged; expected to be View.VISIBLE, View.INVISIBLE or View.GONE.
   */
  fun setVisible(viewId: Int, visible: Int): BaseViewHolder {
    val view = get<View>(viewId)
    view.visibility = visible
    return this
  }
}
