/*
 * Serializable config made of an area, a version and a list of key/value URL entries.
 */
package com.renvenix.golo3.general.six.config

import java.io.Serializable

class ConfigEntity : Serializable {
    @JvmField
    var area : Int = 0
    @JvmField
    var version : Int = 0
    @JvmField
    var urls : MutableList<Url>?= null

    val isEmpty : Boolean
        get() = urls == null || urls!!.isEmpty()


    /**
     * Either side may be null.
     */
    class Url(@JvmField var key:String?, @JvmField var value:String?) : Serializable {
        companion object {
            private const val serialVersionUID = -3555716035079612602L
        }
    }

    companion object {
        private const val serialVersionUID = 6761705735563666506L
    }
}
