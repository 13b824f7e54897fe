/*
 * Runs a keyword search screen with four tabs and shows the results in one RecyclerView through a
 * FastAdapter that chains six ItemAdapters. A search tap or the keyboard search action stores the
 * keyword, resets page to 1 and calls request, which picks the query from mPosition. Answers
 * arrive later through onMessageReceive, which drops any result for a tab that is no longer
 * selected and fills the matching adapter. Only the first tab pages: a scroll listener raises page
 * and requests again near the bottom, and rows are appended until the row count reaches the server
 * total. The screen also starts location tracking after a permission prompt and stores the last
 * coordinates, which the garage and mechanic rows read back to show distances.
 */
package com.velneria.activity.main

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.homepage.ArticleEntity
import com.renvenix.golo3.business.logic.homepage.ArticleList
import com.renvenix.golo3.business.logic.homepage.ConsumptionEntity
import com.renvenix.golo3.business.logic.homepage.GarageTopEntity
import com.renvenix.golo3.business.logic.homepage.GarageTopEntityResponse
import com.renvenix.golo3.business.logic.homepage.MalfunctionEntity
import com.renvenix.golo3.business.logic.homepage.MechanicTopEntity
import com.renvenix.golo3.business.logic.homepage.MechanicTopEntityResponse
import com.renvenix.golo3.business.logic.homepage.RecommendLogic
import com.renvenix.golo3.business.logic.map.utils.GpsInfo
import com.renvenix.golo3.business.logic.map.utils.MapUtils
import com.renvenix.golo3.business.logic.map.utils.TrackClient
import com.renvenix.golo3.business.logic.newenergy.NewEnergyLogic
import com.renvenix.golo3.business.logic.newenergy.NewEnergyResponse
import com.renvenix.golo3.business.logic.vehicle.MobilityScooterLogic
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.databinding.ArticleItemBinding
import com.renvenix.golo3.databinding.ConsumptionItemBinding
import com.renvenix.golo3.databinding.FilterActivityLayoutBinding
import com.renvenix.golo3.databinding.GarageTopItemBinding
import com.renvenix.golo3.databinding.MalfunctionItemBinding
import com.renvenix.golo3.databinding.MechanicTopItemBinding
import com.renvenix.golo3.dvr.mediaplayer.JZMediaIjk
import com.renvenix.golo3.general.control.UrlWebViewActivity
import com.renvenix.golo3.general.control.WebViewEntity
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.interfaces.GoloInterface
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.PermissionUtils
import com.renvenix.golo3.general.tools.SPUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.tools.WindowUtils
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.gson.JsonObject
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener
import com.orhanobut.logger.Logger
import com.velneria.activity.live.TabEntity
import com.velneria.activity.main.detail.GarageDetailActivity
import com.velneria.activity.main.detail.MechanicDetailActivity
import com.velneria.utils.FooterItem
import com.velneria.utils.MapBuilder
import com.velneria.utils.daysBetweenTimestampAndNow
import com.velneria.utils.metersToKilometers
import com.velneria.utils.setRvLine

/**
 * Keeps the tab, paging and keyword state shared by the scroll listener, request and
 * onMessageReceive. mPosition, page, searchKey and isLoadingMore must change together when the tab
 * or keyword changes, or a response could be shown under the wrong tab or a page could be skipped.
 */
class FilterActivity : BaseActivity() {

    private lateinit var mobilityScooter: JsonObject
    lateinit var mBinding: FilterActivityLayoutBinding
    /**
     * Index of the selected tab: 0 articles by keyword, 1 garages, 2 mechanics, 3 new energy cars.
     * request chooses its query from it, and onMessageReceive ignores any list response whose tab
     * differs, so a late answer for a tab the user has left never lands in the list.
     */
    var mPosition = 0
    private var isLoadPermission = false
    private var isRequestLocationPermission = false
    private lateinit var mTrackClient: TrackClient
    private var locationListener: TrackClient.LocationChangedListener? = null
    private val mTabEntities = ArrayList<CustomTabEntity>()
    private var dialog: MaterialDialog? = null
    private lateinit var mVehicleLogic: VehicleLogic
    private lateinit var mobilityScooterLogic: MobilityScooterLogic
    /**
     * Replaced by a new map on every location fix, so it holds only the latest address, city and
     * coordinates, and stays empty when the fix is null.
     */
    var rentParams = ArrayMap<String, String>()
    val itemAdapter = ItemAdapter<Item>()
    val rentalItemAdapter = ItemAdapter<CarRentalFragment.RentalItem>()
    val garageItemAdapter = ItemAdapter<GarageTopItem>()
    val mechanictemAdapter = ItemAdapter<MechanicTopItem>()
    val newEnergyCarItemAdapter = ItemAdapter<NewEnergyCarItem>()
    val footerAdapter = ItemAdapter<FooterItem>()
    /**
     * The order of the adapters sets the order of rows: articles, garages, mechanics, new energy
     * cars, rentals, then the footer. Keeping the footer adapter last keeps the end marker below
     * the article rows. Only one content adapter holds rows at a time, because every tab switch
     * and every first-page request calls clearAdapter.
     */
    val fastAdapter: FastAdapter<AbstractBindingItem<out ViewDataBinding>> = FastAdapter.with(listOf(itemAdapter,garageItemAdapter,mechanictemAdapter,newEnergyCarItemAdapter,rentalItemAdapter,footerAdapter))
    var scrollListener: EndlessRecyclerOnScrollListener? = null
    lateinit var recommendLogic: RecommendLogic
    /**
     * Read again from the "addr" preferences on each tab selection, with a fixed default city, and
     * sent with the garage and mechanic queries.
     */
    var city: String = ""
    var lat: Double? = null
    var lng: Double? = null
    /**
     * Written only by OnSearchClickListener from the text field; request refuses to send anything
     * while it is empty.
     */
    var searchKey = ""
    /**
     * Page number for the article query. Reset to 1 on each tab selection and each search, which
     * makes request clear the lists; raised by loadMoreData for appended pages.
     */
    var page = 1
    var rentItemList: MutableList<CarRentalFragment.RentalItem> = mutableListOf()
    /**
     * Set before a further page is asked for and cleared when an article page arrives, so fast
     * scrolling does not fire a second load for the same page.
     */
    var isLoadingMore = false
    private val PRE_LOAD_THRESHOLD = 10  // 距离底部还有10个item时开始加载
    private lateinit var newEnergyLogic: NewEnergyLogic

    /**
     * Registering here and removing in onPause means RecommendLogic responses are only handled
     * while the screen is in front. This is also where recommendLogic gets its value; request
     * reads it for tabs 0 to 2, so those requests must not be sent before the first onResume.
     */
    override fun onResume() {
        super.onResume()
        Logger.d("xhide stalk:onResume")
        val logic = RecommendLogic
        // The six event IDs listed here decide which RecommendLogic messages reach
        // onMessageReceive; a new query type needs its ID added here as well as a branch there.
        RecommendLogic.addListener1(this, RecommendLogic.CONSUMPTION_TOP10, RecommendLogic.MALFUNCTION_TOP10, RecommendLogic.GARAGE_TOP10, RecommendLogic.MECHANIC_TOP10, RecommendLogic.ARTICLE_KEY, RecommendLogic.DIAN_ZAN)
        recommendLogic = logic
    }

    /**
     * Removes the RecommendLogic listener added in onResume and releases every video player, which
     * stops any video an article row started once the screen leaves the front.
     */
    override fun onPause() {
        super.onPause()
        Logger.d("xhide stalk:onPause")
        recommendLogic.removeListener(this)
        Jzvd.releaseAllVideos()

    }

    /**
     * Registers the new energy and scooter listeners, inflates the layout, wires paging, back and
     * search clicks and row clicks, builds the tabs, restores the saved tab and then asks for
     * location permission. Tab restore runs while searchKey is still empty, so any request it
     * leads to stops at the empty-keyword check and loads nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        newEnergyLogic = NewEnergyLogic(context)
        newEnergyLogic.addListener1(this, NewEnergyLogic.GET_NEW_ENERGY_CAR_LIST)

        mobilityScooterLogic = MobilityScooterLogic(context)
        mobilityScooterLogic.addListener1(this, MobilityScooterLogic.GET_DATA)
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.filter_activity_layout, null, false
        )
        setContentView(mBinding.root)
        StatusUtils.setStatusBarColor(this, WindowUtils.getColor(R.color.green_hp))
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        mBinding.rv.setLayoutManager(layoutManager)
        mBinding.rv.setAdapter(fastAdapter)

        setRvLine(this, mBinding.rv)

        // 添加滚动监听
        mBinding.rv.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // 第一个tab：mPosition == 0，才处理上拉加载更多
                Logger.d("onScrolled")
                // Only the article tab pages; the other tabs get their whole list in one response
                // per request.
                if (mPosition!=0) return


                // 计算当前可见项的数量
                val visibleItemCount = (recyclerView.layoutManager as LinearLayoutManager).childCount

                // 获取总项目数
                val totalItemCount = (recyclerView.layoutManager as LinearLayoutManager).itemCount

                // 获取第一个可见项的位置
                val firstVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()


                // A load starts once the rows below the first visible one, minus those on screen,
                // number ten or fewer. Example: 20 rows, 6 on screen and first visible 4 give 20 -
                // 6 = 14 against 4 + 10 = 14, so a load starts; with first visible 3 it does not.
                // dy > 0 skips upward scrolls and the callback RecyclerView sends after a layout
                // with no scroll.
                if (dy > 0 && // 只在向下滚动时检查
                    totalItemCount - visibleItemCount <= firstVisibleItem + PRE_LOAD_THRESHOLD &&
                    !isLoadingMore) {
                    Logger.d("xxx loadMoreData")
                    // 触发加载更多
                    loadMoreData()
                }
            }
        })

        // With a 1500 ms window, a second tap soon after the first is ignored, so one double tap
        // cannot call finish twice.
        mBinding.ivBack.setOnClickListener(object : OnSingleClickListener(1500) {
            override fun onSingleClick(v: View) {
                // 处理点击事件...
                finish()
            }
        })

        // OnSearchClickListener also sets itself as the view's click listener in its constructor,
        // so the same instance ends up registered either way.
        mBinding.tvSearch.setOnClickListener(OnSearchClickListener(1500, mBinding.tvSearch, this))

        // Dispatches a row tap by the class of the tapped item. Returning false leaves the event
        // unconsumed for any other FastAdapter click hooks.
        fastAdapter.onClickListener = { v: View?, adapter: IAdapter<AbstractBindingItem<out ViewDataBinding>>, item: AbstractBindingItem<out ViewDataBinding>, position: Int ->
            var bundle: Bundle = Bundle()
            when (item) {
                is Item -> {
                    // Article rows branch on the entity's type string: "article" and
                    // "vehicle_recall" open href in a web view, "fault_code_ranking" opens
                    // SubscribeDetailActivity with the uuid as "sub_id" and the title, and any
                    // other type does nothing.
                    when (item.articleEntity?.type!!) {
                        "article", "vehicle_recall" -> {
                            Logger.d("xxonClickListener")
                            UrlWebViewActivity.start(context, WebViewEntity.create(" ", item.articleEntity?.href))
                        }
                        "fault_code_ranking" -> {
                            val intent = Intent(this, SubscribeDetailActivity::class.java)
                            intent.putExtra("sub_id", item.articleEntity?.golo_article_uuid.toString())
                            intent.putExtra("title", item.articleEntity?.title.toString())
                            startActivity(intent)
                        }
                        else -> {}
                    }
                }

                is CarRentalFragment.RentalItem -> {
                    // Opens the H5 page of the first vehicle in the rental entity's list; a null
                    // entity or list gives a null URL.
                    val h5Url = item.mobilityScooter?.stewardVehList?.get(0)?.vehicleH5Url
                    UrlWebViewActivity.start(this, h5Url)
                }

                is NewEnergyCarItem -> {// 去看新能源车项目给的H5
                    // The page opened is infoUrl with the login token appended as plain text, so
                    // the token travels in the URL.
                    UrlWebViewActivity.start(this, item.newEnergyCar?.infoUrl + GoloInterface.login_token)
                }

                is GarageTopItem -> {
                    // Detail screens receive the whole entity as JSON under "entityFromTop10" and
                    // read it back from the bundle with the same field names.
                    bundle.putString("entityFromTop10", GsonUtils.toJson(item.garageTopEntity))
                    ActivityUtils.startActivity(bundle, GarageDetailActivity::class.java);
                }
                is MechanicTopItem -> {
                    bundle.putString("entityFromTop10", GsonUtils.toJson(item.mechanicTopEntity))
                    ActivityUtils.startActivity(bundle, MechanicDetailActivity::class.java);
                }
                else -> {
                }
            }
            false // 返回 false 以继续事件传递
        }

        // The keyboard search action is routed through the search button's click, so it gets the
        // same 1500 ms debounce, request and keyboard hiding; any other action returns false and
        // keeps the default handling.
        mBinding.et2.setOnEditorActionListener{v,actionId,event->
            Logger.d("setOnEditorActionListener"+actionId)
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                mBinding.tvSearch.performClick()
                return@setOnEditorActionListener true
            }
            false
        }

        initTab()

        //tab选择被记在SP
        var tabIndex = SPUtils.getInstance("recommend").get("tab_index", 0) as Int
        // The saved index comes from a tab set with five positions; 3 maps to 0 and 4 maps to 3,
        // where new energy cars sit on this screen. Example: a stored 4 becomes 3 and clicks the
        // fourth tab; a stored 3 becomes 0, and index 0 needs no click.
        tabIndex = if (tabIndex == 3) 0 else tabIndex
        tabIndex = if (tabIndex == 4) 3 else tabIndex//新能源车放在第3
        Logger.d("tabIndex:$tabIndex")
        if (tabIndex!=0) {
            performClickOnTab(tabIndex)
        }

        // The listener is also kept in locationListener so onDestroy can remove the same instance
        // from TrackClient.
        mTrackClient = TrackClient
        //开启定位监听
        mTrackClient.addLocationListener(object : TrackClient.LocationChangedListener {
            override fun onLocationChanged(info: GpsInfo?) {
                Logger.d("xxcity:"+ info?.city.toString())
                Logger.d("xxcity:"+ info?.latLng?.latitude.toString())
                Logger.d("xxcity:"+ info?.latLng?.longitude.toString())
                // Longitude is stored under the key "lnt"; GarageTopItem and MechanicTopItem read
                // that same key, so renaming it means changing all three places.
                SPUtils.getInstance("addr").save("lat", info?.latLng?.latitude)
                SPUtils.getInstance("addr").save("lnt", info?.latLng?.longitude)
                rentParams = ArrayMap()
                info?.let {
                    rentParams["address"] = it.address
                    rentParams["city"] = it.city
                    rentParams["lat"] = it.latitude.toString()
                    rentParams["lng"] = it.longitude.toString()
                }
                Logger.d("rentParams:$rentParams")

            }
        }.also { locationListener = it })
        // Tracking is only started inside the permission callbacks, which run after the listener
        // above has been attached.
        getLocationPermission()

        mBinding.et2.requestFocus()
    }

    /**
     * Asks for location permission and starts tracking when location service is on, when the user
     * cancels the dialog and when permission is refused; the dialog's positive button only opens
     * the location settings. The dialog is built once and kept in dialog, so repeated callbacks
     * reuse it and show it only when it is hidden.
     */
    private fun getLocationPermission() {
        isRequestLocationPermission = true
        isLoadPermission = true
        PermissionUtils.reqLocationPermission(this@FilterActivity, object : PermissionUtils.RequestPermissionCallBack {
            override fun agree() {
                isLoadPermission = true
                val isOpenLocation: Boolean = Utils.isOpenLocation(this@FilterActivity)
                if (isOpenLocation) {
                    // Dropping the reference means a later call with location off builds a fresh
                    // dialog instead of reusing a dismissed one.
                    dialog?.dismiss()
                    dialog = null
                    mTrackClient.StartTrack(true)
                } else {
                    if (dialog == null) {
                        val builder = MaterialDialog.Builder(this@FilterActivity)
                            .content("打开位置信息才可以获取到位置，现在去打开？")
                            .canceledOnTouchOutside(false)
                            .cancelable(false)
                            .autoDismiss(false)
                            .positiveText("打开位置")
                        // autoDismiss(false) keeps the dialog up after the positive button, so it
                        // is still on screen when the user comes back from the settings; the -1 is
                        // passed to startLocation as it stands.
                        dialog = builder.onPositive { _, _ ->
                            IntentUtils.startLocation(
                                this@FilterActivity,
                                -1
                            )
                        }.negativeText("取消").onNegative { dlg, _ ->
                            dlg.dismiss()
                            // Cancelling dismisses the dialog by hand, because autoDismiss is off,
                            // and still starts tracking with the location service turned off.
                            mTrackClient.StartTrack(true)
                        }.build()
                    }
                    if (!dialog!!.isShowing) {
                        dialog!!.show()
                    }
                }
            }

            // A refusal does not block the screen: tracking is started anyway, and rows show "--"
            // for distance while no nonzero coordinates are stored.
            override fun rejection() {
                isLoadPermission = true
                mTrackClient.StartTrack(true)
            }
        })
    }

    /**
     * Handles answers from RecommendLogic and NewEnergyLogic. args[0] is the ServerBean for every
     * event handled here; the like event also carries the request map in args[1]. Each list event
     * checks that its tab is still selected and returns otherwise, which ends the whole method.
     */
    override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any) {
        if (sender is RecommendLogic) {
            // Dismissed before the tab checks, so a response for a tab the user has left still
            // closes the dialog opened by request.
            dismissProgressDialog()
            when (eventID) {
                RecommendLogic.MECHANIC_TOP10 -> {// 技师Top10
                    if (mPosition!=2) return
                    val serverBean = args[0] as ServerBean<*>
                    if (serverBean.isSuc) {
                        Logger.d("MechanicTopEntityResponse list:" + (serverBean.data as MechanicTopEntityResponse?)?.values?.size)
                        // mapIndexed writes each entity's list position into id, which the row
                        // uses to pick its rank badge: ids 0, 1 and 2 get images and id 3 shows
                        // the text "4".
                        val list = (serverBean.data as MechanicTopEntityResponse?)?.values?.mapIndexed { index, it ->
                            it.id = index
                            val item = MechanicTopItem(R.id.top_10_mechanic)
                            item.mechanicTopEntity = it
                            item
                        } ?: emptyList()

                        // A successful call with a null body or null values is treated like an
                        // empty list and shows the empty view.
                        if (list.isEmpty()) {
                            mBinding.llNoData.visibility = View.VISIBLE
                        } else {
                            mBinding.llNoData.visibility = View.GONE
                        }

                        // The adapter is cleared before adding because each response is the whole
                        // ranking, not a page.
                        mechanictemAdapter.clear()
                        mechanictemAdapter.add(list)
                        fastAdapter.notifyAdapterDataSetChanged()
                    } else {
                        mBinding.llNoData.visibility = View.VISIBLE
                    }
                }
                RecommendLogic.GARAGE_TOP10 -> {// 维修厂Top10
                    if (mPosition!=1) return
                    val serverBean = args[0] as ServerBean<*>
                    if (serverBean.isSuc) {
                        Logger.d("GarageTopEntity list:" + (serverBean.data as GarageTopEntityResponse?)?.values)
                        // Same handling as the mechanic branch: positions become ids for the rank
                        // badge and the whole list is replaced.
                        val list = (serverBean.data as GarageTopEntityResponse?)?.values?.mapIndexed { index, it ->
                            it.id = index
                            val item = GarageTopItem(R.id.top_10_garage)
                            item.garageTopEntity = it
                            item
                        } ?: emptyList()

                        if (list.isEmpty()) {
                            mBinding.llNoData.visibility = View.VISIBLE
                        } else {
                            mBinding.llNoData.visibility = View.GONE
                        }
                        garageItemAdapter.clear()
                        garageItemAdapter.add(list)
                        fastAdapter.notifyAdapterDataSetChanged()

                    } else {
                        mBinding.llNoData.visibility = View.VISIBLE
                    }
                }

                RecommendLogic.ARTICLE_KEY -> {// 按关键词获取文章列表
                    if (mPosition!=0) return
                    val serverBean = args[0] as ServerBean<*>
                    dismissProgressDialog()
                    if (serverBean.isSuc) {
                        Logger.d("xxx loadMoreData xx获取article列表成功")
                        Logger.d("xx获取article列表成功" + (serverBean.data as ArticleList?)?.list?.size)
                        // Null data or a null list gives an empty page; the empty view then shows
                        // only if no earlier page is in itemAdapter.
                        val list = (serverBean.data as ArticleList?)?.list?.map {

                            val item: Item = Item(R.id.article_index)
                            item.articleEntity = it
                            Logger.d("xxarticleEntity:" + item.articleEntity?.title)
                            item
                        } ?: emptyList()
                        // Only the new page is sorted; rows from earlier pages keep their places,
                        // so order across page boundaries follows the server pages.
                        val sortedItems = list.sortedWith(ArticleTimeComparator())
                        // Articles are appended, not replaced, because later pages add to the
                        // list. The list is emptied by clearAdapter when a first page is requested.
                        itemAdapter.add(sortedItems)
                        fastAdapter.notifyAdapterDataSetChanged()
                        // Clearing the flag lets the scroll listener ask for the next page again.
                        isLoadingMore = false
                        if (itemAdapter.itemList.isEmpty) {
                            mBinding.llNoData.visibility = View.VISIBLE
                        } else {
                            mBinding.llNoData.visibility = View.GONE
                            //加载到尽头时加个footer
                            if (serverBean.data !=null &&
                                (serverBean.data as ArticleList?)?.total == itemAdapter.itemList.size()) {
                                    // 如果已经到了底部
                                    footerAdapter.clear()
                                    // The footer appears once the row count equals the server
                                    // total. Example: total 45 with pages of 20 gives 20, 40 and
                                    // then 45 rows, and the footer is added after page 3. Clearing
                                    // first keeps it to a single footer row.
                                    footerAdapter.add(FooterItem())
                                    fastAdapter.notifyAdapterDataSetChanged()
                            }
                        }
                    }
                }

                // Not tied to a tab: the article is looked up by id in itemAdapter, so when
                // another tab is shown that adapter is empty, the lookup returns -1 and only a log
                // line is written.
                RecommendLogic.DIAN_ZAN -> {// 点赞
                    val serverBean = args[0] as ServerBean<*>
                    if (serverBean.isSuc) {
                        Logger.d("xx点赞成功" )
                        // args[1] is the request map sent by VoteClickListener. "status" 1 means
                        // liked (+1 to the count) and any other value means unliked (-1). The
                        // article is found by "article_id".
                        val dianzan = args[1] as Map<*, *>
                        Logger.d("xxdianZan map:" + "{$dianzan}")
                        // getItemPositionById returns -1 when no row has the id, which the range
                        // check below turns into a log line.
                        val targetPosition = getItemPositionById(dianzan["article_id"].toString())
                        if (targetPosition >= 0 && targetPosition < itemAdapter.adapterItems.size) {
                            val item = itemAdapter.getAdapterItem(targetPosition)
                            // Example: status "1" with praiseNumber 5 sets isPraise true and 6;
                            // status "0" sets false and 4. The count is changed locally from the
                            // request map, not read back from the server.
                            item.articleEntity?.isPraise = (dianzan["status"].toString().toInt() == 1)
                            item.articleEntity?.praiseNumber = (
                                    item.articleEntity?.praiseNumber!! + (
                                            if (dianzan["status"].toString().toInt() == 1) 1
                                            else -1
                                            ))

                            // A full data-set notify rebinds every row, which redraws the like
                            // icon and count of the changed article.
                            fastAdapter.notifyAdapterDataSetChanged()
                        } else {
                            // 处理无效的位置
                            Logger.d("xxInvalid position: $targetPosition")

                        }
                    }
                }
            }
        }


        // New energy results use the same tab check, for tab 3. There is no isSuc check here, so a
        // response with null data shows as an empty result.
        if (sender is NewEnergyLogic) {
            dismissProgressDialog()
            when (eventID) {
                NewEnergyLogic.GET_NEW_ENERGY_CAR_LIST -> {// 新能源车列表
                    if (mPosition !=3) return
                    val serverBean = args[0] as ServerBean<*>

                    Logger.d("data?.total" + (serverBean.data as NewEnergyResponse?)?.total)

                    // Each response replaces the whole list; this tab has no paging.
                    val list = (serverBean.data as NewEnergyResponse?)?.list?.map {

                        val item: NewEnergyCarItem = NewEnergyCarItem(
                            R.id.new_energy_car_normal_item)
                        item.newEnergyCar = it
                        item
                    } ?: emptyList()

                    if (list.isEmpty()) {
                        mBinding.llNoData.visibility = View.VISIBLE
                    } else {
                        mBinding.llNoData.visibility = View.GONE
                    }

                    newEnergyCarItemAdapter.clear()
                    newEnergyCarItemAdapter.add(list)
                    fastAdapter.notifyAdapterDataSetChanged()
                }
            }
        }
    }

    /**
     * Empties all six adapters, footer included, without notifying; callers call
     * notifyAdapterDataSetChanged themselves afterwards.
     */
    fun clearAdapter() {
        itemAdapter.clear()
        garageItemAdapter.clear()
        mechanictemAdapter.clear()
        newEnergyCarItemAdapter.clear()
        rentalItemAdapter.clear()
        footerAdapter.clear()
    }

    /**
     * Binds a fuel use ranking row: series name, last month's average in L/100km, plate number, a
     * fixed icon and a rank badge. id is the zero-based rank: 0 to 2 show badge images, and from 3
     * on the text id + 1 shows, so id must be set for those rows.
     */
    class ConsumptionItem(override val type: Int) : AbstractBindingItem<ConsumptionItemBinding>() {
        var consumptionEntity: ConsumptionEntity? = null

        override fun bindView(binding: ConsumptionItemBinding, payloads: List<Any>) {
            consumptionEntity?.let {
                binding.tv1.text = it.carSeriesName
                binding.tv2.text = "上月平均油耗:" + it.oilAvg + "L/100km"
                binding.tv3.text = it.mineCarPlateNum

                //默认图片
                Glide.with(binding.iv).load(R.drawable.consumption_icon).into(binding.iv)

                when (it.id) {
                    0 -> {
                        Glide.with(binding.ivTop)
                            .load(R.drawable.top1icon)
                            .into(binding.ivTop)
                        binding.ivTop.visibility = View.VISIBLE
                        binding.tvTop.visibility = View.GONE
                    }

                    1 -> {
                        Glide.with(binding.ivTop)
                            .load(R.drawable.top2icon)
                            .into(binding.ivTop)
                        binding.ivTop.visibility = View.VISIBLE
                        binding.tvTop.visibility = View.GONE
                    }

                    2 -> {
                        Glide.with(binding.ivTop)
                            .load(R.drawable.top3icon)
                            .into(binding.ivTop)
                        binding.ivTop.visibility = View.VISIBLE
                        binding.tvTop.visibility = View.GONE
                    }

                    else -> {
                        binding.ivTop.visibility = View.GONE
                        binding.tvTop.visibility = View.VISIBLE
                        binding.tvTop.text = (it.id!! + 1).toString()
                    }
                }
            }
        }

        override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?
        ): ConsumptionItemBinding {
            val binding = ConsumptionItemBinding.inflate(inflater, parent, false)
            return binding
        }
    }

    /**
     * Binds a fault code ranking row with brand, code, description and count, a fixed icon and the
     * same rank badge rules as ConsumptionItem.
     */
    class MalfunctionItem(override val type: Int) : AbstractBindingItem<MalfunctionItemBinding>() {
        var malfunctionEntity: MalfunctionEntity? = null

        override fun bindView(binding: MalfunctionItemBinding, payloads: List<Any>) {
            malfunctionEntity?.let {
                binding.tv1.text = it.brand
                binding.tv2.text = "故障码：" + it.faultCode
                binding.tv3.text = "故障描述：" + it.faultDescription
                binding.tv4.text = "故障次数：" + it.vinCt

                //默认图片
                Glide.with(binding.iv).load(R.drawable.malfunction_icon).into(binding.iv)

                when (it.id) {
                    0 -> {
                        Glide.with(binding.ivTop)
                            .load(R.drawable.top1icon)
                            .into(binding.ivTop)
                        binding.ivTop.visibility = View.VISIBLE
                        binding.tvTop.visibility = View.GONE
                    }

                    1 -> {
                        Glide.with(binding.ivTop)
                            .load(R.drawable.top2icon)
                            .into(binding.ivTop)
                        binding.ivTop.visibility = View.VISIBLE
                        binding.tvTop.visibility = View.GONE
                    }

                    2 -> {
                        Glide.with(binding.ivTop)
                            .load(R.drawable.top3icon)
                            .into(binding.ivTop)
                        binding.ivTop.visibility = View.VISIBLE
                        binding.tvTop.visibility = View.GONE
                    }

                    else -> {
                        binding.ivTop.visibility = View.GONE
                        binding.tvTop.visibility = View.VISIBLE
                        binding.tvTop.text = (it.id!! + 1).toString()
                    }
                }
            }
        }

        override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?
        ): MalfunctionItemBinding {
            val binding = MalfunctionItemBinding.inflate(inflater, parent, false)
            return binding
        }
    }

    /**
     * Binds a garage ranking row: name, diagnosis count, up to three brands, distance from the
     * stored position, address with distance, avatar, rank badge and a bottom description block.
     * Every view is set on every bind, because rows are reused for other garages.
     */
    open class GarageTopItem(override val type: Int) : AbstractBindingItem<GarageTopItemBinding>() {
        var garageTopEntity: GarageTopEntity? = null

        override fun bindView(binding: GarageTopItemBinding, payloads: List<Any>) {
            garageTopEntity?.let {
                binding.tvName.text = it.storeName
                binding.tvType.text = "累计诊断：" + it.vinCt + "单"

                // Cleared first so a reused row does not keep the previous garage's brands when
                // this one has none.
                binding.tvTotal.text = ""
                if (it.listBrands != null) {
                    // Example: brands A, B, C and D give "A、B、C".
                    val allBrands = it.listBrands!!.take(3).joinToString("、"){ it.brandName } // 只取前三个品牌
                    Logger.d("xxallBrands:$allBrands")
                    binding.tvTotal.text = "主修车型：$allBrands"
                }

                // Distance is computed only when the garage has both coordinates and both stored
                // values are nonzero; otherwise "--" shows in both the distance and the address.
                // Example: nothing stored yet reads the default 0.0, so "--" shows.
                var km = "--"
                if (it.lat.trim().isNotEmpty() && it.lon.trim().isNotEmpty()) {
                    if (SPUtils.getInstance("addr").get("lat", 0.0)!=0.0 &&
                        SPUtils.getInstance("addr").get("lnt", 0.0)!=0.0) {
                        val d = MapUtils.distanceOfTwoPoints(
                            it.lat.toDouble(), it.lon.toDouble(),
                            SPUtils.getInstance("addr").get("lat", 0.0) as Double,
                            SPUtils.getInstance("addr").get("lnt", 0.0) as Double
                        )
                        Logger.d("xxd:$d")
                        binding.tvKm.text = metersToKilometers(d).toString() + "km"
                        km = metersToKilometers(d).toString() + "km"
                    } else {
                        binding.tvKm.text = km
                    }
                } else {
                    binding.tvKm.text = km
                }
                // The address line always carries the distance text after "|", "--" included.
                binding.tvAddr.text = it.goloAddress + "|" + km

                Glide.with(binding.iv).load(it.avatar).into(binding.iv)

                // Same rank badge rules as the other ranking rows: ids 0 to 2 show images, later
                // ids show id + 1 as text.
                when (it.id) {
                    0 -> {
                        Glide.with(binding.ivTop)
                            .load(R.drawable.top1icon)
                            .into(binding.ivTop)
                        binding.ivTop.visibility = View.VISIBLE
                        binding.tvTop.visibility = View.GONE
                    }

                    1 -> {
                        Glide.with(binding.ivTop)
                            .load(R.drawable.top2icon)
                            .into(binding.ivTop)

                        binding.ivTop.visibility = View.VISIBLE
                        binding.tvTop.visibility = View.GONE
                    }

                    2 -> {
                        Glide.with(binding.ivTop)
                            .load(R.drawable.top3icon)
                            .into(binding.ivTop)

                        binding.ivTop.visibility = View.VISIBLE
                        binding.tvTop.visibility = View.GONE
                    }

                    else -> {
                        binding.ivTop.visibility = View.GONE
                        binding.tvTop.visibility = View.VISIBLE
                        binding.tvTop.text = (it.id!! + 1).toString()
                    }
                }

                val description = "${it.remark_format}\n${it.brand_format}"
                // The block hides only when both formatted strings are empty; a null brand_format
                // is not counted as empty, so the block stays visible.
                if (it.brand_format?.isEmpty() == true && it.remark_format.isEmpty()){
                    binding.rlBottom.visibility = View.GONE
                }else{
                    binding.rlBottom.visibility = View.VISIBLE
                    binding.tvDescription.text = description
                }
            }
        }

        override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?
        ): GarageTopItemBinding {
            val binding = GarageTopItemBinding.inflate(inflater, parent, false)
            return binding
        }
        
    }

    /**
     * Binds a mechanic ranking row with the same distance, address and badge rules as
     * GarageTopItem, but with a single brand string, no description block and the avatar loaded
     * last.
     */
    class MechanicTopItem(override val type: Int) : AbstractBindingItem<MechanicTopItemBinding>() {
        var mechanicTopEntity: MechanicTopEntity? = null

        override fun bindView(binding: MechanicTopItemBinding, payloads: List<Any>) {
            mechanicTopEntity?.let {
                binding.tvName.text = it.goloUserName
                binding.tvType.text = "累计诊断：" + it.vinCt + "单"

                binding.tvTotal.text = ""
                // A blank brand leaves the brand line empty after the reset above.
                if (!it.brand.isBlank()) {
                    binding.tvTotal.text = "主修车型：" + it.brand
                }

                var km = "--"
                if (it.lat.trim().isNotEmpty() && it.lon.trim().isNotEmpty()) {
                    if (SPUtils.getInstance("addr").get("lat", 0.0)!=0.0 &&
                        SPUtils.getInstance("addr").get("lnt", 0.0)!=0.0) {
                        val d = MapUtils.distanceOfTwoPoints(
                            it.lat.toDouble(), it.lon.toDouble(),
                            SPUtils.getInstance("addr").get("lat", 0.0) as Double,
                            SPUtils.getInstance("addr").get("lnt", 0.0) as Double
                        )
                        Logger.d("xxd:$d")
                        binding.tvKm.text = metersToKilometers(d).toString() + "km"
                        km = metersToKilometers(d).toString() + "km"
                    } else {
                        binding.tvKm.text = km
                    }
                } else {
                    binding.tvKm.text = km
                }
                binding.tvAddr.text = it.goloAddress + "|" + km

                when (it.id) {
                    0 -> {
                        Glide.with(binding.ivTop)
                            .load(R.drawable.top1icon)
                            .into(binding.ivTop)
                        binding.ivTop.visibility = View.VISIBLE
                        binding.tvTop.visibility = View.GONE
                    }

                    1 -> {
                        Glide.with(binding.ivTop)
                            .load(R.drawable.top2icon)
                            .into(binding.ivTop)

                        binding.ivTop.visibility = View.VISIBLE
                        binding.tvTop.visibility = View.GONE
                    }

                    2 -> {
                        Glide.with(binding.ivTop)
                            .load(R.drawable.top3icon)
                            .into(binding.ivTop)

                        binding.ivTop.visibility = View.VISIBLE
                        binding.tvTop.visibility = View.GONE
                    }

                    else -> {
                        binding.ivTop.visibility = View.GONE
                        binding.tvTop.visibility = View.VISIBLE
                        binding.tvTop.text = (it.id!! + 1).toString()
                    }
                }

                Glide.with(binding.iv).load(it.avatar).into(binding.iv)
            }
        }

        override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?
        ): MechanicTopItemBinding {
            val binding = MechanicTopItemBinding.inflate(inflater, parent, false)
            return binding
        }
    }

    /**
     * Runs a garage or mechanic query after 2000 ms on the app handler. The vehicle serial is read
     * when the runnable runs, not when it is posted, and an empty string is used when there is no
     * current vehicle. If the handler is null nothing is posted.
     */
    private fun request(realRequest: (String) -> Unit) {
        var i1 = 0
        val requestRunnable = Runnable {
            val serial = VehicleLogic.getInstance().currentCarCord?.serial_no ?: ""
            realRequest(serial)// 调用传过来的请求方法
            Logger.d("xx request size:$i1")
        }
        ApplicationConfig.handler?.postDelayed(requestRunnable, 2000)
    }

    /**
     * Clicks the tab's view so that the tab layout's own click handling runs. The first child of
     * tabLayout is taken as the container of the tab views; an index outside its children only
     * prints a message.
     */
    fun performClickOnTab(tabIndex: Int) {
        val tabContainer: ViewGroup = mBinding.tabLayout.getChildAt(0) as ViewGroup

        if (tabIndex >= 0 && tabIndex < tabContainer.childCount) {
            val targetTabView = tabContainer.getChildAt(tabIndex)
            targetTabView.performClick()
        } else {
            println("Tab index $tabIndex 超出范围")
        }
    }

    /**
     * Sends the query for the selected tab with the current searchKey and page. A first page
     * clears all lists and shows the progress dialog, which onMessageReceive dismisses; later
     * pages, used only by tab 0, are appended there.
     */
    fun request() {
        if (searchKey.isEmpty()){
            showToast("请输入关键词")
            return
        }
        if (page == 1) {
            clearAdapter()
            fastAdapter.notifyAdapterDataSetChanged()
            showProgressDialog("正在加载...",null)
        }

        Logger.d("xxrequest")
        when (mPosition) {
            0 -> {
                // Articles come 20 per page; the footer check in onMessageReceive compares the row
                // count built from these pages with the server total.
                val map: ArrayMap<String, String> = MapBuilder.create()
                    .put("page", page.toString())
                    .put("size", "20")
                    .put("keyword", searchKey)
                    .build()
                Logger.d("map:$map")
                recommendLogic.getRecommendListWithKey(map)
            }

            1 -> {
                // Garages and mechanics send searchKey as "brand" together with city and a size of
                // 100, and go through the delayed request helper so the serial is read late.
                request { serial ->
                    val map: ArrayMap<String, String> = MapBuilder.create()
                        .put("serial_no", serial)
                        .put("brand", searchKey)
                        .put("city", city)
                        .put("size", "100")
                        .build()

                    recommendLogic.getGarageTop10(map)
                }
            }

            2 -> {
                request { serial ->
                    val map: ArrayMap<String, String> = MapBuilder.create()
                        .put("serial_no", serial)
                        .put("brand", searchKey)
                        .put("city", city)
                        .put("size", "100")
                        .build()
                    recommendLogic.getMechanicTop10(map)
                }
            }

            3 -> {//新能源车
                // The new energy car query is sent at once, with the current serial or an empty
                // string and searchKey as "keyword".
                val map: MutableMap<String, String> = ArrayMap()
                val carCord = VehicleLogic.getInstance().currentCarCord
                val serial_no = carCord?.serial_no ?: ""
                map["serial_no"] = serial_no
                map["keyword"] = searchKey
                newEnergyLogic.getNewEnergyCarList(map)
            }

        }
    }

    /**
     * Builds four tabs, the first label chosen by the stored "recommend" flag, which defaults to
     * true. Selecting a tab hides the empty view, sets mPosition, clears the rows, reloads city,
     * resets page to 1 and sends a new request with the current keyword; reselecting only logs.
     */
    private fun initTab() {
        val recommend = SPUtils.getInstance("recommend").get("recommend", true)!!
        val r = if (recommend) "推荐" else "热点"
        for (i in arrayOf(r, "维修厂", "技师", "新能源车")) {
            mTabEntities.add(TabEntity(i))
        }
        mBinding.tabLayout.setTabData(mTabEntities)
        mBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                if (mBinding.llNoData.visibility != View.GONE) {
                    mBinding.llNoData.visibility = View.GONE
                }

                Logger.d("onTabSelect position:$position")
                mPosition = position
                clearAdapter()
                fastAdapter.notifyAdapterDataSetChanged()
                city = SPUtils.getInstance("addr").get("city", "深圳市").toString()
                page = 1
                request()
            }

            override fun onTabReselect(position: Int) {
                Logger.d("onTabReselect")
            }
        })
    }

    /**
     * Returns the position within itemAdapter, the same position space getAdapterItem uses, or -1
     * when no article has the id.
     */
    fun getItemPositionById(id: String): Int {
        return itemAdapter.adapterItems.indexOfFirst { it.articleEntity?.id == id }
    }

    /**
     * Inner class so it can pass this activity to the like and share listeners. Binds an article
     * row: avatar, texts, images or video, like state and listeners, with visibility that depends
     * on the article type.
     */
    inner class Item(override val type: Int) : AbstractBindingItem<ArticleItemBinding>() {
        var articleEntity: ArticleEntity? = null

        override fun bindView(binding: ArticleItemBinding, payloads: List<Any>) {
            articleEntity?.let {

// 加载用户头像
                val requestOptions = RequestOptions.circleCropTransform()
                Glide.with(binding.avatarImageView)
                    .load(it.userAvatar)
                    .apply(requestOptions)
                    .into(binding.avatarImageView)

// 加载其他内容
                binding.usernameTextView.text = it.userName
                binding.vehicleDetailsTextView.text = it.vehicleModel
                binding.titleTextView.text = it.title // 更新标题
                binding.descriptionTextView.text = it.content // 更新描述
                //1天前发表在哪个Tab下
                binding.categoryTextView.text = it.source // 更新来源
                binding.dateTextView.text = daysBetweenTimestampAndNow(it.createTime).toString() // 更新发表时间
                binding.likeCountTextView.text = it.praiseNumber.toString() // 更新点赞数

                // 加载图片
                val imageUrls = it.mediaUrl?.split(",")

                var x = 0
                var y = 0
                // Example: four URLs give size 4, capped to 3, so three views show at dp_108 by
                // dp_80, and only indices 0 to 2 are loaded below, so the fourth URL is not shown.
                // A null mediaUrl hides all three views.
                when (imageUrls?.size?.coerceAtMost(3)) {
                    1->{
                        binding.carImageView1.visibility = View.VISIBLE
                        binding.carImageView2.visibility = View.GONE
                        binding.carImageView3.visibility = View.GONE

                        // For one image the stored width and height are used as they are unless
                        // the image is wider than tall, which switches to dp_333 by dp_185.
                        // Example: 1200 by 800 becomes dp_333 by dp_185, while 800 by 1200 stays
                        // 800 by 1200. With no attribute list the wide size is used.
                        if (it.image_attribute_list != null) {
                            if (it.image_attribute_list?.images_url?.isNotEmpty() == true) {
                                x = it.image_attribute_list?.images_url!![0].width.toInt()
                                y = it.image_attribute_list?.images_url!![0].heigh.toInt()

                                if (x > y) {//横图
                                    Logger.d("xx横图"+it.title)

                                    x = binding.root.context.resources.getDimensionPixelSize(R.dimen.dp_333)
                                    y = binding.root.context.resources.getDimensionPixelSize(R.dimen.dp_185)
                                }
                            }
                        }else{
                            //一张图，且没有长宽信息
                            x = binding.root.context.resources.getDimensionPixelSize(R.dimen.dp_333)
                            y = binding.root.context.resources.getDimensionPixelSize(R.dimen.dp_185)
                        }
                    }
                    2->{
                        binding.carImageView1.visibility = View.VISIBLE
                        binding.carImageView2.visibility = View.VISIBLE
                        binding.carImageView3.visibility = View.GONE

                        x = binding.root.context.resources.getDimensionPixelSize(R.dimen.dp_108)
                        y = binding.root.context.resources.getDimensionPixelSize(R.dimen.dp_80)
                    }
                    3->{
                        binding.carImageView1.visibility = View.VISIBLE
                        binding.carImageView2.visibility = View.VISIBLE
                        binding.carImageView3.visibility = View.VISIBLE

                        x = binding.root.context.resources.getDimensionPixelSize(R.dimen.dp_108)
                        y = binding.root.context.resources.getDimensionPixelSize(R.dimen.dp_80)
                    }else->{
                        binding.carImageView1.visibility = View.GONE
                        binding.carImageView2.visibility = View.GONE
                        binding.carImageView3.visibility = View.GONE
                    }
                }
                // Each URL loads with center crop and 20 px rounded corners at the x by y size
                // chosen above.
                imageUrls?.forEachIndexed { index, url ->
                    when (index) {
                        0 -> {
                            Logger.d("xx横图"+it.title+"x:$x"+"y:$y")
                            Glide.with(binding.carImageView1)
                                .load(url)
                                .apply(RequestOptions()
                                    .transform(MultiTransformation(CenterCrop(), RoundedCorners(20)))
                                    .override(x, y)
                                )
                                .into(binding.carImageView1)
                        }
                        1 -> {
                            Glide.with(binding.carImageView2)
                                .load(url)
                                .apply(RequestOptions()
                                    .transform(MultiTransformation(CenterCrop(), RoundedCorners(20)))
                                    .override(x, y)
                                )
                                .into(binding.carImageView2)
                        }
                        2 -> {
                            Glide.with(binding.carImageView3)
                                .load(url)
                                .apply(RequestOptions()
                                    .transform(MultiTransformation(CenterCrop(), RoundedCorners(20)))
                                    .override(x, y)
                                )
                                .into(binding.carImageView3)
                        }
                    }
                }


                // The icon follows isPraise, which the like handler in onMessageReceive sets after
                // a successful vote.
                if (it.isPraise) {
                    binding.likeIconImageView.setImageResource(R.drawable.aixinselect)
                } else {
                    binding.likeIconImageView.setImageResource(R.drawable.aixin)
                }

                // New listeners are made on every bind because a recycled row may show another
                // article.
                binding.llLike.setOnClickListener(VoteClickListener(1500, binding.llLike, this@FilterActivity, it))

                // The share listener gets the same entity as the like listener.
                binding.llShare.setOnClickListener(ShareClickListener(1500, binding.llShare, this@FilterActivity, it))


                // Any type other than "article" hides part1 and the description.
                if (it.type != "article") {
                    binding.titleTextView.text = it.title // 更新标题
                    binding.part1.visibility = View.GONE
                    binding.descriptionTextView.visibility = View.GONE
                    binding.carImagesContainer.visibility = View.GONE
                    binding.carImagesContainer.visibility = View.VISIBLE
                }else{
                    binding.part1.visibility = View.VISIBLE
                    binding.descriptionTextView.visibility = View.VISIBLE
                    binding.carImagesContainer.visibility = View.VISIBLE
                    binding.titleTextView.text = it.title // 更新标题
                    binding.carImagesContainer.visibility = View.GONE
                }

                Logger.d("entity.videoUrl:"+it.videoUrl)
                // A video replaces the image block. Releasing all players first stops any video
                // still playing, including one this reused row started for another article, before
                // the new URL is set up with JZMediaIjk.
                if (it.videoUrl.isNotEmpty()) {
                    binding.vvCardView.visibility = View.VISIBLE
                    binding.carImagesContainer.visibility = View.GONE
                    Glide.with(binding.vv.posterImageView)
                        .load(it.videoCoverImageUrl)
                        .apply(
                            RequestOptions()
                                .transform(MultiTransformation(CenterCrop(), RoundedCorners(20)))
                        )
                        .into(binding.vv.posterImageView)
                    Jzvd.releaseAllVideos()
                    binding.vv.setUp(
                        it.videoUrl,
                        null,
                        Jzvd.SCREEN_NORMAL,
                        JZMediaIjk::class.java
                    )
                    binding.vv.fullscreenButton.visibility = View.INVISIBLE
                }else{
                    binding.vvCardView.visibility = View.GONE
                    binding.carImagesContainer.visibility = View.VISIBLE
                }

                binding.vvCardView.setOnClickListener(OnVvCardClickListener(1500, binding.vvCardView))

                // This runs after the type block, so it has the last word on the description:
                // shown only for items that are not recalls and have text.
                if (it.type != "vehicle_recall" && it.content.isNotEmpty()) {
                    binding.descriptionTextView.visibility = View.VISIBLE // 显示描述
                } else {
                    binding.descriptionTextView.visibility = View.GONE // 隐藏描述
                }
            }

        }

        override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?
        ): ArticleItemBinding {

            //创建ArticleItemBinding
            val binding = ArticleItemBinding.inflate(inflater, parent, false)

            return binding
        }

    }


    /**
     * Removes the listeners added to RecommendLogic and TrackClient.
     */
    override fun onDestroy() {
        super.onDestroy()
        recommendLogic.removeListener(this)
        locationListener?.let { mTrackClient.removeLocationListener(it) }
    }

    /**
     * Marks a load as in progress before raising page, so the scroll listener stops firing until
     * the page arrives; a page above 1 makes request skip clearing the lists.
     */
    private fun loadMoreData() {
        // 从服务器加载更多数据
        Logger.d("xxloadMoreData")

        isLoadingMore = true;
        page += 1
        request()
    }

    fun setScrollListener() {

    }

}

/**
 * Runs onSingleClick only when more than interval ms have passed since the last accepted click.
 * Example with 1500: a tap at 10000 runs, one at 11200 is ignored and does not move the window,
 * and one at 11501 runs. The first tap always runs, since lastClickTime starts at 0.
 */
open class OnSingleClickListener : View.OnClickListener {
    protected var interval = 1000L
    private var lastClickTime = 0L
    constructor() {}
    constructor(interval: Long) {
        this.interval = interval
    }
    override fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()
        if (currentClickTime - lastClickTime > interval) {
            lastClickTime = currentClickTime
            onSingleClick(v)
        }
    }

    open fun onSingleClick(v: View) {}
}

/**
 * Debounced click listener that sets itself on the given view when built, so creating it is enough
 * to attach it.
 */
@SuppressLint("NotifyDataSetChanged", "IntentReset")
open class OnVvCardClickListener : OnSingleClickListener {
    private var view: View
    constructor(interval: Long, v: View) {
        this.view = v
        this.interval = interval
        v.setOnClickListener(this)
    }

    override fun onSingleClick(v: View) {
    }
}

/**
 * Debounced search action that sets itself on the given view when built. It reads the keyword from
 * the text field, resets page to 1, sends the request for the selected tab, then drops focus from
 * the field and hides the keyboard.
 */
open class OnSearchClickListener : OnSingleClickListener {

    private var baseActivity: FilterActivity
    constructor(interval: Long, v: View, baseActivity: FilterActivity) {
        this.baseActivity = baseActivity
        this.interval = interval
        v.setOnClickListener(this)
    }

    override fun onSingleClick(v: View) {
        //获取EditText输入的关键词
        baseActivity.searchKey = baseActivity.mBinding.et2.text.toString()

        baseActivity.page = 1
        //根据分类发请求
        //接口request统一在onMessageReceive关闭progressdialog
        baseActivity.request()
        baseActivity.mBinding.et2.clearFocus()

        val imm = baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val win: IBinder? = baseActivity.window.peekDecorView().windowToken
        Logger.d("xxwin:"+win)
        imm.hideSoftInputFromWindow(
            baseActivity.mBinding.et2.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }
}
