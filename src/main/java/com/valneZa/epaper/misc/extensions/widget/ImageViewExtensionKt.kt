/*
 * Loads images into ImageViews with Glide and shows a gray placeholder while loading. Every loader
 * first skips empty URLs and contexts that cannot display UI. directBitmapLoading tags the view
 * with the URL it wants and with the cache key it currently shows. The bitmap callback applies a
 * result only if the requested URL still matches. resetDirectBitmapLoading clears that request
 * tag, so any pending result is dropped.
 */
package com.valneZa.epaper.misc.extensions.widget

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.valneZa.epaper.misc.extensions.android.isValidContextForDisplayingUI
import com.valneZa.epaper.misc.helpers.Strings
import com.valneZa.epaper.misc.ui.glide.GlideUrlCustomCacheKey
import com.valneZa.h24.epaper.R
import java.io.File

fun ImageView.loadLocalImage(url: String?) {
    // Treats url as a file path and loads nothing when the file is missing; Glide is bound to the
    // application context here, not to the view's context.
    if (!isNotPossibleToLoadURL(url) && File(url).exists()) {
        Glide.with(context.applicationContext)
            .load(File(url))
            .apply(
                RequestOptions()
                    .placeholder(ColorDrawable(ContextCompat.getColor(context, R.color.gray)))
                    .dontAnimate()
            )
            .into(this)
    }
}

fun ImageView.loadImageWithPlaceHolder(url: String?) {
    if (isNotPossibleToLoadURL(url)) {
        return
    }
    Glide.with(context)
        .load(GlideUrlCustomCacheKey(url!!))
        .apply(
            RequestOptions()
                .placeholder(ColorDrawable(ContextCompat.getColor(context, R.color.gray)))
                .dontAnimate()
        )
        .into(this)
}

fun ImageView.directBitmapLoading(url: String?) {
    if (isNotPossibleToLoadURL(url)) {
        return
    }
    // A match means a completed load already displayed this key on this view, so nothing is
    // redone.
    if (getTag(R.id.image_displayed_data) == GlideUrlCustomCacheKey(url!!)) {
        return
    }
    // Records the wanted URL for the callback check and clears the displayed marker, so a repeat
    // call with the same URL reloads until this load completes.
    setTag(R.id.image_loading_request, url)
    setTag(R.id.image_displayed_data, "")
    setImageDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.gray)))

    var cacheURL = GlideUrlCustomCacheKey(url)

    val loadImageAction = {
        this.loadImageWithBitmap(cacheURL, url)
    }

    // The target below is sized from width and height, so loading waits for measurement when
    // either is zero.
    if (width == 0 || height == 0) {
        // View not measured yet, load once it is about to be drawn
        val vto = viewTreeObserver
        vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                loadImageAction()
                // Removing the listener makes the load run only on the first pre-draw; a dead
                // observer can't be used, so the view's current observer is asked instead.
                if (vto.isAlive) {
                    vto.removeOnPreDrawListener(this)
                } else {
                    this@directBitmapLoading.viewTreeObserver.removeOnPreDrawListener(this)
                }
                return true
            }
        })
    } else {
        loadImageAction()
    }
}

private fun ImageView.loadImageWithBitmap(
    cacheURL: GlideUrlCustomCacheKey,
    url: String
) {
    if (!context.isValidContextForDisplayingUI()) {
        return
    }
    Glide.with(context).asBitmap()
        .load(cacheURL)
        .apply(RequestOptions().dontAnimate())
        .into(object : SimpleTarget<Bitmap>(width, height) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // the view may have been reused while Glide was loading, so verify it still wants this url
                if (getTag(R.id.image_loading_request) == url) {
                    setImageBitmap(resource)
                    setTag(R.id.image_displayed_data, cacheURL)
                }
            }
        })
}

/**
 * With the request tag cleared, a pending bitmap fails the URL check in onResourceReady and is not
 * shown.
 */
fun ImageView.resetDirectBitmapLoading() {
    setTag(R.id.image_loading_request, null)
}

fun ImageView.isNotPossibleToLoadURL(url: String?) =
    Strings.isEmpty(url) || !context.isValidContextForDisplayingUI()
