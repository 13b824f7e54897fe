/*
 * Shows a bottom-anchored dialog that lists the vehicles from VehicleLogic's carCords; a tap
 * passes the chosen vehicle to switchCar and closes the dialog. onCreate builds a vertical
 * LinearLayout with a white background, puts a recycler list inside it, binds the list to the
 * vehicles and makes it the content. onStart then sizes the window from the same list, so it
 * relies on onCreate having filled mVehicles first.
 */
package com.velneria.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout

import com.renvenix.golo3.R
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.general.tools.DrawableUtils
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.general.view.MyRecyclerView
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter1

import kotlin.properties.Delegates

/**
 * A null context throws NullPointerException here, before the dialog exists.
 */
class SelectCar1Diag(context: Context?) : Dialog(context!!, R.style.MyDialog2) {
    private var mVehicles: List<Vehicle>? = null
    private var dp84 by Delegates.notNull<Float>()

    init {
        // Runs during construction, so dp84, the row height in pixels, is set before onStart reads
        // it; Delegates.notNull would throw on an earlier read.
        dp84 = WindowUtils.getDip(R.dimen.dp_84)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.setGravity(Gravity.BOTTOM)
        val root = LinearLayout(context).apply {
            this.orientation = LinearLayout.VERTICAL
            WindowUtils.getDip(com.chad.library.R.dimen.dp_10).run {
                setPadding(0, this.toInt(), 0,0)
            }
        }
        DrawableUtils.setRectangleGradient(
            root,
            WindowUtils.getDip(com.chad.library.R.dimen.dp_10).run {
                // The first four of the eight corner radii get dp_10 and the last four get zero.
                floatArrayOf(this, this, this, this, 0f, 0f, 0f, 0f)
            },
            WindowUtils.getColor(R.color.color_white)
        )

        val lv = MyRecyclerView.create(context).build()
        lv.intoOtherViewGroupWrapContent(root)
        mVehicles = VehicleLogic.getInstance().carCords
        val adapter1 = MyRecyclerViewAdapter1(
            R.layout.dialog_select_car1_item,
            39, // data binding variable id of the item layout
            mVehicles
        ).apply {
            // The clicked item is cast to a nullable Vehicle and handed to switchCar as it is; the
            // dialog closes only after switchCar returns.
            this.setOnItemClickListener { adapter, view, position ->
                val vehicle = adapter.getItem(position) as Vehicle?
                VehicleLogic.getInstance().switchCar(vehicle)
                dismiss()
            }
        }
        lv.setBaseAdapter(adapter1)
        setContentView(root)
    }

    override fun onStart() {
        super.onStart()
        // mVehicles!! throws if onCreate has not run yet or if carCords returned null.
        window!!.attributes.run {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            // height follows the item count, at least three rows and at most 68% of the screen
            val size = mVehicles!!.size * dp84
            val minH = dp84 * 3
            val maxH =
                (WindowUtils.getScreenWidthAndHeight()[1] * 0.68 + WindowUtils.getDip(com.chad.library.R.dimen.dp_10))
            // Example: with dp84 at 200 px on a 2000 px screen, minH is 600 and maxH is 1360 plus
            // dp_10. Two vehicles (400) are raised to 600, five stay at 1000, and ten (2000) are
            // cut to maxH. The maxH test comes first, so on a short screen it wins even below
            // three rows.
            height = if (size > maxH) {
                maxH.toInt()
            } else if (size < minH) {
                minH.toInt()
            } else {
                size.toInt()
            }
            // Assigning the attributes back is what makes the window apply the new width and
            // height.
            window!!.attributes = this
        }
    }
}
