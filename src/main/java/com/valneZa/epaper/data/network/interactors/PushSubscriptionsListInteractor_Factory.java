/*
 * Builds PushSubscriptionsListInteractor objects for dependency injection. The Firebase config
 * provider and the string converter are passed to the constructor. Afterwards the four base
 * dependencies (network utils, HTTP client provider, handler utils and network target constants)
 * go through BaseInteractor_MembersInjector, the same four calls that
 * PushSubscriptionsListInteractor_MembersInjector makes. get() hands the stored providers to
 * provideInstance, so every call yields a newly constructed object.
 */
package com.valneZa.epaper.data.network.interactors;

import com.valneZa.epaper.config.targets.NetworkTargetConstants;
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider;
import com.valneZa.epaper.misc.converters.ObjectToStringConverter;
import com.valneZa.epaper.misc.utils.BaseHandlerUtils;
import com.valneZa.h24.epaper.data.network.HttpClientProvider;
import com.valneZa.h24.epaper.data.network.interactors.BaseInteractor_MembersInjector;
import com.valneZa.h24.epaper.misc.utils.NetworkUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushSubscriptionsListInteractor_Factory implements Factory<PushSubscriptionsListInteractor> {
    /**
     * Six providers are held: the first two supply constructor arguments, and the other four
     * supply the inject calls made once the object exists.
     */
    private final Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider;
    private final Provider<ObjectToStringConverter> objectToStringConverterProvider;
    private final Provider<NetworkUtils> networkUtilsProvider;
    private final Provider<HttpClientProvider> httpClientProvider;
    private final Provider<BaseHandlerUtils> baseHandlerUtilsProvider;
    private final Provider<NetworkTargetConstants> networkTargetConstantsProvider;

    public PushSubscriptionsListInteractor_Factory(Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider, Provider<ObjectToStringConverter> objectToStringConverterProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<HttpClientProvider> httpClientProvider, Provider<BaseHandlerUtils> baseHandlerUtilsProvider, Provider<NetworkTargetConstants> networkTargetConstantsProvider) {
        this.firebaseConfigValuesProvider = firebaseConfigValuesProvider;
        this.objectToStringConverterProvider = objectToStringConverterProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.httpClientProvider = httpClientProvider;
        this.baseHandlerUtilsProvider = baseHandlerUtilsProvider;
        this.networkTargetConstantsProvider = networkTargetConstantsProvider;
    }

    /**
     * Delegates to provideInstance with the providers in field order; because provideInstance
     * always uses new, nothing is cached here between calls.
     */
    @Override
    public PushSubscriptionsListInteractor get() {
        return provideInstance(this.firebaseConfigValuesProvider, this.objectToStringConverterProvider, this.networkUtilsProvider, this.httpClientProvider, this.baseHandlerUtilsProvider, this.networkTargetConstantsProvider);
    }

    /**
     * Static counterpart to the constructor, taking the same six providers in the same order.
     */
    public static PushSubscriptionsListInteractor_Factory create(Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider, Provider<ObjectToStringConverter> objectToStringConverterProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<HttpClientProvider> httpClientProvider, Provider<BaseHandlerUtils> baseHandlerUtilsProvider, Provider<NetworkTargetConstants> networkTargetConstantsProvider) {
        return new PushSubscriptionsListInteractor_Factory(firebaseConfigValuesProvider, objectToStringConverterProvider, networkUtilsProvider, httpClientProvider, baseHandlerUtilsProvider, networkTargetConstantsProvider);
    }

    /**
     * Builds the object from plain values and skips all four BaseInteractor_MembersInjector calls,
     * so those dependencies stay as the constructor leaves them;
     * PushSubscriptionsListInteractor_MembersInjector.injectMembers makes exactly those calls on
     * an existing instance.
     */
    public static PushSubscriptionsListInteractor newPushSubscriptionsListInteractor(FirebaseConfigValuesProvider firebaseConfigValuesProvider, ObjectToStringConverter objectToStringConverter) {
        return new PushSubscriptionsListInteractor(firebaseConfigValuesProvider, objectToStringConverter);
    }

    public static PushSubscriptionsListInteractor provideInstance(Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider, Provider<ObjectToStringConverter> objectToStringConverterProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<HttpClientProvider> httpClientProvider, Provider<BaseHandlerUtils> baseHandlerUtilsProvider, Provider<NetworkTargetConstants> networkTargetConstantsProvider) {
        // Constructor arguments are resolved first, in parameter order, because injection needs an
        // existing object.
        PushSubscriptionsListInteractor instance = new PushSubscriptionsListInteractor(firebaseConfigValuesProvider.get(), objectToStringConverterProvider.get());
        // The base dependencies follow in the order network utils, HTTP client provider, handler
        // utils, then network target constants; if any get() throws, the sequence stops and no
        // instance is returned.
        BaseInteractor_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
        BaseInteractor_MembersInjector.injectHttpClientProvider(instance, httpClientProvider.get());
        BaseInteractor_MembersInjector.injectBaseHandlerUtils(instance, baseHandlerUtilsProvider.get());
        BaseInteractor_MembersInjector.injectNetworkTargetConstants(instance, networkTargetConstantsProvider.get());
        return instance;
    }
}
