package com.renvenix.golo3.push

import com.renvenix.golo3.general.tools.PropertyObservable

/**
 * 消息推送观察对象
 */
object TpushObservable : PropertyObservable() {
    /**
     * 接收信息
     */
    val RECEIVE_MSG = 1
}
