/*
 * Pairs a supplement definition with its loaded edition, which may be null.
 */
package com.valneZa.epaper.data.models.local

import com.valneZa.epaper.data.models.network.InlayEditionDef

class SupplementPair(
    var supplement: InlayEditionDef,
    var refinedEdition: RefinedLightEdition?
)
