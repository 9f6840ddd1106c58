// Stand-in for Groupie (pre-2.6) kotlin-android-extensions Item: an Item bound to a containerView ViewHolder.
package com.xwray.groupie.kotlinandroidextensions

import android.view.View

abstract class Item : com.xwray.groupie.Item<ViewHolder> {

    constructor() : super()

    constructor(id: Long) : super(id)

    override fun createViewHolder(itemView: View): ViewHolder = ViewHolder(itemView)
}
