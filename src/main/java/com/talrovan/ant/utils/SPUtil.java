/*
 * Reads and writes values in the private SharedPreferences file app_data. The typed getter or
 * putter is chosen from the runtime class of the value passed in. Objects are stored as fastjson
 * text through the String path. Writes go through apply, so a later read in the same process sees
 * them at once, while the disk write happens in the background.
 */
package com.talrovan.ant.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

/**
 * One SharedPreferences file for the app.
 */
public class SPUtil {
    private static final String FILE_NAME = "app_data";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored value, typed like defaultValue (String, Boolean, Integer, Long or Float).
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // Any other defaultValue, including null, falls through to getString, so the default must
        // be a String or null here. For example, get(ctx, k, null) returns the stored text or
        // null.
        return sp.getString(key, (String) defaultValue);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Every other type is stored as its toString text. A null value stores null, which
            // SharedPreferences treats as removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /**
     * Stores the object as its JSON text.
     */
    public static void saveObject(Context context, String key, Object object) {
        // The JSON text goes through put's String branch, so get with a String default returns it
        // for parsing.
        put(context, key, JSON.toJSONString(object));
    }
}
