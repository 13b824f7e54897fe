/*
 * Defines a response as a numeric code, a message and a typed payload.
 */
package com.renvenix.golo3.general.six.interfaces;

public interface ResponseAble<T> {

    int getCode();

    String getMsg();

    T getData();

}
