/*
 * Shows a list of subscription entries loaded through RecommendLogic and opens
 * SubscribeDetailActivity with the tapped entry's id. The fragment listens to both VehicleLogic
 * and RecommendLogic, and both deliver their events to onMessageReceive. Loading starts in
 * onAttach, which polls the shared handler every 2000 ms for a current vehicle before asking for
 * the list by its serial number. A vehicle-switch event (57) starts the same polling again. Result
 * event 8 replaces the adapter contents. A location-permission flow starts mTrackClient tracking
 * on every outcome except opening the location settings.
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
import com.afollestad.materialdialogs.MaterialDialog
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.homepage.RecommendLogic
import com.renvenix.golo3.business.logic.homepage.SubscribeEntity
import com.renvenix.golo3.business.logic.map.utils.TrackClient
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.databinding.SubscribeFragLayoutBinding
import com.renvenix.golo3.databinding.SubscribeItemBinding
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.PermissionUtils
import com.renvenix.golo3.general.tools.PropertyListener
import com.renvenix.golo3.general.tools.Utils
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.orhanobut.logger.Logger
import com.velneria.utils.MapBuilder

class SubscribeFragment : BaseFragment(), PropertyListener {
    private var dialog: MaterialDialog? = null
    private lateinit var mTrackClient: TrackClient

    private var isLoadPermission = false

    /**
     * 申请权限
     */
    private var isRequestLocationPermission = false
    private lateinit var mVehicleLogic: VehicleLogic

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mVehicleLogic = VehicleLogic.getInstance()
        // Registers for events 57 and 4, but onMessageReceive only handles 57.
        mVehicleLogic.addListener1(this, 57, 4)
        var index = 0
        // Retry until a current vehicle is known; after two retries request without a serial number
        ApplicationConfig.handler?.postDelayed(object :Runnable{
            override fun run() {
                index += 1
                if(index > 2){

                    val map = MapBuilder.create().put("serial_no", "").build()
                    Logger.d("business_scope")
                    // recommendLogic is a property initializer, so it is already set when onAttach
                    // runs.
                    recommendLogic.getSubscribeList(map)
                    return
                }
                if (VehicleLogic.getInstance().currentCarCord == null) {
                    ApplicationConfig.handler?.postDelayed(this, 2000)
                } else {

                    // The !! throws if the current vehicle has no serial number.
                    val map = MapBuilder.create().put("serial_no", VehicleLogic.getInstance().currentCarCord.serial_no!!).build()
                    Logger.d("business_scope")
                    recommendLogic.getSubscribeList(map)
                }
            }

        }, 2000)

    }


    private  lateinit var mBinding: SubscribeFragLayoutBinding
    val itemAdapter = ItemAdapter<SubscribeItem>()
    val fastAdapter = FastAdapter.with(itemAdapter)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with no parent and without attaching, so the fragment machinery adds the
        // returned root itself.
        val binding = DataBindingUtil.inflate<SubscribeFragLayoutBinding>(inflater, R.layout.subscribe_frag_layout, null, false)
        binding.rv.layoutManager = LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false)
        binding.rv.adapter = fastAdapter
        // Returning false leaves the click unconsumed, so FastAdapter's other click handling still
        // runs.
        fastAdapter.setOnClickListener { _, _, item, _ ->
            val intent = Intent(requireActivity(),SubscribeDetailActivity::class.java)
            // If the item has no entity, the safe call gives null, and its toString() sends the
            // text "null" as sub_id.
            intent.putExtra("sub_id",item.subscribeEntity?.subId.toString())
            startActivity(intent)
            return@setOnClickListener false
        }
        mBinding = binding
        return mBinding.root
    }


    /**
     * 权限
     */
    private fun getLocationPermission() {
        isRequestLocationPermission = true
        isLoadPermission = true
        //获取定位权限
        PermissionUtils.reqLocationPermission(requireActivity(), object : PermissionUtils.RequestPermissionCallBack {
            override fun agree() {
                isLoadPermission = true

                // Permission alone is not enough: tracking starts right away only when the device
                // location service is on. Otherwise the user is prompted first.
                val openLocation = Utils.isOpenLocation(requireContext())
                if(openLocation){
                    dialog?.dismiss()
                    dialog = null
                    mTrackClient.StartTrack(true)

                }else{
                    // The dialog is built once and reused. autoDismiss(false) keeps it open after
                    // "打开位置", and it is dismissed and cleared on the next agree() that finds
                    // location on.
                    if (dialog == null) {
                        dialog = MaterialDialog.Builder(requireContext())
                                .content("打开位置信息才可以获取到位置，现在去打开？")
                                .canceledOnTouchOutside(false)
                                .cancelable(false)
                                .autoDismiss(false)
                                .positiveText("打开位置")
                                .onPositive { _, _ ->
                                    IntentUtils.startLocation(this@SubscribeFragment, -1)
                                }.negativeText("取消").onNegative { dialog, _ ->
                                    dialog.dismiss()
                                    // Cancelling still starts tracking, just without location
                                    // services enabled.
                                    mTrackClient.StartTrack(true)
                                }
                                .build()
                    }
                    if (!dialog!!.isShowing) {
                        dialog!!.show()
                    }
                }
            }

            // Tracking also starts when permission is refused, so every outcome except opening the
            // settings reaches StartTrack(true).
            override fun rejection() {
                isLoadPermission = true
                mTrackClient.StartTrack(true)
            }
        })
    }


    override fun refreshUI(isRefreshAble: Boolean) {
        super.refreshUI(isRefreshAble)
        Logger.d( "refreshUI")
    }

    override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any) {
        if(sender is RecommendLogic){
            when(eventID){
                8 ->{
                    // The cast assumes args[0] is the ServerBean for this event. Failed results
                    // are ignored and the current list is kept.
                    val serverBean = args[0] as ServerBean<List<SubscribeEntity>?>;
                    if(serverBean.isSuc){
                        Logger.d("List<SubscribeEntity> list:"+ serverBean.data?.size)
                        val map = serverBean.data?.map {
                            val subscribeItem = SubscribeItem(R.id.garage_normal_item)
                            subscribeItem.subscribeEntity = it
                            subscribeItem
                        } ?: emptyList<SubscribeItem>()
                        itemAdapter.clear()
                        itemAdapter.add(map)
                        // Since the list was cleared and refilled, the whole data set is reported
                        // as changed.
                        fastAdapter.notifyAdapterDataSetChanged()
                    }
                }
            }
        }
        if (sender is VehicleLogic) {
            when (eventID) {
                57 -> {
                Logger.d("切换车成功")
                    // Unlike onAttach, this retry has no limit: it keeps polling every 2000 ms
                    // until a current vehicle exists.
                    ApplicationConfig.handler?.postDelayed(object :Runnable{
                        override fun run() {
                            if (VehicleLogic.getInstance().currentCarCord == null) {
                                ApplicationConfig.handler?.postDelayed(this, 2000)
                            } else {

                                val map = MapBuilder.create().put("serial_no", VehicleLogic.getInstance().currentCarCord.serial_no!!).build()
                                Logger.d("business_scope")
                                recommendLogic.getSubscribeList(map)
                            }
                        }

                    }, 2000)
                }
            }
        }
    }

    /**
     * RecommendLogic is used as a single shared object. Registration happens when the fragment is
     * constructed, for events 1, 2 and 8, of which only 8 is handled.
     */
    val recommendLogic = RecommendLogic.apply {
        addListener1(this@SubscribeFragment, 1, 2, 8)
    }

    /**
     * type is the view-type id FastAdapter uses to tell items apart. Here every item is created
     * with R.id.garage_normal_item.
     */
    class SubscribeItem(override val type: Int) : AbstractBindingItem<SubscribeItemBinding>() {
        var subscribeEntity: SubscribeEntity? = null

        override fun bindView(binding: SubscribeItemBinding, payloads: List<Any>) {
            // With no entity set, tv1 keeps whatever text the recycled view already had.
            subscribeEntity?.let {
                binding.tv1.text = it.title
            }
        }


        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): SubscribeItemBinding {
            val inflate = SubscribeItemBinding.inflate(inflater,parent,false)

            return inflate
        }

    }

}
