/*
 * Gives callers typed access to the two views of the letter_item layout, a LinearLayout and a
 * TextView, plus static factories that make a binding either by inflating that layout or by
 * wrapping a view already inflated from it. Each factory without a component argument forwards to
 * its deprecated overload with DataBindingUtil's default component. That overload hands the layout
 * id to ViewDataBinding, so every path ends in the library's inflate or bind routine. The view
 * fields are final and set once by the protected constructor.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class LetterItemBinding extends ViewDataBinding {


    public final LinearLayout ll;

    public final TextView tv;

    /**
     * Subclasses pass in the views they located. The local field count goes straight to
     * ViewDataBinding and sets how many observable fields it tracks for this binding.
     */
    protected LetterItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout ll, TextView tv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ll = ll;
        this.tv = tv;
    }

    @NonNull
    public static LetterItemBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LetterItemBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LetterItemBinding>inflateInternal(inflater, R.layout.letter_item, root, attachToRoot, component);
    }
    @NonNull
    public static LetterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LetterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LetterItemBinding>inflateInternal(inflater, R.layout.letter_item, null, false, component);
    }
    public static LetterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LetterItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (LetterItemBinding)bind(component, view, R.layout.letter_item);
    }
}
