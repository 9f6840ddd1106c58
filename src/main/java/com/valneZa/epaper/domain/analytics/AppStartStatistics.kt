/*
 * Mutable holder of a single app-open status string for analytics.
 */
package com.valneZa.epaper.domain.analytics

class AppStartStatistics(var appOpenStatus: String)
