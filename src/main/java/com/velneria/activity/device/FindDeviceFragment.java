/*
 * Shows the first find-device step by inflating fragment_start_car through its binding and
 * returning the root without any setup.
 */
package com.velneria.activity.device;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvenix.golo3.databinding.FragmentStartCarBinding;
import com.renvenix.golo3.general.control.BaseFragment;

/**
 * 查找设备第一步: 启动车辆
 */
public class FindDeviceFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Not attached to container, because the fragment manager adds the returned view.
        return FragmentStartCarBinding.inflate(inflater, container, false).getRoot();
    }
}
