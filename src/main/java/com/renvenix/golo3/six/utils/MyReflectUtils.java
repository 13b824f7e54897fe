/*
 * Copies values between plain objects and string maps, Bundles and Gson JsonObjects by reflection
 * on field names. bundle2Object and json2Object first flatten their source into a String map, then
 * call map2Object. map2Object matches keys to fields declared directly on the object's class and
 * converts each string to the field's type. object2Map reads public fields, including inherited
 * ones, and object2Json turns that map into a JsonObject of string properties.
 */
package com.renvenix.golo3.six.utils;

import android.os.Bundle;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.tools.StringUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * <pre>
 *     desc   : 反射相关,适用非混淆环境
 * </pre>
 */
public class MyReflectUtils {

    /**
     * Searches only the fields declared on this class, of any visibility, so map2Object skips keys
     * that name inherited fields.
     */
    private static <T> Field getField(Class<T> tClass, String field) {
        if(tClass == null || StringUtils.isEmpty(field)){
            return null;
        }
        Field[] thisClassFields = tClass.getDeclaredFields();
        for (Field fd : thisClassFields) {
            if(field.equals(fd.getName())){
                return fd;
            }
        }

        return null;
    }

    public static <T> T bundle2Object(Bundle bundle, Class<T> objClass) throws Exception {
        Map<String,String> map = new ArrayMap<>();
        for(String key : bundle.keySet()){
            // Bundle.getString returns null for a missing or non-String value, so any such key
            // makes requireNonNull throw NullPointerException.
            map.put(key,Objects.requireNonNull(bundle.getString(key)));
        }
        return map2Object(map,objClass);
    }

    public static <T> T map2Object(Map<String, String> param,Class<T> tClass) throws Exception {
        // Requires a no-argument constructor that newInstance can reach; otherwise the exception
        // propagates to the caller.
        T t = tClass.newInstance();
        map2Object(param,t);
        return t;
    }

    /**
     * @param ignoreProperties 不需要转化的变量名
     */
    public static <T> Map<String,String> object2Map(T t,String... ignoreProperties) throws Exception {
        // Returns null for a null object or a class with no public fields. An empty map means
        // every public field was null or ignored.
        if (t != null) {
            List<String> ignore = null;
            if(ignoreProperties != null && ignoreProperties.length > 0){
                //不需要转化的变量名
                ignore = new ArrayList<>(ignoreProperties.length);
                Collections.addAll(ignore,ignoreProperties);
            }

            Map<String,String> map = new HashMap<>();

            //获取该类及父类的属性Field数组
            Class thisClass = t.getClass();

            Field[] thisClassFields = thisClass.getFields();
            if(thisClassFields.length > 0){

                for (Field field : thisClassFields) {
                    String fdName = field.getName();
                    if (ignore != null && ignore.contains(fdName)) {
                        continue;
                    }
                    field.setAccessible(true);
                    // Fields holding null are left out, and every other value is stored through
                    // its toString.
                    if(field.get(t) != null){
                        map.put(fdName,field.get(t).toString());
                    }
                }
                return map;
            }
        }
        return null;
    }

    public static <T> JsonObject object2Json(T target, String... ignoreKeys) throws Exception {
        Map<String,String> map = object2Map(target,ignoreKeys);
        // A null or empty map gives null rather than an empty JsonObject.
        if(map != null && !map.isEmpty()){
            JsonObject jsonObject = new JsonObject();
            for(String key : map.keySet()){
                jsonObject.addProperty(key,map.get(key));
            }
            return jsonObject;
        }
        return null;
    }

    /**
     * @param param key = 属性名 value=属性值
     */
    public static <T> void map2Object(Map<String, String> param,T t) throws Exception {
        // Keys with no matching declared field are skipped, and fields of types not handled below,
        // such as short or an enum, keep their current value.
        if (param != null && !param.isEmpty() && t != null) {
            //获取该类的Class
            Class thisClass = t.getClass();
            //遍历自己的变量名
            Iterator<String> iterator = param.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = param.get(key);
                Field field = getField(thisClass,key);
                if(field == null){
                    continue;
                }
                Class<?> fieldClass = field.getType();
                field.setAccessible(true);

                if(fieldClass.equals(String.class)){
                    field.set(t,value);
                }else if(fieldClass.equals(boolean.class) || fieldClass.equals(Boolean.class)){
                    // Boolean.parseBoolean is true only for "true" in any letter case, so "1" or
                    // "yes" sets false, as does an empty value.
                    if(StringUtils.isEmpty(value)){
                        value = "false";
                    }
                    field.set(t,Boolean.parseBoolean(value));
                } else {
                    // An empty or null value becomes "0", so an Integer field gets 0 rather than
                    // null, while "3.5" into an int field throws NumberFormatException to the
                    // caller.
                    if(StringUtils.isEmpty(value)){
                        value = "0";
                    }
                    if(fieldClass.equals(int.class) || fieldClass.equals(Integer.class)){
                        field.set(t,Integer.parseInt(value));
                    }else if(fieldClass.equals(double.class) || fieldClass.equals(Double.class)) {
                        field.set(t,Double.parseDouble(value));
                    }else if(fieldClass.equals(long.class) || fieldClass.equals(Long.class)){
                        field.set(t,Long.parseLong(value));
                    }else if(fieldClass.equals(float.class) || fieldClass.equals(Float.class)){
                        field.set(t,Float.parseFloat(value));
                    }
                }

            }
        }
    }

    public static <T> void json2Object(JsonObject json,T tClass) throws Exception {
        Map<String,String> map = null;
        if(json != null){
            // A null or empty JsonObject leaves map null, and map2Object then changes nothing.
            int size = json.size();
            if(size > 0){
                map = new ArrayMap<>(size);
                for(String key : json.keySet()){
                    JsonElement jsonElement = json.get(key);
                    if(jsonElement != null){
                        // JSON null becomes "", which map2Object turns into 0 or false. A nested
                        // object or array is read in its JSON text form.
                        if(jsonElement.isJsonNull()){
                            map.put(key,"");
                        }else{
                            map.put(key,jsonElement.isJsonPrimitive() ? jsonElement.getAsString() : jsonElement.toString());
                        }
                    }else{
                        map.put(key,"");
                    }

                }
            }
        }
        map2Object(map,tClass);
    }
}
