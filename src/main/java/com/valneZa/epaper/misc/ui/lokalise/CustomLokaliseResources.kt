/*
 * A LokaliseResources subclass whose getString falls back to the held Context's own string lookup
 * when the Lokalise lookup throws NotFoundException. Each constructor passes its arguments to the
 * matching super constructor and stores the context used by that fallback.
 */
package com.valneZa.epaper.misc.ui.lokalise

import android.content.Context
import android.content.res.AssetManager
import android.content.res.Configuration
import android.content.res.Resources
import android.util.DisplayMetrics
import co.lokalise.android.sdk.LokaliseResources

class CustomLokaliseResources: LokaliseResources {

    internal var context: Context

    constructor(
        assets: AssetManager,
        metrics: DisplayMetrics,
        config: Configuration,
        context: Context
    ) : super(assets, metrics, config, context) {
        this.context = context
    }

    override fun getString(id: Int): String {
        return try {
            // Any other exception from this call propagates, as does a NotFoundException thrown by
            // the fallback itself.
            super.getString(id)
        } catch (e: Resources.NotFoundException) {
            //fall back to the context's own string resource
            context.getString(id)
        }
    }


    constructor(context: Context, res: Resources) : super(context, res) {
        this.context = context
    }

    constructor(context: Context) : super(context) {
        this.context = context
    }
}
