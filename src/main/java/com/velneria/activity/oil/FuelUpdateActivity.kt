/*
 * Shows the fuel-update screen: it inflates the layout, hands it to the base class with a back
 * icon and title, colours the title bar, and gives the content area a white rectangle drawable.
 */
package com.velneria.activity.oil

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.renvenix.golo3.R
import com.renvenix.golo3.databinding.ActivityFuelUpdateBinding
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.tools.DrawableUtils
import com.renvenix.golo3.general.tools.WindowUtils

class FuelUpdateActivity: BaseActivity(){

    private lateinit var binding: ActivityFuelUpdateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.activity_fuel_update, null, false)

        initView(R.drawable.six_back, R.string.pre_fuel_update, binding.root)

        setTitleStyleColor(WindowUtils.getColor(R.color.color_008875))

        // The 10dp dimension is converted to pixels and passed with the white colour to the
        // drawable helper.
        val dp10 = WindowUtils.getDip(com.chad.library.R.dimen.dp_10).toFloat()
        val bgColor = WindowUtils.getColor(R.color.color_white)
        DrawableUtils.setRectangleGradient(binding.rlContent, dp10, bgColor)
    }
}
