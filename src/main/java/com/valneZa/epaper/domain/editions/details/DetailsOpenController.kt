/*
 * Decides whether an edition's details view may open; setDetailsOpenControllerParams must first
 * store the supplement name and edition it checks.
 */
package com.valneZa.epaper.domain.editions.details

import com.valneZa.epaper.data.models.network.Edition
import com.valneZa.epaper.domain.firebase.EditionDateValuesProvider
import com.valneZa.epaper.misc.utils.DateFormatUtils
import java.text.ParseException
import javax.inject.Inject

class DetailsOpenController @Inject constructor(
	private val dateFormatUtils: DateFormatUtils,
	private val editionDateValuesProvider: EditionDateValuesProvider) {
	private var supplementName: String? = null
	private var edition: Edition? = null

	/**
	 * Opening is refused for any non-empty supplement name. It is allowed when no cutoff date is
	 * configured. Otherwise it is allowed only if the publication date is on or after the cutoff,
	 * and refused if that date fails to parse.
	 */
	fun isDetailsCouldBeOpened(): Boolean {
		if (!supplementName.isNullOrEmpty()) {
			return false
		}
		val date = editionDateValuesProvider.getNoDetailsViewUntilThisDate()
			?: return true

		return try {
			!dateFormatUtils.parseOriginalTSDate(edition?.publicationDate).before(date)
		} catch (e: ParseException) {
			false
		}
	}

	fun setDetailsOpenControllerParams(supplementName: String?, edition: Edition?) {
		this.supplementName = supplementName
		this.edition = edition
	}
}
