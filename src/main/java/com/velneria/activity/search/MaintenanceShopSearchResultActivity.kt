/*
 * Shows shop search results near the user's current location, requested ten per page. onCreate
 * builds the query map from the intent extras and registers a location listener on the shared
 * TrackClient. loadData asks for location permission and starts tracking; each fix stores
 * coordinates and calls request. BusinessLogic answers through onMessageReceive, which fills the
 * list or shows a retry view. Loading more from the bottom increments page and searches again.
 */
package com.velneria.activity.search

import android.os.Bundle
import androidx.collection.ArrayMap
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.business.BusinessLogic
import com.renvenix.golo3.business.logic.business.SearchBusinessInfo
import com.renvenix.golo3.business.logic.map.utils.GpsInfo
import com.renvenix.golo3.business.logic.map.utils.TrackClient
import com.renvenix.golo3.general.control.RecyclerViewActivity
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.PermissionUtils
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter1
import com.renvenix.golo3.general.view.MySwipeRefreshView
import com.renvenix.golo3.general.view.SwipeRefreshLayoutDirection
import com.renvenix.golo3.general.view.load.LoadFailView
import com.google.gson.JsonParser
import com.velneria.activity.mine.ShopInfoActivity

class MaintenanceShopSearchResultActivity : RecyclerViewActivity() {
  /**
   * One map serves every search: keyword and label keys are set once in onCreate, while request()
   * overwrites lon, lat, page and page_size each time.
   */
  private lateinit var params: MutableMap<String, String>
  private var businessLogic: BusinessLogic? = null
  /**
   * Pages count from 1; only onLoadMore increments this and nothing resets it, so a retry through
   * loadData asks for the current page.
   */
  private var page = 1
  private var vehicleConsultationAdapter: MyRecyclerViewAdapter1<SearchBusinessInfo>? = null
  private var trackClient: TrackClient? = null
  private var locationListener: TrackClient.LocationChangedListener? = null
  /**
   * Longitude and latitude stay 0.0 until the first fix arrives.
   */
  private var longitude: Double = 0.0
  private var latitude: Double = 0.0

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initRecyclerView(R.drawable.six_back,
      R.string.pre_maintenance_shop_search_result,
      create()
        .refreshDirection(SwipeRefreshLayoutDirection.BOTTOM)
        .onRefreshListener(object : MySwipeRefreshView.OnRefreshListener {
          override fun onLoadMore() {
            page++
            request()
          }

          // Left empty: with refreshDirection BOTTOM the list only loads more.
          override fun onRefresh() {}
        })
    )
    businessLogic = BusinessLogic(this)
    businessLogic!!.addListener(this, BusinessLogic.GET_SEARCH_SHOP)

    val intent = intent
    val lable = intent.getStringExtra("search_lable")
    val name = intent.getStringExtra("search_name")
    params = ArrayMap()
    if (!StringUtils.isEmpty(name)) {
      params["keyword"] = name!!
    }

    // Each key of the search_lable JSON object becomes a query parameter, with an empty value sent
    // as "0"; e.g. {"a":"x","b":""} adds a=x and b=0. Values must be JSON primitives for asString
    // to work.
    val asJsonObject = JsonParser().parse(lable).asJsonObject
    for (key in asJsonObject.keySet()) {
      val asString = asJsonObject[key].asString
      if (StringUtils.isEmpty(asString)) {
        params[key] = "0"
      } else {
        params[key] = asString
      }
    }

    // TrackClient is used as an object, so this listener sits on a shared client and must be
    // removed in onDestroy.
    trackClient = TrackClient
    trackClient?.addLocationListener(
      object : TrackClient.LocationChangedListener {
        override fun onLocationChanged(info: GpsInfo?) {
          if (info != null) {
            longitude = info.longitude
            latitude = info.latitude
            // Every fix starts a new search for the current page with the updated coordinates.
            request()
          } else {
            loadFail(
              LoadFailView.Builder(this@MaintenanceShopSearchResultActivity)
                .errorMsg(R.string.location_fail)
                .errorBtnMsg(R.string.again_try_click).onCLick { loadData() }
                .build()
            )
          }
        }
      }.also { locationListener = it }
    )
    loadData()
  }


  private fun loadData() {
    showLoadView(com.chad.library.R.string.loading)
    PermissionUtils.reqLocationPermission(
      this,
      object : PermissionUtils.RequestPermissionCallBack {
        override fun agree() {
          if (Utils.isOpenLocation(this@MaintenanceShopSearchResultActivity)) {
            // A fix removes the listener, so each request (a retry too) adds it again.
            locationListener?.let { trackClient?.addLocationListener(it) }
            trackClient?.StartTrack(true)
          } else {
            // Location services are off: the user is asked to turn them on, and the Runnable
            // closes this screen.
            PermissionUtils.openLocation(
              this@MaintenanceShopSearchResultActivity,
              this@MaintenanceShopSearchResultActivity.getString(R.string.pre_get_location_require),
              2000,
              Runnable {
                finish()
              })
          }
        }

        override fun rejection() {
          loadFail(
            LoadFailView.Builder(this@MaintenanceShopSearchResultActivity.context)
              .errorMsg(R.string.request_location_permission)
              .errorBtnMsg(R.string.pre_setting).onCLick {
                IntentUtils.startSetting(this@MaintenanceShopSearchResultActivity, 1000)
              }
              .build()
          )
        }
      }
    )
  }

  private fun request() {
    params["lon"] = longitude.toString()
    params["lat"] = latitude.toString()
    params["page"] = page.toString()
    // E.g. on page 2 after a fix, the map carries page=2, page_size=10, and lon and lat as
    // Double.toString text.
    params["page_size"] = "10"
    businessLogic!!.getSearch(params)
  }

  private fun refresh(data: List<SearchBusinessInfo>) {
    // The adapter is built on the first result; later results go through setNewData on the same
    // adapter.
    if (vehicleConsultationAdapter == null) {
      vehicleConsultationAdapter = MyRecyclerViewAdapter1(R.layout.item_nearby_shop2, 4, data)
      vehicleConsultationAdapter?.onItemClickListener =
        BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
          val info = vehicleConsultationAdapter?.getItem(position)
          ShopInfoActivity.start(this@MaintenanceShopSearchResultActivity, info?.public_id)
          // Opening a shop also closes the search results.
          finish()
        }
      setAdapter(vehicleConsultationAdapter!!)
    } else {
      vehicleConsultationAdapter!!.setNewData(data)
    }
  }

  override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any?) {
    super.onMessageReceive(sender, eventID, *args)
    if (sender is BusinessLogic) {
      if (eventID == BusinessLogic.GET_SEARCH_SHOP) {
        val bean = args[0] as ServerBean<List<SearchBusinessInfo>>
        if (bean.isSuc) {
          refresh(bean.data!!)
        } else {
          // For code -9996 the list is first replaced with an empty one; the retry view then
          // follows as for any other failure.
          if (bean.code == -9996) {
            refresh(ArrayList())
          }
          loadFail(
            LoadFailView.Builder(this)
              .errorMsg(bean.showMsg())
              .errorBtnMsg(R.string.again_try_click).onCLick {
                loadData()
              }
              .build()
          )
        }
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    if (businessLogic != null) {
      businessLogic!!.cancelRequest()
    }
    // Unregisters from the shared TrackClient so it no longer calls request() on this destroyed
    // activity.
    locationListener?.let { trackClient?.removeLocationListener(it) }
  }

}
