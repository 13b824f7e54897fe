/*
 * Shows a full-screen advert image passed in the launching intent under "advert", with a skip
 * button that counts down once per second and closes the screen at zero. Tapping the image opens
 * the advert's URL in a web view and closes this screen, while tapping skip closes it at once. The
 * countdown timer is keyed by this class's simple name: it starts in onCreate and is stopped by
 * the same key when the count ends and in onDestroy.
 */
package com.velneria.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.advert.AdvertEntity
import com.renvenix.golo3.databinding.SixWelcomeBinding
import com.renvenix.golo3.general.control.UrlWebViewActivity
import com.renvenix.golo3.general.control.WebViewEntity
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.utils.ImageLoader
import com.renvenix.golo3.general.tools.TimerTaskUtils

class AdvertScreenActivity : BaseActivity() {
    /**
     * Ticks already counted. The label shows 3 minus this, so successive ticks read 3, 2, 1, 0,
     * and on the tick that shows 0 (count is 3) the timer stops and the screen closes.
     */
    var count = 0
    var binding: SixWelcomeBinding? = null
    private var advertEntity: AdvertEntity? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var obj=intent.getSerializableExtra("advert")
        // Without the extra there is nothing to show, so the screen closes before any view or
        // timer is set up.
        if (obj==null){
            finishActivity()
            return
        }
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        this.advertEntity=obj as AdvertEntity
        binding = DataBindingUtil.inflate(inflater, R.layout.six_welcome, null, false)
        initView(binding!!.root)
        ImageLoader.loadImg(binding?.advert,advertEntity?.image_url)
        binding?.advert?.setOnClickListener(this)
        binding?.skip?.setOnClickListener(this)
        TimerTaskUtils.startTimer(AdvertScreenActivity::class.java.simpleName,1000, Runnable {
            val text: String = "${3 - count}秒 跳过"
            binding?.skip?.text = text
            if(count==3){
                stopTime()
                finishActivity()
                return@Runnable
            }
            count++
        }, ApplicationConfig.handler)
    }


    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.advert ->{
                UrlWebViewActivity.start(this@AdvertScreenActivity, WebViewEntity.create(advertEntity?.title,advertEntity?.adv_url))
                finishActivity()
            }
            R.id.skip ->finishActivity()
        }


    }

    fun finishActivity(){
        finishActivityForResultBack()
    }

    private fun stopTime(){
        TimerTaskUtils.stopTimer(AdvertScreenActivity::class.java.simpleName)
    }
    override fun onDestroy() {
        super.onDestroy()
        stopTime()
    }
}
