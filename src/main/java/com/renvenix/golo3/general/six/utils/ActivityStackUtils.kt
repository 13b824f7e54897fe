/*
 * Keeps one process-wide stack of activities that callers push and remove themselves, and treats
 * the last one added as the top. The finish methods walk the stack from the bottom up with its
 * iterator. They remove each chosen activity before calling finish on it, so the stack no longer
 * holds it afterwards. AppExit finishes everything and then ends the process.
 */
package com.renvenix.golo3.general.six.utils

import android.app.Activity
import java.util.Stack
import kotlin.system.exitProcess

object ActivityStackUtils{
    /**
     * Index 0 is the oldest entry and lastElement is the top.
     */
    private val activityStack = Stack<Activity>()

    /**
     * 判断栈是否为空
     *
     */
    private fun isNull(): Boolean {
        return activityStack.isEmpty()
    }

    /**
     * 添加指定activity到堆栈
     */
    @JvmStatic
    fun addActivity(activity: Activity?) {
        if (activity != null) {
            // Duplicates are kept, so adding the same activity twice gives two entries.
            // removeActivity then drops only the first of them.
            activityStack.add(activity)
        }
    }

    /**
     * 从堆栈中删除指定的activity对象
     *
     */
    @JvmStatic
    fun removeActivity(activity: Activity?) {
        if (activity != null) {
            if (activityStack.contains(activity)) {
                activityStack.remove(activity)
            }
        }
    }

    /**
     * 获取栈顶activity对象
     */
    @JvmStatic
    fun topActivity(): Activity? {
        var activity: Activity? = null
        if (isNull()) {
            return null
        } else {
            activity = activityStack.lastElement()
        }
        return activity
    }

    /**
     * 结束栈中指定class的所有Activity，未指定class时结束栈顶Activity
     */
    @JvmStatic
    fun finishActivity(vararg cls: Class<*>) {
        if (cls.isEmpty()) {
            val activity = topActivity()
            if (activity != null) {
                // With no class given, this finishes every activity in the stack of the top's
                // class, not just the top one.
                finishActivity(activity.javaClass)
            }
        } else {
            val list = cls.toList()
            val it: MutableIterator<Activity> = activityStack.iterator()
            while (it.hasNext()) {
                val item = it.next()
                // Matching uses the exact runtime class, so subclasses of a listed class are not
                // matched.
                if (list.contains(item.javaClass)) {
                    it.remove()
                    item.finish()
                }
            }
        }
    }

    /**
     * 保留栈中指定的class，关闭其他
     */
    @JvmStatic
    fun finishOtherActivity(vararg cls: Class<*>) {
        // When no class is given this does nothing, rather than finishing every activity.
        if (isNull() || cls.isEmpty()) {
            return
        }
        val list = cls.toList()

        val it: MutableIterator<Activity> = activityStack.iterator()
        while (it.hasNext()) {
            val item = it.next()
            if (!list.contains(item.javaClass)) {
                it.remove()
                item.finish()
            }
        }
    }

    /**
     * 从栈底开始结束Activity，直到遇到指定class的Activity
     *
     */
    @JvmStatic
    fun finishTop(cls: Class<*>?) {
        if (isNull() || cls == null) {
            return
        }
        val itr: MutableIterator<Activity> = activityStack.iterator()
        while (itr.hasNext()) {
            val activity = itr.next()
            // Every activity below the first one of cls is finished, and that first match stops
            // the loop. For example, stack [A, B, C, B] with cls B finishes only A and leaves [B,
            // C, B].
            if (cls != activity.javaClass) {
                itr.remove()
                activity.finish()
            }
            if (cls == activity.javaClass) {
                break
            }
        }
    }

    /**
     * 结束所有Activity
     */
    @JvmStatic
    fun finishAllActivity() {
        if (isNull()) {
            return
        }
        val itr: MutableIterator<Activity> = activityStack.iterator()
        while (itr.hasNext()) {
            val activity = itr.next()
            // The iterator does not remove anything here, so the stack is cleared in one step
            // after every activity has been finished.
            activity.finish()
        }
        activityStack.clear()
    }

    /**
     * 退出应用程序
     */
    @JvmStatic
    fun AppExit() {
        try {
            finishAllActivity()
        } catch (e: Exception) {
            // Runtime.exit does not return, so if finishing throws, the process ends here with
            // status -1.
            Runtime.getRuntime().exit(-1)
        }
        android.os.Process.killProcess(android.os.Process.myPid())
        // This runs only if the process is still alive after killProcess.
        exitProcess(0)
    }


}
