/*
 * Reads and writes SharedPreferences in private mode, mostly on one default file and sometimes on
 * a named file. The generic get picks a typed getter from the runtime class of the default value,
 * and every generic put goes through putValue, which picks a typed setter from the value's class.
 * A key should therefore be read back with a default of the type it was stored with. Writes go
 * through apply, which returns before the disk write ends.
 */
package com.ralbelio.duugeandroid.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写：不带文件名的方法都用同一个默认文件
 */
public class PreferenceUtils {
    /**
     * Name of the file used by every method that takes no file argument.
     */
    private static final String DEFAULT_FILE = "duuge_prefs";

    private static SharedPreferences prefs(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /**
     * 按默认值的类型读取；默认值为 null 时按字符串读取
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String key, T defaultValue) {
        SharedPreferences sp = prefs(context, DEFAULT_FILE);
        Object value;
        // Only Boolean, Integer, Long and Float choose a typed getter; any other default, for
        // example a Double 1.5, falls to the string branch with the default text "1.5".
        if (defaultValue instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = sp.getFloat(key, (Float) defaultValue);
        } else {
            value = sp.getString(key, defaultValue == null ? null : defaultValue.toString());
        }
        // The cast is unchecked: the value's real class is the one the branch above chose, String
        // in the fallback case.
        return (T) value;
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context, DEFAULT_FILE).edit();
        putValue(editor, key, value);
        editor.apply();
    }

    public static String get(Context context, String file, String key, String defaultValue) {
        return prefs(context, file).getString(key, defaultValue);
    }

    /**
     * keyValues 依次为 key、value、key、value……
     */
    public static void put(Context context, String file, Object[] keyValues) {
        SharedPreferences.Editor editor = prefs(context, file).edit();
        // Walks the array in pairs. The test i + 1 < length stops before a trailing key with no
        // value, so {"a", 1, "b"} writes only a = 1. String.valueOf turns a null key into "null".
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            putValue(editor, String.valueOf(keyValues[i]), keyValues[i + 1]);
        }
        editor.apply();
    }

    public static void remove(Context context, String file, String key) {
        prefs(context, file).edit().remove(key).apply();
    }

    /**
     * Returns the empty string, not null, for a missing key.
     */
    public static String getString(Context context, String key) {
        return prefs(context, DEFAULT_FILE).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        prefs(context, DEFAULT_FILE).edit().putString(key, value).apply();
    }

    private static void putValue(SharedPreferences.Editor editor, String key, Object value) {
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A null value stores a null string, which SharedPreferences treats as removing the
            // key; other types, such as Double, are stored as their toString text.
            editor.putString(key, value == null ? null : value.toString());
        }
    }
}
