/*
 * Wraps the inflated loading layout so it can be handed to LoadViewManager as an ILoadView;
 * setLoadText changes the hint text shown while loading, and getView returns the layout root.
 */
package com.renvenix.golo3.general.view.load;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.general.R;
import com.renvenix.golo3.general.databinding.SixLoadingViewLayoutBinding;

public class LoadView implements ILoadView {
    private SixLoadingViewLayoutBinding binding;
    public LoadView(Context context){
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.six_loading_view_layout,null,false);
    }
    public void setLoadText(String hint){
        binding.loadText.setText(hint);
    }

    @Override
    public View getView() {
        return binding.getRoot();
    }
}
