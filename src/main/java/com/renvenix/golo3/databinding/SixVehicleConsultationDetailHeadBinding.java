/*
 * Typed handle to the consultation detail head layout, exposing the baseInfo LinearLayout and the
 * commentCount TextView. inflate builds the views from
 * R.layout.six_vehicle_consultation_detail_head, and bind wraps an already inflated root. Both use
 * the default binding component, and the layout id selects the concrete subclass.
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

public abstract class SixVehicleConsultationDetailHeadBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout baseInfo;
    @NonNull
    public final android.widget.TextView commentCount;

    /**
     * The subclass passes _localFieldCount as 0 and supplies the two views in this order.
     */
    protected SixVehicleConsultationDetailHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout baseInfo
        , android.widget.TextView commentCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseInfo = baseInfo;
        this.commentCount = commentCount;
    }

    @NonNull
    public static SixVehicleConsultationDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns a detached root, and the caller must add
        // it to a parent.
        return ViewDataBinding.<SixVehicleConsultationDetailHeadBinding>inflateInternal(inflater, R.layout.six_vehicle_consultation_detail_head, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SixVehicleConsultationDetailHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<SixVehicleConsultationDetailHeadBinding>inflateInternal(inflater, R.layout.six_vehicle_consultation_detail_head, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SixVehicleConsultationDetailHeadBinding bind(@NonNull View view) {
        // The view must be the root of an inflated six_vehicle_consultation_detail_head.
        return (SixVehicleConsultationDetailHeadBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.six_vehicle_consultation_detail_head);
    }
}
