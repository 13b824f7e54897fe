/*
 * Ranking screen with four tabs (total mileage, total duration, average speed, average fuel
 * consumption), each a NewTripRankFragment, plus a header showing the user's own rank for the
 * current tab. The static date_type and date_time hold the chosen period and its reference time,
 * and onDestroy resets them. TripCacheManager delivers type 3 messages to onMessageReceive, which
 * caches the RankInfo per tab index in rankInfoMap; refreshMyRank renders the cached entry or "-
 * -". Choosing a new date clears that cache. The collapsing app bar's scroll offset switches the
 * header between dark and light styling and resizes the pager.
 */
package com.velneria.activity.trip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.trip.RankInfo;
import com.renvenix.golo3.business.logic.trip.TripCacheManager;
import com.renvenix.golo3.databinding.NewCarGodStick1ActivityBinding;
import com.renvenix.golo3.general.control.BaseFragment;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.utils.StatusUtils;
import com.renvenix.golo3.general.tools.DateUtil;
import com.renvenix.golo3.general.tools.SpannableText;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.velneria.view.SelectDateVIew;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class NewTripRank1Activity extends BaseActivity {
    /**
     * 1 = day, 2 = month, 3 = year, matching the formats in setDateView and the toasts in
     * onMessageReceive.
     */
    public static int date_type = 1;
    public static long date_time;
    /**
     * Tab order must match getDatType and the unit choice in refreshMyRank: index 0 maps to 6
     * (km), 1 to 5 (h/min), 2 to 11 (km/h) and 3 to 4 (L/100km).
     */
    private final List<String> titles = Stream.of("总里程", "总时长", "平均速度", "平均油耗").collect(Collectors.toList());
    private SelectDateVIew selectDateVIew;
    private MyPagerAdapter pagerAdapter;
    /**
     * Keyed by tab index, not by data type.
     */
    private Map<Integer, RankInfo> rankInfoMap;
    private NewCarGodStick1ActivityBinding binding;
    /**
     * True while the app bar is collapsed to within the toolbar's height; resetChildWh reads it.
     */
    private boolean isDark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes to type 3 messages; onDestroy removes the listener.
        TripCacheManager.getInstance().addListener(this, 3);
        binding = DataBindingUtil.inflate(inflater, R.layout.new_car_god_stick1_activity, null, false);
        CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) binding.cdToolbar.getLayoutParams();
        int statusBarHeight = StatusUtils.getStatusBarHeight(NewTripRank1Activity.this);
        // Toolbar and top background are pushed down by the status bar height because the status
        // bar is drawn translucent over them.
        layoutParams.topMargin = statusBarHeight;
        binding.cdToolbar.setLayoutParams(layoutParams);
        binding.topBg.setPadding(binding.topBg.getPaddingLeft(), binding.topBg.getPaddingTop() + statusBarHeight, binding.topBg.getPaddingRight(), binding.topBg.getPaddingBottom());
        AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = (appBarLayout, offset) -> {

            Log.i("offset", "offset=" + offset);

            //toolbar的高度
            int collToolBarH = binding.cdToolbar.getLayoutParams().height;
            //最大高度
            int maxRange = appBarLayout.getTotalScrollRange();
            Log.i("offset", "maxRange=" + maxRange);

            //最小高度
            int minRange = appBarLayout.getTotalScrollRange() - collToolBarH;
            Log.i("offset", "minRange=" + minRange);
            // Dark styling applies when the offset lies within one toolbar height of full
            // collapse. For example, a scroll range of 600 and a toolbar of 150 give minRange 450,
            // so offset -500 is dark and -300 is light.
            if (Math.abs(offset) <= maxRange && Math.abs(offset) >= minRange) {
                isDark = true;
                binding.carPlate.setTextColor(Color.BLACK);
                binding.ivStarBack.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
            } else {
                isDark = false;
                binding.carPlate.setTextColor(Color.WHITE);
                binding.ivStarBack.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            }
            // The pager is resized only at the two resting positions, fully collapsed or fully
            // expanded.
            if (Math.abs(offset) == maxRange || offset == 0) {
                resetChildWh();
            }
            StatusUtils.translucentStatusBar(this, isDark);
        };
        binding.cdApplayout.addOnOffsetChangedListener(onOffsetChangedListener);
        // Installs a drag callback on every layout change. canDrag returning false stops the app
        // bar from being dragged directly by touch.
        binding.cdApplayout.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            AppBarLayout.Behavior behavior =
                    (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) binding.cdApplayout.getLayoutParams()).getBehavior();
            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(AppBarLayout appBarLayout) {
                    return false;
                }
            });
        });
        initView(binding.getRoot());
        // Starts at the current time, formatted according to whatever date_type currently holds.
        setDateView(Calendar.getInstance().getTimeInMillis());
        binding.dateLayout.setOnClickListener(view -> {
            selectDateVIew = new SelectDateVIew(this, date_time, date_type);
            // After a pick, the new type and time are stored, and onResume is called directly on
            // the visible tab's fragment. Cached ranks from the old period are dropped, so the
            // header shows "- -" until a new message arrives.
            selectDateVIew.setISelectDate((dateMillis, dateType) -> {
                date_type = dateType;
                setDateView(dateMillis);
                Fragment fragment = pagerAdapter.getItem(binding.viewpage.getCurrentItem());
                fragment.onResume();
                rankInfoMap.clear();
                refreshMyRank();
            });
            if (selectDateVIew.isShowing()) {
                return;
            }
            if (selectDateVIew != null) {
                selectDateVIew.show();
            }
        });
        binding.ivStarBack.setOnClickListener(view -> finish());
        rankInfoMap = new ArrayMap<>();
        initTab();
        refreshMyRank();
    }

    /**
     * A date_type other than 1, 2 or 3 leaves the label text null. date_time is updated in every
     * case.
     */
    private void setDateView(long date) {
        String dateStr = null;
        switch (date_type) {
            case 1:
                dateStr = DateUtil.getString4Date(date, "yyyy/MM/dd");
                break;
            case 2:
                dateStr = DateUtil.getString4Date(date, "yyyy/MM");
                break;
            case 3:
                dateStr = DateUtil.getString4Date(date, "yyyy");
                break;
        }
        binding.date.setText(dateStr);
        date_time = date;
    }

    /**
     * 初始Tab页数据
     */
    private void initTab() {
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        binding.viewpage.setAdapter(pagerAdapter);
        // Keeps all four pages alive, so switching tabs does not recreate them.
        binding.viewpage.setOffscreenPageLimit(titles.size());
        binding.viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On a tab change the header shows that tab's cached rank, or "- -" if none has
                // arrived yet.
                refreshMyRank();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#D5FFFFFF"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                simplePagerTitleView.setOnClickListener(view -> binding.viewpage.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                RankIndicator indicator = new RankIndicator(context);
                // Nudges the indicator up by 2.
                indicator.setYOffset(-2f);
                return indicator;
            }
        };
        commonNavigator.setAdapter(navigatorAdapter);
        binding.magicIndicator.setNavigator(commonNavigator);
        // Keeps the title strip and the pager in sync in both directions.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpage);
    }

    /**
     * 刷新我的排名
     */
    private void refreshMyRank() {
        int position = binding.viewpage.getCurrentItem();
        binding.rankType.setText(titles.get(position));

        RankInfo rankInfo = rankInfoMap.get(position);
        if (rankInfo == null) {
            binding.rankNum.setText("- -");
            binding.rankData.setText("- -");
        } else {
            String rankTotalData = rankInfo.getRankTotalData();
            // The unit suffix is chosen by dataType and drawn smaller by setSpan. Any other
            // dataType leaves rankData unchanged.
            if (rankInfo.dataType == 6) {
                setSpan(binding.rankData, rankTotalData, "km");
            } else if (rankInfo.dataType == 5) {
                setSpan(binding.rankData, rankTotalData, "h", "min");
            } else if (rankInfo.dataType == 4) {
                setSpan(binding.rankData, rankTotalData, "L/100km");
            } else if (rankInfo.dataType == 11) {
                setSpan(binding.rankData, rankTotalData, "km/h");
            }
            binding.rankNum.setText(String.valueOf(rankInfo.getRank()));
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Window focus is a point at which the views have real sizes to measure.
        if (hasFocus) {
            //resize
            resetChildWh();
        }
    }

    private void resetChildWh() {
        View parent = binding.getRoot();
        int[] parentWh = new int[]{parent.getWidth(), parent.getHeight()};
        int[] otherDataLayoutWh = new int[]{binding.otherDataLayout.getWidth(), binding.otherDataLayout.getHeight()};
        int[] dateLayoutWh = new int[]{binding.dateLayout.getWidth(), binding.dateLayout.getHeight()};
        int[] magicIndicatorWh = new int[]{binding.magicIndicator.getWidth(), binding.magicIndicator.getHeight()};

        int height;
        // When collapsed, the pager height is -1 (MATCH_PARENT). Otherwise it gets the space left
        // under the header, for example 2000 - 400 - 120 - 100 = 1380 px.
        if (isDark) {
            height = -1;
        } else {
            height = parentWh[1] - otherDataLayoutWh[1] - dateLayoutWh[1] - magicIndicatorWh[1];
        }
        ViewGroup.LayoutParams layoutParams = binding.viewpage.getLayoutParams();
        layoutParams.height = height;
        binding.viewpage.setLayoutParams(layoutParams);
    }

    @Override
    public void onMessageReceive(Object obj, int type, Object... values) {
        super.onMessageReceive(obj, type, values);
        if (obj instanceof TripCacheManager) {
            switch (type) {
                case 3://个人排名信息
                    Object tripRankInfo = values[0];
                    if (tripRankInfo != null) {
                        RankInfo rankInfo = (RankInfo) tripRankInfo;
                        // Stored under whichever tab is visible when the message arrives.
                        rankInfoMap.put(binding.viewpage.getCurrentItem(), rankInfo);
                        refreshMyRank();
                    } else {
                        // A null payload means no trips for that day, month or year, so there is
                        // no rank to show.
                        if (date_type == 1) {
                            showToast("您当天无行程，暂无排名");
                        } else if (date_type == 2) {
                            showToast("您当月无行程，暂无排名");
                        } else if (date_type == 3) {
                            showToast("您当年无行程，暂无排名");
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Creates the tab fragments on demand and keeps them in fragmentList.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragmentList;

        public MyPagerAdapter(@NonNull FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            fragmentList = new ArrayList<>();
        }

        @Override
        public Fragment getItem(int position) {
            try {
                // Fills the list in order up to the requested index; for example, getItem(2) on an
                // empty list creates fragments 0, 1 and 2. Each fragment receives its data_type
                // from its own index. Any exception yields null.
                while (fragmentList.size() <= position) {
                    Bundle bundle = new Bundle();
                    int datType = getDatType(fragmentList.size());
                    bundle.putInt("data_type", datType);
                    Fragment fragment = BaseFragment.newInstance(bundle, NewTripRankFragment.class);
                    fragmentList.add(fragment);
                }
                return fragmentList.get(position);
            } catch (Exception e) {
                return null;
            }
        }

        public List<Fragment> getList() {
            // Returns null rather than an empty list when no fragment exists yet.
            return fragmentList.isEmpty() ? null : fragmentList;
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        /**
         * Maps a tab index to the rank data type passed to the fragment; an index outside 0..3
         * gives 0.
         */
        int getDatType(int position) {
            int date_type = 0;
            switch (position) {
                case 0:
                    date_type = 6;
                    break;
                case 1:
                    date_type = 5;
                    break;
                case 2:
                    date_type = 11;
                    break;
                case 3:
                    date_type = 4;
                    break;
            }
            return date_type;
        }
    }

    /**
     * set span size
     */
    private void setSpan(TextView textView, String text, String... texts) {
        // The suffixes passed in as texts are drawn at this size inside text, for example "h" and
        // "min" in a duration.
        float textSize = WindowUtils.getSp(com.chad.library.R.dimen.sp_12);
        SpannableText spannableText = new SpannableText(text);
        spannableText.getSizeSpannable(textSize, texts);
        textView.setText(spannableText.builder());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TripCacheManager.getInstance().removeListener(this);
        // Clears the static period so the next launch starts in day mode with no stored time.
        date_type = 1;
        date_time = 0L;
    }
}
