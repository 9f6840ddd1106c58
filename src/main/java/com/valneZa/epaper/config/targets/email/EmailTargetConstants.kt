/*
 * The support e-mail parameters are resolved again on every read, so a remote value that arrives
 * later is used without rebuilding this object.
 */
package com.valneZa.epaper.config.targets.email

import com.valneZa.epaper.config.targets.TargetHardcodedValues
import com.valneZa.epaper.data.models.local.ContactSupportParameters
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider
import javax.inject.Inject

/**
 * The support e-mail parameters: remote config first, else the target's fallback.
 */
class EmailTargetConstants @Inject constructor(
    private val firebaseConfigValuesProvider: FirebaseConfigValuesProvider,
    private val targetHardcodedValues: TargetHardcodedValues
) {
    /**
     * Falls back only when the provider returns null; a remote value with empty fields is used as
     * is.
     */
    val contactSupportParameters: ContactSupportParameters
        get() = firebaseConfigValuesProvider.contactEmail ?: targetHardcodedValues.contactSupportParameters
}
