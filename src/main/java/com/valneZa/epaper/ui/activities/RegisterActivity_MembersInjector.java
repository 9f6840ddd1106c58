/*
 * Injects a RegisterActivity from five stored providers. The two DaggerAppCompatActivity fragment
 * injectors are set first, then the BaseNavigator, TargetConstants and PaywallSDKManager fields.
 * Each of those three fields is written by a static helper that performs one plain field write.
 */
package com.valneZa.epaper.ui.activities;

import androidx.fragment.app.Fragment;

import com.valneZa.epaper.config.targets.TargetConstants;
import com.valneZa.epaper.domain.account.paywall.PaywallSDKManager;
import com.valneZa.epaper.ui.navigators.BaseNavigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Its only state is five final providers, so one instance can serve any number of RegisterActivity
 * objects.
 */
public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {

    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;
    private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;
    /**
     * Typed as BaseNavigator, unlike the MenuNavigator that MainActivity and PurchaseActivity
     * receive.
     */
    private final Provider<BaseNavigator> baseNavigatorProvider;
    private final Provider<TargetConstants> targetConstantsProvider;
    private final Provider<PaywallSDKManager> paywallSDKManagerProvider;

    public RegisterActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
            Provider<BaseNavigator> baseNavigatorProvider,
            Provider<TargetConstants> targetConstantsProvider,
            Provider<PaywallSDKManager> paywallSDKManagerProvider) {
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
        this.baseNavigatorProvider = baseNavigatorProvider;
        this.targetConstantsProvider = targetConstantsProvider;
        this.paywallSDKManagerProvider = paywallSDKManagerProvider;
    }

    /**
     * Forwards the providers to the constructor in the same order. The five parameter types all
     * differ, so a misordered call with typed arguments is rejected by the compiler.
     */
    public static MembersInjector<RegisterActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> provider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> provider2,
            Provider<BaseNavigator> provider3,
            Provider<TargetConstants> provider4,
            Provider<PaywallSDKManager> provider5) {
        return new RegisterActivity_MembersInjector(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Direct field assignment; the value, null or not, is stored unchanged, which requires the
     * field to be visible in this package.
     */
    public static void injectBaseNavigator(RegisterActivity registerActivity,
                                           BaseNavigator baseNavigator) {
        registerActivity.baseNavigator = baseNavigator;
    }

    public static void injectPaywallSDKManager(RegisterActivity registerActivity,
                                               PaywallSDKManager paywallSDKManager) {
        registerActivity.paywallSDKManager = paywallSDKManager;
    }

    public static void injectTargetConstants(RegisterActivity registerActivity,
                                             TargetConstants targetConstants) {
        registerActivity.targetConstants = targetConstants;
    }

    /**
     * get() runs once per provider per call. An exception from one provider leaves the fields
     * after it unset.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(RegisterActivity registerActivity) {
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(registerActivity, this.supportFragmentInjectorProvider.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(registerActivity, this.frameworkFragmentInjectorProvider.get());
        // injectMembers sets TargetConstants before PaywallSDKManager, while the helpers are
        // listed alphabetically; the order only decides when each get() runs.
        injectBaseNavigator(registerActivity, this.baseNavigatorProvider.get());
        injectTargetConstants(registerActivity, this.targetConstantsProvider.get());
        injectPaywallSDKManager(registerActivity, this.paywallSDKManagerProvider.get());
    }
}
