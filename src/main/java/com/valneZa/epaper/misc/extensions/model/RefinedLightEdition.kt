/*
 * An edition counts as a supplement whenever it has a parent edition id.
 */
package com.valneZa.epaper.misc.extensions.model

import com.valneZa.epaper.data.models.local.RefinedLightEdition

fun RefinedLightEdition.isSupplement(): Boolean {
    return parentEditionId != null
}
