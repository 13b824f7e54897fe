/*
 * Shows the fuel-consumption entry screen with a fixed title and a right-hand title action. It
 * inflates the layout, passes it to the base class and colours the title bar; the right action
 * opens the record list.
 */
package com.velneria.activity.oil

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.renvenix.golo3.R
import com.renvenix.golo3.databinding.ActivityOilConsumptionBinding
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.tools.WindowUtils

class OilConsumptionActivity: BaseActivity(){
    private lateinit var binding: ActivityOilConsumptionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_oil_consumption, null, false)

        initView(R.drawable.six_back, "记油耗", binding.root, R.string.pre_oil_note)

        setTitleStyleColor(WindowUtils.getColor(R.color.color_008875))

    }

    /**
     * clickIndex and the view are ignored, so any right-side title action opens the record list.
     */
    override fun rightClick(clickIndex: Int, view: View?) {
        startActivity(Intent(this, OilNoteListActivity::class.java))
    }
}
