package com.valneZa.epaper.data.models.network

import java.io.Serializable

/**
 * The success flag is stored by each subclass (no backing field here, so Gson sees one field).
 */
open class BaseResponse : Serializable {
    open var success: Boolean
        get() = false
        set(value) {}
}
