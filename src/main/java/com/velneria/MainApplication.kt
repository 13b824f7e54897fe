/*
 * Sets up the application process. On create it sends Logger output to logcat and a file and
 * pre-initializes the Umeng SDK. Only in the main process, whose name equals the package name,
 * does it store the static context, track activities and run the modules' pre-initialization. Full
 * module and analytics initialization runs at startup only when the isguid flag in the guid
 * preferences is false. Activity callbacks keep ActivityStackUtils' list of live activities and a
 * foreground flag on ApplicationConfig.appInfo, and clear notifications whenever an activity
 * resumes.
 */
package com.velneria

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Process
import android.util.Log

import androidx.multidex.MultiDexApplication

import com.clj.fastble.BleManager
import com.renvenix.golo3.business.logic.im.message.event.Notifications
import com.renvenix.golo3.general.ModuleInit
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.utils.ActivityStackUtils
import com.renvenix.golo3.general.tools.Utils
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.PrettyFormatStrategy
import com.orhanobut.logger.Logger
import com.velneria.utils.FileLogAdapter
import com.umeng.commonsdk.UMConfigure

import java.io.File

class MainApplication : MultiDexApplication(), Application.ActivityLifecycleCallbacks{
    companion object {
        private const val TAG = "MainApplication"
        /**
         * Set only in the main process during onCreate; in other processes it stays null.
         */
        @JvmField
        var context: Context? = null

        /**
         * Pre-initializes the four modules in this fixed order and reads context, so context must
         * be set first, as onCreate does.
         */
        @JvmStatic
        fun initPre() {
            ModuleInit.initPre(context)
            com.renvenix.golo3.message.ModuleInit.initPre(context)
            com.renvenix.golo3.business.ModuleInit.initPre(context)
            com.renvenix.golo3.ModuleInit.initPre(context)
        }

        /**
         * 同意协议后调用一次
         */
        @JvmStatic
        fun init() {
            // Full initialization starts with com.renvenix.golo3.ModuleInit, an order different
            // from initPre. The policy grant is submitted to Umeng before UMConfigure.init is
            // called.
            com.renvenix.golo3.ModuleInit.init(context)
            ModuleInit.init(context)
            com.renvenix.golo3.message.ModuleInit.init(context)
            com.renvenix.golo3.business.ModuleInit.init(context)
            //用户同意隐私政策授权(调用初始化接口）
            Logger.d("invoke one time after agreement")
            UMConfigure.submitPolicyGrantResult(context, true)
            UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_APP_KEY");
        }

        @JvmStatic
        fun exit() {
            // Tears down the modules initialized by init, starting with
            // com.renvenix.golo3.ModuleInit.
            com.renvenix.golo3.ModuleInit.destroy()
            com.renvenix.golo3.business.ModuleInit.destroy()
            com.renvenix.golo3.message.ModuleInit.destroy()
            ModuleInit.destroy()
        }

        /**
         * Volatile makes a write to dpf_button_data on one thread visible to reads on other
         * threads.
         */
        @JvmField
        @Volatile
        var dpf_button_data = false
    }

    override fun onCreate() {
        super.onCreate()
        setLoggerConfig()
        UMConfigure.setLogEnabled(true);//设置 SDK 普通日志是否开启
        //聚合SDK预初始化(调用preInit)
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "yz");
        // If the process name can't be found, none of the main-process setup runs, and only the
        // BLE init below happens.
        val processName = Utils.getProcessName(this, Process.myPid())
        if (processName != null) {
            val defaultProcess = processName == packageName
            Log.i(TAG, "onCreate----init.defaultProcess=${defaultProcess}")
            if (defaultProcess) {
                context = this
                registerActivityLifecycleCallbacks(this)
                initPre()
                // isguid defaults to true, so on a fresh install init is not called here. It runs
                // at startup only once the flag has been stored as false.
                val first = getSharedPreferences("guid", MODE_PRIVATE)
                if (!first.getBoolean("isguid", true)) {
                    init()
                }
            }
        }
        // BleManager is initialized in every process, including those that skip the setup above.
        BleManager.getInstance().init(this)
    }

    /**
     * The foreground flag follows the latest pause or resume; when appInfo is null the update is
     * skipped.
     */
    override fun onActivityPaused(activity: Activity) {
        ApplicationConfig.appInfo?.isForeground = false
    }

    override fun onActivityResumed(activity: Activity) {
        ApplicationConfig.appInfo?.isForeground = true
        Notifications.getInstance().cancelAllNoties()
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Paired with onActivityCreated, this keeps ActivityStackUtils' list in step with the
        // activities that exist.
        ActivityStackUtils.removeActivity(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityStackUtils.addActivity(activity)
    }

    fun setLoggerConfig() {
        // getExternalFilesDir can return null when external storage is unavailable; File(null,
        // name) then treats the file name as a relative path.
        val path: File? = getExternalFilesDir(null)
        val logFileName = "app_log.txt"
        val logFile = File(path, logFileName)
        val strategy = PrettyFormatStrategy.newBuilder()
            .methodCount(3)
            .tag("weee")
            .build();
        // Overriding isLoggable to return true sends every priority to logcat as well as to the
        // file adapter added next.
        val androidLogAdapter: AndroidLogAdapter = object : AndroidLogAdapter(strategy) {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return true
            }
        }
        Logger.addLogAdapter(androidLogAdapter)
        Logger.addLogAdapter(FileLogAdapter(logFile))
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStopped(activity: Activity) {}
}
