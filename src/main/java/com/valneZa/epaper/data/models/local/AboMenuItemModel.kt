package com.valneZa.epaper.data.models.local

/**
 * A menu row offering a product with its price.
 */
class AboMenuItemModel(
    rowType: Int,
    title: String,
    val priceValue: String,
    actionType: Int
) : MenuItemModel(rowType, title, actionType)
