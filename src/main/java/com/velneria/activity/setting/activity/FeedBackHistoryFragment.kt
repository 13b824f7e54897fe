/*
 * Shows feedback history as an expandable list, where each feedback entry is a parent row and its
 * comments become collapsible child rows. The type read from the arguments in onAttach is passed
 * to every AboutSoftwareLogic request. Requests start when the fragment becomes visible with an
 * empty list, on pull-to-refresh, or on load-more. Results arrive in onMessageReceive, which
 * either fills the adapter through refreshAdapter or shows a retry view.
 */
package com.velneria.activity.setting.activity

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
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter1
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter2
import com.renvenix.golo3.general.view.MySwipeRefreshView
import com.renvenix.golo3.general.view.SwipeRefreshLayoutDirection
import com.renvenix.golo3.general.view.load.LoadFailView

class FeedBackHistoryFragment : RecyclerViewFragment() {

    private var aboutSoftwareLogic: AboutSoftwareLogic? = null
    private var adapter: FeedBackHistoryAdapter<FeedbackEntity>? = null
    private var type: Int? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        type = bundle.getInt("type")
        aboutSoftwareLogic = AboutSoftwareLogic(context)
        // Subscribes only to FEED_BACK_HISTORY events, which onMessageReceive handles.
        aboutSoftwareLogic!!.addListener(this,AboutSoftwareLogic.FEED_BACK_HISTORY)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.loadView(
            createList().itemDecoration(BaseListDecoration(requireContext(),1, R.drawable.six_height_10_driver))
                .refreshDirection(SwipeRefreshLayoutDirection.BOTH)
                .onRefreshListener(object :MySwipeRefreshView.OnRefreshListener{
                    // Pulling down asks for the first page; pulling up loads more through
                    // requestData.
                    override fun onRefresh() {
                        type?.let {
                            aboutSoftwareLogic?.getFeedBack4FirstPage(it)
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
        // Loads only when the fragment is shown with an empty list, so returning to a filled list
        // does not reload it.
        if (isVisible&&!myRecyclerView.hasData()) {
            requestData()
        }
    }

    private fun requestData(){
        showLoadView(com.chad.library.R.string.loading)
        type?.let {
            aboutSoftwareLogic?.getFeedBack(it)
        }
    }
    override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any?) {
        super.onMessageReceive(sender, eventID, *args)
        if (sender is AboutSoftwareLogic) {
            when (eventID) {
                AboutSoftwareLogic.FEED_BACK_HISTORY -> {
                    val serverBean= args[0] as ServerBean<MutableList<FeedbackEntity>>
                    // A successful response must carry non-null data, as the !! requires. A
                    // failure shows the server message and drawable with a retry button that calls
                    // requestData.
                    if(serverBean.isSuc()) {
                        refreshAdapter(serverBean.data!!)
                    }else{
                        loadFail(LoadFailView.Builder(context).errorMsg(serverBean.showMsg()).errorDraw(serverBean.draw).errorBtnMsg(
                            R.string.again_try_click).onCLick { requestData() }.build())
                    }
                }
            }
        }
    }

    private fun refreshAdapter(feedBackEntities: MutableList<FeedbackEntity>) {
        // Comments are attached as sub-items of their entry so the adapter can expand them;
        // entries with null or empty comment lists stay single rows.
        feedBackEntities.forEach {
            if (it.comment?.isNotEmpty() == true) {
                it.comment?.forEach { comment ->
                    it.addSubItem(comment)
                }
            }
        }
        // The adapter is created and wired once; later results replace its data through
        // setNewData.
        if (adapter == null) {
            adapter = FeedBackHistoryAdapter(feedBackEntities)
            // data binding variable ids for the item layouts
            adapter!!.addBR(0, R.layout.item_feedback, 15)
            // View type 0 is a feedback entry and 1 is a comment row, matching the types checked
            // in itemClick and convert.
            adapter!!.addBR(1, R.layout.item_feedback_common, 9)
            adapter!!.itemClick { view, i ->
                val exItem: IExpandAble? = adapter?.getItem(i)
                // Only entry rows toggle; tapping a comment row does nothing.
                if (exItem?.getItemType() == 0) {
                    val feedTb = exItem as FeedbackEntity
                    if (feedTb.isExpanded) {
                        adapter?.collapse(i)
                        return@itemClick
                    } else {
                        adapter?.expand(i)
                        return@itemClick
                    }
                }
            }
            setAdapter(adapter)
        } else {
            adapter?.setNewData(feedBackEntities)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels outstanding requests of the logic when the fragment is destroyed.
        aboutSoftwareLogic?.cancelRequest()
    }
   /**
    * Adds an arrow to entry rows on top of the base binding, pre_up when expanded and pre_down
    * when collapsed. The arrow is set on every bind, which keeps it in step with expand and
    * collapse.
    */
   private class FeedBackHistoryAdapter<E : IExpandAble>(data: MutableList<E>?) :
        MyRecyclerViewAdapter2<E>(data) {
        override fun convert(helper: MyRecyclerViewAdapter1.GenericViewHolder, item: E) {
            super.convert(helper, item)
            if (helper.getItemViewType() == 0) {
                if ((item as FeedbackEntity).isExpanded) {
                    helper.setImageResource(R.id.expand_img, R.drawable.pre_up)
                } else {
                    helper.setImageResource(R.id.expand_img, R.drawable.pre_down)
                }
            }
        }
    }

}
