/*
 * Groups several app-wide managers in one constructor so the injector builds all of them together.
 */
package com.valneZa.epaper.domain

import com.valneZa.epaper.domain.account.fuw.FuWAccountManager
import com.valneZa.epaper.domain.account.paywall.PaywallSDKManager
import com.valneZa.epaper.domain.analytics.BrivetroAnalyticsHelper
import com.valneZa.epaper.domain.customAlert.CustomAlertsTracker
import com.valneZa.epaper.domain.editions.status.EditionsRefreshManager
import com.valneZa.epaper.domain.firebase.FirebaseRemoteConfigManager
import com.valneZa.epaper.domain.pushes.PushManager
import javax.inject.Inject

/**
 * The class has no body. Creating it through injection makes the injector construct each listed
 * dependency, and the vars hold those instances.
 */
class InstansiateOnAppStart @Inject constructor(
    var paywallSDKManager: PaywallSDKManager,
    var fuWAccountManager: FuWAccountManager,
    var firebaseRemoteConfig: FirebaseRemoteConfigManager,
    var customAlertsTracker: CustomAlertsTracker,
    var editionsRefreshManager: EditionsRefreshManager,
    var pushManager: PushManager,
    var brivetroAnalyticsHelper: BrivetroAnalyticsHelper
)
