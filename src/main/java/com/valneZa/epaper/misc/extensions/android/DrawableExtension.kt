/*
 * Tints a drawable by mutating it and replacing its colour filter with an SRC_IN filter.
 */
package com.valneZa.epaper.misc.extensions.android

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable

fun Drawable.tint(colorValue: Int){
    mutate()
    colorFilter = PorterDuffColorFilter(colorValue, PorterDuff.Mode.SRC_IN)
}
