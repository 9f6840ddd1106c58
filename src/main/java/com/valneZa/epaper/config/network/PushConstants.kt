/*
 * Holds the push group name used to subscribe to breaking news.
 */
package com.valneZa.epaper.config.network

object PushConstants {
    const val BREAKING_NEWS_SUBSCRIPTION = "breakingnews"
}
