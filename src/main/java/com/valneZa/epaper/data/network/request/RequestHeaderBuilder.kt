/*
 * Writes the header element of an e-paper API request: package name, app version, device id and
 * model, Android release, locale language and newspaper name, followed by the auth type. Session
 * id and user id are added only for the login auth type. The companion's element and escape
 * helpers are also used by EPaperAPIUtils for the rest of the body.
 */
package com.valneZa.epaper.data.network.request

import android.content.Context
import android.os.Build
import com.valneZa.epaper.config.network.AuthConstants
import com.valneZa.epaper.config.targets.TargetConstants
import com.valneZa.epaper.domain.account.AuthManager
import com.valneZa.epaper.misc.device.DeviceInformationHelper
import javax.inject.Inject

/**
 * Builds the header element of an e-paper API request: who asks (app, device, language, newspaper)
 * and how the user is authenticated.
 */
class RequestHeaderBuilder @Inject constructor(
    private val context: Context,
    private val deviceInformationHelper: DeviceInformationHelper,
    private val authManager: AuthManager,
    private val targetConstants: TargetConstants
) {

    fun build(authType: Int): String {
        val header = StringBuilder("<header>")
        header.append(element("appId", context.packageName))
        header.append(element("appVersion", deviceInformationHelper.getAppVersionString()))
        header.append(element("deviceId", deviceInformationHelper.id()))
        header.append(element("deviceModel", deviceInformationHelper.getDeviceModelInfo()))
        header.append(element("os", "Android " + Build.VERSION.RELEASE))
        header.append(element("language", targetConstants.currentLocale.language))
        header.append(element("newspaperName", targetConstants.currentNewsPaperName))
        header.append(element("authType", authType.toString()))
        if (authType == AuthConstants.AUTH_LOGIN) {
            header.append(element("sessionId", authManager.sessionId))
            // Without a paywall user the userId element is still written, with an empty value.
            header.append(element("userId", authManager.paywallUser?.userId ?: ""))
        }
        return header.append("</header>").toString()
    }

    companion object {
        /**
         * Only the value is escaped; name is inserted as given, so it must already be a valid
         * element name.
         */
        fun element(name: String, value: String) = "<$name>${escape(value)}</$name>"

        /**
         * The ampersand is replaced first; if it came later, the entities made by the other
         * replacements would become &amp;lt; and so on. Example: a<b becomes a&lt;b.
         */
        fun escape(value: String) = value.replace("&", "&amp;").replace("<", "&lt;")
            .replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;")
    }
}
