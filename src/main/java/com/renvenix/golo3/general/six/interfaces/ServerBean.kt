/*
 * Holds one server response: a code, a message, a debug message, a payload and a time. The code
 * starts at -9997, so an instance that was never filled in reads as failed and maps to the
 * request-exception text. getMsg prefers msg and falls back to debug_msg. showMsg builds on
 * getMsg: it returns the server text for failures, and otherwise a resource string chosen by code.
 * getDraw picks an image from the same code, and isSuc counts only code 0 as success.
 */
package com.renvenix.golo3.general.six.interfaces

import com.renvenix.golo3.general.R
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.tools.StringUtils

class ServerBean<E>: ResponseAble<E> {
    /**
     * 响应时间
     */
    var time: Long = 0

    /**
     * 返回码
     */
    private var code: Int = -9997

    /**
     * 信息
     */
    private var msg: String? = null

    /**
     * 返回数据
     */
    private var data: E? = null

    /**
     * debug模式下的错误信息
     */
    private var debug_msg: String? = null

    override fun getCode(): Int {
        return code
    }

    fun setCode(code: Int) {
        this.code = code
    }

    fun setMsg(msg: String?) {
        this.msg = msg
    }

    fun setDebug_msg(debug_msg: String?) {
        this.debug_msg = debug_msg
    }

    fun setData(data: E?) {
        this.data = data
    }

    @Suppress("UNCHECKED_CAST")
    override fun getData(): E {
        // The cast to the erased type E is not checked at runtime, so when data was never set this
        // returns null even though the declared type is E.
        return data as E
    }

    override fun getMsg(): String? {
        var mMsg = msg
        // An empty or null msg gives way to a non-empty debug_msg. For example, msg "" with
        // debug_msg "x" returns "x"; if both are empty, msg itself is returned.
        if(StringUtils.isEmpty(mMsg)){
            if(!StringUtils.isEmpty(debug_msg)){
                mMsg = debug_msg
            }
        }
        return mMsg
    }

    fun showMsg():String?{
        var message = getMsg()
        // The server text wins only when the call failed, the text is non-empty and the code is
        // not -9996 or -9995, which always get their fixed texts. A successful response (code 0)
        // skips this, matches no branch below and gets other_fail.
        if(!isSuc && !StringUtils.isEmpty(message) && code != -9996 && code != -9995) {
            return message
        }
        when (code) {
            -9992 -> {
                message = ApplicationConfig.context?.getString(R.string.data_parse_exception)
            }

            -9991 -> {
                message = ApplicationConfig.context?.getString(R.string.pre_not_found_request_url)
            }

            1020 -> {
                message = ApplicationConfig.context?.getString(R.string.send_very_code_fail)
            }

            1025 -> {
                message = ApplicationConfig.context?.getString(R.string.writeVeryCodeError)
            }

            1000006 -> {
                message = ApplicationConfig.context?.getString(R.string.device_not_on_line)
            }

            -9999 -> {
                message = ApplicationConfig.context?.getString(R.string.chat_warning)
            }

            -9998 -> {
                message = ApplicationConfig.context?.getString(R.string.request_time_out)
            }

            -9997 -> {
                message = ApplicationConfig.context?.getString(R.string.request_exception)
            }

            -9996 -> {
                message = ApplicationConfig.context?.getString(R.string.load_data_null)
            }

            -9995 -> {
                message = ApplicationConfig.context?.getString(R.string.pre_no_more_data)
            }

            else -> {
                // The other branches yield null when ApplicationConfig.context is null, but this
                // one throws NullPointerException in that case.
                message = ApplicationConfig.context!!.getString(R.string.other_fail)
            }
        }
        return message
    }

    fun getDraw(): Int {
        // Only -9996 (no data loaded) shows the empty-data image; every other code, success
        // included, gets the network-error image.
        return if (code == -9996) R.drawable.pre_no_data else R.drawable.net_error
    }

    val isSuc get() = code == 0
}
