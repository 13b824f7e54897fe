/*
 * Keeps a fixed cmd and c alongside an editable enable flag and title.
 */
package com.renvenix.golo3.dvr.entity

data class AuthorizedEntity(val cmd:String,val c:String,var enable:Int,var title:String)
