package com.valneZa.epaper.data.models.local

/**
 * A side menu row: rowType is the adapter's view type, actionType what a click does.
 */
open class MenuItemModel(
    val rowType: Int,
    val title: String,
    val actionType: Int
)
