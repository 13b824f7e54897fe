/*
 * Base fragment that inflates a tab bar over a view pager and keeps the two in step. A subclass
 * calls initTab with titles and fragments, or with a ready adapter, from onCreateView and returns
 * the view it gets back. That call inflates the binding, wires the listeners and installs the
 * adapter, in that order, since each step reads the binding. Afterwards page changes reach the
 * onPageChange hook, and helpers look up tabs and fragments by position or replace the whole set
 * of pages.
 */
package com.velneria.activity.trip;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renvenix.golo3.R;
import com.renvenix.golo3.general.control.BaseFragment;
import com.renvenix.golo3.general.databinding.SixTabViewpageBinding;
import com.renvenix.golo3.general.six.control.MyPagerAdapter;
import com.renvenix.golo3.general.six.control.MyStatePagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.util.List;

public class TabFragment extends BaseFragment {

    /**
     * Set only once initTab has run; a subclass that reads it earlier gets null.
     */
    protected TabLayout tabLayout;
    /**
     * 用于viewpage的适配器
     */
    protected PagerAdapter pagerAdapter;
    private SixTabViewpageBinding binding;

    private void initViewPager() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.six_tab_viewpage, null, false);
        binding.container.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Subclasses override onPageChange to react when a page is selected; the default
                // does nothing.
                onPageChange(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initTabLayout() {
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab moves the pager to the same index.
                binding.container.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tabLayout = binding.tabLayout;
    }

    protected void onPageChange(int position) {
    }

    public View initTab(List<String> titles, List<Fragment> fragments) {
        return initTab(new MyStatePagerAdapter(getChildFragmentManager(), fragments, titles));
    }

    public View initTab(PagerAdapter adapter) {
        initViewPager();
        initTabLayout();
        // Must come after the two init calls, which create the binding and listeners that
        // setAdapter uses.
        setAdapter(adapter);
        return binding.getRoot();
    }

    private void setAdapter(PagerAdapter adapter) {
        pagerAdapter = adapter;
        // The tab bar is made visible only for two or more pages. With a single page it keeps the
        // visibility set in the layout.
        if (pagerAdapter.getCount() > 1) {
            binding.tabLayout.setVisibility(View.VISIBLE);
        }
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.container.setAdapter(pagerAdapter);
        // All pages are kept alive, since the limit equals the page count.
        binding.container.setOffscreenPageLimit(pagerAdapter.getCount());
        binding.tabLayout.setupWithViewPager(binding.container);
        binding.tabLayout.setTabsFromPagerAdapter(pagerAdapter);
    }

    /**
     * 得到当前点击位置
     *
     * @return 当前点击的tab的位置
     */
    protected int getCurrent() {
        return binding.container.getCurrentItem();
    }

    /**
     * tab进行选择
     *
     * @param position 具体选择位置
     */
    protected void setCurrentPoint(int position) {
        binding.container.setCurrentItem(position);
    }

    /**
     * 进行刷新adpater.重置.默认选中第一个fragment
     *
     * @param titles    标题文字
     * @param fragments 标题对应的fragment
     */
    @SuppressWarnings("unchecked")
    protected void notifyDataSetChanged(List<String> titles, List<Fragment> fragments) {
        // Moving to page 0 before replacing the data keeps the pager from pointing at an index the
        // new set may lack.
        setCurrentPoint(0);
        if (pagerAdapter instanceof MyPagerAdapter) {
            ((MyPagerAdapter) pagerAdapter).set(fragments, titles);
        } else if (pagerAdapter instanceof MyStatePagerAdapter) {
            ((MyStatePagerAdapter) pagerAdapter).set(fragments, titles);
        }
        // The tabs are rebuilt from the titles, one tab per title in order.
        notifyTabs(titles);
    }

    private void notifyTabs(List<String> titles) {
        binding.tabLayout.removeAllTabs();
        for (String title : titles) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            tab.setText(title);
            binding.tabLayout.addTab(tab);
        }
    }

    public TextView getTabTextView(int position) {
        View tabView = getTabView(position);
        if (tabView instanceof LinearLayout) {
            LinearLayout linear = (LinearLayout) tabView;
            // Expects the tab's text at child index 1 of the tab view. Any other kind of view
            // returns null.
            return (TextView) linear.getChildAt(1);
        }
        return null;
    }

    public View getTabView(int position) {
        TabLayout.Tab tab = binding.tabLayout.getTabAt(position);
        Field mCustomViewField = null;
        try {
            // Reads the Tab's private "view" field by reflection to reach the view the tab bar
            // draws, then tags that view with its position.
            mCustomViewField = TabLayout.Tab.class.getDeclaredField("view");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        mCustomViewField.setAccessible(true);
        View mCustomView = null;
        try {
            mCustomView = (View) mCustomViewField.get(tab);
            mCustomView.setTag(position);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return mCustomView;
    }

    /**
     * 得到当前选中的fragment,需要判断适配器的种类
     */
    public Fragment getCurrentFragment() {
        return getFragment(getCurrent());
    }

    /**
     * 得到对应的fragment,需要判断适配器的种类
     *
     * @param position 位置
     */
    public Fragment getFragment(int position) {
        // Both adapter kinds are range-checked the same way. A position out of range, or any other
        // adapter type, returns null.
        if (pagerAdapter instanceof MyPagerAdapter) {
            MyPagerAdapter adapter = (MyPagerAdapter) pagerAdapter;
            if (position < 0 || position >= adapter.getCount()) {
                return null;
            }
            return adapter.getItem(position);
        } else if (pagerAdapter instanceof MyStatePagerAdapter) {
            MyStatePagerAdapter adapter = (MyStatePagerAdapter) pagerAdapter;
            if (position < 0 || position >= adapter.getCount()) {
                return null;
            }
            return adapter.getItem(position);
        }
        return null;
    }
}
