/*
 * Base ViewModel that gives every subclass a mutable toast message string.
 */
package com.velneria.model

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {

    var toastMsg: String = ""
}
