package com.velneria.activity.main

import android.os.Bundle
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLng
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.trip.SimpleTrip
import com.renvenix.golo3.business.logic.trip.TripTag
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.databinding.SixUseCarLayoutBinding
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.six.utils.ImageLoader
import com.renvenix.golo3.general.tools.DateUtil
import com.renvenix.golo3.general.tools.PropertyListener
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.push.TpushObservable
import com.velneria.activity.car.ble.DataStreamManager

class UseCarFragment : BaseFragment(), PropertyListener {

    lateinit var mBinding: SixUseCarLayoutBinding

    lateinit var mVehicleLogic: VehicleLogic
    private var dsManager: DataStreamManager? = null
    lateinit var mMapView: TextureMapView
    private var issVisible: Boolean = false
    private var lastTrip: SimpleTrip? = null

    private fun refreshLastTrip(data: SimpleTrip? = null) {
        lastTrip = data
        if (data != null) {
            val trip = data.tripMileage

            // Trips over 100 km are shown via roundSaveInt; shorter ones keep one decimal digit
            // via roundSaveDigit.
            val mileageText =
                if (trip > 100.0) StringUtils.roundSaveInt(trip)
                    .toString() else StringUtils.roundSaveDigit(trip, 1).toString()
            setSpan(mBinding.mileageText, "%1\$s", mileageText, "km")
            setSpan(
                mBinding.driveTimesText,
                "%1\$s",
                DateUtil.getHM4Minutes(data.duration / 60), ""
            )
        } else {
            // With no trip, both fields show "--" so values from an earlier trip do not stay on
            // screen.
            setSpan(mBinding.mileageText, "%1\$s", "--", "km")
            setSpan(mBinding.driveTimesText, "%1\$s", "--", "")
        }


    }

    private fun refreshTripTag(data: TripTag? = null) {

        if (data != null) {
            ImageLoader.loadImg(mBinding.levelImg, data.icon)
        } else
            mBinding.levelImg.setImageResource(R.drawable.icon_drive_level)

    }


    override fun onDestroy() {
        super.onDestroy()
        mVehicleLogic.removeListener(this)
        stopGetCarInfo()
        TpushObservable.removeListener(this)

        dsManager?.stop()
        // Cleared so that later dsManager?. calls do nothing after the stop.
        dsManager = null
    }

    override fun onResume() {
        super.onResume()
        // issVisible is true only between onResume and onPause.
        issVisible = true
        // Lifecycle callbacks can run before mMapView is assigned; reading an unassigned lateinit
        // throws, so each map call is guarded.
        if (::mMapView.isInitialized) {
            val mapView = mMapView
            mapView.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        issVisible = false
        if (::mMapView.isInitialized) {
            val mapView = mMapView
            mapView.onPause()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

        if (::mMapView.isInitialized) {
            val mapView = mMapView
            // The map view is released with the fragment's view, not in onDestroy, since the view
            // can be rebuilt while the fragment lives.
            mapView.onDestroy()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::mMapView.isInitialized) {
            val mapView = mMapView
            mapView.onSaveInstanceState(outState)
        }
    }

    /**
     * 设置地图上的位置
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    private fun setLocation(latitude: Double, longitude: Double) {
        val locData = MyLocationData.Builder()
            .latitude(latitude)
            .longitude(longitude).build()
        mMapView?.map?.setMyLocationData(locData)
        val latLng = LatLng(latitude, longitude)
        val u = MapStatusUpdateFactory.newLatLngZoom(latLng, 16f)
        mMapView?.map?.animateMapStatus(u)
    }

    private fun releaseDsManager() {

    }

}
