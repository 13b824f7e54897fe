/*
 * Shows one shop's detail screen. It inflates a data-binding layout and embeds a map view in its
 * container. It then fills text, images and a map marker from a JSON-encoded shop passed in the
 * intent extras. The "entityFromNear" extra selects the nearby-shop parser, otherwise the top-10
 * parser runs. Both parsers store the shop position in mLatLng and its phone in contactTelephone,
 * which the click handlers later read to start navigation or open the dialer. The map view must
 * exist before data loads, and the activity forwards its lifecycle calls to it.
 */
package com.velneria.activity.main.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLng
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.carcare.GarageEntity
import com.renvenix.golo3.business.logic.homepage.GarageTopEntity
import com.renvenix.golo3.business.logic.map.utils.MapUtils
import com.renvenix.golo3.databinding.GarageDetailLayoutBinding
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.SPUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.utils.GoloIntentManager
import com.orhanobut.logger.Logger
import com.velneria.utils.DefaultNaviCallBack
import com.velneria.utils.metersToKilometers

/**
 * 门店详情
 */
class GarageDetailActivity : BaseActivity() {

    /**
     * Generated view binding; null until onCreate inflates it, so every access before that is
     * skipped by the safe calls.
     */
    private var binding: GarageDetailLayoutBinding? = null
    /**
     * Set by whichever fill method runs; may hold several numbers joined by ";", and only the
     * first is dialed.
     */
    var contactTelephone: String? = null
    /**
     * Shop position used as the navigation target; stays null when top-10 coordinates fail to
     * parse, and then navigation clicks do nothing.
     */
    var mLatLng: LatLng? = null
    /**
     * Created in initMap, released and cleared in onDestroy.
     */
    var mMapView: TextureMapView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.inflate(inflater, R.layout.garage_detail_layout, null, false)
        // Pads the scroll view by the status bar height because setFitsSystemWindows(false) lets
        // content draw under the status bar.
        binding?.sv?.setPadding(0, StatusUtils.getStatusBarHeight(this), 0, 0)
        StatusUtils.setStatusBarColor(
            this,
            WindowUtils.getColor(R.color.green_hp)
        )
        initView(binding?.root)
        setFitsSystemWindows(false)
        // Must run before either fill method, since setLocation and addOverlay go through
        // mMapView.
        initMap(savedInstanceState)
        // Any non-null "entityFromNear" string picks the nearby path; missing extras fall to the
        // top-10 path, which then does nothing.
        intent.extras?.getString("entityFromNear")?.let {
            initDataFromNear()
        } ?: run {
            initDataFromTop10()
        }
        clickEvent()
    }

    fun initMap(savedInstanceState: Bundle?) {
        // Zoom gestures and both on-screen controls are turned off, so the map serves as a fixed
        // preview around the shop.
        mMapView = TextureMapView(context).apply {
            map?.uiSettings?.setZoomGesturesEnabled(false)//禁用缩放手势
            MapUtils.setBaiduMapStyle(this)
            showScaleControl(false)
            showZoomControls(false)
        }
        val params: RelativeLayout.LayoutParams =
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        binding?.mapContainer?.addView(mMapView, params)
        // The map's own onCreate gets the saved state so it can restore itself; it has to follow
        // construction.
        mMapView?.onCreate(context, savedInstanceState)
    }

    /**
     * 附近的地图数据
     */
    fun initDataFromNear() {
        intent.extras?.apply {
            val mechanicString = getString("entityFromNear")
            Logger.d("mechanicString = $mechanicString")
            val mechanicInfo =
                GsonUtils.fromJson(
                    mechanicString,
                    GarageEntity::class.java
                )
            val tip = mechanicInfo.remark_format + "\n" + mechanicInfo.brand_format

            val text = tip
            // The bottom panel is hidden only when brand_format is non-null and empty and
            // remark_format is empty; a null brand_format keeps the panel visible.
            if (mechanicInfo.brand_format != null && mechanicInfo.brand_format!!.isEmpty()
                && mechanicInfo.remark_format.isEmpty()
            ) {
                binding?.rlBottom?.visibility = View.GONE
            } else {
                binding?.rlBottom?.visibility = View.VISIBLE
                binding?.tvDescription?.text = text
            }
            Logger.d("mechanic:latitude:${mechanicInfo.latitude}")

            binding?.tvName?.text = mechanicInfo.storeName
            binding?.tvAddr?.text = mechanicInfo.address

            // Builds a numbered brand list, e.g. brands A with 3 vehicles and B with 5 give
            // "1、A（3）\n2、B（5）"; a newline goes only between entries, and a null or empty list
            // leaves the text empty.
            val builder = StringBuilder()
            mechanicInfo.listBrands?.apply {
                for (index in this.indices) {
                    builder.append((index + 1).toString()).append("、")
                        .append(this[index].brandName)
                        .append("（").append(this[index].vehicleNumber).append("）")
                    if (index < mechanicInfo.listBrands!!.size - 1)
                        builder.append("\n")
                }
            }
            binding?.tvBrands?.text = builder.toString()

            Glide.with(binding!!.iv)
                .load(mechanicInfo.picture)
                .into(binding!!.iv)

            // Centers the camera on the shop at zoom 16 before the marker is added.
            setLocation(mechanicInfo.latitude, mechanicInfo.longitude)
            // The marker icon is a snapshot of this inflated view, made by
            // BitmapDescriptorFactory.fromView, showing the avatar and a "name|distance km" label.
            val view = LayoutInflater.from(context).inflate(R.layout.map_marker_layout, null)
            val img = view.findViewById<ImageView>(R.id.iv_target)!!
            Glide.with(img).load(mechanicInfo.avatar)
                .into(img)
            val txt = view.findViewById<TextView>(R.id.tv_target)!!
            // On this path the distance comes from the entity as is, with "km" appended.
            txt.text = mechanicInfo.storeName + "|" + mechanicInfo.distance + "km"
            val latLng: LatLng = LatLng(mechanicInfo.latitude, mechanicInfo.longitude)
            mLatLng = latLng
            // An anchor of 0.5, 0.5 centers the icon on the shop point rather than placing its
            // bottom edge there.
            val option = MarkerOptions()
            option
                .position(latLng)
                .draggable(false)
                .icon(BitmapDescriptorFactory.fromView(view))
                .anchor(0.5f, 0.5f)
            mMapView?.map?.addOverlay(option)?.apply {
                val mMaker = this as? Marker
            }
            // The phone icon is shown only for a non-empty number; the dial handler reads this
            // field.
            contactTelephone = mechanicInfo.contactTelephone
            binding?.ivPhone?.apply {
                if (contactTelephone == null || contactTelephone!!.isEmpty())
                    visibility = View.GONE
                else
                    visibility = View.VISIBLE
            }

        }
    }

    /**
     * 排行榜的地图数据，单位为km
     */
    fun initDataFromTop10() {
        Logger.d("initDataFromTop10")
        intent.extras?.apply {
            val mechanicInfoString = getString("entityFromTop10")
            Logger.d("mechanicString = $mechanicInfoString")
            val mechanicInfoTop =
                GsonUtils.fromJson(
                    mechanicInfoString,
                    GarageTopEntity::class.java
                )
            // Same text and panel-visibility rule as the nearby path, applied to the top-10
            // entity.
            val tip = mechanicInfoTop.remark_format + "\n" + mechanicInfoTop.brand_format

            val text = tip
            if (mechanicInfoTop.brand_format != null && mechanicInfoTop.brand_format!!.isEmpty()
                && mechanicInfoTop.remark_format.isEmpty()
            ) {
                binding?.rlBottom?.visibility = View.GONE
            } else {
                binding?.rlBottom?.visibility = View.VISIBLE
                binding?.tvDescription?.text = text
            }
            binding?.tvName?.text = mechanicInfoTop.storeName
            // This entity supplies its address through goloAddress instead of address.
            binding?.tvAddr?.text = mechanicInfoTop.goloAddress

            val builder = StringBuilder()
            mechanicInfoTop.listBrands?.apply {
                for (index in this.indices) {
                    builder.append((index + 1).toString()).append("、")
                        .append(this[index].brandName)
                        .append("（").append(this[index].vehicleNumber).append("）")
                    if (index < mechanicInfoTop.listBrands!!.size - 1)
                        builder.append("\n")
                }
            }
            binding?.tvBrands?.text = builder.toString()

            Glide.with(binding!!.iv)
                .load(mechanicInfoTop.picture)
                .into(binding!!.iv)

            // Phone handling is done before the coordinate checks, so it still applies when the
            // map part is skipped.
            contactTelephone = mechanicInfoTop.contactTelephone
            binding?.ivPhone?.apply {
                if (contactTelephone == null || contactTelephone!!.isEmpty())
                    visibility = View.GONE
                else
                    visibility = View.VISIBLE
            }
            // Coordinates arrive as strings; if either fails to parse, return@apply skips the
            // location, marker and mLatLng, but the filled text stays.
            val parsedLat = mechanicInfoTop.lat.toDoubleOrNull()
            val parsedLon = mechanicInfoTop.lon.toDoubleOrNull()
            if (parsedLat == null || parsedLon == null) return@apply
            setLocation(parsedLat, parsedLon)
            val view = LayoutInflater.from(context).inflate(R.layout.map_marker_layout, null)
            val img = view.findViewById<ImageView>(R.id.iv_target)!!
            Glide.with(img).load(mechanicInfoTop.avatar)
                .into(img)
            // The distance is computed locally here; "--" remains, shown as "--km", unless both
            // coordinates are non-blank and the saved "addr" prefs hold non-zero "lat" and "lnt",
            // where 0.0 means not stored.
            var distance = "--"
            if (!mechanicInfoTop.lat.trim().isEmpty() &&
                mechanicInfoTop.lon.trim().isNotEmpty() &&
                SPUtils.getInstance("addr").get("lat", 0.0) != 0.0 &&
                SPUtils.getInstance("addr").get("lnt", 0.0) != 0.0
            ) {
                val mLat = mechanicInfoTop.lat.toDouble()
                val mLng = mechanicInfoTop.lon.toDouble()
                val lat1 = SPUtils.getInstance("addr").get("lat", 0.0)
                val lnt1 = SPUtils.getInstance("addr").get("lnt", 0.0)
                // Distance from the shop to the saved position; metersToKilometers turns it into
                // the label text.
                val distanceTemp = MapUtils.distanceOfTwoPoints(
                    mLat,
                    mLng,
                    lat1 as Double,
                    lnt1 as Double
                )
                Logger.d("xxd:$distanceTemp")
                distance = metersToKilometers(distanceTemp)
            }

            val txt = view.findViewById<TextView>(R.id.tv_target)!!
            txt.text = mechanicInfoTop.storeName + "|" + distance + "km"
            val latLng: LatLng =
                LatLng(mechanicInfoTop.lat.toDouble(), mechanicInfoTop.lon.toDouble())
            // Only reached after both coordinates parsed, so navigation is enabled only for shops
            // with valid positions.
            mLatLng = latLng
            val option = MarkerOptions()
            option
                .position(latLng)
                .draggable(false)
                .icon(BitmapDescriptorFactory.fromView(view))
                .anchor(0.5f, 0.5f)
            mMapView?.map?.addOverlay(option)?.apply {
                val mMaker = this as? Marker
            }
        }
    }

    fun clickEvent() {
        // The navigation icon and the map container both start navigation; navigationClick does
        // not use the view it receives.
        binding?.ivNavigation?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Each handler returns early when Utils.isTooWorryClick(1500L) is true, so rapid
                // repeat taps are dropped.
                if (Utils.isTooWorryClick(1500L))
                    return
                navigationClick(binding!!.ivNavigation)
            }
        })
        binding?.mapContainer?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (Utils.isTooWorryClick(1500L))
                    return
                navigationClick(binding!!.mapContainer)
            }
        })
        binding?.ivPhone?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (Utils.isTooWorryClick(1500L))
                    return
                // Only the first ";"-separated number is used; ACTION_DIAL opens the dialer with
                // it filled in, without placing the call.
                val split = contactTelephone?.split(";")?.get(0)
                val intent = Intent(Intent.ACTION_DIAL)
                val data = Uri.parse("tel:$split")
                intent.data = data
                startActivity(intent)
            }
        })
        binding?.ivBack?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (Utils.isTooWorryClick(1500L))
                    return
                finish()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Map view lifecycle calls follow the activity's own so the map resumes and pauses
        // together with the screen.
        mMapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mMapView?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mMapView?.onDestroy()
        // Clearing the reference makes any later safe call skip the destroyed map view.
        mMapView = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the map view save its state into the same bundle that initMap later passes back to
        // it.
        mMapView?.onSaveInstanceState(outState)
    }

    /**
     * Sets the map's location data to the shop itself, so the location layer marks the shop rather
     * than the user, then animates to that point at zoom 16.
     */
    private fun setLocation(latitude: Double, longitude: Double) {
        val locData = MyLocationData.Builder().latitude(latitude).longitude(
            longitude
        ).build()
        mMapView?.map?.setMyLocationData(locData)

        val update =
            MapStatusUpdateFactory.newLatLngZoom(
                LatLng(
                    latitude,
                    longitude
                ), 16f
            )
        mMapView?.map?.animateMapStatus(update)

    }

    /**
     * Navigation starts from the saved "addr" position, which falls back to 0.0, 0.0 when nothing
     * is stored, and ends at mLatLng; DefaultNaviCallBack receives the outcome.
     */
    fun navigationClick(v: View) {
        val mLat = SPUtils.getInstance("addr").get("lat", 0.0) as Double
        val mLnt = SPUtils.getInstance("addr").get("lnt", 0.0) as Double
        Logger.d("mLat:$mLat,mLnt:$mLnt")
        mLatLng?.apply {
            GoloIntentManager.navi(
                this@GarageDetailActivity, mLat, mLnt, this.latitude, this.longitude,
                DefaultNaviCallBack(this@GarageDetailActivity)
            )
        }
    }

}
