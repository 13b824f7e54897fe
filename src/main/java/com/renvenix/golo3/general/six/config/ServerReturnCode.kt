/*
 * Integer result codes compared against ServerBean.code. ConfigLogic sets SUCCESSFUL and
 * NOT_FOUND_URL itself and otherwise passes on the code the server returned. The comments name the
 * meaning of several codes, for example no more data, request timeout and a lost token.
 */
package com.renvenix.golo3.general.six.config

object ServerReturnCode {
    const val SUCCESSFUL = 0
    /**
     * 无更多数据
     */
    const val NO_MORE_DATA = -9995
    /**
     * 无数据（业务中数据为空或查询不到数据）
     */
    const val NO_DATA = -9996
    /**
     * 请求异常
     */
    const val REQUEST_EXCEPTION = -9997
    /**
     * 请求超时
     */
    const val TIME_OUT = -9998
    const val NET_WORK_FAIL = -9999
    const val CONNECTION_FAIL = -9994
    const val REQUEST_SUC_NOT_RESULT = -10000
    const val SERIAL_OFFLINE = 1000006
    /**
     * 找不到接口Url。
     */
    const val NOT_FOUND_URL = -9991
    /**
     * 数据解析异常。
     */
    const val DATA_PARSE_EXCEPTION = -9992
    const val SEND_VERIF_CODE_FAIL = 1020
    const val CODE_ERROR = 1025
    /**
     * token丢失
     */
    const val TOKEN_LOSE = 10003
    const val INVALID = 1022
    const val GET_LOCATION_FAIL = 1026
    const val FILE_NOT_FOUND = 1
    /**
     * 在线超过当日短信验证码上限
     */
    const val SMS_VERIFICATION_IS_ONLINE_TODAY = 30040
    const val DIAGING = 6
    const val UNBIND_SHOP_TIME = 365
}
