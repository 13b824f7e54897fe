/*
 * Reads and writes simple values in SharedPreferences files opened with MODE_PRIVATE. Every method
 * takes a Context, and overloads without a prefName use the DEFAULT_NAME file. The single instance
 * holds no state, so getInstance and clearPre only decide which object callers receive. Each write
 * builds one editor and commits it with apply.
 */
package com.renvenix.golo3.general.tools;

import android.content.Context;
import android.content.SharedPreferences;

/***************************
 * 此类用来保存到程序设置配置文件的工具类
 *
 **********************/
public class SharedPreference {

    /**
     * Created lazily by getInstance; clearPre sets it to null, so the next getInstance makes a new
     * one.
     */
    private static SharedPreference mSharedPreference;
    /**
     * The file name used by every overload that takes no prefName.
     */
    public static final String DEFAULT_NAME = "DEFAULT_NAME";

    public static SharedPreference getInstance() {
        if (mSharedPreference == null) {
            mSharedPreference = new SharedPreference();
        }
        return mSharedPreference;
    }

    public static void clearPre() {
        if (mSharedPreference != null) {
            mSharedPreference = null;
        }
    }

    public String getString(Context mContext, String prefName, String key, String defValue) {
        // Reads and writes name the same file, and this read passes the same mode as the
        // writes.
        SharedPreferences sp = mContext.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        // defValue is returned when the key is absent; a key holding a value of another type makes
        // getString throw ClassCastException.
        return sp.getString(key, defValue);
    }


    public String getString(Context mContext, String key, String defValue) {
        return getString(mContext, DEFAULT_NAME, key, defValue);
    }


    public boolean getBoolean(Context mContext, String prefName, String key, boolean defValue) {
        SharedPreferences sp = mContext.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return sp.getBoolean(key, defValue);
    }


    public boolean getBoolean(Context mContext, String key, boolean defValue) {
        return getBoolean(mContext, DEFAULT_NAME, key, defValue);
    }


    /**
     * True when the key exists, whatever the type of its value.
     */
    public boolean getContains(Context mContext, String prefName, String key) {
        SharedPreferences sp = mContext.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return sp.contains(key);
    }


    public int getInt(Context mContext, String prefName, String key, int defvalue) {
        SharedPreferences sp = mContext.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return sp.getInt(key, defvalue);
    }

    public int getInt(Context mContext, String key, int defvalue) {
        return getInt(mContext, DEFAULT_NAME, key, defvalue);
    }

    /**
     * The default is fixed at 0, so a stored 0 and a missing key look the same.
     */
    public static int getInt(Context mContext, String prefName, String key) {
        SharedPreferences sp = mContext.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return sp.getInt(key, 0);
    }

    public long getLong(Context mContext, String prefName, String key, long defvalue) {
        SharedPreferences sp = mContext.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return sp.getLong(key, defvalue);
    }


    public long getLong(Context mContext, String key, long defvalue) {
        return getLong(mContext, DEFAULT_NAME, key, defvalue);
    }


    public float getFloat(Context mContext, String prefName, String key, float defValue) {
        SharedPreferences sp = mContext.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return sp.getFloat(key, defValue);
    }


    public float getFloat(Context mContext, String key, float defValue) {
        return getFloat(mContext, DEFAULT_NAME, key, defValue);
    }


    /**
     * Returns null when keys is null or empty. Otherwise it returns one value per key in the same
     * order, with "" for missing keys. For keys {"a","b"} where only "a" is stored, the result is
     * {a's value, ""}.
     */
    public String[] getString(Context mContext, String prefName, String[] keys) {
        if (keys != null && keys.length > 0) {
            String[] values = new String[keys.length];
            SharedPreferences sp = mContext.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            int i = 0;
            for (String key : keys) {
                values[i] = sp.getString(key, "");
                i++;
            }
            return values;
        }
        return null;
    }


    public String[] getStrings(Context mContext, String[] keys) {
        return getString(mContext, DEFAULT_NAME, keys);
    }


    public void saveString(Context mContext, String prefName, String key, String value) {
        SharedPreferences sp = mContext.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();         // 获取编辑器
        edit.putString(key, value);        // 存入数据
        // apply updates the in-memory values at once and writes the file in the background, so a
        // following read in this process sees the new value.
        edit.apply();                       // 应用数据
    }


    /**
     * Always writes to the DEFAULT_NAME file. value must not be null, because it is unboxed for
     * putLong.
     */
    public void saveLong(Context mContext, String key, Long value) {
        SharedPreferences sp = mContext.getSharedPreferences(DEFAULT_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();         // 获取编辑器
        edit.putLong(key, value);        // 存入数据
        edit.apply();  // 应用数据
    }


    public void saveString(Context mContext, String key, String value) {
        saveString(mContext, DEFAULT_NAME, key, value);
    }


    /**
     * Stores value as a String in the default file, so this key must be read back with getString,
     * not getBoolean.
     */
    public void saveBoolean(Context mContext, String key, String value) {
        saveString(mContext, DEFAULT_NAME, key, value);
    }


    public void saveBoolean(Context mContext, String prefName, String key, boolean value) {
        SharedPreferences sp = mContext.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();         // 获取编辑器
        edit.putBoolean(key, value);        // 存入数据
        edit.apply();  // 应用数据
    }


    public void saveBoolean(Context mContext, String key, boolean value) {
        saveBoolean(mContext, DEFAULT_NAME, key, value);
    }


    public void saveInt(Context mContext, String prefName, String key, int value) {
        SharedPreferences sp = mContext.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();         // 获取编辑器
        edit.putInt(key, value);        // 存入数据
        edit.apply();  // 应用数据
    }

    public void saveInt(Context mContext, String key, int value) {
        saveInt(mContext, DEFAULT_NAME, key, value);
    }

    /**
     * Pairs are matched by index, and values needs at least keys.length entries. A pair is skipped
     * when either side is null: keys {"a",null,"c"} with values {"1","2",null} stores only a=1.
     * All pairs go through one editor and are applied together.
     */
    public void saveString(Context mContext, String prefName, String[] keys, String[] values) {
        if (keys != null && keys.length > 0) {
            int i = 0;
            int len = keys.length;
            SharedPreferences sp = mContext.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();         // 获取编辑器
            while (i < len) {
                if (keys[i] != null && values[i] != null) {
                    edit.putString(keys[i], values[i]);  // 存入数据
                }
                i++;
            }
            edit.apply();  // 应用数据
        }
    }


    public void saveString(Context mContext, String[] keys, String[] values) {
        saveString(mContext, DEFAULT_NAME, keys, values);
    }

}
