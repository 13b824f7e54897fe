/*
 * Parses and writes JSON through Gson set up to tolerate loose data. Blank or non-numeric strings
 * in primitive int, double and float slots become zero, and a List or Map slot holding the wrong
 * JSON kind becomes empty. Every parse helper builds a fresh Gson through getGson, which adds the
 * List and Map adapters on top of numberGsonBuilder. The typed List and Map helpers describe their
 * generic types with anonymous ParameterizedType objects. Serialisation uses a plain Gson without
 * these adapters.
 */
package com.renvenix.golo3.general.six.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class JsonTools {
    private static final String TAG = "JsonTools";
    /**
     * Adapters are registered for primitive double, int and float only, so boxed Double, Integer
     * and Float fields use Gson's defaults. Each adapter reads an empty string as 0, and a string
     * such as "abc", whose parse throws NumberFormatException, as 0 too.
     */
    private static GsonBuilder numberGsonBuilder() {
        return new GsonBuilder()
            .registerTypeAdapter(double.class, (JsonDeserializer<Double>) (json, typeOfT, context) -> {
                if(json.getAsString().equals("")) return 0d;

                try {
                    return json.getAsDouble();
                } catch (NumberFormatException e) {
                    return 0d;
                }
            })
            .registerTypeAdapter(int.class, (JsonDeserializer<Integer>) (json, typeOfT, context) -> {
                if(json.getAsString().equals("")) return 0;
                try {
                    return json.getAsInt();
                } catch (NumberFormatException e) {
                    return 0;
                }
            })
            .registerTypeAdapter(float.class, (JsonDeserializer<Float>) (json, typeOfT, context) -> {
                if(json.getAsString().equals("")) return 0f;
                try {
                    return json.getAsFloat();
                } catch (NumberFormatException e) {
                    return 0f;
                }
            });
    }

    private static Gson getGson() {
        return numberGsonBuilder()
            .registerTypeHierarchyAdapter(List.class, (JsonDeserializer<List>) (json, typeOfT, context) -> {
                // The inner Gson carries only the number adapters, so calling it does not re-enter
                // this List adapter and recurse, while list elements still get the number rules. A
                // non-array such as "" or {} is parsed as "[]", which gives an empty list of the
                // requested type.
                Gson gson = numberGsonBuilder().create();
                if (json.isJsonArray()) {
                    return gson.fromJson(json, typeOfT);
                } else {
                    return gson.fromJson(new JSONArray().toString(), typeOfT);
                }
            })
            .registerTypeHierarchyAdapter(Map.class, (JsonDeserializer<Map>) (json, typeOfT, context) -> {
                // Same pattern for maps: anything but a JSON object is read as "{}", so the slot
                // becomes an empty map instead of failing.
                Gson gson = numberGsonBuilder().create();
                if (json.isJsonObject()) {
                    return gson.fromJson(json, typeOfT);
                } else {
                    return gson.fromJson(new JsonObject().toString(), typeOfT);
                }
            })
            .create();
    }

    /**
     * Converts between types by round-tripping through JSON; a null object gives a null string,
     * and Gson then returns null.
     */
    public static <T> T parseObject(Object object, Class<T> clazz) throws JsonSyntaxException, JsonIOException {
        return parseObject(toJSONString(object),clazz);
    }

    public static <T> T parseObject(String json, Class<T> clazz)
            throws JsonSyntaxException, JsonIOException {
        return getGson()
                .fromJson(json, clazz);
    }

    public static <T> T parseObject(String json, Type type)
            throws JsonSyntaxException, JsonIOException {
        return getGson()
                .fromJson(json, type);
    }
    public static JsonObject parseObject(String json)
    {
        return parseObject(json,JsonObject.class);
    }

    public static JsonArray parseArray(String json) {
        return parseObject(json, JsonArray.class);
    }

    public static <K, V> Map<K, V> parseMap(String json, final Class<K> key, final Class<V> value) throws JsonSyntaxException, JsonIOException {
        // The anonymous ParameterizedType gives Gson the full Map<key, value> type, which a Class
        // alone cannot carry; the owner type is null because Map is not a nested type.
        Map<K, V> result= parseObject(json, new ParameterizedType() {
            @Override
            public Type[] getActualTypeArguments() {
                return new Type[]{key, value};
            }

            @Override
            public Type getOwnerType() {
                return null;
            }

            @Override
            public Type getRawType() {
                return Map.class;
            }
        });
        return  result;
    }
    public static <T> List<T> parseArray(String json, final Class<T> cls) throws JsonSyntaxException, JsonIOException {
        // Describes List<cls> the same way, so the List adapter applies here as well and a
        // top-level non-array yields an empty list.
        List<T> result= parseObject(json, new ParameterizedType() {
            @Override
            public Type[] getActualTypeArguments() {
                return new Type[]{cls};
            }

            @Override
            public Type getOwnerType() {
                return null;
            }

            @Override
            public Type getRawType() {
                return List.class;
            }
        });
        return  result;
    }

    /**
     * 转成字符串
     */
    public static <T> String toJSONString(T object) {
        // Null input returns Java null; if serialisation throws, the error is printed and the
        // four-character string "null" is returned instead.
        if (object != null) {
            try {
              return   new Gson().toJson(object);
            }catch (Exception e){
                e.printStackTrace();
            }
        } else
            return null;
        return "null";
    }

    /**
     * Maps an empty JSON string to null for whatever type it is registered for, and passes every
     * other value back to the context for normal deserialisation.
     */
    public static final class EmptyStringAsNullTypeAdapter<T> implements JsonDeserializer<T> {
        private EmptyStringAsNullTypeAdapter() {
        }

        @Override
        public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Empty string check
            if (json.isJsonPrimitive()) {
                final JsonPrimitive jsonPrimitive = json.getAsJsonPrimitive();
                if (jsonPrimitive.isString() && jsonPrimitive.getAsString().isEmpty()) {
                    return null;
                }
            }

            return context.deserialize(json, typeOfT);
        }
    }
}
