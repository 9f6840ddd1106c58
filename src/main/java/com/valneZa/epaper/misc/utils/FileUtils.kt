/*
 * Manages files under an injected cache directory. Most methods take paths relative to cacheDir,
 * while the copy methods take standalone paths. Editions live under "editions/<id>", with
 * per-edition subfolder templates in the companion. Sizes are summed recursively, and copies
 * stream bytes through FileChannel.
 */
package com.valneZa.epaper.misc.utils

import com.valneZa.epaper.misc.helpers.Strings

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel

import javax.inject.Inject

class FileUtils @Inject constructor(val cacheDir: File) {

    /**
     * mkdirs also creates missing parents; an existing directory is left untouched.
     */
    fun createDirInCache(path: String) {
        File(cacheDir, path).apply {
            if (!exists()) {
                mkdirs()
            }
        }
    }

    /**
     * Sums file lengths depth-first. A null listing, from a non-directory or an I/O error, counts
     * as 0. Example: one 10-byte file plus a subfolder holding a 5-byte file gives 15.
     */
    private fun getDirectoryContentLength(dir: File): Long {
        var size: Long = 0
        dir.listFiles()?.forEach {
            size += if (it.isFile) {
                it.length()
            } else {
                getDirectoryContentLength(it)
            }
        }
        return size
    }

    /**
     * For a non-directory path this returns File.length, which is 0 when nothing exists there.
     */
    fun getDirectorySize(path: String) =
            File(cacheDir, path).let {
                if (it.isDirectory) {
                    getDirectoryContentLength(it)
                } else {
                    it.length()
                }
            }

    fun getEditionCacheDir(): String = cacheDir.path

    fun getFileFromCache(path: String): File =
            File(cacheDir, path).apply {
                length()
                // When the path does not exist, it is created as a directory before being
                // returned.
                if (!exists()) {
                    mkdirs()
                }
            }

    /**
     * A missing path, a non-directory and an empty folder all yield an empty list. Entries are
     * bare names in listFiles order, which is unspecified.
     */
    fun getFileNamesFromDir(path: String): List<String> =
            File(cacheDir, path).listFiles()?.takeIf {
                it.isNotEmpty()
            }?.let { files ->
                files.mapTo(ArrayList<String>(files.size)) {
                    it.name
                }
            } ?: emptyList<String>()

    /**
     * Searches only the direct children of the folder, for an exact name match. An empty fileName
     * returns null without touching the disk.
     */
    fun findFileInCache(path: String, fileName: String): File? =
            if (Strings.isEmpty(fileName)) {
                null
            } else {
                File(cacheDir, path)
                        .takeIf {
                            it.exists()
                        }
                        ?.listFiles()
                        ?.takeIf {
                            it.isNotEmpty()
                        }
                        ?.filterTo(mutableListOf()) {
                            fileName == it.name
                        }?.firstOrNull()
            }

    /**
     * Checks only that the edition folder exists, not its contents. Example: "42" checks
     * cacheDir/editions/42.
     */
    fun isEditionInCache(editionId: String) = File(cacheDir, "$EDITONS/$editionId").exists()

    @Throws(IOException::class)
    fun copyFile(sourceFile: File, destFile: File) {
        if (!destFile.getParentFile().exists()) {
            destFile.getParentFile().mkdirs()
        }

        // FileOutputStream truncates an existing destination, so the copy replaces its old
        // content.
        if (!destFile.exists()) {
            destFile.createNewFile()
        }

        var source: FileChannel? = null
        var destination: FileChannel? = null

        try {
            source = FileInputStream(sourceFile).channel
            destination = FileOutputStream(destFile).channel
            destination!!.transferFrom(source, 0, source!!.size())
        } finally {
            if (source != null) {
                source!!.close()
            }
            if (destination != null) {
                destination!!.close()
            }
        }
    }

    @Throws(IOException::class)
    fun copyFileOrDirectory(srcDir: String, dstDir: String) {

        val src = File(srcDir)
        // The source name is appended, so copying "/a/b" into "/c" produces "/c/b". Recursion
        // passes that path as the next dstDir so the tree is mirrored.
        val dst = File(dstDir, src.name)

        if (src.isDirectory()) {

            val files = src.list()
            val filesLength = files.size
            // An empty source directory copies nothing and creates no destination folder, since
            // only copyFile makes directories.
            for (i in 0..filesLength - 1) {
                val src1 = File(src, files[i]).path
                val dst1 = dst.path
                copyFileOrDirectory(src1, dst1)

            }
        } else {
            copyFile(src, dst)
        }
    }

    /**
     * Null names are dropped and names with nothing on disk are skipped; each remaining
     * cacheDir/path/name is deleted with all its contents.
     */
    fun removeDirectories(path: String, fileNames: List<String?>) {
        val dirs = fileNames.filterNotNull().map { File(cacheDir, "$path/$it") }
        val existingDirs = dirs.filter { it.exists() }
        existingDirs.forEach { it.deleteRecursively() }
    }

    companion object {
        const val EDITONS = "editions"
        /**
         * The %s slot sits where isEditionInCache places the edition id.
         */
        const val WEB_PAGE_DIRECTORY = "$EDITONS/%s/webpage"
        const val UPDATE_TIME = "$EDITONS/%s/updateTime"
        const val THUMBS_PAGE_DIRECTORY = "$EDITONS/%s/thumbs"
        const val ZIP_PAGE_DIRECTORY = "$EDITONS/%s/zip"
        const val PDF_DOWNLOAD_DIR = "$EDITONS/%s/pdfs"
        const val BASE_DONWLOAD_DIR = "Download"
    }

}
