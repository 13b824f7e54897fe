/*
 * Exposes the views of the tf_4g_frag layout: back, center, data stream and trip share image
 * buttons, a custom ScrollLineLayout of functions, a map header, other button and scroll line
 * containers, and an included mileage layout. The included part is held as its own binding object,
 * so its views are reached through mileageLayout rather than directly. Static factories inflate
 * the layout or bind an existing tree through library calls keyed by its id, with the result cast
 * to this type.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;
import com.velneria.activity.main.ScrollLineLayout;

public abstract class Tf4gFragBinding extends ViewDataBinding {

    /**
     * Receives the views and the nested binding already resolved and stores each once.
     */
    protected Tf4gFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView back, ImageView center, ImageView dataStream,
        ScrollLineLayout functionsLayout, RelativeLayout mapHead,
        SixCarBodyIncludeData2LayoutBinding mileageLayout,
        RelativeLayout otherButtons, ImageView realTripShare,
        LinearLayout scrollLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.center = center;
        this.dataStream = dataStream;
        this.functionsLayout = functionsLayout;
        this.mapHead = mapHead;
        this.mileageLayout = mileageLayout;
        this.otherButtons = otherButtons;
        this.realTripShare = realTripShare;
        this.scrollLine = scrollLine;
    }
    //--------------以下为databinding生成的代码----------------------------//
    public final ImageView back;
    public final ImageView center;
    public final ImageView dataStream;
    public final ScrollLineLayout functionsLayout;
    public final RelativeLayout mapHead;
    /**
     * A child binding, not a view; use its own fields to reach the included layout's views.
     */
    public final SixCarBodyIncludeData2LayoutBinding mileageLayout;
    public final RelativeLayout otherButtons;
    public final ImageView realTripShare;
    public final LinearLayout scrollLine;


    public static Tf4gFragBinding inflate(LayoutInflater inflater,
        ViewGroup root,
        boolean attachToRoot) {
        // Forwards with the default binding component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Tf4gFragBinding inflate(LayoutInflater inflater,
        ViewGroup root,
        boolean attachToRoot,
        Object bindingComponent) {
        // attachToRoot true adds the inflated tree to root, and false only borrows root's layout
        // parameters.
        return (Tf4gFragBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.tf_4g_frag, root, attachToRoot,
            bindingComponent);
    }

    public static Tf4gFragBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Tf4gFragBinding inflate(LayoutInflater inflater,
        Object bindingComponent) {
        // A null parent leaves the result detached for the caller to place.
        return (Tf4gFragBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.tf_4g_frag, null, false, bindingComponent);
    }

    public static Tf4gFragBinding bind(View view) {
        // Uses the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Tf4gFragBinding bind(View view,
        Object bindingComponent) {
        // The view must already contain tf_4g_frag, since the binding is found by that layout id.
        return (Tf4gFragBinding) bind(bindingComponent, view,
            R.layout.tf_4g_frag);
    }
}
