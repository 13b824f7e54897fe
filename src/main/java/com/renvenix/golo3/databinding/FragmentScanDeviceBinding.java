/*
 * Exposes thirteen views of R.layout.fragment_scan_device as typed final fields. They include a
 * ScanWaveView, several texts, and LinearLayouts for QR code scanning with its result and tip, BLE
 * connection, usable devices and the scan failure state. Three static entry points inflate that
 * layout with the default binding component, with or without a parent, or wrap a view already
 * inflated from it. Each returns the concrete subclass that assigned the fields. No variables are
 * declared, so callers set all content through the fields.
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

public abstract class FragmentScanDeviceBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView againScanBlueText;
    @NonNull
    public final android.widget.TextView againScanText;
    @NonNull
    public final android.widget.LinearLayout bleConnectionLayout;
    @NonNull
    public final android.widget.TextView resultText;
    @NonNull
    public final android.widget.LinearLayout scanFailLayout;
    @NonNull
    public final android.widget.TextView scanQrcodeGetText;
    @NonNull
    public final android.widget.LinearLayout scanQrcodeLayout;
    @NonNull
    public final android.widget.LinearLayout scanQrcodeResultLayout;
    @NonNull
    public final android.widget.LinearLayout scanQrcodeTipLayout;
    /**
     * The view is a custom type, so the subclass's cast expects a ScanWaveView at this position in
     * the inflated tree.
     */
    @NonNull
    public final com.velneria.activity.device.bind.obd.ScanWaveView scanView;
    @NonNull
    public final android.widget.TextView tipContentText;
    @NonNull
    public final android.widget.TextView typeText;
    @NonNull
    public final android.widget.LinearLayout useableDeviceLayout;

    /**
     * The thirteen views arrive already found by the subclass, in alphabetical field order; each
     * is assigned once and never changes.
     */
    protected FragmentScanDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView againScanBlueText
        , android.widget.TextView againScanText
        , android.widget.LinearLayout bleConnectionLayout
        , android.widget.TextView resultText
        , android.widget.LinearLayout scanFailLayout
        , android.widget.TextView scanQrcodeGetText
        , android.widget.LinearLayout scanQrcodeLayout
        , android.widget.LinearLayout scanQrcodeResultLayout
        , android.widget.LinearLayout scanQrcodeTipLayout
        , com.velneria.activity.device.bind.obd.ScanWaveView scanView
        , android.widget.TextView tipContentText
        , android.widget.TextView typeText
        , android.widget.LinearLayout useableDeviceLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.againScanBlueText = againScanBlueText;
        this.againScanText = againScanText;
        this.bleConnectionLayout = bleConnectionLayout;
        this.resultText = resultText;
        this.scanFailLayout = scanFailLayout;
        this.scanQrcodeGetText = scanQrcodeGetText;
        this.scanQrcodeLayout = scanQrcodeLayout;
        this.scanQrcodeResultLayout = scanQrcodeResultLayout;
        this.scanQrcodeTipLayout = scanQrcodeTipLayout;
        this.scanView = scanView;
        this.tipContentText = tipContentText;
        this.typeText = typeText;
        this.useableDeviceLayout = useableDeviceLayout;
    }

    @NonNull
    public static FragmentScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: layout parameters on the root element of the XML are ignored until
        // the view is added to a parent.
        return ViewDataBinding.<FragmentScanDeviceBinding>inflateInternal(inflater, R.layout.fragment_scan_device, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentScanDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the tree is added to root; with false, root is used only for
        // layout parameters.
        return ViewDataBinding.<FragmentScanDeviceBinding>inflateInternal(inflater, R.layout.fragment_scan_device, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentScanDeviceBinding bind(@NonNull View view) {
        // Wraps an existing fragment_scan_device view; no new views are created.
        return (FragmentScanDeviceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_scan_device);
    }
}
