/*
 * Builds the service screen by inflating a scrolling layout and filling three containers with
 * tappable tiles laid out in a two-column grid. Each tile is styled from parallel arrays of title,
 * content, icon, background colour, text colour and view id. createView places the tiles for all
 * three sections. Each section's click lambda then dispatches on the tapped tile's view id, so the
 * ids passed in must match the branches of its when. The other-services branch forwards clicks to
 * the URL helper created in onAttach.
 */
package com.velneria.activity.main

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil

import com.renvenix.golo3.R
import com.renvenix.golo3.databinding.FragmentServiceItemBinding
import com.renvenix.golo3.databinding.FragmentServiceLayoutBinding
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.DrawableUtils
import com.renvenix.golo3.general.tools.WindowUtils
import com.velneria.activity.car.NearbyShopActivity
import com.velneria.activity.maintenance.RescueActivity
import com.velneria.utils.VehicleUtils

/**
 * 服务界面
 */
class ServiceFragment : BaseFragment() {

    /**
     * Created in onAttach from the attaching context and used only by the other-services click
     * handler; while it is null, those calls are skipped.
     */
    private var serviceUrlHandler: ServiceUrlHelper? = null
    var binding: FragmentServiceLayoutBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        serviceUrlHandler = ServiceUrlHelper(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // assigned before the sections are built, since they read the layouts from it
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_service_layout, null, false
        )
        val radius = WindowUtils.getDip(R.dimen.dp_20)
        // These are eight values, an x/y pair for each corner, so the first two corners get the
        // 20dp radius and the last two stay square.
        val radii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        // Each section dereferences binding with !! to reach its container, so these calls must
        // stay after the inflate above.
        createTechnicianView()
        createMaintenance()
        createOtherView()
        DrawableUtils.setRectangleGradient(binding!!.scrollView, radii, WindowUtils.getColor(R.color.color_white))
        return binding?.root!!
    }

    /**
     * 技师服务
     */
    private fun createTechnicianView() {
        val titles = arrayOf(R.string.pre_technician_consultation, R.string.pre_consultation_record)
        val contents = arrayOf(R.string.pre_technician_consultation_content, R.string.pre_consultation_record_content)
        val bgColor = arrayOf(Color.parseColor("#FDE6C6"), Color.parseColor("#ECF6FF"))
        val textColor = arrayOf(Color.parseColor("#333333"), Color.parseColor("#4C5CB7"))
        val iconResources = arrayOf(R.drawable.ic_technician_consultation, R.drawable.ic_consultation_record)
        // Each value is both the tile's view id and the key matched in the click handler below;
        // the same ids 1 and 2 recur in the other sections, but each section has its own
        // container.
        val ids = arrayOf(1,2)
        // All arrays here have two entries, so this section renders a single row.
        createView(binding?.serviceLayout!!, titles, contents, iconResources, bgColor, textColor, ids){

            when(it.id){
                1 -> ConsultationHelper.startConsulation(this.requireContext())
                2 -> ConsultationHelper.startConsulationRecord(this.requireContext())
            }
        }
    }

    /**
     * 维修养护
     */
    private fun createMaintenance() {
        val titles = arrayOf(R.string.pre_nearby_maintenance_plant, R.string.pre_recommend_maintenance_plant)
        val contents = arrayOf(R.string.pre_look_nearby_maintenace_plant, R.string.pre_brand_maintenance_plant)
        val bgColor = arrayOf(Color.parseColor("#FFF3F5"), Color.parseColor("#F2FEF4"))
        val textColor = arrayOf(Color.parseColor("#A86069"), Color.parseColor("#62C98B"))
        val iconResources = arrayOf(R.drawable.ic_nearby_maintenance_plant, R.drawable.ic_recommend_maintenance_plant)
        val ids = arrayOf(1,2)
        createView(binding?.maintenanceLayout!!, titles, contents, iconResources, bgColor, textColor, ids){

            when(it.id){
                1 -> NearbyShopActivity.start(requireContext(),false)
                2 -> NearbyShopActivity.start(requireContext(),true)
            }
        }
    }

    /**
     * 其他服务
     */
    private fun createOtherView() {
        val titles = arrayOf(
            R.string.pre_vehicle_rescue,
            R.string.pre_convenient_car_washing,
            R.string.pre_car_maintenance,
            R.string.pre_car_waxing,
            R.string.pre_scratch_touch_up
        )
        val contents = arrayOf(
            R.string.pre_vehicle_rescue1,
            R.string.pre_convenient_car_washing1,
            R.string.pre_car_maintenance1,
            R.string.pre_car_waxing1,
            R.string.pre_scratch_touch_up1
        )
        val bgColor = arrayOf(Color.parseColor("#ECF6FF"),Color.parseColor("#FFF3F5"),Color.parseColor("#FFF0DD"),Color.parseColor("#F2FEF4"),Color.parseColor("#F1F5FE"))
        val textColor = arrayOf(Color.parseColor("#4C5CB7"),Color.parseColor("#A86069"),Color.parseColor("#B1762B"),Color.parseColor("#62C98B"),Color.parseColor("#4C76D6"))
        val iconResources = arrayOf(R.drawable.ic_vehicle_rescue,R.drawable.ic_convenient_car_washing,R.drawable.ic_car_maintenance,R.drawable.ic_car_waxing,R.drawable.ic_scratch_touch_up)
        // The ids skip 3, but only their order matters for layout, since createView looks up
        // neighbours by array index rather than by value.
        val ids = arrayOf(1,2,4,5,6)
        createView(binding?.service1Layout!!, titles, contents, iconResources, bgColor, textColor,ids) {
            // The tile action runs inside the callback passed to VehicleUtils.hasCar rather than
            // directly on the click.
            VehicleUtils.hasCar(context) {
                when(it.id){
                    1 -> RescueActivity.start(requireContext())
                    2 -> serviceUrlHandler?.carWashingHandler()
                    4 -> serviceUrlHandler?.maintainHandler()
                    5 -> serviceUrlHandler?.waxingHandler()
                    6 -> serviceUrlHandler?.paintChipsHandler()
                }
            }
        }
    }

    /**
     * 创建view
     */
    private fun createView(rootView:ViewGroup,titles:Array<Int>,contents:Array<Int>,imgs:Array<Int>,bgColor: Array<Int>,textColor: Array<Int>,ids:Array<Int>,click:View.OnClickListener){
        // Every other array must have at least titles.size entries, or the indexing in the loop
        // throws.
        val length = titles.size
        val screenWidth = WindowUtils.getScreenWidthAndHeight()[0]
        // Two tiles share the width left after three container-margin gaps, e.g. screen 1080 px
        // with a 40 px container left margin gives (1080 - 120) / 2 = 480 px per tile.
        val width = (screenWidth - (rootView.layoutParams as ViewGroup.MarginLayoutParams).leftMargin *3)/2
        val height = WindowUtils.getDip(R.dimen.dp_84)
        val radius = WindowUtils.getDip(R.dimen.dp_12)
        val topMargin = WindowUtils.getDip(R.dimen.dp_16)
        val leftMargin = WindowUtils.getDip(R.dimen.dp_20)
        val inflater = LayoutInflater.from(requireContext())
        for (i in 0 until length){
            val params = RelativeLayout.LayoutParams(width, height.toInt())
            val fragmentServiceItemBinding = DataBindingUtil.inflate<FragmentServiceItemBinding>(inflater, R.layout.fragment_service_item, null, false)
            DrawableUtils.setRectangleGradient(fragmentServiceItemBinding.root, radius, bgColor[i])
            fragmentServiceItemBinding.titleText.setText(titles[i])
            fragmentServiceItemBinding.contentText.setText(contents[i])
            fragmentServiceItemBinding.titleText.setTextColor(textColor[i])
            fragmentServiceItemBinding.contentText.setTextColor(textColor[i])
            fragmentServiceItemBinding.iconImage.setImageResource(imgs[i])
            val serviceItem1 = fragmentServiceItemBinding.root
            // The id must be set so that later siblings in the same RelativeLayout can anchor
            // their rules to this tile.
            serviceItem1.id = ids[i]
            // Tile 0 gets no rules, so it sits at the container's top-left.
            if (i>0){
                // Each even index starts a new row below the tile two places back, e.g. i = 2 goes
                // below ids[0] and i = 4 below ids[2], with a 16dp gap.
                if (i%2 == 0){
                    params.addRule(RelativeLayout.BELOW, ids[i -2])
                    params.topMargin = topMargin.toInt()
                }else{
                    // Tile 1 sits to the right of tile 0, aligned to its top, with a 20dp gap.
                    if (i < 2){
                        params.addRule(RelativeLayout.RIGHT_OF, ids[i -1])
                        params.addRule(RelativeLayout.ALIGN_TOP, ids[i -1])
                        params.leftMargin = leftMargin.toInt()
                    }else{
                        // For a later odd index such as i = 3 with ids 1, 2, 4, 5, 6, the tile
                        // goes below id 2, right of and top-aligned with id 4, and left-aligned
                        // with id 2, so it lines up under the second column.
                        params.addRule(RelativeLayout.BELOW, ids[i -2])
                        params.addRule(RelativeLayout.RIGHT_OF, ids[i -1])
                        params.addRule(RelativeLayout.ALIGN_TOP, ids[i -1])
                        params.addRule(RelativeLayout.ALIGN_LEFT, ids[i -2])
                    }
                }
            }
            rootView.addView(serviceItem1, params)
            // All tiles in a section share one listener, which tells them apart by view id.
            serviceItem1.setOnClickListener(click)
        }
    }

    override fun refreshUI(isVisible: Boolean) {
        super.refreshUI(isVisible)
        // The translucent status bar is applied only when the page becomes visible; hiding it
        // changes nothing here.
        if (isVisible){
            // 状态栏透明并沉浸
            StatusUtils.translucentStatusBar(this,false)
        }
    }
}
