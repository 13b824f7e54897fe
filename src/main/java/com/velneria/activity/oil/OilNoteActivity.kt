/*
 * Shows the fuel statistics screen. A button opens the consumption entry screen, and the right
 * title action opens the record list. It uses the same base-class title setup and title colour as
 * the other fuel screens.
 */
package com.velneria.activity.oil

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.renvenix.golo3.R
import com.renvenix.golo3.databinding.ActivityOilNoteBinding
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.tools.WindowUtils

class OilNoteActivity: BaseActivity(){

    private lateinit var binding: ActivityOilNoteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_oil_note, null, false)
        initView(R.drawable.six_back, "油耗统计", binding.root, R.string.pre_oil_note)

        setTitleStyleColor(WindowUtils.getColor(R.color.color_008875))

        // ignore repeated clicks within 1.5 seconds
        binding.btnNoteOil.setOnClickListener {
            if (Utils.isTooWorryClick(1500L)) {
                return@setOnClickListener
            }
            // Runs only when the throttle check passes, so a quick double tap opens one entry
            // screen, not two.
            startActivity(Intent(context, OilConsumptionActivity::class.java))
        }
    }

    /**
     * clickIndex is ignored here as well, so any right-side action goes to OilNoteListActivity.
     */
    override fun rightClick(clickIndex: Int, view: View?) {
        startActivity(Intent(this, OilNoteListActivity::class.java))
    }
}
