/*
 * Lets a hidden tap sequence switch the app between its official, test and development server
 * paths and then restart it. switch() must be called on every tap. It counts taps that come at
 * most 500 ms apart, and on the next call after five it shows a list dialog that is closed only by
 * confirming. Confirming stores the chosen path in ApplicationConfig.appInfo, clears the config
 * table, requests rules again and restarts two seconds later. The remaining methods are other ways
 * to relaunch the app by ending the process.
 */
package com.velneria.utils

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.renvenix.golo3.business.logic.rule.RuleLogic
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.config.ConfigLogic
import com.renvenix.golo3.general.six.utils.ActivityStackUtils
import com.orhanobut.logger.Logger
import kotlin.system.exitProcess

/**
 * 切换路径
 * 快速连续点击触发
 */
object SwitchPath {
    /**
     * Counts the taps in the current quick sequence. It is reset by a slow tap or once the dialog
     * opens.
     */
    private var clickCount: Int = 0//计数器
    /**
     * Time in ms of the last counted tap; 0 means no sequence has started.
     */
    private var clickTime: Long = 0//点击时间

    @JvmStatic
    fun switch(activity: Activity){
        // Tapping at 0, 200, 400, 600 and 800 ms raises the count to 5. The next call then opens
        // the dialog, however long after it comes, because this check looks at no time. A gap of
        // more than 500 ms resets both fields, and the tap that found the gap is not counted.
        if (
            clickCount == 5
        ) {
            val configs = ApplicationConfig.appInfo
            val items = listOf("正式环境", "测试环境", "开发环境")

            // paths has the same order as items, so one index maps a label to its path.
            // currentIndex is where curPath sits, and it preselects the current environment.
            val paths = listOf<String?>(configs?.official_path,configs?.test_path,configs?.dev_path)
            val currentIndex = paths.indexOf(configs?.curPath)
            // The dialog is hosted on the current top Activity. The activity passed in is used
            // only for the toast and the restart.
            DiaglogUtil.showListSelectDialog1(ActivityStackUtils.topActivity() as Context?, items,
                items[currentIndex],object :DiaglogUtil.SingleSelectCallBack<String>{
                    override fun callBack(item: String) {
                        val newIdx = items.indexOf(item)
                        // The index of the selected label picks the matching path. For example,
                        // 测试环境 at index 1 selects test_path.
                        ApplicationConfig.appInfo?.setCurPath(paths.get(newIdx)!!)

                        ConfigLogic().clearTable()
                        RuleLogic(ApplicationConfig.context!!).getRule()

                        // The table clear and the rule request get 2000 ms before triggerRebirth
                        // ends the process.
                        ApplicationConfig.handler?.postDelayed({
                            Logger.d("reboot")
                            Toast.makeText(activity,"重启中...\n白屏正常，请稍等...",Toast.LENGTH_LONG).show()
                            triggerRebirth(activity)
                        }, 2000)
                    }

                })
            // The count resets as soon as the dialog is shown, whatever the user then chooses.
            clickCount = 0
            return
        }
        clickCount++
        if (clickTime == 0L) {
            clickTime = System.currentTimeMillis()
        } else {
            val click = System.currentTimeMillis()
            // 当前点击时间与上次的间隔大于500则初始化，防止误触发问题
            if (click - clickTime > 500) {
                clickTime = 0
                clickCount = 0
            } else {
                clickTime = click
            }
        }
    }


    /**
     * 重新启动
     * @param context
     * @param cls
     */
    fun restartByAlarm(context: Context, cls: Class<*>) {
        // Request code 123456 with FLAG_CANCEL_CURRENT replaces any earlier pending Intent that
        // has the same code and target.
        val intent = PendingIntent.getActivity(
            context,
            123456,
            Intent(context, cls),
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val mgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Kotlin's index-set syntax here calls AlarmManager.set(RTC, now + 500, intent). The
        // Activity is started about half a second after exitProcess has ended this process.
        mgr[AlarmManager.RTC, System.currentTimeMillis() + 500] = intent
        exitProcess(0)
    }


    /**
     * 重新拉起APP并显示启动界面
     */
    fun restartApp(context: Context) {
        val intent = context.packageManager
            .getLaunchIntentForPackage(context.packageName)
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val restartIntent = PendingIntent.getActivity(context, 0, intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val mgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        mgr[AlarmManager.RTC, System.currentTimeMillis() + 500] = restartIntent
        // The process is killed by its own pid, with exitProcess as a second exit. The alarm set
        // 500 ms ahead relaunches the launcher Activity.
        android.os.Process.killProcess(android.os.Process.myPid())
        exitProcess(0)
    }


    fun triggerRebirth(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // makeRestartActivityTask builds an Intent that clears the task and starts the launcher
        // component as its root. The VM then exits, so the relaunched task runs in a new process.
        context.startActivity(Intent.makeRestartActivityTask(intent!!.component))
        Runtime.getRuntime().exit(0)
    }

}
