/*
 * Rewrites story HTML before it is shown from a file on disk. It adds a base href, inline CSS and
 * JavaScript, and a font-size class on the body. CSS and JS come from Firebase config values when
 * those are non-null, otherwise from bundled asset files. Only the first occurrence of each marker
 * is touched, and documents whose first "<script" is missing or at index 0 pass through unchanged.
 */
package com.valneZa.epaper.misc.utils

import android.content.Context

import ch.tcs.android.di.scope.ActivityScope

import com.valneZa.epaper.data.assets.AssetsManager
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider
import com.valneZa.epaper.misc.extensions.android.getColorString
import com.valneZa.epaper.misc.preferences.CustomPreferences
import com.valneZa.h24.epaper.R

import javax.inject.Inject

@ActivityScope
class StoryHtmlUtils @Inject constructor(
    private val context: Context,
    private val assetsManager: AssetsManager,
    private val firebaseConfigValuesProvider: FirebaseConfigValuesProvider,
    private val customPreferences: CustomPreferences,
) {

    companion object {
        const val HEAD_END = "</head>"
        const val BODY = "<body>"
        const val SCRIPT = "<script"
        const val TYPE_CSS = "text/css"
        const val TYPE_JS = "text/javascript"
        const val BASE_ASSETS_URL = "file:///android_asset"
    }

    private fun getCSSString(): String {
        val css = firebaseConfigValuesProvider.CSS
        val cssString = css ?: assetsManager.readFromAssets("html/css/custom.css")
        // The bundled or remote CSS holds two placeholders. One is filled with the keyword font
        // asset path and the other with the base colour resource as a string.
        return cssString.replace("_keywordPath_", "file:///android_asset/fonts/keywords.woff")
            .replace("_customColor_", context.getColorString(R.color.base_color))
    }

    private fun getJSString() = firebaseConfigValuesProvider.javascript ?: assetsManager.readFromAssets("html/js/custom.js")

    private fun updatedBodyStyle(): String {
        // The class comes from the stored font size, e.g. size 2 gives <body class="size2">.
        val bodyTag = "size${customPreferences.getFontSize()}"
        return "<body class=\"$bodyTag\">"
    }

    private fun wrapWithScript(script: String, type: String) = """<script type="$type">$script</script>""" + "\n"

    private fun wrapWithStyle(style: String, type: String) = """<style type="$type">$style</style>""" + "\n"

    fun getBaseHrefURL(filePathOnDisk: String): String {
        val baseHrefTag = "\n<base href=\"file://$filePathOnDisk\">"
        val temp = StringBuffer().append(baseHrefTag)
        return temp.toString()
    }

    fun prepareHtmlContent(htmlSource: String, filePathOnDisk: String): String {
        // indexOf returns -1 when absent and 0 when the source starts with the tag; both cases
        // skip all edits.
        if (htmlSource.indexOf(SCRIPT) > 0) {
            val baseUrlReplacedContent = htmlSource.replaceFirst(
                SCRIPT,
                getBaseHrefURL(filePathOnDisk) + SCRIPT
            )

            val style = wrapWithStyle(getCSSString(), TYPE_CSS)

            val javaScript = wrapWithScript(getJSString(),
                TYPE_JS)

            // The style and script blocks are put in place of the first "</head>"; without that
            // tag nothing is inserted.
            val cssJsInsertedContent = baseUrlReplacedContent.replaceFirst(HEAD_END, style + javaScript)
            // Only a bare "<body>" matches, so a body tag that already has attributes keeps them
            // and gets no size class.
            return cssJsInsertedContent
                .replaceFirst(BODY, updatedBodyStyle())
        }
        return  htmlSource
    }
}
