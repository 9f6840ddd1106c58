/*
 * Finds articles by id in a list supplied through init and fills in a missing title and
 * description by reading the article's local HTML file. The file is read on AsyncManager and the
 * callback is posted through BaseHandlerUtils. init must run before any lookup. The id map is
 * built lazily on the first lookup, from the list stored at that moment, and is never rebuilt.
 */
package com.valneZa.epaper.misc.utils

import android.os.Build
import android.text.Html
import ch.tcs.android.di.scope.ActivityScope
import com.valneZa.epaper.data.models.local.Article
import com.valneZa.epaper.misc.exectors.AsyncManager
import com.valneZa.epaper.misc.extensions.getSourceAsString
import com.valneZa.epaper.misc.helpers.L
import java.io.File
import java.util.regex.Pattern
import javax.inject.Inject

@ActivityScope
class ArticleUtils @Inject constructor(private val elementPathsUtils: ElementPathsUtils,
                                       private val asyncManager: AsyncManager,
                                       private val handlerUtils: BaseHandlerUtils) {

    private lateinit var list: List<Article>

    private val articlesMap: Map<String, Article> by lazy {
        mutableMapOf<String, Article>().apply {
            for (item in list) {
                // A repeated id keeps the last article with that id.
                put(item.id, item)
            }
        }
    }

    private lateinit var editionId: String

    fun init(list: List<Article>,
             editionId: String) {
        this.list = list
        this.editionId = editionId
    }

    fun getArticleForId(id: String): Article? {
        if (id.isEmpty()) return null
        return articlesMap[id]
    }

    /**
     * Takes the text between the end of the opening headline tag and the next closing h1 tag. For
     * "xx<h1 class=\"headline\"> Foo </h1>" the tag starts at 2 with length 21, so the substring
     * starts at 23 and trims to "Foo".
     */
    internal fun findArticleTitleInHtml(htmlSource: String): String {
        val titleStartPosition =
            findArticleTitleFirstPosition(htmlSource)
        if (titleStartPosition.first > 0) {
            val endBodyHtmlPosition = htmlSource.indexOf("</h1>",
                                                         titleStartPosition.first)
            val articleTitleHtml = htmlSource.substring(
                titleStartPosition.first.plus(titleStartPosition.second),
                endBodyHtmlPosition)
            return articleTitleHtml.trim()
        } else {
            return ""
        }
    }

    internal fun findArticleDescriptionInHtml(htmlSource: String): String {
        try {
            if (htmlSource.isEmpty()) return ""
            val articleTitleStartPosition = findArticleTitleFirstPosition(
                htmlSource)
            // Without a headline the whole source is treated as body; with one, the body starts at
            // the closing h1 tag, which the HTML conversion drops as markup.
            val bodyPostionStartHtml = if (articleTitleStartPosition.first > 0) {
                htmlSource.indexOf("</h1>", articleTitleStartPosition.first)
            } else {
                0
            }
            val endBodyHtmlPosition =
                htmlSource.length

            val articleBodyHTml = htmlSource.substring(bodyPostionStartHtml,
                                                       endBodyHtmlPosition)
                    .trim()
            val fromHtml = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(articleBodyHTml,
                                                                                             Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(
                articleBodyHTml)
            // The plain text is cut to its first 300 characters.
            val charSquence = if (fromHtml.length >
                    300) fromHtml.subSequence(0, 300) else fromHtml

            return charSquence.toString()
        } catch (t: Throwable) {
            return ""
        }
    }

    /**
     * An unknown or empty id calls back with null right away. An article that already has a title
     * calls back at once on the caller's thread. Otherwise the callback comes later, on the main
     * thread.
     */
    fun getArticleWithTitleById(id: String, callback: (Article?) -> Unit) {
        val article = getArticleForId(id) ?: run {
            callback(null)
            return
        }

        if (article.title != null) {
            callback(article)
            return
        }
        asyncManager.execute {
            val articleHtml =
                File(elementPathsUtils.getWebFilePath(editionId,
                                                      article.pageNumber,
                                                      id)).getSourceAsString()
            val title = findArticleTitleInHtml(articleHtml)
            val description = findArticleDescriptionInHtml(articleHtml)

            // The Article from the map is updated in place, so later requests for the same id take
            // the immediate path above.
            article.title = title
            article.description = description
            handlerUtils.post {
                callback(article)
            }
        }
    }

    /**
     * Returns the start index and length of the first headline opening tag, or (-1, -1) when there
     * is none. The pattern holds no regex metacharacters, so a match is always 21 characters long,
     * the same length the fallback uses.
     */
    private fun findArticleTitleFirstPosition(htmlSource: String): Pair<Int,
            Int> {
        try {
            val pattern = Pattern.compile("<h1 class=\"headline\">")
            val matcher = pattern.matcher(htmlSource)
            if (matcher.find()) {
                L.d("${matcher.start()} position from regexp ${matcher.end() - matcher.start()}")
                return Pair(matcher.start(),
                            matcher.end() - matcher.start())
            }
            return Pair(-1, -1)
        } catch (t: Throwable) {
            L.d("")
            return Pair(htmlSource.indexOf("<h1 class=\"headline\">", 0),
                        21)
        }
    }
}
