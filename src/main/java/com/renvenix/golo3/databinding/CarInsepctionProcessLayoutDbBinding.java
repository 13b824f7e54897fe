/*
 * Exposes the six views of car_insepction_process_layout_db that carry ids as final, typed fields,
 * and offers static factories that inflate or bind that layout. The subclass constructor fills the
 * fields once from the views it found in the inflated tree, and callers then read them directly.
 * Both inflate overloads and bind go through ViewDataBinding with DataBindingUtil's default
 * component. So whatever component is registered there applies to every binding made here.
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

public abstract class CarInsepctionProcessLayoutDbBinding extends ViewDataBinding {
    @NonNull
    public final com.renvenix.golo3.general.view.AutoScrollView asv;
    @NonNull
    public final android.widget.FrameLayout carInspectionProcessLayout;
    @NonNull
    public final com.renvenix.golo3.general.view.LineBreakTextView lbTv;
    @NonNull
    public final android.widget.TextView progressText;
    @NonNull
    public final android.widget.ProgressBar progressbar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvProcess;

    /**
     * Receives views the subclass has already cast. The parameter order is this class's field
     * order, not the slot order the subclass reads them from.
     */
    protected CarInsepctionProcessLayoutDbBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.renvenix.golo3.general.view.AutoScrollView asv
        , android.widget.FrameLayout carInspectionProcessLayout
        , com.renvenix.golo3.general.view.LineBreakTextView lbTv
        , android.widget.TextView progressText
        , android.widget.ProgressBar progressbar
        , androidx.recyclerview.widget.RecyclerView rvProcess) {
        super(_bindingComponent, _root, _localFieldCount);
        this.asv = asv;
        this.carInspectionProcessLayout = carInspectionProcessLayout;
        this.lbTv = lbTv;
        this.progressText = progressText;
        this.progressbar = progressbar;
        this.rvProcess = rvProcess;
    }

    @NonNull
    public static CarInsepctionProcessLayoutDbBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root's layout_ attributes cannot be turned into layout
        // params. Use the other overload with the parent when they matter.
        return ViewDataBinding.<CarInsepctionProcessLayoutDbBinding>inflateInternal(inflater, R.layout.car_insepction_process_layout_db, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CarInsepctionProcessLayoutDbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root. False only uses root to resolve the root view's
        // layout params.
        return ViewDataBinding.<CarInsepctionProcessLayoutDbBinding>inflateInternal(inflater, R.layout.car_insepction_process_layout_db, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CarInsepctionProcessLayoutDbBinding bind(@NonNull View view) {
        // The cast assumes the view is the root of a tree inflated from
        // car_insepction_process_layout_db.
        return (CarInsepctionProcessLayoutDbBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.car_insepction_process_layout_db);
    }
}
