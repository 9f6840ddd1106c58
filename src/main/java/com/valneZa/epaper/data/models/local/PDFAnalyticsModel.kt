/*
 * Pairs a PDFDisplayModel with a date string and a position for analytics.
 */
package com.valneZa.epaper.data.models.local

class PDFAnalyticsModel(
        val pdfDisplayModel: PDFDisplayModel,
        var pdfDate: String = "",
        var position: Int
) {

}
