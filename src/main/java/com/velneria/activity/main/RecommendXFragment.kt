/*
 * Shows a paged, pull-to-refresh list of recommended articles and sends like actions back to the
 * server through RecommendLogic. request() registers this fragment as a listener on RecommendLogic
 * and asks for a page of 20 rows. The reply arrives asynchronously in onMessageReceive, which
 * appends Item rows to itemAdapter and, once the server's total is reached, puts a FooterItem in
 * footerAdapter. That footer also marks the end of the data: the scroll listener only calls
 * loadMoreData while footerAdapter is empty and no load is running. Refreshing, by swipe or by a
 * stored need_to_refresh flag seen in onResume, clears both adapters and restarts from page 1.
 */
package com.velneria.activity.main

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.homepage.ArticleEntity
import com.renvenix.golo3.business.logic.homepage.ArticleList
import com.renvenix.golo3.business.logic.homepage.RecommendLogic
import com.renvenix.golo3.business.logic.map.utils.TrackClient
import com.renvenix.golo3.databinding.ArticleItemBinding
import com.renvenix.golo3.databinding.RecommendFragXLayoutBinding
import com.renvenix.golo3.dvr.mediaplayer.JZMediaIjk
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.control.UrlWebViewActivity
import com.renvenix.golo3.general.control.WebViewEntity
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.PermissionUtils
import com.renvenix.golo3.general.tools.PropertyListener
import com.renvenix.golo3.general.tools.SPUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.tools.WindowUtils
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener
import com.orhanobut.logger.Logger
import com.velneria.utils.FooterItem
import com.velneria.utils.MapBuilder
import com.velneria.utils.daysBetweenTimestampAndNow
import com.velneria.utils.setRvLine
import com.velneria.view.ShareDiag

/**
 * Implements PropertyListener so RecommendLogic can deliver results to onMessageReceive; the
 * fragment stays registered from the first request() until onDestroy or removeListener.
 */
class RecommendXFragment : BaseFragment(), PropertyListener {
    private lateinit var mTrackClient: TrackClient
    /**
     * True from loadMoreData until an ARTICLE reply arrives; it blocks further scroll-triggered
     * loads and tells a failed reply to roll page back. onResume also clears it.
     */
    var isLoadingMore = false
    /**
     * Null until the first request(), and set back to null when the listener is removed, so the
     * next request() subscribes again.
     */
    var recommendLogic: RecommendLogic? = null
    private lateinit var mBinding: RecommendFragXLayoutBinding
    private var isLoadPermission = false
    var isSelectInterest = false
    private var isRequestLocationPermission = false
    /**
     * Location prompt built lazily in getLocationPermission and reused while it is not null, so
     * repeated permission callbacks do not stack dialogs.
     */
    private var dialog: MaterialDialog? = null
    var scrollListener: EndlessRecyclerOnScrollListener? = null
    /**
     * How close to the end the last visible row must be before the next page is requested. With 20
     * rows loaded and no footer, scrolling down until position 10 is visible triggers the load.
     */
    val PRE_LOAD_THRESHOLD = 10
    val itemAdapter = ItemAdapter<Item>()
    val footerAdapter = ItemAdapter<FooterItem>()
    /**
     * itemAdapter comes first, so an index in itemAdapter equals the row's position in the
     * RecyclerView, and the footer always sits after the last article.
     */
    val fastAdapter: FastAdapter<AbstractBindingItem<out ViewDataBinding>> =
        FastAdapter.with(listOf(itemAdapter, footerAdapter))
    /**
     * Page number sent to the server, starting at 1; loadMoreData raises it before requesting, and
     * a failed load-more reply lowers it again.
     */
    var page = 1
    /**
     * Reset to empty on every refresh; request() does not send it.
     */
    var searchKey = ""
        set(value) {
            field = value
        }
    /**
     * Subscribes once to RecommendLogic for the FAQ, KEY, ARTICLE and DIAN_ZAN events. The null
     * check keeps repeated request() calls from adding this listener again. Only ARTICLE and
     * DIAN_ZAN are acted on in onMessageReceive.
     */
    internal fun initRecommendLogic() {
        if (this.recommendLogic == null) {
            val logic = RecommendLogic
            logic.addListener1(this, RecommendLogic.FAQ, RecommendLogic.KEY, RecommendLogic.ARTICLE, RecommendLogic.DIAN_ZAN)
            this.recommendLogic = logic
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.d("hide stalk:onResume")
        // Clears any load flag left over from before the pause, so scrolling can request pages
        // again.
        isLoadingMore = false
        // The flag check runs one second later on the application handler; if that handler is
        // null, no check happens.
        ApplicationConfig.handler?.postDelayed({
            val boo = SPUtils.getInstance().get("need_to_refresh", false)
            // need_to_refresh is a persisted flag that defaults to false. When it is set, the list
            // is rebuilt from page 1 the same way a swipe refresh does, and the flag is then
            // cleared so the rebuild happens once.
            if (boo!!) {
                Logger.d("article stalk refresh")
                footerAdapter.clear()
                mBinding.swipeRefreshLayout.isRefreshing=false
                page = 1
                searchKey = ""
                itemAdapter.clear()
                request()

                SPUtils.getInstance().save("need_to_refresh",false)

            }
        }, 1000L)
    }

    override fun onPause() {
        super.onPause()
        Logger.d("hide stalk:onPause")

        // Stops and releases every Jzvd player so videos in visible rows do not keep playing while
        // the fragment is in the background.
        Jzvd.releaseAllVideos()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Initial load of page 1. It runs after onCreateView, so mBinding is already set when the
        // reply reaches onMessageReceive.
        request()

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; the root is returned and attached by the fragment machinery.
        val binding = DataBindingUtil.inflate<RecommendFragXLayoutBinding>(
            inflater,
            R.layout.recommend_frag_x_layout,
            null,
            false
        )

        binding.rv.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        binding.rv.adapter = fastAdapter
        setRvLine(requireContext(), binding.rv)
        binding.rv.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = binding.rv.layoutManager as LinearLayoutManager
                    // dy > 0 skips upward scrolls and callbacks with no vertical movement; the
                    // empty-footer check stops paging once the last page has been shown.
                    val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                    // Load the next page once the list is scrolled close to its end
                    if (dy > 0 && !isLoadingMore && footerAdapter.adapterItemCount == 0
                        && lastVisiblePosition >= fastAdapter.itemCount - PRE_LOAD_THRESHOLD
                    ) {
                        loadMoreData()
                    }
                }
            }
        )
        // Tints the status bar with the green_hp colour each time the view is created.
        StatusUtils.setStatusBarColor(requireActivity(),WindowUtils.getColor(R.color.green_hp))

        // Row tap handler. Article and vehicle_recall rows open their href in UrlWebViewActivity;
        // fault_code_ranking rows open SubscribeDetailActivity with the article's
        // golo_article_uuid as sub_id and its title. Other types do nothing. It returns false,
        // leaving the click unconsumed for FastAdapter.
        fastAdapter.onClickListener = { v, adapter, item, position ->
            if (item is RecommendXFragment.Item) {
                    when (item.articleEntity?.type!!) {
                        "article", "vehicle_recall" -> {

                            Logger.d("xxonClickListener")
                            UrlWebViewActivity.start(context, WebViewEntity.create(" ", item.articleEntity?.href))
                        }

                        "fault_code_ranking" -> {
                            val intent =
                                Intent(this@RecommendXFragment.requireActivity(), SubscribeDetailActivity::class.java)
                            intent.putExtra("sub_id", item.articleEntity?.golo_article_uuid.toString());
                            intent.putExtra("title", item.articleEntity?.title.toString());
                            startActivity(intent)
                        }
                    }



            }
            false
        }
        // Swipe refresh hides the spinner at once instead of waiting for the reply, empties both
        // adapters and requests page 1. Clearing the footer re-enables scroll loading.
        binding.swipeRefreshLayout.setOnRefreshListener {
            footerAdapter.clear()
            binding.swipeRefreshLayout.isRefreshing = false
            page = 1
            searchKey = ""
            itemAdapter.clear()
            request()
        }

        // Stored only after all listeners are attached; onMessageReceive and onResume use
        // mBinding, so they expect onCreateView to have run.
        mBinding = binding
        return mBinding.root
    }


    /**
     * Requests location permission and then starts tracking through mTrackClient in every outcome.
     * If permission is granted and location is on, tracking starts at once. If permission is
     * granted but location is off, a non-cancelable prompt appears: its positive button opens the
     * location settings, and its negative button dismisses it and starts tracking. If permission
     * is refused, tracking starts as well.
     */
    private fun getLocationPermission() {
        isRequestLocationPermission = true
        isLoadPermission = true
        PermissionUtils.reqLocationPermission(
            requireActivity(),
            object : PermissionUtils.RequestPermissionCallBack {
                override fun agree() {
                    isLoadPermission = true
                    val isLoc = Utils.isOpenLocation(requireContext())
                    if (isLoc) {
                        dialog?.dismiss()
                        dialog = null
                        mTrackClient.StartTrack(true)
                    } else {
                        if (dialog == null) {
                            dialog = MaterialDialog.Builder(requireContext())
                                .content("打开位置信息才可以获取到位置，现在去打开？")
                                .canceledOnTouchOutside(false)
                                .cancelable(false)
                                .autoDismiss(false)
                                .positiveText("打开位置")
                                .onPositive { _, _ ->
                                    IntentUtils.startLocation(this@RecommendXFragment, -1)
                                }
                                .negativeText("取消")
                                .onNegative { dialog, _ ->
                                    dialog.dismiss()
                                    mTrackClient.StartTrack(true)
                                }.build()
                        }
                        // The dialog is reused, so show() is only called when it is not already on
                        // screen.
                        if (!dialog?.isShowing!!) {
                            dialog?.show()
                        }
                    }
                }

                override fun rejection() {
                    isLoadPermission = true
                    mTrackClient.StartTrack(true)
                }
            })
    }

    override fun refreshUI(isRefreshAble: Boolean) {
        super.refreshUI(isRefreshAble)
        Logger.d("refreshUI")
    }

    /**
     * Results from RecommendLogic arrive here. args[0] is cast to a ServerBean whose payload
     * depends on eventID, and events from other senders are ignored.
     */
    override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any?) {
        if (sender is RecommendLogic) {
            when (eventID) {
                RecommendLogic.ARTICLE -> {

                    //获取推荐列表数据
                    val serverBean = args[0] as ServerBean<ArticleList?>
                    // The progress dialog is dismissed for both success and failure.
                    dismissProgressDialog()
                    if (serverBean.isSuc) {
                        Logger.d("article stalk xx获取article列表成功" + serverBean.data?.list?.size)
                        val items = mutableListOf<Item>()
                        serverBean.data?.list?.forEach {
                            items.add(
                                Item(R.id.article_index)
                                    .apply { articleEntity = it })
                        }

                        // Sorting by createTime, newest first, orders only this page. The sorted
                        // page is appended after rows from earlier pages, so the whole list is
                        // never re-sorted.
                        itemAdapter.add(items.sortedByDescending { it.articleEntity?.createTime })
                        fastAdapter.notifyAdapterDataSetChanged()
                        isLoadingMore = false
                        // The no-data view reflects the whole list, not just this page, so an
                        // empty later page leaves earlier rows visible.
                        if (itemAdapter.itemList.isEmpty) {
                            mBinding.llNoData.visibility = View.VISIBLE
                        } else {
                            mBinding.llNoData.visibility = View.GONE
                            // When the number of loaded rows equals the server's total, a
                            // FooterItem is added, which also stops the scroll listener from
                            // loading more. Example: with a total of 45 and pages of 20, the row
                            // count goes 20, 40, then 45, and the footer appears after page 3.
                            if (serverBean.data?.total == itemAdapter.itemList.size()) {
                                footerAdapter.clear()
                                footerAdapter.add(FooterItem())
                                fastAdapter.notifyAdapterDataSetChanged()
                            }
                        }

                        mBinding.swipeRefreshLayout.isRefreshing=false

                    } else if (isLoadingMore) {
                        page -= 1
                        isLoadingMore = false
                    }

                }
                // Like reply. args[1] is a map carrying article_id and status, and the matching
                // row's isPraise and praiseNumber are updated locally without reloading the list.
                RecommendLogic.DIAN_ZAN -> {
                    val serverBean = args[0] as ServerBean<String?>
                    if (serverBean.isSuc) {
                        Logger.d("xx点赞成功")

                        val result = args[1] as Map<*, *>
                        Logger.d("xxdianZan map:{$result}")
                        var articleID = getItemPositionById(result["article_id"].toString())
                        Logger.d("getItemPositionById" + getItemPositionById(result["article_id"].toString()))
                        // The article may no longer be in the list, for example after a refresh;
                        // in that case the reply is dropped.
                        if (articleID < 0) return
                        val oneItem: Item = itemAdapter.getAdapterItem(articleID)
                        oneItem.articleEntity?.isPraise = result["status"].toString().toInt() == 1
                        // Status 1 adds one like and any other status removes one: praiseNumber 5
                        // with status "0" becomes 4.
                        oneItem.articleEntity?.praiseNumber = oneItem.articleEntity?.praiseNumber!! + (if (result["status"].toString().toInt() != 1) {
                            -1
                        } else {
                            1
                        })
                        // Rebinding every row redraws the like icon and count of the changed
                        // article.
                        fastAdapter.notifyAdapterDataSetChanged()

                    }
                }
                else -> {}
            }
        }
    }

    /**
     * One article row. It is an inner class so its click listeners can reach the fragment's
     * recommendLogic, activity and resources. type returns the id passed in, and onMessageReceive
     * passes R.id.article_index.
     */
    inner class Item(private val itemType: Int) : AbstractBindingItem<ArticleItemBinding>() {
        override val type: Int
            get() = itemType
        var articleEntity: ArticleEntity? = null
        override fun bindView(binding: ArticleItemBinding, payloads: List<Any>) {
            if (articleEntity != null) {
                val item = articleEntity!!

                // 用户头像（圆形裁剪）
                val requestOptions = RequestOptions.circleCropTransform()
                Glide.with(binding.avatarImageView).load(articleEntity?.userAvatar).apply(requestOptions).into(binding.avatarImageView)

                // 用户名
                binding.usernameTextView.text = item.userName

                // 车辆详情
                binding.vehicleDetailsTextView.text =item. vehicleModel

                // 文章标题
                binding.titleTextView.text = item.title

                // 文章描述
                binding.descriptionTextView.text = item.content

                // 文章来源和日期
                binding.categoryTextView.text = item.source
                // Shows the result of daysBetweenTimestampAndNow for createTime as plain text.
                binding.dateTextView.text = daysBetweenTimestampAndNow(item.createTime).toString()

                // 点赞数
                binding.likeCountTextView.text = item.praiseNumber.toString()
                val carPartUrl = item.mediaUrl

                // mediaUrl holds comma-separated image URLs. A null value leaves imagesURL null,
                // and all three image views stay hidden.
                val imagesURL = carPartUrl?.split(",")

                // 动态显示图片
                var imagesCount: Int? = imagesURL?.size?.coerceAtMost(3)
                var width = 0
                var heigh = 0
                // A single image uses the pixel size stored for the first entry in
                // image_attribute_list. Landscape sizes (width greater than heigh) are replaced by
                // dp_333 by dp_185, while portrait ones keep their stored size: 1080 by 720
                // becomes dp_333 by dp_185, but 720 by 1080 stays as is. Without attribute data,
                // dp_333 by dp_185 is used.
                if (imagesCount == 1) {
                    binding.carImageView1.visibility = View.VISIBLE
                    binding.carImageView2.visibility = View.GONE
                    binding.carImageView3.visibility = View.GONE
                    var attributes = item.image_attribute_list
                    if (attributes != null) {
                        if (attributes.images_url.isNotEmpty()) {
                            var size = attributes.images_url[0]

                            width = Integer.parseInt(size.width)
                            heigh = Integer.parseInt(size.heigh)
                            if (width > heigh) {
                                width = binding.root.context.resources.getDimensionPixelSize(R.dimen.dp_333)
                                heigh = binding.root.context.resources.getDimensionPixelSize(R.dimen.dp_185)
                            }
                        }
                    } else {
                        width = binding.root.context.resources.getDimensionPixelSize(R.dimen.dp_333)
                        heigh = binding.root.context.resources.getDimensionPixelSize(R.dimen.dp_185)

                    }


                } else if (imagesCount == 2) {
                    binding.carImageView1.visibility = View.VISIBLE
                    binding.carImageView2.visibility = View.VISIBLE
                    binding.carImageView3.visibility = View.GONE
                    width = binding.root.context.resources.getDimensionPixelSize(R.dimen.dp_108)
                    heigh = binding.root.context.resources.getDimensionPixelSize(R.dimen.dp_80)

                } else if (imagesCount == 3) {
                    binding.carImageView1.visibility = View.VISIBLE
                    binding.carImageView2.visibility = View.VISIBLE
                    binding.carImageView3.visibility = View.VISIBLE
                    width = binding.root.context.resources.getDimensionPixelSize(R.dimen.dp_108)
                    heigh = binding.root.context.resources.getDimensionPixelSize(R.dimen.dp_80)

                } else {
                    binding.carImageView1.visibility = View.GONE
                    binding.carImageView2.visibility = View.GONE
                    binding.carImageView3.visibility = View.GONE
                }


                if (imagesURL != null) {
                    // Each URL is loaded into the image view matching its index, with centre crop,
                    // rounded corners and the size picked above. Only indexes 0 to 2 are handled,
                    // so with four URLs the fourth is never loaded.
                    for ((idx, path) in imagesURL.withIndex()) {
                        when (idx) {
                            0 -> {
                                val requestOptions = RequestOptions()
                                    .transform(MultiTransformation( CenterCrop(),RoundedCorners(20)))
                                    .override(width!!, heigh!!)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                Glide.with(binding.carImageView1).load(path!!).apply(requestOptions).into(binding.carImageView1)
                            }
                            1 -> {

                                val requestOptions = RequestOptions()
                                    .transform(MultiTransformation( CenterCrop(),RoundedCorners(20)))
                                    .override(width!!, heigh!!)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)

                                Glide.with(binding.carImageView2).load(path!!).apply(requestOptions).into(binding.carImageView2)
                            }
                            2 -> {
                                val requestOptions = RequestOptions()
                                    .transform(MultiTransformation( CenterCrop(),RoundedCorners(20)))
                                    .override(width!!, heigh!!)

                                    .diskCacheStrategy(DiskCacheStrategy.ALL)


                                Glide.with(binding.carImageView3).load(path!!).apply(requestOptions).into(binding.carImageView3)
                            }
                        }
                    }
                }

                // 设置点赞图标（根据item.isPraise）
                if (item.isPraise) {
                    binding.likeIconImageView.setImageResource(R.drawable.aixinselect)
                } else {
                    binding.likeIconImageView.setImageResource(R.drawable.aixin)
                }

                // 点赞容器点击事件

                val outerCLickLike = this@RecommendXFragment
                // Like tap, ignored within 1500 ms of the previous one. It sends article_id with
                // the opposite of the current isPraise as status, and the row only changes when
                // the DIAN_ZAN reply arrives. A new listener is created on every bind, so the 1500
                // ms window restarts after each rebind.
                binding.llLike.setOnClickListener(object : View.OnClickListener {
                    private var lastClickTime = 0L
                    override fun onClick(view: View) {
                        val now = System.currentTimeMillis()
                        // Ignore repeated taps within 1500 ms
                        if (now - lastClickTime >= 1500L) {
                            lastClickTime = now
                            outerCLickLike.recommendLogic?.dianZan(
                                MapBuilder.create()
                                    .put("article_id", item.id.toString())
                                    .put("status", if (!item.isPraise) "1" else "0")
                                    .build()
                            )
                        }
                    }
                })

                // 分享容器点击事件
                val outerClickShare = this@RecommendXFragment
                // Share tap with the same 1500 ms throttle. It opens ShareDiag with the article's
                // href and title, the golo_article string and the launch image, which is decoded
                // from resources on each tap.
                binding.llShare.setOnClickListener(object : View.OnClickListener {
                    private var lastClickTime = 0L
                    override fun onClick(view: View) {
                        val now = System.currentTimeMillis()
                        if (now - lastClickTime >= 1500L) {
                            lastClickTime = now
                            ShareDiag.Builder(outerClickShare.requireActivity())
                                .url(item.href)
                                .title(item.title)
                                .content(outerClickShare.getString(R.string.golo_article))
                                .bitmap(BitmapFactory.decodeResource(outerClickShare.resources, R.drawable.golo_launch))
                                .build()
                                .show()
                        }
                    }
                })

                // Type-based visibility. Only part1's visibility and the title survive from this
                // block: carImagesContainer is set again by the video check below, and
                // descriptionTextView by the final type and content check.
                if (item.type != "article") {
                    binding.titleTextView.text = item.title
                    binding.part1.visibility = View.GONE
                    binding.descriptionTextView.visibility = View.GONE
                    binding.carImagesContainer.visibility = View.GONE
                    binding.carImagesContainer.visibility = View.VISIBLE
                } else {
                    binding.part1.visibility = View.VISIBLE
                    binding.descriptionTextView.visibility = View.VISIBLE
                    binding.carImagesContainer.visibility = View.VISIBLE
                    binding.titleTextView.text = item.title
                    binding.carImagesContainer.visibility = View.GONE

                }


                //视频
                if (item.videoUrl.length > 0) {
                    // A non-empty videoUrl shows the video card instead of the images.
                    // Jzvd.releaseAllVideos() stops any player still running before this view is
                    // set up with the new URL and the JZMediaIjk engine.
                    binding.vvCardView.visibility = View.VISIBLE
                    binding.carImagesContainer.visibility = View.GONE

                    val requestOptions = RequestOptions()
                        .transform(MultiTransformation( CenterCrop(),RoundedCorners(20)))

                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                    Glide.with(binding.vv.posterImageView).load(item.videoCoverImageUrl).apply(requestOptions).into(binding.vv.posterImageView)
                    Jzvd.releaseAllVideos()
                    binding.vv.setUp(item.videoUrl, null, 0, JZMediaIjk::class.java)

                    // INVISIBLE keeps the button's space in the layout while hiding it.
                    binding.vv.fullscreenButton.visibility = View.INVISIBLE
                } else {
                    binding.vvCardView.visibility = View.GONE
                    binding.carImagesContainer.visibility = View.VISIBLE
                }

                // Consumes taps on the video card, throttled to one per 1500 ms
                binding.vvCardView.setOnClickListener(object : View.OnClickListener {
                    private var lastClickTime = 0L
                    override fun onClick(view: View) {
                        val now = System.currentTimeMillis()
                        if (now - lastClickTime >= 1500L) {
                            lastClickTime = now
                        }
                    }
                })


                // Final description rule: hidden for vehicle_recall, otherwise shown only when
                // content is non-empty.
                if (item.type != "vehicle_recall") {
                    if (item.content.length != 0) {
                        binding.descriptionTextView.visibility = View.VISIBLE
                    } else {
                        binding.descriptionTextView.visibility = View.GONE
                    }
                } else {
                    binding.descriptionTextView.visibility = View.GONE
                }
            }
        }

        override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?
        ): ArticleItemBinding {
            // Inflated with attachToParent false; the RecyclerView attaches the row itself.
            return  ArticleItemBinding.inflate(inflater, parent, false)

        }
    }


    /**
     * Asks RecommendLogic for the current page with 20 rows per page, registering the listener
     * first if needed. The result comes back asynchronously through onMessageReceive with the
     * ARTICLE event.
     */
    private fun request() {
        Logger.d("xxxxrequest")
        val params = MapBuilder.create()
            .put("page", page.toString())
            .put("size", "20")
            .build()
        initRecommendLogic()
        //文章接口

        recommendLogic?.getRecommendList(params)
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.d("xxonDestroy:")
        // Unregisters from RecommendLogic so no further events reach this fragment after it is
        // destroyed.
        recommendLogic?.removeListener(this)
        recommendLogic = null
    }

    /**
     * Linear search of itemAdapter for the article whose id equals the given string. It returns
     * that index, which is also the adapter position because itemAdapter comes first, or -1 when
     * nothing matches.
     */
    fun getItemPositionById(id: String): Int {
        val adapterItems = itemAdapter.adapterItems
        for (i in adapterItems.indices) {
            val item = adapterItems[i]
            if (item.articleEntity?.id == id) {
                return i
            }
        }
        return -1
    }



    /**
     * Marks a load as running and requests the next page; onMessageReceive clears the flag and, on
     * failure, moves page back.
     */
    internal fun loadMoreData() {
        Logger.d("xxloadMoreData")
        isLoadingMore = true
        page += 1
        request()
    }

    /**
     * Same unregistering as onDestroy; a later request() subscribes again because recommendLogic
     * is null.
     */
    fun removeListener(){
        Logger.d("xxremoveListener")
        recommendLogic?.removeListener(this)
        recommendLogic = null
    }
}
