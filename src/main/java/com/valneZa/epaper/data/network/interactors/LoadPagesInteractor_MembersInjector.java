/*
 * Fills the dependencies that LoadPagesInteractor takes through BaseInteractor_MembersInjector
 * into an instance that already exists. The four providers are stored when this injector is built.
 * Each injectMembers call then pulls one value from every provider and hands it to the matching
 * static inject method, always in the same order.
 */
package com.valneZa.epaper.data.network.interactors;

import com.valneZa.epaper.config.targets.NetworkTargetConstants;
import com.valneZa.epaper.misc.utils.BaseHandlerUtils;
import com.valneZa.h24.epaper.data.network.HttpClientProvider;
import com.valneZa.h24.epaper.data.network.interactors.BaseInteractor_MembersInjector;
import com.valneZa.h24.epaper.misc.utils.NetworkUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadPagesInteractor_MembersInjector implements MembersInjector<LoadPagesInteractor> {
    /**
     * Providers are kept rather than their values, so every injection asks them again; whether
     * that gives a shared or a new object depends on how each provider is bound.
     */
    private final Provider<NetworkUtils> networkUtilsProvider;
    private final Provider<HttpClientProvider> httpClientProvider;
    private final Provider<BaseHandlerUtils> baseHandlerUtilsProvider;
    private final Provider<NetworkTargetConstants> networkTargetConstantsProvider;

    public LoadPagesInteractor_MembersInjector(Provider<NetworkUtils> networkUtilsProvider, Provider<HttpClientProvider> httpClientProvider, Provider<BaseHandlerUtils> baseHandlerUtilsProvider, Provider<NetworkTargetConstants> networkTargetConstantsProvider) {
        this.networkUtilsProvider = networkUtilsProvider;
        this.httpClientProvider = httpClientProvider;
        this.baseHandlerUtilsProvider = baseHandlerUtilsProvider;
        this.networkTargetConstantsProvider = networkTargetConstantsProvider;
    }

    public static MembersInjector<LoadPagesInteractor> create(Provider<NetworkUtils> networkUtilsProvider, Provider<HttpClientProvider> httpClientProvider, Provider<BaseHandlerUtils> baseHandlerUtilsProvider, Provider<NetworkTargetConstants> networkTargetConstantsProvider) {
        return new LoadPagesInteractor_MembersInjector(networkUtilsProvider, httpClientProvider, baseHandlerUtilsProvider, networkTargetConstantsProvider);
    }

    /**
     * Dagger's MembersInjector entry point: nothing here constructs the object, so the caller must
     * pass one that already exists. If any get() throws, the calls after it are skipped and the
     * instance is left partly injected.
     */
    @Override
    public void injectMembers(LoadPagesInteractor instance) {
        BaseInteractor_MembersInjector.injectNetworkUtils(instance, this.networkUtilsProvider.get());
        BaseInteractor_MembersInjector.injectHttpClientProvider(instance, this.httpClientProvider.get());
        BaseInteractor_MembersInjector.injectBaseHandlerUtils(instance, this.baseHandlerUtilsProvider.get());
        BaseInteractor_MembersInjector.injectNetworkTargetConstants(instance, this.networkTargetConstantsProvider.get());
    }
}
