/*
 * Shows a two-column grid of the vehicle's video files, grouped by date and filtered by a type
 * string. On attach it subscribes to VehicleLogic events. Half a second after the view is built,
 * it requests the file list and shows a loading view. The GET_TF_LIST callback stores the raw
 * entries and builds groups for the current type, caching them per type. updateType switches type
 * and reuses the cache or rebuilds from the stored entries, handing each result to
 * TfGroupedVideoListAdapter by reference.
 */
package com.velneria.activity.main

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.trip.TfVideos
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.databinding.Tf4gFragBinding
import com.renvenix.golo3.dvr.adapter.GroupedGridLayoutManager
import com.renvenix.golo3.dvr.entity.ChildEntity
import com.renvenix.golo3.dvr.entity.GroupEntity
import com.renvenix.golo3.dvr.logic.VideoHandler
import com.renvenix.golo3.general.control.RecyclerViewFragment
import com.renvenix.golo3.general.tools.PropertyListener
import com.renvenix.golo3.general.tools.WindowUtils
import com.orhanobut.logger.Logger
import kotlin.properties.Delegates

class Tf4gFragment : RecyclerViewFragment() , PropertyListener {

    private var mBinding: Tf4gFragBinding? = null
    private var vehicleLogic: VehicleLogic? = null
    private var bgColor by Delegates.notNull<Int>()
    private var adapter: TfGroupedVideoListAdapter? = null
    private var type = ""
    private lateinit var fileInfoList: List<String>
    /**
     * Built groups keyed by type; a key is replaced only when a list is rebuilt for that type, so
     * entries for other types keep the groups built from an earlier list.
     */
    private val cacheMap = mutableMapOf<String,MutableList<GroupEntity>>()
    private val handler: Handler = Handler()
    override fun onAttach(context: Context) {
        super.onAttach(context)
        vehicleLogic = VehicleLogic.getInstance()
        bgColor = WindowUtils.getColor(R.color.d_color_2a2c2a)
        // Registered before the delayed request made in onCreateView, and removed in onDestroy.
        vehicleLogic?.addListener1(this,VehicleLogic.GET_TF_LIST,VehicleLogic.GET_TF_LIST_FAILED)

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val activity = requireContext()
        val lists: MutableList<GroupEntity> = arrayListOf()
        adapter = TfGroupedVideoListAdapter(activity, lists)
        val view = loadView(createGrid(2).bgColor(bgColor))
        // 延迟请求列表，先显示加载视图
        handler.postDelayed({
            getList()
            loadData()
        }, 500)

        myRecyclerView.setBaseAdapter(adapter!!)
        myRecyclerView.recyclerView.layoutManager = GroupedGridLayoutManager(
            requireContext(), 2, adapter!!
        )
        myRecyclerView.recyclerView.setPadding(WindowUtils.getDip(R.dimen.dp_8).toInt(),
            0,
            0,
            WindowUtils.getDip(R.dimen.dp_20).toInt())

        return view
    }
    /**
     * Requires the current car record to have a first xiaojing entry with an imei and a serial_no;
     * the !! operators throw otherwise. The result arrives later through onMessageReceive.
     */
    fun getList() {
        val bean = VehicleLogic.getInstance().currentCarCord
        val params: MutableMap<String, String> = LinkedHashMap()

        //车辆信息非空判断
        params["imei"] = bean.xiaojing!![0].imei!!
        params["serial_no"] = bean.serial_no!!
        vehicleLogic?.getTf4gList(params)
        Logger.d( "xx groupList: start")
    }
    //消息回调
    override fun onMessageReceive(sender: Any?,eventID: Int,vararg args: Any?) {
        Logger.d( "xx groupList: getDataFromNet")
        if (sender is VehicleLogic) {
            when (eventID) {
                VehicleLogic.GET_TF_LIST -> {
                    // Assigning fileInfoList here is what lets updateType build lists for other
                    // types without a new request.
                    val fileInfo = args[0] as TfVideos
                    fileInfoList = fileInfo.filenames
                    refreshVideoList(type,fileInfoList)
                }
            }
        }
    }
    fun refreshVideoList(type: String,fileInfoList:List<String>)  {
        val videos = mutableListOf<ChildEntity>()
        // Each entry must be a name and a type separated by a comma, since index 1 is read; for
        // example "a.ts,2" is kept only while type is "2".
        for (i in 0.. fileInfoList.size-1) {
            val name  = fileInfoList[i].split(",")[0]
            val newtype = fileInfoList[i].split(",")[1]
            if (name.endsWith(".ts") && newtype == type  ){
                videos.add(ChildEntity(name, "dir", name, name))
            }
        }
        val groups: MutableList<GroupEntity> = ArrayList()
        var lastDate: String? = null
        var entity: GroupEntity? = null
        Logger.d( "xx groupList: ***")
        //获取实体类数据信息
        if (videos.isNotEmpty()) {
            Logger.d( "xx groupList: ******")
            val size = videos.size
            for (i in 0 until size) {
                val childEntity = videos[i]
                val date = childEntity.date

                //按照日期分类，必须按照时间递减排序
                if (date != lastDate) {
                    lastDate = date
                    entity = GroupEntity(date, ArrayList())
                    groups.add(entity)
                }
                entity?.children?.add(childEntity)
            }
            Logger.d( "xx groupList:"+groups.size)


        }



        // An empty result is cached and shown too, leaving the grid with no groups.
        cacheMap[type] = groups
        refreshAdvert(groups)
    }

    private fun refreshAdvert(groupList: MutableList<GroupEntity>) {

            adapter?.setGroups(groupList)
    }

    override fun onDestroy() {
        super.onDestroy()
        vehicleLogic?.removeListener(this)
        VideoHandler.removeListener(this)
    }

    fun updateType(type: String) {
        this.type = type
        // Before the first list arrives only the type is stored; the callback then builds with it.
        if (::fileInfoList.isInitialized) {
            Logger.d("xx groupList: updateType")
            if (cacheMap.containsKey(type)){
                Logger.d("xx groupList: cacheMap")
                val groupList = cacheMap[type]
                refreshAdvert(groupList!!)
            }else{
                refreshVideoList(type,fileInfoList)
            }
        }
    }

    fun loadData() {
        showLoadView(com.chad.library.R.string.loading)
    }

}
