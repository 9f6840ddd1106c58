/*
 * Builds the data API and tracking URLs for the current target. The data URL prefers a
 * provider-supplied base and falls back to a built-in host.
 */
package com.valneZa.epaper.config.targets

import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NetworkTargetConstants @Inject constructor(
    private val firebaseConfigValues: FirebaseConfigValuesProvider
) {
    val baseDataUrl: String
        get() = (firebaseConfigValues.baseUrl ?: "https://epaper-api.example").let {
            "$it/4.5/getData"
        }

    val inAppTrackingURL: String
        get() = "https://tgt.tracking.example/ws/iosapp/updAppleSubscription/"
}
