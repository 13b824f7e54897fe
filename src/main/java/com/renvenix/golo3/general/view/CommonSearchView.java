/*
 * Builds a scrollable filter panel with one block per SearchConditionType. Each block shows the
 * type's conditions as fixed-width text tiles in a grid, split across ViewPager pages, and a strip
 * of the currently selected conditions. Tile clicks update three pieces of shared state: the
 * type's selectSearchConditions, the cross-type list mSearchConditions (single-select types only),
 * and params, which maps each type key to its selected ids. A tile whose id is "-1" hands off to
 * LinkClick, and the caller then passes the chosen conditions back through refresh4Type.
 * showSearchView must run first, because every later lookup finds type blocks by index under the
 * scroll view's first child.
 */
package com.renvenix.golo3.general.view;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.search.model.SearchCondition;
import com.renvenix.golo3.business.interfaces.search.model.SearchConditionType;
import com.renvenix.golo3.general.six.utils.ImageLoader;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.Utils;
import com.renvenix.golo3.general.tools.WindowUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonSearchView {
	private LinkClick linkClick;
	private List<SearchConditionType> searchConditionTypes;

	boolean mIsReport = false;

	public void setIsReport(boolean mIsReport) {
		this.mIsReport = mIsReport;
	}

	public void setSearchConditionTypes(List<SearchConditionType> searchConditionTypes) {
		this.searchConditionTypes = searchConditionTypes;
	}

	private Context context;
	private LayoutInflater inflater;

	/**
	 * Keyed by type index; holds that type's page RelativeLayouts, each of whose children are
	 * condition TextViews in column order. showViewPage fills it, and the styling and removal code
	 * walk it to restyle tiles.
	 */
	private SparseArray<List<View>> scrollViewList = new SparseArray<List<View>>();

	public void setReSetShowData(ResetShowData resetShowData) {
		this.resetShowData = resetShowData;
	}

	/**
	 * Called from a tile click with the clicked condition's index within its type's column, only
	 * when that condition has a non-empty include list.
	 */
	public interface ResetShowData {
		void reSet(int requestTypeIndex);
	}

	private ResetShowData resetShowData;

	/**
	 * Type key to the comma-joined ids of that type's selected conditions, e.g. "3,5"; a key is
	 * removed as soon as its type has no selection.
	 */
	private Map<String, String> params;
	/**
	 * Pixel sizes read once from dimension resources; the tile grid spacing and tile height are
	 * built from these.
	 */
	private int dp_10, dp_20, dp_40;
	private int link_color;
	private int default_color;
	private ScrollView scrollView;
	/**
	 * Screen width in pixels, from index 0 of the width/height pair; tile widths are derived from
	 * it.
	 */
	private int screen_with;
	public static final String SEARCH_NAME = "search_name";
	public static final String SEARCH_LABLE = "search_lable";
	public static final String SEARCH_FILTER = "search_filter";

	/**
	 * 点击查看更多回调
	 */
	public interface LinkClick {
		/**
		 * Invoked by the "-1" tile with the type's key and select_num; the only caller here always
		 * passes 0 as status.
		 */
		public void onLinkClick(String requestTypeIndex, int selectNum, int status);
	}

	public CommonSearchView(Context context, ScrollView scrollView, List<SearchConditionType> searchConditionTypes) {
		this.context = context;
		this.scrollView = scrollView;
		// The context is cast to Activity, so passing any other Context throws ClassCastException.
		inflater = ((Activity) context).getLayoutInflater();
		dp_10 = (int) WindowUtils.getDip(R.dimen.dp_10);
		dp_40 = (int) WindowUtils.getDip(com.renvenix.golo3.general.R.dimen.dp_40);
		dp_20 = (int) WindowUtils.getDip(R.dimen.dp_20);
		link_color = WindowUtils.getColor(com.renvenix.golo3.general.R.color.six_link);
		default_color = WindowUtils.getColor(com.renvenix.golo3.general.R.color.six_content);
		screen_with = WindowUtils.getScreenWidthAndHeight()[0];
		this.searchConditionTypes = searchConditionTypes;
		params = new HashMap<String, String>();
		// The field has no initializer, so at this point it is still null and a new empty list is
		// created.
		if (mSearchConditions != null) {
			mSearchConditions.clear();
		} else {
			mSearchConditions = new ArrayList<SearchCondition>();
		}
	}

	public void setLinkClick(LinkClick linkClick) {
		this.linkClick = linkClick;
	}

	/**
	 * 显示SearchView
	 */
	public void showSearchView() {
		if (scrollView != null) {
			scrollView.removeAllViews();
		}
		// With nothing to show the scroll view is hidden and left empty.
		if (searchConditionTypes == null || searchConditionTypes.isEmpty()) {
			scrollView.setVisibility(View.GONE);
			return;
		}
		scrollView.setVisibility(View.VISIBLE);
		// This layout is the scroll view's only child; showViewPage and refreshSelectViews fetch
		// it with getChildAt(0) and then take type blocks by index, so child order must match list
		// order.
		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		scrollView.addView(linearLayout);
		LinearLayout.LayoutParams params = null;
		for (int i = 0; i < searchConditionTypes.size(); i++) {
			SearchConditionType type = searchConditionTypes.get(i);
			RelativeLayout typeLayout = (RelativeLayout) inflater.inflate(R.layout.common_search_single_type_layout,
					null);
			typeLayout.setTag(type);
			((TextView) typeLayout.findViewById(R.id.title_name)).setText(type.name);
			ImageView icon = (ImageView) typeLayout.findViewById(com.renvenix.golo3.general.R.id.icon);
			ImageLoader.loadImg(icon, type.icon, 0, 0, dp_20, dp_20);
			// -1 and -2 are MATCH_PARENT and WRAP_CONTENT; every block except the first gets a top
			// gap.
			params = new LinearLayout.LayoutParams(-1, -2);
			if (i != 0) {
				params.setMargins(0, dp_10, 0, 0);
			}

			linearLayout.addView(typeLayout, params);
			// Must follow addView, since showViewPage looks the block up by index i in the layout.
			showViewPage(i);
			refreshSelectViews(searchConditionTypes.get(i), i);
		}
	}

	/**
	 * 显示页面
	 */
	private void showViewPage(int typeIndex) {
		LinearLayout linearLayout = (LinearLayout) scrollView.getChildAt(0);
		RelativeLayout rl = (RelativeLayout) linearLayout.getChildAt(typeIndex);
		SearchConditionType searchConditionType = searchConditionTypes.get(typeIndex);
		if (rl != null && searchConditionType != null) {

			LinearLayout guideLayout = (LinearLayout) rl.findViewById(R.id.guide_layout);
			List<SearchCondition> column = searchConditionType.column;
			// show_num must be positive (and page_row too when is_page is 1), or the divisions
			// below throw.
			int column_num = column.size();
			int show_num = searchConditionType.show_num;
			// 计算总共有多少行
			int row_num = column_num % show_num == 0 ? column_num / show_num : column_num / show_num + 1;
			if (searchConditionType.is_page == 1) {
				row_num = searchConditionType.page_row;
			}
			// 计算一页能填充多少条数据
			int fillPageSize = column_num;
			if (searchConditionType.is_page == 1) {
				// Paged types hold show_num * page_row items per page; unpaged types put every
				// condition on one page.
				fillPageSize = show_num * row_num;
			}
			// 计算多少页
			int page_size = 1;
			if (searchConditionType.is_page == 1) {
				// Ceiling again: 7 items with 6 per page (show_num 3, page_row 2) give 2 pages.
				page_size = column_num % fillPageSize == 0 ? column_num / fillPageSize : (column_num / fillPageSize) + 1;
			}
			List<View> scrollers = new ArrayList<View>(page_size);
			ViewPagerFixed viewPager = (ViewPagerFixed) rl.findViewById(R.id.view_page);
			// One tile row when all conditions fit, else rows of dp_40 separated by dp_10: 3 rows
			// give 3 * dp_40 + 2 * dp_10.
			LinearLayout.LayoutParams layoutParams = column_num <= show_num ? new LinearLayout.LayoutParams(-1, dp_40) : new LinearLayout.LayoutParams(-1,
					dp_40 * row_num + dp_10 * (row_num - 1));
			viewPager.setLayoutParams(layoutParams);
			// 填充ViewPage
			for (int i = 0; i < page_size; i++) {
				RelativeLayout relativeLayout = new RelativeLayout(context);
				int curPos = 0;
				List<SearchCondition> list = null;
				// End index is clamped to the column size, so with 7 items and 6 per page the
				// second page covers items 6 to 7.
				curPos = fillPageSize * (i + 1) > column_num ? column_num : fillPageSize * (i + 1);
				list = column.subList(fillPageSize * i, curPos);
				fillView(relativeLayout, typeIndex, i, list);
				scrollers.add(relativeLayout);
			}
			// Replaces any earlier page list for this type, so later restyling only sees the
			// newest views.
			scrollViewList.put(typeIndex, scrollers);
			MyPageAdapter adapter = new MyPageAdapter(scrollers);
			viewPager.setAdapter(adapter);
			if (page_size == 1) {
				guideLayout.setVisibility(View.GONE);
			} else {
				guideLayout.setVisibility(View.VISIBLE);
				// One indicator per page; the first starts enabled and MyOnPageChangeListener
				// moves the enabled state to the selected page.
				ImageView[] guideTips = new ImageView[page_size];
				for (int i = 0; i < page_size; i++) {
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					lp.setMargins(dp_10, 0, 0, 0);
					guideTips[i] = new ImageView(context);
					guideTips[i].setLayoutParams(new LinearLayout.LayoutParams(dp_10, dp_10));
					if (i == 0) {
						guideTips[i].setEnabled(true);
					} else {
						guideTips[i].setEnabled(false);
					}
					guideTips[i].setImageResource(R.drawable.page_pageindicator);
					guideLayout.addView(guideTips[i], lp);
				}
				viewPager.setOnPageChangeListener(new MyOnPageChangeListener(guideTips));
			}
		}

	}

	/**
	 * 填充每页的显示
	 * 
	 * @param rl
	 *            item所在页
	 * @param typeIndex
	 *            条件类型
	 * @param pageIndex
	 *            当前所在页
	 */
	private void fillView(RelativeLayout rl, final int typeIndex, final int pageIndex, final List<SearchCondition> list) {
		// Lays out one page's tiles in absolute positions inside rl and wires each tile's click,
		// which toggles selection and keeps the strip, shared list and params in step.
		final SearchConditionType searchConditionType = searchConditionTypes.get(typeIndex);
		if (rl == null || searchConditionType == null) {
			return;
		}
		rl.removeAllViews();
		RelativeLayout.LayoutParams params;
		int column_num = list == null ? 0 : list.size();
		int condition_size = column_num;
		int show_num = searchConditionType.show_num;
		// 计算总共有多少行
		int row_num = column_num % show_num == 0 ? column_num / show_num : column_num / show_num + 1;
		if (searchConditionType.is_page == 1) {
			row_num = searchConditionType.page_row;
		}
		if (searchConditionType.is_page == 1) {
			// For paged types column_num becomes the page capacity, so pageIndex * column_num + j
			// below is the tile's index in the full column; unpaged types have only page 0, where
			// that index is just j.
			column_num = show_num * row_num;
		}
		// Splits the width minus side padding and gaps into show_num tiles: width 1080 px, dp_10 =
		// 30 px, show_num 3 give (1080 - 60 - 60) / 3 = 320 px.
		int item_with_width = (screen_with - dp_10 * 2 - (dp_10 * (show_num - 1))) / show_num;
		for (int j = 0; j < condition_size; j++) {
			final SearchCondition condition = list.get(j);
			TextView textView = new TextView(context);
			textView.setMaxLines(1);
			textView.setTextSize(14);
			textView.setGravity(Gravity.CENTER);
			textView.setTextColor(default_color);
			textView.setBackgroundResource(R.drawable.six_check_text_def);
			textView.setText(condition.name);
			// Tag layout: [type index, index in the type's column, index on this page, selected
			// flag 1 or 0]; the click handler reads and updates it.
			textView.setTag(new int[] { typeIndex, pageIndex * column_num + j, j, 0 });
			params = new RelativeLayout.LayoutParams(item_with_width, dp_40);
			if (j != 0) {
				// Column j % show_num and row j / show_num: with show_num 3, j = 4 is placed one
				// tile width plus gap right and one row plus gap down.
				params.setMargins(j % show_num * (item_with_width + dp_10), j / show_num * (dp_40 + dp_10), 0, 0);
			}
			rl.addView(textView, params);

			// 处理点击事件
			textView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					int[] tag = (int[]) v.getTag();
					final SearchConditionType type = searchConditionTypes.get(tag[0]);
					SearchCondition condition = type.column.get(tag[1]);
					// Remembers the last clicked type; refresh4Type and isSelectedName read this
					// after a link click.
					CommonSearchView.this.typeIndex = tag[0];
					int select_num = type.select_num;
					List<SearchCondition> selectSearchConditions = type.selectSearchConditions;
					if (selectSearchConditions == null) {
						type.selectSearchConditions = new ArrayList<SearchCondition>();
						selectSearchConditions = type.selectSearchConditions;
					}

					if (condition.id.equals("-1")) {
						if (linkClick != null) {
							// 点击更多记录当前行
							row = type.row;
							linkClick.onLinkClick(type.key, select_num, 0);
						}
					} else {

						// Single-select acts as a toggle: the type's previous selection is cleared
						// from both the type list and mSearchConditions, then the clicked item is
						// added unless it was the one already selected.
						if (select_num == 1) {
							boolean deleted = selectSearchConditions.contains(condition);
							boolean isContact = false;
							deleteAllselectSearchConditions(selectSearchConditions);
							selectSearchConditions.clear();
							if (!deleted) {

								if (mSearchConditions.size() > 0) {
									isContact = isContact(mSearchConditions, condition);
								}
								// On a conflict the new item is left unselected, and the toast
								// explains why.
								if (isContact) {
									// 和一键清码冲突
									Utils.showToast(context, R.string.clear_score_contact);
									deleteselectSearchConditions(condition);
									tag[3] = 0;
								} else {
									selectSearchConditions.add(condition);
									tag[3] = 1;
									addselectSearchConditions(condition);
								}
							} else {
								deleteselectSearchConditions(condition);
								tag[3] = 0;
								isContact = false;
							}

							// After a conflict only the clicked tile is restyled; otherwise every
							// other tile of the type is reset to unselected.
							if (isContact) {
								itemCheckStyle(typeIndex, pageIndex, tag[2], false, tag[3] != 0);
							} else {
								itemCheckStyle(typeIndex, pageIndex, tag[2], true, tag[3] != 0);
							}
						} else {
							// Multi-select toggles the item but refuses to exceed select_num; a
							// refused add leaves tag[3] at 0 and shows the limit in a toast.
							if (selectSearchConditions.contains(condition)) {
								tag[3] = 0;
								selectSearchConditions.remove(condition);
							} else {
								if (selectSearchConditions.size() >= select_num) {
									Utils.showToast(context,
											String.format(context.getString(R.string.select_max_more_label), select_num));
								} else {
									tag[3] = 1;
									selectSearchConditions.add(condition);
								}
							}
							itemCheckStyle(typeIndex, pageIndex, tag[2], false, tag[3] != 0);
						}

						if (condition.include != null && condition.include.size() > 0) {
							if (resetShowData != null) {
								resetShowData.reSet(tag[1]);
							}
						}

						// 重新设定选择
						if (scrollViewList != null) {
							if (scrollViewList.get(typeIndex) != null) {
								if (scrollViewList.get(typeIndex).size() > 1) {
									refreshSelectViews(type, typeIndex);
								}
							}
						}
						// Runs last so params reflects the selection as just changed.
						handlerRequestParams(type);
					}
				}
			});
		}

	}

	/**
	 * Compares by name only: returns true when one side carries the name tested at the first check
	 * and the other carries either name from the second check, in either direction.
	 */
	private boolean isContact(List<SearchCondition> list, SearchCondition temp) {
		if (list.size() > 0) {
			SearchCondition search_condition = null;
			for (int i = 0; i < list.size(); i++) {
				search_condition = list.get(i);
				if (search_condition.name.equals("一键清码")) {
					if (temp.name.equals("100以下") || temp.name.equals("100")) {
						return true;
					}
				} else {
					if (search_condition.name.equals("100以下") || search_condition.name.equals("100")) {
						if (temp.name.equals("一键清码")) {
							return true;
						}
					}
				}

			}
		}
		return false;
	}

	/**
	 * Removes each of the type's current selections from the shared list, using List.contains and
	 * remove, so equality follows SearchCondition.equals.
	 */
	private void deleteAllselectSearchConditions(List<SearchCondition> selectSearchConditions) {
		for (int i = 0; i < selectSearchConditions.size(); i++) {
			if (mSearchConditions.contains(selectSearchConditions.get(i))) {
				mSearchConditions.remove(selectSearchConditions.get(i));
			}
		}
	}

	private void deleteselectSearchConditions(SearchCondition condition) {
		if (mSearchConditions.contains(condition)) {
			mSearchConditions.remove(condition);
		}
	}

	/**
	 * Returns the live list, not a copy; tile clicks keep mutating it.
	 */
	public List<SearchCondition> getmSearchConditions() {
		return mSearchConditions;
	}

	/**
	 * The replacement must be non-null, because single-select clicks call size and contains on it.
	 */
	public void setmSearchConditions(List<SearchCondition> mSearchConditions) {
		this.mSearchConditions = mSearchConditions;
	}

	private List<SearchCondition> mSearchConditions;

	/**
	 * Adds only if absent, so the shared list holds no duplicate by equals.
	 */
	private void addselectSearchConditions(SearchCondition condition) {
		if (!mSearchConditions.contains(condition)) {
			mSearchConditions.add(condition);
		}
	}

	public static class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		ImageView[] imageViews;

		public MyOnPageChangeListener(ImageView[] imageViews) {
			this.imageViews = imageViews;
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// Positions outside the indicator array are ignored; otherwise exactly one indicator
			// is enabled.
			if (position >= 0 && position <= imageViews.length - 1) {
				for (int i = 0; i < imageViews.length; i++) {
					if (position == i) {
						imageViews[i].setEnabled(true);
					} else {
						imageViews[i].setEnabled(false);
					}
				}
			}
		}
	}

	/**
	 * Serves a fixed list of prebuilt page views; a null list behaves as zero pages.
	 */
	public static class MyPageAdapter extends PagerAdapter {

		private List<View> views;

		public MyPageAdapter(List<View> views) {
			this.views = views;
			if (views == null) {
				this.views = new ArrayList<View>();
			}
		}

		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as its key, so identity comparison is
			// enough.
			return view == object;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPagerFixed) container).removeView(views.get(position));
		}

		@Override
		public void finishUpdate(View container) {

		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPagerFixed) container).addView(views.get(position));
			return views.get(position);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {

		}

		@Override
		public Parcelable saveState() {
			// No pager state is saved, and restoreState ignores whatever it is given.
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}
	}

	/**
	 * Set by tile clicks and read later by refresh4Type and isSelectedName.
	 */
	private int typeIndex;
	/**
	 * Copied from the clicked type's row value on a "-1" click.
	 */
	private int row;
	private int selectIndex;

	private void backItemCheck(String condition) {
		// Walks every page stored under row: tiles whose text matches get the pressed background,
		// and the rest are reset unless their name is already selected in the current type, so
		// earlier matches from refresh4Type stay pressed.
		List<View> list = scrollViewList.get(row);
		if (list == null) {
			return;
		}
		int pageCount = list.size();
		for (int i = 0; i < pageCount; i++) {
			View v = list.get(i);
			RelativeLayout layout = (RelativeLayout) v;
			if (layout != null) {
				int rlCount = layout.getChildCount();
				for (int j = 0; j < rlCount; j++) {
					TextView textView = (TextView) layout.getChildAt(j);
					if (textView != null) {
						if (textView.getText().equals(condition)) {
							selectIndex = j;
							textView.setBackgroundResource(R.drawable.six_check_text_pres);
						} else if (!isSelectedName(textView.getText())) {
							textView.setBackgroundResource(R.drawable.six_check_text_def);
						}
					}
				}
			}
		}
	}

	private boolean isSelectedName(CharSequence text) {
		// Name match against the selection of the type at typeIndex, not of the type under row.
		List<SearchCondition> selected = searchConditionTypes.get(typeIndex).selectSearchConditions;
		if (selected != null) {
			for (SearchCondition sc : selected) {
				if (text.equals(sc.name)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 重新调整其余页面的样式
	 * 
	 * @param requestTypeIndex
	 *            选中的条件所属类型的位置
	 * @param pageIndex
	 *            选中的条件所在的页
	 * @param itemIndex
	 *            选中的条件所在的单个View位置
	 * @param flag
	 *            true时其余条件恢复未选中样式
	 * @param isPress
	 *            当前条件是否选中
	 */
	private void itemCheckStyle(int requestTypeIndex, int pageIndex, int itemIndex, boolean flag, boolean isPress) {
		if (scrollViewList == null) {
			return;
		}
		List<View> list = scrollViewList.get(requestTypeIndex);
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				View v = list.get(i);
				RelativeLayout layout = (RelativeLayout) v;
				if (layout != null) {
					if (pageIndex == i) {
						int rlCount = layout.getChildCount();
						for (int j = 0; j < rlCount; j++) {
							TextView textView = (TextView) layout.getChildAt(j);
							// With flag true, the clicked tile follows isPress and every other
							// tile on every page returns to the default look; with flag false,
							// only the clicked tile changes.
							if (flag) {
								if (itemIndex == j) {
									if (isPress) {
										textView.setBackgroundResource(R.drawable.six_check_text_pres);
									} else {
										textView.setBackgroundResource(R.drawable.six_check_text_def);
									}
								} else {
									textView.setBackgroundResource(R.drawable.six_check_text_def);
								}
							} else {
								if (itemIndex == j) {
									if (isPress) {
										textView.setBackgroundResource(R.drawable.six_check_text_pres);
									} else {
										textView.setBackgroundResource(R.drawable.six_check_text_def);
									}
								}
							}
						}
					} else {
						int rlCount = layout.getChildCount();
						for (int j = 0; j < rlCount; j++) {
							TextView textView = (TextView) layout.getChildAt(j);
							if (flag) {
								textView.setBackgroundResource(R.drawable.six_check_text_def);
								textView.setTextColor(default_color);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Builds a comma-joined list of selected names whose ids also appear in params: params "3,5"
	 * with selected ids 3 and 5 named A and B yields "A,B". Returns "" for a null or empty list.
	 */
	public String getSearchFilterStr(List<SearchConditionType> types) {
		if (types == null || types.size() <= 0) {
			return "";
		}
		StringBuffer sb = new StringBuffer();
		for (SearchConditionType type : types) {
			if (params.containsKey(type.key) && type.selectSearchConditions != null && type.selectSearchConditions.size() > 0) {
				for (SearchCondition sc : type.selectSearchConditions) {
					String value = params.get(type.key);
					String[] values = value.split(",");
					for (int i = 0; i < values.length; i++) {
						if (sc.id.equals(values[i])) {
							sb.append(sc.name).append(",");
						}
					}
				}
			}
		}
		if (sb.length() > 0) {
			// Drops the trailing comma added after the last name.
			sb.deleteCharAt(sb.length() - 1);
		}
		return sb.toString().trim();
	}

	private void handlerRequestParams(SearchConditionType type) {
		if (type == null) {
			return;
		}
		List<SearchCondition> selectSearchConditions = type.selectSearchConditions;
		if (selectSearchConditions == null || selectSearchConditions.isEmpty()) {
			params.remove(type.key);
		} else {
			StringBuffer sb = new StringBuffer();
			for (SearchCondition sc : selectSearchConditions) {
				sb.append(sc.id).append(",");
			}
			// The list is non-empty here, so the buffer ends with a comma that can be removed.
			sb.deleteCharAt(sb.length() - 1);
			params.put(type.key, sb.toString());
		}
	}

	/**
	 * linkClick 之后调用, 更新显示选中的条件
	 */
	public void refresh4Type(List<SearchCondition> data) {
		if (data == null || data.isEmpty()) {
			return;
		}
		SearchConditionType type = searchConditionTypes.get(typeIndex);
		if (type != null) {
			List<SearchCondition> selectSearchConditions = type.selectSearchConditions;
			if (selectSearchConditions == null) {
				type.selectSearchConditions = new ArrayList<SearchCondition>();
				selectSearchConditions = type.selectSearchConditions;
			} else {
				selectSearchConditions.clear();
			}
			int select_num = type.select_num;

			// Single-select keeps only data's first item; otherwise at most select_num items, e.g.
			// select_num 2 with 3 items keeps the first 2.
			if (select_num == 1) {
				selectSearchConditions.add(data.get(0));
			} else {
				List<SearchCondition> selected = data;
				if (data.size() > select_num) {
					selected = data.subList(0, select_num);
				}
				selectSearchConditions.addAll(selected);
			}
			handlerRequestParams(type);
			// Marks each selected name in the grid; isSelectedName keeps earlier names pressed
			// while later ones are applied.
			for (int i = 0; i < selectSearchConditions.size(); i++) {
				backItemCheck(selectSearchConditions.get(i).name);
			}

			refreshSelectViews(type, typeIndex);
		}
	}

	/**
	 * 刷新上方选择的条件列表
	 * 
	 * @param searchConditionType
	 */
	private void refreshSelectViews(final SearchConditionType searchConditionType, final int... requestTypeIndex) {
		if (searchConditionType == null) {
			return;
		}
		LinearLayout linearLayout = (LinearLayout) scrollView.getChildAt(0);
		RelativeLayout rl = null;
		if (requestTypeIndex != null && requestTypeIndex.length > 0) {
			rl = (RelativeLayout) linearLayout.getChildAt(requestTypeIndex[0]);
		} else {
			rl = (RelativeLayout) linearLayout.getChildAt(typeIndex);
		}
		final LinearLayout otherLayout = (LinearLayout) rl.findViewById(R.id.other_layout);
		// 刷新覆盖数据
		otherLayout.removeAllViews();
		List<SearchCondition> list = searchConditionType.selectSearchConditions;
		if (list == null || list.isEmpty()) {
			return;
		}
		for (int i = 0; i < list.size(); i++) {
			final SearchCondition condition = list.get(i);
			TextView textView = new TextView(context);
			textView.setSingleLine();
			textView.setTextSize(14);
			textView.setGravity(Gravity.CENTER);
			textView.setBackgroundResource(R.drawable.six_check_text_pres);
			textView.setTextColor(default_color);
			textView.setText(condition.name);
			textView.setTag(condition);
			// Same width formula as the grid tiles, so strip tiles line up with one grid column.
			int item_with_width = (screen_with - dp_10 * 2 - (dp_10 * (searchConditionType.show_num - 1)))
					/ searchConditionType.show_num;
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(item_with_width, dp_40);

			if (i != 0) {
				params.setMargins(dp_10, 0, 0, 0);
			}
			textView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					SearchCondition cur_condition = (SearchCondition) v.getTag();
					// Removing a strip tile resets every grid tile with the same name on all
					// pages, drops the condition from the type's selection and rebuilds params;
					// mSearchConditions is not changed here.
					if (requestTypeIndex != null && requestTypeIndex.length > 0) {
						if (scrollViewList != null) {
							List<View> list = scrollViewList.get(requestTypeIndex[0]);
							for (int k = 0; k < list.size(); k++) {
								RelativeLayout layout = (RelativeLayout) list.get(k);
								int childCount = layout.getChildCount();
								for (int j = 0; j < childCount; j++) {
									TextView textView = (TextView) layout.getChildAt(j);
									if (cur_condition != null && cur_condition.name.equals(textView.getText())) {
										textView.setBackgroundResource(R.drawable.six_check_text_def);
									}
								}
							}
						}
					}
					if (cur_condition != null) {
						searchConditionType.selectSearchConditions.remove(cur_condition);
					}
					otherLayout.removeView(v);
					handlerRequestParams(searchConditionType);
				}
			});
			otherLayout.addView(textView, params);
		}

	}

	public Map<String, String> getParams() {
		return params;
	}

	/**
	 * Shows a comma-separated string as pressed tiles in a fixed three-column grid; an empty
	 * string returns before the layout is cleared, so earlier tiles stay.
	 */
	public static void showSearchConditionResult(Context context, RelativeLayout otherLayout, String searchCondition) {
		if (StringUtils.isEmpty(searchCondition)) {
			return;
		}
		otherLayout.removeAllViews();
		String[] split = searchCondition.split(",");
		int screen_with = WindowUtils.getScreenWidthAndHeight()[0];
		int dp_10 = (int) WindowUtils.getDip(R.dimen.dp_10);
		int dp_40 = (int) WindowUtils.getDip(com.renvenix.golo3.general.R.dimen.dp_40);
		int default_color = WindowUtils.getColor(R.color.color_03B097);

		int item_with_width = (screen_with - dp_10 * 2 - (dp_10 * 2)) / 3;
		for (int i = 0; i < split.length; i++) {
			TextView textView = new TextView(context);
			textView.setMaxLines(1);
			textView.setTextSize(14);
			textView.setGravity(Gravity.CENTER);
			textView.setTextColor(default_color);
			textView.setBackgroundResource(R.drawable.six_check_text_pres);
			textView.setText(split[i]);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(item_with_width, dp_40);

			if (i != 0) {
				// Column i % 3 and row i / 3, so i = 4 lands in the middle column of the second
				// row.
				params.setMargins((i % 3) * (item_with_width + dp_10), (i / 3) * (dp_40 + dp_10), 0, 0);
			}
			otherLayout.addView(textView, params);
		}

	}

}
