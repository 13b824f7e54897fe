/*
 * Holds the vehicle list in LiveData for observers. clearData pushes null, so observers must
 * accept a null list.
 */
package com.renvenix.golo3.business.logic.vehicle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle

class AllMyCarsViewModel : ViewModel() {

    val data = MutableLiveData<List<Vehicle>>()

    fun clearData() {
        data.value = null
    }
}
