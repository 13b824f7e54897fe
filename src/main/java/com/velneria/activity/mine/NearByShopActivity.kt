/*
 * Lists nearby repair shops. The first location fix triggers model.listShop, the model publishes
 * the results through shopListLive, and refreshAdapter builds or refills the list. Pulling up at
 * the bottom loads again with the same stored fix, and pull-to-refresh from the top does nothing.
 * A tapped row opens ShopInfoActivity with the shop's id. Location tracking is stopped through
 * TrackClient when the screen is destroyed.
 */
package com.velneria.activity.mine

import android.content.Intent
import android.os.Bundle
import com.chad.library.adapter.base.BaseViewHolder
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.business.BusinessInfo
import com.renvenix.golo3.business.logic.map.utils.GpsInfo
import com.renvenix.golo3.business.logic.map.utils.TrackClient
import com.renvenix.golo3.general.control.RecyclerViewActivity
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter
import com.renvenix.golo3.general.view.MySwipeRefreshView
import com.renvenix.golo3.general.view.SwipeRefreshLayoutDirection
import com.renvenix.golo3.general.view.load.LoadFailView
import com.velneria.model.MaintenanceShopModel
import com.velneria.view.LocationCheck

/**
 * 附近维修厂：定位后按距离列出附近维修厂，点击进入维修厂详情（在详情里绑定）
 */
class NearByShopActivity : RecyclerViewActivity() {

    private val model = MaintenanceShopModel()
    private var adapter: MyRecyclerViewAdapter<BusinessInfo, BaseViewHolder>? = null
    // The first fix is kept; LocationCheck reports every later fix too.
    private var location: GpsInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initRecyclerView(R.drawable.six_back, "附近维修厂", create()
                .onRefreshListener(object : MySwipeRefreshView.OnRefreshListener {
                    // Only loading from the bottom is enabled, so this callback is left empty.
                    override fun onRefresh() {}

                    override fun onLoadMore() {
                        // Before the first fix there is no location, and loading more does
                        // nothing.
                        location?.let { model.listShop(it.longitude, it.latitude) }
                    }
                }).refreshDirection(SwipeRefreshLayoutDirection.BOTTOM))
        // Tied to this activity's lifecycle, so results are delivered only while it is active.
        model.shopListLive.observe(this) { refreshAdapter(it) }
        showLoadView(com.chad.library.R.string.loading)
        LocationCheck.check(this, object : LocationCheck.LocationCheckCallBack {
            override fun callBack(action: Int?, gpsInfo: GpsInfo?) {
                if (action == LocationCheck.ACTION_GET_LOCATION && gpsInfo != null) {
                    if (location == null) {
                        location = gpsInfo
                        model.listShop(gpsInfo.longitude, gpsInfo.latitude)
                    }
                } else {
                    // Any callback that is not a usable location shows the failure view, even one
                    // arriving after a fix was already taken.
                    loadFail(LoadFailView.Builder(this@NearByShopActivity).errorMsg(R.string.location_fail).build())
                }
            }
        })
    }

    private fun refreshAdapter(bean: ServerBean<List<BusinessInfo>>) {
        dismissLoadView()
        // Code -9996 shows the no-data view with the drawable carried by the bean, and the list is
        // left as it is.
        if (bean.code == -9996) {
            loadFail(LoadFailView.Builder(this).errorMsg(R.string.not_data).errorDraw(bean.draw).build())
            return
        }
        if (adapter == null) {
            // bean.data is copied into a new ArrayList, so the adapter does not share the bean's
            // list.
            adapter = object : MyRecyclerViewAdapter<BusinessInfo, BaseViewHolder>(R.layout.item_near_shoplist, ArrayList(bean.data)) {
                override fun convert(helper: BaseViewHolder, item: BusinessInfo) {
                    super.convert(helper, item)
                    // pub_name is shown when set, otherwise name.
                    helper.setText(R.id.txt_shop_name, item.pub_name ?: item.name)
                    // The distance is shown with one decimal in the default locale, for example
                    // 2.345 becomes "2.3km".
                    helper.setText(R.id.txt_shop_signature, String.format("%.1fkm", item.dis))
                    helper.setText(R.id.txt_shop_address, item.address)
                }
            }
            adapter!!.itemClick { _, position ->
                // The detail screen loads the shop by its id and offers the bind button.
                val intent = Intent(this, ShopInfoActivity::class.java)
                intent.putExtra("shop_id", adapter!!.getItem(position).id)
                startActivity(intent)
            }
            setAdapter(adapter)
        } else {
            // Later results replace the whole list instead of appending to it.
            adapter!!.setNewData(ArrayList(bean.data))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops TrackClient tracking when the screen goes away.
        TrackClient.stopTrack()
    }
}
