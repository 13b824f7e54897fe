/*
 * Base fragment that lists the device's video files as a grouped two-column grid. onAttach creates
 * a WifiLoggerLogic and registers for its GET_DATA event. It also registers with VideoHandler for
 * LOCK_VIDEO, which onDestroy removes again. Each time the fragment becomes visible, a load is
 * scheduled. The base loadData only shows the loading view, and subclasses issue the actual
 * request. GET_DATA replies either fill the adapter or show a failure view whose button calls
 * loadData again.
 */
package com.renvenix.golo3.dvr.act

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renvenix.golo3.dvr.R
import com.renvenix.golo3.dvr.adapter.GroupedGridLayoutManager
import com.renvenix.golo3.dvr.adapter.GroupedVideoListAdapter
import com.renvenix.golo3.dvr.entity.GroupEntity
import com.renvenix.golo3.dvr.logic.VideoHandler
import com.renvenix.golo3.dvr.logic.WifiLoggerLogic
import com.renvenix.golo3.general.control.RecyclerViewFragment
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.general.view.load.LoadFailView
import java.util.ArrayList
import kotlin.properties.Delegates

/**
 * 视频列表  基类
 */
open class VideoListFragment : RecyclerViewFragment() {
    /**
     * Protected so that subclass loadData overrides can send their requests through it; the
     * replies come back to onMessageReceive here.
     */
    protected lateinit var wifiLoggerLogic: WifiLoggerLogic
    private var adapter: GroupedVideoListAdapter? = null
    /**
     * Reading either delegate before onAttach assigns it throws IllegalStateException; onAttach
     * runs before onCreateView, where bgColor is read.
     */
    private var dp10: Int by Delegates.notNull()
    private var bgColor: Int by Delegates.notNull()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        wifiLoggerLogic = WifiLoggerLogic(context).apply {
            addListener1(
                this@VideoListFragment,
                WifiLoggerLogic.GET_DATA
            )
        }
        dp10 = WindowUtils.getDip(R.dimen.dp_10).toInt()
        bgColor = WindowUtils.getColor(R.color.d_color_2a2c2a)
        VideoHandler.addListener(this, VideoHandler.LOCK_VIDEO)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Starts empty; groups arrive later through setGroups in refreshAdvert.
        adapter = GroupedVideoListAdapter(requireContext(), ArrayList())
        val view = loadView(
            createGrid(2)
                .bgColor(bgColor)
        )
        myRecyclerView.setBaseAdapter(adapter)
        // The span count of 2 matches createGrid(2), and the manager receives the adapter so it
        // can lay out grouped items.
        myRecyclerView.recyclerView.layoutManager =
            GroupedGridLayoutManager(requireContext(), 2, adapter)
        myRecyclerView.recyclerView
            .setPadding(
                WindowUtils.getDip(R.dimen.dp_8).toInt(), 0,
                0, WindowUtils.getDip(R.dimen.dp_20).toInt()
            )
        return view
    }

    override fun refreshUI(isVisible: Boolean) {
        super.refreshUI(isVisible)
        // The no-argument Handler posts to the current thread's looper. Each call with isVisible
        // true queues another load 500 ms later.
        if (isVisible) Handler().postDelayed({
            loadData()
        }, 500)
    }

    /**
     * 加载数据
     */
    open fun loadData() {
        showLoadView(R.string.loading)
    }

    override fun onMessageReceive(sender: Any?, eventID: Int, vararg args: Any?) {
        super.onMessageReceive(sender, eventID, *args)
        if (sender is WifiLoggerLogic) {
            when (eventID) {
                // 获取相机文件
                WifiLoggerLogic.GET_DATA -> {
                    // Replies are dropped unless the inherited isRefresh flag is set.
                    if (!isRefresh) return
                    val result = args[0] as ServerBean<MutableList<GroupEntity>>
                    if (result.isSuc()) {
                        refreshAdvert(result.data)
                    } else if (result.code == -9996) {
                        loadFail(
                            LoadFailView.Builder(context)
                                .errorMsg("暂无数据")
                                .errorBtnMsg(R.string.again_try_click)
                                .errorBtnBg(R.drawable.btn_border_radius)
                                .onCLick {
                                    loadData()
                                }.build()
                        )
                    }
                    else {
                        loadFail(
                            LoadFailView.Builder(context)
                                .errorMsg("数据加载失败，请检查是否已经连接行车记录仪的网络")
                                .errorBtnMsg(R.string.again_try_click)
                                .errorBtnBg(R.drawable.btn_border_radius)
                                .onCLick {
                                    loadData()
                                }.build()
                        )
                    }
                }
            }
        } else if (sender is VideoHandler) {
            when (eventID) {
                VideoHandler.LOCK_VIDEO -> {
                    val result = args[0] as Int
                    // Only a result of 0 removes the child entity that the adapter tracks as the
                    // current operation.
                    if (result == 0) {
                        adapter?.deleteCurrentOperationChildEntity()
                    }
                }
            }
        }
    }

    /**
     * 刷新视频分组列表
     */
    private fun refreshAdvert(advertDatas: MutableList<GroupEntity>) {
        adapter?.setGroups(advertDatas)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the VideoHandler listener added in onAttach.
        VideoHandler.removeListener(this)
    }


}
