/*
 * Holds one HTTP result as a code, a message, an optional debug message, a payload and a tag, and
 * turns it into display text and an image resource. The code starts at REQUEST_EXCEPTION, so a
 * bean counts as failed until setCode stores SUCCESSFUL. getMsg falls back to debug_msg, and
 * showMsg builds on getMsg. toString renders the whole bean through JsonTools.
 */
package com.renvenix.golo3.general.six.interfaces;

import com.renvenix.golo3.general.R;
import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.six.config.ServerReturnCode;
import com.renvenix.golo3.general.six.utils.JsonTools;
import com.renvenix.golo3.general.tools.StringUtils;

import java.io.Serializable;

/**
 * http请求返回实体封装
 */
public final class ServerBean<E> implements ResponseAble<E>, Serializable {
    // 编码
    private int code = ServerReturnCode.REQUEST_EXCEPTION;
    // 信息
    private String msg;

    /**
     * Developer-facing text, read by getMsg only when msg is empty.
     */
    private String debug_msg;
    // 数据实体
    private E data;
    // Action
    private Object tag;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setDebug_msg(String debug_msg) {
        this.debug_msg = debug_msg;
    }

    public void setData(E data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        // Returns msg unless msg is empty and debug_msg has text, in which case debug_msg is
        // returned instead.
        if (StringUtils.isEmpty(this.msg)) {
            if (StringUtils.isEmpty(this.debug_msg)) {
                return msg;
            } else {
                return debug_msg;
            }
        } else {
            return msg;
        }
    }

    /**
     * 显示的信息，兼容处理
     *
     * @return String 信息
     */
    public String showMsg() {
        String _msg = getMsg();
        // A failure that carries its own message shows that message, except for the empty-data and
        // no-more-data codes, which fall through to their fixed local strings.
        if (!isSuc() && !StringUtils.isEmpty(_msg)) {
            if (code == ServerReturnCode.NO_DATA || code == ServerReturnCode.NO_MORE_DATA) {
                // 空数据/无更多数据，不显示失败原因
            } else {
                return _msg;
            }
        }

        // Otherwise the code picks a localised string from the application context; any code not
        // listed here gets the generic failure text.
        switch (code) {
            case ServerReturnCode.NET_WORK_FAIL:
                return ApplicationConfig.context.getString(R.string.chat_warning);
            case ServerReturnCode.TIME_OUT:
                return ApplicationConfig.context.getString(R.string.request_time_out);
            case ServerReturnCode.REQUEST_EXCEPTION:
                return ApplicationConfig.context.getString(R.string.request_exception);
            case ServerReturnCode.NO_DATA:
                return ApplicationConfig.context.getString(R.string.load_data_null);
            case ServerReturnCode.NO_MORE_DATA:
                return ApplicationConfig.context.getString(R.string.pre_no_more_data);
            case ServerReturnCode.DATA_PARSE_EXCEPTION:
                return ApplicationConfig.context.getString(R.string.data_parse_exception);
            case ServerReturnCode.NOT_FOUND_URL:
                return ApplicationConfig.context.getString(R.string.pre_not_found_request_url);
            case ServerReturnCode.SERIAL_OFFLINE:
                return ApplicationConfig.context.getString(R.string.device_not_on_line);
            case ServerReturnCode.CODE_ERROR:
                return ApplicationConfig.context.getString(R.string.writeVeryCodeError);
            case ServerReturnCode.SEND_VERIF_CODE_FAIL:
                return ApplicationConfig.context.getString(R.string.send_very_code_fail);

            default:
                return ApplicationConfig.context.getString(R.string.other_fail);
        }
    }

    /**
     * Only NO_DATA selects the empty-data image; every other code, success included, maps to the
     * network-error image.
     */
    public int getDraw() {
        if (code == ServerReturnCode.NO_DATA) {
            return R.drawable.pre_no_data;
        }
        return R.drawable.net_error;
    }

    public E getData() {
        return data;
    }

    public boolean isSuc() {
        return code == ServerReturnCode.SUCCESSFUL;
    }

    /**
     * Returns the object stored by setTag.
     */
    public Object getAction() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        // Renders the bean as JSON through JsonTools.
        return JsonTools.toJSONString(this);
    }
}
