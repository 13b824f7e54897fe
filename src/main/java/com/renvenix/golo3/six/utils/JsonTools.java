/*
 * Wraps Gson for parsing JSON into objects, maps and lists, for writing objects back out, and for
 * setting values through setters by reflection. Every parse builds a fresh Gson from getGson. In
 * that Gson, primitive int, float and double targets read an empty string or an unparsable number
 * as 0, and List and Map targets become empty collections when the JSON holds the wrong kind of
 * element. The contents of those collections are parsed by a Gson with the number rules only, so
 * deeper List and Map fields get Gson's default handling.
 */
package com.renvenix.golo3.six.utils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc   : JSON解析
 * </pre>
 */
public class JsonTools {
    private static final String TAG = "JsonTools";

    /**
     * Builds a new GsonBuilder on every call. The lenient number rules below apply only to primitive
     * double, int and float targets.
     */
    private static GsonBuilder getNumberGsonBuilder() {
        return new GsonBuilder()
                .registerTypeAdapter(double.class, (JsonDeserializer<Double>) (json, typeOfT, context) -> {
                    if (json.getAsString().equals("")) {// 定义为double类型，如果后台返回""，否则解析出错
                        return (double) 0;
                    }
                    // A value that is not a number makes getAsDouble throw NumberFormatException
                    // and also yields 0, so "12.5" gives 12.5 while "" or "n/a" gives 0 without
                    // aborting the parse.
                    try {
                        return json.getAsDouble();
                    } catch (NumberFormatException e) {
                        return (double) 0;
                    }
                })
                .registerTypeAdapter(int.class, (JsonDeserializer<Integer>) (json, typeOfT, context) -> {
                    if (json.getAsString().equals("")) {// 定义为int类型,如果后台返回""，否则解析出错
                        return (int) 0;
                    }
                    try {
                        // A JSON number 1.5 is truncated to 1 by getAsInt, but the string "1.5"
                        // goes through Integer.parseInt, throws, and becomes 0.
                        return json.getAsInt();
                    } catch (NumberFormatException e) {
                        return (int) 0;
                    }
                })
                .registerTypeAdapter(float.class, (JsonDeserializer<Float>) (json, typeOfT, context) -> {
                    if (json.getAsString().equals("")) {// 定义为float类型,如果后台返回""，否则解析出错
                        return (float) 0;
                    }
                    try {
                        return json.getAsFloat();
                    } catch (NumberFormatException e) {
                        return (float) 0;
                    }
                });
    }

    private static Gson getGson() {
        return getNumberGsonBuilder()
                .registerTypeHierarchyAdapter(List.class, (JsonDeserializer<List>) (jsonElement, type, jsonDeserializationContext) -> {
                    // A JSON array is re-parsed by a Gson without this adapter, since registering
                    // it there would call this adapter again. A string or object where a list is
                    // expected becomes an immutable empty list.
                    if (jsonElement.isJsonArray()) {
                        return getNumberGsonBuilder().create().fromJson(jsonElement, type);
                    }
                    return Collections.emptyList();
                })
                .registerTypeHierarchyAdapter(Map.class, (JsonDeserializer<Map>) (jsonElement, type, jsonDeserializationContext) -> {
                    // The same rule applies to maps: only a JSON object is parsed, and anything
                    // else gives an immutable empty map.
                    if (jsonElement.isJsonObject()) {
                        return getNumberGsonBuilder().create().fromJson(jsonElement, type);
                    }
                    return Collections.emptyMap();
                })
                .create();
    }

    /**
     * Converts between types by writing obj to JSON and parsing it back as cls; a null obj gives
     * null JSON text and so a null result.
     */
    public static <T> T parseObject(Object obj, Class<T> cls) throws JsonSyntaxException, JsonIOException {
        return parseObject(JsonTools.toJSONString(obj), cls);
    }

    public static <T> T parseObject(String json, Class<T> cls) throws JsonSyntaxException, JsonIOException {
        return getGson().fromJson(json, cls);
    }

    public static <T> T parseObject(String json, Type classOfT) throws JsonSyntaxException, JsonIOException {
        return getGson().fromJson(json, classOfT);
    }

    /**
     * The anonymous ParameterizedType describes Map<K, V> so Gson knows the key and value classes;
     * the owner is null because Map is a top-level type.
     */
    public static <K, V> Map<K, V> parseMap(String json, final Class<K> keyClass, final Class<V> valueClass) throws JsonSyntaxException, JsonIOException {
        return parseObject(json, new ParameterizedType() {
            @NonNull
            @Override
            public Type getRawType() {
                return Map.class;
            }

            @Override
            public Type[] getActualTypeArguments() {
                return new Type[]{keyClass, valueClass};
            }

            @Override
            public Type getOwnerType() {
                return null;
            }
        });
    }

    /**
     * The List<T> type sends the top-level value through the List hierarchy adapter, so JSON such
     * as {} yields an empty list rather than an error.
     */
    public static <T> List<T> parseArray(String json, final Class<T> klass) throws JsonSyntaxException, JsonIOException {
        return parseObject(json, new ParameterizedType() {
            @NonNull
            @Override
            public Type getRawType() {
                return List.class;
            }

            @Override
            public Type[] getActualTypeArguments() {
                return new Type[]{klass};
            }

            @Override
            public Type getOwnerType() {
                return null;
            }
        });
    }

    /**
     * Uses a plain Gson without the lenient adapters; a null target returns null instead of the
     * text "null".
     */
    public static <T> String toJSONString(T target) {
        if (target != null) {
            return new Gson().toJson(target);
        }
        return null;
    }

    /**
     * For a key such as "name", looks up setName declared on the runtime class itself, with the
     * type of its declared field name, and invokes it with the string value. Inherited setters are
     * not found. If any key fails, for example with a missing field or setter, a non-String
     * parameter or an empty key, the exception is printed, the remaining keys are skipped, and the
     * keys already set stay set.
     */
    public static <T> void flectSetValue(T target,Map<String,String> pairs) {
        if(target == null){
            throw new NullPointerException("object is null");
        }
        Class wclass = target.getClass();
        try {

            //通过循环遍历，获取set方法，并通过原有的set方法对象对传入的对象值进行设置
            for (Map.Entry<String,String> entry : pairs.entrySet()) {
                String k = entry.getKey();
                //通过字段名name以及类型class2获取set方法对象
                Method method = wclass.getDeclaredMethod("set" + k.substring(0,1).toUpperCase() + k.substring(1), wclass.getDeclaredField(k).getType());
                //通过set方法对象设置当前对象某一属性的值
                method.invoke(target, entry.getValue());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final class EmptyStringAsNullTypeAdapter<T> implements JsonDeserializer<T> {
        private EmptyStringAsNullTypeAdapter() {
        }

        /**
         * Deserializes the Json representation of a value into an object of the
         * specified type.
         *
         * @param json       The Json data being deserialized.
         * @param typeOfT    The type of the Object to deserialize to.
         * @param context    The Json Deserialization contex.
         * @return A deserialized object of the specified type typeOfT which is
         * a subclass of {@code T}
         * @throws JsonParseException if the Json data cannot be parsed to an
         *                            object of the specified type.
         */
        @Override
        public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Only an empty JSON string maps to null; a blank " ", a number, an object or an array
            // is handed back to the context for normal deserialization.
            if (json.isJsonPrimitive()) {
                final JsonPrimitive primitive = json.getAsJsonPrimitive();
                if (primitive.isString()) {
                    final String jsonAsString = primitive.getAsString();
                    if (jsonAsString.isEmpty()) return null;
                }
            }
            return context.deserialize(json, typeOfT);
        }
    }
}
