/*
 * Builds each screen from one shared layout: a title bar with an optional left button, a centered
 * middle view and a row of right buttons, over a body view placed in bodyLayout. onCreate must run
 * first because it creates the inflater, the MenuCreate and the default title color that every
 * initView overload uses. The first initView call inflates the layout and sets init, and later
 * calls are ignored. After that, the reset methods swap title pieces or the body in place.
 * setStyleColor derives a black or white content color from titleStyleColor and applies it to the
 * status bar, the app bar and the title views.
 */
package com.renvenix.golo3.general.six.control;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.general.R;
import com.renvenix.golo3.general.databinding.SixActivityBaseBinding;
import com.renvenix.golo3.general.message.MessageEventCodeManager;
import com.renvenix.golo3.general.six.utils.StatusUtils;
import com.renvenix.golo3.general.six.utils.YZGeneralUtilKt;
import com.renvenix.golo3.general.tools.PropertyListener;
import com.renvenix.golo3.general.tools.Singlton;
import com.renvenix.golo3.general.tools.Utils;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.orhanobut.logger.Logger;

public class BaseActivity extends BaseWithLoadingActivity implements View.OnClickListener, PropertyListener {

    public Context context;

    public LayoutInflater inflater;
    public Resources resources;

    /**
     * Binding of the shared layout, null until the first initView call; this is why most methods
     * return early while init is false.
     */
    protected SixActivityBaseBinding baseBinding;
    protected MenuCreate menuCreate;
    /**
     * Set once by the first initView call. It keeps every initView overload from running twice and
     * keeps every reset method from running before the layout exists.
     */
    protected boolean init;

    /**
     * titleStyleColor is the app bar color; titleContentColor is the black or white that
     * setStyleColor derives from it, and it stays 0 until setStyleColor first reaches the end.
     */
    protected int titleStyleColor, titleContentColor;
    /**
     * leftView and middleView hold the title views currently in titleLayout, so the reset methods
     * can remove them before adding replacements.
     */
    protected View leftView, middleView;
    protected View singleTitleView;
    protected View bodyView;

    /**
     * Empties vg when one is given, then removes each listed non-null view from titleLayout; the
     * views are removed from titleLayout whatever group vg is.
     */
    private void checkReset(ViewGroup vg, View... v) {
        if (vg != null) vg.removeAllViews();
        if (v != null && v.length > 0) {
            int i = v.length - 1;
            while (i >= 0) {
                if (v[i] != null) baseBinding.titleLayout.removeView(v[i]);
                i--;
            }
        }
    }

    /*		非必须的初始化和设置		  */

    public void setTitleStyleColor(int titleStyleColor) {
        // Before init only the field changes, and initView applies it later through setStyleColor;
        // after init the new color is applied at once.
        this.titleStyleColor = titleStyleColor;
        if (init) {
            setStyleColor();
        }
    }

    /**
     * A color that StatusUtils.isLightColor judges light gives black title content and passes true
     * to translucentStatusBar; any other color gives white content and passes false.
     */
    private void setStyleColor() {
        int mainColor;
        if (StatusUtils.isLightColor(titleStyleColor)) {
            mainColor = WindowUtils.getColor(R.color.color_black);
            StatusUtils.translucentStatusBar(this, true);
        } else {
            mainColor = WindowUtils.getColor(R.color.color_white);
            StatusUtils.translucentStatusBar(this, false);
        }
        
        // The status bar is set even while the app bar is hidden, but then nothing in the bar is
        // recolored and titleContentColor keeps its old value.
        if (baseBinding.appbar.getVisibility() == View.GONE) return;
        setAppBarBg(titleStyleColor);
        setTitleViewColor(leftView, mainColor);
        setTitleViewColor(middleView, mainColor);
        int totalCount = baseBinding.titleRightLayout.getChildCount();
        if (totalCount > 0) {
            for (int i = 0; i < totalCount; i++) {
                // Right menu items take one fixed color instead of mainColor, the same color
                // resetTitleRightMenu gives its text items.
                setTitleViewColor(baseBinding.titleRightLayout.getChildAt(i), WindowUtils.getColor(R.color.color_ff008d7b));
            }
        }
        // Stored last so that a middle title added later through resetTitleMiddleMenu gets the
        // same color.
        titleContentColor = mainColor;
    }

    /**
     * SRC_ATOP keeps an image's shape but replaces its colors; views that are neither ImageView
     * nor TextView are left unchanged.
     */
    private void setTitleViewColor(View view, int mainColor) {
        if (view != null) {
            if (view instanceof ImageView) {
                ((ImageView) view).setColorFilter(mainColor, PorterDuff.Mode.SRC_ATOP);
            } else if (view instanceof TextView) {
                ((TextView) view).setTextColor(mainColor);
            }
        }
    }
    /*		内容主体布局创建		*/

    public void initView(int backImg, int title, int layout, int... rightImgs) {
        // These overloads all lead into initView(int, View, View, int...). Int ids go through
        // MenuCreate, so a title may be a string, drawable or layout id, and layouts are inflated
        // without a parent.
        initView(backImg, menuCreate.getView(title), inflater.inflate(layout, null), rightImgs);
    }

    public void initView(int backImg, String title, int layout, int... rightImgs) {
        initView(backImg, menuCreate.getView(title), inflater.inflate(layout, null), rightImgs);
    }

    public void initView(int backImg, String title, View content, int... rightImgs) {
        initView(backImg, menuCreate.getView(title), content, rightImgs);
    }

    public void initView(int backImg, int title, View content, int... rightImgs) {
        initView(backImg, menuCreate.getView(title), content, rightImgs);
    }

    public void initView(int backImg, View title, int layout, int... rightImgs) {
        initView(backImg, title, inflater.inflate(layout, null), rightImgs);
    }

    protected void initView(int backImg, View middle, View content, int... rightImgs) {
        // Only the first call builds the screen; to change the title or body afterwards, use the
        // reset methods.
        if (init) return;
        baseBinding = DataBindingUtil.setContentView(this, R.layout.six_activity_base);
        init = true;

        baseBinding.appbar.setVisibility(View.VISIBLE);
        // Must be set here because BaseWithLoadingActivity attaches its load views to bodyLayout.
        bodyLayout = baseBinding.bodyLayout;
        resetTitleLeftMenu(backImg);
        // On this first pass the middle title is added before setStyleColor runs, so it gets the
        // fallback text color and is then recolored by setStyleColor below.
        resetTitleMiddleMenu(middle);
        resetTitleRightMenu(rightImgs);
        resetBody(content);
        setStyleColor();
    }

    public void initView(int content) {
        initView(inflater.inflate(content, null));
    }

    public void initView(View content) {
        // Body-only variant: it does not make the app bar visible and adds no title views.
        if (init) return;
        baseBinding = DataBindingUtil.setContentView(this, R.layout.six_activity_base);
        init = true;
        bodyLayout = baseBinding.bodyLayout;
        if (content != null) {
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            bodyView = content;
            bodyLayout.addView(content, flp);
            // A solid color background on the content becomes titleStyleColor and is applied. Any
            // other background leaves the default from onCreate unapplied here.
            if (content.getBackground() instanceof ColorDrawable) {
                titleStyleColor = ((ColorDrawable) content.getBackground()).getColor();
                setStyleColor();
            }
        }
    }

    public void initScreenView(View view) {
        // The fullscreen flag is set on the window before the layout is created.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); //设置全屏
        initView(view);
    }

    /*		界面刷新		*/
    public void resetTitle(int backImg, int middle, int... rightImgs) {
        if (!init) return;
        resetTitle(backImg, menuCreate.getView(middle), rightImgs);
    }

    public void resetTitle(int backImg, View middle, int... rightImgs) {
        if (!init) return;
        // Clears the right row and removes the current left view and the passed middle view from
        // titleLayout before all three parts are rebuilt; the left and middle reset methods also
        // remove their own earlier views.
        checkReset(baseBinding.titleRightLayout, leftView, middle, singleTitleView);
        resetTitleLeftMenu(backImg);
        resetTitleMiddleMenu(middle);
        resetTitleRightMenu(rightImgs);
    }

    public void resetTitleLeftMenu(int backImg) {
        if (!init) return;
        checkReset(null, leftView, singleTitleView);
        // getView returns null for an id that matches none of the resource prefixes, such as 0,
        // and then no left button is added.
        View _leftView = menuCreate.getView(backImg);
        if (_leftView != null) {
            View scaleView = createClickViewGroup(_leftView);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            baseBinding.titleLayout.addView(scaleView, lp);
            // Taps go to leftClick, which by default finishes the activity.
            scaleView.setOnClickListener(this::leftClick);
            leftView = scaleView;
        }
    }

    public void resetTitleMiddleMenu(int middle) {
        if (!init) return;
        resetTitleMiddleMenu(menuCreate.getView(middle));
    }

    public void resetTitleMiddleMenu(String text) {
        if (!init) return;
        resetTitleMiddleMenu(menuCreate.getView(text));
    }

    public void resetTitleMiddleMenu(View middle) {
        if (!init) return;
        // Removes the previous middle view so that only one centered title is in titleLayout.
        checkReset(null, middleView, singleTitleView);
        if (middle != null) {
            if (middle instanceof TextView) {
                TextView text = (TextView) middle;
                // Text titles get an 18sp size, one line with an end ellipsis, and
                // titleContentColor as their color, or a fixed fallback color while
                // titleContentColor is still 0.
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, WindowUtils.getSp(R.dimen.sp_18));
                if (titleContentColor != 0)
                    text.setTextColor(titleContentColor);
                else
                    text.setTextColor(WindowUtils.getColor(R.color.color_333333));
                text.setMaxLines(1);
                text.setEllipsize(TextUtils.TruncateAt.END);
            }
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            // Equal 56dp side margins keep the centered title clear of the left button and the
            // right menu and keep it centered; a long title is cut off inside them.
            lp.leftMargin = lp.rightMargin = (int) WindowUtils.getDip(R.dimen.dp_56);
            baseBinding.titleLayout.addView(middle, lp);
            middleView = middle;
        }
    }

    public void resetTitleRightMenu(int... rightImgs) {
        if (!init) return;
        // Removes every existing right item, so the given ids fully replace the row.
        checkReset(baseBinding.titleRightLayout, singleTitleView);
        int total = rightImgs == null ? 0 : rightImgs.length;
        // A null or empty id list hides the whole row.
        baseBinding.titleRightLayout.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < total; i++) {
            View _rightView = menuCreate.getView(rightImgs[i]);
            _rightView = createClickViewGroup(_rightView);
            if (_rightView instanceof TextView) {
                ((TextView) _rightView).setTextColor(WindowUtils.getColor(R.color.color_ff008d7b));
            }
            // The tag holds the position i, so rightClick gets the index into rightImgs; for
            // example, the second id gives menuIndex 1.
            _rightView.setTag(i);
            _rightView.setOnClickListener(v -> rightClick((int) v.getTag(), v));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            baseBinding.titleRightLayout.addView(_rightView, lp);
        }
    }

    /**
     * Empty hook that subclasses override to handle taps on right menu items.
     */
    protected void rightClick(int menuIndex, View v) {
    }

    public void resetRightTitleMenuVisible(boolean visible, int... index) {
        if (!init) return;
        // With no indexes the whole row is shown or hidden; otherwise only the listed children
        // change and out-of-range indexes are skipped. For example, index {0, 5} with three items
        // changes only item 0.
        if (index == null || index.length == 0) {
            baseBinding.titleRightLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        } else {
            int totalCount = baseBinding.titleRightLayout.getChildCount();
            if (totalCount > 0) {
                for (int i : index) {
                    if (i >= 0 && i < totalCount) {
                        baseBinding.titleRightLayout.getChildAt(i).setVisibility(visible ? View.VISIBLE : View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Tints images black. When either side padding is 0 it sets 16dp of horizontal padding, which
     * widens the tap area, and vertical padding becomes 0. The same view is returned, not a
     * wrapper.
     */
    View createClickViewGroup(View _menuView) {
        if (_menuView instanceof ImageView) {
            ((ImageView) _menuView).setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
        }
        int padding = (int) WindowUtils.getDip(R.dimen.dp_16);
        int viewPadding = _menuView.getPaddingLeft();
        int viewPaddingRight = _menuView.getPaddingRight();
        if (viewPadding == 0 || viewPaddingRight == 0)
            _menuView.setPadding(padding, 0, padding, 0);
        return _menuView;
    }

    public void resetBody(View content) {
        if (!init) return;
        // The previous body is removed first, so passing null only clears the body.
        if (bodyView != null) bodyLayout.removeView(bodyView);
        if (content != null) {
            bodyView = content;
            CoordinatorLayout.LayoutParams clp = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // ScrollingViewBehavior lays the body out below the AppBarLayout and lets its
            // scrolling drive the app bar's scroll flags.
            clp.setBehavior(new AppBarLayout.ScrollingViewBehavior());
            bodyLayout.addView(bodyView, clp);
        }
    }
    /*		其它方法			*/

    public View getRightMenuView(int index) {
        if (!init) return null;
        int totalCount = baseBinding.titleRightLayout.getChildCount();
        // Returns null before init and for any index outside the right row.
        if (index < 0 || index >= totalCount) return null;
        return baseBinding.titleRightLayout.getChildAt(index);
    }

    public void setTitleBarScrollGone() {
        if (!init) return;
        AppBarLayout.LayoutParams abp = (AppBarLayout.LayoutParams) baseBinding.titleLayout.getLayoutParams();
        // SCROLL with ENTER_ALWAYS makes the title bar scroll off with the body and come back as
        // soon as the user scrolls up.
        abp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
    }

    protected void setAppBarBg(int color) {
        if (!init) return;
        baseBinding.appbar.setBackgroundColor(color);
    }

    protected void hideAppBar() {
        if (!init) return;
        // Once the bar is hidden, setStyleColor skips recoloring its content.
        baseBinding.appbar.setVisibility(View.GONE);
    }
    /*		人机交互		*/

    /**
     * 左边点击事件
     */
    protected void leftClick(View leftBtn) {
        // Returns at once when Utils.isTooWorryClick() is true; after that, webviewStackCheck can
        // stop the finish.
        if (Utils.isTooWorryClick()) return;
        if (!webviewStackCheck()) return;
        finish();
    }

    /**
     * webview 的返回检测
     *
     * @return false 打断处理
     */
    protected boolean webviewStackCheck() {
        // The default lets leftClick finish; a subclass returns false to handle back itself.
        return true;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 接收消息
     */
    @Override
    public void onMessageReceive(Object obj, int event, Object... args) {

    }

    /**
     * 界面初始化
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets up the fields that every initView overload relies on, so subclasses must call
        // super.onCreate before initView. titleStyleColor starts as the value from
        // StatusUtils.getColorPrimary.
        resources = getResources();
        context = this;
        inflater = LayoutInflater.from(this);
        menuCreate = new MenuCreate(this);
        titleStyleColor = StatusUtils.getColorPrimary(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Sends APP_REOPEN through the MessageEventCodeManager singleton each time the activity
        // comes back after being stopped.
        Singlton.getInstance(MessageEventCodeManager.class).fireEvent(MessageEventCodeManager.APP_REOPEN);
    }

    /**
     * 使主内容视图适应或忽略屏幕插入屏幕上的内容(如状态栏)
     */
    public void setFitsSystemWindows(boolean flag) {
        // Looks up main_content at call time, so this does nothing until a layout with that id is
        // set.
        ViewGroup mContentView = findViewById(R.id.main_content);
        if (null != mContentView) {
            mContentView.setFitsSystemWindows(flag);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.d("life cycle stalk:onPause XX");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.d("life cycle stalk:onResume XX");
        // Hides the permission explanation view on every resume.
        YZGeneralUtilKt.hidePermissionExplanationView(this);
    }
}
