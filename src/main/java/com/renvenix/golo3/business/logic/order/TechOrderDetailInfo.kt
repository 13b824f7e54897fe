/*
 * Extends the tech order record with the receiving contact, address and phone, each null until
 * set.
 */
package com.renvenix.golo3.business.logic.order

class TechOrderDetailInfo : TechOrderInfo() {

    var receiving_contact: String? = null
    var receiving_address: String? = null
    var receiving_phone: String? = null

    companion object {
        private const val serialVersionUID = 4291045387180273023L
    }
}
