/*
 * Applies the target's locale to a context and returns the context to use. On API 24+ it also sets
 * the process-wide default locale list and returns a new configuration context. On 17–23 it
 * returns a configuration context. On older versions it changes the existing resources in place
 * and returns the same context.
 */
package com.valneZa.epaper.domain.language

import android.content.Context
import android.os.Build
import android.os.LocaleList
import com.valneZa.epaper.config.targets.TargetConstants
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LanguageManager @Inject constructor(private val targetConstants: TargetConstants) {

    fun setAppLanguage(context: Context?): Context? {
        val locale = targetConstants.currentLocale

        // A null context gives null; the locale is read before this check.
        if (context == null) return null
        val resources = context.resources
        val config = resources.configuration
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                config?.setLocale(locale)
                val localeList = LocaleList(locale)
                LocaleList.setDefault(localeList)
                config.setLocales(localeList)
                return context.createConfigurationContext(config)
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 -> {
                config?.setLocale(locale)
                return context.createConfigurationContext(config)
            }
            else -> {
                config?.locale = locale
                // On this path the returned context is the input one, whose shared resources are
                // now changed.
                resources.updateConfiguration(config, resources.displayMetrics)
            }
        }
        return context
    }
}
