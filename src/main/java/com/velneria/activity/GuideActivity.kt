/*
 * Runs the first-launch guide. It marks the app as started, clears the stored "advert" entry and
 * lets GuidePresenter choose, through the GuideContract.View callbacks, whether to show the guide
 * pages or go home. showView fills a ViewPager with one full-page image per entry of the
 * welcome_imags array resource. Only the last image is clickable, and clicking it saves the guide
 * state; after that the privacy dialog is shown. skipMain opens the home URI after a short delay
 * and finishes.
 */
package com.velneria.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.renvenix.golo3.R
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.SPUtils
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.general.uri.UriConstants
import com.renvenix.golo3.general.view.ViewPagerFixed
import com.orhanobut.logger.Logger
import com.velneria.MainApplication
import com.velneria.presenter.guide.GuideContract
import com.velneria.presenter.guide.GuidePresenter
import com.velneria.utils.DiaglogUtil
import kotlinx.coroutines.delay

class GuideActivity : BaseActivity(), GuideContract.View {

    private var guidePresenter: GuideContract.Presenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.d("GuideActivity onCreate")
        // This is set before super.onCreate, so it is already in place for anything the base class
        // does during creation.
        ApplicationConfig.appInfo?.isOkStartApp = true
        super.onCreate(savedInstanceState)
        StatusUtils.setStatusBarColor(
            this, WindowUtils.getColor(R.color.color_white))
        SPUtils.getInstance().remove("advert")
        guidePresenter = GuidePresenter(this)
        guidePresenter!!.initGuideState()
    }

    override fun showView() {
        setContentView(R.layout.six_viewpage)
        val container = findViewById<ViewPager>(R.id.container)!!
        val typedArray = resources.obtainTypedArray(R.array.welcome_imags)
        val pageViews: ArrayList<ImageView> = ArrayList(typedArray.length())
        // An entry that is not a resource id yields 0, and setBackgroundResource(0) clears the
        // background instead of failing.
        for (i in 0 until typedArray.length()) {
            val imageView = ImageView(this)
            imageView.setBackgroundResource(
                    typedArray.getResourceId(
                            i,
                            0
                    )
            )
            pageViews.add(imageView)
            if (i == typedArray.length() - 1) {
                imageView.setOnClickListener { guidePresenter!!.saveGuideState() }
            }
        }
        val gpa = GuidePageAdapter(pageViews)
        container.adapter = gpa
        showPrivacy()
    }

    override fun skipMain() {
        // launchWhenCreated suspends the block while the activity is below CREATED and cancels it
        // on destroy, so the 500 ms delay cannot open the home screen after the activity is gone.
        lifecycleScope.launchWhenCreated {
            delay(500)
            IntentUtils.startIntent(this@GuideActivity, UriConstants.appHome)
            finish()
        }
    }

    private fun showPrivacy() {
        DiaglogUtil.showPrivacy(this) {
            MainApplication.init()
        }
    }

    /**
     * Serves a fixed list of prebuilt views. Each page object is the view itself, which is why
     * isViewFromObject compares by identity. Adding and removing a page cast the container to
     * ViewPagerFixed, so the pager must be that type.
     */
    class GuidePageAdapter(private var pageViews: List<View>) :
            PagerAdapter() {
        override fun getCount(): Int {
            return pageViews.size
        }

        override fun getItemPosition(`object`: Any): Int {
            return super.getItemPosition(`object`)
        }

        override fun destroyItem(
            container: View,
            position: Int,
            `object`: Any
        ) {
            (container as ViewPagerFixed).removeView(pageViews[position])
        }

        override fun instantiateItem(container: View, position: Int): Any {
            (container as ViewPagerFixed).addView(pageViews[position])
            return pageViews[position]
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }


}
