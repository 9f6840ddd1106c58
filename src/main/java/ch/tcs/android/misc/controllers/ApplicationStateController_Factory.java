/*
 * Dagger factory that builds a new ApplicationStateController on each get call, taking its
 * BaseHandlerUtils from the provider every time. It never caches a controller. The static methods
 * either create the factory or build a controller directly from a given BaseHandlerUtils.
 */
package ch.tcs.android.misc.controllers;

import com.valneZa.epaper.misc.utils.BaseHandlerUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationStateController_Factory implements Factory<ApplicationStateController> {

    private final Provider<BaseHandlerUtils> utilsProvider;

    public ApplicationStateController_Factory(Provider<BaseHandlerUtils> provider) {
        this.utilsProvider = provider;
    }

    @Override
    public ApplicationStateController get() {
        return provideInstance(this.utilsProvider);
    }

    public static ApplicationStateController provideInstance(Provider<BaseHandlerUtils> provider) {
        return new ApplicationStateController(provider.get());
    }

    public static ApplicationStateController_Factory create(Provider<BaseHandlerUtils> provider) {
        return new ApplicationStateController_Factory(provider);
    }

    public static ApplicationStateController newApplicationStateController(BaseHandlerUtils baseHandlerUtils) {
        return new ApplicationStateController(baseHandlerUtils);
    }
}
