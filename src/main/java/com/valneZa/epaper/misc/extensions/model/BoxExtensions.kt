/*
 * Geometry helpers for Box rectangles: an overlap test and a point-in-box test, both false when
 * any needed coordinate or size is null.
 */
package com.valneZa.epaper.misc.extensions.model

import com.valneZa.epaper.data.models.network.Box

fun Box.isBoxInsideOfTheBox(bigBox: Box): Boolean {
    return if (x == null || y == null || width == null || height == null ||
        bigBox.x == null || bigBox.y == null || bigBox.width == null || bigBox.height == null) {
        false
    } else {
        // rectangles overlap, if they overlap on X and they overlap on Y
        bigBox.x!! < x2()!! && bigBox.x2()!! > x!! && bigBox.y!! < y2()!! && bigBox.y2()!! > y!!
    }
}

fun Box.isPositionInsideOfTheBox(posX: Float, posY: Float): Boolean {
    return if (x == null || y == null || width == null || height == null) {
        false
    } else {
        // Bounds are strict, so a point exactly on an edge counts as outside.
        posX > x!! && posX < (x!! + width!!) && posY > y!! && posY < (y!! + height!!)
    }
}

/**
 * x2 and y2 throw on null fields, so callers check for null first.
 */
fun Box.x2(): Float? = x!! + width!!

fun Box.y2(): Float? = y!! + height!!
