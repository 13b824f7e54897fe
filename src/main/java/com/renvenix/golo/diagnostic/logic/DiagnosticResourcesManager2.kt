/*
 * Decides whether the diagnostic app must be downloaded or updated, runs that download and
 * install, and can launch the installed diagnostic package. A call to quickDiag, clearCode, diag
 * or noWork stores the function type and serial. checkdiagnosticApkInfo then reads a cached
 * AppInfo from SPUtils or asks the server for it, and handLocalApp turns it into a DownLoadInfo in
 * downLoadInfoLinkMap. resultHandler, on the main handler, either opens the resource-manager URI
 * or shows an update dialog. autoCheckAll and handCheck move each DownLoadInfo through a resumable
 * download and then install, calling fireEvent(REFRESH) at each state change so observers can
 * redraw. skipDiag works separately: it launches the package named by DIAG_PACKAGE_NAME, or checks
 * for an update when that package is not installed.
 */
package com.renvenix.golo.diagnostic.logic

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.renvenix.golo.diagnostic.DiagnosticManager
import com.renvenix.golo.diagnostic.R
import com.renvenix.golo.diagnostic.databinding.DialogUpdateLayoutBinding
import com.renvenix.golo.diagnostic.utils.Tools
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface
import com.renvenix.golo3.general.six.interfaces.BaseInterface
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
import com.renvenix.golo3.general.view.GoloProgressDialog
import com.renvenix.golo3.general.view.dialog.BaseDialog
import com.renvenix.golo3.general.view.dialog.TipDialog1
import java.io.File
import java.io.IOException
import java.util.HashMap
import java.util.LinkedHashMap

/**
 *  获取诊断资源数据和下载
 */
object DiagnosticResourcesManager2 : PropertyObservable() {

    private val tag: String = javaClass.javaClass.simpleName
    const val DIAG_PACKAGE_NAME = "com.renvenix.golocommondiag"
    const val DIAG_APP_ID = "YOUR_DIAG_APP_ID"
    const val PRIVATEBETAUPDATE = "0"
    /**
     * Event code passed to fireEvent whenever a DownLoadInfo changes its progress, error or
     * install state.
     */
    const val REFRESH = 256
    /**
     * Deep link opened by skipResourceManager, which adds a "flag" query parameter to it.
     */
    private val uri = Uri.parse("golo://diagnostic_download")

    /**
     * Every entry is stored under app_local_key, so the map holds at most one DownLoadInfo.
     * startWork and destroy both clear it.
     */
    private var downLoadInfoLinkMap = LinkedHashMap<String, DownLoadInfo>()
    /**
     * Set by startWork to 4, 2, 1 or -1 depending on the public entry point. resultHandler only
     * treats -1 differently.
     */
    private var functionType = 1
    private var serialNo: String? = null
    /**
     * Created on the first startWork and reused after that. Because callers use safe calls,
     * checkdiagnosticApkInfo and downLoadApk do nothing with it before any startWork.
     */
    private var goloInterface: GoloInterface? = null
    /**
     * Serves as the SPUtils key for the cached AppInfo, as the map key, and as the prefix of the
     * downloaded file's name.
     */
    private val app_local_key = "diagnostic_apk_info"
    /**
     * Set to false when the dialog's checkbox is ticked. The shown code never sets it back to
     * true, so the update dialog stays hidden for the rest of the process.
     */
    private var isShowUpdate = true

    /**
     * 取消请求
     */
    fun destroy() {
        // Stops everything started here: the entry, any pending request on the shared
        // GoloInterface, the "package_add" install poll, and tasks in the "downLoad_soft" pool.
        downLoadInfoLinkMap.clear()
        goloInterface?.cancelRequest()
        TimerTaskUtils.stopTimer("package_add")
        ThreadPoolManager.getInstance("downLoad_soft").cancelTaskThreads("downLoad_soft", true)
    }

    private fun showFail(context: Context, failText: String) {
        // Posted to the main handler because callers run on worker threads. The progress dialog is
        // dismissed before the toast appears.
        ApplicationConfig.handler?.post {
            GoloProgressDialog.dismissProgressDialog()
            Utils.showToast(context, failText)
        }
    }

    fun quickDiag(context: Context, serial: String) {
        startWork(context, 4, serial)
    }

    fun clearCode(context: Context, serial: String) {
        startWork(context, 2, serial)
    }

    fun diag(context: Context, serial: String) {
        startWork(context, 1, serial)
    }

    fun noWork(context: Context) {
        startWork(context, -1, null)
    }

    private fun startWork(context: Context, type: Int, serial: String?) {
        // These shared fields are read later by resultHandler. The map is cleared so that the
        // result of an earlier call is not reused.
        serialNo = serial
        functionType = type
        if (goloInterface == null) {
            goloInterface = GoloInterface(context)
        }
        downLoadInfoLinkMap.clear()
        checkdiagnosticApkInfo(context)
    }


    /**
     * 这里需要判断是从服务端还是本地获取数据
     */
    private fun checkdiagnosticApkInfo(context: Context) {
        // Runs on a worker thread, so every UI step below goes through the main handler.
        ThreadPoolManager.getInstance("check_diagnostic_apk_info").startTaskThread {
            L.i(tag, "checkdiagnosticApkInfo", "从本获取数据")
            // A default AppInfo() is returned when nothing is cached. A cached entry with a
            // non-zero id is used directly, and the server is not contacted.
            val localApp: AppInfo? = SPUtils.getInstance().get(app_local_key, AppInfo())
            if (localApp == null || localApp.id != 0) {
                handLocalApp(context, localApp!!)
                resultHandler(context)
                return@startTaskThread
            }
            L.i(tag, "checkdiagnosticApkInfo", "从服务端获取数据")
            val params = LinkedHashMap<String, String>()
            // Sends the app's testVersion as the is_test parameter.
            params["is_test"] = ApplicationConfig.appInfo?.testVersion!!

            goloInterface?.getSync("get_last_diagnose_apk", params, object :
                BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<AppInfo>> {
                override fun onResponse(result: ServerBean<AppInfo>) {
                    if (result.isSuc) {
                        result.data?.let {
                            // The size read from the download URL replaces the server's file_size
                            // only when it is positive. A result of 0 or -1, for example, keeps
                            // the server value.
                            val contentLength = goloInterface?.getContentLength(it.point_download_url)!!
                            if (contentLength > 0) {
                                it.file_size = contentLength
                            }
                            // Saved before handLocalApp, so that installApp's polling can later
                            // read package_name from the cache.
                            SPUtils.getInstance().save(app_local_key, it)
                            handLocalApp(context, it)
                            resultHandler(context)
                        } ?: kotlin.run {
                            // A successful reply with no data falls back to the cached copy and
                            // refreshes its size. It fails only when the cached id is 0.
                            val localApk =
                                SPUtils.getInstance().get(app_local_key, AppInfo())
                            if (localApk == null || localApk.id != 0) {
                                val contentLength =
                                    goloInterface?.getContentLength(localApk?.point_download_url)!!
                                if (contentLength > 0) {
                                    localApk?.file_size = contentLength
                                    localApk?.let {
                                        SPUtils.getInstance().save(app_local_key, it)
                                    }
                                }
                                handLocalApp(context, localApk!!)
                                resultHandler(context)
                            } else {
                                showFail(context, "没有获取到相应的诊断资源软件")
                            }

                        }
                    } else {
                        // A failed reply uses the same fallback to the cache, with a different
                        // failure message.
                        val localApk = SPUtils.getInstance().get(app_local_key, AppInfo())
                        if (localApk == null || localApk.id != 0) {
                            val contentLength =
                                goloInterface?.getContentLength(localApk?.point_download_url)!!
                            if (contentLength > 0) {
                                localApk?.file_size = contentLength
                                localApk?.let {
                                    SPUtils.getInstance().save(app_local_key, it)
                                }
                            }
                            handLocalApp(context, localApk!!)
                            resultHandler(context)
                        } else {
                            showFail(context, "诊断资源数据加载失败")
                        }
                    }
                }

            })
        }
    }

    private fun handLocalApp(context: Context, localApk: AppInfo) {
        // Copies the description, version, size and URL of the AppInfo. local_version stays unset
        // unless the package is installed, and resultHandler treats an unset local_version as
        // needing a download.
        val downLoadInfo = DownLoadInfo(
            localApk.description,
            localApk.vision_no,
            localApk.file_size,
            localApk.point_download_url
        )
        downLoadInfo.isForce = localApk.is_force == 1
        val appInfo: PackageInfo? = Tools.getAppInfo(context, localApk.package_name)
        L.i(tag, "startDiag", "获取本地的诊断应用程序=" + localApk.package_name)
        // The file name comes from the version. For example, last_version "2.1.3" gives
        // "diagnostic_apk_info_V2_1_3.apk" in the download directory. Each version therefore gets
        // its own file, and a partial file for the same version is resumed by downLoadApk.
        val filePath = DiagnosticManager.getDownloadFile(context).absolutePath + File.separator +
                app_local_key + "_V" + downLoadInfo.last_version.replace(".", "_") + ".apk"
        downLoadInfo.downLoadFilePath = filePath
        L.i(tag, "startDiag", "查找本地正在下载中的诊断应用程序文件=$filePath")
        appInfo?.let {
            L.i(tag, "startDiag", "获取本地的诊断应用程序=" + it.versionName)
            downLoadInfo.local_version = it.versionName
        }
        // The key is constant, so this replaces any earlier entry.
        downLoadInfoLinkMap[app_local_key] = downLoadInfo
    }

    fun getDownLoadInfoLists(): MutableList<DownLoadInfo> {
        // Returns a new list holding the same DownLoadInfo objects. Field changes show through,
        // but later clearing of the map does not.
        val downloadInfs = mutableListOf<DownLoadInfo>()
        downLoadInfoLinkMap.values.forEach {
            downloadInfs.add(it)
        }
        return downloadInfs
    }

    /**
     * 开启自动检测核查
     */
    @Throws(IOException::class)
    fun autoCheckAll(context: Context) {
        // Calls autoCheck on each entry. An IOException from creating the download file stops the
        // loop.
        downLoadInfoLinkMap.values.forEach {
            autoCheck(context, it)
        }
    }

    private fun installApp(context: Context, downloadInfo: DownLoadInfo) {
        // Sets installing and sends a refresh before the installer starts, so the UI can show the
        // install state immediately.
        downloadInfo.installing = true
        fireEvent(REFRESH)
        val file = downloadInfo.downLoadFilePath?.let { File(it) }
        ApplicationConfig.handler?.post {
            ApkUtils.installApk(context, file)
            // Polls every 2 s, after a first delay of 2 s. It stops only when the installed
            // versionName equals last_version, or when destroy stops the "package_add" timer. On a
            // match it records local_version, deletes the apk and sends a refresh.
            TimerTaskUtils.startTimer("package_add", 2000, 2000) {
                val app: AppInfo? = SPUtils.getInstance().get(app_local_key, AppInfo())
                // Reads the package name from the cached AppInfo, not from downloadInfo.
                val appInfo: PackageInfo? = Tools.getAppInfo(context, app?.package_name!!)
                if (appInfo != null && appInfo.versionName == downloadInfo.last_version) {
                    L.i(tag, "startDiag", "获取本地的诊断应用程序=" + appInfo.versionName)
                    downloadInfo.local_version = appInfo.versionName
                    file?.delete()
                    fireEvent(REFRESH)
                    TimerTaskUtils.stopTimer("package_add")
                }
            }
        }
    }

    /**
     * 自动检测
     */
    @Throws(IOException::class)
    private fun autoCheck(context: Context, downloadInfo: DownLoadInfo) {
        // An entry with installStatus 1 is left untouched. Otherwise downLoadStatus 1 or 3 with
        // fileType 1 starts a download, and every other state is left for handCheck.
        if (downloadInfo.installStatus == 1)
            return
        when (downloadInfo.downLoadStatus) {
            1, 3 -> {
                //下载文件类型
                when (downloadInfo.fileType) {
                    1 ->
                        //下载应用
                        downLoadApk(context, downloadInfo)
                }
            }
        }
    }

    /**
     * 手动核查
     */
    @Throws(IOException::class)
    fun handCheck(context: Context, downloadInfo: DownLoadInfo) {
        // After a failed download (error 1), the download is retried whatever the status. The
        // Range header lets it continue from the bytes already on disk.
        if (downloadInfo.error == 1) {
            if (downloadInfo.fileType == 1)//继续下载应用
                downLoadApk(context, downloadInfo)
            return
        }
        // Status 0 starts a download. Status 2 with installStatus 0 installs only if the file
        // exists, and otherwise just sends a refresh. Any other status does nothing.
        when (downloadInfo.downLoadStatus) {
            0 -> {
                //下载文件类型
                when (downloadInfo.fileType) {
                    1 ->
                        //下载应用
                        downLoadApk(context, downloadInfo)
                }
            }
            2 -> {
                if (downloadInfo.installStatus == 0) {
                    //这里需要检测是否有相应的应用安装包
                    val file =
                        if (downloadInfo.downLoadFilePath != null) File(downloadInfo.downLoadFilePath!!) else null
                    file?.let {
                        if (it.exists()) {
                            //开始安装
                            if (!downloadInfo.installing!!) {
                                // Refreshes only on the change from false to true. installApp then
                                // sets the flag again and sends its own refresh.
                                downloadInfo.installing = true
                                fireEvent(REFRESH)
                            }
                            //下载文件类型
                            when (downloadInfo.fileType) {
                                1 -> {
                                    //开始安装应用
                                    installApp(context, downloadInfo)
                                }
                            }
                        } else {
                            fireEvent(REFRESH)
                        }
                    }
                }
            }
        }
    }

    private fun resultHandler(context: Context) {
        // Runs on the main handler. With functionType -1 it always opens the resource manager with
        // flag "2".
        ApplicationConfig.handler?.post {
            if (functionType == -1) {
                //跳转至诊断资源管理
                skipResourceManager(context, "2")
            } else {
                //核查一下本地的是否要更新资源
                var isNeedUpdate: Boolean
                // The first pass opens the resource manager with flag "1" and stops as soon as any
                // entry has no installed version or isForce is set. Only when no entry matched
                // does the second pass show the update dialog for the first entry where
                // isUpdateAble() is true, if isShowUpdate allows it.
                getDownLoadInfoLists().run {
                    forEach { downLoadInfo ->
                        isNeedUpdate =
                            StringUtils.isEmpty(downLoadInfo.local_version) || downLoadInfo.isForce
                        if (isNeedUpdate) {//如果没有下载软件或者需要强制更新，直接更新
                            skipResourceManager(context, "1")
                            GoloProgressDialog.dismissProgressDialog()
                            return@post
                        }
                    }
                    //再判断是否有版本更新
                    forEach { downLoadInfo ->
                        if (downLoadInfo.isUpdateAble()) {//如果需要升级版本
                            if (isShowUpdate) {
                                showUpdateDiag(context)
                            }
                            GoloProgressDialog.dismissProgressDialog()
                            return@post
                        }
                    }
                }
            }
            // Reached for functionType -1, or when no entry needs a download or an update. In
            // those cases only the progress dialog is dismissed.
            GoloProgressDialog.dismissProgressDialog()
        }
    }

    private fun showUpdateDiag(context: Context) {
        val diagBinding: DialogUpdateLayoutBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.dialog_update_layout,
                null,
                false
            )
        // The dialog cannot be cancelled or dismissed by touching outside it, so the user has to
        // press a button. The checkbox is read at the moment of the click.
        TipDialog1.Builder(context)
            .contentView(diagBinding.root)
            .buttonText(R.string.d_update, R.string.d_enter_diagnostic)
            .buttonClick { dialog: BaseDialog?, index: Int, view: View? ->
                if (diagBinding.checkBox.isChecked) {//下次不再提醒
                    isShowUpdate = false
                }
                // Index 0 is the d_update button, which opens the resource manager with flag "1".
                // The other button only closes the dialog.
                if (index == 0) {//立即更新
                    skipResourceManager(context, "1")
                }
                dialog?.dismiss()
            }.cancelable(false)
            .canceledOnTouchOutside(false)
            .build().show()
    }

    @Throws(IOException::class)
    private fun downLoadApk(context: Context, downloadInfo: DownLoadInfo) {
        // An empty file is created when none exists, so file.length() is 0 for a new download. A
        // file that already exists keeps its bytes for resuming.
        val file = downloadInfo.downLoadFilePath?.let { File(it) }
        file?.let {
            if (!file.exists())
                file.createNewFile()
        }
        // The error is reset and a refresh sent before the task is queued, so a retry stops
        // showing as failed right away.
        downloadInfo.error = 0
        fireEvent(REFRESH)
        ThreadPoolManager.getInstance("downLoad_soft").startTaskThread {
            // Every download task locks the same shared monitor, so downloads run one at a time
            // even across pool threads.
            synchronized(javaClass.javaClass) {
                val params = LinkedHashMap<String, String>()
                if (file != null) {
                    // Resumes from the current length. For example, 1048576 bytes on disk gives
                    // "bytes=1048576-", while a new file gives "bytes=0-".
                    params["RANGE"] = "bytes=" + file.length() + "-"
                }
                var startProgress = 0
                goloInterface?.requestSync(
                    downloadInfo.url,
                    file,
                    params,
                    null,
                    object : BaseInterface.OnDownloadListener {
                        override fun onResponse(code: Int, msg: String?, result: File?) {
                            // Code 0 means the download finished and installation starts. Any
                            // other code sets error to 1, which lets handCheck retry.
                            if (code == 0) {//下载完成
                                fireEvent(REFRESH)
                                installApp(context, downloadInfo)
                            } else {//下载出错
                                downloadInfo.error = 1
                                fireEvent(REFRESH)
                            }
                        }

                        override fun onDownloading(progress: Int) {
                            // Sends a refresh only when the progress value changes, not on every
                            // callback.
                            if (startProgress != progress) {//这里判断是刷新才进行刷新
                                L.i(TAG, "onDownloading", "progress=$progress")
                                startProgress = progress
                                fireEvent(REFRESH)
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * 跳转至诊断资源管理
     *
     * @param flag 标志
     */
    private fun skipResourceManager(context: Context, flag: String) {
        // Flag "2" comes from noWork, and flag "1" from a needed download or update.
        IntentUtils.startIntent(context, uri.buildUpon().appendQueryParameter("flag", flag).build())
    }

    /**
     * @param diagnoseType 诊断类型
     * @param functionType 功能类型
     * @param serial 设备序列号
     */
    fun skipDiag(context: Context, serial: String, diagnoseType: Int, functionType: Int) {
        // Runs on a worker thread. When the package is installed, it starts its DiagnoseActivity
        // with an explicit component and a bundle. When it is not, it asks "version.latest" and
        // starts UpdateManager1 with the result.
        ThreadPoolManager.getInstance("check_diag_soft")?.startTaskThread {
            if (!isInstall(context, DIAG_PACKAGE_NAME)) {
                // Falls back to "0.0.0" as the version sent to checkUpdate when the package lookup
                // throws NameNotFoundException.
                val appVersion: String = try {
                    context.packageManager.getPackageInfo(DIAG_PACKAGE_NAME, 0).versionName + ""
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    "0.0.0"
                }
                checkUpdate(
                    context,
                    appVersion,
                    "zh",
                    DIAG_APP_ID,
                    PRIVATEBETAUPDATE,
                    object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<UpdateInfo1>> {
                        override fun onResponse(result: ServerBean<UpdateInfo1>) {
                            // Posted to the main handler because the callback shows a toast or
                            // starts the update.
                            ApplicationConfig.handler?.post {
                                GoloProgressDialog.dismissProgressDialog()
                                if (result.isSuc && result.data != null) {
                                    result.data?.let { updateInfo1 ->
                                        //请求成功之后进行升级判断
                                        updateInfo1.isMasterDiag = true
                                        UpdateManager1(context, updateInfo1).startDownload()
                                    }

                                } else {
                                    Utils.showToast(context, "打开诊断应用出现问题")
                                }
                            }
                        }
                    })
            } else {
                try {
                    val intent = Intent()
                    intent.component = ComponentName(
                        DIAG_PACKAGE_NAME,
                        "com.renvenix.x431pro.activity.diagnose.DiagnoseActivity"
                    )
                    // Required because the context may not be an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.action = "golodiag.request"
                    val bundle = Bundle()
                    bundle.putInt("DiagnoseType", diagnoseType)
                    bundle.putInt("FunctionType", functionType)
                    bundle.putString("serial_num", serial)
                    bundle.putString(
                        "vin",
                        VehicleLogic.getInstance().getCurrentCarCord().car_brand_vin
                    )
                    bundle.putString("user_id", GoloInterface.login_id)
                    bundle.putString("token", GoloInterface.login_token)
                    bundle.putString("app_id", "YOUR_APP_ID")
                    bundle.putString("lan_id", "cn")
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                    GoloProgressDialog.dismissProgressDialog()
                } catch (e: Exception) {
                    e.printStackTrace()
                    GoloProgressDialog.dismissProgressDialog()
                    Utils.showToast(context, "打开诊断应用出现问题")
                }
            }
        }
    }

    fun isInstall(context: Context, packageName: String?): Boolean {
        // Returns true only when getPackageInfo returns a package without throwing
        // NameNotFoundException.
        var installed = false
        try {
            val pm = context.packageManager
            val app = pm.getPackageInfo(packageName!!, 0)
            if (app != null) {
                installed = true
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return installed
    }


    /**
     * 检查升级
     *
     * @param vision_no           当前版本号
     * @param callBack            回调
     */
    fun checkUpdate(
        context: Context, vision_no: String,
        language: String, appId: String, is_test: String,
        callBack: BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<UpdateInfo1>>
    ) {
        // Builds the request parameters and sends "version.latest" through a new GoloInterface
        // rather than the shared field, so it works even before startWork has run.
        val params = HashMap<String, String>()
        params["language"] = language
        params["vision_no"] = vision_no
        params["app_id"] = appId
        params["is_test"] = is_test
        GoloInterface(context).get("version.latest", params, callBack)
    }


}
