/*
 * Shows a progress dialog while one page loads, then hides it and runs the stored callback once
 * that same page reports it has finished.
 */
package com.valneZa.epaper.ui.activities.controllers

import android.content.DialogInterface

import com.valneZa.epaper.misc.utils.DialogUtils

import javax.inject.Inject

class PDFDetailsLoadingDialogController @Inject constructor(private val dialogUtils: DialogUtils) {

    /**
     * -2 means no page is awaited; cancelling the dialog resets to it, so later finish events are
     * ignored.
     */
    private var pageNumber: Int = -2

    private var callback: (() -> Unit)? = null

    fun onPageLoadingFinished(pageNumber: Int) {
        if(this.pageNumber != pageNumber) {
            return
        }

        dialogUtils.hideProgressDialog()
        callback?.invoke()
    }

    fun showDialog(pageNumber: Int, callback: (() -> Unit)?) {
        this.pageNumber = pageNumber
        this.callback = callback

        dialogUtils.showProgressDialog(true, DialogInterface.OnCancelListener {
            this.pageNumber = -2
            this.callback = null
        })
    }
}
