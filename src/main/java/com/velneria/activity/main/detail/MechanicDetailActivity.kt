/*
 * Shows one mechanic's profile and location. onCreate places a Baidu TextureMapView inside the
 * bound layout, then fills the name, service count, address, avatar, brand list and a map marker
 * from a JSON intent extra. That extra is parsed as MechanicEntity when "entityFromNear" is
 * present, and as MechanicTopEntity from "entityFromTop10" otherwise. Both paths centre the map
 * through setLocation and store the mechanic's coordinates in mLatLng, which the navigation taps
 * later read. The activity lifecycle callbacks are forwarded to the map view, which needs each of
 * them.
 */
package com.velneria.activity.main.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatusUpdate
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLng
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.carcare.MechanicEntity
import com.renvenix.golo3.business.logic.homepage.MechanicTopEntity
import com.renvenix.golo3.business.logic.map.utils.MapUtils
import com.renvenix.golo3.databinding.MechanicDetailLayoutBinding
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.SPUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.utils.GoloIntentManager
import com.orhanobut.logger.Logger
import com.velneria.utils.DefaultNaviCallBack
import com.velneria.utils.metersToKilometers

class MechanicDetailActivity : BaseActivity() {

    /**
     * Created first in onCreate; most later uses go through ?., but the avatar Glide calls force
     * it with !!.
     */
    private var binding: MechanicDetailLayoutBinding? = null
    /**
     * Created in initMap and destroyed and nulled in onDestroy, so calls through ?. after that do
     * nothing.
     */
    var mMapView: TextureMapView? = null
    /**
     * The mechanic's coordinates, written by whichever data path runs; it stays null when the
     * top-10 coordinates fail to parse, and navigationClick then does nothing.
     */
    var mLatLng: LatLng? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated before initView so that its root view can be handed over as the screen content.
        binding = DataBindingUtil.inflate(inflater, R.layout.mechanic_detail_layout, null, false)
        StatusUtils.setStatusBarColor(this, WindowUtils.getColor(R.color.green_hp))
        initView(R.drawable.six_back, R.string.mechanic_detail_title, binding?.root)
        // The map must exist before either data path runs, because both add a marker overlay to
        // mMapView and move its camera.
        initMap(savedInstanceState)


        // Only the presence of the near extra picks the entity type; anything else, including no
        // extras at all, goes to the top-10 path.
        if (intent.extras?.getString("entityFromNear") != null) {

            initDataFromNear()
        } else {
            initDataFromTop10()
        }
        clickEvent()


    }

    /**
     * Builds the map in code and attaches it to mapContainer at full size, with zoom gestures and
     * the scale and zoom controls turned off. The saved state is passed to the map's onCreate so
     * it can restore itself.
     */
    fun initMap(savedInstanceState: Bundle?) {
        mMapView = TextureMapView(context)

        val map = mMapView?.map
        val uiSettings = map?.uiSettings
        uiSettings?.setZoomGesturesEnabled(false)

        MapUtils.setBaiduMapStyle(mMapView)


        mMapView?.showScaleControl(false)
        mMapView?.showZoomControls(false)

        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        binding?.mapContainer?.addView(mMapView, layoutParams)

        mMapView?.onCreate(context, savedInstanceState)
    }


    /**
     * Coordinates here are already doubles, so centring and the marker happen without a parse
     * check. The label uses the entity's own distance with "km" appended, e.g. "Shop|2.5km".
     */
    fun initDataFromNear() {
        intent.extras?.apply {
            val mechanicString = getString("entityFromNear")
            Logger.d("mechanicString = $mechanicString")
            val mechanic = GsonUtils.fromJson(mechanicString, MechanicEntity::class.java)
            Logger.d("mechanic:latitude:${mechanic.latitude}")
            binding?.tvName?.text = mechanic.userName ?: "用户名隐藏"
            binding?.tvTotal?.text = "累计诊断服务：${mechanic.reportNumber}单"
            binding?.tvAddr?.text = mechanic.address
            val sb = StringBuilder()
            // Brand lines are numbered from 1 and joined by newlines with none trailing: brands A
            // with 3 vehicles and B with 5 become "1、A（3）" and "2、B（5）" on two lines.
            mechanic.listBrands?.forEachIndexed { index, brandEntity ->
                sb.append("${index + 1}、${brandEntity.brandName}（${brandEntity.vehicleNumber}）")
                if (index < mechanic.listBrands!!.size - 1) {
                    sb.append("\n")
                }
            }

            // A null or empty brand list leaves sb blank, so the list and its title are both
            // hidden instead of showing an empty section.
            if (sb.toString().isBlank()) {
                binding?.tvBrands?.visibility = View.GONE
                binding?.tvBrandsTitle?.visibility = View.GONE
            } else {
                binding?.tvBrands?.text = sb.toString()
            }


            Glide.with(binding!!.iv).load(mechanic.avatar).into(binding!!.iv)

            setLocation(mechanic.latitude, mechanic.longitude)
            mLatLng = LatLng(mechanic.latitude, mechanic.longitude)
            // The marker is an ordinary inflated view holding the avatar and a label;
            // BitmapDescriptorFactory.fromView turns it into the icon, and anchor 0.5, 0.5 centres
            // it on the point.
            val marker = LayoutInflater.from(context).inflate(R.layout.map_marker_layout, null)
            val targetIcon = marker.findViewById<ImageView>(R.id.iv_target)!!
            Glide.with(targetIcon).load(mechanic.avatar).into(targetIcon)
            marker.findViewById<TextView>(R.id.tv_target)!!.text =
                "${mechanic.storeName}|${mechanic.distance}km"
            val latLng = LatLng(mechanic.latitude, mechanic.longitude)
            //准备Marker数据
            val markerOptions =
                MarkerOptions().position(latLng).draggable(false).icon(BitmapDescriptorFactory.fromView(marker))
                    .anchor(0.5f, 0.5f)
            //获取添加的Marker覆盖物
            val overlay = mMapView?.map?.addOverlay(markerOptions)
            overlay?.run {
                val marker = this as? Marker
            }

        }
    }

    /**
     * Fills the same screen from MechanicTopEntity, whose name, count and address come from
     * goloUserName, vinCt and goloAddress, and whose coordinates arrive as strings.
     */
    fun initDataFromTop10() {
        Logger.d("initDataFromTop10")
        intent.extras?.apply {
            val top10String = getString("entityFromTop10")
            Logger.d("mechanicString = $top10String")
            val mechanic = GsonUtils.fromJson(top10String, MechanicTopEntity::class.java)


            binding?.tvName?.text = mechanic.goloUserName ?: "用户名隐藏"
            binding?.tvTotal?.text = "累计诊断服务：${mechanic.vinCt}单"
            binding?.tvAddr?.text = mechanic.goloAddress

            val sb = StringBuilder()
            mechanic.listBrands?.forEachIndexed { index, brandEntity ->
                sb.append("${index + 1}、${brandEntity.brandName}（${brandEntity.vehicleNumber}）")
                if (index < mechanic.listBrands!!.size - 1) {
                    sb.append("\n")
                }
            }

            if (sb.toString().isBlank()) {
                binding?.tvBrands?.visibility = View.GONE
                binding?.tvBrandsTitle?.visibility = View.GONE
            } else {
                binding?.tvBrands?.text = sb.toString()
            }


            Glide.with(binding!!.iv).load(mechanic.avatar).into(binding!!.iv)

            val parsedLat = mechanic.lat.toDoubleOrNull()
            val parsedLon = mechanic.lon.toDoubleOrNull()
            // If either string fails to parse, the rest of the block is skipped: the map is not
            // centred, no marker is added and mLatLng stays null.
            if (parsedLat == null || parsedLon == null) return@apply
            setLocation(parsedLat, parsedLon)
            val marker = LayoutInflater.from(context).inflate(R.layout.map_marker_layout, null)
            val targetIcon = marker.findViewById<ImageView>(R.id.iv_target)!!
            Glide.with(targetIcon).load(mechanic.avatar).into(targetIcon)

            // Stays "--" unless the stored "addr" values "lat" and "lnt" are both nonzero; 0.0 is
            // the default when nothing is stored.
            var distance = "--"

            if (!mechanic.lat.trim().isEmpty() && !mechanic.lon.trim().isEmpty() &&
                SPUtils.getInstance("addr").get("lat", 0.0) != 0.0 && SPUtils.getInstance(
                    "addr"
                ).get("lnt", 0.0) != 0.0
            ) {
                val mLattitude = mechanic.lat.toDouble()
                val mLongitude = mechanic.lon.toDouble()

                val mLat = SPUtils.getInstance("addr").get("lat", 0.0) as Double
                val mLnt = SPUtils.getInstance("addr").get("lnt", 0.0) as Double
                // The result is treated as meters, converted by metersToKilometers and shown with
                // "km".
                val mDis = MapUtils.distanceOfTwoPoints(
                    mLattitude, mLongitude, mLat, mLnt
                )

                Logger.d("xxd:$mDis")
                distance = "${metersToKilometers(mDis)}km"
            }
            // Falls back to the address when storeName is null or blank, e.g. "address|--" when no
            // position is stored.
            if (mechanic.storeName.isNullOrBlank()) {
                marker.findViewById<TextView>(R.id.tv_target)!!.text =
                    "${mechanic.goloAddress}|${distance}"
            } else {
                marker.findViewById<TextView>(R.id.tv_target)!!.text =
                    "${mechanic.storeName}|${distance}"
            }

            val latLng = LatLng(mechanic.lat.toDouble(), mechanic.lon.toDouble())
            mLatLng = latLng
            //准备Marker数据
            val markerOptions =
                MarkerOptions().position(latLng).draggable(false).icon(BitmapDescriptorFactory.fromView(marker))
                    .anchor(0.5f, 0.5f)
            //获取添加的Marker覆盖物
            val overlay = mMapView?.map?.addOverlay(markerOptions)
            overlay?.run {
                val marker = this as? Marker
            }

        }
    }

    /**
     * Both the navigation icon and the whole map container start navigation; a click that
     * Utils.isTooWorryClick(1500) flags is dropped.
     */
    fun clickEvent() {
        binding?.ivNavigation?.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) return@setOnClickListener
            navigationClick(it)
        }
        binding?.mapContainer?.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) return@setOnClickListener
            navigationClick(it)
        }
    }


    override fun onResume() {
        super.onResume()
        mMapView?.onResume();
    }

    override fun onPause() {
        super.onPause()
        mMapView?.onPause();
    }

    /**
     * The map view is destroyed after the activity's own teardown, and the field is cleared so
     * that later ?. calls skip it.
     */
    override fun onDestroy() {
        super.onDestroy()
        mMapView?.onDestroy();
        mMapView = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mMapView?.onSaveInstanceState(outState);
    }


    /**
     * 设置地理位置
     */
    private fun setLocation(latitude: Double, longitude: Double) {
        // Marks the given point as the map's location and animates the camera there at zoom level
        // 16; both data paths use it to centre on the mechanic.
        val locationData = MyLocationData.Builder()
            .latitude(latitude)
            .longitude(longitude)
            .build()
        mMapView?.map?.setMyLocationData(locationData)


        val latLng = LatLng(latitude, longitude)
        val update: MapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, 16.0f)
        mMapView?.map?.animateMapStatus(update)

    }

    /**
     * The origin is read from the "addr" preferences on each tap, defaulting to 0.0 for each
     * value, and the destination is mLatLng. DefaultNaviCallBack is bound to this activity.
     */
    fun navigationClick(v: View) {
        val mLat = SPUtils.getInstance("addr").get("lat", 0.0) as Double
        val mLnt = SPUtils.getInstance("addr").get("lnt", 0.0) as Double
        Logger.d("mLat:$mLat,mLnt:$mLnt")
        mLatLng?.run {
            GoloIntentManager.navi(this@MechanicDetailActivity,
                mLat,
                mLnt,
                latitude,
                longitude, DefaultNaviCallBack(this@MechanicDetailActivity))
        }
    }
}
