/*
 * Holds the helpers for vehicle diagnostics. It maps sub-brand package IDs to parent IDs through
 * two index-aligned arrays. It formats bytes as hex for logs, posts signed form requests to
 * measure or resume-download software packages, and wires a socket to the diagnose SDK. Downloads
 * run on a pooled thread, append to the local file from its current length, and report every state
 * change through DiagnosticResourcesManager1.fireEvent(REFRESH). On success they hand the file to
 * unZip.
 */
package com.renvenix.golo.diagnostic.logic

import android.content.Context
import android.content.Intent
import com.renvenix.golo.diagnosesdk.DiagnoseSDK
import com.renvenix.golo3.general.http.MD5Util
import com.renvenix.golo3.general.six.utils.L
import com.renvenix.golo3.general.tools.SPUtils
import com.renvenix.golo3.general.tools.ThreadPoolManager
import com.orhanobut.logger.Logger
import java.io.File
import java.io.OutputStreamWriter
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.URL
import com.renvenix.golo3.dvr.video.VideoFinalParam

object DiagnosticUtil {

    /**
     * Child package IDs, parallel to MOTHER_PACKAGEID: the entry at index i here maps to the entry
     * at the same index there, so insert or remove entries in both arrays at the same position.
     */
    val SON_PACKAGEID = arrayOf(

        "MAYBACH",
        "MINI",
        "HCBMW",
        "ROLLSROYCE",
        "BENTLEY",
        "BUGATTI",
        "FUKANG",
        /*标致*/
        "DFPEUGEOT",
        /*意大利*/
        "ABARTH",
        "LANCIA",
        "ROMEO",
        "NJFIAT",
        "DACIA",
        "CHANGANFORD",
        "LINCOLN",
        "EUROFORD",
        /*通用*/
        "BUICK",
        "CADILLAC",
        "CHEVROLET",
        "DODGE",
        "JEEP",
        "CHCHEVROLET",
        "CHBUICK",
        "CHCADILLAC",
        /*马自达*/
        "YQMAZDA",
        "LEXUS",
        "TJTOYOTA",
        /*尼桑*/
        "INFINITI",
        "DFNISSAN",
        "ACURA",
        "DFHONDA",
        "GZHONDA",
        "TLISUZU",
        "GMSA",
        "VAUXHALL",
        "JAGUAR",
        "JIANGHUAI",
        /*其他*/
        "CHSUZUKI"
    )

    /**
     * Parent package IDs aligned by index with SON_PACKAGEID, so repeated values are expected
     * where several children share a parent. Both arrays hold 38 entries now; if this one were
     * shorter, matchMother would throw for the trailing children. Because it is a var, assigning a
     * new array changes every mapping.
     */
    var MOTHER_PACKAGEID = arrayOf(

        "BENZ",
        "BMW",
        "BMW",
        "BMW",
        /*大众*/
        "VW",
        "VW",
        /*标致*/
        "CITROEN",
        "PEUGEOT",
        /*意大利*/
        "FIAT",
        "FIAT",
        "FIAT",
        "FIAT",
        "RENAULT",
        "USAFORD",
        "USAFORD",
        "USAFORD",
        /*通用*/
        "GM",
        "GM",
        "GM",
        "CHRYSLER",
        "CHRYSLER",
        "SGM",
        "SGM",
        "SGM",
        /*马自达*/
        "MAZDA",
        "TOYOTA",
        "TOYOTA",
        /*尼桑*/
        "NISSAN",
        "NISSAN",
        "HONDA",
        "HONDA",
        "HONDA",
        "JPISUZU",
        "OPEL",
        "OPEL",
        "LANDROVER",
        "JACTY",
        /*其他*/
        "CHANGHE"
    )

    /**
     * Prompt text keyed by the code that ended or refused a check, 0 through 12; codes 4 and 5
     * share the same text, and any code outside this range has no entry.
     */
    val promptMap: Map<Int, String> = mapOf(
        0 to "未知错误退出体检",//未知错误退出体检
        1 to "通讯中断退出体检",//通讯中断退出体检
        2 to "车辆移动退出体检",//车辆移动退出体检
        3 to "体检中断退出体检",//体检中断退出体检
        4 to "车型软件错误退出体检",//车型软件错误退出体检
        5 to "车型软件错误退出体检",//车型软件错误退出体检
        6 to "切换模式错误退出体检",//切换模式错误退出体检
        7 to "序列号错误不能体检",//序列号错误不能体检
        8 to "VIN码错误不能体检",//VIN码错误 不能体检
        9 to "获取车辆状态错误不能体检",//获取车辆状态错误不能体检
        10 to "车辆行驶中不能体检",//车辆行驶中不能体检
        11 to "设备升级中不能体检",//设备升级中不能体检
        12 to "设备休眠中不能体检"//设备休眠中不能体检
    )

    /**
     * 匹配品牌数据
     */
    fun matchMother(childBrand: String): String {
        // Linear scan that stops at the first match, so a duplicated child ID would always resolve
        // through its earliest index.
        SON_PACKAGEID.forEachIndexed { index, s ->
            if (s == childBrand) {
                // Index 2 of the child array, for example, returns index 2 of the parent array,
                // which is the same parent as indexes 1 and 3.
                return MOTHER_PACKAGEID[index]
            }
        }
        // Unknown IDs, including an empty string, pass through unchanged, so a value that is
        // already a parent maps to itself.
        return childBrand
    }

    /**
     * 每一个byte转换成16进制后以空格隔开
     */
    fun byteArrayToStringWithSpaces(byteArray: ByteArray): String {
        // Bytes 0x0A and 0xFF become "0A FF"; an empty array gives an empty string after the trim.
        val sb = StringBuilder()

        for (b in byteArray) {
            // Use %02X to format each byte as a two-digit uppercase hexadecimal number
            val hexString = String.format("%02X ", b)
            sb.append(hexString)
        }

        // Remove the trailing space at the end
        return sb.toString().trim()
    }

    /**
     * 跳转查询体检界面
     */
    fun jump2ProgressPage(context: Context) {
        // The activity is resolved by name at runtime, so a missing class throws
        // ClassNotFoundException here rather than failing at compile time.
        val diagClass = Class.forName("com.velneria.activity.car.diag.BasicDetectionProcessDbActivity")
        val intent = Intent(context, diagClass)
        context.startActivity(intent)
    }

    /**
     * 将字符串写入.ini文件
     */
    fun writeStringToIniFile(iniFilePath: String, iniString: String) {
        Logger.d("iniString:$iniString")
        val iniFile = File(iniFilePath)
        // writeText replaces any existing content, encodes as UTF-8, and creates the file but not
        // missing parent directories.
        iniFile.writeText(iniString)
    }

    /**
     * 获取下载内容的大小
     */
    fun getContentSize(downLoadUrl: String, soft: Soft, serialNo: String?): Long {
        // Sends the same signed POST as downLoad1 but without a Range header, so the length
        // returned is that of the whole package.
        val url = URL(downLoadUrl)
        val con = url.openConnection() as HttpURLConnection
        con.connectTimeout = 20 * 1000//如果访问出现故障的情况下，20秒后就会结束访问
        //设置请求的方式
        con.requestMethod = "POST"
        con.setRequestProperty("Connection", "Keep-Alive")
        con.setRequestProperty("Charset", "UTF-8")
        con.setRequestProperty("content-type", "application/x-www-form-urlencoded")
        con.setRequestProperty("cc", soft.cc)
        con.setRequestProperty(
            "sign",
            MD5Util.MD5(serialNo + soft.versionDetailId + soft.token)
        )
        con.doInput = true //允许输入输出流
        con.doOutput = true
        // 获取URLConnection对象对应的输出流
        val out = con.outputStream
        val wr =
            OutputStreamWriter(out)
        // 连接，从上述url.openConnection() 至此的配置务必要在connect之前完成，
        // 要注意的是connection.getOutputStream会隐含的进行connection.connect()
        //发送请求参数
        wr.write("serialNo=$serialNo&versionDetailId=${soft.versionDetailId}&ccs=${soft.cc}")
        // flush 输出流的缓冲
        wr.flush()
        wr.close()
        // Reading the headers waits for the response, which is what makes contentLength available
        // below; the loop only prints them.
        val headerFields: Map<String, List<String>> = con.headerFields
        for (key in headerFields.keys) {
            println("$key    ${con.getHeaderField(key)}")
        }

        // HttpURLConnection reports -1 when the server sends no usable Content-Length, so callers
        // must treat values at or below zero as unknown.
        return con.contentLength.toLong()
    }

    /**
     * 建立连接
     */
    fun connectDevie(connectResCallback: (Boolean) -> (Unit)): SimpleSocket {
        // Only builds the socket and attaches listeners; the connect outcome arrives later through
        // connectResCallback, and the caller keeps the returned socket to drive it.
        val simpleSocket = SimpleSocket(VideoFinalParam.DVR_IP, 7654)
        simpleSocket.mConnectListen = object : SimpleSocket.OnConnectListen {
            override fun onConnect(isConnected: Boolean) {
                Logger.d("onConnected:$isConnected")
                connectResCallback(isConnected)
            }
        }

        simpleSocket.mSocketListener = object : SimpleSocket.SocketListener {
            override fun onGetInfo(receiveData: ByteArray) {
                // Every inbound packet is logged as spaced hex with a timestamp, then passed
                // unchanged to the diagnose SDK.
                Logger.d("data stalk : socket 收到:" + byteArrayToStringWithSpaces(receiveData!!) + "time:" + System.currentTimeMillis());
                DiagnoseSDK.getInstance().diagnoseReceiveData(receiveData)
            }

            override fun onFail(sendData: ByteArray, code: Int) {
                // Send failures are only logged; the failed bytes and code go nowhere else.
                Logger.d("socket stalk:****************** onFail");
            }

        };
        return simpleSocket
    }

    /**
     * 文件下载
     * @param downloadInfo 服务器上软件信息
     */
    fun downLoad1(context: Context, downloadInfo: DownLoadInfo) {
        // A null downLoadFilePath leaves file null, so no file is created and the Range offset
        // below becomes "null".
        val file = downloadInfo.downLoadFilePath?.let { File(it) }
        if (file != null) {
            if (!file.exists()) {
                file.createNewFile()
            }
        }
        // Clearing the error flag and refreshing before the thread starts lets listeners show a
        // retry as in progress straight away.
        downloadInfo.error = 0
        DiagnosticResourcesManager1.fireEvent(DiagnosticResourcesManager1.REFRESH)
        // The transfer runs on the "downLoad_soft" pool, and the synchronized block makes
        // downloads that reach it run one at a time.
        ThreadPoolManager.getInstance("downLoad_soft").startTaskThread(Runnable {
            synchronized(
                javaClass.javaClass
            ) {
                // Paths containing EOBD read the Soft stored under "odb"; every other path uses
                // the entry for auto_Code, which must be non-null at this point.
                val isOdb = file?.path?.contains("EOBD") == true
                val soft =
                    if (isOdb) SPUtils.getInstance(DiagnosticResourcesManager1.vehicle_soft_file_name)
                        .get("odb", Soft()) else SPUtils.getInstance(
                            DiagnosticResourcesManager1.vehicle_soft_file_name
                        ).get(DiagnosticResourcesManager1.auto_Code!!, Soft())
                // The current file length is the resume point, and it is read inside the lock, so
                // it reflects any earlier download of the same file.
                var downLoadSize = file?.length()
                try {
                    val url = URL(downloadInfo.url)
                    // 打开连接
                    val con = url.openConnection() as HttpURLConnection
                    con.connectTimeout = 20 * 1000//如果访问出现故障的情况下，20秒后就会结束访问
                    //设置请求的方式
                    con.requestMethod = "POST"
                    con.setRequestProperty("Connection", "Keep-Alive")
                    con.setRequestProperty("Charset", "UTF-8")
                    con.setRequestProperty(
                        "content-type",
                        "application/x-www-form-urlencoded"
                    )
                    con.setRequestProperty("cc", soft?.cc)
                    // With 1000 bytes already on disk this sends "bytes=1000-", asking the server
                    // for only the remainder.
                    val head="bytes="+downLoadSize+"-"
                    con.setRequestProperty(
                        "Range",
                        head
                    )
                    con.setRequestProperty(
                        "sign",
                        MD5Util.MD5(
                            DiagnosticResourcesManager1.serialNo + soft?.versionDetailId + soft?.token
                        )
                    )
                    con.doInput = true //允许输入输出流
                    con.doOutput = true
                    // 获取URLConnection对象对应的输出流
                    val out = con.outputStream
                    val wr =
                        OutputStreamWriter(out)
                    // 连接，从上述url.openConnection() 至此的配置务必要在connect之前完成，
                    // 要注意的是connection.getOutputStream会隐含的进行connection.connect()
                    //发送请求参数
                    wr.write("serialNo=${DiagnosticResourcesManager1.serialNo}&versionDetailId=${soft?.versionDetailId}&ccs=${soft?.cc}")
                    // flush 输出流的缓冲
                    wr.flush()
                    wr.close()
                    // 获取服务器请求内容
                    val `is` = con.inputStream
                    L.i(DiagnosticResourcesManager1.TAG, "downLoad1", "`is`.length=${`is`.available()}")
                    val headerFields: Map<String, List<String>> = con.headerFields
                    for (key in headerFields.keys) {
                        println("$key    ${con.getHeaderField(key)}")
                    }
                    // Under a Range request this is the size of the remaining part, not of the
                    // whole file.
                    val contentLength: Long = con.contentLength.toLong()
                    L.i(DiagnosticResourcesManager1.TAG, "downLoad1", "contentLength=$contentLength")
                    if (contentLength > 0) {
                        // Mode "rws" writes content and metadata to storage on every write.
                        val dest = RandomAccessFile(file, "rws")
                        L.i(DiagnosticResourcesManager1.TAG, "downLoad1", "downLoadSize=$downLoadSize")
                        var sum = 0L
                        // Seeking to the old length appends the new bytes after the part already
                        // saved instead of overwriting it.
                        if (downLoadSize!=null && downLoadSize > 0) {
                            dest.seek(downLoadSize.toLong())
                        }
                        var temp = 0
                        val buf = ByteArray(2048)
                        // 上一次通知的进度，进度变化时才发送事件
                        var lastPer = 0
                        try {
                            // read returns the number of bytes filled, up to 2048, and -1 at end
                            // of stream, which ends the loop.
                            while (`is`.read(buf).also { temp = it } != -1) {
                                dest.write(buf, 0, temp)
                                sum += temp
                                L.i(DiagnosticResourcesManager1.TAG, "downLoad1", "read..sum=$sum")
                                // Progress counts both parts. With 1000 bytes on disk, a remaining
                                // length of 3000 and sum 1500, it is 2500 / 4000 * 100 = 62.
                                val per =
                                    ((downLoadSize!! + sum) * 1.0f / (downLoadSize!! + contentLength) * 100).toInt()
                                L.i(DiagnosticResourcesManager1.TAG, "downLoad1", "progress=$per")
                                if (lastPer != per) {
                                    DiagnosticResourcesManager1.fireEvent(DiagnosticResourcesManager1.REFRESH)
                                    lastPer = per
                                }
                            }
                            // The streams are closed only on this path, before installing is set,
                            // so unZip sees a complete file.
                            dest.close()
                            `is`.close()
                            downloadInfo.installing = true
                            DiagnosticResourcesManager1.fireEvent(DiagnosticResourcesManager1.REFRESH)

                            // Waits half a second after the installing refresh before unZip
                            // starts.
                            Thread.sleep(500)

                            DiagnosticResourcesManager1.unZip(context, downloadInfo)
                        } catch (e: Exception) {
                            // A failure while writing or unzipping leaves the partial file in
                            // place, so a later call resumes from its length.
                            downloadInfo.error=1
                            DiagnosticResourcesManager1.fireEvent(DiagnosticResourcesManager1.REFRESH)
                        }
                    } else {
                        // A response with no positive length is treated as a failure, and nothing
                        // is written.
                        downloadInfo.error=1
                        DiagnosticResourcesManager1.fireEvent(DiagnosticResourcesManager1.REFRESH)
                    }
                } catch (e: Exception) {
                    // Connection or request errors end up here, and the UI learns of them only
                    // through the error flag and the refresh.
                    downloadInfo.error=1
                    DiagnosticResourcesManager1.fireEvent(DiagnosticResourcesManager1.REFRESH)
                }
            }
        })

    }

    /**
     * 获取指定路径下的所有文件
     * @param directoryPath 文件夹路径
     */
    fun getAllFilesInDirectory(directoryPath: String): List<File> {
        val directory = File(directoryPath)

        // require throws IllegalArgumentException with this message for a missing path or a plain
        // file.
        require(directory.exists() && directory.isDirectory) {
            "The provided path is not a valid directory"
        }

        // walkTopDown recurses into every subdirectory, and the filter keeps only regular files,
        // so an empty tree gives an empty list.
        return directory.walkTopDown().filter { it.isFile }.toList()
    }

}
