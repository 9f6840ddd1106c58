/*
 * Loads the supplement editions that a list of editions refers to, then gives each loaded
 * supplement back to every edition that asked for it. Each supplement key has at most one request
 * running: the first edition for a key starts the request, and later editions wait in
 * supplementsLoadingMap. A matching result is set on all waiting editions and frees the key. A
 * network result with no match also frees the key. Every read or write of the map happens inside a
 * @Synchronized method.
 */
package com.valneZa.epaper.domain.editions

import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.data.models.local.SupplementPair
import com.valneZa.epaper.data.models.network.InlayEditionDef
import com.valneZa.epaper.data.network.interactors.FindEditionsInteractor
import com.valneZa.epaper.di.qualifiers.DiskCacheSupport
import com.valneZa.epaper.misc.extensions.interactor.provideLoadModel
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.epaper.misc.utils.DateFormatUtils

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class EditionSupplementsManager @Inject constructor(
    @DiskCacheSupport private val loadEditionDocsInteractor: Provider<FindEditionsInteractor>,
    private val dateFormatUtils: DateFormatUtils,
    private val refinedEditionsWrapper : RefinedEditionsWrapper
) {
    /**
     * Maps a supplement key to the editions waiting for it. While a key is present its request is
     * running, so no second request starts for it.
     */
    private val supplementsLoadingMap = LinkedHashMap<String, MutableList<RefinedLightEdition>>()

    /**
     * Joins the two parts with no separator: editionDefId "X1" and publicationDate "D" give "X1D".
     * A null part appears as "null".
     */
    private fun getSupplementKey(supplement: InlayEditionDef): String {
        return "${supplement.editionDefId}${supplement.publicationDate}"
    }

    private fun loadFindEditions(
        regionId: String,
        dateString: String?,
        count: Int,
        targetApp: String?,
        editionsCallback: (List<RefinedLightEdition>, Boolean) -> Unit
    ) {
        // The interactor is fetched through the Provider on every call, and its target app is set
        // before the load model is built.
        val interactor = loadEditionDocsInteractor.get()

        interactor.apply {
            setTarget(targetApp)
        }

        val startDate = dateFormatUtils.parseOriginalTS(dateString)

        // The cache key is built from the region and date string, so regionId "R" and date "D"
        // give "sup_R_D". For supplements the region id is the supplement's editionDefId.
        val model = interactor.provideLoadModel(regionId, startDate, count,
            cacheKey = "sup_${regionId}_$dateString")

        interactor.execute(model, { editionsModel, isCached, err ->
            // Nothing cached yet: wait for the network result instead of dropping the key.
            if (isCached && editionsModel == null) return@execute
            L.d("model loaded " + editionsModel)
            val res = refinedEditionsWrapper.createRefinedListOfEditions(editionsModel)
            editionsCallback(res, isCached)
        })
    }

    private fun proceedNotEmptySupplements(edition: RefinedLightEdition, list: List<SupplementPair>) {
        list.forEach { pair ->
            if (pair.supplement.editionDefId != null) {
                updateLoadingMap(pair.supplement, edition)
            }
        }
    }

    private fun startLoadSupplement(
        supplement: InlayEditionDef,
        edition: RefinedLightEdition
    ) {
        // The editionDefId serves as the region id and only one edition is requested. The !! holds
        // because proceedNotEmptySupplements passes only pairs whose editionDefId is not null.
        loadFindEditions(supplement.editionDefId!!,
            supplement.publicationDate, 1, edition.targetApp) { editions, isCached ->
            // Without a match in the network result the key is dropped, so a later request loads it again.
            if (editions.none { c -> c.editionId == supplement.editionId }) {
                // A cached miss keeps the key so the later network result can still match. Only a
                // network miss frees the key.
                if (!isCached) dropLoadingKey(supplement)
                return@loadFindEditions
            }

            editions.firstOrNull { c -> c.editionId == supplement.editionId }?.let {
                // The parent id comes from the edition that started the request. The same
                // supplement object is then set on every waiting edition.
                it.parentEditionId = edition.editionId
                supplementLoaded(it, supplement)
            }

        }
    }

    @Synchronized
    private fun updateLoadingMap(supplement: InlayEditionDef, edition: RefinedLightEdition) {
        val supplementKey = getSupplementKey(supplement)
        if (supplementsLoadingMap.containsKey(supplementKey)) {
            supplementsLoadingMap[supplementKey]?.add(edition)
        } else {
            supplementsLoadingMap[supplementKey] = mutableListOf(edition)
            // Only the first edition for a key starts a load. Duplicates are appended above and
            // get the result through supplementLoaded.
            startLoadSupplement(supplement, edition)
        }
    }

    @Synchronized
    private fun dropLoadingKey(supplement: InlayEditionDef) {
        supplementsLoadingMap.remove(getSupplementKey(supplement))
    }

    @Synchronized
    private fun supplementLoaded(newEdition: RefinedLightEdition, supplement: InlayEditionDef?) {
        if (supplement == null)
            return

        val supplementKey = getSupplementKey(supplement)
        // A cached hit already removes the key, so a later network hit finds no list and changes
        // nothing.
        supplementsLoadingMap[supplementKey]?.forEach { itEdition ->
            itEdition.setSupplement(supplement, newEdition)
        }
        supplementsLoadingMap.remove(supplementKey)
    }

    fun loadSupplementsForEditions(refinedLightEditions: List<RefinedLightEdition>) {
        // Each edition with supplements becomes one (edition, supplements) pair, handled in input
        // order.
        refinedLightEditions
            .asSequence()
            .filter { !it.supplements.isEmpty() }
            .map { listOf(it to it.supplements) }
            .toList()
            .flatten()
            .forEach { (edition, supplements) -> proceedNotEmptySupplements(edition, supplements) }

    }
}
