/*
 * Shows feedback history as two tabs. Each tab is a FeedBackHistoryFragment created with a "type"
 * argument of 0 or 1. The screen opens on the tab given by the intent's "type" extra.
 */
package com.velneria.activity.setting.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.renvenix.golo3.R;
import com.renvenix.golo3.general.control.BaseFragment;
import com.renvenix.golo3.general.six.control.TabActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件名称: FeedBackHistoryActivity
 * 摘       要: 反馈历史
 **/
public class FeedBackHistoryActivity extends TabActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> tabTextList = Stream.of(getString(R.string.type_golo_app), getString(R.string.type_golo_joint)).collect(Collectors.toList());
        // The field is still 0 here, so the first tab opens when no extra is passed. The value is
        // used as the starting tab index.
        type = getIntent().getIntExtra("type", type);
        // Any exception during tab set-up is printed and swallowed, so onCreate still returns
        // normally.
        try {
            List<Fragment> fragments = new ArrayList<>();
            Bundle bundle = new Bundle();
            // Fragment order matches tabTextList: index 0 gets type 0 and index 1 gets type 1.
            bundle.putInt("type", 0);
            fragments.add(BaseFragment.newInstance(bundle, FeedBackHistoryFragment.class));
            Bundle bundle1 = new Bundle();
            bundle1.putInt("type", 1);
            fragments.add(BaseFragment.newInstance(bundle1, FeedBackHistoryFragment.class));
            initTab(R.drawable.six_back, R.string.pre_feedback_history, tabTextList, fragments);
            setCurrentPoint(type);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private int type;
}
