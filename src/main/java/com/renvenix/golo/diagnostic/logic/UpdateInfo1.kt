/*
 * Holds one app update record as a Java-serializable data class whose constructor fields all
 * default to zero or empty strings; the two flags in the body are not part of the generated
 * equals, hashCode, toString or copy.
 */
package com.renvenix.golo.diagnostic.logic

import java.io.Serializable

/**
 * 存放app 更新的data
 *
 */
data class UpdateInfo1(
    val id: Int = 0,
    var app_id: String = "",
    var vision_no: String = "",
    val low_no: String = "",
    val language: String = "",
    val created: Long = 0,
    val updated: Long = 0,
    val remark: String = "",
    val status: Int = 0,
    val is_out: Int = 0,
    val qrcode_id: Int = 0,
    val is_test: Int = 0,
    val is_force: Int = 0,
    val outlink: String = "",
    var file_size: Long = 0,
    val only_app_ids: String = "",
    val package_name: String = "",
    val md5: String = "",
    val url: String = "",
    val description: String = "",
    val product_name: String = "",
    val app_name: String = "",
    val point_download_url: String = ""
) : Serializable {

    /**
     * 是否为基本版
     */
    var isMinidiag = false

    /**
     * 是否为通用主程序
     */
    var isMasterDiag = false

    companion object {
        /**
         * A fixed serialVersionUID lets serialized instances still deserialize after compatible
         * class changes, where the JVM would otherwise compute the ID from the class shape.
         */
        private const val serialVersionUID = -2060532125235571143L
    }
}
