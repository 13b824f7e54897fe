/*
 * Shows a row of tabs bound to a ViewPager of fragments inside the layout provided by
 * BaseActivity. Each public initTab overload ends in the View-and-adapter variant, which inflates
 * the pager, passes it to initView, wires up the tab strip and then installs the adapter. Tabs and
 * pager keep each other in step: tapping a tab moves the pager, and a page selection in the pager
 * is passed to the onPageChange hook. notifyDataSetChanged swaps the titles and fragments in an
 * adapter that already exists, and the lookup methods read from the pager, the tab strip and the
 * adapter.
 */
package com.renvenix.golo3.six.control;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renvenix.golo3.lib.R;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 带TabLayout和ViewPager的Activity
 */
public class TabActivity extends BaseActivity{
	protected PagerAdapter pagerAdapter;
	protected TabLayout tabLayout;
	public ViewPager viewPager;
	private void initViewPager(){
		// 1、使用ViewPager
		viewPager = (ViewPager) inflater.inflate(R.layout.six_viewpage, null);
		// Only page selection is used, and it is forwarded to onPageChange for subclasses. Scroll
		// and scroll-state callbacks do nothing.
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int i) {
				onPageChange(i);
			}

			@Override
			public void onPageScrolled(int i, float v, int i1) {
			}

			@Override
			public void onPageScrollStateChanged(int i) {
			}
		});
	}

	private void initTabLayout(){

		// 2、使用BaseActivity中的TabLayout
		tabLayout = baseBinding.tabLayout;

		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// Tab indexes and page indexes match one to one, so the tab's position becomes the
				// pager's current item.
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
	 * 有Tab需关连一个fragment
	 *
	 * @param fragments    携带数据的fragment一一对应
	 * @param cls          tab显示的名字
	 */
	public void initTab(int tabLayoutWidgetParameter, View view, List<String> cls, List<Fragment> fragments, int... parameters) {
		// Passes both lists and the activity's fragment manager to MyStatePagerAdapter, then uses
		// the shared setup path.
		PagerAdapter pages = new MyStatePagerAdapter(getSupportFragmentManager(), fragments, cls);
		initTab(tabLayoutWidgetParameter, view, pages, parameters);
	}

	public void initTab(int tabLayoutWidgetParameter, String tagTitle, List<String> cls, List<Fragment> fragments, int... parameters) {
		PagerAdapter pages = new MyStatePagerAdapter(getSupportFragmentManager(), fragments, cls);
		// Differs from the overload above only in that the header view comes from
		// menuCreate.getView with a title string. The next overload passes a resource id instead.
		initTab(tabLayoutWidgetParameter, menuCreate.getView(tagTitle), pages, parameters);
	}

	public void initTab(int tabLayoutWidgetParameter, int tagTitleRid, List<String> cls, List<Fragment> fragments, int... parameters) {
		PagerAdapter pages = new MyStatePagerAdapter(getSupportFragmentManager(), fragments, cls);
		initTab(tabLayoutWidgetParameter, menuCreate.getView(tagTitleRid), pages, parameters);
	}

	/**
	 * The steps must run in this order: viewPager has to exist before initView and setAdapter use
	 * it, and tabLayout has to be set before setAdapter uses it.
	 */
	public void initTab(int tabLayoutWidgetParameter, View view, PagerAdapter pages, int... parameters) {
		initViewPager();
		initView(tabLayoutWidgetParameter, view, viewPager, parameters);
		initTabLayout();
		setAdapter(pages);
	}

	private void setAdapter(PagerAdapter pagerAdapter) {
		this.pagerAdapter = pagerAdapter;
		// The tab strip is made visible only when there are two or more pages. With one page its
		// visibility is left unchanged.
		if(this.pagerAdapter.getCount() > 1){
			tabLayout.setVisibility(View.VISIBLE);
		}
		tabLayout.setTabMode(TabLayout.MODE_FIXED);
		viewPager.setAdapter(this.pagerAdapter);
		// The limit equals the page count, so every page is kept on each side of the current one.
		// With 4 pages the limit is 4, and no fragment is destroyed when the user swipes.
		viewPager.setOffscreenPageLimit(this.pagerAdapter.getCount());
		tabLayout.setupWithViewPager(viewPager);
		tabLayout.setTabsFromPagerAdapter(this.pagerAdapter);
	}

	/**
	 * 获取当前点
	 */
	protected int getCurrent() {
		return viewPager.getCurrentItem();
	}

	/**
	 * 设置当前点
	 * @param num
	 */
	protected void setCurrentPoint(int num) {
		viewPager.setCurrentItem(num);
	}

	/**
	 * 滑动改变
	 * @param position
	 */
	protected void onPageChange(int position) {

	}

	/**
	 * 刷新
	 * @param cls
	 * @param fragments
	 */
	protected void notifyDataSetChanged(List<String> cls, List<Fragment> fragments) {
		// Returns to page 0 before the data is swapped. Adapters of any other type keep their
		// data, but the tabs are still rebuilt from cls.
		setCurrentPoint(0);
		if(pagerAdapter instanceof MyPagerAdapter){
			((MyPagerAdapter)pagerAdapter).set(fragments, cls);
		}else if(pagerAdapter instanceof MyStatePagerAdapter){
			((MyStatePagerAdapter)pagerAdapter).set(fragments, cls);
		}
		notifyTabs(cls);
	}

	/**
	 * 刷新字符显示
	 * @param cls
	 */
	private void notifyTabs(List<String> cls){
		// Tabs are rebuilt in list order from cls alone. An empty list leaves no tabs.
		tabLayout.removeAllTabs();
		TabLayout.Tab tab;
		for (String s : cls) {
			tab = tabLayout.newTab();
			tab.setText(s);
			tabLayout.addTab(tab);
		}
	}

	/**
	 * 获取Tab中的TextView
	 * 注意：必须在Tab适配器加载完成后，否则是空值
	 * @param i
	 * @return
	 */
	public TextView getTabTextView(int i){
		View view = getTabView(i);
		if(view instanceof LinearLayout){
			// Takes child index 1 of the tab's LinearLayout as the label. If the tab view is not a
			// LinearLayout, the result is null.
			return (TextView)((LinearLayout) view).getChildAt(1);
		}
		return null;
	}

	/**
	 * 获取tab层
	 * 注意：必须在Tab适配器加载完成后，否则是空值
	 * @param i
	 * @return
	 */
	public View getTabView(int i){
		TabLayout.Tab tab = tabLayout.getTabAt(i);
		Field field = null;
		try
		{
			// Reads the private "view" field of TabLayout.Tab by reflection. The index i is stored
			// as the view's tag so a caller can get the position back from the view.
			field = TabLayout.Tab.class.getDeclaredField("view");
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		field.setAccessible(true);
		View obj = null;
		try {
			obj = (View) field.get(tab);
			obj.setTag(i);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return obj;
	}

	/**
	 * 获取当前Fragment
	 * @return
	 */
	public Fragment getCurrentFragment()
	{
		return getFragment(getCurrent());
	}

	/**
	 * 获取指定的Fragment
	 * @param position
	 * @return
	 */
	public Fragment getFragment(int position) {
		if(pagerAdapter instanceof MyPagerAdapter){
			MyPagerAdapter adapter = (MyPagerAdapter)pagerAdapter;
			// Both adapter branches check the bounds. An out-of-range position or any other
			// adapter type gives null.
			if(position >= 0 && position < adapter.getCount()){
				return adapter.getItem(position);
			}
		}else if(pagerAdapter instanceof MyStatePagerAdapter){
			MyStatePagerAdapter adapter = (MyStatePagerAdapter)pagerAdapter;
			if(position >= 0 && position < adapter.getCount()){
				return adapter.getItem(position);
			}
		}
		return null;
	}
}
