/*
 * Shows trip statistics for the selected vehicle: a collapsing header with the plate and four
 * summary figures, above a tab strip and pager of monthly trip pages. The months run from the
 * current month back to the month the vehicle record was created. onAttach must run before
 * onCreateView, because the header arrow drawable, text sizes and status bar height set there are
 * used when the view is built. refreshUI(true) reads the current vehicle, requests the summary
 * (answered later through onMessageReceive), and then either shows a bind-device prompt or builds
 * or reuses the pager. A swipe-refresh wrapper passes pull-down and pull-up gestures to the
 * visible month page. dispatchScroll enables or disables those gestures from the app bar offset
 * and the list's scroll limits.
 */
package com.velneria.activity.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.logic.trip.TripStatisticsInfo;
import com.renvenix.golo3.business.logic.trip.TripStatisticsLogic;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.databinding.TripFragmentLayoutBinding;
import com.renvenix.golo3.general.control.BaseFragment;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.six.utils.L;
import com.renvenix.golo3.general.six.utils.StatusUtils;
import com.renvenix.golo3.general.tools.DateUtil;
import com.renvenix.golo3.general.tools.IntentUtils;
import com.renvenix.golo3.general.tools.SpannableText;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.renvenix.golo3.general.uri.UriConstants;
import com.renvenix.golo3.general.view.MyRecyclerView;
import com.renvenix.golo3.general.view.MySwipeRefreshView;
import com.renvenix.golo3.general.view.SwipeRefreshLayoutDirection;
import com.renvenix.golo3.general.view.load.LoadFailView;
import com.renvenix.golo3.general.view.load.LoadViewManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.velneria.MainApplication;
import com.velneria.activity.device.FindDeviceActivity;
import com.velneria.activity.trip.MarkTripActivity;
import com.velneria.activity.trip.NewTripMonthFragment;
import com.velneria.activity.trip.NewTripRank1Activity;
import com.velneria.activity.trip.StatisticsActivity;
import com.velneria.view.WithCarWindow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TripFragment extends BaseFragment {
	private LoadViewManager loadViewManager;
	/**
	 * Blank statistics shown before data arrives, when the vehicle has no serial, and when a
	 * request fails; one instance is reused for all three.
	 */
	private final TripStatisticsInfo EMPTY = new TripStatisticsInfo();
	private Vehicle currentCarCord;
	private VehicleLogic vehicleLogic;
	private TripStatisticsLogic tripStatisticsLogic;
	private Drawable drawable;
	private int statusHeight;
	private float sp_10, sp_14;
	private MyPagerAdapter pagerAdapter;
	/**
	 * Starts true because the app bar begins expanded; the offset listener sets it when the offset
	 * is 0 or more. isAppBarClose is set when the offset equals the full scroll range.
	 */
	private boolean isAppBarOpen = true;
	private boolean isAppBarClose;
	private MySwipeRefreshView mMySwipeRefreshView;
	/**
	 * Chosen by the offset listener and passed to translucentStatusBar so the status bar icons
	 * match the header text colour.
	 */
	private boolean isDark;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		vehicleLogic = VehicleLogic.getInstance();
		tripStatisticsLogic = new TripStatisticsLogic(context);
		// Only results of this one message type are routed to onMessageReceive.
		tripStatisticsLogic.addListener(this, TripStatisticsLogic.TRIP_GET_WEEK_STATISTICS);
		drawable = ContextCompat.getDrawable(context, R.drawable.jiantou1);
		sp_10 = WindowUtils.getSp(R.dimen.sp_10);
		sp_14 = WindowUtils.getSp(com.chad.library.R.dimen.sp_14);
		statusHeight = StatusUtils.getStatusBarHeight(context);

	}

	private TripFragmentLayoutBinding binding;

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflated without a parent because the binding root goes into the MySwipeRefreshView, and
		// that wrapper's root view is what onCreateView returns.
		binding = DataBindingUtil.inflate(inflater, R.layout.trip_fragment_layout, null, false);
		mMySwipeRefreshView = new MySwipeRefreshView(requireContext(), binding.getRoot());
		mMySwipeRefreshView.setDirection(SwipeRefreshLayoutDirection.BOTH);
		// Both gestures go to the month page now shown; if the pager has no adapter yet, nothing
		// happens.
		mMySwipeRefreshView.setOnRefreshListener(new MySwipeRefreshView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				NewTripMonthFragment tripMonthFragment = getTripMonthFragment();
				if (tripMonthFragment != null)
					tripMonthFragment.refresh();
			}

			@Override
			public void onLoadMore() {
				NewTripMonthFragment tripMonthFragment = getTripMonthFragment();
				if (tripMonthFragment != null)
					tripMonthFragment.loadMore();
			}
		});
		// Pushes the toolbar down by the status bar height and pads the header background by the
		// same amount, so content sits below the translucent status bar.
		CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) binding.cdToolbar.getLayoutParams();
		layoutParams.topMargin = statusHeight;

		binding.backImg.setOnClickListener(v -> requireActivity().finish());
		binding.cdToolbar.setLayoutParams(layoutParams);
		binding.topBg.setPadding(binding.topBg.getPaddingLeft(), binding.topBg.getPaddingTop() + statusHeight, binding.topBg.getPaddingRight(), binding.topBg.getPaddingBottom());
		// The offset is 0 when the bar is fully expanded and falls to minus the total scroll range
		// when collapsed.
		binding.cdApplayout.addOnOffsetChangedListener((appBarLayout, offset) -> {
			if (isRefresh()) {

				Log.i("offset", "offset=" + offset);
				int toolbarHeight = binding.cdToolbar.getLayoutParams().height;
				int maxRange = appBarLayout.getTotalScrollRange();
				Log.i("offset", "maxRange=" + maxRange);
				int minRange = appBarLayout.getTotalScrollRange() - toolbarHeight;
				Log.i("offset", "minRange=" + minRange);
				// Header fades as the bar collapses, e.g. maxRange 600 and offset -300 give alpha
				// 0.5.
				binding.topBg.setAlpha(1 - Math.abs((float) offset) / maxRange);
				// Text stays white while more than one toolbar height of header is still showing.
				// With maxRange 600 and toolbar 150, minRange is 450, so offset -200 keeps white
				// and -500 turns black.
				if (Math.abs(offset) > maxRange || Math.abs(offset) < minRange) {
					isDark = false;
					binding.carPlate.setTextColor(Color.WHITE);
					binding.carStatics.setTextColor(Color.WHITE);
					binding.carAnalysis.setTextColor(Color.WHITE);
					binding.backImg.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
					drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
				} else {
					isDark = true;
					binding.carPlate.setTextColor(Color.BLACK);
					binding.carStatics.setTextColor(Color.BLACK);
					binding.carAnalysis.setTextColor(Color.BLACK);
					binding.backImg.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
					drawable.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
				}

				// At either end of the range the pager is resized: fully expanded gives it a fixed
				// height, fully collapsed gives it MATCH_PARENT.
				if ((Math.abs(offset) == maxRange) || offset == 0) {
					resetChildWh(offset == 0);
				}
				StatusUtils.translucentStatusBar(this, isDark);

			}


			// Runs even when isRefresh() is false, so the refresh gestures keep following the bar
			// position.
			isAppBarOpen = offset >= 0;
			isAppBarClose = appBarLayout.getTotalScrollRange() == Math.abs(offset);
			dispatchScroll();
		});
		// Reapplied on every layout change; each pass sets a callback that refuses drags, so the
		// bar moves only through nested scrolling of its content.
		binding.cdApplayout.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
			CoordinatorLayout.LayoutParams person = (CoordinatorLayout.LayoutParams) binding.cdApplayout.getLayoutParams();
			AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) person.getBehavior();
			//禁止直接拖动AppBarLayout
			behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
				@Override
				public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
					return false;
				}
			});
		});

		binding.rank.setOnClickListener(v -> {
			context.startActivity(new Intent(context, NewTripRank1Activity.class));
		});

		// The statistics screen opens only for a vehicle with a non-empty device serial; otherwise
		// a toast says which of the two is missing.
		binding.carStatics.setOnClickListener(v -> {
			if (currentCarCord != null) {
				String deviceSn = currentCarCord.getSerial_no();
				if (!StringUtils.isEmpty(deviceSn)) {
					context.startActivity(new Intent(context, StatisticsActivity.class));
				} else {
					showToast(R.string.pre_vehicle_not_bind_device);
				}
			} else {
				showToast(R.string.pre_no_vehicle);
			}
		});

		// The vehicle picker window is created on first tap and reused; its choice comes back
		// through selectCarCallBack.
		binding.carPlate.setOnClickListener(v -> {
			if (currentCarCord != null) {
				if (withCarWindow == null) {
					withCarWindow = new WithCarWindow(context, selectCarCallBack);
				}
				withCarWindow.showDialog();
			}
		});

		loadViewManager = new LoadViewManager(binding.bottomLayout);
		// Fills the four figures with blank values so the header never shows unformatted text
		// before the first result.
		setStaticData(EMPTY);
		binding.tvMark.setOnClickListener(v -> {
			startActivity(new Intent(context, MarkTripActivity.class));
		});
		return mMySwipeRefreshView.getRootView();
	}

	public void expandAppBarLayout() {
		binding.cdApplayout.setExpanded(true, true);
	}

	public MySwipeRefreshView getSwipeRefreshView() {
		return mMySwipeRefreshView;
	}

	/**
	 * Calls the adapter's getItem, which returns the page cached for that month or creates and
	 * caches one. Returns null before any adapter is set or if the page is not a
	 * NewTripMonthFragment.
	 */
	private NewTripMonthFragment getTripMonthFragment() {
		int currentItem = binding.viewpage.getCurrentItem();
		if (pagerAdapter != null) {
			Fragment fragment = pagerAdapter.getItem(currentItem);
			if (fragment instanceof NewTripMonthFragment) {
				return (NewTripMonthFragment) fragment;
			}
		}
		return null;
	}

	/**
	 * Lets the swipe wrapper act only where the list and the app bar both sit at a limit. If the
	 * list cannot scroll at all, only pull-down is allowed, and only with the bar fully expanded.
	 * If it can scroll, pull-up needs the list at its bottom with the bar collapsed, pull-down
	 * needs the list at its top with the bar expanded, and any other state disables both.
	 */
	public void dispatchScroll() {
		L.i(TAG, "dispatchScroll");
		NewTripMonthFragment tripMonthFragment = getTripMonthFragment();
		L.i(TAG, "dispatchScroll", "newTripMonthFragment=" + tripMonthFragment);
		if (tripMonthFragment != null) {
			MyRecyclerView myRecyclerView = tripMonthFragment.myRecyclerView;
			if (myRecyclerView != null) {
				RecyclerView recyclerView = myRecyclerView.recyclerView;

				// canScrollVertically(1) is true while more content lies below; -1 checks for
				// content above.
				boolean scrollCanDown = recyclerView.canScrollVertically(1);
				boolean scrollCanUp = recyclerView.canScrollVertically(-1);

				if (scrollCanDown || scrollCanUp) {
					if (!isAppBarOpen && !isAppBarClose) {
						//都不可以刷新
						mMySwipeRefreshView.setEnabled(false);
						L.i(TAG, "dispatchScroll4");
					} else if (!scrollCanDown && isAppBarClose) {
						//向下刷新
						mMySwipeRefreshView.setDirection(SwipeRefreshLayoutDirection.BOTTOM);
						mMySwipeRefreshView.setEnabled(true);
						L.i(TAG, "dispatchScroll1");

					} else if (!scrollCanUp && isAppBarOpen) {
						//向上刷新
						mMySwipeRefreshView.setDirection(SwipeRefreshLayoutDirection.TOP);
						mMySwipeRefreshView.setEnabled(true);
						L.i(TAG, "dispatchScroll2");
					} else {
						mMySwipeRefreshView.setEnabled(false);
						L.i(TAG, "dispatchScroll3");
					}
				} else {
					mMySwipeRefreshView.setDirection(SwipeRefreshLayoutDirection.TOP);
					L.i(TAG, "dispatchScroll0", "enable=" + isAppBarOpen);
					mMySwipeRefreshView.setEnabled(isAppBarOpen);
				}
			}
		}
	}

	/**
	 * Does nothing while isRefresh() returns false. Mileage is rounded to an int and put into the
	 * pre_mileage format; time is given in minutes to getHM4Minutes; oil and speed get "L" and
	 * "km/h" appended.
	 */
	private void setStaticData(TripStatisticsInfo tripStatisticsInfo) {
		if (!isRefresh()) {
			return;
		}
		int load_result = StringUtils.roundSaveInt(tripStatisticsInfo.mileage_count);
		initStaticSingleData(binding.lcLj, String.format(getString(R.string.pre_mileage), "" + load_result), sp_14);

		String load_time = DateUtil.getHM4Minutes(tripStatisticsInfo.time_total);
		initStaticSingleData(binding.scLi, load_time, sp_10);

		initStaticSingleData(binding.yhLi, tripStatisticsInfo.oil_count + "L", sp_10);

		initStaticSingleData(binding.sdLj, tripStatisticsInfo.speed_avg + "km/h", sp_10);

	}

	/**
	 * Passes the unit texts (the empty mileage format, h, min, L, km/h) and the given size to
	 * getSizeSpannable before setting the styled text.
	 */
	private void initStaticSingleData(TextView textView, String content, float spec) {
		SpannableText spannableText = new SpannableText(content);
		spannableText.getSizeSpannable(spec, String.format(getString(R.string.pre_mileage), ""), "h", "min"
				, "L", "km/h");
		textView.setText(spannableText.builder());
	}


	/**
	 * Ignores a null vehicle and any choice not flagged fromMain; a fromMain choice replaces the
	 * current vehicle and redraws.
	 */
	WithCarWindow.SelectCarCallBack selectCarCallBack = new WithCarWindow.SelectCarCallBack() {

		@Override
		public void selectCar(Vehicle vehicle, boolean fromMain, int groupId, int position) {
			if (isRefresh()) {
				if (vehicle == null) return;
				if (fromMain) {
					currentCarCord = vehicle;
					refreshUI();
				}
			}
		}

	};

	private WithCarWindow withCarWindow;

	/**
	 * With adjustHeight, the pager gets the parent's height minus the other-data block and, when
	 * visible, the month tab title. For example, a parent of 1800, a block of 600 and tabs of 120
	 * give 1080. Otherwise it fills its parent. The fragment view must already be attached to a
	 * parent.
	 */
	public void resetChildWh(boolean adjustHeight) {
		/*
		 * 重新调整
		 */
		View parentView = (View) getView().getParent();

		int[] psize = new int[] { parentView.getWidth(), parentView.getHeight() };
		int[] other = new int[] { binding.otherDataLayout.getWidth(), binding.otherDataLayout.getHeight() };
		int[] fristTabs = new int[] { binding.tripDataTitleLayout.getWidth(), binding.tripDataTitleLayout.getHeight() };
		ViewGroup.LayoutParams llp = binding.viewpage.getLayoutParams();
		if (adjustHeight) {
			if (binding.tripDataTitleLayout.getVisibility() == View.VISIBLE) {
				llp.height = psize[1] - other[1] - fristTabs[1];
			} else {
				llp.height = psize[1] - other[1];
			}
		} else {
			llp.height = ViewGroup.LayoutParams.MATCH_PARENT;
		}
		binding.viewpage.setLayoutParams(llp);
	}

	/**
	 * Acts only when isReading is true. Statistics are requested before the device check, so a
	 * vehicle without a serial still gets the blank figures.
	 */
	@Override
	protected void refreshUI(boolean isReading) {
		super.refreshUI(isReading);
		if (isReading) {
			currentCarCord = vehicleLogic.getCurrentCarCord();
			if (currentCarCord == null) {
				binding.carPlate.setText(R.string.pre_no_vehicle);
				binding.carPlate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			} else {
				binding.carPlate.setText(currentCarCord.getMine_car_plate_num());
				binding.carPlate.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
			}
			requestStatistics();

			// Without a vehicle or serial, the month tabs are hidden and a failure view is shown.
			// Its button opens the add-device flow when there is no vehicle, or device search for
			// this vehicle.
			if (currentCarCord == null || StringUtils.isEmpty(currentCarCord.getSerial_no())) {
				binding.tripDataTitleLayout.setVisibility(View.GONE);
				loadViewManager.showLoadFail(new LoadFailView.Builder(context)
						.errorMsg(R.string.pre_bind_device_look_trip_data).errorBtnMsg(R.string.pre_bind_device)
						.onCLick(view -> {
							if (currentCarCord == null) {
								IntentUtils.startIntent(context, UriConstants.INSTANCE.getAppAddDevice());
							} else {
								FindDeviceActivity.start(context, currentCarCord);
							}

						}).build());
			} else {
				loadViewManager.dismissLoadView();
				refreshAdapter();
			}
		}
	}

	/**
	 * Created is in seconds, hence the multiply by 1000 before formatting as yyyy-MM. The pager
	 * tag holds the serial and the tab strip tag holds the month list from the last build. Either
	 * differing, or no adapter yet, causes a full rebuild.
	 */
	private void refreshAdapter() {
		if (currentCarCord == null) {
			return;
		}
		String boundTime = DateUtil.getString4Date(currentCarCord.getCreated() * 1000L, "yyyy-MM");
		List<String> month = initMonthTitle(boundTime);
		int size = month.size();
		boolean needSetApp = false;
		int currentItem = 0;
		Object tag = binding.viewpage.getTag();
		if (pagerAdapter == null) {
			needSetApp = true;
		} else {
			if ((tag != null && currentCarCord == null) || (tag == null && currentCarCord != null)) {
				needSetApp = true;
			}
			if (!needSetApp) {
				if (!Objects.equals(tag, currentCarCord.getSerial_no())) {
					needSetApp = true;
				}
				if (!needSetApp) {
					List<String> tagMonth = (List<String>) binding.tablayout.getTag();
					// Order is ignored: equal sizes with every old month still present count as
					// unchanged.
					if (tagMonth == null || tagMonth.size() != month.size()) {
						needSetApp = true;
					} else {
						for (String s : tagMonth) {
							if (!month.contains(s)) {
								needSetApp = true;
								break;
							}
						}
					}

					// The current page survives a rebuild only when just the months changed and
					// its index is still in range; a serial change or first build starts at page
					// 0.
					if (needSetApp) {
						currentItem = binding.viewpage.getCurrentItem();
						if (currentItem < 0 || currentItem >= month.size()) {
							currentItem = 0;
						}
					}
				}
			}
		}

		if (needSetApp) {
			binding.viewpage.setTag(currentCarCord != null ? currentCarCord.getSerial_no() : "");
			binding.tablayout.setTag(month);
			pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), month);
			// The offscreen limit equals the page count, so every month page stays alive once
			// created.
			binding.viewpage.setOffscreenPageLimit(pagerAdapter.getCount());
			binding.viewpage.setAdapter(pagerAdapter);
			binding.tablayout.setupWithViewPager(binding.viewpage);
			binding.viewpage.setCurrentItem(currentItem);
			resetChildWh(true);
			dispatchScroll();
		} else {
			//刚从onPause返回时只重置标记，否则手动刷新第一页
			if (isOnpause) {
				isOnpause = false;
			} else {
				if (binding.viewpage.getCurrentItem() == 0) {
					pagerAdapter.getItem(0).onStart();
				}
			}
		}
		//大于一个月才显示月份tab
		if (size != 1) {
			binding.tripDataTitleLayout.setVisibility(View.VISIBLE);
			if (size < 6) {
				binding.tablayout.setTabMode(TabLayout.MODE_FIXED);
			} else {
				binding.tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
			}
		}
	}


	@Override
	public void onPause() {
		super.onPause();
		// Read and cleared by refreshAdapter so the first refresh after resuming does not reload
		// page 0.
		isOnpause = true;
	}

	private boolean isOnpause;

	/**
	 * Sends the device serial with type "4"; the reply is handled in onMessageReceive. Without a
	 * serial, the blank figures are shown at once.
	 */
	private void requestStatistics() {
		String deviceSn;
		if (currentCarCord != null && (!StringUtils.isEmpty(deviceSn = currentCarCord.getSerial_no()))) {
			Map<String, String> params = new ArrayMap<>();
			params.put("serial_no", deviceSn);
			params.put("type", "4");
			tripStatisticsLogic.getTripStatistics(params);
		} else {
			setStaticData(EMPTY);
		}
	}

	/**
	 * 生成从当前月份倒序到指定年月（含）的月份列表
	 *
	 * @param dateStr 截止年月（yyyy-MM）
	 * @return 年月集合
	 */
	public List<String> initMonthTitle(String dateStr) {
		// The current month is always first, so a bound month equal to or after it gives a
		// one-entry list.
		List<String> months = new ArrayList<String>();
		Calendar calendar = Calendar.getInstance();
		// Calendar.MONTH counts from 0, so 1 is added to get 1 to 12.
		int mouth = calendar.get(Calendar.MONTH) + 1;
		int year = calendar.get(Calendar.YEAR);

		String current;
		if (mouth < 10) {
			current = year + "-0" + mouth;
		} else {
			current = year + "-" + mouth;
		}
		months.add(current);

		// The loop ends once current is not later than dateStr, so both must be zero-padded
		// "yyyy-MM". For example, from month 02 back to month 11 of the year before gives 02, 01,
		// then 12 and 11 of the previous year.
		while (current.compareTo(dateStr) > 0) {
			if (mouth - 1 > 0) {
				mouth = mouth - 1;
				if (mouth < 10) {
					current = year + "-0" + mouth;
				} else {
					current = year + "-" + mouth;
				}
			} else {
				year = year - 1;
				mouth = 12;
				current = year + "-12";
			}
			months.add(current);
		}
		return months;
	}

	@Override
	public void onMessageReceive(Object sender, int type, Object... objects) {
		super.onMessageReceive(sender, type, objects);
		// objects[0] must be a ServerBean. A failed call or null data falls back to the blank
		// figures.
		if (sender instanceof TripStatisticsLogic && type == TripStatisticsLogic.TRIP_GET_WEEK_STATISTICS) {
			dismissProgressDialog();
			ServerBean serverBean = (ServerBean) objects[0];
			if (serverBean.isSuc() && serverBean.getData() != null) {
				setStaticData((TripStatisticsInfo) serverBean.getData());
			} else {
				setStaticData(EMPTY);
			}
		}
	}


	@Override
	public void onDestroy() {
		// Releases the picker window and cancels any pending statistics request so no result
		// arrives after destruction.
		super.onDestroy();
		if (withCarWindow != null) {
			withCarWindow.onDestroy();
		}

		if (tripStatisticsLogic != null) {
			tripStatisticsLogic.cancelRequest();
		}

	}

	/**
	 * Keeps one page per month string in a map, so getItem returns the same instance for a month
	 * every time. Only the current page is resumed. Each new page gets DATE and POSITION
	 * arguments.
	 */
	private static class MyPagerAdapter extends FragmentStatePagerAdapter {
		private List<String> months;
		private Map<String, Fragment> fragments;

		private MyPagerAdapter(FragmentManager fm, List<String> months) {
			super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
			this.months = months;
			this.fragments = new HashMap<>();
		}

		@Override
		public Fragment getItem(int position) {
			Bundle data = new Bundle();
			String date = months.get(position);
			data.putString("DATE", date);
			data.putInt("POSITION", position);
			L.i("TripFragment", "getItem", "data=" + date);
			// A failure while creating a page is swallowed and null is returned.
			try {
				if (fragments.containsKey(date)) {
					return fragments.get(date);
				}
				BaseFragment fragment = BaseFragment.newInstance(data, NewTripMonthFragment.class);
				fragments.put(date, fragment);
				return fragment;
			} catch (Exception ignored) {

			}
			return null;
		}

		@Override
		public int getCount() {
			return months == null ? 0 : months.size();
		}

		@Nullable
		@Override
		public CharSequence getPageTitle(int position) {
			// Uses the part after the dash, dropping a leading zero, e.g. "03" becomes "3", in the
			// pre_month format; out-of-range positions give null.
			if (position >= 0 && position < getCount()) {
				String title = months.get(position);
				String[] values = title.split("-");
				String month = values[1];
				if (month.startsWith("0")) {
					month = month.substring(1);
					return String.format(MainApplication.context.getString(R.string.pre_month), month);
				}
				return String.format(MainApplication.context.getString(R.string.pre_month), month);
			}
			return null;
		}
	}

}
