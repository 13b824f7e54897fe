/*
 * Single-method interface: implementers provide a no-argument destory returning nothing.
 */
package com.renvenix.golo3.general.tools;

public interface DestoryAble {
    void destory();
}
