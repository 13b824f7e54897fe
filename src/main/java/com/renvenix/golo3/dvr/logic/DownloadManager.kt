/*
 * Eager singleton that cancels HTTP calls by exact URL and fixes the video save directory. The
 * path is built once, when the companion first loads.
 */
package com.renvenix.golo3.dvr.logic

import android.os.Environment
import com.renvenix.golo3.general.six.interfaces.HttpMsgCenter
import java.io.File

/**
 * 行车记录仪视频下载：保存目录与按地址取消下载
 */
class DownloadManager private constructor() {

    /**
     * Cancels the queued or running calls whose URL is the given address.
     */
    fun cancel(url: String?) {
        if (url == null) return
        val dispatcher = HttpMsgCenter.builder().httpClient.dispatcher()
        // Queued and running calls are both checked and the loop never breaks, so every call whose
        // URL string matches exactly is cancelled.
        for (call in dispatcher.queuedCalls() + dispatcher.runningCalls()) {
            if (call.request().url().toString() == url) {
                call.cancel()
            }
        }
    }

    companion object {
        // 视频保存到本地相册
        @JvmField
        val FILE_DOWNLOAD_PATH: String = Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera"

        private val instance = DownloadManager()

        @JvmStatic
        fun getInstance(): DownloadManager = instance
    }
}
