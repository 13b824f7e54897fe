/*
 * Serializable user profile, mostly public Java fields, with three derived display values:
 * showName picks the first non-empty value of nickname, user name and id; showRegion picks the
 * most specific of city, province and country; showArea joins them.
 */
package com.renvenix.golo3.general.six.config

import com.renvenix.golo3.general.tools.StringUtils

import java.io.Serializable

class UserInfo : Serializable {
    @JvmField
    var user_id: String? = null
    @JvmField
    var nation_id: String? = null
    @JvmField
    var user_name: String? = null
    @JvmField
    var auth_code: String? = null
    @JvmField
    var pub_id: String? = null
    @JvmField
    var mobile: String? = null
    @JvmField
    var is_authentication: String? = null

    /**
     * 是否绑定手机号码
     */
    @JvmField
    var is_bind_mobile: String? = null
    /**
     * 是否绑定邮箱
     */
    var is_bind_email: String? = null
    @JvmField
    var nick_name: String? = null
    /**
     * 用户头像url路径
     */
    @JvmField
    var face_url: String? = null
    /**
     * 头像更新时间
     */
    @JvmField
    var set_face_time: Long? = null
    /**
     * 注册来源
     */
    @JvmField
    var reg_source = 0
    @JvmField
    var is_pwd = 0
    @JvmField
    var signature: String? = null
    @JvmField
    var sex = 0
    @JvmField
    var email: String? = null
    /**
     * age and driving_age start as "0", not null.
     */
    @JvmField
    var age: String? = "0"
    @JvmField
    var is_perfect_info = 0
    @JvmField
    var is_agree_clause = 0
    /**
     * Kept private and reached through is_365() and set_365() rather than as a field.
     */
    private var is_365 = false
    @JvmField
    var country: String? = null
    @JvmField
    var province: String? = null
    @JvmField
    var city: String? = null
    @JvmField
    var driving_age: String? = "0"
    @JvmField
    var tech_status = 0
    @JvmField
    var roles = 0

    @JvmField
    var reg_zone = 0

    fun is_365(): Boolean {
        return is_365
    }

    fun set_365(is_365: Boolean) {
        this.is_365 = is_365
    }

    /**
     * Example: with nick_name and user_name both empty and user_id null, the result is the text
     * "null", because user_id is concatenated with an empty string.
     */
    val showName: String?
        get() = if (StringUtils.isEmpty(nick_name)) {
            if (StringUtils.isEmpty(user_name)) {
                user_id + ""
            } else user_name
        } else {
            nick_name
        }

    /**
     * When city, province and country are all empty, the fixed fallback text is returned.
     */
    val showRegion: String?
        get() = if (StringUtils.isEmpty(city)) {
            if (StringUtils.isEmpty(province)) {
                if (StringUtils.isEmpty(country)) {
                    "未设置"
                } else {
                    country
                }
            } else {
                province
            }
        } else {
            city
        }

    /**
     * Parts are joined with no separator, and country is left out when it equals "中国". Example:
     * country "中国", province "P", city "C" gives "PC"; all empty gives "".
     */
    val showArea: String
        get() {
            val sb = StringBuilder()
            if (!StringUtils.isEmpty(country)) {
                if ("中国" == country) {
                    sb.append("")
                } else {
                    sb.append(country)
                }
            }
            if (!StringUtils.isEmpty(province)) {
                sb.append(province)
            }
            if (!StringUtils.isEmpty(city)) {
                sb.append(city)
            }
            return sb.toString()
        }

    companion object {
        private const val serialVersionUID = 114311615414690627L
    }
}
