/*
 * Hosts two ReportFragment tabs under a report title. The first fragment gets no arguments, and
 * the second gets a bundle with "type" set to 1. start() launches the screen from any Context.
 */
package com.velneria.activity.report;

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

public class ReportTabActivity extends TabActivity {
    public static void start(Context context){
        Intent intent = new Intent(context, ReportTabActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        List<String> title = Arrays.asList(new String[]{"golo报告","其他报告"});
        List<Fragment> fragmentList = new ArrayList<>();
        try {
            fragmentList.add(BaseFragment.newInstance(null, ReportFragment.class));
            Bundle bundle = new Bundle();
            bundle.putInt("type",1);
            fragmentList.add(BaseFragment.newInstance(bundle, ReportFragment.class));
            initTab(R.drawable.six_back, "检测报告",title,fragmentList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
