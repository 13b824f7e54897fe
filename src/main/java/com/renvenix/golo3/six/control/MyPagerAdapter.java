/*
 * Fragment pager adapter over a list of fragments with optional page titles, in which only the
 * current page is resumed. set swaps the whole list: the old fragments are removed from the
 * FragmentManager and the removal is executed at once, then the pager is notified. Because
 * getItemPosition returns POSITION_NONE, every page is rebuilt after each notifyDataSetChanged.
 */
package com.renvenix.golo3.six.control;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;
    private FragmentManager fm;

    public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps off-screen pages at STARTED rather than
        // RESUMED.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fm = fm;
        this.fragments = fragments;
    }

    public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments,
                          List<String> titles) {
        this(fm, fragments);
        this.titles = titles;
    }

    public void set(List<Fragment> fragments, List<String> titles) {
       // Old fragments are removed and the removal executed before the list is replaced, so pages
       // rebuilt after notifyDataSetChanged are taken from the new list instead of reattaching old
       // fragments left under their tags.
       if (this.fragments != null) {
            // 脱离activity
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment fragment : this .fragments) {
                ft.remove(fragment);
            }
            ft.commit();
            fm.executePendingTransactions();
        }
        this.fragments = fragments;
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Out-of-range positions return null instead of throwing.
        if (position >= 0 && position < getCount()) {
            return fragments.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero pages.
        if (fragments == null || fragments.isEmpty()) {
            return 0;
        }
        return fragments.size();
    }

    /**
     * 获取标题
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // A missing title list or a position beyond it gives null, so titles may be shorter than
        // the fragment list.
        if (titles != null && !titles.isEmpty() && position >= 0
                && position < titles.size()) {
            return titles.get(position);
        }
        return null;
    }

    /**
     * view id变化时刷新
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
