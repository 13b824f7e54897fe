/*
 * Shows a popup with two choices, inflated from a layout. Each choice passes its index, 0 for
 * select1 and 1 for select2, to the click lambda and then dismisses the popup. When
 * Utils.isTooWorryClick(1500) returns true the tap is dropped, so neither the callback nor the
 * dismiss runs.
 */
package com.velneria.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import com.renvenix.golo3.R

import com.renvenix.golo3.general.tools.Utils

class CustomPopupWindow(context: Context, val click: (Int) -> Unit) : PopupWindow(context) {
    init {
        val inflate = LayoutInflater.from(context).inflate(R.layout.select_popup_layout, null)
        val select1 = inflate.findViewById<TextView>(R.id.select1)!!
        val select2 = inflate.findViewById<TextView>(R.id.select2)!!
        select1.text = "综合排名"
        select2.text = "品牌排名"
        select1.setOnClickListener {
            if (Utils.isTooWorryClick(1500))
                return@setOnClickListener
            click(0)
            dismiss()
        }
        select2.setOnClickListener {
            if (Utils.isTooWorryClick(1500))
                return@setOnClickListener
            click(1)
            dismiss()
        }
        contentView = inflate
    }

    /**
     * Forwards to the three-argument overload with zero offsets, so the popup opens right below
     * the anchor's bottom-left corner.
     */
    override fun showAsDropDown(anchor: View) {
        this.showAsDropDown(anchor,0,0)
    }

    override fun showAtLocation(anchor: View, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(anchor, gravity, x, y)
    }


}
