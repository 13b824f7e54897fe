/*
 * Serializable holder of a page title, a URL, an extra string and three flags, where only the
 * title-bar flag starts as true. The companion's create overloads fill just the fields they take
 * and leave the rest at these defaults.
 */
package com.renvenix.golo3.general.control

import java.io.Serializable

import kotlin.jvm.JvmStatic

class WebViewEntity : Serializable{

    var title: String?=null

    var url: String?=null

    var expansion: String?=null

    var isBindMobile = false

    var isLocation = false

    var withTitleBar = true

    companion object {

        const val serialversionuid = 2378276907584299280L

        @JvmStatic
        fun create(title: String?, url: String?): WebViewEntity {
            val `object` = WebViewEntity()
            `object`.title = title
            `object`.url = url
            return `object`
        }

        @JvmStatic
        fun create(title: String?, url: String?, withTitleBar: Boolean): WebViewEntity {
            val `object` = WebViewEntity()
            `object`.title = title
            `object`.url = url
            `object`.withTitleBar = withTitleBar
            return `object`
        }

        @JvmStatic
        fun create(url: String?): WebViewEntity {
            // Passes an empty title, so the title bar flag keeps its default of true.
            return create("", url)
        }

    }
}
