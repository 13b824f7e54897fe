/*
 * Pages a list of fragments, with optional titles, on FragmentPagerAdapter, and only the current
 * page is resumed. set swaps in a new list by first removing the old fragments from the
 * FragmentManager. Because getItemPosition returns POSITION_NONE, the pager rebuilds every page
 * after notifyDataSetChanged.
 */
package com.renvenix.golo3.general.six.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {

	private List<Fragment> fragments;
	private List<String> titles;
	private final FragmentManager fm;

	public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		this.fm = fm;
		this.fragments = fragments;
	}

	public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> title) {
		this(fm, fragments);
		this.titles = title;
	}
	
	public void set(List<Fragment> fragments, List<String> titles) {
		if (this.fragments != null) {
			FragmentTransaction ft = fm.beginTransaction();
			for (Fragment fragment : this.fragments) {
				ft.remove(fragment);
			}
			ft.commit();
			// Runs the removal at once, so FragmentPagerAdapter cannot find an old fragment by its
			// tag and reattach it, and calls getItem for the new list instead.
			fm.executePendingTransactions();
		}
		this.fragments = fragments;
		this.titles = titles;
		notifyDataSetChanged();
	}

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
    
    @Override
    public CharSequence getPageTitle(int position) {
    	// A missing or empty title list, or an out-of-range position, gives no title.
    	if (titles != null && !titles.isEmpty() && position >= 0 && position < titles.size()) {
			return titles.get(position);
		}
    	return null;
    }

    @Override
	public int getItemPosition(Object object){
	    return POSITION_NONE;
	}
}
