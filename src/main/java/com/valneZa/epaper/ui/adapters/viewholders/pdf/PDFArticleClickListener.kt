/*
 * Receives the page number and the selected article string of a tapped PDF article.
 */
package com.valneZa.epaper.ui.adapters.viewholders.pdf

interface PDFArticleClickListener {
    fun onArticleClick(pageNumber: Int, selectedArticle: String)
}
