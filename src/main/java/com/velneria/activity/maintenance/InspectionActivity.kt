/*
 * Shows a screen listing three inspection options and opens a web page for the one tapped.
 * onCreate sets the title, background and item spacing through initRecyclerView, then builds an
 * adapter over createList and passes it to setAdapter. A tap is ignored when Utils.isTooWorryClick
 * returns true or BindMobileHelper.isBindMobile returns false. Otherwise a progress dialog is
 * shown and ZhongBaoUrlLogic.getServicesUrl is asked for a URL, using the current car's
 * mine_car_id and the tapped entry's key. The callback dismisses the dialog, then shows an error
 * toast for an empty URL or starts UrlWebViewActivity with it.
 */
package com.velneria.activity.maintenance

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.ZhongBaoUrlLogic
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.general.control.RecyclerViewActivity
import com.renvenix.golo3.general.control.UrlWebViewActivity
import com.renvenix.golo3.general.control.WebViewEntity
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter1
import com.velneria.utils.BindMobileHelper
import java.io.Serializable

class InspectionActivity : RecyclerViewActivity() {

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, InspectionActivity::class.java))
        }
    }

    /**
     * Builds the entries in display order. Each key string is what getServicesUrl receives for
     * that row, and the !! throws if WindowUtils.getDra returns null for an icon.
     */
    fun createList() = listOf(
        InspectionEntity(
            WindowUtils.getDra(R.drawable.ic_annual_inspection_free)!!,
            getString(R.string.pre_annual_inspection_free),
            getString(R.string.pre_annual_inspection_free_tip),
            "not_online_year_examinate"
        ),
        InspectionEntity(
            WindowUtils.getDra(R.drawable.ic_drive_to_the_store)!!,
            getString(R.string.pre_drive_to_the_store),
            getString(R.string.pre_drive_to_the_store_tip),
            "online_year_examinate_door"
        ),
        InspectionEntity(
            WindowUtils.getDra(R.drawable.ic_pick_up_and_delivery)!!,
            getString(R.string.pre_pick_up_and_delivery),
            getString(R.string.pre_pick_up_and_delivery_tip),
            "online_year_examinate_self"
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initRecyclerView(
            R.drawable.six_back,
            R.string.pre_inspection_type,
            create().bgColor(Color.parseColor("#f3f3f3")).itemDecoration(object :
                RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Both insets are read from dimension resources and truncated to whole pixels
                    // before use in outRect.
                    val dip_16 = WindowUtils.getDip(R.dimen.dp_16).toInt()
                    val dip_10 = WindowUtils.getDip(com.chad.library.R.dimen.dp_10).toInt()
                    // With a single item, index 0 also equals itemCount - 1, but the first branch
                    // is checked first, so that item gets no bottom margin.
                    val index = parent.layoutManager?.getPosition(view)
                    // only the last item gets a bottom margin
                    if (index == 0) {
                        outRect.set(dip_16, dip_10, dip_16, 0)
                    } else if (index == parent.layoutManager!!.itemCount - 1) {
                        outRect.set(dip_16, dip_10, dip_16, dip_10)
                    } else {
                        outRect.set(dip_16, dip_10, dip_16, 0)
                    }
                }
            }), *intArrayOf()
        )
        MyRecyclerViewAdapter1(
            R.layout.vehicle_inspection_item,
            18,
            createList()
        ).also {
            it.setOnItemClickListener { _, _, position ->
                if (Utils.isTooWorryClick()) {
                    return@setOnItemClickListener
                }
                // When the binding check returns false, nothing further is done here, so no dialog
                // is shown.
                if (BindMobileHelper.isBindMobile(this)) {
                    val item = it.getItem(position) as InspectionEntity?
                    showProgressDialog(com.chad.library.R.string.loading, null)
                    // currentCarCord may be null; the safe call then passes a null car id to the
                    // URL lookup rather than stopping.
                    VehicleLogic.getInstance().currentCarCord.let { car ->
                        ZhongBaoUrlLogic.getServicesUrl(car?.mine_car_id, item?.key, object : ZhongBaoUrlLogic.UrlCallBack {
                            override fun callBack(url: String?) {
                                // Dismissing the dialog and starting the activity both happen on
                                // the UI thread, whatever thread calls callBack.
                                runOnUiThread {
                                    dismissProgressDialog()
                                    if (StringUtils.isEmpty(url)) {
                                        showToast(R.string.pre_load_url_error)
                                    } else {
                                        UrlWebViewActivity.start(this@InspectionActivity, WebViewEntity.create(url))
                                    }
                                }
                            }
                        })
                    }
                }
            }
            setAdapter(it)
        }
    }

    /**
     * Marked Serializable, but its icon field holds a Drawable.
     */
    data class InspectionEntity(
        var icon: Drawable, var title: String, var content: String, var key: String
    ) : Serializable
}
