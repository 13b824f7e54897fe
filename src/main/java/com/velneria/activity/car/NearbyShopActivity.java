/*
 * Opens a tabbed screen of NearByShopFragment pages, each set up by an int "type" in its argument
 * bundle, with the layout chosen by a boolean extra. start stores the flag in the Intent, and
 * onCreate reads it back (default false). onCreate then builds the fragment list and a title
 * sublist of the same length, and passes both to TabActivity.initTab with a back icon and a
 * toolbar title.
 */
package com.velneria.activity.car;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.renvenix.golo3.R;
import com.renvenix.golo3.general.control.BaseFragment;
import com.renvenix.golo3.general.six.control.TabActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 附近维修厂
 */
public class NearbyShopActivity extends TabActivity {

    /**
     * Launches the screen. The flag goes under the "isBrand" extra key, which onCreate reads, so
     * the key string must match in both places.
     */
    public static void start(Context context, boolean isBrand) {
        Intent starter = new Intent(context, NearbyShopActivity.class);
        starter.putExtra("isBrand", isBrand);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as false, so an Intent built without start gives the two-tab
        // layout.
        boolean isBrand = getIntent().getBooleanExtra("isBrand", false);
        List<String> titles = Arrays.asList("距离优先", "服务数量", "车辆品牌");
        List<Fragment> fragments = new ArrayList<Fragment>();
        try {
            Bundle bundle1 = new Bundle();
            // Brand mode adds one fragment of type 3. Otherwise it adds type 2 and then type 1, in
            // that order. The titles list is trimmed to match the fragments added.
            if (isBrand) {
                bundle1.putInt("type", 3);
                fragments.add(BaseFragment.newInstance(bundle1, NearByShopFragment.class));
                // subList(2, 3) keeps only the third title, so the single fragment and the single
                // title both sit at index 0.
                titles = titles.subList(2, 3);
            } else {
                bundle1.putInt("type", 2);
                fragments.add(BaseFragment.newInstance(bundle1, NearByShopFragment.class));
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", 1);
                fragments.add(BaseFragment.newInstance(bundle2, NearByShopFragment.class));
                // subList(0, 2) keeps the first two titles, pairing title 0 with the type 2
                // fragment and title 1 with the type 1 fragment.
                titles = titles.subList(0, 2);
            }
            // The toolbar title depends on isBrand; the tab titles follow the fragments.
            if (isBrand) {
                initTab(R.drawable.six_back, "推荐维修厂", titles, fragments, new int[0]);
            } else {
                initTab(R.drawable.six_back, "附近维修厂", titles, fragments, new int[0]);
            }
        } catch (Exception e) {
            // Any exception while building fragments or calling initTab is printed and not
            // rethrown, so onCreate still returns normally.
            e.printStackTrace();
        }
    }
}
