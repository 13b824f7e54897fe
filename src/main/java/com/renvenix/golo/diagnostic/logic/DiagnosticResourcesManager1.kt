/*
 * Runs a vehicle diagnosis session for one device serial. It works out which EOBD and vehicle
 * software packages are needed, tracks their download and unpack state, then connects to the
 * device and drives DiagnoseSDK. The public entry points store the serial, auto code and mode in
 * shared fields. Annual inspection goes straight to the device. Other modes query the server for
 * the EOBD package, then the vehicle package. Each result becomes a DownLoadInfo in an ordered map
 * and may set eobdDir or carSoftDir. resultHandler then opens the resource screen, shows an update
 * prompt, or calls diagnose(). diagnose() opens a SimpleSocket that SDK output is forwarded to.
 * Observers redraw on REFRESH events. All state lives in this singleton, so sessions share it.
 */
package com.renvenix.golo.diagnostic.logic

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater

import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil

import com.renvenix.golo.diagnosesdk.DiagnoseCallBack
import com.renvenix.golo.diagnosesdk.DiagnoseSDK
import com.renvenix.golo.diagnosesdk.UnZipFileCallBack
import com.renvenix.golo.diagnostic.DiagnosticManager
import com.renvenix.golo.diagnostic.R
import com.renvenix.golo.diagnostic.databinding.DialogUpdateLayoutBinding
import com.renvenix.golo.diagnostic.utils.Tools
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.config.ConfigLogic
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface
import com.renvenix.golo3.general.six.interfaces.GoloInterface
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.L
import com.renvenix.golo3.general.tools.ApkUtils
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.PropertyObservable
import com.renvenix.golo3.general.tools.SPUtils
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.ThreadPoolManager
import com.renvenix.golo3.general.tools.TimerTaskUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.uri.UriConstants
import com.renvenix.golo3.general.view.GoloProgressDialog
import com.renvenix.golo3.general.view.dialog.BaseDialog
import com.renvenix.golo3.general.view.dialog.TipDialog1
import com.orhanobut.logger.Logger

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * 诊断资源管理器
 * 下载，更新，解压，诊断
 */
object DiagnosticResourcesManager1 : PropertyObservable() {
    private val tag = javaClass.javaClass.simpleName
    /**
     * Created once by startWork and reused by checkSoft; destroy cancels its pending requests.
     * checkSoft calls it with ?., so before the first startWork no request is sent.
     */
    private var goloInterface: GoloInterface? = null
    private val uri = Uri.parse("golo://diagnostic_download")
    /**
     * SPUtils store name for cached Soft records, keyed by the auto code for vehicle packages and
     * by "odb" for the EOBD package.
     */
    val vehicle_soft_file_name = "vehicle_soft_list"
    /**
     * Event id passed to fireEvent each time a DownLoadInfo changes state, so observers redraw the
     * download list.
     */
    const val REFRESH = 256
    /**
     * Set by startWork; checkSoft and unZip dereference it with !!, so both need startWork to have
     * run first.
     */
    var serialNo: String? = null
    var auto_Code: String? = null
    /**
     * Set true only in diagnose once the socket reports a connection; read through isDiagnosing.
     */
    var isDiagnosingNow = false
    /**
     * Keyed by soft.autoCode. Insertion order keeps the EOBD entry, queried first, ahead of the
     * vehicle entry. A repeated auto code replaces the earlier info. Cleared by startWork and
     * destroy.
     */
    private var downLoadInfoLinkMap = LinkedHashMap<String, DownLoadInfo>()
    /**
     * Key in the default SPUtils store for the AppInfo whose package_name installApp polls.
     */
    private val app_local_key = "diagnostic_apk_info"

    /**
     * Once the user ticks the update dialog's checkbox this stays false for the life of the
     * object, and resultHandler diagnoses without prompting.
     */
    private var isShowUpdate = true

    /**
     * The entry points set 1 (diag), 2 (cleanCode), 3 (annualInspection) or -1 (noWork). diagnose
     * rewrites 1 to 0 and 2 to 3 when there is no vehicle software directory, and the new value
     * persists. The final value goes to startDiagnose.
     */
    var diagnose_mode: Int = 1
        set(value) {
            println("set diagnose_mode: $value")
            field = value
        }

    /**
     * The error broadcast carries its text under KEY_DIAGNOSE_ERROR_MSG; the success broadcast has
     * no extras.
     */
    const val ACTION_DIAGNOSE_SUCCESS_MSG = "com.diagnose.success.msg"
    const val ACTION_DIAGNOSE_ERROR_MSG = "com.diagnose.error.msg"
    const val KEY_DIAGNOSE_ERROR_MSG = "error_msg"

    /**
     * Config key read by getAnnualInspectionReportUrl for the annual inspection report base URL.
     */
    const val REPORT_YEAR_DIAGNOSE = "report.year_diagnose"

    /**
     * 初始化诊断sdk
     */
    private fun initDbSdk(context: Context) {
        // Runs at the start of every entry point, so the callbacks capture the context of the
        // latest session for broadcasts and report navigation.
        DiagnoseSDK.getInstance().init(
            context,
            object : DiagnoseCallBack {

                override fun onDiagProgress(progress: Int, message: String, detail: String) {
                    Logger.d("onDiagLog: s:onDiagProgress  i: $progress  s: $message   s1:$detail")
                    // progressListener is lateinit; the check avoids
                    // UninitializedPropertyAccessException when no screen has registered one.
                    if (::progressListener.isInitialized) {
                        Logger.d("progressListener.isInitialized: ")
                        progressListener.invoke(progress, message, detail)
                    }
                }

                override fun onDiagStatus(code: Int, message: String) {
                    Logger.d("onDiagLog: s:onDiagStatus  i: $code  s: $message")

                    val intent = Intent().setAction(ACTION_DIAGNOSE_ERROR_MSG)
                    val bundle = Bundle()
                    // The shown text comes from DiagnosticUtil.promptMap by status code, falling
                    // back to the SDK's own message when the code is not mapped.
                    bundle.putString(KEY_DIAGNOSE_ERROR_MSG, DiagnosticUtil.promptMap[code] ?: message)
                    intent.putExtras(bundle)
                    context.sendBroadcast(intent)

                    // Each status report ends the device connection. The lateinit simpleSocket
                    // must already have been set by diagnose or inspect.
                    simpleSocket.close()
                }

                override fun onDiagSuccess(reportid: String?) {

                    Logger.d("onDiagLog: s:data stalk :onDiagSuccess: $reportid")
                    // Opens the report page only after a config request and an 8-second delay; see
                    // getReportUrl.
                    getReportUrl(reportid, context)
                }


                override fun onDataStream(data: ByteArray?) {
                    Logger.d("onDiagLog: s:onDataStream")
                }

                override fun onDiagSendData(bytes: ByteArray) {
                    // 把SDK要发送的数据转发到设备连接
                    Logger.d("data stalk : onDiagSendData SDK回调的数据: ${DiagnosticUtil.byteArrayToStringWithSpaces(bytes)}time:${System.currentTimeMillis()}")
                    // Bytes are forwarded only if a socket has been assigned and is connected;
                    // otherwise they are dropped.
                    if (::simpleSocket.isInitialized)
                        if (simpleSocket.isConnected())
                            simpleSocket.sendInfoSyncx(bytes)
                }

                override fun onStartObdDiagReply() {
                    Logger.d("onDiagLog: s:onStartObdDiagReply")
                }

                override fun onObdDiagData(data: ByteArray?) {
                    Logger.d("onDiagLog: s:onObdDiagData")
                }

                override fun onObdDiagSuccess(result: String?) {
                    Logger.d("onDiagLog: s:onObdDiagSuccess")
                }

                override fun onSetObdClearCodeModeReply(reply: Int) {
                    Logger.d("onDiagLog: s:onSetObdClearCodeModeReply")

                }

                override fun onGetObdClearCodeStatusReply(status: Int) {
                    Logger.d("onDiagLog: s:onGetObdClearCodeStatusReply")
                }

                override fun onObdClearCodeSuccess() {
                    Logger.d("onDiagLog: s:onObdClearCodeSuccess")

                }

                override fun onAnnualInspectionSuccess(reportid: String?) {
                    Logger.d("onDiagLog: s:onAnnualInspectionSuccess${reportid}")
                    Log.d("onDiagLogX", "onAnnualInspectionSuccess:")

                    // Schedules the report page first (100 ms delay), then stops the SDK and
                    // closes the socket straight away.
                    getAnnualInspectionReportUrl(reportid, context)

                    stopDiagnose()
                }

                override fun onAnnualInspectionProgress(code: Int, message: String?, detail: String?) {
                    Logger.d("onDiagLog: s:onAnnualInspectionProgress: $code *** $message *** $detail")
                }

                override fun onDiagLog(log: String) {
                    Logger.d("onDiagLog: s: $log")
                    Log.d("onDiagLogX", "onDiagLog: $log")
                }


            })
    }

    var mScope: CoroutineScope = CoroutineScope(Dispatchers.Main + Job())

    /**
     * @param zipPath 压缩包路径
     * @param failed 解压失败时的回调
     * @param callback 解压完成后的回调
     * 解压车型软件和eobd
     */
    @Suppress("UNREACHABLE_CODE")
    private fun unzipSoftwareWithSdk(
        context: Context,
        sn: String,
        zipPath: String,
        failed: () -> Unit,
        callback: () -> Unit
    ) {
        Logger.d("unzipSoftwareWithSdk: zipPath:" + zipPath)
        // The SDK unpacks under this root together with sn, and hands the resulting directory back
        // as unZipPath.
        val dbSdkUnZipPath = DiagnosticManager.getDbSdkUnZipPath(context)

        if (File(zipPath).exists()) {
            Logger.d("zip.exist")
            DiagnoseSDK.getInstance().unZipSingleFiles(
                zipPath,
                dbSdkUnZipPath,
                sn,
                object : UnZipFileCallBack {

                    override fun onUnZipFileFinish(s: String, unZipPath: String) {
                        // Runs before the INI work, so the caller's REFRESH and zip deletion
                        // happen while the INI request may still be pending.
                        callback.invoke()
                        Logger.d("onUnZipFileFinish:解压后 path: $unZipPath")
                        // Ensures DPUSYS.INI exists in the unpacked folder so the server's INI
                        // content has a file to be written into.
                        val file = File(unZipPath + File.separator + "DPUSYS.INI")
                        if (file.exists() == false) {
                            file.createNewFile()
                        }

                        // Zips whose path contains "EOBD" are type 2 and set eobdDir; all others
                        // are type 1 and set carSoftDir. Both directories keep a trailing
                        // separator.
                        val softType = if (zipPath.contains("EOBD")) {
                            eobdDir = unZipPath + File.separator
                            2
                        } else {
                            carSoftDir = unZipPath + File.separator
                            1
                        }
                        // The version is the last path segment without a leading V or v; for
                        // example ".../V10.25" becomes "10.25".
                        var softwareVersion = unZipPath.substringAfterLast('/')
                        if (softwareVersion.startsWith("V") || softwareVersion.startsWith("v")) {
                            softwareVersion =
                                softwareVersion.substring(startIndex = 1, endIndex = softwareVersion.length)
                        }

                        val myParam: MutableMap<String, String> = ArrayMap()
                        myParam["serial_no"] = sn
                        myParam["type"] = softType.toString()
                        myParam["token"] = GoloInterface.login_token
                        myParam["soft_version"] = softwareVersion

                        // Logs the request parameters with the token entry removed from the
                        // printed map.
                        Logger.d("my param:${myParam - "token"}")
                        GoloInterface(ApplicationConfig.context).postSync(
                            "user_car.get_obd_ini_file_info",
                            myParam,
                            object :
                                BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>> {
                                override fun onResponse(result: ServerBean<String>?) {
                                    // A null result or null data leaves DPUSYS.INI as it was.
                                    result?.getData()?.let {
                                        DiagnosticUtil.writeStringToIniFile(
                                            file.path,
                                            it
                                        )
                                    }
                                }
                            })
                    }

                    override fun onUnZipFileFailed() {
                        Logger.d("onUnZipFileFailed: ")
                        // unZip uses this to set error = 1 so handCheck downloads the package
                        // again.
                        failed.invoke()
                    }

                    override fun onUnZipFileing() {
                        Logger.d("onUnZipFileing: ")
                    }
                })
        }
    }


    /**
     * Stays empty until handLocalResources finds an installed version or an unzip finishes. The
     * value is passed to startDiagnose.
     */
    var eobdDir = ""

    /**
     * diagnose treats a blank value as meaning no vehicle software and changes the mode to match.
     */
    var carSoftDir = ""

    @Suppress("UNREACHABLE_CODE")
    fun destroy() {
        // Clears the package list, cancels requests, stops the install-polling timer used by
        // installApp, and cancels download threads.
        downLoadInfoLinkMap.clear()
        goloInterface?.cancelRequest()
        TimerTaskUtils.stopTimer("package_add")
        ThreadPoolManager.getInstance("downLoad_soft").cancelTaskThreads("downLoad_soft", true)
    }

    private fun showFail(context: Context, failText: String) {
        // Posted to the app handler because the fail paths run from checkSoft's worker-thread
        // callbacks, while the dialog and toast need the main looper.
        ApplicationConfig.handler?.post {
            GoloProgressDialog.dismissProgressDialog()
            failText.let {
                Utils.showToast(
                    context, it
                )
            }
        }
    }

    /**
     * Each entry point re-initialises the SDK and then hands its mode to startWork.
     */
    fun diag(context: Context, serial: String, autoCode: String) {
        initDbSdk(context)
        startWork(context, 1, serial, autoCode)
    }

    fun cleanCode(context: Context, serial: String, autoCode: String) {
        initDbSdk(context)
        startWork(context, 2, serial, autoCode)
    }

    fun annualInspection(context: Context, serial: String, autoCode: String) {
        initDbSdk(context)
        startWork(context, 3, serial, autoCode)
    }

    fun noWork(context: Context, sn: String, autoCode: String) {
        initDbSdk(context)
        startWork(context, -1, sn, autoCode)
    }

    /**
     * Mode 3 goes straight to inspect without any software lookup. Every other mode starts the
     * EOBD check. The map is cleared first so resultHandler never sees packages from an earlier
     * session.
     */
    private fun startWork(context: Context, mode: Int, serial: String, autoCode: String) {
        serialNo = serial
        auto_Code = autoCode
        diagnose_mode = mode

        Logger.d("****** diagnose_modexxx:$diagnose_mode")

        if (goloInterface == null)
            goloInterface = GoloInterface(context)
        downLoadInfoLinkMap.clear()
        if (mode == 3) {
            inspect(context)
        } else {
            checkObdSoft(context)
        }
    }

    /**
     * One step of a chain run on the "check_obd_soft" pool. which = 1 fetches the EOBD package,
     * and its success moves on to which = 0 for the vehicle package. That step ends in
     * resultHandler. Example: the server returns EOBD data, which is cached under "odb" and
     * registered; then the vehicle data is cached under auto_Code and registered; then
     * resultHandler runs.
     */
    private fun checkSoft(context: Context, which: Int) {
        ThreadPoolManager.getInstance("check_obd_soft")
            ?.startTaskThread {
                Log.i(tag, "checkSoft---从服务端获取数据")
                val map = LinkedHashMap<String, String>()
                map["which"] = which.toString() //0车型，1eobd
                map["serial_no"] = serialNo!!
                // Both serialNo and login_token must be non-null, or the !! throws on the worker
                // thread.
                map["token"] = GoloInterface.login_token!!
                goloInterface?.get(
                    "get_obd_package",
                    map,
                    object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<Soft>> {
                        override fun onResponse(result: ServerBean<Soft>) {

                            if (result.isSuc) {
                                val soft = result.data
                                if (soft != null) {
                                    //获取当前已下载文件大小
                                    val size = DiagnosticUtil.getContentSize(
                                        ConfigLogic().getUrl("diagsoft_breakpoint_action")!!,
                                        soft,
                                        serialNo
                                    )
                                    // Per the code comment this is the size already downloaded; a
                                    // value of zero or less keeps the size the server reported.
                                    if (size > 0) {
                                        soft.size = size
                                    }
                                    // auto_Code can be null; in that case the fetched vehicle
                                    // package is used but not cached.
                                    val key = if (which == 0) auto_Code else "odb"
                                    if (key != null) {
                                        SPUtils.getInstance(vehicle_soft_file_name).save(key, soft)
                                    }

                                    handLocalResources(context, soft)
                                    // Mode 4 stops after the first package fetched and skips the
                                    // vehicle lookup.
                                    if (diagnose_mode == 4) {
                                        resultHandler(context)
                                    } else {
                                        if (which == 1) {//如果获取到的是odb的相关数据，继续获取车型的相关数据
                                            checkVehicleSoft(context)
                                        } else {
                                            resultHandler(context)
                                        }
                                    }
                                } else {
                                    val key = if (which == 0) auto_Code else "odb"
                                    // Cache fallback for a successful reply with no data. A cached
                                    // record with an empty ver counts as missing, and the flow
                                    // ends in showFail.
                                    val localSoft =
                                        SPUtils.getInstance(vehicle_soft_file_name).get(key!!, Soft())
                                    if (localSoft != null) {
                                        // Cached packages are checked again for partial size, and
                                        // the cache is saved only when the size changed to a
                                        // positive value.
                                        if (!StringUtils.isEmpty(localSoft.ver)) {
                                            val size = DiagnosticUtil.getContentSize(
                                                ConfigLogic().getUrl("diagsoft_breakpoint_action")!!,
                                                localSoft,
                                                serialNo
                                            )
                                            if (size > 0) {
                                                localSoft.size = size
                                                SPUtils.getInstance(vehicle_soft_file_name)
                                                    .save(key, localSoft)
                                            }
                                            handLocalResources(context, localSoft)
                                            if (diagnose_mode == 4) {
                                                resultHandler(context)
                                            } else {
                                                if (which == 1) {
                                                    checkVehicleSoft(context)

                                                } else {
                                                    resultHandler(context)
                                                }
                                            }
                                        } else {
                                            showFail(context, "没有获取到相应的诊断资源软件")
                                        }
                                    } else {
                                        showFail(context, "没有获取到相应的诊断资源软件")
                                    }
                                }
                            } else {
                                // Fallback for a failed reply, using the same cache handling as
                                // the success-without-data case.
                                val key = if (which == 0) auto_Code else "odb"
                                val localSoft =
                                    SPUtils.getInstance(vehicle_soft_file_name).get(key!!, Soft())
                                if (localSoft != null) {
                                    if (!StringUtils.isEmpty(localSoft.ver)) {
                                        val size = DiagnosticUtil.getContentSize(
                                            ConfigLogic().getUrl("diagsoft_breakpoint_action")!!,
                                            localSoft,
                                            serialNo
                                        )
                                        if (size > 0) {
                                            localSoft.size = size
                                            SPUtils.getInstance(vehicle_soft_file_name)
                                                .save(key, localSoft)
                                        }
                                        handLocalResources(context, localSoft)
                                        if (diagnose_mode == 4) {
                                            resultHandler(context)
                                        } else {
                                            if (which == 1) {
                                                checkVehicleSoft(context)
                                            } else {
                                                resultHandler(context)
                                            }
                                        }
                                    } else {
                                        // Unlike the success-without-data branch, a cached record
                                        // with no version does not stop the flow here. The chain
                                        // continues and no DownLoadInfo is added for this package.
                                        if (which == 1) {
                                            checkVehicleSoft(context)
                                        } else {
                                            resultHandler(context)
                                        }
                                    }
                                } else {
                                    // Only a null cache lookup ends the flow on a failed reply.
                                    showFail(context, "诊断资源数据加载失败")
                                }
                            }
                        }

                    })
            }
    }

    private fun checkObdSoft(context: Context) {
        Log.i(tag, "checkObdSoft---start")
        checkSoft(context, 1)
    }

    private fun checkVehicleSoft(context: Context) {
        Log.i(tag, "checkVehicleSoft---start")

        checkSoft(context, 0)
    }

    /**
     * Registers one package as a zip-type DownLoadInfo (fileType 2; APKs are type 1 and go through
     * installApp). It checks the unpack tree <root><serial>/CR_VII/VEHICLES/<autoCode>/ for
     * installed versions. The download file name swaps dots in the version for underscores; for
     * example, auto code EOBD with version 10.25 becomes EOBD_10_25_CN.download.
     */
    private fun handLocalResources(context: Context, soft: Soft) {
        val info = DownLoadInfo(
            soft.name,
            soft.ver,
            soft.size,
            ConfigLogic().getUrl("diagsoft_breakpoint_action")!!
        )
        info.fileType = 2
        val autoCode = soft.autoCode
        val localSoftDirectory =
            DiagnosticManager.getDbSdkUnZipPath(context) + serialNo + File.separator + "CR_VII" + File.separator + "VEHICLES" + File.separator + autoCode + File.separator
        val localSoftDirectoryFile = File(localSoftDirectory)
        Log.i(tag, "startDiag---获取本地的已下载的诊断软件=$localSoftDirectoryFile")
        val localSoftFile =
            File(
                "${DiagnosticManager.getDownloadFile(context).absolutePath}${File.separator}${autoCode}_${
                    info.last_version.replace(".", "_")
                }_CN.download"
            )
        Log.i(tag, "startDiag---查找本地正在下载中的诊断软件文件=$localSoftFile")
        info.downLoadFilePath = localSoftFile.absolutePath
        // local_version is filled only when a versioned folder exists. An empty local_version
        // makes resultHandler send the user to the resource manager.
        if (localSoftDirectoryFile.exists()) {
            val array = getMaxVersion(localSoftDirectory)
            if (array != null) {
                info.local_version = array[0]
                Log.i(tag, "startDiag---获取本地的已下载的诊断软件=${info.local_version}")
                // The auto code prefix, not the which value, decides whether the EOBD or the
                // vehicle directory is set.
                if (autoCode!!.startsWith("EOBD")) {
                    eobdDir = "${localSoftDirectory}${array[0]}${File.separator}"
                    Logger.d("*** stalk eobdDir: $eobdDir")
                } else {
                    carSoftDir = "${localSoftDirectory}${array[0]}${File.separator}"
                    Logger.d("*** stalk carSoftDir: $carSoftDir")
                }
            }
        }
        info.installing = true
        downLoadInfoLinkMap[soft.autoCode] = info
    }

    /**
     * 获得最高版本号
     */
    private fun getMaxVersion(localSoftDirectory: String?): Array<String>? {
        if (TextUtils.isEmpty(localSoftDirectory)) {
            return null
        }

        var parentFile: File? = null
        if (localSoftDirectory != null) {
            parentFile = File(localSoftDirectory)
        }
        if (parentFile?.exists() == true) {
            val childFileArray = parentFile.listFiles()
            if (childFileArray == null || childFileArray.isEmpty()) {
                return null
            }
            val list = ArrayList<String>()
            val string = StringBuilder()
            for (childFile in childFileArray) {
                if (childFile.isDirectory) {
                    val fileName = childFile.name
                    if (!TextUtils.isEmpty(fileName)) {
                        // Requires an uppercase V followed by at least two dot-separated number
                        // groups, so V10 and v1.2 are skipped.
                        if (fileName.matches("V\\d+(\\.\\d+)+".toRegex())) {
                            list.add(fileName)
                            string.append(fileName).append("#")
                        }
                    }
                }
            }

            // Sorted in descending numeric version order, so list[0] is the highest version.
            list.sortWith { lhs, rhs -> compareVersionNames(rhs, lhs) }
            if (!list.isEmpty()) {
                val result =
                    arrayOf(list[0], string.substring(0, string.lastIndexOf("#")))
                return result
            }
        }
        return null
    }

    /**
     * Compares the numeric groups after the leading character as BigInteger, so long groups cannot
     * overflow and V1.10 ranks above V1.9. When one name is a prefix of the other, the longer one
     * is greater; for example, V1.2.0 is above V1.2.
     */
    private fun compareVersionNames(a: String, b: String): Int {
        val x = a.substring(1).split('.').map { it.toBigInteger() }
        val y = b.substring(1).split('.').map { it.toBigInteger() }
        for (i in 0 until minOf(x.size, y.size)) {
            val c = x[i].compareTo(y[i])
            if (c != 0) return c
        }
        // Only reached when every shared group is equal, so the group count decides.
        return x.size.compareTo(y.size)
    }

    /**
     * Returns a copy, so callers can iterate while the map is cleared or refilled.
     */
    fun getDownLoadInfoLists(): List<DownLoadInfo> {
        return ArrayList<DownLoadInfo>().apply {
            for (value in downLoadInfoLinkMap.values) {
                add(value)
            }
        }
    }

    fun autoCheckAll(context: Context) {
        this.downLoadInfoLinkMap.values.forEach {
            // Runs each package's automatic download rule; see autoCheck.
            autoCheck(context, it)
        }
    }

    /**
     * APK path: marks the package installing, starts the system installer on the main handler,
     * then polls every 2 s. The poll compares the installed version of the package named in the
     * cached AppInfo with last_version. On a match it records the version, deletes the file, fires
     * REFRESH and stops the "package_add" timer; destroy stops the same timer.
     */
    private fun installApp(context: Context, downloadInfo: DownLoadInfo) {
        downloadInfo.installing = true
        fireEvent(REFRESH)
        val downloadFile = downloadInfo.downLoadFilePath?.let { File(it) }

        ApplicationConfig.handler?.post {
            ApkUtils.installApk(context, downloadFile)

            TimerTaskUtils.startTimer("package_add", 2000, 2000) {
                val appInfo: AppInfo? =
                    SPUtils.getInstance().get(app_local_key, AppInfo())
                val packageInfo = Tools.getAppInfo(
                    context,
                    appInfo?.package_name!!
                )
                if (packageInfo != null && packageInfo.versionName == downloadInfo.last_version) {
                    L.i(tag, "startDiag", "获取本地的诊断应用程序=" + packageInfo.versionName)
                    downloadInfo.local_version = packageInfo.versionName
                    downloadFile?.delete()
                    fireEvent(REFRESH)
                    TimerTaskUtils.stopTimer("package_add")
                }
            }
        }

    }

    /**
     * Renames the .download file to .zip and unpacks it; for example, X_1_0_CN.download becomes
     * X_1_0_CN.zip. On success it copies last_version into local_version and deletes the zip, so
     * resultHandler treats the package as installed.
     */
    fun unZip(context: Context, downloadInfo: DownLoadInfo) {
        val zipFile =
            if (downloadInfo.downLoadFilePath != null) File(
                downloadInfo.downLoadFilePath!!
                    .replace(".download", ".zip")
            ) else null
        Log.d(TAG, "unZip: zipFile.path:${zipFile?.path}")
        val downloadFile = downloadInfo.downLoadFilePath?.let { File(it) }
        zipFile?.let { downloadFile?.renameTo(it) }

        // The zip path is derived again from downLoadFilePath with !!, so that path and serialNo
        // must be set.
        unzipSoftwareWithSdk(context, serialNo!!, downloadInfo.downLoadFilePath
            ?.replace(".download", ".zip")!!, {
            // A zip that cannot be unpacked is shown as a failed download, which a retry fetches again.
            downloadInfo.error = 1
            fireEvent(REFRESH)
        }) {
            downloadInfo.local_version = downloadInfo.last_version
            if (zipFile?.exists() == true) {
                zipFile.delete()
            }
            fireEvent(REFRESH)
        }

    }

    /**
     * Packages with installStatus 1 are skipped. Download status 1 or 3 resumes the download for
     * non-APK files; every other status is left alone.
     */
    private fun autoCheck(context: Context, downloadInfo: DownLoadInfo) {
        if (downloadInfo.installStatus == 1) return
        when (downloadInfo.downLoadStatus) {
            1, 3 -> {
                if (downloadInfo.fileType != 1) {
                    DiagnosticUtil.downLoad1(context, downloadInfo)
                }
            }

        }
    }


    /**
     * Handles a user action on one package. A recorded error always re-downloads. Otherwise status
     * 0 starts a download, and status 2 with installStatus 0 installs the APK or unpacks the zip
     * on the "un_zip" pool.
     */
    fun handCheck(context: Context, downloadInfo: DownLoadInfo) {
        if (downloadInfo.error == 1) {
            if (downloadInfo.fileType != 1) {
                DiagnosticUtil.downLoad1(context, downloadInfo)
            }
        } else {
            when (downloadInfo.downLoadStatus) {
                0 -> {
                    if (downloadInfo.fileType != 1) {
                        DiagnosticUtil.downLoad1(context, downloadInfo)
                    }
                }

                2 -> {
                    if (downloadInfo.installStatus == 0) {
                        val downloadFile = downloadInfo.downLoadFilePath?.let { File(it) }
                        if (downloadFile?.exists() == true) {
                            // installing is nullable and read with !!, so it must have been set,
                            // as handLocalResources and installApp do.
                            if (!downloadInfo.installing!!) {
                                downloadInfo.installing = true
                                fireEvent(REFRESH)
                            }
                            if (downloadInfo.fileType == 1) {
                                installApp(context, downloadInfo)
                            } else {
                                ThreadPoolManager.getInstance("un_zip")
                                    .startTaskThread { unZip(context, downloadInfo) }
                            }
                        } else if (downloadFile != null) {
                            fireEvent(REFRESH)
                        }
                    }
                }

            }
        }
    }

    /**
     * Runs on the main handler and picks one outcome. Mode -1 opens the resource manager with flag
     * 2. Otherwise any package with no local version, or one marked force, opens it with flag 1.
     * Failing that, an updatable package shows the prompt, or diagnoses directly if prompts were
     * turned off. Otherwise it diagnoses. The missing-package loop runs over all entries before
     * the update loop, so a missing package takes priority over any update.
     */
    private fun resultHandler(context: Context) {
        ApplicationConfig.handler?.post {
            if (diagnose_mode == -1) {//无需操作
                skipResourceManager(context, "2")
            } else {
                for (info in getDownLoadInfoLists()) {//未安装或未下载，跳到软件管理界面
                    if (StringUtils.isEmpty(info.local_version) || info.isForce) {
                        skipResourceManager(context, "1")
                        GoloProgressDialog.dismissProgressDialog()
                        return@post
                    }
                }
                for (info in getDownLoadInfoLists()) {
                    if (info.isUpdateAble()) {
                        if (isShowUpdate) {
                            showUpdateDiag(context)
                        } else {
                            diagnose(context)
                        }

                        GoloProgressDialog.dismissProgressDialog()
                        return@post
                    }
                }
                diagnose(context)
            }
            GoloProgressDialog.dismissProgressDialog()

        }
    }

    /**
     * Button 0 opens the resource manager for updating; the other button diagnoses with the
     * current versions. The dialog can only be closed through these buttons.
     */
    private fun showUpdateDiag(context: Context) {
        val binding = DataBindingUtil.inflate<DialogUpdateLayoutBinding>(
            LayoutInflater.from(context),
            R.layout.dialog_update_layout,
            null,
            false
        )

        val dialog: BaseDialog =
            TipDialog1.Builder(context).contentView(binding.root).buttonText(
                R.string.d_update,
                R.string.d_enter_diagnostic
            ).buttonClick { dial, i, `val` ->
                if (binding.checkBox.isChecked) {
                    isShowUpdate = false
                }

                if (i == 0) { //升级
                    skipResourceManager(context, "1")
                } else {//诊断
                    diagnose(context)
                }
                dial.dismiss()
            }.cancelable(false).canceledOnTouchOutside(false).build()
        dialog.show()

    }

    /**
     * Used to show the connection-failure dialog on the main thread from the socket callback.
     */
    var mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Assigned in diagnose and inspect before connect. stopDiagnose and onDiagStatus close it, so
     * they need one of those to have run.
     */
    lateinit var simpleSocket: SimpleSocket

    /**
     * Connects to the device. On failure it shows a tip dialog. On success it marks diagnosis
     * active, may adjust the mode, starts the SDK with the current car's VIN and both software
     * directories, and opens the progress page.
     */
    fun diagnose(context: Context) {
        Logger.d("diagnose")

        val myVin = VehicleLogic.getInstance().getCurrentCarCord().car_brand_vin

        Logger.d("****** myVin:$myVin")

        Logger.d("****** carSoftDir:$carSoftDir")
        Logger.d("****** eobdDir:$eobdDir")
        Logger.d("****** diagnose_mode:$diagnose_mode")


        Logger.d("socket connect start:")
        simpleSocket = DiagnosticUtil.connectDevie {

            if (!it) {
                Logger.d("time stalker:end")
                mainHandler.post {
                    connectDevTip(context)
                }
            } else {
                Logger.d("time stalker:end")

                isDiagnosingNow = true

                Logger.d("carSoftDir:$carSoftDir")
                Logger.d("eobdDir:$eobdDir")
                // Example: diag() with no vehicle folder sets mode 1 to 0, and cleanCode() sets
                // mode 2 to 3. Other modes are unchanged.
                if (carSoftDir.isNullOrBlank()) {
                    if (diagnose_mode == 1) {
                        diagnose_mode = 0
                    }

                    if (diagnose_mode == 2) {
                        diagnose_mode = 3
                    }
                    Logger.d("diagnose_mode:$diagnose_mode")
                }
                Logger.d("diagnose_mode:$diagnose_mode")

                DiagnoseSDK.getInstance().startDiagnose(
                    serialNo, myVin, carSoftDir, eobdDir, diagnose_mode
                )

                DiagnosticUtil.jump2ProgressPage(context)
            }

        }
        // The socket is assigned before connect, so SDK output forwarded in onDiagSendData finds
        // an initialised socket.
        simpleSocket.connect()
        Logger.d("time stalker:start")
    }

    /**
     * Annual inspection path. It uses the same connection handling as diagnose, but passes only
     * the serial to the SDK and needs no software directories.
     */
    fun inspect(context: Context) {
        Logger.d("diagnose")

        Logger.d("****** myVin:${VehicleLogic.getInstance().getCurrentCarCord().car_brand_vin}")
        Logger.d("****** carSoftDir:$carSoftDir")
        Logger.d("****** eobdDir:$eobdDir")
        Logger.d("****** diagnose_mode:$diagnose_mode")


        Logger.d("socket connect start:")
        simpleSocket = DiagnosticUtil.connectDevie {
            if (!it) {
                mainHandler.post {
                    connectDevTip(context)
                }
            } else {
                DiagnoseSDK.getInstance().startAnnualInspect(serialNo)
            }
        }

        simpleSocket.connect()
        Logger.d("time stalker:start")
    }

    /**
     * Flag "1" is used when a package is missing or the user chose to update; flag "2" is used for
     * mode -1.
     */
    fun skipResourceManager(context: Context, flag: String) {
        IntentUtils.startUri(context, uri.buildUpon().appendQueryParameter("flag", flag).build())
    }


    lateinit var progressListener: (Int, String, String) -> Unit
    fun setDiagnoseProgressListener(
        progressListener: (Int, String, String) -> Unit
    ) {
        // Replaces any earlier listener; onDiagProgress calls only the latest one.
        this.progressListener = progressListener
    }

    fun isDiagnosing(): Boolean {
        return isDiagnosingNow
    }

    /**
     * Both buttons only dismiss the dialog; no retry is started.
     */
    fun connectDevTip(context: Context) {
        val tipDialog: BaseDialog =
            TipDialog1.Builder(context).content(
                R.string.connect_dev_tip
            ).buttonText(
                com.renvenix.golo3.general.R.string.pre_cancel,
                com.renvenix.golo3.general.R.string.confirm
            ).buttonClick { dial, i, `val` ->
                dial.dismiss()
                //                    SDK连接设备的异常。 连接失败或连接断开
            }.cancelable(false)
            .canceledOnTouchOutside(false).build()
        tipDialog.show()
    }

    /**
     * Fetches the report base URL. On success it waits 8000 ms on the main handler, then opens
     * "<url>&content=<reportid>&hide_navbar=1" in the web page and broadcasts success. Parameters
     * are appended with "&", so the configured URL must already have a query string. A failed
     * reply or null data opens nothing and sends no broadcast.
     */
    fun getReportUrl(reportid: String?, context: Context) {
        ConfigLogic().requestConfigUrls("report.display_golo_diagnose",
            object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>> {
                override fun onResponse(result: ServerBean<String>) {
                    ApplicationConfig.handler?.post {
                        if (result.isSuc) {
                            result.data?.let { murl ->

                                Logger.d("murl:$murl")
                                ApplicationConfig.handler?.postDelayed({
                                    val reportUrl = "$murl&content=$reportid"

                                    val bundle = Bundle()
                                    Logger.d("xxreportUrl: $reportUrl")
                                    bundle.putString(
                                        "url", "$reportUrl&hide_navbar=1"
                                    )
                                    IntentUtils.startIntent(
                                        context,
                                        UriConstants.appCicpWeb, bundle
                                    )

                                    val intent = Intent().setAction(ACTION_DIAGNOSE_SUCCESS_MSG)
                                    context.sendBroadcast(intent)
                                }, 8000)
                            }
                                ?: Logger.d("murl:data null")
                        }
                    }
                }
            })
    }

    /**
     * Unlike getReportUrl, this reads the URL already held by ConfigLogic without a request, and
     * opens the page after 100 ms. A null URL skips both the page and the success broadcast.
     */
    fun getAnnualInspectionReportUrl(reportid: String?, context: Context) {
        Log.d("onDiagLogX", "reportid:" + reportid)
        Log.d("onDiagLogX", "mmurl:" + ConfigLogic().getUrl(REPORT_YEAR_DIAGNOSE))

        ConfigLogic().getUrl(REPORT_YEAR_DIAGNOSE)?.let { murl ->
            ApplicationConfig.handler?.postDelayed({
                val reportUrl = "$murl&content=$reportid"

                val bundle = Bundle()

                Logger.d("reportUrl: $reportUrl")
                Log.d("onDiagLogX", "跳转前 reportUrl:$reportUrl")
                bundle.putString(
                    "url", "$reportUrl&hide_navbar=1"
                )
                IntentUtils.startIntent(
                    context,
                    UriConstants.appCicpWeb, bundle
                )

                val intent = Intent().setAction(ACTION_DIAGNOSE_SUCCESS_MSG)
                context.sendBroadcast(intent)
            }, 100)
        }
    }

    /**
     * Stops the SDK before closing the socket; simpleSocket must already be assigned.
     */
    fun stopDiagnose() {
        Logger.d("DiagnoseSDK.getInstance().stopDiagnose()")
        DiagnoseSDK.getInstance().stopDiagnose()
        simpleSocket.close()
    }
}
