/*
 * Mutable download request holding a source URL, file name, target directory, type and unzip
 * strings.
 */
package com.valneZa.epaper.data.models.local

data class DownloadModel(
    var url: String = "",
    var fileName: String = "",
    var downloadDirPath: String = "",
    var type: String = "",
    var unzip: String = ""
)
