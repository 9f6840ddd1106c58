// Stand-in for Groupie (pre-2.6) kotlin-android-extensions ViewHolder: exposes the row as containerView.
package com.xwray.groupie.kotlinandroidextensions

import android.view.View
import kotlinx.android.extensions.LayoutContainer

open class ViewHolder(override val containerView: View) : com.xwray.groupie.ViewHolder(containerView), LayoutContainer
