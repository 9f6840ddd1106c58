package com.valneZa.epaper.domain.inapp.preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's private preferences (purchases, subscription). Plainest working form: delegates to a
 * private SharedPreferences file, without encryption.
 */
class SecurePreferences(context: Context) :
    SharedPreferences by context.getSharedPreferences("secure_prefs", Context.MODE_PRIVATE)
