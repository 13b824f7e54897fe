/*
 * Pages a fixed list of prebuilt views into a ViewPager. Each page object is the view itself: it
 * is added to the container when instantiated and removed when destroyed.
 */
package com.renvenix.golo3.general.message.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 聊天面板(表情、更多)分页
 */
public class ChatPagerAdapter extends PagerAdapter {

    /**
     * Kept as passed in, with no copy. Changing the list without notifyDataSetChanged leaves the
     * pager out of step.
     */
    private final List<View> views;

    public ChatPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the very view it added.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
