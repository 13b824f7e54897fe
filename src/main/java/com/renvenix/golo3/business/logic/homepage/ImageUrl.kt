/*
 * Holds width and heigh values, both kept as strings, not numbers.
 */
package com.renvenix.golo3.business.logic.homepage

data class ImageUrl(
        val width:String,
        val heigh:String
)
