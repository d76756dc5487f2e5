/*
 * Wraps one private SharedPreferences file as a process-wide singleton. init must run before any
 * getter or putter, because until then sp is null and every accessor would throw
 * NullPointerException. Writes use apply, so they reach memory at once and disk asynchronously.
 */
package com.gamezhaocha.app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用的键值存储
 */
public class PreferenceStore {
    /**
     * Null until init; the file behind it is named "preference_store".
     */
    private SharedPreferences sp;

    public static PreferenceStore getInstance() {
        return SingletonHolder.instance;
    }

    public void init(Context context) {
        sp = context.getSharedPreferences("preference_store", Context.MODE_PRIVATE);
    }

    public SharedPreferences getSP() {
        return sp;
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization ensures one instance across threads.
     */
    private static class SingletonHolder {
        static PreferenceStore instance = new PreferenceStore();
    }
}
