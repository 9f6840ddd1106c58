package com.valneZa.epaper.misc.extensions

import android.view.View

/**
 * true gives VISIBLE, false INVISIBLE (the view keeps its layout space).
 */
fun Boolean.toVisibility(): Int = if (this) View.VISIBLE else View.INVISIBLE
