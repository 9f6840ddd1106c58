package com.valneZa.epaper.domain.firebase.model

/** Remote config "pushParameters" (JSON). */
class PushSettings {
    var androidAPNSReceiverManagerURL: String? = null
}
