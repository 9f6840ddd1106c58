/*
 * Fills an EPApplication's injectable fields from Dagger providers. The instance stores one
 * Provider per field and resolves none of them until injectMembers runs. Then each provider is
 * asked for a value and assigned in a fixed order. First come the five dagger-android base
 * injectors, then injectSetInjected, then the support-library fragment injector, and finally the
 * application's own fields. The public static inject methods each assign one application field, so
 * they can also be called on their own.
 */
package com.valneZa.epaper;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import ch.tcs.android.misc.controllers.ApplicationStateController;

import com.melrefen.Alvi;
import com.valneZa.epaper.config.targets.TargetConstants;
import com.valneZa.epaper.domain.InstansiateOnAppStart;
import com.valneZa.epaper.domain.editions.EditionStatusManager;
import com.valneZa.epaper.domain.inapp.InAppProductsTrackingManager;
import com.valneZa.epaper.domain.language.LanguageManager;
import com.valneZa.epaper.ui.app.ApplciationLifecycleListener;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class EPApplication_MembersInjector implements MembersInjector<EPApplication> {
    /**
     * Providers are held unresolved. get() runs on every injectMembers call, so whether repeated
     * injections share instances depends on each provider's scope.
     */
    private final Provider<DispatchingAndroidInjector<Activity>> activityInjector;
    private final Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjector;
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
    private final Provider<DispatchingAndroidInjector<Service>> serviceInjector;
    private final Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjector;
    private final Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjector;
    private final Provider<ApplicationStateController> applicationStateController;
    private final Provider<EditionStatusManager> editionStatusManager;
    private final Provider<TargetConstants> targetConstants;
    private final Provider<InstansiateOnAppStart> initOnAppStart;
    private final Provider<ApplciationLifecycleListener> lifecycleListener;
    private final Provider<Alvi> alvi;
    private final Provider<LanguageManager> languageManager;
    private final Provider<InAppProductsTrackingManager> inAppProductsTrackingManager;

    /**
     * The providers are stored without checks. A null provider fails only when injectMembers calls
     * get on it.
     */
    public EPApplication_MembersInjector(Provider<DispatchingAndroidInjector<Activity>> activityInjector, Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjector, Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, Provider<DispatchingAndroidInjector<Service>> serviceInjector, Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjector, Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjector, Provider<ApplicationStateController> applicationStateController, Provider<EditionStatusManager> editionStatusManager, Provider<TargetConstants> targetConstants, Provider<InstansiateOnAppStart> initOnAppStart, Provider<ApplciationLifecycleListener> lifecycleListener, Provider<Alvi> alvi, Provider<LanguageManager> languageManager, Provider<InAppProductsTrackingManager> inAppProductsTrackingManager) {
        this.activityInjector = activityInjector;
        this.broadcastReceiverInjector = broadcastReceiverInjector;
        this.fragmentInjector = fragmentInjector;
        this.serviceInjector = serviceInjector;
        this.contentProviderInjector = contentProviderInjector;
        this.supportFragmentInjector = supportFragmentInjector;
        this.applicationStateController = applicationStateController;
        this.editionStatusManager = editionStatusManager;
        this.targetConstants = targetConstants;
        this.initOnAppStart = initOnAppStart;
        this.lifecycleListener = lifecycleListener;
        this.alvi = alvi;
        this.languageManager = languageManager;
        this.inAppProductsTrackingManager = inAppProductsTrackingManager;
    }

    /**
     * Same result as the constructor. Arguments must keep the constructor's order, because several
     * share the generic Provider type and could be swapped without a compile error.
     */
    public static MembersInjector<EPApplication> create(Provider<DispatchingAndroidInjector<Activity>> activityInjector, Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjector, Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, Provider<DispatchingAndroidInjector<Service>> serviceInjector, Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjector, Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjector, Provider<ApplicationStateController> applicationStateController, Provider<EditionStatusManager> editionStatusManager, Provider<TargetConstants> targetConstants, Provider<InstansiateOnAppStart> initOnAppStart, Provider<ApplciationLifecycleListener> lifecycleListener, Provider<Alvi> alvi, Provider<LanguageManager> languageManager, Provider<InAppProductsTrackingManager> inAppProductsTrackingManager) {
        return new EPApplication_MembersInjector(activityInjector, broadcastReceiverInjector, fragmentInjector, serviceInjector, contentProviderInjector, supportFragmentInjector, applicationStateController, editionStatusManager, targetConstants, initOnAppStart, lifecycleListener, alvi, languageManager, inAppProductsTrackingManager);
    }

    @Override
    public void injectMembers(EPApplication instance) {
        // The base-class injectors are assigned first, and injectSetInjected is called only after
        // all five, ahead of the support-fragment injector.
        DaggerApplication_MembersInjector.injectActivityInjector(instance, activityInjector.get());
        DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, broadcastReceiverInjector.get());
        DaggerApplication_MembersInjector.injectFragmentInjector(instance, fragmentInjector.get());
        DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceInjector.get());
        DaggerApplication_MembersInjector.injectContentProviderInjector(instance, contentProviderInjector.get());
        DaggerApplication_MembersInjector.injectSetInjected(instance);
        // The class name is fully qualified because the support-library injector shares its simple
        // name with the imported dagger.android one.
        dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector.get());
        // Application fields are filled one after another. If a provider throws, the fields before
        // it stay set and the ones after it stay unassigned.
        injectApplicationStateController(instance, applicationStateController.get());
        injectEditionStatusManager(instance, editionStatusManager.get());
        injectTargetConstants(instance, targetConstants.get());
        injectInitOnAppStart(instance, initOnAppStart.get());
        injectLifecycleListener(instance, lifecycleListener.get());
        injectAlvi(instance, alvi.get());
        injectLanguageManager(instance, languageManager.get());
        injectInAppProductsTrackingManager(instance, inAppProductsTrackingManager.get());
    }

    /**
     * These setters write straight into EPApplication fields, so those fields must stay
     * non-private and visible from this package.
     */
    public static void injectApplicationStateController(EPApplication instance, ApplicationStateController applicationStateController) {
        instance.applicationStateController = applicationStateController;
    }

    public static void injectEditionStatusManager(EPApplication instance, EditionStatusManager editionStatusManager) {
        instance.editionStatusManager = editionStatusManager;
    }

    public static void injectTargetConstants(EPApplication instance, TargetConstants targetConstants) {
        instance.targetConstants = targetConstants;
    }

    public static void injectInitOnAppStart(EPApplication instance, InstansiateOnAppStart initOnAppStart) {
        instance.initOnAppStart = initOnAppStart;
    }

    public static void injectLifecycleListener(EPApplication instance, ApplciationLifecycleListener lifecycleListener) {
        instance.lifecycleListener = lifecycleListener;
    }

    public static void injectAlvi(EPApplication instance, Alvi alvi) {
        instance.alvi = alvi;
    }

    public static void injectLanguageManager(EPApplication instance, LanguageManager languageManager) {
        instance.languageManager = languageManager;
    }

    public static void injectInAppProductsTrackingManager(EPApplication instance, InAppProductsTrackingManager inAppProductsTrackingManager) {
        instance.inAppProductsTrackingManager = inAppProductsTrackingManager;
    }
}
