/*
 * Lists feedback history as an expandable list in which each FeedbackEntity row can open to show
 * its comments as sub-items. onAttach reads the type argument and registers for AboutSoftwareLogic
 * event 1. The first visible load with an empty list, load-more and retry all go through
 * requestData to getFeedBack, while pull-to-refresh calls getFeedBack4FirstPage, and every reply
 * arrives as event 1 in onMessageReceive. A failed reply shows a retry view; a successful one goes
 * to refreshAdapter, which links comments as sub-items and then creates the adapter or hands it
 * the new data. Outstanding requests are cancelled in onDestroy.
 */
package com.renvenix.golo3.setting.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renvenix.golo3.R
import com.renvenix.golo3.business.interfaces.im.mine.interfaces.AboutSoftwareLogic
import com.renvenix.golo3.business.interfaces.im.mine.model.FeedbackEntity
import com.renvenix.golo3.general.control.RecyclerViewFragment
import com.renvenix.golo3.general.expand.IExpandAble
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.view.BaseListDecoration
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter1
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter2
import com.renvenix.golo3.general.view.MySwipeRefreshView
import com.renvenix.golo3.general.view.SwipeRefreshLayoutDirection
import com.renvenix.golo3.general.view.load.LoadFailView

class FeedBackHistoryFragment : RecyclerViewFragment() {
    /**
     * Null until onAttach; while null, no feedback request is sent.
     */
    private var type: Int? = null
    private var adapter: FeedBackHistoryAdapter<FeedbackEntity>? = null
    private var aboutSoftwareLogic: AboutSoftwareLogic? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        type = bundle.getInt("type")
        aboutSoftwareLogic = AboutSoftwareLogic(context)
        // Registered here so that replies to any request made later reach onMessageReceive.
        aboutSoftwareLogic!!.addListener(this, 1)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return loadView(
                createList()
                        .itemDecoration(BaseListDecoration(requireContext(), 1, R.drawable.six_height_10_driver))
                        .refreshDirection(SwipeRefreshLayoutDirection.BOTH)
                        .onRefreshListener(object : MySwipeRefreshView.OnRefreshListener {
                            override fun onRefresh() {
                                if (type != null) {
                                    // First-page reload without the loading view that requestData
                                    // shows.
                                    aboutSoftwareLogic?.getFeedBack4FirstPage(type!!)
                                }
                            }

                            override fun onLoadMore() {
                                requestData()
                            }

                        })
        )
    }

    override fun refreshUI(isVisible: Boolean) {
        super.refreshUI(isVisible)
        if (isVisible) {
            // Loads only when the list is empty, so showing the fragment again keeps the data
            // already loaded.
            if (myRecyclerView.hasData().not()) {
                requestData()
            }
        }
    }

    private fun requestData() {
        showLoadView(R.string.loading)
        if (type != null) {
            aboutSoftwareLogic!!.getFeedBack(type!!)
        }
    }

    override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any) {
        super.onMessageReceive(sender, eventID, *args)
        if (sender is AboutSoftwareLogic) {
            if (eventID == 1) {
                // Unchecked cast: the first argument of event 1 is expected to be a ServerBean
                // holding the feedback list.
                val response = args[0] as ServerBean<List<FeedbackEntity>>
                if (response.isSuc.not()) {
                    // The retry button calls requestData, which sends the request again with the
                    // loading view.
                    loadFail(LoadFailView.Builder(context)
                            .errorMsg(response.showMsg())
                            .errorDraw(response.draw)
                            .errorBtnMsg(R.string.again_try_click)
                            .onCLick(object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    requestData()
                                }
                            })
                            .build()
                    )

                } else {
                    refreshAdapter(response.data!!)
                }
            }
        }
    }

    /**
     * 刷新Adapter
     */
    private fun refreshAdapter(result: List<FeedbackEntity>) {
        // Adds each entity's comments as its sub-items so that expand can show them; entities with
        // null or empty comments stay leaves.
        for (feedBackEntity in result) {
            val sublist: List<FeedbackEntity.Comment>? = feedBackEntity.comment
            if (null != sublist && !sublist.isEmpty()) {
                for (entity in sublist) {
                    feedBackEntity.addSubItem(entity)
                }
            }
        }
        if (null == adapter) {
            adapter = FeedBackHistoryAdapter(result)
            // item types 0 and 1 with their data binding variable ids
            adapter!!.addBR(0, R.layout.item_feedback, 25)
            adapter!!.addBR(1, R.layout.item_feedback_common, 38)
            adapter!!.itemClick(object : MyRecyclerViewAdapter.ClickListener {
                override fun itemClick(view: View?, pos: Int) {
                    val iExpandAble = adapter!!.getItem(pos) as IExpandAble
                    // Only type 0 feedback rows toggle on tap; comment rows of type 1 ignore taps.
                    if (iExpandAble.itemType == 0) {
                        if ((iExpandAble as FeedbackEntity).isExpanded) {
                            adapter!!.collapse(pos)
                        } else {
                            adapter!!.expand(pos)
                        }
                    }
                }
            })
            setAdapter(adapter)
        } else {
            // Later responses reuse the adapter created for the first one.
            adapter!!.setNewData(result)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the logic's requests when the fragment is destroyed.
        aboutSoftwareLogic?.cannelRequest()
    }

    private class FeedBackHistoryAdapter<E : IExpandAble>(data: List<E>?) : MyRecyclerViewAdapter2<E>(data) {

        /**
         * 可选择的修改布局
         */
        override fun convert(helper: MyRecyclerViewAdapter1.GenericViewHolder, item: E) {
            super.convert(helper, item)
            // After super binds the item, type 0 rows get an up arrow when expanded and a down
            // arrow when collapsed; type 1 rows keep the plain binding.
            when (helper.itemViewType) {
                0 -> {
                    if ((item as FeedbackEntity).isExpanded) {
                        helper.setImageResource(R.id.expand_img, R.drawable.pre_up)
                    } else {
                        helper.setImageResource(R.id.expand_img, R.drawable.pre_down)
                    }
                }
            }
        }
    }
}
