/*
 * Wraps an injected Gson to write objects as JSON and read JSON back, either by Class or by a
 * reflective Type for generic targets.
 */
package com.valneZa.epaper.misc.converters

import com.google.gson.Gson
import com.valneZa.epaper.misc.helpers.L

import java.lang.reflect.Type

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ObjectToStringConverter @Inject constructor(
    internal var gson: Gson
) {

    /**
     * Any exception thrown while parsing, such as on malformed JSON, is caught and turned into a
     * null result instead of propagating.
     */
    fun <T> formString(string: String, clazz: Class<T>): T? {
        return try {
            gson.fromJson(string, clazz)
        } catch (e: Exception) {
            L.printStackTrace(e)
            null
        }

    }

    fun <T> toString(`object`: T): String {
        return gson.toJson(`object`)
    }

    fun <T> toString(`object`: T, clazz: Class<T>): String {
        return gson.toJson(`object`, clazz)
    }

    /**
     * A Type can describe a generic target such as a list of items, which a plain Class cannot
     * express.
     */
    fun <T> formString(string: String, type: Type): T? {
        return try {
            gson.fromJson<T>(string, type)
        } catch (e: Exception) {
            L.printStackTrace(e)
            null
        }

    }

    fun <T> toString(`object`: T, clazz: Type): String {
        return gson.toJson(`object`, clazz)
    }
}
