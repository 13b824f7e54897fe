/*
 * Starts the system package installer for an APK file, shared with it through a FileProvider
 * content URI.
 */
package com.renvenix.golo3.general.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 安装包工具
 */
public class ApkUtils {

    /**
     * 调起系统安装界面；文件通过 FileProvider（authority 为 包名.fileprovider）共享
     */
    public static void installApk(Context context, File apkFile) {
        // FileProvider throws IllegalArgumentException if the file lies outside the paths
        // configured for this authority.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets a non-Activity context start the installer. The read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
