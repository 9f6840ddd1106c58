/*
 * Keeps one edition's local state and notifies two optional listeners. One gets the old and new
 * values whenever progress is reassigned. The other gets the whole supplement list after
 * setSupplement attaches a loaded edition to the matching supplement pair. Both listener fields
 * are marked @Transient.
 */
package com.valneZa.epaper.data.models.local

import com.valneZa.epaper.data.models.interfaces.ValueChangeListener
import com.valneZa.epaper.data.models.network.InlayEditionDef
import kotlin.properties.Delegates

class RefinedLightEdition(
    val editionId: String,
    val pdfURL: String?,
    val pubDate: String?,
    val updatedTime: String?,
    var editionStatus: Int,
    var regionId: String,
    var storePrice: String?,
    var storeProductId: String?,
    var previewAspectRatio: Float?,
    progress: Int = 0,
    var isDemoEdition: Boolean = false,
    var parentEditionId: String? = null,
    @Transient
    val supplements: List<SupplementPair> = arrayListOf(),
    val targetApp: String? = null,

) {

    @Transient
    var progressChangeListener: ValueChangeListener<in Pair<Int, Int>>? = null

    @Transient
    var supplementsChangeListener: ValueChangeListener<in List<SupplementPair>>? = null

    /**
     * The constructor's progress value is the starting value and sends no notification. Each later
     * assignment fires, even one with the same value; for example, setting 60 over 40 sends
     * Pair(40, 60).
     */
    var progress: Int by Delegates.observable(progress) { _, old, new ->
        progressChangeListener?.onValueChanged(Pair(old, new))
    }

    fun setSupplement(supplement: InlayEditionDef, loadedEdition: RefinedLightEdition) {
        val supplementPair = supplements.firstOrNull {
            it.supplement.editionId == supplement.editionId
        }

        // When no supplement id matches, nothing is copied and no listener is called.
        if (supplementPair != null) {
            // The loaded edition takes this edition's store product id, price and status before it
            // is attached.
            loadedEdition.storeProductId = this.storeProductId
            loadedEdition.storePrice = this.storePrice
            loadedEdition.editionStatus = this.editionStatus

            supplementPair.refinedEdition = loadedEdition
            supplementsChangeListener?.onValueChanged(supplements)
        }
    }

}
