/*
 * Holds app-wide configuration: a debug flag, a start-up flag, fixed server base addresses, the
 * currently selected request address, and app identity values read from the package. init fills
 * the identity fields from the PackageManager and the default locale, then restores the selected
 * address from the "cur_request_path" preference and falls back to the official address when none
 * is saved. setCurPath keeps the field and the preference in step. isOfficial and isTest compare
 * that selection with the fixed addresses.
 */
package com.renvenix.golo3.six.config

import android.content.Context
import android.content.res.Resources

import com.renvenix.golo3.tools.SPUtils
import com.renvenix.golo3.tools.StringUtils

import java.util.Locale

import kotlin.jvm.JvmField

/**
 * Description： app配置类
 */
class AppConfigInfo {
    @JvmField
    var debug: Boolean = false // 是否为调试模式，是 ： true   否 ： false

    /**
     * Starts false, and init leaves it unchanged.
     */
    @JvmField
    var isOkStartApp: Boolean = false

    @JvmField
    var dev_path: String = "http://dev.server.example:8008/dev" // 开发服务器地址
    @JvmField
    var test_path: String = "http://test.server.example:8008/dev" // 测试服务器地址
    @JvmField
    var official_path: String = "http://api.server.example" // 正式服务器地址
    var official_website: String = "http://www.website.example" // 正式服务器官网地址

    /**
     * 当前请求地址
     */
    @JvmField
    var curPath: String? = null

    //app信息
    @JvmField
    var resources: Resources? = null
    @JvmField
    var packageName: String? = null
    @JvmField
    var r_packageName: String = "com.renvenix.golo3"
    @JvmField
    var app_name: String? = null
    @JvmField
    var app_version: String? = null
    @JvmField
    var app_version_code = 0
    @JvmField
    var db_version = 1
    @JvmField
    var language: String? = null
    @JvmField
    var firstInstall: Boolean? = false

    /**
     * Fields assigned before a thrown exception keep their new values and later ones keep their
     * defaults, because the catch block ignores the exception.
     */
    fun init(context: Context) {
        try {
            // 是否为调试模式，是 ： true   否 ： false
            debug = false
            resources = context.resources
            packageName = context.packageName
            //app信息
            val info = context.packageManager.getPackageInfo(packageName, 0)
            app_version = info.versionName
            app_version_code = info.versionCode
            // The app name comes from the application's label resource.
            app_name = context.getString(info.applicationInfo.labelRes)
            // 语言设置
            language = Locale.getDefault().language

            // A missing or empty saved path falls back to official_path, which setCurPath then
            // also saves, so later starts find a non-empty value.
            val path = SPUtils.getInstance()["cur_request_path", ""]
            if (StringUtils.isEmpty(path)) {
                setCurPath(official_path)
            } else {
                setCurPath(path)
            }
        } catch (e: Exception) {
        }

    }

    fun setCurPath(curPath: String?) {
        this.curPath = curPath
        // Saved on every call, so the next init restores the same address.
        SPUtils.getInstance().save("cur_request_path", curPath)
    }

    fun isOfficial(): Boolean {
        // Exact string match: with curPath equal to dev_path, or null, both isOfficial and isTest
        // return false.
        return official_path == curPath
    }

    fun isTest(): Boolean {
        return test_path == curPath
    }

    override fun toString(): String {
        return "AppConfigInfo(debug=$debug, isOkStartApp=$isOkStartApp, dev_path='$dev_path', test_path='$test_path', official_path='$official_path', official_website='$official_website', curPath=$curPath, resources=$resources, packageName=$packageName, r_packageName='$r_packageName', app_name=$app_name, app_version=$app_version, app_version_code=$app_version_code, db_version=$db_version, language=$language, firstInstall=$firstInstall)"
    }
}
