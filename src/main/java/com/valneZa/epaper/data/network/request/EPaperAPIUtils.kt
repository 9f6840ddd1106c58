/*
 * Assembles the XML request body for the e-paper API as one string. buildXMLBody writes the XML
 * declaration and the opening element, gets a fresh RequestHeaderBuilder from the provider for the
 * header element, then appends the method element with one param element per map entry, the access
 * flag and an optional targetApp element. Every name and value goes through RequestHeaderBuilder's
 * escape, so the five XML markup characters in them are written as entities.
 */
package com.valneZa.epaper.data.network.request

import com.valneZa.epaper.config.network.AuthConstants
import com.valneZa.epaper.data.network.request.RequestHeaderBuilder.Companion.element
import com.valneZa.epaper.data.network.request.RequestHeaderBuilder.Companion.escape
import com.valneZa.epaper.domain.account.AuthManager
import com.valneZa.epaper.domain.account.fuw.FuWAccountManager
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * Builds the XML body POSTed to the e-paper API's getData:
 * <epaperRequest><header>...</header><method name="..."><param name="...">...</param></method>
 * <access>true|false</access>[<targetApp>...</targetApp>]</epaperRequest>
 */
@Singleton
class EPaperAPIUtils @Inject constructor(
    private val requestHeaderBuilderProvider: Provider<RequestHeaderBuilder>,
    private val authManager: AuthManager,
    private val fuWAccountManager: FuWAccountManager
) {

    /**
     * A logged-in user always gets AUTH_LOGIN, whatever access says; only without a login does
     * access choose between AUTH_HASH and AUTH_NONE.
     */
    private fun authType(access: Boolean) = when {
        authManager.isUserLoggedIn() -> AuthConstants.AUTH_LOGIN
        access -> AuthConstants.AUTH_HASH
        else -> AuthConstants.AUTH_NONE
    }

    /**
     * access tells the server whether the user may read the full edition; by default it is the
     * user's general access (login, subscription, disabled paywall, FuW subscription).
     */
    fun buildXMLBody(
        method: String,
        params: Map<String, String>,
        access: Boolean = authManager.isUserHaveAnyAccess() || fuWAccountManager.isUserHaveAccess(),
        targetApp: String? = null
    ): String {
        val body = StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><epaperRequest>")
        // The header's auth type is derived from the same access value that is later written into
        // the access element, so the two always agree within one body.
        body.append(requestHeaderBuilderProvider.get().build(authType(access)))
        body.append("<method name=\"").append(escape(method)).append("\">")
        // Params are written in the map's iteration order; an empty map gives an empty method
        // element.
        params.forEach { (name, value) ->
            body.append("<param name=\"").append(escape(name)).append("\">").append(escape(value)).append("</param>")
        }
        body.append("</method>")
        body.append(element("access", access.toString()))
        // With targetApp null no targetApp element is written at all.
        targetApp?.let { body.append(element("targetApp", it)) }
        return body.append("</epaperRequest>").toString()
    }
}
