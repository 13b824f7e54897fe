/*
 * Turns link clicks in a web page into native diagnostic launches. Links carrying mine_car_id are
 * resolved to a stored car, which is handed to a diagnosis dock, and the host activity is closed
 * 15 seconds later. All other links go to the base fragment's handling. The page address and the
 * app bar colour are read from the fragment's bundle under "url" and "bg_color".
 */
package com.velneria.activity.main

import android.net.Uri
import android.os.Handler
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.general.tools.StringUtils
import com.velneria.dock.BasicDetectionDock
import com.velneria.dock.OneKeyClearCodeDock
import com.velneria.utils.VehicleUtils

class CicpWebViewFragment : BaseCicpWebFragment() {
    var handler = Handler()

    override fun getUrl(): String? {
        return bundle.getString("url")
    }

    override fun getAppBarColor(): Int {
        return bundle.getInt("bg_color")
    }

    override fun overrideWebViewUrl(uri: Uri?): Boolean {
        // Stays true on the mine_car_id path whatever happens there, including when no car is
        // found or neither golo prefix matches.
        var result = true
        if (uri != null) {
            val uris = uri.toString()
            // The key is matched anywhere in the whole URL text, not only in the query.
            if (uris.contains("mine_car_id")) {
                val vehicle = getVehicle(uri)
                if (vehicle == null) {
                    // No car matched the id, so hasCar gets null and no close timer is set.
                    VehicleUtils.hasCar(requireContext(), null)
                } else {
                    if (uris.startsWith("golo://launch_inspect")) {
                        BasicDetectionDock(requireContext()).dock(
                            vehicle,
                            1
                        )
                    } else if (uris.startsWith("golo://launch_clear_code")) {
                        if (isX3X4()) {
                            OneKeyClearCodeDock(requireContext()).dockForX3X4(vehicle)
                        } else {
                            BasicDetectionDock(requireContext()).dock(
                                vehicle,
                                3
                            )
                        }
                    }
                    // Set once any car is found, even when neither prefix matched. The safe call
                    // skips finishing if the fragment has lost its activity by then.
                    handler.postDelayed({ activity?.finish() }, 15000)
                }
            } else {
                result = super.overrideWebViewUrl(uri)
            }
        } else {
            result = super.overrideWebViewUrl(uri)
        }
        return result
    }

    private fun getVehicle(uri: Uri?): Vehicle? {
        // Null is returned for a null uri or an empty or missing mine_car_id, and whenever the
        // lookup itself finds nothing.
        var vehicle: Vehicle? = null
        if (uri != null) {
            val mineCarId = uri.getQueryParameter("mine_car_id")
            if (!StringUtils.isEmpty(mineCarId)) {
                vehicle = VehicleLogic.getInstance().getCarCord4MineCarId(mineCarId)
            }
        }
        return vehicle
    }

    /**
     * Checks the current car, not the one named in the link. With no current car or no device type
     * the code is "", which matches no listed type, so this returns false.
     */
    fun isX3X4(): Boolean {
        val carInfo = VehicleLogic.getInstance().getCurrentCarCord()
        val code = carInfo?.device_type ?: ""
        // The match is exact and case-sensitive against four codes in total.
        return code in "goloX4_BSK,golo_AIT4".split(",") || code in "GX,goloX3_AIT".split(",")
    }

    override fun isLocation(): Boolean {
        return false
    }
}
