/*
 * Extracts a serial number from scan text as its first space-separated token, reading the text
 * from the Intent extra under RESULT_KEY or taking it directly; null means the text was empty or
 * StringUtils.isSerial rejected the token.
 */
package com.velneria.activity.device.bind

import android.content.Intent
import com.renvenix.golo3.general.tools.StringUtils

object ScanQRResult {
    const val RESULT_KEY = "scan_result"

    fun handResult(intent: Intent): String? {
        return intent.getStringExtra(RESULT_KEY)
    }

    fun handSerialNo(intent: Intent): String? {
        val result = handResult(intent)
        if (!StringUtils.isEmpty(result)) {
            val items = result?.split(" ")
            if (StringUtils.isSerial(items?.get(0) ?: "") && items != null) {
                return items[0]
            }
        }
        return null
    }

    // 扫码 序列号 获取
    fun handSerialNo(result: String): String? {
        if (!StringUtils.isEmpty(result)) {
            val items = result.split(" ")
            // Unlike the Intent overload, this returns the token with a label prefix rather than
            // bare.
            if (StringUtils.isSerial(items[0])) return "序列号: " + items[0]
            return null
        }
        return null
    }
}
