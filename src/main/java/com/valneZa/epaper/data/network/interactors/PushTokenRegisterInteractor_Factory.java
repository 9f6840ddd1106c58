/*
 * Builds PushTokenRegisterInteractor objects for dependency injection. Three constructor arguments
 * are resolved: the Firebase config provider, the string converter and TargetConstants. The four
 * base dependencies are then passed through BaseInteractor_MembersInjector, the same four calls
 * that PushTokenRegisterInteractor_MembersInjector makes. get() forwards all seven stored
 * providers to provideInstance, so every call constructs a fresh object.
 */
package com.valneZa.epaper.data.network.interactors;

import com.valneZa.epaper.config.targets.NetworkTargetConstants;
import com.valneZa.epaper.config.targets.TargetConstants;
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider;
import com.valneZa.epaper.misc.converters.ObjectToStringConverter;
import com.valneZa.epaper.misc.utils.BaseHandlerUtils;
import com.valneZa.h24.epaper.data.network.HttpClientProvider;
import com.valneZa.h24.epaper.data.network.interactors.BaseInteractor_MembersInjector;
import com.valneZa.h24.epaper.misc.utils.NetworkUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushTokenRegisterInteractor_Factory implements Factory<PushTokenRegisterInteractor> {
    /**
     * Seven providers are held: the first three supply constructor arguments, and the remaining
     * four supply the inject calls made after construction.
     */
    private final Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider;
    private final Provider<ObjectToStringConverter> objectToStringConverterProvider;
    /**
     * TargetConstants goes to the constructor, while NetworkTargetConstants, the last field, is
     * set only through BaseInteractor_MembersInjector; the two are resolved from separate
     * providers.
     */
    private final Provider<TargetConstants> targetConstantsProvider;
    private final Provider<NetworkUtils> networkUtilsProvider;
    private final Provider<HttpClientProvider> httpClientProvider;
    private final Provider<BaseHandlerUtils> baseHandlerUtilsProvider;
    private final Provider<NetworkTargetConstants> networkTargetConstantsProvider;

    public PushTokenRegisterInteractor_Factory(Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider, Provider<ObjectToStringConverter> objectToStringConverterProvider, Provider<TargetConstants> targetConstantsProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<HttpClientProvider> httpClientProvider, Provider<BaseHandlerUtils> baseHandlerUtilsProvider, Provider<NetworkTargetConstants> networkTargetConstantsProvider) {
        this.firebaseConfigValuesProvider = firebaseConfigValuesProvider;
        this.objectToStringConverterProvider = objectToStringConverterProvider;
        this.targetConstantsProvider = targetConstantsProvider;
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
    public PushTokenRegisterInteractor get() {
        return provideInstance(this.firebaseConfigValuesProvider, this.objectToStringConverterProvider, this.targetConstantsProvider, this.networkUtilsProvider, this.httpClientProvider, this.baseHandlerUtilsProvider, this.networkTargetConstantsProvider);
    }

    /**
     * Static counterpart to the constructor, taking the seven providers in the same order.
     */
    public static PushTokenRegisterInteractor_Factory create(Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider, Provider<ObjectToStringConverter> objectToStringConverterProvider, Provider<TargetConstants> targetConstantsProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<HttpClientProvider> httpClientProvider, Provider<BaseHandlerUtils> baseHandlerUtilsProvider, Provider<NetworkTargetConstants> networkTargetConstantsProvider) {
        return new PushTokenRegisterInteractor_Factory(firebaseConfigValuesProvider, objectToStringConverterProvider, targetConstantsProvider, networkUtilsProvider, httpClientProvider, baseHandlerUtilsProvider, networkTargetConstantsProvider);
    }

    /**
     * Builds the object from the three plain constructor values and skips all four
     * BaseInteractor_MembersInjector calls, so those dependencies stay as the constructor leaves
     * them; PushTokenRegisterInteractor_MembersInjector.injectMembers makes exactly those calls on
     * an existing instance.
     */
    public static PushTokenRegisterInteractor newPushTokenRegisterInteractor(FirebaseConfigValuesProvider firebaseConfigValuesProvider, ObjectToStringConverter objectToStringConverter, TargetConstants targetConstants) {
        return new PushTokenRegisterInteractor(firebaseConfigValuesProvider, objectToStringConverter, targetConstants);
    }

    public static PushTokenRegisterInteractor provideInstance(Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider, Provider<ObjectToStringConverter> objectToStringConverterProvider, Provider<TargetConstants> targetConstantsProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<HttpClientProvider> httpClientProvider, Provider<BaseHandlerUtils> baseHandlerUtilsProvider, Provider<NetworkTargetConstants> networkTargetConstantsProvider) {
        // Constructor arguments are resolved first, in parameter order, because the base
        // dependencies can only be injected once the object exists.
        PushTokenRegisterInteractor instance = new PushTokenRegisterInteractor(firebaseConfigValuesProvider.get(), objectToStringConverterProvider.get(), targetConstantsProvider.get());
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
