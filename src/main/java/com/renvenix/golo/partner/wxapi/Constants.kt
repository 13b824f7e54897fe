/*
 * Compile-time WeChat app ids and secrets; WXManager uses APP_ID for its API and APP_ID with
 * APP_SECRET to exchange tokens.
 */
package com.renvenix.golo.partner.wxapi

/**
 * 微信常量
 */
object Constants {
    /**
     * 微信分配给应用的id,开发者平台app_id
     */

    const val APP_ID = "YOUR_WX_APP_ID"
    const val PROFIT_APP_ID = "YOUR_WX_PROFIT_APP_ID"

    /**
     * 微信应用密钥
     */
    const val APP_SECRET = "YOUR_WX_APP_SECRET"
    const val PROFIT_APP_SECRET = "YOUR_WX_PROFIT_APP_SECRET"
}
