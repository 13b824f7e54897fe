// Stand-in for the Baidu map SDK's SupportMapFragment (com.baidu.mapapi), not served by any registry.
package com.baidu.mapapi.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/** A fragment whose view is one TextureMapView, following the fragment's lifecycle. */
public class SupportMapFragment extends Fragment {
    private TextureMapView mMapView;

    public SupportMapFragment() {
    }

    public TextureMapView getMapView() {
        if (mMapView == null) mMapView = new TextureMapView(requireContext());
        return mMapView;
    }

    public BaiduMap getBaiduMap() {
        return getMapView().getMap();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextureMapView view = getMapView();
        view.onCreate(inflater.getContext(), savedInstanceState);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mMapView != null) mMapView.onDestroy();
        mMapView = null;
    }
}
