/*
 * Fills a vertical LinearLayout with the root views of BaseView rows, separated by 2-pixel divider
 * lines, with an optional coloured spacer above any row whose marginTop is positive. Each row's
 * click is passed to an optional listener together with its BaseView. getBaseView finds a row in a
 * list by the id set on its root.
 */
package com.velneria.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.renvenix.golo3.R;

import java.util.ArrayList;
import java.util.List;

public class BaseViewUtils {
    /*************************************************
     * @param baseView   要加的item
     * @param container  容器飞rootView
     * @param listener   点击监听,为null不设置
     *************************************************/
    public static void addItems(final Context context, final BaseView baseView,
                                final LinearLayout container, final onItemClick listener) {
        // A single row is wrapped in a one-element list so both overloads share the same layout
        // logic.
        List<BaseView> baseViewList = new ArrayList<>(1);
        baseViewList.add(baseView);
        addItems(context, baseViewList, container, listener);
    }

    public static void addItems(final Context context, final List<BaseView> baseViews,
                                final LinearLayout container, final onItemClick listener) {
        // A null context or an empty list returns before removeAllViews, so the container then
        // keeps its previous children.
        if (context == null) {
            return;
        }
        if (baseViews == null || baseViews.isEmpty()) {
            return;
        }
        // Each call replaces the container's content. A row's root must not be attached to any
        // other parent, or addView throws IllegalStateException.
        container.removeAllViews();
        final int size = baseViews.size();
        for (int i = 0; i < size; i++) {
            BaseView baseView = baseViews.get(i);
            //需要添加marginTop
            if (baseView.marginTop > 0) {
                View view = new View(context);
                view.setBackgroundResource(R.color.six_diver);
                // The height of 2 is in raw pixels, as LinearLayout.LayoutParams take it.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
                container.addView(view, params);
                view = new View(context);
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, baseView.marginTop);
                if (baseView.marginTopBg != 0) {
                    view.setBackgroundColor(baseView.marginTopBg);
                }
                container.addView(view, params);
            }
            //对baseView添加顶部的分割线
            View view = new View(context);
            view.setBackgroundResource(R.color.six_diver);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
            container.addView(view, params);
            //添加view
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            final BaseView baseView2 = baseView;

            // getRoot is called only now, after the caller has set every slot, so the middle
            // view's rules account for both side views.
            View baseviewRoot = baseView.getRoot();
            container.addView(baseviewRoot, params);
            //添加点击事件
            baseviewRoot.setOnClickListener(v -> {
                if (listener != null) {
                    listener.click(baseView2);
                }
            });
            //在最后边添加一条分割线
            if (i == size - 1) {
                view = new View(context);
                view.setBackgroundResource(R.color.six_diver);
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
                container.addView(view, params);
            }
        }
    }


    /**
     * Linear search that returns the first row whose root id equals id; null for a null or empty
     * list, or when no row matches.
     */
    public static BaseView getBaseView(List<BaseView> baseViews, int id) {

        if (baseViews == null || baseViews.isEmpty()) {
            return null;
        }
        for (BaseView baseview : baseViews) {
            if (baseview.getId() == id) {
                return baseview;
            }
        }
        return null;
    }

    public interface onItemClick {
        void click(BaseView baseView);
    }
}
