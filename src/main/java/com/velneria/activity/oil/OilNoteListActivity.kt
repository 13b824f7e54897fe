/*
 * Shows fuel records in a pull-to-load list built on RecyclerViewActivity, filled with four fixed
 * entries. Each row registers its edit control for child clicks, and tapping that control shows a
 * drop-down popup under it. The popup is built on first use and kept for later taps.
 */
package com.velneria.activity.oil

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvenix.golo3.R
import com.renvenix.golo3.general.control.RecyclerViewActivity
import com.renvenix.golo3.general.view.MyRecyclerView
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter1
import com.renvenix.golo3.general.view.MySwipeRefreshView
import com.renvenix.golo3.general.view.SwipeRefreshLayoutDirection

class OilNoteListActivity : RecyclerViewActivity() {
    private lateinit var adapter: MyAdapter
    private var pupupWindow: PopupWindow? = null
    /**
     * Starts true; onLoadMore sets it to false, and onRefresh leaves it unchanged.
     */
    private var isRefresh = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initRecyclerView(
            R.drawable.b_back,
            "油耗记录",
            MyRecyclerView.Builder(this).refreshDirection(SwipeRefreshLayoutDirection.BOTTOM)
                .onRefreshListener(object : MySwipeRefreshView.OnRefreshListener {
                    override fun onLoadMore() {
                        isRefresh = false
                    }

                    override fun onRefresh() {

                    }
                }))

        // Four entries are added, and two share the same label, so the list shows four rows.
        val mutableListOf = mutableListOf<OilNoteListInfo>()
        mutableListOf.add(OilNoteListInfo("2024--1"))
        mutableListOf.add(OilNoteListInfo("2024--1"))
        mutableListOf.add(OilNoteListInfo("2024--2"))
        mutableListOf.add(OilNoteListInfo("2024--3"))

        adapter = MyAdapter(mutableListOf)
        setAdapter(adapter)

        // BaseQuickAdapter calls this only for child views registered through addOnClickListener,
        // which convert does for tv_edit.
        adapter.setOnItemChildClickListener { quickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            if (view.id == R.id.tv_edit) {
                showPopupWindow(view)
            }
        }
    }


    override fun onMessageReceive(sender: Any?, eventID: Int, vararg args: Any?) {
        super.onMessageReceive(sender, eventID, *args)
    }

    private fun showPopupWindow(view: View) {
        // The popup is created on the first tap and reused afterwards; the final true argument
        // makes it focusable.
        if (null == pupupWindow) {
            pupupWindow =
                PopupWindow(comsView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        }

        val table = pupupWindow!!

        table.isTouchable = true
        // Together with focusability, this lets a touch outside the popup dismiss it.
        table.isOutsideTouchable = true

        // Anchors the popup directly below the tapped edit control, with no offset.
        table.showAsDropDown(view, 0, 0)
    }

    private fun comsView(): View {
        val view = View(context)
        return view
    }

    private class MyAdapter(data: MutableList<OilNoteListInfo>) :
        MyRecyclerViewAdapter1<OilNoteListInfo>(R.layout.item_oil_note_list, 37, data) {
        override fun convert(helper: MyRecyclerViewAdapter1.GenericViewHolder, item: OilNoteListInfo?) {
            super.convert(helper, item)
            // Registers the edit control on every bound row, which is what makes the item-child
            // click listener fire.
            helper.addOnClickListener(R.id.tv_edit)
        }
    }
}
