/*
 * Declares the two text views of item_oil_note_list and the bindable OilNoteListInfo they display,
 * with static factories for the layout. The subclass implements setOilNoteListInfo: it stores the
 * value in mOilNoteListInfo and schedules a rebind, and getOilNoteListInfo reads the field back.
 * The inflate and bind overloads work as in the other binding classes, falling back to
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;
import com.velneria.activity.oil.OilNoteListInfo;

/**
 * Holds the views of item_oil_note_list and the OilNoteListInfo shown in them: the record time and
 * its edit button.
 */
public abstract class ItemOilNoteListBinding extends ViewDataBinding {

    /**
     * Shows the time of the current OilNoteListInfo after each rebind.
     */
    @NonNull
    public final TextView timeText;

    /**
     * Not filled from the variable; the subclass only locates it, by its view ID.
     */
    @NonNull
    public final TextView tvEdit;

    /**
     * Read by the subclass's executeBindings. It stays null until a value is set, and a null value
     * leaves the time text empty.
     */
    @Bindable
    protected OilNoteListInfo mOilNoteListInfo;

    protected ItemOilNoteListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView timeText
        , TextView tvEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeText = timeText;
        this.tvEdit = tvEdit;
    }

    /**
     * ItemOilNoteListBindingImpl stores the value, marks it dirty and schedules a rebind. The row
     * shows the value only once that rebind or executePendingBindings runs.
     */
    public abstract void setOilNoteListInfo(@Nullable OilNoteListInfo oilNoteListInfo);

    /**
     * Returns the last value set, or null before any set.
     */
    @Nullable
    public OilNoteListInfo getOilNoteListInfo() {
        return mOilNoteListInfo;
    }

    /**
     * With attachToRoot false, root only lends its layout parameters to the inflated row.
     */
    @NonNull
    public static ItemOilNoteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOilNoteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemOilNoteListBinding>inflateInternal(inflater, R.layout.item_oil_note_list, root, attachToRoot, component);
    }

    /**
     * Inflates the row with no parent container.
     */
    @NonNull
    public static ItemOilNoteListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOilNoteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemOilNoteListBinding>inflateInternal(inflater, R.layout.item_oil_note_list, null, false, component);
    }

    /**
     * view must be the root of an item_oil_note_list tree for the cast in the overload to hold.
     */
    public static ItemOilNoteListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOilNoteListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemOilNoteListBinding)bind(component, view, R.layout.item_oil_note_list);
    }
}
