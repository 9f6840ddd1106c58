/*
 * Wraps one SharedPreferences with typed save, read and remove helpers that the subclasses build
 * their keys on. Each save opens its own editor and calls apply, which updates memory at once and
 * writes to disk in the background. Reads fall back to the given default when the key is absent.
 */
package com.valneZa.epaper.misc.preferences

import android.content.SharedPreferences

open class BasePreference constructor(private val preference: SharedPreferences) {

    fun saveString(key: String, value: String) {
        preference.edit().putString(key, value).apply()
    }

    fun saveInt(key: String, value: Int) {
        preference.edit().putInt(key, value).apply()
    }

    fun saveBoolean(key: String, value: Boolean) {
        preference.edit().putBoolean(key, value).apply()
    }

    fun saveLong(key: String, value: Long) {
        preference.edit().putLong(key, value).apply()
    }

    /**
     * Also returns defaultValue if the platform hands back null, so callers never get a null
     * string.
     */
    fun getString(key: String, defaultValue: String = "") = preference.getString(key, defaultValue) ?: defaultValue
    /**
     * With no fallback given, Int and Long reads return -1 for an unset key.
     */
    fun getInt(key: String, value: Int = -1): Int = preference.getInt(key, value)
    fun getLong(key: String, value: Long = -1): Long = preference.getLong(key, value)
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = preference.getBoolean(key, defaultValue)
    fun getAll() = preference.all
    fun removeKey(key: String) = preference.edit().remove(key).apply()
}
