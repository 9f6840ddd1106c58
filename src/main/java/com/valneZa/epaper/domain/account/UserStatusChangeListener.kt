/*
 * Callback that receives the new UserStatus each time the user's status changes.
 */
package com.valneZa.epaper.domain.account

import com.valneZa.epaper.data.models.local.UserStatus

interface UserStatusChangeListener {
    fun onUserStateChanged(newStatus: UserStatus)
}
