/*
 * Persists any Serializable value in SharedPreferences as a Java-serialized object encoded as
 * URL-safe Base64 text, and reads it back the same way. getInstance maps a file name to a
 * SharedPreferences handle. The handles are cached, keyed by file name, in the map of one shared
 * SPUtils, and the empty name means the app's default preferences. Each call returns a fresh
 * SPUtils bound to that handle. Saving null or an empty String removes the key instead of writing
 * it.
 */
package com.renvenix.golo3.general.tools

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.Base64
import androidx.collection.ArrayMap
import com.renvenix.golo3.general.six.config.ApplicationConfig
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.nio.charset.StandardCharsets
import kotlin.jvm.JvmStatic

/**
 * Every getInstance call returns its own object bound to the file it names; the handles are cached
 * in the shared instance.
 */
class SPUtils private constructor() {
    /**
     * Only the shared Instance object's map is used, read and filled by getInstance and emptied by
     * clear.
     */
    private val sharedPreferencesMap: ArrayMap<String, SharedPreferences?> =
        ArrayMap<String, SharedPreferences?>()
    /**
     * Every read and write goes through this handle; only getInstance sets it, so an SPUtils
     * created any other way has none.
     */
    private var mSharedPreferences: SharedPreferences? = null

    /**
     * 判断 SharedPreferences 中是否存在某个key。
     */
    private fun contains(key: String): Boolean? {
        // Null rather than false signals that no handle is bound, as distinct from an absent key.
        return if (mSharedPreferences != null) {
            mSharedPreferences!!.contains(key)
        } else null
    }

    val keyList: Set<String>?
        /**
         * 获取所有key list
         */
        get() {
            if (mSharedPreferences != null) {
                val all = mSharedPreferences!!.all
                if (all != null) {
                    return all.keys
                }
            }
            return null
        }

    /**
     * All keys are removed in one editor and committed with apply, which writes to disk in the
     * background; with no handle bound, nothing happens.
     */
    fun remove(vararg keys: String?) {
        var editor: SharedPreferences.Editor? = null
        if (mSharedPreferences != null) {
            editor = mSharedPreferences!!.edit()
        }
        for (str in keys) {
            editor?.remove(str)
        }

        editor?.apply()
    }

    /**
     * SharedPreferences 中插入数据。
     */
    fun <T> save(key: String, t: T?) {
        if (t == null) {
            remove(key)
            return
        }
        // An empty String counts as no value, so save("k", "") removes "k" and a later get("k", d)
        // returns d.
        if (t::class.java == String::class.java && t.toString() == "") {
            remove(key)
            return
        }
        // Non-Serializable values are rejected before anything is written.
        if (t !is Serializable) {
            throw ClassCastException("object must be serializable")
        }

        val editor = mSharedPreferences!!.edit()

        val msgArray = ByteArrayOutputStream()
        var oos: ObjectOutputStream? = null
        try {
            oos = ObjectOutputStream(msgArray)
            oos.writeObject(t)
            // Base64 turns the binary serialized stream into text so it fits in a String
            // preference.
            val value: ByteArray = Base64.encode(msgArray.toByteArray(), Base64.URL_SAFE)
            editor.putString(key, String(value, StandardCharsets.UTF_8)).apply()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                msgArray.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                oos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取 SharedPreferences 中的数据。如果不存在这个值，返回默认值。
     */
    operator fun <T> get(key: String, defaultValue: T): T {
        // A missing or empty value, or one that fails to deserialize, returns defaultValue.
        if (!(contains(key))!!) {
            return defaultValue
        }
        val value: String? =
            mSharedPreferences!!.getString(key, "")
        if (StringUtils.isEmpty(value)) {
            return defaultValue
        }
        var result: Any? = null
        val msgArray: ByteArrayInputStream =
            ByteArrayInputStream(Base64.decode(value?.toByteArray(StandardCharsets.UTF_8), Base64.URL_SAFE))
        var oos: ObjectInputStream? = null
        try {
            oos = ObjectInputStream(msgArray)
            result = oos.readObject()
        } catch (e: IOException) {
            e.printStackTrace()
            result = defaultValue
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
            result = defaultValue
        } finally {
            try {
                oos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                msgArray.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // The cast is unchecked because of erasure, so a value saved as one type and read as
        // another fails with ClassCastException where the caller uses it, not here.
        return result as T
    }

    /**
     * Only the cached handles are dropped; stored preference data is untouched, and the next
     * getInstance call looks each file up again.
     */
    fun clear() {
        synchronized(Companion) { Instance.instance.sharedPreferencesMap.clear() }
    }

    companion object {
        private val TAG = "SPUtils"

        /**
         * 获取默认缓存文件目录
         */
        @JvmStatic
        fun getInstance(): SPUtils = getInstance("")

        /**
         * 获取指定SharedPreferences 类型实例,支持多个不同文件。
         */
        @JvmStatic
        @Synchronized
        fun getInstance(fileName: String): SPUtils {
            // Besides building the returned object, this call rebinds the shared instance's own
            // handle to the requested file.
            val spUtils: SPUtils = Instance.instance
            if (!spUtils.sharedPreferencesMap.containsKey(fileName)) {
                if (("" == fileName)) {
                    spUtils.mSharedPreferences =
                        PreferenceManager.getDefaultSharedPreferences(ApplicationConfig.context)
                } else {
                    spUtils.mSharedPreferences = ApplicationConfig.context!!
                        .getSharedPreferences(fileName, Context.MODE_PRIVATE)
                }
                spUtils.sharedPreferencesMap[fileName] = spUtils.mSharedPreferences
            } else {
                spUtils.mSharedPreferences = spUtils.sharedPreferencesMap[fileName]
            }
            // Returning a new object means two callers holding different files do not overwrite
            // each other's handle.
            return SPUtils().also { it.mSharedPreferences = spUtils.mSharedPreferences }
        }
    }

    private object Instance {
        var instance: SPUtils = SPUtils()
    }
}
