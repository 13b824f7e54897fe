/*
 * Base activity that, on creation, checks whether the app finished its normal start-up and, if it
 * did not, relaunches the app's launch activity in a fresh task and kills the current process.
 * Otherwise each instance registers itself with ActivityStackUtils, and every finish helper here
 * goes through that utility rather than calling finish() directly. The navigation helpers build
 * explicit Intents, copy extras only when they are non-null, and funnel into showActivity(Intent)
 * or startActivityForResult. Lifecycle overrides log under TAG, and onDestroy cancels HTTP
 * requests tagged with the activity and clears ApplicationConfig's pending callbacks.
 */
package com.renvenix.golo3.control

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.Window

import androidx.appcompat.app.AppCompatActivity

import com.renvenix.golo3.six.config.ApplicationConfig
import com.renvenix.golo3.six.interfaces.HttpMsgCenter
import com.renvenix.golo3.six.utils.ActivityStackUtils
import com.renvenix.golo3.six.utils.L

import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads

/**
 * Description： 项目基类
 */
open class SuperActivity : AppCompatActivity() {
    @JvmField
    var TAG: String = this.javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        L.i(TAG, "onCreate", "reStartApp=${ApplicationConfig.appInfo?.isOkStartApp}")
        // 应用未正常启动时，重新启动应用并结束当前进程
        if (ApplicationConfig.appInfo?.isOkStartApp!!.not()) {
            val baseContext = baseContext
            val packageManager = baseContext.packageManager
            val launchIntentForPackage = packageManager.getLaunchIntentForPackage(this.packageName)
            // CLEAR_TASK together with CLEAR_TOP makes the launch activity start in a new, empty
            // task, so no stale activities of the old process come back.
            launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(launchIntentForPackage)
            // The process is killed right after the relaunch is requested; on this path
            // super.onCreate is never called and the activity is not added to the stack.
            android.os.Process.killProcess(android.os.Process.myPid())
            System.exit(0)
        } else {
            // super.onCreate runs before the stack registration and window setup;
            // supportRequestWindowFeature must come before subclasses call setContentView, which
            // they do after this returns.
            super.onCreate(savedInstanceState)
            ActivityStackUtils.addActivity(this)
            window.setBackgroundDrawable(null)
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onStart() {
        super.onStart()
        L.i(TAG, "onStart")
    }

    override fun onRestart() {
        super.onRestart()
        L.i(TAG, "onRestart")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        L.i(TAG, "onSaveInstanceState")
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        L.i(TAG, "onRestoreInstanceState")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        L.i(TAG, "onNewIntent")
        // Every new intent delivered to this activity triggers finishTop with this activity's
        // class.
        finishTop()
    }

    override fun onResume() {
        super.onResume()
        L.i(TAG, "onResume")
    }

    override fun onPause() {
        super.onPause()
        L.i(TAG, "onPause")
    }

    override fun onStop() {
        super.onStop()
        L.i(TAG, "onStop")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        L.i(TAG, "onActivityResult", "requestCode=$requestCode  resultCode=$resultCode")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        L.i(TAG, "onConfigurationChanged", "newConfig=$newConfig")
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        L.i(TAG, "onWindowFocusChanged", "hasFocus=$hasFocus")
    }

    override fun onDestroy() {
        super.onDestroy()
        L.i(TAG, "onDestroy")
        // Cancels the HTTP requests registered with this activity as their tag, then clears
        // ApplicationConfig's queued callbacks; both run on every activity destroy.
        HttpMsgCenter.builder().cancelRequestTag(this)
        ApplicationConfig.removeCallbacksAndMessages()
    }

    /**
     * 跳转界面
     */
    fun skipActivity(intent: Intent?) {
        // Starts the target first and then finishes through ActivityStackUtils with no class
        // arguments.
        showActivity(intent)
        finishActivity()
    }

    /**
     * 显示 Activity
     *
     * @param intent
     */
    fun showActivity(intent: Intent?) {
        startActivity(intent)
    }

    /**
     * 显示 Activity
     *
     * @param extras   参数
     * @param requestCode 请求码
     */
    fun showActivityForResult(activity: Class<*>?, extras: Bundle?, requestCode: Int) {
        // Explicit Intent with this activity as its context; a null extras Bundle leaves the
        // Intent without extras.
        val intent = Intent(this, activity)
        if (extras != null) {
            intent.putExtras(extras)
        }
        startActivityForResult(intent, requestCode)
    }

    /**
     * 显示 Activity
     *
     * @param controller
     * @param requestCode 请求码
     */
    fun showActivityForResult(controller: Class<*>?, requestCode: Int) {
        // Delegates with null extras, so the started activity gets no extras.
        showActivityForResult(controller, null, requestCode)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key finishes through ActivityStackUtils, and the event is still passed to super
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 返回上一个控制器
     */
    fun finishActivity(vararg class1: Class<*>) {
        // Every finish helper in this class calls this with no arguments, passing an empty vararg
        // array.
        ActivityStackUtils.finishActivity(*class1)
    }

    /**
     * 结束带参数返回上一个页面
     */
    fun finishActivityForResultBack(extras: Bundle?) {
        // Wraps the extras in a fresh, componentless Intent that serves only as the result data.
        val intent = Intent()
        if (extras != null) {
            intent.putExtras(extras)
        }
        finishActivityForResultBack(intent)
    }

    /**
     * 结束带参数返回上一个页面
     */
    fun finishActivityForResultBack(intent: Intent?) {
        // The result has to be set before finishing for the caller to receive it.
        setResult(Activity.RESULT_OK, intent)
        finishActivity()
    }

    /**
     * 结束当前Activity
     */
    fun finishActivityForResultBack() {
        setResult(Activity.RESULT_OK)
        finishActivity()
    }

    /**
     * 显示 Activity
     *
     * @param controller 类名
     * @param extras     参数
     */
    @JvmOverloads
    fun showActivity(controller: Class<*>?, extras: Bundle? = null) {
        // @JvmOverloads also gives Java callers a one-argument showActivity(Class) that passes
        // null extras.
        val intent = Intent(this, controller)
        if (extras != null) {
            intent.putExtras(extras)
        }
        showActivity(intent)
    }

    /**
     * 跳转界面
     *
     * @param controller
     * @param extras     参数
     */
    @JvmOverloads
    fun skipActivity(controller: Class<*>?, extras: Bundle? = null) {
        showActivity(controller, extras)
        finishActivity()
    }


    /**
     * 结束其他 Activity
     *
     * @param class1
     */
    fun finishOtherActivity(vararg class1: Class<*>) {
        // Forwards the given classes to ActivityStackUtils.finishOtherActivity.
        ActivityStackUtils.finishOtherActivity(*class1)
    }

    fun finishTop() {
        ActivityStackUtils.finishTop(this.javaClass)
    }
}
