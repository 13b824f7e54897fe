/*
 * Supplies a FastAdapter list footer, built through view binding, that shows a fixed end-of-data
 * message. createBinding inflates the footer layout without attaching it, because the RecyclerView
 * attaches rows itself. R.id.rv_foot serves as the footer's view type.
 */
package com.velneria.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renvenix.golo3.R
import com.renvenix.golo3.databinding.ItemFooterBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

class FooterItem : AbstractBindingItem<ItemFooterBinding>() {


    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemFooterBinding {
        return ItemFooterBinding.inflate(
            inflater,
            parent,
            false
        )
    }

    override fun bindView(
        holder: BindingViewHolder<ItemFooterBinding>,
        payloads: List<Any>
    ) {
        holder.binding.footerTextView.text = "已经全部加载完毕"
    }

    override val type: Int
        get() = R.id.rv_foot

}
