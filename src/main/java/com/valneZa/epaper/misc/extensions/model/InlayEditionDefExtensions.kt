/*
 * Gets a supplement's display name through a resource name built from editionDefId, with name or
 * an empty string as the second argument.
 */
package com.valneZa.epaper.misc.extensions.model

import android.content.Context
import com.valneZa.epaper.data.models.network.InlayEditionDef
import com.valneZa.epaper.misc.extensions.android.getStringByName

fun InlayEditionDef.getName(context: Context): String {
    return context.getStringByName("Supplement_${this.editionDefId}", name ?: "")
}
