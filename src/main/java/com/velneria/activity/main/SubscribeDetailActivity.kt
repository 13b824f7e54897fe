/*
 * Shows a detail list for one subscription entry, whose id and title come from the launching
 * intent. After a delayed wait for the current vehicle, it asks RecommendLogic for up to 20
 * records for that id. RecommendLogic answers through onMessageReceive, which numbers each
 * returned entity by its position, wraps it in a SubscribeDetailItem and appends it to
 * itemAdapter. The RecyclerView's FastAdapter joins itemAdapter with a footer adapter that
 * setScrollListener fills with a progress row near the end of the list. The listener is registered
 * in the constructor, so it exists before onCreate sends any request.
 */
package com.velneria.activity.main

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.homepage.RecommendLogic
import com.renvenix.golo3.business.logic.homepage.SubscribeDetailEntity
import com.renvenix.golo3.business.logic.homepage.SubscribeDetailEntityResponse
import com.renvenix.golo3.business.logic.newenergy.NewEnergyLogic
import com.renvenix.golo3.business.logic.vehicle.ControlLogic
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.databinding.ActivitySubscribeDetailBinding
import com.renvenix.golo3.databinding.SubscribeDetailItemBinding
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.tools.WindowUtils
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener
import com.orhanobut.logger.Logger
import com.velneria.utils.MapBuilder
import com.velneria.utils.ProgressItem
import java.util.ArrayList

class SubscribeDetailActivity: BaseActivity() {
    private lateinit var mBinding: ActivitySubscribeDetailBinding
    private var cmd = ""
    private var newEnergyLogic: NewEnergyLogic? = null
    private var controlLogic: ControlLogic? = null

    /**
     * Holds the data rows, while footerAdapter holds only the loading indicator; listing
     * itemAdapter first keeps every data row above the footer.
     */
    val itemAdapter = ItemAdapter<SubscribeDetailItem>()
    val footerAdapter = ItemAdapter<ProgressItem>()
    val fastAdapter = FastAdapter.with<IItem<out RecyclerView.ViewHolder>>(listOf(itemAdapter, footerAdapter))
    var itemList: List<SubscribeDetailItem> = ArrayList()

    /**
     * Set from the intent in onCreate and sent as article_id in every detail request.
     */
    var sub_id: String = ""

    private val recommendLogic: RecommendLogic
    /**
     * Registers this activity for the FAQ, KEY and SUBSCRIBE_DETAIL events of the shared
     * RecommendLogic, so its replies reach onMessageReceive.
     */
    init {
        recommendLogic = RecommendLogic
        recommendLogic.addListener1(this, RecommendLogic.FAQ, RecommendLogic.KEY, RecommendLogic.SUBSCRIBE_DETAIL)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra becomes an empty string, and the request is still sent with an empty
        // article_id.
        sub_id = intent.getStringExtra("sub_id") ?: ""
        Logger.d("sub_id:" + sub_id)

        StatusUtils.translucentStatusBar(this@SubscribeDetailActivity, false)
        StatusUtils.setStatusBarColor(
            this@SubscribeDetailActivity,
            WindowUtils.getColor(R.color.color_008875)
        )
        // mBinding must be assigned before getNewEnergyCar runs, because that method sets the
        // layout manager and adapter on rvCar.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.activity_subscribe_detail, null, false)
        setContentView(mBinding.root)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mBinding.imgBack.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                // Skips finish() whenever Utils.isTooWorryClick(1500) returns true.
                if (Utils.isTooWorryClick(1500)) {
                    return
                }
                finish()
            }
        })
        getNewEnergyCar()

        val title = intent.getStringExtra("title")
        mBinding.tvTitle.text = title
    }

    private fun getNewEnergyCar() {
        // The dialog stays up until onMessageReceive gets any event from RecommendLogic.
        showProgressDialog("加载中...", null)

        mBinding.rvCar.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false
        )
        mBinding.rvCar.adapter = fastAdapter

        // Waits for the current vehicle for up to two retries, then requests the detail anyway
        var index = 0
        ApplicationConfig.handler?.postDelayed(object :Runnable{
            override fun run() {
                // With no current vehicle, the runs are at 2 s (index 1), 4 s (index 2) and 6 s
                // (index 3). The third run sends the request without checking the vehicle, so the
                // request goes out at most about 6 s after onCreate.
                index ++;
                if (index > 2) {
                    // Both branches send the same map, article_id plus a page size of 20.
                    val map = MapBuilder.create()
                        .put("article_id", sub_id)
                        .put("size", "20")
                        .build()
                    Logger.d("business_scope")
                    Logger.d("xxxmap:" + map)
                    recommendLogic.getSubscribeDetail(map)
                }else {
                    if (VehicleLogic.getInstance().currentCarCord == null) {
                        ApplicationConfig.handler?.postDelayed(this, 2000)
                    }else {
                        VehicleLogic.getInstance().currentCarCord.serial_no!!
                        val map = MapBuilder.create()
                            .put("article_id", sub_id)
                            .put("size", "20")
                            .build()
                        Logger.d("xxxmap:" + map)
                        recommendLogic.getSubscribeDetail(map)
                    }
                }
            }
        }, 2000)
    }

    override fun onMessageReceive(sender: Any?, eventID: Int, vararg args: Any?) {
        super.onMessageReceive(sender, eventID, *args)
        // Any RecommendLogic event closes the dialog, but only SUBSCRIBE_DETAIL changes the list.
        if (sender is RecommendLogic) {
            dismissProgressDialog()

            when (eventID) {
                RecommendLogic.SUBSCRIBE_DETAIL -> {
                    val serverBean =
                        args[0] as ServerBean<SubscribeDetailEntityResponse?>
                    dismissProgressDialog()
                    if (serverBean.isSuc) {
                        // mapIndexed overwrites each entity's id with its position, 0 to n-1 in
                        // response order. bindView uses that id for both the row number and the
                        // stripe colour. If the data or its values are null, items is null and
                        // orEmpty adds nothing.
                        var items = serverBean.getData()?.values?.mapIndexed { index, entity ->
                            SubscribeDetailItem(R.id.subscribe_detail).apply {
                                subscribeDetailEntity = entity
                                entity.id = index
                            }
                        }
                        // New rows are added after existing ones, so a second response adds rows
                        // whose numbering starts again at 1.
                        itemAdapter.add(items.orEmpty())
                        fastAdapter.notifyAdapterDataSetChanged()
                    }

                }
            }
        }
    }

    /**
     * EndlessRecyclerOnScrollListener calls onLoadMore as the list scrolls near its end. Here that
     * only shows a progress footer; no further page is requested.
     */
    fun setScrollListener() {
        mBinding.rvCar.addOnScrollListener(object :
            EndlessRecyclerOnScrollListener(footerAdapter) {
            override fun onLoadMore(currentPage: Int) {
                Logger.d("onLoadMore" + currentPage)
                // The footer change is posted to run after the scroll callback returns, so the
                // adapter is not changed while the RecyclerView is handling the scroll.
                mBinding.rvCar.post(Runnable {
                    // Clearing first keeps at most one progress row in the footer.
                    footerAdapter.clear()
                    footerAdapter.add(ProgressItem())
                })
            }
        })
    }

    /**
     * FastAdapter uses type as the view type id for these rows.
     */
    class SubscribeDetailItem(override val type:Int) : AbstractBindingItem<SubscribeDetailItemBinding>() {
        var subscribeDetailEntity: SubscribeDetailEntity? = null

        override fun bindView(binding: SubscribeDetailItemBinding, payloads: List<Any>) {
            subscribeDetailEntity?.let {
                // Shows a 1-based row number, so id 0 is displayed as "1".
                binding.tv1.text = "${it.id!! + 1}"
                binding.tv2.text = it.faultCode
                binding.tv3.text = it.faultDescription
                binding.tv4.text = "${it.vinCt}"
                // Alternating row background
                if (it.id!! % 2 == 0) {
                    // Rows with even ids, shown as 1, 3, 5…, are white, and the others are grey.
                    binding.ll.setBackgroundColor(Color.parseColor("#FFFFFF"))
                }else {
                    binding.ll.setBackgroundColor(Color.parseColor("#cfcfcf"))
                }

            }

        }

        override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?
        ): SubscribeDetailItemBinding {
            // attachToParent is false because the RecyclerView attaches the row view itself.
            return SubscribeDetailItemBinding.inflate(inflater, parent, false)
        }
    }
}
