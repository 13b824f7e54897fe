package com.renvenix.golo3.business.logic.maintenance

import com.google.gson.annotations.SerializedName

/**
 * 保养数据类
 *
 * @Description: 保养数据类
 */
data class MaintenanceData(
        /**
         * 需要显示的日期标签(月份)(如12,2,4)
         */
        @SerializedName("tabs") val tabs: List<String>,
        /**
         * 当前正在显示第几个tab
         */
        @SerializedName("tab_index") val tabIndex: Int,
        /**
         * 当前车辆里程数
         */
        @SerializedName("current_mileage") val currentMileage: Double,
        /**
         * 保养项目信息
         */
        @SerializedName("maintenance_items") val maintenanceItems: List<MaintenanceItem>,
        /**
         * 检测项目信息
         */
        @SerializedName("check_items") val checkItems: List<CheckItem>
)
