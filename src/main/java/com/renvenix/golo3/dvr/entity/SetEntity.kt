package com.renvenix.golo3.dvr.entity

/**
 * 设备设置结构信息
 */
data class SetEntity(
        /**
         * 同类最上级code
         */
        var pC: String,
        /**
         * 同类上级名称
         */
        var pTitle: String,
        var title: String, var c: String, var s: String?, var cmd: String,
        var v: Any?, var type: String, var list: List<List<Any>>?)
