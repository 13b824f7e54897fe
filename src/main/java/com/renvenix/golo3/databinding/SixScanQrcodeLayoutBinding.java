/*
 * Exposes the previewView SurfaceView and the viewfinderview overlay of six_scan_qrcode_layout,
 * and only finds these views. It offers no overloads that take a component, so every path uses
 * DataBindingUtil's default component.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class SixScanQrcodeLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.view.SurfaceView previewView;
    @NonNull
    public final com.king.zxing.ViewfinderView viewfinderview;

    /**
     * Takes the two views in the order the implementation pulls them from slots 1 and 2.
     */
    protected SixScanQrcodeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.SurfaceView previewView
        , com.king.zxing.ViewfinderView viewfinderview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previewView = previewView;
        this.viewfinderview = viewfinderview;
    }

    /**
     * Inflates with no parent and does not attach, so the caller adds the returned root.
     */
    @NonNull
    public static SixScanQrcodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<SixScanQrcodeLayoutBinding>inflateInternal(inflater, R.layout.six_scan_qrcode_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SixScanQrcodeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<SixScanQrcodeLayoutBinding>inflateInternal(inflater, R.layout.six_scan_qrcode_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated six_scan_qrcode_layout, because the result is cast
     * to this type.
     */
    public static SixScanQrcodeLayoutBinding bind(@NonNull View view) {
        return (SixScanQrcodeLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.six_scan_qrcode_layout);
    }
}
