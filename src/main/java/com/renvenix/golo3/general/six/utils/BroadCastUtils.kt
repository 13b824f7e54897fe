/*
 * Tracks broadcast receivers in a map keyed by the receiver's class name, so each class has at
 * most one registration. The first register call for a class stores the context, receiver and
 * filter in a RegisterEntity, which registers through that context. Later calls for the same class
 * are merged into the stored entry. The unregister methods remove entries and unregister each one
 * through its stored context.
 */
package com.renvenix.golo3.general.six.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.collection.ArrayMap

object BroadCastUtils {

    /**
     * Null until the first register call. Because the keys are fully qualified class names, two
     * receiver instances of one class share a single entry.
     */
    private var isRegisterMap: MutableMap<String, RegisterEntity>? = null

    @JvmStatic
    fun register(context: Context?, receiver: BroadcastReceiver?, intentFilter: IntentFilter?) {
        if (context == null || receiver == null || intentFilter == null) {
            throw IllegalArgumentException("context and receiver and intentFilter is not null")
        }
        if (isRegisterMap == null) {
            isRegisterMap = ArrayMap()
        }
        val clsName = receiver.javaClass.name
        val mReg = isRegisterMap!!.get(clsName)
        if (mReg == null) {
            val registerEntity = RegisterEntity()
            registerEntity.receiver = receiver
            registerEntity.intentFilter = intentFilter
            registerEntity.context = context
            isRegisterMap!!.put(clsName, registerEntity)
            registerEntity.register()
        } else {
            // A later call for the same class merges actions into the stored filter and, when an
            // action is new, registers the stored receiver again with it. Its receiver and context
            // are not registered.
            val mIntentFilter = mReg.intentFilter
            val aIt = intentFilter.actionsIterator()
            var added = false
            while (aIt.hasNext()) {
                val action = aIt.next()
                // Only actions are merged: the new filter's categories, data and priority are
                // ignored. For example, stored {A} plus new {A, B} gives {A, B} and a
                // re-registration, while new {A} alone changes nothing.
                if (!mIntentFilter!!.hasAction(action)) added = true
                mIntentFilter.addAction(action);
            }
            if (added) {
                mReg.unRegister()
                mReg.register()
            }
        }
    }

    @JvmStatic
    fun register(context: Context?, receiver: BroadcastReceiver?, vararg actions: String) {
        // At least one action is required, and the filter built from the actions carries actions
        // only.
        if (context == null || receiver == null || actions.isEmpty()) {
            throw IllegalArgumentException("context and receiver and actions is not null")
        }
        val intentFilter = IntentFilter()
        actions.forEach {
            intentFilter.addAction(it)
        }
        register(context, receiver, intentFilter)
    }

    @JvmStatic
    fun unRegister(receiver: BroadcastReceiver?) {
        if (receiver == null || isRegisterMap.isNullOrEmpty()) {
            return
        }
        val clsName = receiver.javaClass.name
        // The lookup is by class name, so passing another instance of the same class unregisters
        // the stored instance.
        if (isRegisterMap!!.containsKey(clsName)) {
            val registerEntity = isRegisterMap!!.remove(clsName)
            registerEntity?.unRegister()
        }
    }

    @JvmStatic
    fun unRegisterAll() {
        if (isRegisterMap.isNullOrEmpty()) {
            return
        }
        // If any unregister call throws, the loop stops there and the map is not cleared.
        for ((_, v) in isRegisterMap!!) {
            v.unRegister()
        }
        isRegisterMap!!.clear()
    }

    /**
     * One registration: register fills all three fields before calling register(), and
     * unregistering needs only the context and the receiver.
     */
    class RegisterEntity {

        var context: Context? = null
        var receiver: BroadcastReceiver? = null
        var intentFilter: IntentFilter? = null

        fun register() {
            if (context == null || receiver == null || intentFilter == null) {
                throw IllegalArgumentException("context and receiver and intentFilter is not null")
            }
            context!!.registerReceiver(receiver, intentFilter)
        }

        fun unRegister() {
            if (context == null || receiver == null) {
                throw IllegalArgumentException("context and receiver is not null")
            }
            context!!.unregisterReceiver(receiver)
        }
    }
}
