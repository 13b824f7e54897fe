/*
 * Shows interest pages for a vehicle the user chooses. A WithCarWindow dialog opens from the
 * title. Picking a car clears the web history, stores the car, redraws the title with its plate
 * number and passes the car id and the webView to ServiceUrlHelper.handlerInterests to load its
 * page.
 */
package com.velneria.activity.car

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.renvenix.golo3.R
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle
import com.renvenix.golo3.general.control.BaseWithWebViewActivity
import com.renvenix.golo3.general.tools.WindowUtils
import com.velneria.activity.main.ServiceUrlHelper
import com.velneria.view.WithCarWindow

class InterestsWebViewActivity : BaseWithWebViewActivity() {

    private lateinit var mServiceUrlHelper: ServiceUrlHelper
    private lateinit var mCarWindow: WithCarWindow
    private var mVehicle: Vehicle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initWebView("")

        mServiceUrlHelper = ServiceUrlHelper(this)
        mCarWindow = WithCarWindow(this, selectCarCallBack)
    }

    /**
     * Ignores the given title. The middle view always shows the selected plate, or null before any
     * choice, plus a tinted arrow that opens the car picker.
     */
    override fun setTitle(title: String?) {
        resetTitleMiddleMenu(mVehicle?.mine_car_plate_num)
        (middleView as TextView).also {textView ->
            textView.compoundDrawablePadding = WindowUtils.getDip(R.dimen.dp_8).toInt()
            val drawable = ContextCompat.getDrawable(this, R.drawable.jiantou1)
            // SRC_ATOP recolours the arrow's opaque pixels and keeps its shape.
            drawable?.setColorFilter(-0x1000000, PorterDuff.Mode.SRC_ATOP)
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
        }

        middleView.setOnClickListener { mCarWindow.showDialog() }
    }

    override fun onDestroy() {
        super.onDestroy()

        mCarWindow.onDestroy()
    }

    /**
     * 回调
     */
    private var selectCarCallBack = WithCarWindow.SelectCarCallBack { vehicle, isSuc, serviceType, pageType ->
        if (isSuc && vehicle != null) {
            // Clearing the history first stops Back from returning to the previous car's pages.
            clearHistory()

            mVehicle = vehicle
            setTitle("")

            // The selected vehicle must carry a mine_car_id, and a null one throws here.
            mServiceUrlHelper.handlerInterests(vehicle.mine_car_id!!, webView)
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, InterestsWebViewActivity::class.java)
            context.startActivity(intent)
        }
    }
}
