/*
 * Shows an advert image taken from the serializable "advert" intent extra. Tapping close just
 * finishes the screen, while tapping the image finishes it and opens the advert's URL in a web
 * view. If the extra can't be read, a toast is shown and the activity finishes before any layout
 * is set.
 */
package com.velneria.activity.main

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.advert.AdvertEntity
import com.renvenix.golo3.databinding.SixAlertLayoutBinding
import com.renvenix.golo3.general.control.UrlWebViewActivity
import com.renvenix.golo3.general.control.WebViewEntity
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.utils.ImageLoader

class AdvertActivity : BaseActivity() {
    var binding: SixAlertLayoutBinding? = null
    private var advertEntity: AdvertEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra makes the cast to the non-null AdvertEntity throw, just like a wrong
        // type, so the catch covers both cases and the return skips the layout setup.
        advertEntity = try {
            intent.getSerializableExtra("advert") as AdvertEntity
        } catch (e: Exception) {
            showToast("拉取广告数据失败")
            finish()
            return
        }
        binding = DataBindingUtil.setContentView(this, R.layout.six_alert_layout)
        binding?.close?.setOnClickListener(this)
        binding?.alertImage?.setOnClickListener(this)
        ImageLoader.loadImg4WrapContent(binding?.alertImage, advertEntity?.image_url)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.close -> {
                finish()
            }
            R.id.alert_image -> {
                // The click listeners are set only after advertEntity was assigned, and the !!
                // calls below rely on that order.
                finish()
                UrlWebViewActivity.start(this, WebViewEntity.create(advertEntity!!.title, advertEntity!!.adv_url))
            }
        }
    }
}
