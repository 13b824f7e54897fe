/*
 * Bottom-anchored dialog listing car series names from mList, with a search field that re-filters
 * the list as the user types. Tapping a row passes that name to click and closes the dialog.
 * Instances come only from Builder.build, since the constructor is private. Each row is a
 * BrandItem holding a BrandItemEntity, whose isSelected flag marks the name equal to checkedBrand;
 * the single ItemAdapter inside fastAdapter is the list's only data source.
 */
package com.velneria.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renvenix.golo3.R
import com.renvenix.golo3.business.interfaces.car.archives.model.CarSeries
import com.renvenix.golo3.databinding.BrandSelectItemBinding
import com.renvenix.golo3.databinding.BrandSelectLayoutBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.orhanobut.logger.Logger

/**
 * The builder is kept mainly for its context, which is used for inflation, the layout manager and
 * the finishing check in show.
 */
class BrandSelectDiagX private constructor(
    private val builder: Builder,
    val checkedBrand: String,
    var mList: ArrayList<CarSeries>,
    val click: (String) -> Unit
) : Dialog(builder.context, R.style.MyDialog2) {

    private lateinit var binding: BrandSelectLayoutBinding
    val itemAdapter = ItemAdapter<BrandItem>()

    /**
     * Rows change only by clearing or adding to itemAdapter; fastAdapter renders whatever it
     * holds.
     */
    val fastAdapter = FastAdapter.with<BrandSelectDiagX.BrandItem>(
        listOf(
            itemAdapter
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setGravity(Gravity.BOTTOM)

        val inflater = LayoutInflater.from(this.builder.context)
        binding =
            DataBindingUtil.inflate(inflater, R.layout.brand_select_layout, null, false)

        setContentView(binding.root)

        binding.rv.layoutManager = LinearLayoutManager(builder.context, RecyclerView.VERTICAL, false)
        binding.rv.adapter = fastAdapter
        // The first call uses an empty filter, and contains("") is true for every name, so all
        // series are shown.
        setData2RecyclerView()



        binding.et2.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit and rebuilds the whole list with a case-sensitive
                // substring match.
                setData2RecyclerView(s.toString())
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // Returning false leaves the click unconsumed, so FastAdapter can still apply its own
        // default handling.
        fastAdapter.onClickListener = { v, adapter, item, position ->
            Logger.d("aaa")
            val entity = item.brandItemEntity!!
            Logger.d("xxxbrand:" + entity.name)
            click(entity.name)
            dismiss()
            false
        }
    }

    private fun setData2RecyclerView(filterName: String = "") {
        // Clearing first means repeated filtering never duplicates rows. For example, names A3, A4
        // and Q5 with filter "A" leave A3 and A4, and with checkedBrand "A4" only that row is
        // marked.
        itemAdapter.clear()
        val filter = mList.filter { item -> item.carSeriesName.contains(filterName) }

        filter.forEach {
            val brandName = it.carSeriesName
            Logger.d("xxname:" + brandName)
            // Every row gets the same type id, so the list uses a single view type.
            var item = BrandItem(R.id.brand_select)
            item.brandItemEntity = BrandItemEntity(brandName, brandName == checkedBrand)

            itemAdapter.add(item)
        }

        // One notify call after the batch, not one per added item.
        fastAdapter.notifyAdapterDataSetChanged()
    }

    override fun show() {
        // The cast throws ClassCastException if the Builder was given a non-Activity context; the
        // dialog is not shown while the Activity is finishing.
        if (!(this.builder.context as Activity).isFinishing) {
            super.show()
        }
    }

    /**
     * isSelected only decides which check icon the row shows.
     */
    data class BrandItemEntity(
        val name: String,
        var isSelected: Boolean
    )

    class BrandItem(override val type: Int) : AbstractBindingItem<BrandSelectItemBinding>() {
        var brandItemEntity: BrandItemEntity? = null

        /**
         * With a null entity the binding is left untouched.
         */
        override fun bindView(binding: BrandSelectItemBinding, payloads: List<Any>) {
            brandItemEntity?.run {
                binding.tvName.text = this.name
                if (this.isSelected) {
                    Glide.with(binding.iv).load(R.drawable.mcheck).into(binding.iv)
                } else {
                    Glide.with(binding.iv).load(R.drawable.muncheck).into(binding.iv)
                }
            }
        }

        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): BrandSelectItemBinding {
            val binding = BrandSelectItemBinding.inflate(
                inflater,
                parent,
                false
            )
            return binding
        }
    }

    /**
     * Collects the constructor arguments; build passes the builder itself so the dialog can reach
     * its context.
     */
    class Builder(
        val context: Context,
        val checkedBrand: String,
        var mList: ArrayList<CarSeries>,
        val click: (String) -> Unit
    ) {
        fun build(): BrandSelectDiagX {
            return BrandSelectDiagX(this, checkedBrand, mList, click)
        }
    }
}
