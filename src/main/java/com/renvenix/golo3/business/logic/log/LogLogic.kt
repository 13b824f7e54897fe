/*
 * Sends log files to the server and writes crash reports to local storage. upLoad and uploadSync
 * post the same "log.upload" request with the app id, the current user's id and the file; they
 * differ only in using post or postSync, and both delete the local file when the server reports
 * success. createLogFile puts a header of device and app details in front of the given text,
 * writes it to a timestamped .txt file in the crash directory, and returns that directory rather
 * than the file.
 */
package com.renvenix.golo3.business.logic.log

import android.content.Context
import android.os.Build
import com.renvenix.golo3.business.logic.BaseLogic
import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.DateUtil
import com.renvenix.golo3.general.tools.FileTool
import java.io.File
import java.io.FileOutputStream

class LogLogic(context: Context?) : BaseLogic(context) {
    /**
     * The file is deleted only when the result is successful, so a failed upload leaves it on
     * disk.
     */
    fun upLoad(file: File) {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["app_id"] = "YOUR_APP_ID"
        // The !! throws NullPointerException when no user id is stored, so this must only be
        // called after login.
        params["user_id"] = UserInfoManager.getInstance().userInfo.user_id!!
        val files: MutableMap<String, File> = LinkedHashMap()
        files["file"] = file
        post("log.upload", params, files, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>> {
            public override fun onResponse(result: ServerBean<String>) {
                if (result.isSuc) {
                    file.delete()
                }
            }
        })
    }

    /**
     * Sends the same request and applies the same delete-on-success rule as upLoad, but through
     * postSync instead of post.
     */
    fun uploadSync(file: File) {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["app_id"] = "YOUR_APP_ID"
        params["user_id"] = UserInfoManager.getInstance().userInfo.user_id!!
        val files: MutableMap<String, File> = LinkedHashMap()
        files["file"] = file
        postSync("log.upload",
            params,
            files,
            object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>> {
                public override fun onResponse(result: ServerBean<String>) {
                    if (result.isSuc) {
                        file.delete()
                    }
                }
            })
    }

    /**
     * Writes the device and app information followed by [content] into a timestamped file
     * in the crash directory; returns the crash directory.
     */
    fun createLogFile(content: String): File {
        //设备信息
        val deviceModel = String.format("Devices Model: %s\n", Build.MODEL)
        val sdkVersion = String.format("Devices SDK Version: %s\n", Build.VERSION.SDK_INT)
        val versionName = String.format(
            "Software Version Name: %s\n", ApplicationConfig.appInfo!!.app_version
        )
        val versionCode = String.format(
            "Software Version Code: %s\n", ApplicationConfig.appInfo!!.app_version_code
        )
        val packageName = String.format(
            "Software Package Name: %s\n", ApplicationConfig.appInfo!!.packageName
        )
        val softwareType = String.format(
            "Software Type: %s\n", ApplicationConfig.appInfo!!.app_name
        )
        val crashTime = String.format(
            "Crash Time: %s\n", DateUtil.getString4Date("yyyy-MM-dd HH:mm:ss")
        )
        // Each header line ends in a newline, so the caller's content starts on its own line after
        // the "Crash Time" line.
        val fullContent =
            deviceModel + sdkVersion + versionName + versionCode + packageName + softwareType + crashTime + content
        val crashPath = File(FileTool.getCrashPath())
        // mkdirs returns false when the directory already exists, so the isDirectory check
        // separates that case from a real failure; on failure nothing is written and the directory
        // is still returned.
        if (!crashPath.mkdirs() && !crashPath.isDirectory) {
            return crashPath
        }
        // The name uses the current time down to the second, so two reports in the same second map
        // to the same file and the later write replaces the earlier one.
        val crashFile = File(crashPath, DateUtil.getString4Date("yyyy-MM-dd HH:mm:ss") + ".txt")
        try {
            val outputStream = FileOutputStream(crashFile)
            // use closes the stream even when write or flush throws.
            outputStream.use { os ->
                os.write(fullContent.toByteArray())
                os.flush()
            }
        } catch (e: Exception) {
            // A write failure is only printed, so the caller gets the directory back and cannot
            // tell whether a report file was created.
            e.printStackTrace()
        }
        return crashPath
    }
}
