/*
 * Works like MyPagerAdapter but on FragmentStatePagerAdapter, which removes fragments that are off
 * screen and keeps only their saved state. set removes the old fragments and runs that transaction
 * at once. Then POSITION_NONE makes the pager build every page again from the new list, and only
 * the current page is resumed.
 */
package com.renvenix.golo3.general.six.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class MyStatePagerAdapter extends FragmentStatePagerAdapter {
	
	private List<Fragment> fragments;
	private List<String> titles;
	private final FragmentManager fm;
	
	public MyStatePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		this.fm = fm;
		this.fragments = fragments;
	}
	
	public MyStatePagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> title) {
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
			fm.executePendingTransactions();
		}
		this.fragments = fragments;
		this.titles = titles;
		// Called after both fields are replaced, so getCount and getItem already read the new
		// list.
		notifyDataSetChanged();
	}

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
    
    @Override
   	public int getItemPosition(Object object) {
       	return POSITION_NONE;
   	}

    @Override
    public int getCount() {
        return fragments.size();
    }
    
    @Override
    public CharSequence getPageTitle(int position) {
    	// Returns null when titles is missing or empty, or when position is outside it.
    	if (titles != null && !titles.isEmpty() && position >= 0 && position < titles.size()) {
			return titles.get(position);
		}
    	return null;
    }
}
