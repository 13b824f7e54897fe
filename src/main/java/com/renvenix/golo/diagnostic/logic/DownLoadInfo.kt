/*
 * Holds one downloadable item and derives its state from a local file and version strings.
 * downLoadStatus and showProgress measure the file at downLoadFilePath against size, while
 * installStatus and isUpdateAble compare last_version with local_version. Reading installStatus
 * also prefixes last_version with V, which compareVersion strips again.
 */
package com.renvenix.golo.diagnostic.logic

import com.renvenix.golo3.general.tools.StringUtils
import java.io.File
import java.io.Serializable

data class DownLoadInfo(
    val name: String,
    var last_version: String,
    val size: Long,
    val url: String,
    var local_version: String? = null,
    var installing: Boolean? = false
) : Serializable {

    var downLoadFilePath: String? = null
    var error:Int=0
    var isForce: Boolean = false
    var fileType: Int = 1

//    downLoadStatus  0:no file 1:not complete 2:down ok 3：下载异常
    val downLoadStatus: Int
        get() {
            // The code comes from the file alone: no path or no file gives 0, an empty file gives
            // 3, a length equal to size gives 2 and any other length gives 1, so a 400-byte file
            // with size 1000 gives 1.
            if (downLoadFilePath != null) {
                val file = File(downLoadFilePath)
                if (file.exists()) {
                    val fileLength = file.length()
                    if (fileLength == 0L) return 3
                    else if (fileLength < 0 || size <= 0 || fileLength != size) {
                        return 1
                    } else return 2
                } else return 0
            } else return 0
        }

    /**
     * 是否可以更新
     */
    fun isUpdateAble(): Boolean {
        // Versions compare segment by segment, numerically where both segments are numbers.
        return local_version!=null && compareVersion(last_version, local_version!!)>0
    }

    /**
     * A missing segment counts as 0, and a segment that is not a number on both sides falls back
     * to string order, so V1.10 against 1.9 is positive (10 beats 9) while 1.2 against 1.2.0 gives
     * 0.
     */
    private fun compareVersion(a: String, b: String): Int {
        val x = a.removePrefix("V").split(".")
        val y = b.removePrefix("V").split(".")
        for (i in 0 until maxOf(x.size, y.size)) {
            val p = x.getOrNull(i) ?: "0"
            val q = y.getOrNull(i) ?: "0"
            val pn = p.toLongOrNull()
            val qn = q.toLongOrNull()
            val c = if (pn != null && qn != null) pn.compareTo(qn) else p.compareTo(q)
            if (c != 0) return c
        }
        return 0
    }

    /*显示版本号 为 V---*/
    fun showVersion(): String {
        if (last_version.startsWith("V")) return last_version
        else return "V$last_version"
    }

    //显示进度
    fun showProgress(): Int {
        // An installed item reports 100 without reading the file; otherwise a 512-byte file with
        // size 1024 gives 50.
        if (installStatus == 1) return 100
        else {
            return if (downLoadFilePath != null) {
                val file = File(downLoadFilePath)
                if (file.exists()) {
                    (file.length() / size.toFloat() * 100).toInt()
                } else 0
            } else 0
        }
    }

    //显示大小
    fun showSizeMB(): String {
        return StringUtils.formatOneDecimal((size.toFloat() / 1024f / 1024f).toString()).toString() + "M"
    }

    //1已安装 0未安装或版本不一致

    val installStatus: Int
        get() {
            if (!last_version.startsWith("V")) {
                last_version = "V$last_version"
            }
            return if (!StringUtils.isEmpty(local_version) && last_version==local_version) 1 else 0
        }

}
