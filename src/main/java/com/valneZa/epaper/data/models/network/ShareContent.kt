package com.valneZa.epaper.data.models.network

/**
 * JSON reply of the share link service: {"success":true,"data":{"url":"..."}}.
 */
data class ShareContent(val success: Boolean = false, val data: ShareData = ShareData()) {
    data class ShareData(val url: String = "")
}
