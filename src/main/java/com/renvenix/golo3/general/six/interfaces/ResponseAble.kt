/*
 * Contract for a response with a numeric code, a typed payload and an optional message.
 */
package com.renvenix.golo3.general.six.interfaces

interface ResponseAble<T> {
    fun getCode(): Int

    fun getData(): T

    fun getMsg(): String?
}
