/*
 * Holds an immutable pair of a name and the command string it maps to.
 */
package com.renvenix.golo3.dvr.bean

data class VoiceCommandsEntity (
    val name:String,
    val command:String
)
