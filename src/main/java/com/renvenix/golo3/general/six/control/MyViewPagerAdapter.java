/*
 * Pages a list of plain views; each view is both the page and the key object the pager tracks, so
 * isViewFromObject compares identity.
 */
package com.renvenix.golo3.general.six.control;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class MyViewPagerAdapter<T extends View> extends PagerAdapter{

	protected List<T> views;
	public MyViewPagerAdapter(List<T> views) {
		this.views = views;
	}
	
	public void set(List<T> views) {
		this.views  = views;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// A null or empty list counts as zero pages.
		return views != null && !views.isEmpty() ? views.size() : 0;
	}

	@Override
	public int getItemPosition(Object object){
	    // POSITION_NONE makes the pager drop and re-add every page after set.
	    return POSITION_NONE;
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}


	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Adds the list's own view, so that view must not already have a parent.
		container.addView(views.get(position));
		return views.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
	
	public List<T> getViews() {
		return views;
	}
}
