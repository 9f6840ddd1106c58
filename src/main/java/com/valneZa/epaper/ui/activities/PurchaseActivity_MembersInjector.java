/*
 * Injects a PurchaseActivity. injectMembers takes one value from each of nine stored providers,
 * sets DaggerAppCompatActivity's two fragment injectors, and then writes seven PurchaseActivity
 * fields in the constructor's order. Each static inject helper performs one plain field write and
 * can be called on its own.
 */
package com.valneZa.epaper.ui.activities;

import androidx.fragment.app.Fragment;

import com.valneZa.epaper.domain.account.AuthManager;
import com.valneZa.epaper.domain.analytics.InAppOpenStatus;
import com.valneZa.epaper.domain.inapp.InAppManager;
import com.valneZa.epaper.domain.subscriptions.SubscriptionsManager;
import com.valneZa.epaper.misc.utils.DateFormatUtils;
import com.valneZa.epaper.misc.utils.IntentUtils;
import com.valneZa.epaper.ui.navigators.MenuNavigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Holds nothing but final provider references, so a single instance can be reused across activity
 * instances.
 */
public final class PurchaseActivity_MembersInjector implements MembersInjector<PurchaseActivity> {

    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;
    private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;
    private final Provider<DateFormatUtils> dateFormatUtilsProvider;
    private final Provider<MenuNavigator> menuNavigatorProvider;
    private final Provider<IntentUtils> intentUtilsProvider;
    /**
     * SubscriptionsManager, InAppManager and AuthManager come from three separate providers; this
     * injector does not connect them to each other.
     */
    private final Provider<SubscriptionsManager> subscriptionsManagerProvider;
    private final Provider<InAppManager> inAppManagerProvider;
    private final Provider<AuthManager> authManagerProvider;
    private final Provider<InAppOpenStatus> inAppOpenStatusProvider;

    /**
     * Keeps the providers unresolved; construction calls no get().
     */
    public PurchaseActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
            Provider<DateFormatUtils> dateFormatUtilsProvider,
            Provider<MenuNavigator> menuNavigatorProvider,
            Provider<IntentUtils> intentUtilsProvider,
            Provider<SubscriptionsManager> subscriptionsManagerProvider,
            Provider<InAppManager> inAppManagerProvider,
            Provider<AuthManager> authManagerProvider,
            Provider<InAppOpenStatus> inAppOpenStatusProvider) {
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
        this.dateFormatUtilsProvider = dateFormatUtilsProvider;
        this.menuNavigatorProvider = menuNavigatorProvider;
        this.intentUtilsProvider = intentUtilsProvider;
        this.subscriptionsManagerProvider = subscriptionsManagerProvider;
        this.inAppManagerProvider = inAppManagerProvider;
        this.authManagerProvider = authManagerProvider;
        this.inAppOpenStatusProvider = inAppOpenStatusProvider;
    }

    /**
     * Positional factory matching the constructor. Its nine parameter types are distinct, so a
     * swapped argument with typed providers is a compile error.
     */
    public static MembersInjector<PurchaseActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> provider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> provider2,
            Provider<DateFormatUtils> provider3,
            Provider<MenuNavigator> provider4,
            Provider<IntentUtils> provider5,
            Provider<SubscriptionsManager> provider6,
            Provider<InAppManager> provider7,
            Provider<AuthManager> provider8,
            Provider<InAppOpenStatus> provider9) {
        return new PurchaseActivity_MembersInjector(provider, provider2, provider3, provider4,
                provider5, provider6, provider7, provider8, provider9);
    }

    /**
     * Writes the field directly, so PurchaseActivity.authManager must be accessible from this
     * package; a null argument is stored as null.
     */
    public static void injectAuthManager(PurchaseActivity purchaseActivity,
                                         AuthManager authManager) {
        purchaseActivity.authManager = authManager;
    }

    public static void injectDateFormatUtils(PurchaseActivity purchaseActivity,
                                             DateFormatUtils dateFormatUtils) {
        purchaseActivity.dateFormatUtils = dateFormatUtils;
    }

    public static void injectInAppManager(PurchaseActivity purchaseActivity,
                                          InAppManager inAppManager) {
        purchaseActivity.inAppManager = inAppManager;
    }

    /**
     * injectMembers sets this field last even though its helper sits in the middle here; the
     * helpers do not depend on each other.
     */
    public static void injectInAppOpenStatus(PurchaseActivity purchaseActivity,
                                             InAppOpenStatus inAppOpenStatus) {
        purchaseActivity.inAppOpenStatus = inAppOpenStatus;
    }

    public static void injectIntentUtils(PurchaseActivity purchaseActivity,
                                         IntentUtils intentUtils) {
        purchaseActivity.intentUtils = intentUtils;
    }

    public static void injectMenuNavigator(PurchaseActivity purchaseActivity,
                                           MenuNavigator menuNavigator) {
        purchaseActivity.menuNavigator = menuNavigator;
    }

    public static void injectSubscriptionsManager(PurchaseActivity purchaseActivity,
                                                  SubscriptionsManager subscriptionsManager) {
        purchaseActivity.subscriptionsManager = subscriptionsManager;
    }

    /**
     * Each call runs every provider's get() exactly once. If one throws, the fields after it stay
     * unset and the ones before keep the values just written.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(PurchaseActivity purchaseActivity) {
        // The superclass fragment injectors are set first, through DaggerAppCompatActivity's own
        // static helpers.
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(purchaseActivity, this.supportFragmentInjectorProvider.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(purchaseActivity, this.frameworkFragmentInjectorProvider.get());
        injectDateFormatUtils(purchaseActivity, this.dateFormatUtilsProvider.get());
        injectMenuNavigator(purchaseActivity, this.menuNavigatorProvider.get());
        injectIntentUtils(purchaseActivity, this.intentUtilsProvider.get());
        // The write order has no effect on the fields themselves; it only fixes the order in which
        // the providers are asked for values.
        injectSubscriptionsManager(purchaseActivity, this.subscriptionsManagerProvider.get());
        injectInAppManager(purchaseActivity, this.inAppManagerProvider.get());
        injectAuthManager(purchaseActivity, this.authManagerProvider.get());
        // After this line, all nine provided values are in place on the activity.
        injectInAppOpenStatus(purchaseActivity, this.inAppOpenStatusProvider.get());
    }
}
