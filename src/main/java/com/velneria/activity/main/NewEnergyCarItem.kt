/*
 * Shows one NewEnergyCar as a list row for FastAdapter. createBinding inflates the row layout, and
 * bindView copies the car's name, price, short description, image and up to three labels into it.
 * The car is set on the public field after the item is constructed, and the number passed to the
 * constructor is returned as the view type.
 */
package com.velneria.activity.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.renvenix.golo3.business.logic.newenergy.NewEnergyCar
import com.renvenix.golo3.databinding.NewEnergyCarItemBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class NewEnergyCarItem(private val itemType: Int) : AbstractBindingItem<NewEnergyCarItemBinding>() {

    /**
     * Must be set before the row is bound, because bindView returns without touching the views
     * while this is null.
     */
    var newEnergyCar: NewEnergyCar? = null

    override val type: Int
        get() = itemType


    override fun bindView(binding: NewEnergyCarItemBinding, payloads: List<Any>) {
        newEnergyCar ?: return
        binding.tvCarName.text = newEnergyCar?.name
        // Equal low and high prices show a single figure, so 12.8 and 12.8 give "12.8万". Different
        // prices show a range, so 12.8 and 15.8 give "12.8万-15.8万".
        if (newEnergyCar?.goodsPrice == newEnergyCar?.highGoodsPrice) {
            binding.tvPrice.text = "${newEnergyCar?.goodsPrice}万"
        } else {
            binding.tvPrice.text = "${newEnergyCar?.goodsPrice}万-${newEnergyCar?.highGoodsPrice}万"
        }
        binding.tvDes.text = newEnergyCar?.shortDesc

        val requestOptions = RequestOptions().centerCrop()

        Glide.with(binding.iv)
                .load(newEnergyCar!!.image)
                .apply(requestOptions)
                .into(binding.iv)

        // Rows are recycled, so all three label views are hidden first and only those that receive
        // a label are shown again. Any label after the third is ignored.
        binding.tv1.visibility = View.GONE
        binding.tv2.visibility = View.GONE
        binding.tv3.visibility = View.GONE
        newEnergyCar?.car_labels?.forEachIndexed { index, s ->
            when (index) {
                0 -> {
                    binding.tv1.text = s
                    binding.tv1.visibility = View.VISIBLE
                }
                1 -> {
                    binding.tv2.text = s
                    binding.tv2.visibility = View.VISIBLE
                }
                2 -> {
                    binding.tv3.text = s
                    binding.tv3.visibility = View.VISIBLE
                }
                else -> {

                }
            }
        }

    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): NewEnergyCarItemBinding {
        return NewEnergyCarItemBinding.inflate(inflater, parent, false)
    }

}
