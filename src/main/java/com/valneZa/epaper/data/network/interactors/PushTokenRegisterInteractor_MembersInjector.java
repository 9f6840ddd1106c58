/*
 * Applies the four base dependencies to an existing PushTokenRegisterInteractor and leaves alone
 * the Firebase config provider, converter and TargetConstants that its constructor already
 * received. Each injectMembers call reads every stored provider once and forwards the value to the
 * matching BaseInteractor_MembersInjector method.
 * PushTokenRegisterInteractor_Factory.provideInstance makes the same four calls right after
 * construction.
 */
package com.valneZa.epaper.data.network.interactors;

import com.valneZa.epaper.config.targets.NetworkTargetConstants;
import com.valneZa.epaper.misc.utils.BaseHandlerUtils;
import com.valneZa.h24.epaper.data.network.HttpClientProvider;
import com.valneZa.h24.epaper.data.network.interactors.BaseInteractor_MembersInjector;
import com.valneZa.h24.epaper.misc.utils.NetworkUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushTokenRegisterInteractor_MembersInjector implements MembersInjector<PushTokenRegisterInteractor> {
    /**
     * Providers are stored instead of values, so every injectMembers call resolves them anew.
     */
    private final Provider<NetworkUtils> networkUtilsProvider;
    private final Provider<HttpClientProvider> httpClientProvider;
    private final Provider<BaseHandlerUtils> baseHandlerUtilsProvider;
    private final Provider<NetworkTargetConstants> networkTargetConstantsProvider;

    public PushTokenRegisterInteractor_MembersInjector(Provider<NetworkUtils> networkUtilsProvider, Provider<HttpClientProvider> httpClientProvider, Provider<BaseHandlerUtils> baseHandlerUtilsProvider, Provider<NetworkTargetConstants> networkTargetConstantsProvider) {
        this.networkUtilsProvider = networkUtilsProvider;
        this.httpClientProvider = httpClientProvider;
        this.baseHandlerUtilsProvider = baseHandlerUtilsProvider;
        this.networkTargetConstantsProvider = networkTargetConstantsProvider;
    }

    /**
     * Static counterpart to the constructor, with the same parameter order.
     */
    public static MembersInjector<PushTokenRegisterInteractor> create(Provider<NetworkUtils> networkUtilsProvider, Provider<HttpClientProvider> httpClientProvider, Provider<BaseHandlerUtils> baseHandlerUtilsProvider, Provider<NetworkTargetConstants> networkTargetConstantsProvider) {
        return new PushTokenRegisterInteractor_MembersInjector(networkUtilsProvider, httpClientProvider, baseHandlerUtilsProvider, networkTargetConstantsProvider);
    }

    /**
     * The order is fixed: network utils, HTTP client provider, handler utils, then network target
     * constants. If a get() throws, the earlier values stay applied and the later ones are
     * skipped.
     */
    @Override
    public void injectMembers(PushTokenRegisterInteractor instance) {
        BaseInteractor_MembersInjector.injectNetworkUtils(instance, this.networkUtilsProvider.get());
        BaseInteractor_MembersInjector.injectHttpClientProvider(instance, this.httpClientProvider.get());
        BaseInteractor_MembersInjector.injectBaseHandlerUtils(instance, this.baseHandlerUtilsProvider.get());
        BaseInteractor_MembersInjector.injectNetworkTargetConstants(instance, this.networkTargetConstantsProvider.get());
    }
}
