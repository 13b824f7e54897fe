/*
 * Holds typed references to the views of the star_efence_detail_layout screen (a save button, two
 * check boxes, a name entry field, a count label, a map image and the layouts around them) and
 * offers static factories that produce it. The inflate overloads build the view tree from that
 * layout id, and bind wraps a tree that is already inflated. Every factory ends in a library call
 * that returns a ViewDataBinding for the layout, which is then cast to this type.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class StarEfenceDetailLayoutBinding extends ViewDataBinding {

    /**
     * Each view is stored once, already looked up by the caller, so the fields can be final.
     */
    protected StarEfenceDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnSave, CheckBox cbIn, CheckBox cbOut, View diver, FrameLayout flContain,
        ImageView ivMap, LinearLayout llContent, LinearLayout llMap,
        EditText name, LinearLayout searchLayout, TextView textNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.cbIn = cbIn;
        this.cbOut = cbOut;
        this.diver = diver;
        this.flContain = flContain;
        this.ivMap = ivMap;
        this.llContent = llContent;
        this.llMap = llMap;
        this.name = name;
        this.searchLayout = searchLayout;
        this.textNum = textNum;
    }


    public static StarEfenceDetailLayoutBinding inflate(LayoutInflater inflater,
        ViewGroup root,
        boolean attachToRoot) {
        // Delegates with the process-wide default binding component, which is null unless the app
        // has set one.
        return inflate(inflater, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StarEfenceDetailLayoutBinding inflate(LayoutInflater inflater,
        ViewGroup root,
        boolean attachToRoot,
        Object bindingComponent) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return (StarEfenceDetailLayoutBinding) ViewDataBinding.inflateInternal(
            inflater, R.layout.star_efence_detail_layout, root,
            attachToRoot, bindingComponent);
    }

    public static StarEfenceDetailLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StarEfenceDetailLayoutBinding inflate(LayoutInflater inflater,
        Object bindingComponent) {
        // Passes a null parent and false, so the result is detached and takes no layout parameters
        // from a parent.
        return (StarEfenceDetailLayoutBinding) ViewDataBinding.inflateInternal(
            inflater, R.layout.star_efence_detail_layout, null, false,
            bindingComponent);
    }

    public static StarEfenceDetailLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StarEfenceDetailLayoutBinding bind(View view,
        Object bindingComponent) {
        // Looks the binding up by layout id instead of inflating, so view must already hold this
        // layout's tree.
        return (StarEfenceDetailLayoutBinding) bind(bindingComponent, view,
            R.layout.star_efence_detail_layout);
    }

    //-------------以下为databinding生成的代码----------------------//
    public final Button btnSave;
    public final CheckBox cbIn;
    public final CheckBox cbOut;
    public final View diver;
    public final FrameLayout flContain;
    public final ImageView ivMap;
    public final LinearLayout llContent;
    public final LinearLayout llMap;
    public final EditText name;
    public final LinearLayout searchLayout;
    public final TextView textNum;
}
