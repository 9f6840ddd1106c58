/*
 * Loads the latest editions for a fixed list of targets in two phases and hands one combined list
 * to the listener set by init. loadData bumps a generation counter, clears both maps and calls
 * loadRegions, which fetches a definitions model per target and keeps its first region. Once every
 * target has answered, each target with a region gets an editions request, and a target without
 * one counts as an empty result. onEditionsListLoaded counts targets down and, at zero, passes the
 * concatenated list to supplementsManager and then to the listener.
 */
package com.valneZa.epaper.domain.editions

import ch.tcs.android.di.scope.ActivityScope
import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.data.models.local.RegionModel
import com.valneZa.epaper.data.models.network.EditionsDefsModel
import com.valneZa.epaper.data.network.interactors.FindEditionsInteractor
import com.valneZa.epaper.data.network.interactors.LoadEditionsDefsInteractor
import com.valneZa.epaper.misc.extensions.interactor.provideLoadModel
import com.valneZa.epaper.misc.extensions.model.toRegionsArray
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.epaper.misc.utils.DateUtils
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Provider

@ActivityScope
class DemoEditionsManager @Inject constructor(private val loadEditionsDefsInteractorProvider: Provider<LoadEditionsDefsInteractor>, private val loadEditionDocsInteractorProvider: Provider<FindEditionsInteractor>, private val refinedEditionsWrapper: RefinedEditionsWrapper, private val supplementsManager: EditionSupplementsManager, val dateUtils: DateUtils) {
    private var loadEditionsCallback: EditionLoadMangerListener? = null
    /**
     * The order here sets the order of the combined list, and its size seeds both countdowns.
     */
    private val targets = mutableListOf("BEZ", "BZO", "BZL", "BZT", "FUW", "TAGI", "SOZ", "BND", "LAB", "ZSZ", "ZUM", "ANN", "BIL", "FEM", "VQH", "LMD", "SFA", "TDG")
    /**
     * Reset to targets.size by loadData and lowered once per target, with or without a region, so
     * zero means every target has reported.
     */
    private var amountOfTargetsLeftToLoad = 0
    /**
     * Each request captures this value, and a callback whose copy differs was started before a
     * later loadData and is discarded.
     */
    private var loadGeneration = 0

    private var regionsMap = mutableMapOf<String, RegionModel?>()
    private var editionsMap = mutableMapOf<String, MutableList<RefinedLightEdition>>()

    /**
     * Requests in flight still run and fill the maps; only the final onEditionsLoaded call is
     * skipped while the callback is null.
     */
    fun cancelLoading() {
        this.loadEditionsCallback = null
    }

    fun init(loadingEditionsCallback: EditionLoadMangerListener) {
        this.loadEditionsCallback = loadingEditionsCallback
    }

    private fun loadEditionsForRegion(region: RegionModel, entry: MutableMap.MutableEntry<String, RegionModel?>) {
        val editionModelLoadInteractor = loadEditionDocsInteractorProvider.get()
        val generation = loadGeneration
        editionModelLoadInteractor.setTarget(entry.key)
        val loadModel = editionModelLoadInteractor.provideLoadModel(
                region.regionId,
                dateUtils.getDefaultStartDate(),
                1,
                timeZone = TimeZone.getTimeZone("Europe/Zurich"),
                cacheKey = "latestEditions_" + region.regionId)

        editionModelLoadInteractor.executeWithoutCache(loadModel) { model, isFromCache, e ->
            if (generation != loadGeneration) return@executeWithoutCache
            L.d("model loaded $model")
            val list = refinedEditionsWrapper.createRefinedListOfEditions(model, entry.key).toMutableList()
            onEditionsListLoaded(list, entry.key)
        }

    }

    private fun loadRegions(callback: () -> Unit) {
        // Local to this call, so the callback fires once, after the last target answers, even when
        // responses are null.
        var remaining = targets.size
        val generation = loadGeneration
        targets.forEach { target ->
            val model = loadEditionsDefsInteractorProvider.get()
            model.setTarget(target)
            model.execute { response: EditionsDefsModel?, time ->
                if (generation != loadGeneration) return@execute
                // A null region is stored as well, so every answered target has a key that
                // loadData's loop will visit.
                regionsMap[target] = getFirstRegion(response)
                L.d("region for $target loaded")
                remaining--
                if (remaining == 0) {
                    callback()
                }
            }
        }
    }

    private fun onEditionsListLoaded(list: MutableList<RefinedLightEdition>, targetApp: String) {
        L.d("model for $targetApp loaded")
        amountOfTargetsLeftToLoad--
        editionsMap[targetApp] = list
        if (amountOfTargetsLeftToLoad == 0) {
            // Built in targets order rather than arrival order, e.g. if ZSZ answers before BEZ,
            // BEZ's editions still come first.
            val mutableList = mutableListOf<RefinedLightEdition>()

            targets.forEach {
                editionsMap[it]?.let { mutableList.addAll(it) }
            }
            supplementsManager.loadSupplementsForEditions(mutableList)
            L.d("all targets were loaded")
            loadEditionsCallback?.onEditionsLoaded(mutableList, false)
        }

    }

    /**
     * Returns null for a null model or for one with no regions.
     */
    fun getFirstRegion(editionDefsModel: EditionsDefsModel?): RegionModel? {
        editionDefsModel ?: return null
        return editionDefsModel.toRegionsArray().firstOrNull()
    }

    fun loadData() {
        // Incremented before the maps are cleared so callbacks still pending from the previous run
        // are ignored.
        loadGeneration++
        amountOfTargetsLeftToLoad = targets.size
        editionsMap.clear()
        regionsMap.clear()

        loadRegions() {
            for (entry in regionsMap) {
                if (entry.value == null) {
                    // An empty list still decrements the countdown, so targets without a region
                    // cannot block the final notification.
                    onEditionsListLoaded(mutableListOf(), entry.key)
                    continue
                }

                loadEditionsForRegion(entry.value!!, entry)
            }

        }

    }
}
