/*
 * Android helper functions grouped in one object and marked @JvmStatic so Java code can call them
 * as statics. Most wrap a system service (input method, connectivity, vibrator, activity manager,
 * package manager, settings) or match a string against a fixed regular expression. Two fields hold
 * state shared by every caller: lastClickTime drives the click throttle, and toast is the single
 * instance reused by all showToast overloads.
 */
package com.renvenix.golo3.general.tools

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Vibrator
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.renvenix.golo3.general.six.config.ApplicationConfig
import java.util.Locale
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic

/**
 * Description util
 */
object Utils {

    /**
     * Time in milliseconds of the last click isTooWorryClick accepted; 0 means none has been
     * accepted yet.
     */
    private var lastClickTime: Long = 0
    var toast: Toast? = null

    /**
     * 键盘的事件
     * @param view fouse view
     */
    @JvmStatic
    fun hiddenSoftKeyboard(context: Context, view: View) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (inputMethodManager.isActive) {
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    @JvmStatic
    fun isNetworkAssessable(context: Context?): Boolean {
        if (context != null) {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // A null context or a null activeNetworkInfo (no default network) both count as not
            // reachable.
            val mNetworkInfo = connectivityManager.activeNetworkInfo
            if (mNetworkInfo != null) {
                return mNetworkInfo.isConnected
            }
        }
        return false
    }

    @JvmStatic
    fun isWifi(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetInfo = connectivityManager.activeNetworkInfo
        return activeNetInfo != null && activeNetInfo.type == ConnectivityManager.TYPE_WIFI
    }

    @JvmStatic
    fun isMobileNO2Contact(mobiles: String?): Boolean {
        if (mobiles != null) {
            // Accepts exactly 11 digits whose first digit is 1 and second is 1 to 9: "13812345678"
            // matches, while "10812345678" and a 10-digit string do not.
            val p = Pattern.compile("^(1[1-9][0-9])\\d{8}$")
            val m = p.matcher(mobiles)
            return m.matches()
        }
        return false
    }

    /**
     * 设备震动
     */
    @JvmStatic
    fun Vibrate(activity: Activity, milliseconds: Long) {
        val vib = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vib.vibrate(milliseconds)
    }

    @JvmStatic
    fun getRequestLanguage(): String {
        val language = Locale.getDefault().language
        // Any Chinese locale, whatever its region, gives "CN"; every other language gives "EN".
        return if (language.startsWith("zh")) "CN" else "EN"
    }

    /**
     * 防止重复点击
     * @return 是否重复点击
     */
    @JvmStatic
    @JvmOverloads
    fun isTooWorryClick(value: Long = 500): Boolean {
        // With value 500, the first call stores its time and returns false, and a call 300 ms
        // later returns true without updating lastClickTime. A call 600 ms after the first
        // therefore returns false, because rejected clicks never extend the window.
        val now: Long = if (lastClickTime == 0L) {
            System.currentTimeMillis()
        } else {
            val ms = System.currentTimeMillis()
            if (ms - lastClickTime < value) return true
            ms
        }
        lastClickTime = now
        return false
    }

    @JvmStatic
    @Synchronized
    fun showToast(context: Context?, string: String?, isLong: Boolean) {
        if (toast == null) {
            // The toast is created once, so the duration from the first call's isLong sticks;
            // later calls change only the text.
            toast = Toast.makeText(context?.applicationContext, "", if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
        }
        toast?.setText(string)
        toast?.show()
    }

    @JvmStatic
    @Synchronized
    fun showToast(context: Context?, string: String?) {
        showToast(context, string, false)
    }

    @JvmStatic
    @Synchronized
    fun showToast(context: Context?, stringId: Int) {
        // With a null context the string is also null.
        showToast(context, context?.getString(stringId))
    }

    @JvmStatic
    @Synchronized
    fun showToast(context: Context?, stringId: Int, isLong: Boolean) {
        showToast(context, context?.getString(stringId), isLong)
    }

    @JvmStatic
    fun getProcessName(cxt: Context, pid: Int): String? {
        val am = cxt.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list gives null, and otherwise the first process with a matching pid
        // wins.
        val procList = am.runningAppProcesses ?: return null
        for (procInfo in procList) {
            if (procInfo.pid == pid) {
                return procInfo.processName
            }
        }
        return null
    }

    @JvmStatic
    fun isAPPALive(mContext: Context): Boolean {
        var isAppRunning = false
        val am = mContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val procList = am.runningAppProcesses ?: return false
        for (procInfo in procList) {
            // ApplicationConfig.appInfo must be set before this runs, or the !! throws. Only a
            // process named exactly like the package counts, so a process named with a ":suffix"
            // does not.
            val appInfo = ApplicationConfig.appInfo
            if (appInfo!!.packageName == procInfo.processName) {
                isAppRunning = true
                break
            }
        }
        return isAppRunning
    }

    @JvmStatic
    fun getFileName(url: String): String? {
        return if (!StringUtils.isEmpty(url)) {
            url.substring(url.lastIndexOf("/") + 1)
        } else {
            null
        }
    }

    @JvmStatic
    fun isOpenLocation(context: Context): Boolean {
        try {
            // Mode 0 is LOCATION_MODE_OFF, so any other mode counts as on; a missing setting gives
            // false.
            val locatioMode = Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE)
            return locatioMode != 0
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
            return false
        }

    }

    /**
     * 判断是否是小数点
     */
    @JvmStatic
    fun isOneDecimal(mobiles: String): Boolean {
        // Accepts a whole number with no leading zero and at most one decimal digit: "0" and
        // "12.5" pass, while "012", "1.25", ".5" and "1." fail.
        val p = Pattern.compile("^(([1-9]\\d*)|([0]))(\\.(\\d))?$")
        val m = p.matcher(mobiles)
        return m.matches()
    }

    @JvmStatic
    fun upTwodecimail(numbers: String): Boolean {
        // Same shape as isOneDecimal but allows one or two decimal digits: "3.14" passes and
        // "3.141" fails.
        val p = Pattern.compile("^(([1-9]\\d*)|(0))(\\.\\d{1,2})?$")
        val m = p.matcher(numbers)
        return m.matches()
    }

    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class)
    fun getMetaData(context: Context, key: String): String? {
        val pm = context.packageManager
        val packageName = context.packageName
        // GET_META_DATA is needed for metaData to be filled in; an unknown package throws
        // NameNotFoundException to the caller.
        val ai = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        return ai.metaData.getString(key)
    }

    /**
     * 打开拨号界面并填入号码
     */
    @JvmStatic
    fun actionDial(context: Context, phone: String) {
        // ACTION_DIAL only opens the dialer with the number filled in; no call is placed, so the
        // CALL_PHONE permission is not required.
        val intent = android.content.Intent(android.content.Intent.ACTION_DIAL, android.net.Uri.parse("tel:$phone"))
        // NEW_TASK lets a non-Activity context, such as the application context, start the dialer
        // activity.
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

}
