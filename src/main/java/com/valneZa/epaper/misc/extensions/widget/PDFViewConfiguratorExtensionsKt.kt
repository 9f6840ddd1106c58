/*
 * Reads the listeners stored on a PDFView.Configurator by reflecting on its private fields. Each
 * getter looks the field up by its name in the library class, so a renamed field throws
 * NoSuchFieldException. A null field makes the non-null cast throw.
 */
package com.valneZa.epaper.misc.extensions.widget

import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.listener.OnDrawListener
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnRenderListener

fun PDFView.Configurator.getOnDrawListener(): OnDrawListener {
    val field = javaClass.getDeclaredField("onDrawListener")
    field.isAccessible = true
    return field.get(this) as OnDrawListener
}

fun PDFView.Configurator.getOnErrorListener(): OnErrorListener {
    val field = javaClass.getDeclaredField("onErrorListener")
    field.isAccessible = true
    return field.get(this) as OnErrorListener
}

fun PDFView.Configurator.getOnRenderListener(): OnRenderListener {
    val field = javaClass.getDeclaredField("onRenderListener")
    field.isAccessible = true
    return field.get(this) as OnRenderListener
}
