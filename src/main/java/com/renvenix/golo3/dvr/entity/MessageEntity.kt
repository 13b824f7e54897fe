/*
 * Mutable, serializable command record with separate int and string payloads toward the device and
 * toward the app.
 */
package com.renvenix.golo3.dvr.entity

import java.io.Serializable

data class MessageEntity(
    var cmdid: Int=0,
    var cmd: String? =null,
    var stingDatatoDevice: String? =null,
    var intDatatoDevice: Int=0,
    var intDatatoApp: Int=0,
    var stingDatatoApp: String? =null
) : Serializable
