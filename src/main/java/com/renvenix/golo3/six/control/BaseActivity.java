/*
 * Base screen that builds a title bar of left, middle and right items above a body view, all
 * placed into the six_activity_base data-binding layout. onCreate caches resources, context,
 * inflater and a MenuCreate that turns menu ids or strings into views. The initView overloads lead
 * into one protected initView that inflates the layout once, guarded by init, and then fills the
 * title and body through the resetTitle and resetBody methods. Those reset methods can be called
 * again later to swap parts: each removes the view it last tracked before adding a new one. Title
 * taps go to leftClick, which finishes the activity by default, and to rightClick, which receives
 * the item's index.
 */
package com.renvenix.golo3.six.control;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.lib.R;
import com.renvenix.golo3.lib.databinding.SixActivityBaseBinding;
import com.renvenix.golo3.message.MessageEventCodeManager;
import com.renvenix.golo3.six.utils.ActivityStackUtils;
import com.renvenix.golo3.six.utils.StatusUtils;
import com.renvenix.golo3.tools.PropertyListener;
import com.renvenix.golo3.tools.Singlton;
import com.renvenix.golo3.tools.Utils;
import com.google.android.material.appbar.AppBarLayout;

public class BaseActivity extends BaseWithLoadingActivity implements View.OnClickListener,
		PropertyListener {
	/**
	 * Current middle title view, kept so resetTitleMiddleMenu can remove it before adding a
	 * replacement.
	 */
	protected View middleView;
	public LinearLayout title_right_layout;
	/**
	 * Holds the left and middle title views; only the titled initView assigns it, so the title
	 * reset methods need that call first.
	 */
	private ViewGroup titleLayout;

	/**
	 * Clickable wrapper last added on the left, removed on the next left reset.
	 */
	protected View leftView;
	/**
	 * Body currently inside bodyLayout, removed by resetBody before a new body is added.
	 */
	protected View bodyView;
	protected Context context;
	public LayoutInflater inflater;
	public Resources resources;
	/**
	 * Set by the titled initView so that a second call returns without rebuilding the screen.
	 */
	protected boolean init;
	/**
	 * Binding of six_activity_base; null until an initView overload that sets content has run.
	 */
	protected SixActivityBaseBinding baseBinding;

	/**
	 * Every title slot gets its view from menuCreate.getView, by menu id or by string.
	 */
	protected MenuCreate menuCreate;
	/**
	 * Extra title view that each reset also removes from titleLayout when it is non-null.
	 */
	protected View singleTitleView;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These caches feed the initView overloads and title methods, so those must not run before
		// this onCreate has.
		resources = getResources();
		context = this;
		inflater = LayoutInflater.from(context);
		menuCreate = new MenuCreate(this);
		StatusUtils.setStatusBarColor(this, true);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Each restart fires event code 2451 through the MessageEventCodeManager instance returned
		// by Singlton.
		Singlton.getInstance(MessageEventCodeManager.class).fireEvent(2451);
	}

	/**
	 * Clears every child of all when it is given, then removes each non-null singleView from
	 * titleLayout, walking the array from the end; a view that is not a child of titleLayout is
	 * left as it is.
	 */
	private void checkReset(ViewGroup all, View... singleView) {
		if (all != null) {
			all.removeAllViews();
		}
		if (singleView != null && singleView.length > 0) {
			for (int i = singleView.length - 1; i >= 0; i--) {
				if (singleView[i] != null) {
					titleLayout.removeView(singleView[i]);
				}
			}
		}
	}


	/**
	 * These overloads resolve the middle through menuCreate.getView and inflate a body layout id
	 * without a parent, then delegate to the protected initView(int, View, View, int...).
	 */
	public void initView(int left, int middle, int bodyId, int... right) {
		initView(left, menuCreate.getView(middle),
				inflater.inflate(bodyId, null), right);
	}

	public void initView(int left, View midle, int bodyId, int... right) {
		initView(left, midle, inflater.inflate(bodyId, null), right);
	}

	public void initView(int left, String middle, int bodyId, int... right) {
		initView(left, menuCreate.getView(middle), inflater.inflate(bodyId, null), right);
	}

	public void initView(int left, int middle, View bodyView, int... right) {
		initView(left, menuCreate.getView(middle), bodyView, right);
	}

	public void initView(int left, String middle, View bodyView, int... right) {
		initView(left, menuCreate.getView(middle), bodyView, right);
	}

	// 过程调用
	protected void initView(int left, View middle, View body, int... right) {
		// Only the first call builds the screen; later calls are ignored, so the title or body are
		// changed afterwards through resetTitle or resetBody.
		if (init) {
			return;
		}
		init = true;
		baseBinding = DataBindingUtil.setContentView(this,R.layout.six_activity_base);
		baseBinding.appbar.setVisibility(View.VISIBLE);
		// bodyLayout is the superclass field, so the loading views attach to this same container.
		bodyLayout = baseBinding.bodyLayout;
		title_right_layout = baseBinding.titleRightLayout;
		titleLayout = baseBinding.titleLayout;
		// titleLayout and title_right_layout must be assigned before these resets, which add views
		// into them.
		resetTitleLeftMenu(left);
		resetTitleMiddleMenu(middle);
		resetTitleRightMenu(right);

		resetBody(body);
	}

	/**
	 * 不需要标题栏
	 */
	public void initView(int bodyView) {
		// Inflated without a parent, so the root's layout params are not kept; initView(View)
		// supplies MATCH_PARENT params instead.
		initView(inflater.inflate(bodyView, null));
	}

	public void initView(View body) {
		// Titleless variant: it does not set init and leaves titleLayout and title_right_layout
		// unassigned. A null body does nothing, not even setContentView.
		if (body != null) {
			baseBinding=DataBindingUtil.setContentView(this,R.layout.six_activity_base);
			bodyLayout = baseBinding.bodyLayout;
			LayoutParams params = new FrameLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			bodyView = body;
			bodyLayout.addView(body, params);
		}
	}

	/**
	 * 全屏显示
	 */
	public void initScreenView(View body) {
		// The flag is set before initView calls setContentView, so the window opens without the
		// status bar.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		initView(body);
	}

	/**
	 * 重置titleView
	 *
	 */
	public void resetTitle(int left, int middle, int... right) {
		resetTitle(left, menuCreate.getView(middle), right);
	}


	public void resetTitle(int left, View middle, int... right) {
		// Clears all right items and removes the left view, the given middle view and
		// singleTitleView; resetTitleMiddleMenu then removes the earlier middleView itself.
		checkReset(title_right_layout, leftView, middle, singleTitleView);
		resetTitleLeftMenu(left);
		resetTitleMiddleMenu(middle);
		resetTitleRightMenu(right);
	}


	/**
	 * 重置标题左按钮
	 *
	 *
	 */
	public void resetTitleLeftMenu(int menu) {
		// Removing the previous wrapper first keeps a single left item. If the id yields no view,
		// the slot stays empty and leftView keeps its old reference.
		checkReset(null, leftView, singleTitleView);
		View leftV = menuCreate.getView(menu);
		if (leftV != null){
			View clickView = createClickViewGroup(leftV);

			// -2 is WRAP_CONTENT wide and -1 MATCH_PARENT high, so the tap area spans the full
			// title height.
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -1);
			titleLayout.addView(clickView, layoutParams);
			clickView.setOnClickListener(v -> leftClick(v));
			leftView = clickView;
		}
	}

	/**
	 * 重置标题中间按钮
	 */
	public void resetTitleMiddleMenu(int menu) {
		resetTitleMiddleMenu(menuCreate.getView(menu));
	}

	public void resetTitleMiddleMenu(String middle) {
		resetTitleMiddleMenu(menuCreate.getView(middle));
	}

	public void resetTitleMiddleMenu(View middle) {
		checkReset(null, this.middleView, singleTitleView);
		if (middle != null) {
			// Exact class match, so only a plain TextView gets the title styling (sp_18 size,
			// color_333333, one line, end ellipsis); subclasses keep their own look.
			if(middle.getClass().equals(TextView.class)){
				TextView textView = (TextView) middle;
				textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_18));
				textView.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
				textView.setMaxLines(1);
				textView.setEllipsize(TextUtils.TruncateAt.END);
			}
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2,-2);
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			// The dp_56 margin on both sides reserves room for the left and right items around the
			// centered title.
			int margin = (int) resources.getDimension(R.dimen.dp_56);
			layoutParams.leftMargin=margin;
			layoutParams.rightMargin=margin;
			titleLayout.addView(middle, layoutParams);
			this.middleView = middle;
		}
	}

	/**
	 * 重置标题右按钮
	 *
	 */
	public void resetTitleRightMenu(int... right) {
		// Removes all previous right items; with no ids the row is hidden, e.g.
		// resetTitleRightMenu() gives size 0 and GONE.
		checkReset(title_right_layout, singleTitleView);
		int size = right == null ? 0 : right.length;
		if (title_right_layout != null) {
			title_right_layout.setVisibility(size > 0 ? View.VISIBLE :View.GONE);

			for (int i = 0; i < size; i++) {
				View view = menuCreate.getView(right[i]);
				View clickView = createClickViewGroup(view);
				if(view.getClass()== TextView.class){
					TextView textView = (TextView) view;
					textView.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
				}

				// The index within this call is the tag handed to rightClick, so index 0 is the
				// first id given, 1 the second, and so on.
				clickView.setTag(i);
				clickView.setOnClickListener(v ->rightClick((int) v.getTag(), v));

				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -1);
				title_right_layout.addView(clickView,layoutParams);
			}
		}
	}

	/**
	 * 设置右侧按钮是否显示
	 * @param visible true显示 false不显示
	 * @param positions 按钮在标题栏的位置,不传默认全部
	 */
	public void resetRightTitleMenuVisible(boolean visible, int... positions) {
		// With no positions the whole row changes; otherwise only children at valid indexes do.
		// E.g. with 3 items, positions {1, 5} hide only the second item and 5 is skipped.
		// title_right_layout must already be set.
		if (positions == null || positions.length == 0) {
			title_right_layout.setVisibility(visible ? View.VISIBLE : View.GONE);
		} else {
			int childCount = title_right_layout.getChildCount();
			if (childCount > 0) {
				for (int position : positions) {
					if (position >= 0 && position < childCount) {
						title_right_layout.getChildAt(position).setVisibility(visible ? View.VISIBLE
								: View.GONE);
					}
				}
			}
		}
	}


	/**
	 * Makes a title item clickable with the six_title_selector background. A plain TextView or
	 * ImageView is styled in place and returned; any other view is wrapped in a centered
	 * LinearLayout. Every ImageView, subclasses included, is first tinted black with SRC_ATOP.
	 */
	View createClickViewGroup(View v) {
		if (v instanceof ImageView) {
			ImageView iv = (ImageView) v;
			iv.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
		}
		Class<?> vClass=v.getClass();
		int padding12=(int) resources.getDimension(R.dimen.dp_12);
		int padding14=(int) resources.getDimension(R.dimen.dp_14);
		// Text gets only horizontal dp_12 padding; a plain ImageView also gets vertical dp_14
		// padding.
		if (vClass.equals(TextView.class)) {
			v.setBackgroundResource(R.drawable.six_title_selector);
			v.setPadding(padding12, 0, padding12, 0);
			return v;
		}else if (vClass.equals(ImageView.class)){
			v.setBackgroundResource(R.drawable.six_title_selector);
			v.setPadding(padding12, padding14, padding12, padding14);
			return v;
		}
		LinearLayout clickView = new LinearLayout(this);
		clickView.setBackgroundResource(R.drawable.six_title_selector);
		clickView.setGravity(Gravity.CENTER);
		clickView.setPadding(padding12, 0, padding12, 0);
		clickView.addView(v,  new LinearLayout.LayoutParams(-2,-2));
		return clickView;
	}

	/**
	 * 重置中间内容区
	 *
	 *
	 */
	public void resetBody(View body) {
		// The old body is removed before a new one is added; a null body only removes the old one.
		if (this.bodyView != null && bodyLayout != null) {
			bodyLayout.removeView(this.bodyView);
		}
		if (body != null) {
			this.bodyView = body;
			CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			// ScrollingViewBehavior lays the body out below the AppBarLayout in the coordinator
			// and lets its scrolling move the title bar once scroll flags are set.
			params.setBehavior(new AppBarLayout.ScrollingViewBehavior());
			bodyLayout.addView(bodyView, params);
		}
	}

	/**
	 * 获取右边指定位置view, 无则为null
	 */
	public View getRightMenuView(int index) {
		// Throws until a titled initView has set title_right_layout; an index outside 0..count-1
		// returns null. Indexes follow the order of the right ids because each wrapper is added in
		// turn.
		if (title_right_layout == null) {
			throw new ExceptionInInitializerError("please init view");
		}
		int count = title_right_layout.getChildCount();
		if (index >= 0 && index < count) {
			return title_right_layout.getChildAt(index);
		}
		return null;
	}


	/**
	 * 滑动隐藏
	 */
	public void setTitleBarScrollGone() {
		// The cast requires titleLayout to be a direct child of the AppBarLayout, and the titled
		// initView must have run. SCROLL collapses the bar as the body scrolls up, and
		// ENTER_ALWAYS brings it back on any downward scroll.
		AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) titleLayout.getLayoutParams();
		params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS | AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
	}

	protected void setAppBarBg(int color) {
		// Needs baseBinding, so it is called only after an initView overload that sets content.
		baseBinding.appbar.setBackgroundColor(color);
	}

	/**
	 * Empty default; title items are not routed here but through leftClick and rightClick.
	 */
	@Override
	public void onClick(View view) {

	}

	/**
	 * No-op PropertyListener callback for subclasses to override.
	 */
	@Override
	public void onMessageReceive(Object object, int event, Object... varArgs) {

	}

	/**
	 * 左边
	 *
	 *
	 */
	protected void leftClick(View v) {
		// When Utils.isTooWorryClick returns true the tap is dropped; otherwise finishActivity
		// ends the screen.
		if (Utils.isTooWorryClick()) {
			return;
		}
		finishActivity();
	}

	/**
	 * 右边
	 *
	 */
	protected void rightClick(int index, View v) {

	}

	public static Context getActivity(){
		// Static, and returns whatever activity ActivityStackUtils reports on top, not necessarily
		// this one.
		return ActivityStackUtils.topActivity();
	}

}
