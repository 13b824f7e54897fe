/*
 * Builds one settings-style row: a RelativeLayout inflated from a layout resource, holding up to
 * three slots (left, middle and right). Fluent setters return this so calls can be chained. Text
 * and resource inputs are first turned into views by MenuCreate and styled with default sizes and
 * colours. Each slot view gets a fallback id so the middle slot can be placed relative to its
 * neighbours. Middle placement is computed when the middle view is added and computed again in
 * getRoot, so getRoot should be called after every slot is set.
 */
package com.velneria.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.databinding.ItemTeamViewBinding;
import com.renvenix.golo3.general.six.control.MenuCreate;
import com.renvenix.golo3.general.tools.WindowUtils;

import java.util.function.Consumer;

public class BaseView {
    private RelativeLayout rootView;
    public View leftView, middleView, rightView;
    public Context context;
    /**
     * Default text colours, resolved once in the constructor; middleColor also styles text added
     * to the right slot.
     */
    private int leftColor, middleColor;
    /**
     * Text sizes passed to setTextSize as pixel values (COMPLEX_UNIT_PX), so they are applied
     * exactly as WindowUtils returns them.
     */
    private float sp_14, sp_16;
    /**
     * Horizontal gap between the middle view and its neighbours, truncated to whole pixels.
     */
    private int dp_10;
    /**
     * Each array is {width, height}; null, or a zero in either entry, means the slot wraps its
     * content.
     */
    private int[] leftSize, middleSize, rightSize;
    private Object tag;
    private EditText editText;

    private MenuCreate menuCreate;

    //顶部到当前view的距离,没有距离用0,有距离的话,多少配多少
    public int marginTop, marginTopBg;  //未知颜色设置为0,自己用时进行赋值

    //点击回调
    public Runnable runnable;

    public enum MyGravity {
        LEFT, RIGHT
    }

    /**
     * Kept together with the middle view so getRoot can rebuild its rules; for a TextView it sets
     * text alignment, for other views it picks whether the view hangs off the left view or the
     * right view.
     */
    public MyGravity middleMyGravity;
    private Consumer<String> editCompleteListener; //如果是输入框的话，失去焦点后的回调

    /**
     * The root is inflated with a null parent and attachToRoot false, so it stays detached until a
     * caller adds the result of getRoot to a container.
     */
    public BaseView(Context context) {
        this.context = context;
        leftColor = WindowUtils.getColor(R.color.color_333333);
        middleColor = WindowUtils.getColor(R.color.color_999999);
        sp_14 = WindowUtils.getSp(com.chad.library.R.dimen.sp_14);
        sp_16 = WindowUtils.getSp(com.chad.library.R.dimen.sp_16);
        dp_10 = (int) WindowUtils.getDip(com.chad.library.R.dimen.dp_10);
        // The layout root must be a RelativeLayout, because every slot is placed with
        // RelativeLayout rules; any other root type makes this cast throw ClassCastException.
        rootView = (RelativeLayout) ((ItemTeamViewBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_team_view, null, false)).getRoot();
        menuCreate = new MenuCreate(context);
    }

    public BaseView id(@IdRes int id) {
        rootView.setId(id);
        return this;
    }

    public BaseView bgColor(@ColorInt int color) {
        rootView.setBackgroundColor(color);
        return this;
    }

    public int getId() {
        return rootView.getId();
    }


    /**
     * The view from MenuCreate need not be a TextView; size and colour are applied only when it
     * is, and other views are returned unchanged.
     */
    View handlerView(int menuId, float textSize, int textColor) {
        View view = menuCreate.getView(menuId);
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textView.setTextColor(textColor);
        }
        return view;
    }

    /**
     * The String overload gets a TextView back from MenuCreate, so the styling is always applied.
     */
    TextView handlerView(String text, float textSize, int textColor) {
        TextView textView = menuCreate.getView(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setTextColor(textColor);
        return textView;
    }

    /**
     * 初始化左边
     *
     * @param resid 传入的左边布局id
     */
    public BaseView left(@StringRes int resid) {
        // Left text uses the larger 16 size and the darker leftColor.
        View view = handlerView(resid, sp_16, leftColor);
        return left(view);
    }

    public BaseView left(String text) {
        TextView textView = handlerView(text, sp_16, leftColor);
        return left(textView);
    }

    /**
     * 手动输入View , 默认长度自适应
     */
    public BaseView left(View leftView) {
        handlerLeft(leftView);
        return this;
    }

    public BaseView left(Drawable leftViewDrawable) {
        View view = new View(context);
        // The drawable becomes the background of an empty View, so its size on screen follows the
        // params chosen in handlerLeft: leftSize if set, otherwise wrap content.
        view.setBackground(leftViewDrawable);
        return left(view);
    }

    /**
     * 左边view的大小
     */
    public BaseView left(int[] size) {
        // Throws IllegalArgumentException for null or a zero dimension; the array also needs at
        // least two entries. Because the size is stored, it works whether it is set before or
        // after the left view; a view that already has params is resized at once.
        checkSize(size);
        leftSize = size;
        if (leftView != null) {
            ViewGroup.LayoutParams params = leftView.getLayoutParams();
            if (params != null) {
                params.width = leftSize[0];
                params.height = leftSize[1];
                leftView.setLayoutParams(params);
            }
        }
        return this;
    }


    /**
     * resid  中间布局,默认是左对齐
     */
    public BaseView middle(@StringRes int resid) {
        // Middle content defaults to LEFT gravity.
        return middle(resid, MyGravity.LEFT);
    }

    public BaseView middle(@StringRes int resid, MyGravity myGravity) {
        View view = handlerView(resid, sp_14, middleColor);
        return middle(view, myGravity);
    }

    public BaseView middle(String text) {
        return middle(text, MyGravity.LEFT);
    }

    public BaseView middle(String text, MyGravity gravity) {
        TextView textView = handlerView(text, sp_14, middleColor);
        return middle(textView, gravity);
    }

    public BaseView middle(Object object) {
        return middle(object, MyGravity.LEFT);
    }

    public BaseView middle(Object object, MyGravity gravity) {
        // Null shows as an empty row; any other object shows its toString, so an Integer 5 shows
        // "5".
        if (object == null) {
            object = "";
        }
        return middle(object.toString(), gravity);
    }

    /**
     * 设置中间部分的字体颜色
     */
    public BaseView middleColor(@ColorInt int color) {
        // This changes only the middle view that exists now; a later middle(...) call with text
        // styles the new view with the default middleColor again.
        if (middleView instanceof TextView) {
            TextView textView = (TextView) middleView;
            textView.setTextColor(color);
        }
        return this;
    }

    public BaseView middle(View v) {
        middle(v, MyGravity.LEFT);
        return this;
    }


    public BaseView middle(Drawable drawable) {
        return middle(drawable, MyGravity.LEFT);
    }

    public BaseView middle(Drawable drawable, MyGravity gravity) {
        View middleview = new View(context);
        middleview.setBackground(drawable);
        return middle(middleview, gravity);
    }

    /**
     * 手动输入View
     */
    public BaseView middle(View middleView, MyGravity gravity) {
        handlerMiddle(middleView, gravity);
        return this;
    }

    /**
     * 中间view的大小
     */
    public BaseView middle(int[] size) {
        // For a TextView middle, resetMiddleViewLayoutParams ignores middleSize and uses full
        // width, so a size set here lasts only until getRoot rebuilds the params, which it does
        // when a left or right view exists.
        checkSize(size);
        middleSize = size;
        if (middleView != null) {
            ViewGroup.LayoutParams params = middleView.getLayoutParams();
            if (params != null) {
                params.width = middleSize[0];
                params.height = middleSize[1];
                middleView.setLayoutParams(params);
            }
        }
        return this;
    }

    //设置右边资源id
    public BaseView right(@StringRes int resid) {
        // Right text is styled like middle text: size 14 and middleColor.
        View view = handlerView(resid, sp_14, middleColor);
        return right(view);
    }

    public BaseView right(String text) {
        TextView textView = handlerView(text, sp_14, middleColor);
        return right(textView);
    }

    /**
     * 移除右边view
     */
    public BaseView right() {
        // Passing null makes handlerRight take the current right view out of the row and add
        // nothing in its place.
        handlerRight(null);
        return this;
    }

    /**
     * 手动添加右边view ,默认自适应长度
     */
    public BaseView right(View rightView) {
        handlerRight(rightView);
        return this;
    }

    public BaseView right(Drawable drawable) {
        View rightview = new View(context);
        rightview.setBackground(drawable);
        return right(rightview);
    }

    public BaseView right(int[] size) {
        checkSize(size);
        rightSize = size;
        if (rightView != null) {
            ViewGroup.LayoutParams params = rightView.getLayoutParams();
            if (params != null) {
                params.width = rightSize[0];
                params.height = rightSize[1];
                rightView.setLayoutParams(params);
            }
        }
        return this;
    }

    public BaseView rightColor(@ColorInt int color) {
        // As with middleColor, a later right(...) call with text resets the colour to the default.
        if (rightView != null) {
            if (rightView instanceof TextView) {
                TextView textView = (TextView) rightView;
                textView.setTextColor(color);
            }
        }
        return this;
    }

    void handlerLeft(View leftView) {
        // Replacing the left view removes the old one first, so the row holds at most one left
        // view at a time. The argument must be non-null, since getId is called on it.
        if (this.leftView != null) {
            rootView.removeView(this.leftView);
        }
        // A caller-supplied id is kept; only views without an id get R.id.left, so the middle view
        // always has an id to use in RIGHT_OF.
        if (leftView.getId() == View.NO_ID) {
            leftView.setId(R.id.left);
        }
        this.leftView = leftView;
        RelativeLayout.LayoutParams params;

        if (leftSize == null || leftSize[0] == 0 || leftSize[1] == 0) {
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            params = new RelativeLayout.LayoutParams(leftSize[0], leftSize[1]);
        }
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        rootView.addView(leftView, params);
    }


    void handlerMiddle(View middleView, MyGravity gravity) {
        if (this.middleView != null) {
            rootView.removeView(this.middleView);
        }
        // The fallback id is what the middle view's own rules depend on when other code refers to
        // it; an existing id is left alone.
        if (middleView.getId() == View.NO_ID) {
            middleView.setId(R.id.middle);
        }
        this.middleView = middleView;
        this.middleMyGravity = gravity;
        // Rules come from the left and right views present at this moment; side views added later
        // are handled by getRoot. The result is null only when middleView is null, which the
        // assignment above rules out.
        RelativeLayout.LayoutParams params = resetMiddleViewLayoutParams();
        if (params != null) {
            rootView.addView(middleView, params);
        }
    }

    void handlerRight(View rightView) {
        if (this.rightView != null) {
            rootView.removeView(this.rightView);
        }
        // A null argument means remove only: the old view is already gone from the layout and
        // nothing replaces it.
        if (rightView == null) {
            return;
        }
        if (rightView.getId() == View.NO_ID) {
            rightView.setId(R.id.right);
        }
        this.rightView = rightView;
        RelativeLayout.LayoutParams params;
        if (rightSize == null || rightSize[0] == 0 || rightSize[1] == 0) {
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            params = new RelativeLayout.LayoutParams(rightSize[0], rightSize[1]);
        }
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        // ALIGN_PARENT_RIGHT pins the right view to the row's right edge; the middle view can then
        // use LEFT_OF against its id.
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rootView.addView(rightView, params);
    }

    public BaseView marginTop(int marginTop) {
        // A background colour of 0 leaves the spacer with no background.
        return marginTop(marginTop, 0);
    }

    public BaseView marginTop(int marginTop, @ColorInt int marginTopBgColor) {
        this.marginTopBg = marginTopBgColor;
        this.marginTop = marginTop;
        return this;
    }

    public BaseView clickCallBack(Runnable runnable) {
        this.runnable = runnable;
        return this;
    }

    void checkSize(int[] size) {
        // Layout constants pass this check because they are non-zero, so {MATCH_PARENT, 100} is
        // accepted and used as width -1 with height 100, while {0, 100} throws.
        if (size == null || size[0] == 0 || size[1] == 0) {
            throw new IllegalArgumentException("size is not null and size[0]==0 || size[1] ==0");
        }
    }

    /**
     * Middle rules are computed when the middle view is added, so left or right views added
     * afterwards are not yet accounted for. This re-applies the sizes and rebuilds the middle
     * rules when a left or right view exists. Left and right params are non-null here because
     * addView gave them params.
     */
    public View getRoot() {
        // With no left or right view, the params set in handlerMiddle are still correct, so the
        // root is returned as it is.
        if (leftView != null || rightView != null) {
            if (leftView != null && leftSize != null && leftSize[0] != 0 && leftSize[1] != 0) {
                ViewGroup.LayoutParams params = leftView.getLayoutParams();
                params.width = leftSize[0];
                params.height = leftSize[1];
                leftView.setLayoutParams(params);
            }
            if (rightView != null) {
                if (rightSize != null && rightSize[0] != 0 && rightSize[1] != 0) {
                    ViewGroup.LayoutParams params = rightView.getLayoutParams();
                    params.width = rightSize[0];
                    params.height = rightSize[1];
                    rightView.setLayoutParams(params);
                }
            }
            //对中间部位大小和位置的进行的一个修正
            RelativeLayout.LayoutParams params = resetMiddleViewLayoutParams();
            if (params != null) {
                middleView.setLayoutParams(params);
            }
        }
        return rootView;
    }


    /*************************************************
     * 描述  ：重新设置中间view的参数
     *@return 为null不用改变
     *************************************************/
    private RelativeLayout.LayoutParams resetMiddleViewLayoutParams() {
        if (middleView == null) {
            return null;
        }
        RelativeLayout.LayoutParams params;
        if (middleView instanceof TextView) {
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            ((TextView) middleView).setGravity(middleMyGravity == MyGravity.LEFT ? Gravity.LEFT : Gravity.RIGHT);
            if (leftView != null) {
                params.addRule(RelativeLayout.RIGHT_OF, leftView.getId());
            }
            if (rightView != null) {
                params.addRule(RelativeLayout.LEFT_OF, rightView.getId());
                params.setMargins(dp_10, 0, dp_10, 0);
            } else {
                params.setMargins(dp_10, 0, 0, 0);
            }
        } else {
            if (middleSize == null || middleSize[0] == 0 || middleSize[1] == 0) {
                params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                params = new RelativeLayout.LayoutParams(middleSize[0], middleSize[1]);
            }
            // LEFT places the view just after the left view (or at the parent's start) with a
            // dp_10 gap. RIGHT places it just before the right view with a dp_10 gap, or flush
            // against the parent's right edge when there is no right view.
            if (middleMyGravity == MyGravity.LEFT) {
                if (leftView != null) {
                    params.addRule(RelativeLayout.RIGHT_OF, leftView.getId());
                }
                params.setMargins(dp_10, 0, 0, 0);
            } else {
                if (rightView != null) {
                    params.addRule(RelativeLayout.LEFT_OF, rightView.getId());
                    params.setMargins(0, 0, dp_10, 0);
                } else {
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                }
            }
        }
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        return params;
    }

    public BaseView tag(Object object) {
        // A caller-owned marker kept on this object only; the root view's own tag is not set.
        tag = object;
        return this;
    }

    public Object getTag() {
        return tag;
    }



    public BaseView lostFocus() {
        // No-op when no input field is present.
        if (editText != null) {
            editText.clearFocus();
        }
        return this;
    }

    public boolean isFocus() {
        // With no input field the row is never reported as focused.
        if (editText == null) {
            return false;
        }
        return editText.hasFocus();
    }

}
