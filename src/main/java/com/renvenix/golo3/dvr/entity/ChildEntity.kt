/*
 * Describes one recorded file by its url, dir, name and thumb. It derives time and date display
 * strings from a yyyy-MM-dd_HH-mm-ss prefix in name, and builds a download address. Equality and
 * hashing cover all four fields.
 */
package com.renvenix.golo3.dvr.entity

import java.io.File
import java.io.Serializable
import java.text.SimpleDateFormat
import com.renvenix.golo3.dvr.video.VideoFinalParam

data class ChildEntity(
    var url: String? = null,
    var dir: String? = null,
    var name: String? = null,
    var thumb: String? = null
) : Serializable {



    val time: String
        get() {
            // SimpleDateFormat parses only the leading timestamp, so a trailing extension is
            // ignored. A null or non-matching name throws.
            val parse = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").parse(name)
            return SimpleDateFormat("HH:mm:ss").format(parse)
        }

    val date: String
        get() {
            val parse = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").parse(name)
            return  SimpleDateFormat("yyyy年MM月dd日").format(parse)
        }


    // Non-mp4 files are fetched from the device's local address
    val downLoad: String
        get() = if (name!!.endsWith(".mp4")) {
            url!!
        } else {
            "http://" + VideoFinalParam.DVR_IP + File.separator + dir + File.separator + name
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ChildEntity

        if (url != other.url) return false
        if (dir != other.dir) return false
        if (name != other.name) return false
        if (thumb != other.thumb) return false

        return true
    }

    /**
     * Mixes the four fields with multiplier 31, counting null as 0, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = url?.hashCode() ?: 0
        result = 31 * result + (dir?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (thumb?.hashCode() ?: 0)
        return result
    }

}
