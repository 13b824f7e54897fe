/*
 * Logging wrapper that pretty-prints values before writing them to android.util.Log. The public i,
 * d, e and v calls all pass their level to print. print renders the value with toString, splits it
 * into lines and writes either one entry or a header entry followed by one entry per line.
 * toString indents JSON text and converts other objects through JsonTools, falling back to
 * obj.toString(). isDebug is a getter that returns false, so print writes nothing.
 */
package com.renvenix.golo3.general.six.utils

import android.util.Log
import org.json.JSONArray
import org.json.JSONObject

object L {

    /**
     * Platform line separator, used to split the rendered text into lines.
     */
    private val LINE_SEPARATOR = System.getProperty("line.separator")

    /**
     * Every log call is gated on this value, which is always false.
     */
    private val isDebug get() = false

    private fun print(type: Int, tag: String?, key: String?, obj: Any?) {
        if(isDebug){
            var s = toString(obj);
            // A null or empty key leaves the parentheses empty; for example, tag "Net" with no key
            // logs under "Net()".
            val k = if(key == null || key.isEmpty()) "" else key;
            val split = run {
                val allLine = s.split(LINE_SEPARATOR)
                // Trailing empty lines are dropped but empty lines inside the text are kept. With
                // separator "\n", "a\n\nb\n" gives ["a", "", "b"]. Blank text gives an empty list,
                // which falls to the single-entry branch.
                val lastIndex = allLine.indexOfLast { it.isNotEmpty() }
                when (lastIndex) {
                    -1 -> listOf()
                    else -> allLine.subList(0, lastIndex + 1)
                }
            }
            when(type){
                Log.ERROR -> {
                    // For several lines, a header entry with an empty message is logged under
                    // "tag(key)", then each line under an empty tag. For one line or none, the
                    // whole text goes in a single entry.
                    if(split.size > 1){
                        Log.e("$tag($k)", "")
                        split.forEach {
                            Log.e("", it)
                        }
                    }else{
                        Log.e("$tag($k)", "$s")
                    }
                }
                Log.WARN -> {
                    if(split.size > 1){
                        Log.w("$tag($k)", "")
                        split.forEach {
                            Log.w("", it)
                        }
                    }else{
                        Log.w("$tag($k)", "$s")
                    }
                }
                Log.INFO -> {
                    if(split.size > 1){
                        Log.i("$tag($k)", "")
                        split.forEach {
                            Log.i("", it)
                        }
                    }else{
                        Log.i("$tag($k)", "$s")
                    }
                }
                Log.DEBUG -> {
                    if(split.size > 1){
                        Log.d("$tag($k)", "")
                        split.forEach {
                            Log.d("zhangsan", it)
                        }
                    }else{
                        Log.d("$tag($k)", "$s")
                    }
                }
                Log.VERBOSE -> {
                    if(split.size > 1){
                        Log.v("$tag($k)", "")
                        split.forEach {
                            Log.v("", it)
                        }
                    }else{
                        Log.v("$tag($k)", "$s")
                    }
                }
                else ->{
                    if(split.size > 1){
                        Log.i("$tag($k)", "")
                        split.forEach {
                            Log.i("", it)
                        }
                    }else{
                        Log.i("$tag($k)", "$s")
                    }
                }
            }
        }
    }

    // 创建一个输出日志 --> info
    @JvmStatic
    fun i(tag: String?, key: String?, obj: Any?) = print(Log.INFO, tag, key, obj)
    // 创建一个输出日志 --> debug
    @JvmStatic
    fun d(tag: String?, key: String?, obj: Any?) = print(Log.DEBUG, tag, key, obj)
    // 创建一个输出日志 --> error
    @JvmStatic
    fun e(tag: String?, key: String?, obj: Any?) = print(Log.ERROR, tag, key, obj)
    // 创建一个输出日志 --> verbose
    @JvmStatic
    fun v(tag: String?, key: String?, obj: Any?) = print(Log.VERBOSE, tag, key, obj)

    // 创建一个输出日志 --> info
    @JvmStatic
    fun i(tag: String?, obj: Any?) = i(tag, null, obj)
    // 创建一个输出日志 --> debug
    @JvmStatic
    fun d(tag: String?, obj: Any?) = d(tag, null, obj)
    // 创建一个输出日志 --> error
    @JvmStatic
    fun e(tag: String?, obj: Any?) = e(tag, null, obj)
    // 创建一个输出日志 --> verbose
    @JvmStatic
    fun v(tag: String?, obj: Any?) = v(tag, null, obj)

    private fun toString(obj: Any?): String {
        if(obj == null){
            // A null value renders as an empty string.
            return ""
        }
        when(obj) {
            is String -> {
                obj.also {
                    try {
                        // Only text that starts exactly with "{" or "[" is tried, so leading
                        // whitespace skips this. If parsing fails, the exception is swallowed and
                        // the generic path below runs.
                        if (it.startsWith("{")) {
                            return JSONObject(it).toString(4)
                        } else if (it.startsWith("[")) {
                            return JSONArray(it).toString(4)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
        return try {
            // JsonTools output is re-indented by 4 spaces only if it starts with "{" or "["; any
            // other output, or any exception, gives obj.toString().
            val jsonString = JsonTools.toJSONString(obj)
            when {
                jsonString.startsWith("{") -> {
                    JSONObject(jsonString).toString(4)
                }

                jsonString.startsWith("[") -> {
                    JSONArray(jsonString).toString(4)
                }

                else -> {
                    obj.toString()
                }
            }
        } catch (e: Exception) {
            obj.toString()
        }

    }
}
