package com.valneZa.epaper.config.network

/**
 * Parameter names (and the direction values) of the e-paper API's getData call.
 */
object NetworkConstants {
    const val COUNT = "count"
    const val EDITION_DEF_ID = "editionDefId"
    const val START_DATE = "startDate"
    const val DIRECTION = "direction"
    const val NEWSPAPER_NAME = "newspaperName"
    const val PUBLICATION_DATE = "publicationDate"
    const val BACKWARD = "backward"
}
