/*
 * Full-screen image viewer. It reads a list of MessageObj from the "BUNDLE" extra and shows one
 * page per image, loaded from its URI, in a ViewPager on a black background. It opens at the
 * "IMAGEPOSITION" extra. An anonymous PagerAdapter builds each page on demand and removes it when
 * the pager destroys it. Tapping any image finishes the activity.
 */
package com.renvenix.golo3.general.message.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.utils.ImageLoader;
import com.renvenix.golo3.message.model.MessageObj;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图：extra "BUNDLE" 为图片列表，"IMAGEPOSITION" 为首先显示的序号，点击图片关闭
 */
public class ShowImageDetailActivity extends BaseActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unchecked cast of the serializable extra. A missing extra gives null, which becomes an
        // empty list so getCount returns 0.
        List<MessageObj> images = (List<MessageObj>) getIntent().getSerializableExtra("BUNDLE");
        if (images == null) images = new ArrayList<>();
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(0xff000000);
        initView(pager);
        // Effectively final copy that the anonymous adapter can capture.
        final List<MessageObj> list = images;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page is a new ImageView that is not reused. Its click listener closes the
                // whole viewer, not just the page.
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> finish());
                ImageLoader.loadImg(imageView, list.get(position).getUri());
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Set after the adapter so the position can apply. ViewPager clamps it to the valid page
        // range, and a missing extra opens the first image.
        pager.setCurrentItem(getIntent().getIntExtra("IMAGEPOSITION", 0));
    }
}
