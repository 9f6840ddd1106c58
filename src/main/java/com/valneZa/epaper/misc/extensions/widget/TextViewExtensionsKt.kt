/*
 * Builds styled TextView text from spans. It can join two parts with one part in bold, show a page
 * label followed by a bold page number, or add a tinted, baseline-aligned external-link arrow
 * image.
 */
package com.valneZa.epaper.misc.extensions.widget

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.valneZa.epaper.misc.extensions.android.convertDpToPixels
import com.valneZa.epaper.misc.extensions.android.tint
import com.valneZa.epaper.misc.ui.span.CustomTypefaceSpan
import com.valneZa.epaper.misc.ui.span.VerticalAlignmentImageSpan
import com.valneZa.h24.epaper.R

const val ARROW_STRING = "↗"

fun TextView.setFirstPartBoldText(firstPart: String, lastPart: String) {
    text = setBoldPartText(firstPart, lastPart, true)
}

fun TextView.setLastPartBoldText(firstPart: String, lastPart: String) {
    text = setBoldPartText(firstPart, lastPart, false)
}

private fun TextView.setBoldPartText(firstPart: String, lastPart: String, boldFirstPart: Boolean): SpannableStringBuilder {
    val fontNormal = ResourcesCompat.getFont(context, R.font.sspro_regular)
    val fontBold = ResourcesCompat.getFont(context, R.font.sspro_bold)
    val fullText = "$firstPart $lastPart"
    val text = SpannableStringBuilder(fullText)
    // The joining space belongs to the second span; for "Hello" and "World" the first span covers
    // 0–5 and the second covers 5–11.
    text.setSpan(CustomTypefaceSpan("", if (boldFirstPart) fontBold else fontNormal), 0, firstPart.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text.setSpan(CustomTypefaceSpan("", if (!boldFirstPart) fontBold else fontNormal), firstPart.length, fullText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    return text
}

fun TextView.setPageCategoryText(currentPageNumber: Int) {
    val fullPageNumber = context.getString(R.string.PageNumber)
    // Removes the " %d" placeholder from the localized string to get the label; the page index is
    // shown 1-based, so index 0 displays as "1".
    val pageCategory = fullPageNumber.replace(" %d", "")
    val pageNumber = (currentPageNumber + 1).toString()
    val fontNormal = ResourcesCompat.getFont(context, R.font.sspro_regular)
    val fontBold = ResourcesCompat.getFont(context, R.font.sspro_bold)
    val fullText = "$pageCategory $pageNumber"
    val text = SpannableStringBuilder(fullText)
    // For label "Page" and index 2, the regular span covers "Page " (0–5) and the bold span covers
    // "3" (5–6).
    text.setSpan(CustomTypefaceSpan("", fontNormal), 0, pageCategory.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text.setSpan(CustomTypefaceSpan("", fontBold), pageCategory.length + 1, pageCategory.length + 1 + pageNumber.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.text = text
}

fun TextView.fixLinkEndArrow() {
    val rawText = text.toString()
    val replaceValue = "  $ARROW_STRING"
    val fixedText: String
    // Every arrow already in the text gets two spaces put before it; text without an arrow gets
    // the padded arrow appended.
    if (rawText.contains("↗")) {
        fixedText = rawText.replace(ARROW_STRING, replaceValue)
    } else {
        fixedText = rawText + replaceValue
    }
    val arrow = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_arrow_external_link, null)
    // If the drawable can't be loaded, the text is left unchanged.
    if (arrow != null) {
        arrow.setBounds(0, 0, arrow.intrinsicWidth, arrow.intrinsicHeight)
        arrow.tint(ContextCompat.getColor(context, R.color.base_color))

        val spannableStringBuilder = SpannableStringBuilder(fixedText)
        val span = VerticalAlignmentImageSpan(arrow, DynamicDrawableSpan.ALIGN_BASELINE)
        span.setVerticalAlignmentAdjustValue(context.convertDpToPixels(4))
        // The image span covers only the last character, which is the appended arrow or an
        // existing arrow that ended the text.
        spannableStringBuilder.setSpan(span, fixedText.length - 1, fixedText.length, 0)
        text = spannableStringBuilder
    }
}

fun TextView.setAboText() {
    text = context.getString(R.string.FAQButtonText)
    // Shows the FAQ button string with every arrow character removed.
    text = text.toString().replace(ARROW_STRING, "")
}
