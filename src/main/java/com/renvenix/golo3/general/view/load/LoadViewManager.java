/*
 * Switches a parent ViewGroup between its own children, a loading view and a failure view. Each
 * show call removes the previously added loading and fail views, hides the remaining children and
 * adds the new view filling the parent. dismissLoadView removes both and shows the children again.
 */
package com.renvenix.golo3.general.view.load;

import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

public class LoadViewManager {

    private View loadView;
    private View loadFailView;
    private ViewGroup viewParent;

    public LoadViewManager(ViewGroup viewParent){
        this.viewParent = viewParent;
    }

    /**
     * Removing the added views first means the loop only toggles the parent's own content; true
     * shows it, false hides it.
     */
    void initContentView(boolean status) {
        if (loadView != null) {
            viewParent.removeView(loadView);
        }
        if (loadFailView != null){
            viewParent.removeView(loadFailView);
        }
        int childCount = viewParent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            viewParent.getChildAt(i).setVisibility(status ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A null argument or a null view still hides the content and removes the previous views,
     * leaving the parent blank.
     */
    public void showLoadView(ILoadView loadView){
        Objects.requireNonNull(viewParent,"viewParent is null");
        initContentView(false);
        if(loadView != null){
            View view = loadView.getView();
            if(view != null){
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                viewParent.addView(view,layoutParams);
                this.loadView = view;
            }
        }
    }

    /**
     * Removes any loading or fail view and makes every remaining child visible again.
     */
    public void dismissLoadView(){
        Objects.requireNonNull(viewParent,"viewParent is null");
        initContentView(true);
    }

    public void showLoadFail(ILoadFailView loadFailView){
        Objects.requireNonNull(viewParent,"viewParent is null");
        initContentView(false);
        if(loadFailView != null){
            View view = loadFailView.getView();
            if(view != null){
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                viewParent.addView(view,layoutParams);
                this.loadFailView = view;
            }
        }
    }
}
