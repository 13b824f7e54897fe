/*
 * Holds the latest GpsInfo in observable LiveData that callers can reset to null.
 */
package com.velneria.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvenix.golo3.business.logic.map.utils.GpsInfo

class LocationViewModel : ViewModel() {

    val data: MutableLiveData<GpsInfo> = MutableLiveData()

    fun clearData() {
        // setValue must run on the main thread, and observers then receive null.
        data.value = null
    }
}
