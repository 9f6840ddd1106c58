/*
 * ContextWrapper whose getResources returns a CustomLokaliseResources built around the base
 * context's own resources. wrap is the only way to create one, and it passes null through.
 */
package com.valneZa.epaper.misc.ui.lokalise

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources

/**
 * Serves CustomLokaliseResources: Lokalise strings, falling back to the base context's own.
 */
class CustomLokaliseContextWrapper private constructor(base: Context) : ContextWrapper(base) {

    /**
     * Created lazily on the first getResources call and reused afterwards, so every lookup through
     * this wrapper sees one instance.
     */
    private val lokaliseResources: Resources by lazy { CustomLokaliseResources(base, base.resources) }

    override fun getResources(): Resources = lokaliseResources

    companion object {
        @JvmStatic
        fun wrap(context: Context?): Context? = context?.let { CustomLokaliseContextWrapper(it) }
    }
}
