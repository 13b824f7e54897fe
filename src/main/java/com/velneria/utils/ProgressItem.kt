/*
 * Provides a FastAdapter row that inflates item_progress and shows a progress bar. bindView makes
 * the bar indeterminate so it animates while bound. unbindView turns that off before the holder is
 * recycled. The ViewHolder requires the layout to contain R.id.progressBar, because the !! throws
 * otherwise.
 */
package com.velneria.utils

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.renvenix.golo3.R
import com.mikepenz.fastadapter.items.AbstractItem

class ProgressItem : AbstractItem<ProgressItem.ViewHolder>() {

    override val type: Int
        get() = R.id.new_energy_car_footer_item

    /**
     * defines the layout which will be used for this item in the list
     */
    override val layoutRes: Int
        get() = R.layout.item_progress


    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }


    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.progressBar.isIndeterminate = true
    }


    override fun unbindView(holder: ViewHolder) {
        super.unbindView(holder)
        holder.progressBar.isIndeterminate = false
    }


    class ViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {
        val progressBar: ProgressBar = view.findViewById<ProgressBar>(R.id.progressBar)!!
    }
}
