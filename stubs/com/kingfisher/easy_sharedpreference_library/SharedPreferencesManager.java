/*
 * Stand-in for the easy_sharedpreference library, which no registry here serves: a small
 * replacement with the members the app calls, over Android's default SharedPreferences.
 * Booleans and strings are stored as they are, any other object as JSON (Gson).
 */
package com.kingfisher.easy_sharedpreference_library;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

public class SharedPreferencesManager {
    private static SharedPreferencesManager instance;
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private SharedPreferencesManager(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The flag is taken for the caller's form; this replacement has a single mode.
     */
    public static void init(Context context, boolean flag) {
        instance = new SharedPreferencesManager(context.getApplicationContext());
    }

    public static SharedPreferencesManager getInstance() {
        if (instance == null) throw new IllegalStateException("SharedPreferencesManager.init was not called");
        return instance;
    }

    public void putValue(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof String) editor.putString(key, (String) value);
        else editor.putString(key, gson.toJson(value));
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(String key, Class<T> type, T defaultValue) {
        if (!preferences.contains(key)) return defaultValue;
        if (type == Boolean.class) return (T) Boolean.valueOf(preferences.getBoolean(key, false));
        return gson.fromJson(preferences.getString(key, null), type);
    }
}
