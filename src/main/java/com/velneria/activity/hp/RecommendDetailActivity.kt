/*
 * Shows one question-and-answer pair taken from the launching intent's "ask" and "answer" extras,
 * under a status bar tinted with a fixed color, and closes when the back image is tapped.
 */
package com.velneria.activity.hp

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.renvenix.golo3.R
import com.renvenix.golo3.databinding.ActivityRecommendDetailBinding
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.tools.WindowUtils
import com.orhanobut.logger.Logger

class RecommendDetailActivity : BaseActivity() {

    private lateinit var mBinding: ActivityRecommendDetailBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusUtils.setStatusBarColor(this,WindowUtils.getColor(R.color.color_008875))
        mBinding = DataBindingUtil.inflate(inflater,R.layout.activity_recommend_detail,null,false)
        setContentView(mBinding.root)

        val ask = intent.getStringExtra("ask")
        val answer = intent.getStringExtra("answer")

        Logger.d("xxask:$ask")

        // The leading spaces indent the start of the question; a missing "ask" extra is rendered
        // by the string template as the text "null".
        mBinding.tvAsk.text = "      $ask"
        mBinding.tvAnswer.text = answer

        mBinding.imgBack.setOnClickListener {
            // When Utils.isTooWorryClick(1500) reports true the tap is dropped and the screen
            // stays open.
            if (Utils.isTooWorryClick(1500)) return@setOnClickListener
            finish()
        }
    }
}
