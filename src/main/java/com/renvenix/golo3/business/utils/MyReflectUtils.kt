/*
 * Copies string values between Bundles, Gson JsonObjects, maps and plain objects by reflection.
 * Bundle and JSON input are flattened to a String map, and map2Object matches each key to a
 * declared field and converts the value by the field's type. In the other direction, object2Map
 * reads public fields through toString, and object2Json wraps that map.
 */
package com.renvenix.golo3.business.utils

import android.os.Bundle
import com.renvenix.golo3.general.tools.StringUtils
import com.google.gson.JsonObject
import java.lang.reflect.Field
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.jvm.JvmStatic

object MyReflectUtils {

    private fun getField(clazz: Class<*>?, filedName: String?): Field? {
        if (null == clazz || StringUtils.isEmpty(filedName)) {
            return null
        }
        // declaredFields excludes superclass fields, so inherited fields never match.
        for (field in clazz.declaredFields) {
            if (filedName == field.name) {
                return field
            }
        }
        return null
    }

    fun <T> bundle2Object(bundle: Bundle, clazz: Class<T>): T {
        val map = LinkedHashMap<String, String?>()
        for (k in bundle.keySet()) {
            // getString yields null for non-String entries, so such keys only reach non-primitive
            // fields as null.
            map[k] = bundle.getString(k)
        }
        return map2Object(map, clazz)
    }

    fun <T> map2Object(map: Map<String, String?>, clazz: Class<T>): T {
        // Needs a no-argument constructor reachable by reflection, or this throws.
        val t = clazz.newInstance()
        map2Object(map, t)
        return t
    }

    fun <T> object2Map(t: T?, vararg noParams: String): Map<String, String?>? {
        if (null != t) {
            val noParamList = noParams.toList()
            val map = HashMap<String, String?>()
            // Only public fields, inherited ones included, are read, unlike the declared-only
            // lookup used when writing.
            val fields = t.javaClass.fields
            if (fields.isNotEmpty()) {
                for (field in fields) {
                    val fieldName = field.name
                    //不使用过滤参数
                    if (!noParamList.contains(fieldName)) {
                        field.isAccessible = true
                        // Null values are left out. A class with public fields but all values null
                        // still gives an empty map.
                        if (field.get(t) != null) {
                            map[fieldName] = field.get(t)?.toString()
                        }
                    }
                }
                return map
            }
        }
        return null
    }

    fun <T : Any> object2Json(t: T, vararg noParams: String): JsonObject? {
        val map = object2Map(t, *noParams)
        // A null or empty map gives null, not an empty object.
        if (null != map && map.isNotEmpty()) {
            val json = JsonObject()
            for (key in map.keys) {
                // Every value becomes a JSON string, so 3 is written as "3".
                json.addProperty(key, map[key])
            }
            return json
        }
        return null
    }

    @JvmStatic
    fun <T> map2Object(map: Map<String, String?>, t: T) {
        if (map.isNotEmpty() && null != t) {
            val clazz = t.javaClass
            for ((key, value) in map) {
                val field = getField(clazz, key)
                // Null cannot be set into a primitive field, so it is skipped there, while String
                // and boxed fields receive null.
                if (null != field && (null != value || !field.type.isPrimitive)) {
                    field.isAccessible = true
                    // Field types not listed here are left unchanged. toBoolean gives true only
                    // for "true", ignoring case.
                    when (field.type) {
                        String::class.java -> field.set(t, value)
                        Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType -> field.set(t, (value?.toBoolean()))
                        Int::class.javaObjectType, Int::class.javaPrimitiveType -> field.set(t, (value?.toInt()))
                        Double::class.javaObjectType, Double::class.javaPrimitiveType -> field.set(t, (value?.toDouble()))
                        Long::class.javaObjectType, Long::class.javaPrimitiveType -> field.set(t, (value?.toLong()))
                        Float::class.javaObjectType, Float::class.javaPrimitiveType -> field.set(t, (value?.toFloat()))
                    }
                }
            }
        }
    }

    @JvmStatic
    fun <T : Any> json2Object(jsonObject: JsonObject?, t: T) {
        val map = LinkedHashMap<String, String?>()
        if (null != jsonObject) {
            for (key in jsonObject.keySet()) {
                val element = jsonObject[key]
                if (element.isJsonNull) {
                    // JSON null becomes "", so a String field gets an empty string, not null.
                    map[key] = ""
                } else {
                    // A number 12 becomes "12". Objects and arrays become JSON text, which only
                    // String fields take unchanged.
                    map[key] = if (element.isJsonPrimitive) element.asString else element.toString()
                }
            }
        }
        map2Object(map, t)
    }
}
