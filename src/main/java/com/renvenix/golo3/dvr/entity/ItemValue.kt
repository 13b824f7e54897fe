/*
 * Sealed root, so a when over it can be exhaustive; subclasses such as BooleanValue must share its
 * package and module.
 */
package com.renvenix.golo3.dvr.entity

sealed class ItemValue
