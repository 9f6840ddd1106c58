/*
 * Extracts every entry of a zip archive into a target directory, streaming each file through one 8
 * KiB buffer. Entries are handled in archive order. Each entry's canonical path is checked against
 * the canonical target before any directory is made or file written. The first failure throws
 * IOException and stops extraction, leaving files already written on disk. Existing files at the
 * same path are overwritten.
 */
package com.valneZa.epaper.misc.utils

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.io.use

@Singleton
class ZipUtils @Inject constructor() {

    @Throws(IOException::class)
    fun unzip(zipFile: File, targetDirectory: File) {
        // The canonical form resolves ".." and symbolic links, so the later check compares real
        // locations.
        val targetPath = targetDirectory.canonicalPath
        ZipInputStream(
            BufferedInputStream(
                FileInputStream(
                    zipFile
                )
            )
        ).use { zis ->
            val buffer = ByteArray(8192)
            var ze: ZipEntry? = zis.nextEntry
            while (ze != null) {
                val file = File(
                    targetDirectory,
                    ze.name
                )
                // Reject entries that would be written outside the target directory
                val filePath = file.canonicalPath
                // Adding the separator stops a sibling such as "/out2" from passing as inside
                // "/out". An entry that resolves to the target itself is allowed.
                if (filePath != targetPath && !filePath.startsWith(targetPath + File.separator)) {
                    throw IOException("Entry is outside of the target directory: " + ze.name)
                }
                val dir =
                    if (ze.isDirectory) file else file.parentFile
                // A file's parent folders are created even when the archive has no entries for
                // those folders.
                if (!dir.isDirectory && !dir.mkdirs()) throw FileNotFoundException("Failed to ensure directory: " + dir.absolutePath)
                if (ze.isDirectory) {
                    ze = zis.nextEntry
                    continue
                }
                FileOutputStream(file).use { fout ->
                    var count: Int
                    // read returns -1 at the end of the current entry, not of the whole archive,
                    // so each file gets only its own bytes.
                    while (zis.read(buffer).also {
                            count = it
                        } != -1) {
                        fout.write(buffer, 0, count)
                    }
                }
                ze = zis.nextEntry
            }
        }
    }
}
