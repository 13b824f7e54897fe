/*
 * Shows a full-screen, landscape-only screen inflated from the activity_huds layout, and its exit
 * control closes the activity. onCreate inflates the binding first and then calls initScreenView,
 * which sets the fullscreen window flag before passing the view to initView.
 */
package com.velneria.activity.main

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.renvenix.golo3.R
import com.renvenix.golo3.databinding.ActivityHudsBinding
import com.renvenix.golo3.general.six.control.BaseActivity

class HudsActivity : BaseActivity() {

    private lateinit var binding:ActivityHudsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater, R.layout.activity_huds, null, false
       )
        initScreenView(binding.root)

        binding.landscapeDexcriptionExit.setOnClickListener { finish() }
    }

    override fun initScreenView(contentView: View?) {
        // The flag is both the value and the mask, so only FLAG_FULLSCREEN changes and the other
        // window flags stay as they are.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        initView(contentView)
    }

    override fun onResume() {
        // Landscape is only requested when it is not already set, because assigning
        // requestedOrientation can trigger a configuration change. This check runs before
        // super.onResume.
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            this .requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        super.onResume()
    }

}
