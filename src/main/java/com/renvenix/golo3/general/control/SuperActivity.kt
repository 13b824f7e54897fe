/*
 * Base activity that keeps the font scale at 1.0, logs each lifecycle callback with its task id,
 * and offers helpers to start, replace and finish activities. onCreate first reads
 * ApplicationConfig.appInfo.isOkStartApp. When it is false, the activity relaunches the package's
 * launch activity in a cleared task and ends the process before the framework onCreate runs. The
 * show and skip helpers build an Intent from a class plus optional extras and end in
 * startActivity; the skip forms then finish this activity. onDestroy cancels the HttpMsgCenter
 * requests tagged with this activity.
 */
package com.renvenix.golo3.general.control

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Process
import android.view.KeyEvent
import android.view.Window

import androidx.appcompat.app.AppCompatActivity

import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.interfaces.HttpMsgCenter
import com.renvenix.golo3.general.six.utils.ActivityStackUtils
import com.renvenix.golo3.general.six.utils.L
import com.renvenix.golo3.general.tools.StringUtils

import kotlin.system.exitProcess

open class SuperActivity : AppCompatActivity() {

    @JvmField
    var TAG: String = javaClass.simpleName

    /**
     * Each lookup resets any font scale other than 1.0, so the system font-size setting does not
     * change text size here. Example: a scale of 1.3 is set to 1.0 and the configuration is
     * updated; a scale of 1.0 is returned untouched.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        if (res != null) {
            val configuration = res.configuration
            if (configuration != null && configuration.fontScale != 1.0f) {
                configuration.fontScale = 1.0f
                res.updateConfiguration(configuration, res.displayMetrics)
            }
        }
        return res
    }

    /**
     * Example: with taskId 12 and no info the log reads "{taskId=12}"; with info "hasFocus=true"
     * it reads "{taskId=12, hasFocus=true}".
     */
    private fun log(methodName: String, info: String = "") {
        var msg = "{taskId=$taskId}"
        if (!StringUtils.isEmpty(info)) {
            msg = "{taskId=$taskId, $info}"
        }
        L.d(TAG, methodName, msg)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        log("onCreate", "isOkStartApp=${ApplicationConfig.appInfo?.isOkStartApp}")
        if (ApplicationConfig.appInfo?.isOkStartApp!!.not()) {
            var intent: Intent? = baseContext.packageManager.getLaunchIntentForPackage(packageName)
            if (intent != null) {
                // CLEAR_TOP together with CLEAR_TASK starts the launch activity in a fresh task.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            startActivity(intent)
            // The process ends right after startActivity, so super.onCreate and the window setup
            // below are never reached on this path.
            Process.killProcess(Process.myPid())
            exitProcess(0)
        }
        super.onCreate(savedInstanceState)
        // Runs only after the framework onCreate. It removes the window background and requests a
        // window with no title.
        window.setBackgroundDrawable(null)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onStart() {
        super.onStart()
        log("onStart")
    }

    override fun onRestart() {
        super.onRestart()
        log("onRestart")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        log("onSaveInstanceState")
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        log("onRestoreInstanceState")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        log("onNewIntent")
    }

    override fun onResume() {
        super.onResume()
        log("onResume")
    }

    override fun onPause() {
        super.onPause()
        log("onPause")
    }

    override fun onStop() {
        super.onStop()
        log("onStop")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        log("onConfigurationChanged", "newConfig=$newConfig")
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        log("onWindowFocusChanged", "hasFocus=$hasFocus")
    }

    override fun onDestroy() {
        super.onDestroy()
        log("onDestroy")
        // Cancels the HTTP requests that HttpMsgCenter holds under this activity as tag.
        HttpMsgCenter.builder().cancelRequestTag(this)
    }

    /**
     * 关闭自己
     *
     * @param c Class
     */
    fun skipActivity(c: Class<*>) {
        skipActivity(c, null)
    }

    /**
     * 关闭自己
     *
     */
    fun skipActivity(c: Class<*>, extras: Bundle?) {
        // Starts the target first and then finishes, so the target takes this activity's place on
        // the back stack.
        showActivity(c, extras)
        finish()
    }

    fun skipActivity(intent: Intent?) {
        this.showActivity(intent)
        finish()
    }

    /**
     * showActivity.
     *
     */
    fun showActivity(c: Class<*>) {
        showActivity(c, null)
    }

    /**
     * showActivity.
     *
     */
    fun showActivity(c: Class<*>, extras: Bundle?) {
        // Extras are copied only when they are non-null; with null the Intent carries just the
        // target class.
        val intent = Intent(this, c)
        if (null != extras) {
            intent.putExtras(extras)
        }
        showActivity(intent)
    }

    /**
     * showActivity.
     *
     * @param intent Intent
     */
    fun showActivity(intent: Intent?) {
        startActivity(intent)
    }

    fun showActivityForResult(c: Class<*>, requestCode: Int) {
        showActivityForResult(c, null, requestCode)
    }

    /**
     * The result comes back to onActivityResult with this requestCode.
     */
    fun showActivityForResult(c: Class<*>, extras: Bundle?, requestCode: Int) {
        val intent = Intent(this, c)
        if (null != extras) {
            intent.putExtras(extras)
        }
        startActivityForResult(intent, requestCode)
    }

    /**
     * The back key finishes the activity, and then the default key handling still runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> finish()
        }

        return super.onKeyDown(keyCode, event)
    }

    fun finishActivity(vararg classes: Class<*>) {
        ActivityStackUtils.finishActivity(*classes)
    }

    /**
     * Wraps the extras in an Intent with no target and returns it as the RESULT_OK data.
     */
    fun finishActivityForResultBack(extras: Bundle?) {
        val intent = Intent()
        if (null != extras) {
            intent.putExtras(extras)
        }
        finishActivityForResultBack(intent)
    }

    fun finishActivityForResultBack(intent: Intent?) {
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Returns RESULT_OK with no data and finishes.
     */
    fun finishActivityForResultBack() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    fun finishOtherActivity(vararg classes: Class<*>) {
        ActivityStackUtils.finishOtherActivity(*classes)
    }
}
