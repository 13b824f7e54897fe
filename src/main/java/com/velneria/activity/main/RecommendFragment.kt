/*
 * Shows a paged list of FAQ question-and-answer entries and opens a detail screen for the tapped
 * entry. Pages are requested through the shared RecommendLogic. Its page replies and keyword
 * events come back through onMessageReceive. Each successful page is appended to itemAdapter,
 * while footerAdapter holds at most one progress row below it. Paging is driven by page, searchKey
 * and a one-shot endless scroll listener: the listener raises page and removes itself before
 * request runs, and onMessageReceive attaches a new one once the reply is handled. The first page
 * is requested from onAttach, before the view exists.
 */
package com.velneria.activity.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.homepage.FAQEntity
import com.renvenix.golo3.business.logic.homepage.RecommendLogic
import com.renvenix.golo3.business.logic.map.utils.TrackClient
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.databinding.FaqItemBinding
import com.renvenix.golo3.databinding.GarageFragLayoutBinding
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.PermissionUtils
import com.renvenix.golo3.general.tools.PropertyListener
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.tools.WindowUtils
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnTopScrollListener
import com.orhanobut.logger.Logger
import com.velneria.activity.hp.RecommendDetailActivity
import com.velneria.utils.MapBuilder
import com.velneria.utils.ProgressItem

class RecommendFragment : BaseFragment(), PropertyListener {

    /**
     * FAQ rows: appended to for each loaded page and cleared when a new keyword arrives.
     */
    val itemAdapter = ItemAdapter<FAQItem>()
    val footerAdapter = ItemAdapter<ProgressItem>()
    /**
     * Combining both adapters in this order keeps the progress footer below all FAQ rows.
     */
    val fastAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>> = FastAdapter.with(listOf(itemAdapter, footerAdapter))
    /**
     * One-based page number sent with each request. The scroll listener raises it, and it is
     * lowered again if that page fails.
     */
    var page = 1
    /**
     * Empty means the unfiltered list is requested; it is set from keyword events.
     */
    var searchKey: String = ""
    private lateinit var mTrackClient: TrackClient
    /**
     * Registered while the fragment is constructed, passing the two event ids that
     * onMessageReceive handles; onDestroy undoes the registration.
     */
    private val recommendLogic = RecommendLogic.apply {
        addListener1(this@RecommendFragment, 1, 2)
    }
    lateinit var mBinding: GarageFragLayoutBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Starts the first page request and its progress dialog before onCreateView builds the
        // list; the reply arrives as event 1 in onMessageReceive.
        request()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent; the fragment framework attaches the returned root.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.garage_frag_layout, null, false)
        mBinding.rv.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        mBinding.rv.adapter = fastAdapter
        StatusUtils.setStatusBarColor(requireActivity(), WindowUtils.getColor(R.color.green_hp))

        // Only FAQ rows open details; a tap on the footer's progress row does nothing.
        fastAdapter.setOnClickListener { v, adapter, item, position ->
            if (item is FAQItem) {
                val intent = Intent(requireActivity(), RecommendDetailActivity::class.java)
                // The question and answer go out as extras named ask and answer; a row without an
                // entry sends null for both.
                intent.putExtra("ask", item.fAQEntity?.question)
                intent.putExtra("answer", item.fAQEntity?.answer)
                startActivity(intent)
            }

            // Returning false leaves the click unconsumed.
            false
        }
        return mBinding.root
    }

    private var isLoadPermission: Boolean = false
    private var isRequestLocationPermission: Boolean = false
    private var mVehicleLogic: VehicleLogic? = null

    /**
     * Both flags are set before the permission request and again in each callback. Tracking starts
     * when permission is refused, when location is already on, or when the user declines to turn
     * it on.
     */
    private fun getLocationPermission() {
        isRequestLocationPermission = true
        isLoadPermission = true
        PermissionUtils.reqLocationPermission(requireActivity(), object : PermissionUtils.RequestPermissionCallBack {
            private fun showDialog() {
                // The dialog is built once and kept in the dialog field, so repeated calls reuse
                // it and show it only when it is not already visible.
                if (null == dialog) {
                    // With autoDismiss off, the dialog stays open after the positive button opens
                    // location settings. Only the negative button dismisses it here, and agree
                    // dismisses and discards it once location is on.
                    dialog = MaterialDialog.Builder(requireContext())
                            .content("打开位置信息才可以获取到位置，现在去打开？")
                            .canceledOnTouchOutside(false)
                            .cancelable(false)
                            .autoDismiss(false)
                            .positiveText("打开位置")
                            .onPositive { dialog, _ -> IntentUtils.startLocation(this@RecommendFragment, -1) }
                            .negativeText("取消")
                            .onNegative { dialog, _ ->
                                dialog.dismiss()
                                mTrackClient.StartTrack(true)
                            }
                            .build()
                }
                if (dialog?.isShowing != true) {
                    dialog?.show()
                }
            }

            override fun agree() {
                isLoadPermission = true
                val isOpenLocation = Utils.isOpenLocation(requireContext())
                if (isOpenLocation) {
                    // Dropping the stored dialog makes a later showDialog build a fresh one.
                    dialog?.run {
                        dismiss()
                        dialog = null
                    }
                    mTrackClient.StartTrack(true)
                } else {
                    showDialog()
                }
            }

            override fun rejection() {
                isLoadPermission = true
                mTrackClient.StartTrack(true)
            }
        })
    }

    /**
     * Only adds a log line to the base behaviour.
     */
    override fun refreshUI(isRefreshAble: Boolean) {
        super.refreshUI(isRefreshAble)
        Logger.d("refreshUI")
    }

    override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any?) {
        if (sender is RecommendLogic) {
            when (eventID) {
                // a new search keyword: restart from the first page
                2 -> {
                    page = 1
                    searchKey = args[0] as String
                    Logger.d("xxkey:$searchKey")
                    itemAdapter.clear()
                    // Old rows and footer go so the new keyword starts from an empty list; when no
                    // listener has been created yet, the footer is left as it is.
                    scrollListener?.run {
                        mBinding.rv.removeOnScrollListener(this)
                        footerAdapter.clear()
                    }
                    // For example, the keyword "oil" makes request send page "1" with keyword
                    // "oil" and show the progress dialog.
                    request()

                }
                // a page of FAQ entries has been loaded
                1 -> {
                    val obj = args[0] as ServerBean<List<FAQEntity>?>
                    dismissProgressDialog()
                    // A failed first page only dismisses the dialog and leaves no listener, so
                    // nothing more loads until a new keyword arrives.
                    if (obj.isSuc) {
                        Logger.d("获取问答列表成功" + obj.data?.size)
                        // Null data ends paging: the listener is detached and the progress row
                        // removed.
                        scrollListener?.run {
                            if (obj.data == null) {
                                mBinding.rv.removeOnScrollListener(this)
                                footerAdapter.clear()
                            }
                        }
                        // Null data adds nothing; each entry gets its own FAQItem with the
                        // faq_normal_item view type.
                        itemAdapter.add(obj.data?.map {
                            FAQItem(R.id.faq_normal_item).apply {
                                fAQEntity = it
                            }
                        } ?: emptyList())
                        fastAdapter.notifyAdapterDataSetChanged()
                        // A fresh endless listener is attached after each successful page that
                        // has data. The previous one removed itself before its request.
                        if (obj.data != null) {
                            // An empty but non-null list still re-attaches the listener, so paging
                            // goes on until the server returns null data.
                            ApplicationConfig.handler?.postDelayed({ setScrollListener() }, 500)
                        }
                    } else if (page > 1) {
                        // A later page that failed is requested again on the next scroll.
                        page--
                        footerAdapter.clear()
                        // For example, if page 3 fails, page drops to 2, and the next load-more
                        // raises it back to 3 and requests it again.
                        ApplicationConfig.handler?.postDelayed({ setScrollListener() }, 500)
                    }
                }
            }
        }
    }

    private var dialog: MaterialDialog? = null
    /**
     * Holds the latest listener and stays non-null after that listener is removed, so the null
     * checks above test whether one was ever created, not whether it is attached.
     */
    var scrollListener: EndlessRecyclerOnScrollListener? = null

    /**
     * Each call adds a new listener without removing an earlier one, so it is only called after
     * the previous listener has removed itself or been removed.
     */
    fun setScrollListener() {
        scrollListener = object : EndlessRecyclerOnScrollListener(footerAdapter) {
            override fun onLoadMore(currentPage: Int) {
                Logger.d("onLoadMore$currentPage")
                // Inside the posted block, this is still the listener. It detaches itself, so no
                // further load fires until the reply attaches a new one.
                mBinding.rv.post {
                    footerAdapter.clear()
                    // Replaces any leftover footer with a single progress row.
                    footerAdapter.add(ProgressItem())
                    page++
                    Logger.d("page++:$page")
                    mBinding.rv.removeOnScrollListener(this)
                    request()
                }
            }
        }
        mBinding.rv.addOnScrollListener(scrollListener!!)

        object : EndlessRecyclerOnTopScrollListener(fastAdapter) {
            override fun onLoadMore(currentPage: Int) {
                mBinding.rv.post {
                    Logger.d("*****************************")
                    mBinding.rv.removeOnScrollListener(this)
                }
            }

            override fun onNothingToLoad() {
                Logger.d("***************************** nothing to load")
            }
        }
    }


    /**
     * Sends the current page as a string, using the keyword search when a keyword is set and the
     * plain FAQ list otherwise. Only page 1 shows the progress dialog; later pages rely on the
     * footer row.
     */
    fun request() {
        if (page == 1) {
            showProgressDialog("加载中...", null)
        }
        if (searchKey.isNotEmpty()) {
            Logger.d("recommendLogic.getFAQByKeyword(map)")
            val builder = MapBuilder.create().put("page", this.page.toString())
                    .put("keyword", searchKey)
                    .build()
            recommendLogic.getFAQByKeyword(builder)
        } else {
            val builder = MapBuilder.create().put("page", this.page.toString())
                    .build()
            recommendLogic.getFAQ(builder)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.d("xxonDestroy:")
        // Detaches from the shared RecommendLogic so its later events no longer reach this
        // destroyed fragment.
        recommendLogic.removeListener(this)
    }


    /**
     * One FAQ row: the view type comes from the constructor and the entry is set after
     * construction.
     */
    class FAQItem(type: Int) : AbstractBindingItem<FaqItemBinding>() {
        var fAQEntity: FAQEntity? = null
        override fun bindView(binding: FaqItemBinding, payloads: List<Any>) {
            fAQEntity?.run {
                // The question is indented with leading spaces; an item with no entry leaves the
                // bound views unchanged.
                binding.tvAsk.text = "      $question"
                binding.tvAnswer.text = answer
            }

        }

        override val type: Int = type

        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FaqItemBinding {
            // Inflated against the parent without attaching; the RecyclerView adds the view
            // itself.
            return FaqItemBinding.inflate(inflater, parent, false)
        }


    }
}
