/*
 * Builds the second find-device step from fragment_inster_device and fills its image and tip in
 * code, so the layout can be shared with other steps.
 */
package com.velneria.activity.device;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.databinding.FragmentInsterDeviceBinding;
import com.renvenix.golo3.general.control.BaseFragment;

/**
 * 查找设备第二步: 插入设备
 */
public class FindDevice1Fragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        FragmentInsterDeviceBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inster_device, container, false);
        binding.insertDeviceImage.setImageResource(R.drawable.icon_insert_device);
        binding.insertDeviceTip.setText(R.string.pre_insert_device_tip);
        return binding.getRoot();
    }
}
