/*
 * Hides the soft keyboard for a view through the injected InputMethodManager.
 */
package com.valneZa.epaper.misc.utils

import android.view.View
import android.view.inputmethod.InputMethodManager

import ch.tcs.android.di.scope.ActivityScope

import javax.inject.Inject

@ActivityScope
class KeyboardUtils @Inject constructor(private val inputMethodManager: InputMethodManager) {

    fun hideKeyboard(view: View?) {
        // A null view, or an inactive input method, leaves the keyboard as it is.
        view?.let {
            if (inputMethodManager.isActive) {
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }
}
