/*
 * Wraps the images_url list of ImageUrl width and heigh pairs.
 */
package com.renvenix.golo3.business.logic.homepage

data class ImageAttributeList(
        val images_url:List<ImageUrl>
)
