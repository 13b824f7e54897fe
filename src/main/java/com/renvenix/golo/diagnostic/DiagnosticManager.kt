/*
 * Builds the directories used for diagnostic data and makes sure they exist on disk. Each getter
 * chooses a base path, which is rootPath when it is set and otherwise the app's external files
 * location. It then appends a fixed subpath and creates the whole directory chain before returning
 * it. getDbSdkUnZipPath alone always uses the external location and returns a String.
 */
package com.renvenix.golo.diagnostic

import android.content.Context
import android.os.Environment
import java.io.File

object DiagnosticManager {
    /**
     * 构造诊断过程中使用的文件路径
     *
     */
    private var softFileExternalFilesDir = File.separator + "diagnostic" + File.separator + "soft" + File.separator + "DIAGNOSTIC" + File.separator + "VEHICLES" + File.separator
    private var downloadExternalFilesDir = File.separator + "diagnostic" + File.separator + "download" + File.separator

    /**
     * When non-null, this replaces the storage base for the download, soft and unzip getters. For
     * example, "/sdcard/x" makes getDownloadFile return "/sdcard/x/diagnostic/download/".
     */
    var rootPath: String? = null

    /**
     * 获取系统外部存储路劲
     * @param context
     * @return String
     */
    fun getExternalFilesDir(context: Context): String {
        val externalFilesDir = context.getExternalFilesDir(null)
        // Falls back to a folder on shared storage when the app-specific directory is null or does
        // not exist.
        return if (externalFilesDir != null && externalFilesDir.exists()) {
            externalFilesDir.path
        } else {
            Environment.getExternalStorageDirectory().absolutePath + File.separator + "golo_partner" + File.separator
        }
    }

    /**
     * Creates every missing parent directory and returns the File either way.
     */
    private fun createFile(path: String): File {
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    /**
     * 获取下载存储文件路径
     *
     * @return File
     */
    fun getDownloadFile(context: Context): File {
        return createFile((rootPath ?: getExternalFilesDir(context)) + downloadExternalFilesDir)
    }

    /**
     * 获取诊断软件存储路径
     *
     * @return File
     */
    fun getSoftFile(context: Context): File {
        return createFile((rootPath ?: getExternalFilesDir(context)) + softFileExternalFilesDir)
    }

    /**
     * 获取已安装的软件存储路径
     *
     * @return File
     */
    fun getUnZipOutPutFile(context: Context): File? {
        // This is the parent of the getSoftFile directory, which sits two levels below it under
        // DIAGNOSTIC/VEHICLES.
        return createFile((rootPath ?: getExternalFilesDir(context)) + File.separator + "diagnostic" + File.separator + "soft" + File.separator)
    }

    /*
   获得DiagnosticSdk 解压的路径
   @return  String
   */
    fun getDbSdkUnZipPath(context: Context): String {
        val unZipPath = getExternalFilesDir(context) + File.separator + "renvenix" + File.separator
        val file = File(unZipPath)
        if (!file.exists()) {
            file.mkdirs()
        }
        return unZipPath
    }
}
