package com.velneria.activity

import com.velneria.activity.car.SmsNotifyEntitiy
import java.io.Serializable

class SmsNotifyBase : Serializable {
    /** 普通预警 */
    @JvmField
    var normal: List<SmsNotifyEntitiy>? = null

    /** 边界预警 */
    @JvmField
    var bounds: List<SmsNotifyEntitiy>? = null
    /**
     * Read from the current lists each time, so later assignments are reflected.
     */
    val isEmpty: Boolean
        get() = normalEmpty() && boundsEmpty()

    private fun normalEmpty(): Boolean {
        return normal == null || normal!!.isEmpty()
    }

    private fun boundsEmpty(): Boolean {
        return bounds == null || bounds!!.isEmpty()
    }

    companion object {
        /**
         * Changing this makes previously serialized instances fail to deserialize.
         */
        private const val serialVersionUID: Long = 3877406719424780335L
    }
}
