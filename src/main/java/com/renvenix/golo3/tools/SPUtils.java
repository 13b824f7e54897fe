/*
 * Stores and reads values in Android SharedPreferences, writing any Serializable object as Base64
 * text of its Java serialization. getInstance resolves a preferences file by name and caches it in
 * a map shared by every instance through one hidden singleton, then returns a fresh SPUtils bound
 * to that file. save and get are inverses: save serializes and applies asynchronously, while get
 * decodes and deserializes, falling back to the caller's default for a missing, empty or
 * unreadable value. Files are opened through ApplicationConfig.context, which must be set before
 * the first getInstance call.
 */
package com.renvenix.golo3.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.six.config.ApplicationConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.Map;

@SuppressWarnings("unchecked")
public class SPUtils {

    private static final String TAG = "SPUtils";
    private SharedPreferences mSharedPreferences;
    /**
     * Name-to-file cache. getInstance hands the singleton's map object to every instance it
     * returns, so clear on any instance empties it for all of them.
     */
    private Map<String, SharedPreferences> sharedPreferencesMap = new ArrayMap<>();

    private SPUtils() {
    }

    /**
     * Synchronized because it writes the singleton's fields. The singleton's mSharedPreferences is
     * only scratch space; the result gets its own reference, so an instance obtained for "a" still
     * points at "a" after a later call for "b".
     */
    public static synchronized SPUtils getInstance(String name) {
        SPUtils spUtils = SPUtils.Instance.instance;
        if (!spUtils.sharedPreferencesMap.containsKey(name)) {
            // An empty name selects the app's default preferences file instead of a named one.
            if (name.equals("")) {
                spUtils.mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(ApplicationConfig.context);
            } else {
                spUtils.mSharedPreferences = ApplicationConfig.context.getSharedPreferences(name, Context.MODE_PRIVATE);
            }
            spUtils.sharedPreferencesMap.put(name, spUtils.mSharedPreferences);
        } else {
            spUtils.mSharedPreferences = spUtils.sharedPreferencesMap.get(name);
        }
        SPUtils result = new SPUtils();
        result.sharedPreferencesMap = spUtils.sharedPreferencesMap;
        result.mSharedPreferences = spUtils.mSharedPreferences;
        return result;
    }

    public static SPUtils getInstance() {
        return getInstance("");
    }

    private static class Instance {
        static SPUtils instance = new SPUtils();
    }

    /**
     * 去判断String值，表示的键是否存在
     *
     * @param key String值，表示的键
     * @return 是否存在
     */
    public boolean contains(String key) {
        return mSharedPreferences.contains(key);
    }

    /**
     * 删除
     *
     * @param keys key
     */
    public void remove(String... keys) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    /**
     * A null object or an exactly empty String removes the key instead of storing it, so a later
     * get returns the default. A whitespace-only String is still stored.
     */
    public <T> void save(String name, T object) {
        if (object == null) {
            remove(name);
            return;
        } else {
            if (object.getClass().equals(String.class) && object.toString().equals("")) {

                remove(name);
                return;
            }
        }

        if (!(object instanceof Serializable)) {
            throw new ClassCastException("object must be serializable");
        }
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // 创建字节输出流
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            // 创建对象输出流，并封装字节流
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            // get decodes with the same URL_SAFE flag. If serialization throws IOException,
            // nothing is written and the error is only printed.
            String data = new String(Base64.encode(baos.toByteArray(), Base64.URL_SAFE), StandardCharsets.UTF_8);
            // 将字节流编码成base64的字符串
            editor.putString(name, data);
            editor.apply();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取指定序列化对象，如不存在则返回默认值
     *
     * @param key          key
     * @param defaultValue defaultValue
     * @param <T>          T
     * @return 指定序列化对象
     */
    public <T> T get(String key, T defaultValue) {
        if (contains(key)) {

            ObjectInputStream ois = null;
            Object object = null;
            String data = mSharedPreferences.getString(key, "");
            // A stored value that StringUtils.isEmpty rejects, including whitespace or the literal
            // text null, counts as absent.
            if (StringUtils.isEmpty(data)) {
                return defaultValue;
            }
            try {
                // 读取字节
                byte[] base64 = data.getBytes(StandardCharsets.UTF_8);
                ByteArrayInputStream bais = new ByteArrayInputStream(
                        Base64.decode(base64, Base64.URL_SAFE));
                // 封装到流
                ois = new ObjectInputStream(bais);
                // 读取对象
                object = ois.readObject();
            } catch (IOException e) {
                e.printStackTrace();
                object = defaultValue;
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                object = defaultValue;
            } finally {
                if (null != ois) {
                    try {
                        ois.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Unchecked cast: a stored object of a type other than T passes here and fails only
            // where the caller uses it as T.
            return (T) object;
        } else {
            return defaultValue;
        }
    }

    /**
     * 清除缓存的SharedPreferences
     */
    public void clear() {
        // Only drops cached file references. Stored values stay on disk, and the next getInstance
        // for a name looks the file up again.
        synchronized (SPUtils.class) {
            if (sharedPreferencesMap != null) {
                sharedPreferencesMap.clear();
            }
        }
    }
}
