/*
 * Reads and writes typed values in one private SharedPreferences file, and removes keys from it,
 * with the public constants serving as the shared key names. Every call reopens the file by name
 * through the given Context, so no instance or state is kept here. Writes use commit(), which
 * stores the change synchronously on the calling thread before the method returns.
 */
package com.gardavio.fast.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtils {
    /**
     * Name of the preferences file used by every method; changing it leaves values saved under the
     * old name unreadable here.
     */
    private static final String config = "FAST";
    public static final String LOGIN_USERNAME = "LOGIN_USERNAME";
    public static final String LOGIN_TOKEN = "LOGIN_TOKEN";
    public static final String LOGIN_REMEMBER_ME_CHECKED = "LOGIN_REMEMBER_ME_CHECKED";

    public static final String UUID_APK = "uuid_apk";

    public static final String REPORT_DEVICE_INFO_FWVER = "REPORT_DEVICE_INFO_FWVER";
    public static final String REPORT_DEVICE_INFO_SN = "REPORT_DEVICE_INFO_SN";
    public static final String REPORT_DEVICE_INFO_SSID = "REPORT_DEVICE_INFO_SSID";
    public static final String AD_SHOW_TIME = "AD_SHOW_TIME";

    public static void saveValue(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(config, Context.MODE_PRIVATE).edit();
        // commit() blocks until the write finishes.
        editor.putString(key, value).commit();
    }

    public static void saveValue(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(config, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value).commit();
    }

    public static void saveValue(Context context, String key, float value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(config, Context.MODE_PRIVATE).edit();
        editor.putFloat(key, value).commit();
    }

    public static void saveValue(Context context, String key, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(config, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value).commit();
    }

    public static void saveValue(Context context, String key, long value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(config, Context.MODE_PRIVATE).edit();
        editor.putLong(key, value).commit();
    }

    /**
     * The overload is picked by the static type of defValue: a literal 0 calls the int version and
     * 0L the long one. SharedPreferences throws ClassCastException when a key holds a different
     * type, so a value saved as int must be read back with an int default.
     */
    public static long getValue(Context context, String key, long defValue) {
        SharedPreferences sp = context.getSharedPreferences(config, Context.MODE_PRIVATE);
        return sp.getLong(key, defValue);
    }

    public static boolean getValue(Context context, String key, boolean defValue) {
        SharedPreferences sp = context.getSharedPreferences(config, Context.MODE_PRIVATE);
        return sp.getBoolean(key, defValue);
    }

    public static float getValue(Context context, String key, float defValue) {
        SharedPreferences sp = context.getSharedPreferences(config, Context.MODE_PRIVATE);
        return sp.getFloat(key, defValue);
    }

    public static int getValue(Context context, String key, int defValue) {
        SharedPreferences sp = context.getSharedPreferences(config, Context.MODE_PRIVATE);
        return sp.getInt(key, defValue);
    }

    public static String getValue(Context context, String key, String defValue) {
        SharedPreferences sp = context.getSharedPreferences(config, Context.MODE_PRIVATE);
        // Returns defValue, which may be null, when the key is absent.
        return sp.getString(key, defValue);
    }

    public static void removeKey(Context context, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences(config, Context.MODE_PRIVATE).edit();
        // Removing a key that is not present leaves the stored values unchanged.
        editor.remove(key).commit();
    }
}
