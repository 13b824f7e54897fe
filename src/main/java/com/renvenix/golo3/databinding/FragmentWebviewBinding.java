/*
 * Holds the fragment_webview layout's single WebView as webviewx. The non-deprecated inflate and
 * bind methods forward to deprecated overloads with the default component, and those overloads
 * call the data binding library. The library builds the concrete implementation for this layout,
 * and that subclass supplies the view through the protected constructor.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class FragmentWebviewBinding extends ViewDataBinding {
    @NonNull
    public final android.webkit.WebView webviewx;
    protected FragmentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.webkit.WebView webviewx
        ) {
        // _localFieldCount is passed through unchanged. The implementation uses 0 because nothing
        // is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.webviewx = webviewx;
    }
    @NonNull
    public static FragmentWebviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWebviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // The cast holds because inflateInternal returns the binding built for
        // R.layout.fragment_webview.
        return (FragmentWebviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_webview, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static FragmentWebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWebviewBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // Null parent and attachToRoot false mean the caller adds the returned root to its
        // container.
        return (FragmentWebviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_webview, null, false, _bindingComponent);
    }
    public static FragmentWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentWebviewBinding bind(@NonNull View view, Object _bindingComponent) {
        // Wraps a view already inflated from this layout rather than inflating a new one.
        return (FragmentWebviewBinding)bind(_bindingComponent, view, R.layout.fragment_webview);
    }

}
