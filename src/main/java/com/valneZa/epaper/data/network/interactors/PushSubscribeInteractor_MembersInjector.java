/*
 * Applies the four base dependencies to an existing PushSubscribeInteractor and leaves alone the
 * Firebase config provider and converter that its constructor already received. Each injectMembers
 * call reads every stored provider once and passes the value to the matching
 * BaseInteractor_MembersInjector method. PushSubscribeInteractor_Factory.provideInstance makes the
 * same four calls right after construction.
 */
package com.valneZa.epaper.data.network.interactors;

import com.valneZa.epaper.config.targets.NetworkTargetConstants;
import com.valneZa.epaper.misc.utils.BaseHandlerUtils;
import com.valneZa.h24.epaper.data.network.HttpClientProvider;
import com.valneZa.h24.epaper.data.network.interactors.BaseInteractor_MembersInjector;
import com.valneZa.h24.epaper.misc.utils.NetworkUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushSubscribeInteractor_MembersInjector implements MembersInjector<PushSubscribeInteractor> {
    /**
     * Providers rather than values are stored, so every injectMembers call resolves them anew.
     */
    private final Provider<NetworkUtils> networkUtilsProvider;
    private final Provider<HttpClientProvider> httpClientProvider;
    private final Provider<BaseHandlerUtils> baseHandlerUtilsProvider;
    private final Provider<NetworkTargetConstants> networkTargetConstantsProvider;

    public PushSubscribeInteractor_MembersInjector(Provider<NetworkUtils> networkUtilsProvider, Provider<HttpClientProvider> httpClientProvider, Provider<BaseHandlerUtils> baseHandlerUtilsProvider, Provider<NetworkTargetConstants> networkTargetConstantsProvider) {
        this.networkUtilsProvider = networkUtilsProvider;
        this.httpClientProvider = httpClientProvider;
        this.baseHandlerUtilsProvider = baseHandlerUtilsProvider;
        this.networkTargetConstantsProvider = networkTargetConstantsProvider;
    }

    /**
     * Static counterpart to the constructor, with the same parameter order.
     */
    public static MembersInjector<PushSubscribeInteractor> create(Provider<NetworkUtils> networkUtilsProvider, Provider<HttpClientProvider> httpClientProvider, Provider<BaseHandlerUtils> baseHandlerUtilsProvider, Provider<NetworkTargetConstants> networkTargetConstantsProvider) {
        return new PushSubscribeInteractor_MembersInjector(networkUtilsProvider, httpClientProvider, baseHandlerUtilsProvider, networkTargetConstantsProvider);
    }

    /**
     * The order is fixed: network utils, HTTP client provider, handler utils, then network target
     * constants. A get() that throws leaves the earlier values applied and the later ones not.
     */
    @Override
    public void injectMembers(PushSubscribeInteractor instance) {
        BaseInteractor_MembersInjector.injectNetworkUtils(instance, this.networkUtilsProvider.get());
        BaseInteractor_MembersInjector.injectHttpClientProvider(instance, this.httpClientProvider.get());
        BaseInteractor_MembersInjector.injectBaseHandlerUtils(instance, this.baseHandlerUtilsProvider.get());
        BaseInteractor_MembersInjector.injectNetworkTargetConstants(instance, this.networkTargetConstantsProvider.get());
    }
}
