package com.renvenix.golo3.business.logic.order

import com.renvenix.golo3.general.tools.DateUtil
import java.io.Serializable

/**
 * 技师订单(order.get_tech_list 列表项)
 */
open class TechOrderInfo : Serializable {

    var id: String? = null
    var order_no: String? = null
    /** 订单状态 2:待收货 3:已收货 */
    var status: String? = null
    var status_text: String? = null
    var product_name: String? = null
    var image: String? = null
    var price: String? = null
    var total_num: Int? = null
    var mine_car_id: String? = null
    var detail_url: String? = null
    /** 下单时间(秒) */
    var created: Long = 0

    fun showDate(): String? {
        return DateUtil.getString4Date(created * 1000L, "yyyy-MM-dd HH:mm")
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
