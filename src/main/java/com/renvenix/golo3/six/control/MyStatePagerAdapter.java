/*
 * Same contract as the non-state pager adapter, but on FragmentStatePagerAdapter, which destroys
 * off-screen fragments and keeps their saved state. set removes the old fragments from the
 * FragmentManager at once, replaces both lists and notifies the pager. getItemPosition returns
 * POSITION_NONE, so every page is recreated after a change.
 */
package com.renvenix.golo3.six.control;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class MyStatePagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;
    private FragmentManager fm;

    /**
     * Only the current page is resumed; the annotation silences a lint check on the behavior
     * constant.
     */
    @SuppressLint("WrongConstant")
    public MyStatePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fm = fm;
        this.fragments = fragments;
    }

    public MyStatePagerAdapter(FragmentManager fm, List<Fragment> fragments,
                               List<String> titles) {
        this(fm, fragments);
        this.titles = titles;
    }

    public void set(List<Fragment> fragments, List<String> titles) {
        // Old fragments are removed and the transaction executed before the new list takes over.
        if (this.fragments != null) {
            // 脱离activity
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment fragment : this.fragments) {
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
        // No bounds or null checks here: fragments must be non-null and position must lie within
        // it, for both getItem and getCount.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * 获取标题
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // Null for a missing title list or a position beyond it, so titles may be shorter than the
        // fragment list.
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
