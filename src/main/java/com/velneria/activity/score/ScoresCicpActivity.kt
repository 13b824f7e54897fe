/*
 * Hosts ScoresCicpFragment in the fl_content container of its own layout and tints the title bar;
 * beyond this setup the activity holds no logic of its own.
 */
package com.velneria.activity.score

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.renvenix.golo3.R
import com.renvenix.golo3.databinding.ActivityScoresCicpBinding
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.tools.WindowUtils

/**
 * 积分与优惠券
 */
class ScoresCicpActivity : BaseActivity() {
    private var binding: ActivityScoresCicpBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.inflate(inflater, R.layout.activity_scores_cicp, null, false) as ActivityScoresCicpBinding
        val fragment: Fragment = ScoresCicpFragment()
        val transaction = supportFragmentManager.beginTransaction()
        // replace swaps out any fragment already in fl_content, and commit runs asynchronously,
        // after the content view set below is in place.
        transaction.replace(R.id.fl_content, fragment).commit()
        setContentView(binding.root)
        this.binding = binding
        setTitleStyleColor(WindowUtils.getColor(R.color.color_008875))
    }
}
