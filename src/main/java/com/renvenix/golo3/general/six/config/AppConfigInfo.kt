/*
 * Gathers app-wide settings from a Context: package name, version, app label, device language and
 * the current request base path. The path is kept in SPUtils under "cur_request_path", so a value
 * chosen in one run is restored by init in the next, falling back to official_path.
 */
package com.renvenix.golo3.general.six.config

import android.content.Context
import android.content.res.Resources

import com.renvenix.golo3.general.tools.SPUtils
import com.renvenix.golo3.general.tools.StringUtils

import java.io.Serializable
import java.util.Locale

class AppConfigInfo : Serializable {

    @JvmField
    var app_name: String? = null
    @JvmField
    var app_version: String? = null
    @JvmField
    var packageName: String? = null
    @JvmField
    var language: String? = null
    @JvmField
    var app_version_code = 0

    @JvmField
    var isForeground = false
    @JvmField
    var resources: Resources? = null
    @JvmField
    var debug = false

    @JvmField
    var dev_path = "http://dev.api.example:8008/dev" //开发环境
    @JvmField
    var test_path = "http://test.api.example:8008/dev" //测试环境

    @JvmField
    var official_path = "http://base.api.example" //正式环境
    var official_website = "http://www.website.example" // 正式官网

    @JvmField
    var r_packageName = "com.renvenix.golo3"

    @JvmField
    var isOkStartApp = false

    @JvmField
    var db_version = 1
    @JvmField
    var curPath: String? = null

    @JvmField
    var firstInstall: Boolean?= false// 是否第一次安装

    @JvmField
    var testVersion = "0"// 是否是测试版

    /**
     * Any exception stops the remaining steps silently, so fields after the failing step keep
     * their previous values.
     */
    fun init(context: Context) {
        try {
            this.debug = false
            this.resources = context.resources
            this.packageName = context.packageName
            val packageInfo = context.packageManager.getPackageInfo(this.packageName!!, 0)
            this.app_version = packageInfo.versionName
            this.app_version_code = packageInfo.versionCode
            val applicationInfo = packageInfo.applicationInfo
            // If labelRes is 0 or unknown, getString throws and the request path below is never
            // set.
            this.app_name = context.getString(applicationInfo!!.labelRes)


            val localeDef = Locale.getDefault()
            this.language = localeDef.language

            // An empty stored value means no path was chosen yet, e.g. on first run, so the
            // official path is used and saved.
            val path = SPUtils.getInstance().get("cur_request_path", "")
            if (StringUtils.isEmpty(path)) {
                setCurPath(official_path)
            } else {

                setCurPath(path!!)

            }
        } catch (e: Exception) {

        }

    }

    /**
     * Saving here lets the next init pick the same path back up.
     */
    fun setCurPath(curPath: String) {
        this.curPath = curPath
        SPUtils.getInstance().save("cur_request_path", curPath)
    }

    val isOfficial: Boolean
        get() = if (official_path == curPath) true else false
}
