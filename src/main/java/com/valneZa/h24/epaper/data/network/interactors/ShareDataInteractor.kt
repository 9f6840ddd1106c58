/*
 * Requests share content for an article as JSON: execute stores the request model, then the
 * inherited GET builds its URL from shareBaseUrl with query parameters taken from that model and
 * parses the reply into ShareContent.
 */
package com.valneZa.h24.epaper.data.network.interactors

import android.net.Uri

import com.valneZa.epaper.config.targets.TargetConstants
import com.valneZa.epaper.data.models.local.ShareRequestModel
import com.valneZa.epaper.data.models.network.ShareContent
import com.valneZa.epaper.data.network.Result
import com.valneZa.epaper.misc.helpers.L

import javax.inject.Inject

class ShareDataInteractor @Inject constructor(private val targetConstants: TargetConstants) : GsonInteractor<ShareContent>() {

    /**
     * Must be set by execute before provideURL runs; reading it earlier throws because it is
     * lateinit.
     */
    private lateinit var shareRequestModel: ShareRequestModel

    suspend fun execute(requestModel: ShareRequestModel): Result<ShareContent> {
        shareRequestModel = requestModel
        return execute(ShareContent::class.java)
    }

    override fun provideURL(): String {
        // appendQueryParameter encodes each value and keeps this order after any query already in
        // shareBaseUrl; pageNumber is sent as text, so page 3 becomes pageNo=3.
        val url = Uri.parse(targetConstants.shareBaseUrl).buildUpon().apply {
            appendQueryParameter("type", "default");
            appendQueryParameter("createShortLink", "true");
            appendQueryParameter("articleId", shareRequestModel.articleId);
            appendQueryParameter("defId", shareRequestModel.regionId);
            appendQueryParameter("newspaperName", shareRequestModel.newspaperName);
            appendQueryParameter("pageNo", shareRequestModel.pageNumber.toString());
            appendQueryParameter("publicationDate", shareRequestModel.publicationDate);
        }.build().toString()
        // The finished URL is logged before it is returned.
        L.d(url.toString())
        return url
    }
}
