/*
 * Holds the views of mileage_record_layout, including a MaintenCarView, with no bound variables.
 * Only three factories are offered, and all of them use DataBindingUtil's default component; no
 * overload takes a component. A subclass maps the views by id and passes them to the constructor.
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

public abstract class MileageRecordLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView hisGasRecord;
    @NonNull
    public final android.widget.ImageView imgEdit;
    @NonNull
    public final android.widget.LinearLayout listItem;
    @NonNull
    public final android.widget.LinearLayout llMaintain;
    @NonNull
    public final com.velneria.activity.maintenance.MaintenCarView maintenCarView;
    @NonNull
    public final android.widget.LinearLayout rlHasData;
    @NonNull
    public final android.widget.TextView tvMileageData;

    /**
     * Parameters follow alphabetical field order, so the subclass reorders its mapped slots to
     * fit.
     */
    protected MileageRecordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView hisGasRecord
        , android.widget.ImageView imgEdit
        , android.widget.LinearLayout listItem
        , android.widget.LinearLayout llMaintain
        , com.velneria.activity.maintenance.MaintenCarView maintenCarView
        , android.widget.LinearLayout rlHasData
        , android.widget.TextView tvMileageData) {
        // The subclass passes 0 local fields, because nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.hisGasRecord = hisGasRecord;
        this.imgEdit = imgEdit;
        this.listItem = listItem;
        this.llMaintain = llMaintain;
        this.maintenCarView = maintenCarView;
        this.rlHasData = rlHasData;
        this.tvMileageData = tvMileageData;
    }

    @NonNull
    public static MileageRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root gets no container layout params.
        return ViewDataBinding.<MileageRecordLayoutBinding>inflateInternal(inflater, R.layout.mileage_record_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MileageRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true, the root is added to root. If it is false, root only supplies
        // layout params.
        return ViewDataBinding.<MileageRecordLayoutBinding>inflateInternal(inflater, R.layout.mileage_record_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MileageRecordLayoutBinding bind(@NonNull View view) {
        // view must be the root of a mileage_record_layout inflation, or the cast to this type
        // cannot hold.
        return (MileageRecordLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mileage_record_layout);
    }
}
