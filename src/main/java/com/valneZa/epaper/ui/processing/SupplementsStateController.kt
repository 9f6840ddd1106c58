/*
 * Keeps a flat list of edition rows in step with a nested supplement tree, where each edition's
 * `supplements` list holds the entries not yet expanded as rows of their own. Expanding a
 * supplement moves the tail of its parent's list into the expanded edition and inserts a new row
 * right after the parent. Collapsing does the reverse: it merges the edition's list back into its
 * parent, re-points its children, and removes the row. `init` must run first, since both
 * operations read and mutate the shared list and then push it to the Section.
 */
package com.valneZa.epaper.ui.processing

import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.data.models.local.SupplementPair
import com.valneZa.epaper.misc.extensions.model.isSupplement
import com.valneZa.epaper.ui.adapters.items.edition.EditionItem
import com.xwray.groupie.Section

class SupplementsStateController() {
    /**
     * `init` stores the caller's list itself rather than a copy, so every add and remove here
     * changes that caller's list too.
     */
    private var editionItems: MutableList<EditionItem> = mutableListOf()
    private var editionsSection: Section = Section()

    /**
     * Any row whose parent is the collapsing supplement is re-pointed to that supplement's own
     * parent, or to null when there is none, so it is not left referring to a removed row.
     */
    private fun notifyChildAboutParentCollapse(
        supplementEdition: RefinedLightEdition,
        parentOfCollapsinSupplement: EditionItem?
    ) {
        editionItems.filter {
            it.edition.parentEditionId == supplementEdition.editionId
        }.also { childeSupplements ->
            if (childeSupplements.isNotEmpty()) {
                childeSupplements.forEach {
                    it.edition.parentEditionId = parentOfCollapsinSupplement?.edition?.editionId
                }
            }
        }
    }

    private fun updateItems() {
        with (editionsSection) {
            update(editionItems)
            notifyChanged()
        }
    }

    /**
     * Walks a copy from last to first, so removals made while collapsing do not disturb the
     * iteration. It passes false, so the Section is not refreshed here.
     */
    fun collapseAll() {
        val itemsSnapshot = editionItems.toMutableList()
        if (itemsSnapshot.isEmpty())
            return

        (itemsSnapshot.lastIndex downTo 0)
            .forEach {

                itemsSnapshot.getOrNull(it)?.let {
                    if (it.edition.isSupplement())
                        onSupplementCollapseClick(it.edition, false)
                }
            }
    }

    fun init(editions: MutableList<EditionItem>, editionsSection: Section) {
        this.editionItems = editions
        this.editionsSection = editionsSection
    }

    /**
     * Children are re-pointed before the supplement's list is merged into the parent's list and
     * then cleared. The list is only appended when it is a MutableList at runtime.
     */
    fun onSupplementCollapseClick(supplementEdition: RefinedLightEdition, isWithUpdate: Boolean = true) {
        val supplementEditionItem = editionItems.firstOrNull {
            it.edition.editionId == supplementEdition.editionId
        }
        val parentEditionItem = editionItems.firstOrNull {
            it.edition.editionId == supplementEdition.parentEditionId
        }


        val collapsingSupplements = supplementEdition.supplements

        notifyChildAboutParentCollapse(supplementEdition, parentEditionItem)
        (parentEditionItem?.edition?.supplements as? MutableList<SupplementPair>)?.apply {
            addAll(collapsingSupplements)
        }

        collapsingSupplements.forEach { supplement ->
            supplement.refinedEdition?.parentEditionId = parentEditionItem?.edition?.editionId
        }
        (supplementEdition.supplements as MutableList<SupplementPair>).clear()
        editionItems.remove(supplementEditionItem)

        if (isWithUpdate)
            updateItems()
    }

    /**
     * Example: parent A holds [s1, s2, s3]. Expanding s2 gives the new edition E2 the list [s2,
     * s3] and leaves A with [s1]. Only s3 is re-pointed to E2, because s2's id equals E2's id.
     */
    fun onSupplementExpandClick(
        supplement: SupplementPair,
        getEditionItemCallback: (RefinedLightEdition) -> EditionItem
    ) {
        val supplementedEdition = supplement.refinedEdition ?: return
        with(supplementedEdition) {
            val parentEditionId = parentEditionId

            val parentEditionItem = editionItems.firstOrNull {
                it.edition.editionId == parentEditionId
            } ?: return

            val parentEdition = parentEditionItem.edition

            val parentSupplements = parentEdition.supplements

            val expandingSupplements = mutableListOf<SupplementPair>().also {
                val supplementIndex = parentSupplements.indexOf(supplement)
                if (supplementIndex != -1 && supplementIndex < parentSupplements.size) {
                    it.addAll(
                        parentSupplements.subList(supplementIndex, parentSupplements.size)
                    )
                }
            }

            (supplements as MutableList<SupplementPair>).addAll(expandingSupplements)
            expandingSupplements.filter {
                it.supplement.editionId != editionId
            }.forEach {
                it.refinedEdition?.parentEditionId = editionId
            }

            // Runs before the new row is inserted, and takes the first row that still points at
            // the old parent.
            val childSupplementEditionItem = editionItems.firstOrNull {
                it.edition.parentEditionId == parentEditionId
            }

            childSupplementEditionItem?.edition?.parentEditionId = editionId
            (parentSupplements as MutableList<SupplementPair>).removeAll(expandingSupplements)
            val parentEditionItemIndex = editionItems.indexOf(parentEditionItem)
            // The new row goes directly after its parent, which keeps the displayed order matching
            // the tree.
            editionItems.add(parentEditionItemIndex + 1, getEditionItemCallback(this))
            updateItems()
        }
    }
}
