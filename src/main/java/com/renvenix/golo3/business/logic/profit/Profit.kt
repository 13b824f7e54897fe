/*
 * Serializable holder of total, frozen and unfrozen profit plus minmoney; @JvmField exposes each
 * as a plain Java field starting at 0.0.
 */
package com.renvenix.golo3.business.logic.profit

import java.io.Serializable

class Profit : Serializable {
    @JvmField
    var profit_total: Double = 0.0
    @JvmField
    var profit_freeze: Double = 0.0
    @JvmField
    var minmoney: Double = 0.0
    @JvmField
    var profit_unfreeze: Double = 0.0

    companion object {
        private const val serialVersionUID = -4365950623658540730L
    }
}
