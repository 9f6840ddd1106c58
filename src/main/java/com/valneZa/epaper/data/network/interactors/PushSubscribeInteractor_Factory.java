/*
 * Builds PushSubscribeInteractor objects for dependency injection. The Firebase config provider
 * and the string converter go in as constructor arguments. The four base dependencies (network
 * utils, HTTP client provider, handler utils and network target constants) are then passed through
 * BaseInteractor_MembersInjector, in the same four calls that
 * PushSubscribeInteractor_MembersInjector makes. get() routes the stored providers through
 * provideInstance, so every call constructs a fresh object.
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

public final class PushSubscribeInteractor_Factory implements Factory<PushSubscribeInteractor> {
    /**
     * Six providers are held: the first two feed the constructor, and the other four feed the
     * inject calls made after construction.
     */
    private final Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider;
    private final Provider<ObjectToStringConverter> objectToStringConverterProvider;
    private final Provider<NetworkUtils> networkUtilsProvider;
    private final Provider<HttpClientProvider> httpClientProvider;
    private final Provider<BaseHandlerUtils> baseHandlerUtilsProvider;
    private final Provider<NetworkTargetConstants> networkTargetConstantsProvider;

    public PushSubscribeInteractor_Factory(Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider, Provider<ObjectToStringConverter> objectToStringConverterProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<HttpClientProvider> httpClientProvider, Provider<BaseHandlerUtils> baseHandlerUtilsProvider, Provider<NetworkTargetConstants> networkTargetConstantsProvider) {
        this.firebaseConfigValuesProvider = firebaseConfigValuesProvider;
        this.objectToStringConverterProvider = objectToStringConverterProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.httpClientProvider = httpClientProvider;
        this.baseHandlerUtilsProvider = baseHandlerUtilsProvider;
        this.networkTargetConstantsProvider = networkTargetConstantsProvider;
    }

    /**
     * Every call goes through provideInstance and therefore through new, so this factory keeps no
     * instance between calls.
     */
    @Override
    public PushSubscribeInteractor get() {
        return provideInstance(this.firebaseConfigValuesProvider, this.objectToStringConverterProvider, this.networkUtilsProvider, this.httpClientProvider, this.baseHandlerUtilsProvider, this.networkTargetConstantsProvider);
    }

    /**
     * Static counterpart to the constructor, taking the providers in the same order.
     */
    public static PushSubscribeInteractor_Factory create(Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider, Provider<ObjectToStringConverter> objectToStringConverterProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<HttpClientProvider> httpClientProvider, Provider<BaseHandlerUtils> baseHandlerUtilsProvider, Provider<NetworkTargetConstants> networkTargetConstantsProvider) {
        return new PushSubscribeInteractor_Factory(firebaseConfigValuesProvider, objectToStringConverterProvider, networkUtilsProvider, httpClientProvider, baseHandlerUtilsProvider, networkTargetConstantsProvider);
    }

    /**
     * Builds the object from plain values with none of the four BaseInteractor_MembersInjector
     * calls applied, so those dependencies stay as the constructor leaves them;
     * PushSubscribeInteractor_MembersInjector.injectMembers runs exactly those four calls on an
     * existing instance.
     */
    public static PushSubscribeInteractor newPushSubscribeInteractor(FirebaseConfigValuesProvider firebaseConfigValuesProvider, ObjectToStringConverter objectToStringConverter) {
        return new PushSubscribeInteractor(firebaseConfigValuesProvider, objectToStringConverter);
    }

    public static PushSubscribeInteractor provideInstance(Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider, Provider<ObjectToStringConverter> objectToStringConverterProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<HttpClientProvider> httpClientProvider, Provider<BaseHandlerUtils> baseHandlerUtilsProvider, Provider<NetworkTargetConstants> networkTargetConstantsProvider) {
        // Constructor arguments are resolved first, in parameter order, because the base
        // dependencies can only be injected once the object exists.
        PushSubscribeInteractor instance = new PushSubscribeInteractor(firebaseConfigValuesProvider.get(), objectToStringConverterProvider.get());
        // Injection runs in the order network utils, HTTP client provider, handler utils, then
        // network target constants; an exception from any get() stops the sequence, and no
        // instance is returned.
        BaseInteractor_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
        BaseInteractor_MembersInjector.injectHttpClientProvider(instance, httpClientProvider.get());
        BaseInteractor_MembersInjector.injectBaseHandlerUtils(instance, baseHandlerUtilsProvider.get());
        BaseInteractor_MembersInjector.injectNetworkTargetConstants(instance, networkTargetConstantsProvider.get());
        return instance;
    }
}
