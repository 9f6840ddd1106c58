/*
 * Builds an EditionLoadModel that groups one edition with related editions so they load as a unit.
 * Relatives are looked up across every list in editionsListenersMap: a child is an edition whose
 * parentEditionId points at the current one, and a parent is the edition the current one's
 * parentEditionId points at. Any edition whose id already sits in one of the loadingModels stops
 * the walk. createLoadingModel seeds the model, walks up through parents when the edition has one,
 * and then walks down through supplements and children.
 */
package com.valneZa.epaper.domain.editions

import com.valneZa.epaper.data.models.local.EditionLoadModel
import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.data.models.local.SupplementPair

class EditionLoadModelProvider(
    private val editionsListenersMap: Map<EditionsLoaderListener, MutableList<RefinedLightEdition>>,
    private val loadingModels: List<EditionLoadModel>
) {

    /**
     * Pairs with no refinedEdition are skipped entirely. For the rest, the refined edition is
     * always added, but its id only when the supplement's editionId is non-null.
     */
    private fun addSupplementsIntoLoadingModel(list: List<SupplementPair>, editionLoadModel: EditionLoadModel) {
        list.forEach {
            it.refinedEdition?.let { _ ->
                it.supplement.editionId?.let { supplementEditionId ->
                    editionLoadModel.editionIDs.add(supplementEditionId)
                }
                it.refinedEdition?.let { refinedEdition -> editionLoadModel.refinedLightEditions.add(refinedEdition) }
            }
        }
    }

    /**
     * This adds the supplements of each edition in the chain, but not the child's own id or
     * object. The walk follows one child per level and stops when none is found or when the
     * child's id is already in loadingModels.
     */
    private fun fillEditionLoadModelWithSupplements(
        refinedLightEdition: RefinedLightEdition,
        editionLoadModel: EditionLoadModel
    ) {
        addSupplementsIntoLoadingModel(refinedLightEdition.supplements, editionLoadModel)
        getExpandedChild(refinedLightEdition)?.apply {
            if (!isEditionInLoadingModelAlready(this.editionId))
                fillEditionLoadModelWithSupplements(this, editionLoadModel)
        }
    }

    /**
     * The starting edition's own supplement entry is filtered out of the parent's supplements
     * because it is already the model's seed. The walk continues upward while the parent itself
     * has a parentEditionId.
     */
    private fun fillSupplementLoadModelWithParent(
        refinedLightEdition: RefinedLightEdition,
        editionLoadModel: EditionLoadModel
    ) {
        getParentOfSupplement(refinedLightEdition)?.apply {
            if (!isEditionInLoadingModelAlready(this.editionId)) {
                editionLoadModel.editionIDs.add(this.editionId)
                editionLoadModel.refinedLightEditions.add(this)

                addSupplementsIntoLoadingModel(
                    this.supplements.filter {
                        it.supplement.editionId != refinedLightEdition.editionId
                    },
                    editionLoadModel
                )

                if (this.parentEditionId != null)
                    fillSupplementLoadModelWithParent(this, editionLoadModel)
            }
        }
    }

    /**
     * Lists are searched in map iteration order, and the first match wins. Only one child is
     * returned even if several editions name this one as their parent.
     */
    @Synchronized
    private fun getExpandedChild(refinedLightEdition: RefinedLightEdition): RefinedLightEdition? {
        editionsListenersMap.forEach { (_, value) ->
            value.find { it.parentEditionId == refinedLightEdition.editionId }?.run {
                return this
            }

        }

        return null
    }

    @Synchronized
    private fun getParentOfSupplement(refinedLightEdition: RefinedLightEdition): RefinedLightEdition? {
        editionsListenersMap.forEach { (_, value) ->
            value.find { it.editionId == refinedLightEdition.parentEditionId }?.run {
                return this
            }
        }

        return null
    }

    /**
     * This checks the existing loadingModels, not the model being built, unless that model is
     * already in the list.
     */
    @Synchronized
    private fun isEditionInLoadingModelAlready(editionId: String?): Boolean {
        loadingModels.forEach {
            if (it.editionIDs.contains(editionId))
                return true
        }

        return false
    }

    /**
     * For example, with supplement S of parent P, the model starts as {S}. The upward walk adds P
     * and P's other supplements, then S's own supplements and child chain are added.
     */
    fun createLoadingModel(refinedLightEdition: RefinedLightEdition): EditionLoadModel {
        val editionLoadModel =
            EditionLoadModel(
                mutableSetOf(refinedLightEdition.editionId),
                mutableListOf(refinedLightEdition),
                refinedLightEdition.editionId
            )
        if (refinedLightEdition.parentEditionId == null) {
            fillEditionLoadModelWithSupplements(refinedLightEdition, editionLoadModel)
        } else {
            fillSupplementLoadModelWithParent(refinedLightEdition, editionLoadModel)
            fillEditionLoadModelWithSupplements(refinedLightEdition, editionLoadModel)
        }

        return editionLoadModel
    }

    /**
     * Only the edition itself is included, with no parent, supplement or child lookup.
     */
    fun createStandaloneLoadModel(refinedLightEdition: RefinedLightEdition): EditionLoadModel {
        return EditionLoadModel(
            mutableSetOf(refinedLightEdition.editionId),
            mutableListOf(refinedLightEdition),
            refinedLightEdition.editionId
        )
    }
}
