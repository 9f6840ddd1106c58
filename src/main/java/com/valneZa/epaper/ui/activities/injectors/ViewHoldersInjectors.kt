/*
 * Supplies Dagger member injection for PDFiumViewHolder instances through one activity-scoped
 * object, which passes each holder to the injected MembersInjector.
 */
package com.valneZa.epaper.ui.activities.injectors

import ch.tcs.android.di.scope.ActivityScope
import com.valneZa.epaper.ui.adapters.viewholders.pdf.PDFiumViewHolder
import dagger.MembersInjector
import javax.inject.Inject

@ActivityScope
class ViewHoldersInjectors
@Inject constructor(private val pdfiumViewHolderInjector: MembersInjector<PDFiumViewHolder>) {
    fun inject(viewHolder: PDFiumViewHolder) = pdfiumViewHolderInjector.injectMembers(viewHolder)
}
