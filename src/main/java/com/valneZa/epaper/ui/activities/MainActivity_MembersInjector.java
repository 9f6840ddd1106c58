/*
 * Fills the dependency fields of a MainActivity through Dagger's MembersInjector contract. The
 * constructor stores thirteen javax.inject providers and calls none of them. injectMembers then
 * asks each provider for one value and writes it into the activity. It starts with the two
 * fragment injectors that belong to DaggerAppCompatActivity and continues with MainActivity's own
 * eleven fields. The public static inject methods each perform a single field write, so one field
 * can be set without building the whole injector.
 */
package com.valneZa.epaper.ui.activities;

import androidx.fragment.app.Fragment;

import com.valneZa.epaper.domain.RegionProvider;
import com.valneZa.epaper.domain.dynamiclinks.DynamicLinksHandler;
import com.valneZa.epaper.misc.broadcastreceivers.NetworkChangeReceiver;
import com.valneZa.epaper.misc.ui.logger.UILoggerStatusController;
import com.valneZa.epaper.misc.utils.BaseHandlerUtils;
import com.valneZa.epaper.ui.customElements.LoginBar;
import com.valneZa.epaper.ui.customElements.editions.EditionsViewContainer;
import com.valneZa.epaper.ui.navigators.MenuNavigator;
import com.valneZa.epaper.ui.processing.MainActivityAuthProcessing;
import com.valneZa.epaper.ui.processing.MainScreenEditionsLoader;
import com.valneZa.epaper.ui.view.MenuView;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Its only state is the final provider references, so one instance can inject any number of
 * MainActivity objects. Whether those activities end up sharing an injected object depends on how
 * each binding behind a provider is scoped.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {

    /**
     * Supplies the injector for androidx fragments; its value goes into DaggerAppCompatActivity's
     * field, not into a MainActivity field.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;
    /**
     * Counterpart for the platform android.app.Fragment type, also written into the superclass's
     * field.
     */
    private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;
    private final Provider<MainScreenEditionsLoader> mainScreenEditionsLoaderProvider;
    /**
     * Despite the name, this is a Provider of RegionProvider. Its get() yields the RegionProvider
     * object that ends up in MainActivity.regionProvider.
     */
    private final Provider<RegionProvider> regionProvider;
    private final Provider<NetworkChangeReceiver> networkChangeReceiverProvider;
    private final Provider<MenuNavigator> navigatorProvider;
    private final Provider<BaseHandlerUtils> handlerUtilsProvider;
    private final Provider<EditionsViewContainer> editionsViewContainerProvider;
    /**
     * Provides a MembersInjector for LoginBar rather than a LoginBar itself, so the activity
     * receives the means to fill a LoginBar's fields and can apply it to whichever LoginBar
     * instance it holds. menuInjectorProvider below follows the same pattern for MenuView.
     */
    private final Provider<MembersInjector<LoginBar>> loginBarInjectorProvider;
    private final Provider<MembersInjector<MenuView>> menuInjectorProvider;
    private final Provider<MainActivityAuthProcessing> mainActivityAuthProcessingProvider;
    private final Provider<UILoggerStatusController> uiLoggerStatusControllerProvider;
    private final Provider<DynamicLinksHandler> dynamicLinksHandlerProvider;

    /**
     * Only keeps references, so constructing the injector resolves nothing; every get() is
     * deferred to injectMembers.
     */
    public MainActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
            Provider<MainScreenEditionsLoader> mainScreenEditionsLoaderProvider,
            Provider<RegionProvider> regionProvider,
            Provider<NetworkChangeReceiver> networkChangeReceiverProvider,
            Provider<MenuNavigator> navigatorProvider,
            Provider<BaseHandlerUtils> handlerUtilsProvider,
            Provider<EditionsViewContainer> editionsViewContainerProvider,
            Provider<MembersInjector<LoginBar>> loginBarInjectorProvider,
            Provider<MembersInjector<MenuView>> menuInjectorProvider,
            Provider<MainActivityAuthProcessing> mainActivityAuthProcessingProvider,
            Provider<UILoggerStatusController> uiLoggerStatusControllerProvider,
            Provider<DynamicLinksHandler> dynamicLinksHandlerProvider) {
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
        this.mainScreenEditionsLoaderProvider = mainScreenEditionsLoaderProvider;
        this.regionProvider = regionProvider;
        this.networkChangeReceiverProvider = networkChangeReceiverProvider;
        this.navigatorProvider = navigatorProvider;
        this.handlerUtilsProvider = handlerUtilsProvider;
        this.editionsViewContainerProvider = editionsViewContainerProvider;
        this.loginBarInjectorProvider = loginBarInjectorProvider;
        this.menuInjectorProvider = menuInjectorProvider;
        this.mainActivityAuthProcessingProvider = mainActivityAuthProcessingProvider;
        this.uiLoggerStatusControllerProvider = uiLoggerStatusControllerProvider;
        this.dynamicLinksHandlerProvider = dynamicLinksHandlerProvider;
    }

    /**
     * Static factory with the same parameter order as the constructor. All thirteen parameter
     * types differ, so a misordered call with properly typed arguments does not compile.
     */
    public static MembersInjector<MainActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> provider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> provider2,
            Provider<MainScreenEditionsLoader> provider3,
            Provider<RegionProvider> provider4,
            Provider<NetworkChangeReceiver> provider5,
            Provider<MenuNavigator> provider6,
            Provider<BaseHandlerUtils> provider7,
            Provider<EditionsViewContainer> provider8,
            Provider<MembersInjector<LoginBar>> provider9,
            Provider<MembersInjector<MenuView>> provider10,
            Provider<MainActivityAuthProcessing> provider11,
            Provider<UILoggerStatusController> provider12,
            Provider<DynamicLinksHandler> provider13) {
        return new MainActivity_MembersInjector(provider, provider2, provider3, provider4, provider5,
                provider6, provider7, provider8, provider9, provider10, provider11, provider12,
                provider13);
    }

    /**
     * Writes straight to the field, which therefore cannot be private in MainActivity. The value
     * is stored as given, null included.
     */
    public static void injectDynamicLinksHandler(MainActivity mainActivity,
                                                 DynamicLinksHandler dynamicLinksHandler) {
        mainActivity.dynamicLinksHandler = dynamicLinksHandler;
    }

    public static void injectEditionsViewContainer(MainActivity mainActivity,
                                                   EditionsViewContainer editionsViewContainer) {
        mainActivity.editionsViewContainer = editionsViewContainer;
    }

    public static void injectHandlerUtils(MainActivity mainActivity, BaseHandlerUtils baseHandlerUtils) {
        mainActivity.handlerUtils = baseHandlerUtils;
    }

    public static void injectLoginBarInjector(MainActivity mainActivity,
                                              MembersInjector<LoginBar> membersInjector) {
        mainActivity.loginBarInjector = membersInjector;
    }

    public static void injectMainActivityAuthProcessing(MainActivity mainActivity,
                                                        MainActivityAuthProcessing mainActivityAuthProcessing) {
        mainActivity.mainActivityAuthProcessing = mainActivityAuthProcessing;
    }

    public static void injectMainScreenEditionsLoader(MainActivity mainActivity,
                                                      MainScreenEditionsLoader mainScreenEditionsLoader) {
        mainActivity.mainScreenEditionsLoader = mainScreenEditionsLoader;
    }

    public static void injectMenuInjector(MainActivity mainActivity,
                                          MembersInjector<MenuView> membersInjector) {
        mainActivity.menuInjector = membersInjector;
    }

    public static void injectNavigator(MainActivity mainActivity, MenuNavigator menuNavigator) {
        mainActivity.navigator = menuNavigator;
    }

    public static void injectNetworkChangeReceiver(MainActivity mainActivity,
                                                   NetworkChangeReceiver networkChangeReceiver) {
        mainActivity.networkChangeReceiver = networkChangeReceiver;
    }

    public static void injectRegionProvider(MainActivity mainActivity, RegionProvider regionProvider) {
        mainActivity.regionProvider = regionProvider;
    }

    public static void injectUiLoggerStatusController(MainActivity mainActivity,
                                                      UILoggerStatusController uiLoggerStatusController) {
        mainActivity.uiLoggerStatusController = uiLoggerStatusController;
    }

    /**
     * Each call runs get() exactly once on every provider and stores the result with no null
     * check.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(MainActivity mainActivity) {
        // The two fragment injectors are set through DaggerAppCompatActivity's own static helpers,
        // before any MainActivity field.
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(mainActivity, this.supportFragmentInjectorProvider.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(mainActivity, this.frameworkFragmentInjectorProvider.get());
        // The remaining writes follow the constructor's parameter order, not the alphabetical
        // order of the static helpers above. If a provider's get() throws, the method stops there:
        // every later field stays unset and the earlier ones keep their new values.
        injectMainScreenEditionsLoader(mainActivity, this.mainScreenEditionsLoaderProvider.get());
        injectRegionProvider(mainActivity, this.regionProvider.get());
        injectNetworkChangeReceiver(mainActivity, this.networkChangeReceiverProvider.get());
        injectNavigator(mainActivity, this.navigatorProvider.get());
        injectHandlerUtils(mainActivity, this.handlerUtilsProvider.get());
        injectEditionsViewContainer(mainActivity, this.editionsViewContainerProvider.get());
        // Both MembersInjector values are stored as they come; neither LoginBar nor MenuView is
        // injected at this point.
        injectLoginBarInjector(mainActivity, this.loginBarInjectorProvider.get());
        injectMenuInjector(mainActivity, this.menuInjectorProvider.get());
        injectMainActivityAuthProcessing(mainActivity, this.mainActivityAuthProcessingProvider.get());
        injectUiLoggerStatusController(mainActivity, this.uiLoggerStatusControllerProvider.get());
        // Last write; once it returns, each of the thirteen provided values is in place.
        injectDynamicLinksHandler(mainActivity, this.dynamicLinksHandlerProvider.get());
    }
}
