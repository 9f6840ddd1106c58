/*
 * Carries one page's PDF path, thumbnail, boxes, date and department; pageWidth defaults to -1f.
 */
package com.valneZa.epaper.data.models.local

import com.valneZa.epaper.data.models.network.Box

data class PDFDisplayModel(
    val boxes: List<Box>?,
    val pdfPath: String = "",
    val pdfThumb: String = "",
    var pageWidth:Float = -1f,
    var pdfDate: String = "",
    var pageDepartment: String? = ""
)
