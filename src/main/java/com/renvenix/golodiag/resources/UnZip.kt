/*
 * Reads the zip archive at zipFilePath and either reports the summed uncompressed size of its
 * entries or extracts them under a target directory. Extraction walks entries in archive order and
 * creates directories for directory entries. File entries are copied through a 1 KB buffer, and
 * any file whose canonical path falls outside the output directory is skipped. Any failure during
 * extraction is caught and returned as code 1 instead of being thrown.
 */
package com.renvenix.golodiag.resources

import android.util.Log

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipFile

class UnZip(zipFilePath: String) {
    private var TAG = "UnZip"
    //要解压的zip路径
    var zipFilePath = zipFilePath

    //获取zip所占空间大小
    @get:Throws(IOException::class)
    val size: Long
        get() {
            // Returns 0 when no file exists at zipFilePath; an unreadable archive throws
            // IOException from the ZipFile constructor.
            var size: Long = 0
            val file = File(zipFilePath)
            if (file.exists()) {
                val zipFile = ZipFile(file)
                val entries = zipFile.entries()
                while (entries.hasMoreElements()) {
                    val entry = entries.nextElement()
                    size += entry.size
                }
            }
            return size
        }

    /**
     * 同步解压zip文件
     *
     * @param outPath 解压到指定的路径中
     * @return 0 成功
     */
    fun unZipSync(outPath: String): Int {
        Log.i(TAG, "unZipSync---outPath=$outPath")
        try {
            val zipFile = ZipFile(zipFilePath)
            val entries = zipFile.entries()
            while (entries.hasMoreElements()) {
                val entry = entries.nextElement()
                val entryName = entry.name
                if (entry.isDirectory) { // 处理目录
                    // A one-character directory name, only the trailing slash, leaves nothing to
                    // create. Otherwise the trailing slash is dropped, so "res/img/" becomes
                    // outPath/res/img.
                    if (entryName.length - 1 <= 0) {
                        continue
                    }
                    val f = File(outPath + File.separator + entryName.substring(0, entryName.length - 1))
                    f.mkdirs()
                } else { //处理文件
                    val outFile = File(outPath + File.separator + entryName)
                    // Comparing canonical paths skips entries such as "../x" whose resolved
                    // location leaves outPath. The appended separator keeps a sibling like
                    // outPath-other from passing the prefix test.
                    if (!outFile.canonicalPath.startsWith(File(outPath).canonicalPath + File.separator)) {
                        continue
                    }
                    // Parents are created here too, because a file entry may come before its
                    // directory entry or have none.
                    if (outFile.parentFile != null) {
                        outFile.parentFile.mkdirs()
                    }
                    outFile.createNewFile()
                    val inputStream = zipFile.getInputStream(entry)
                    val fileOutputStream = FileOutputStream(outFile)
                    var len: Int
                    val buf = ByteArray(1024)
                    // read returns -1 at the end of the entry, and each chunk of up to 1024 bytes
                    // is written with its actual length.
                    while (inputStream.read(buf, 0, 1024).also { len = it } != -1) {
                        fileOutputStream.write(buf, 0, len)
                    }
                    inputStream.close()
                    fileOutputStream.close()
                }
            }
            zipFile.close()
        } catch (e: Exception) {
            e.printStackTrace()
            return 1
        }
        return 0
    }
}
