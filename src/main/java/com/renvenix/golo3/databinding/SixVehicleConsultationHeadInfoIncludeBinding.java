/*
 * Typed handle to the consultation head info layout, exposing thirteen views as public final
 * fields: text views, image views, GrayImageView instances and two LinearLayout containers. The
 * concrete subclass pulls each view from its slot in the bindings array and passes them to the
 * constructor in the order its parameters list them. inflate creates the views from
 * R.layout.six_vehicle_consultation_head_info_include, and bind wraps views already inflated. Both
 * methods choose the concrete class by layout id through the default binding component.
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

public abstract class SixVehicleConsultationHeadInfoIncludeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout allImgs;
    @NonNull
    public final android.widget.TextView attention;
    @NonNull
    public final android.widget.TextView carType;
    @NonNull
    public final android.widget.TextView content;
    @NonNull
    public final android.widget.TextView delete;
    @NonNull
    public final android.widget.TextView location;
    @NonNull
    public final android.widget.TextView nickNameText;
    @NonNull
    public final android.widget.TextView report;
    @NonNull
    public final android.widget.ImageView reportIcon;
    @NonNull
    public final android.widget.LinearLayout reportLayout;
    /**
     * Typed as GrayImageView, so the view in the layout with this id must be that class, or the
     * subclass's cast fails at construction.
     */
    @NonNull
    public final com.velneria.view.GrayImageView singleImage;
    @NonNull
    public final android.widget.TextView time;
    /**
     * Also a GrayImageView, with the same rule: a view of another class here makes construction
     * throw ClassCastException.
     */
    @NonNull
    public final com.velneria.view.GrayImageView userHead;

    /**
     * The subclass must supply the views in exactly this order. Many parameters share the type
     * TextView, so swapping two of them would still compile and would silently attach the wrong
     * view to a field.
     */
    protected SixVehicleConsultationHeadInfoIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout allImgs
        , android.widget.TextView attention
        , android.widget.TextView carType
        , android.widget.TextView content
        , android.widget.TextView delete
        , android.widget.TextView location
        , android.widget.TextView nickNameText
        , android.widget.TextView report
        , android.widget.ImageView reportIcon
        , android.widget.LinearLayout reportLayout
        , com.velneria.view.GrayImageView singleImage
        , android.widget.TextView time
        , com.velneria.view.GrayImageView userHead) {
        // _localFieldCount is the number of observable fields the subclass watches, and the
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.allImgs = allImgs;
        this.attention = attention;
        this.carType = carType;
        this.content = content;
        this.delete = delete;
        this.location = location;
        this.nickNameText = nickNameText;
        this.report = report;
        this.reportIcon = reportIcon;
        this.reportLayout = reportLayout;
        this.singleImage = singleImage;
        this.time = time;
        this.userHead = userHead;
    }

    @NonNull
    public static SixVehicleConsultationHeadInfoIncludeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the returned root is detached and its XML
        // layout params are not applied until it is added to a parent.
        return ViewDataBinding.<SixVehicleConsultationHeadInfoIncludeBinding>inflateInternal(inflater, R.layout.six_vehicle_consultation_head_info_include, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SixVehicleConsultationHeadInfoIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the views are added to root, and the binding still covers the
        // layout's own root.
        return ViewDataBinding.<SixVehicleConsultationHeadInfoIncludeBinding>inflateInternal(inflater, R.layout.six_vehicle_consultation_head_info_include, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SixVehicleConsultationHeadInfoIncludeBinding bind(@NonNull View view) {
        // The view must be the root of an inflated six_vehicle_consultation_head_info_include, or
        // the lookup by layout id will not yield this class.
        return (SixVehicleConsultationHeadInfoIncludeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.six_vehicle_consultation_head_info_include);
    }
}
