/*
 * Hosts four fragments (driving, manual lock, auto lock and parking video) in a ViewPager paired
 * with a TabLayout, using the viewPager and tabLayout fields and the adapter setter inherited from
 * TabActivity. initView builds the titles and fragments in matching order and assigns binding. It
 * also links the two widgets both ways: a page selection goes to onPageChange and a tab selection
 * moves the pager. onCreate must call initView before setContentView because binding is only
 * assigned there. Rotating to landscape hides the header and the tabs.
 */
package com.renvenix.golo3.dvr.act

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.renvenix.golo3.dvr.R
import com.renvenix.golo3.dvr.databinding.ActivityWifiConnectBinding
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.six.control.MyStatePagerAdapter
import com.renvenix.golo3.general.six.control.TabActivity
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.tools.WindowUtils
import com.google.android.material.tabs.TabLayout

class WifiConnectActivity:TabActivity() {
    private lateinit var binding: ActivityWifiConnectBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusUtils.setStatusBarColor(this, WindowUtils.getColor(R.color.color_008875))
        initView()
        setContentView(binding.root)
        binding.imgBack.setOnClickListener {
            //防止快速重复点击
            if (Utils.isTooWorryClick(1500)){
                return@setOnClickListener
            }
            finish()
        }

    }

    private fun initView(){
        // Titles and fragments are matched by index, so the fourth title labels
        // ParkingVideoFragment; adding a tab means adding to both lists at the same position.
        val tabTitles: MutableList<String> = ArrayList()
        tabTitles.add(getString(R.string.d_live_tab2))
        tabTitles.add(getString(R.string.d_live_tab3))
        tabTitles.add(getString(R.string.d_live_tab4))
        tabTitles.add(getString(R.string.d_live_tab5))
        val mFragments: List<BaseFragment> = listOf(
            BaseFragment.newInstance(null,
                DrivingVideoFragment::class.java),
            BaseFragment.newInstance(null,
                ManualLockingFragment::class.java),
            BaseFragment.newInstance(null,
                AutoLockFragment::class.java),
            BaseFragment.newInstance(null,
                ParkingVideoFragment::class.java)
        )
        // Assigned here rather than in onCreate, so nothing may read binding before initView runs.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_wifi_connect, null, false)

        viewPager = binding.container
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
            override fun onPageSelected(position: Int) {
                // Forwards the newly shown page index to the inherited onPageChange.
                this@WifiConnectActivity.onPageChange(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        tabLayout = binding.tabLayout
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tapping a tab moves the pager to the same index, the reverse of the page
                // listener above.
                viewPager.setCurrentItem(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
        // Called last, once viewPager and tabLayout hold this layout's widgets.
        setAdapter(MyStatePagerAdapter(supportFragmentManager, mFragments, tabTitles))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Only invoked when the activity handles orientation changes itself instead of being
        // recreated.
        super.onConfigurationChanged(newConfig)
        swithHV(newConfig.orientation)
    }
    private fun swithHV(mCurrentOrientation: Int) {
        // Landscape hides both the header row and the tab strip; any other orientation value,
        // including undefined, shows them again.
        if (mCurrentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.llHead.visibility = View.GONE
            binding.tabLayout.visibility = View.GONE
        } else {
            binding.llHead.visibility = View.VISIBLE
            binding.tabLayout.visibility = View.VISIBLE
        }
    }
}
