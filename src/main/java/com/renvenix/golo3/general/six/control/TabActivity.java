/*
 * Builds a tabbed screen from a ViewPager inflated here and the TabLayout held in baseBinding.
 * Every initTab overload runs the same steps in a fixed order: create the pager, pass it to
 * initView, attach the tab listener, then call setAdapter. Tab taps move the pager, and page
 * selections reach subclasses through onPageChange. notifyDataSetChanged swaps the titles and
 * fragments later, and getFragment and getTabView read pages and tab views back out.
 */
package com.renvenix.golo3.general.six.control;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renvenix.golo3.general.R;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.util.List;

public class TabActivity extends BaseActivity {

    protected TabLayout tabLayout;
    public ViewPager viewPager;
    protected PagerAdapter pagerAdapter;

    /**
     * 初始化ViewPager
     */

    private void initViewPager() {
        // A null parent means no layout params from a container are applied while inflating;
        // initTab hands the pager to initView right after.
        viewPager = (ViewPager) inflater.inflate(R.layout.six_viewpage, null);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                onPageChange(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    private void initTabLayout() {

        // Runs after initView in both initTab paths, so baseBinding holds the tab layout by then.
        tabLayout = baseBinding.tabLayout;
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tapping a tab moves the pager to the same index; setupWithViewPager in
                // setAdapter adds the reverse link.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    /**
     * Empty hook that is called with the index of each newly selected page.
     */
    protected void onPageChange(int index) {

    }

    public void initTab(int layout, View tabView, List<String> titles, List<Fragment> fragments, int... params) {
        initTab(layout, tabView, new MyStatePagerAdapter(getSupportFragmentManager(), fragments, titles), params);
    }
    public void initTab(int layout, String title, List<String> titles, List<Fragment> fragments, int... params) {
        initTab(layout, menuCreate.getView(title), new MyStatePagerAdapter(getSupportFragmentManager(), fragments, titles), params);
    }

    public void initTab(int layout, int title, List<String> titles, List<Fragment> fragments, int... params) {
        initTab(layout, menuCreate.getView(title), new MyStatePagerAdapter(getSupportFragmentManager(), fragments, titles), params);
    }


    /**
     * The pager is created first because initView receives it and the tab listener uses it;
     * setAdapter runs last because it needs both views.
     */
    public void initTab(int layoutid, int titleid, PagerAdapter adapter, int... params) {
        initViewPager();
        initView(layoutid, titleid, viewPager, params);
        initTabLayout();
        setAdapter(adapter);
    }
    public void initTab(int layoutid, View titleView, PagerAdapter adapter, int... params) {
        initViewPager();
        initView(layoutid, titleView, viewPager, params);
        initTabLayout();
        setAdapter(adapter);
    }

    public void setAdapter(PagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
        // The tab bar is made visible only with two or more pages; with one page or none, its
        // visibility is left unchanged.
        if (this.pagerAdapter.getCount() > 1)
            tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        viewPager.setAdapter(this.pagerAdapter);
        // Keeps every page alive off screen; five pages give a limit of five.
        viewPager.setOffscreenPageLimit(this.pagerAdapter.getCount());
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(this.pagerAdapter);
    }

    protected int getCurrent() {
        return viewPager.getCurrentItem();
    }

    protected void setCurrentPoint(int index) {
        viewPager.setCurrentItem(index);
    }

    protected void notifyDataSetChanged(List<String> titles, List<Fragment> fragments) {
        // Moves to page 0 before the lists change, so the pager is not left on an index the new
        // lists may not have.
        setCurrentPoint(0);
        // Only these two adapter types receive the new lists; with any other adapter the pages
        // stay the same, but the tabs are still rebuilt from titles.
        if (pagerAdapter instanceof MyPagerAdapter)
            ((MyPagerAdapter) pagerAdapter).set(fragments, titles);
        else if (pagerAdapter instanceof MyStatePagerAdapter)
            ((MyStatePagerAdapter) pagerAdapter).set(fragments, titles);
        notifyTabs(titles);
    }

    private void notifyTabs(List<String> titles) {
        // Tabs are rebuilt from titles alone, one per entry in list order.
        tabLayout.removeAllTabs();
        for (String title : titles) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(title);
            tabLayout.addTab(tab);
        }
    }

    /**
     * 获取指定位置tab显示的TextView对象
     *
     * @param index Tab下标
     * @return 标题显示的TextView对象
     */
    public TextView getTabTextView(int index) {
        View tabView = getTabView(index);
        // Expects a LinearLayout whose second child is the title TextView; any other view type
        // gives null.
        return tabView instanceof LinearLayout
                ? (TextView) ((LinearLayout) tabView).getChildAt(1)
                : null;
    }

    /**
     * 获取指定位置tab
     *
     * @param index Tab下标
     * @return 标题布局视图
     */
    public View getTabView(int index) {
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        Field field = null;
        try {
            // The Tab object keeps its view in a non-public field named view, so the field is read
            // by reflection.
            field = TabLayout.Tab.class.getDeclaredField("view");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        field.setAccessible(true);
        View view = null;
        try {
            view = (View) field.get(tab);
            view.setTag(index); // 保存tab下标
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * 获取当前显示的fragment
     */
    public Fragment getCurrentFragment() {
        return getFragment(getCurrent());
    }

    /**
     * 获取index下的fragment
     */
    public Fragment getFragment(int index) {
        Fragment fragment = null;
        if (pagerAdapter instanceof MyPagerAdapter) {
            MyPagerAdapter adapter = (MyPagerAdapter) pagerAdapter;
            // An index outside the range 0 to count minus 1 gives null, and so does an adapter of
            // neither type.
            if (index < 0 || index >= adapter.getCount()) {
                return null;
            }
            fragment = adapter.getItem(index);
        } else if (pagerAdapter instanceof MyStatePagerAdapter) {
            MyStatePagerAdapter adapter = (MyStatePagerAdapter) pagerAdapter;
            if (index < 0 || index >= adapter.getCount()) {
                return null;
            }
            fragment = adapter.getItem(index);
        }

        return fragment;
    }
}
