/*
 * Reads text files bundled in the app's assets as UTF-8 strings; both public methods give the same
 * result.
 */
package com.valneZa.epaper.data.assets

import android.content.Context
import com.valneZa.epaper.misc.helpers.L
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AssetsManager @Inject constructor(private val context: Context) {

    /**
     * Returns the asset's text, or "" when it cannot be read.
     */
    fun readFromAssets(fileName: String): String = try {
        // use closes the reader even when readText throws.
        context.assets.open(fileName).bufferedReader(Charsets.UTF_8).use { it.readText() }
    } catch (e: Exception) {
        // Any failure, a missing file included, is logged and turned into "", so a missing asset
        // looks like an empty one.
        L.printStackTrace(e)
        ""
    }

    fun getStringFromAssets(fileName: String): String = readFromAssets(fileName)
}
