/*
 * Holds the eight id-carrying views of add_emergency_contact_layout as final fields filled by a
 * subclass constructor: two EditTexts, an ImageView, two LinearLayouts and three TextViews. It
 * offers no overloads that take a component. Both inflate methods and bind pass
 * DataBindingUtil.getDefaultComponent() straight into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.add_emergency_contact_layout.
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

public abstract class AddEmergencyContactLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout addContactsLl;
    @NonNull
    public final android.widget.EditText contacts;
    @NonNull
    public final android.widget.TextView delet;
    @NonNull
    public final android.widget.LinearLayout emergencyContact11;
    @NonNull
    public final android.widget.EditText phone;
    @NonNull
    public final android.widget.ImageView phoneBook;
    @NonNull
    public final android.widget.TextView save;
    @NonNull
    public final android.widget.TextView tipTips;

    /**
     * Fields are assigned one to one; the subclass decides which mapped slot feeds each parameter,
     * for example delet from slot 7.
     */
    protected AddEmergencyContactLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout addContactsLl
        , android.widget.EditText contacts
        , android.widget.TextView delet
        , android.widget.LinearLayout emergencyContact11
        , android.widget.EditText phone
        , android.widget.ImageView phoneBook
        , android.widget.TextView save
        , android.widget.TextView tipTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addContactsLl = addContactsLl;
        this.contacts = contacts;
        this.delet = delet;
        this.emergencyContact11 = emergencyContact11;
        this.phone = phone;
        this.phoneBook = phoneBook;
        this.save = save;
        this.tipTips = tipTips;
    }

    @NonNull
    public static AddEmergencyContactLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the returned root stands alone.
        return ViewDataBinding.<AddEmergencyContactLayoutBinding>inflateInternal(inflater, R.layout.add_emergency_contact_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddEmergencyContactLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the tree is added to root, and getRoot() still returns the
        // layout's own root view.
        return ViewDataBinding.<AddEmergencyContactLayoutBinding>inflateInternal(inflater, R.layout.add_emergency_contact_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AddEmergencyContactLayoutBinding bind(@NonNull View view) {
        // The base bind returns ViewDataBinding, so the result is cast; view is expected to be the
        // root of this layout.
        return (AddEmergencyContactLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.add_emergency_contact_layout);
    }
}
