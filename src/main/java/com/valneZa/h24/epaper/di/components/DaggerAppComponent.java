/*
 * Assembles the application's object graph with Dagger and hands it to the application, a
 * messaging service, several views and eleven activity classes. The sequence builder(),
 * application(...), build() constructs the component, which runs initialize and then initialize2
 * to fill the provider fields in dependency order. Each factory keeps the provider references
 * passed to it when it is created, so a field must be assigned before any later line passes it on.
 * Fields wrapped in DoubleCheck hold one instance for the component's lifetime and share it with
 * every consumer, while bare factory fields and the private get helpers build a fresh object on
 * each request. Activities are injected through a dispatching injector keyed by activity class;
 * each key leads to a fresh subcomponent builder that takes the activity as its seed and mixes
 * activity-scoped providers with the outer component's shared ones.
 */
package com.valneZa.h24.epaper.di.components;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import ch.tcs.android.misc.controllers.ApplicationStateController;
import ch.tcs.android.misc.controllers.ApplicationStateController_Factory;

import com.melrefen.Alvi;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.valneZa.epaper.EPApplication;
import com.valneZa.epaper.EPApplication_MembersInjector;
import com.valneZa.epaper.config.targets.NetworkTargetConstants;
import com.valneZa.epaper.config.targets.NetworkTargetConstants_Factory;
import com.valneZa.epaper.config.targets.TargetConstants;
import com.valneZa.epaper.config.targets.TargetConstants_Factory;
import com.valneZa.epaper.config.targets.TargetHardcodedValues;
import com.valneZa.epaper.data.assets.AssetsManager;
import com.valneZa.epaper.data.assets.AssetsManager_Factory;
import com.valneZa.epaper.data.cache.FileCache;
import com.valneZa.epaper.data.cache.FileCacheManager;
import com.valneZa.epaper.data.cache.FileCacheManager_Factory;
import com.valneZa.epaper.data.cache.FileCacheUtil;
import com.valneZa.epaper.data.cache.FileCacheUtil_Factory;
import com.valneZa.epaper.data.cache.FileCache_Factory;
import com.valneZa.epaper.data.cache.FilesDirectoryProvider;
import com.valneZa.epaper.data.network.interactors.DownloadFileInteractor_Factory;
import com.valneZa.epaper.data.network.interactors.FindEditionsInteractor;
import com.valneZa.epaper.data.network.interactors.FindEditionsInteractor_Factory;
import com.valneZa.epaper.data.network.interactors.InAppConfigInteractor_Factory;
import com.valneZa.epaper.data.network.interactors.LoadEditionsDefsInteractor;
import com.valneZa.epaper.data.network.interactors.LoadEditionsDefsInteractor_Factory;
import com.valneZa.epaper.data.network.interactors.LoadPagesInteractor_Factory;
import com.valneZa.epaper.data.network.interactors.PushSubscribeInteractor_Factory;
import com.valneZa.epaper.data.network.interactors.PushSubscriptionsListInteractor_Factory;
import com.valneZa.epaper.data.network.interactors.PushTokenRegisterInteractor_Factory;
import com.valneZa.epaper.data.network.interactors.TrackPurchaseInteractor_Factory;
import com.valneZa.epaper.data.network.request.EPaperAPIUtils;
import com.valneZa.epaper.data.network.request.EPaperAPIUtils_Factory;
import com.valneZa.epaper.data.network.request.RequestHeaderBuilder_Factory;
import com.valneZa.epaper.di.modules.ArchiveActivityModule;
import com.valneZa.epaper.di.modules.ArchiveActivityModule_ProvideActivityFactory;
import com.valneZa.epaper.di.modules.ContactActivityModule;
import com.valneZa.epaper.di.modules.ContactActivityModule_ProvideContactActivityFactory;
import com.valneZa.epaper.di.modules.DemoActivityModule;
import com.valneZa.epaper.di.modules.DemoActivityModule_ProvideActivityFactory;
import com.valneZa.epaper.di.modules.PDFDetailsActivityModule;
import com.valneZa.epaper.di.modules.PDFDetailsActivityModule_ProvideActivityFactory;
import com.valneZa.epaper.di.modules.PurchaseActivityModule;
import com.valneZa.epaper.di.modules.PurchaseActivityModule_ProvidePurchaseActivityFactory;
import com.valneZa.epaper.di.modules.RegisterActivityModule;
import com.valneZa.epaper.di.modules.RegisterActivityModule_ProvideRegisterActivityFactory;
import com.valneZa.epaper.di.modules.SettingsActivityModule;
import com.valneZa.epaper.di.modules.SettingsActivityModule_ProvideActivityFactory;
import com.valneZa.epaper.di.modules.SimpleWebViewActivityModule;
import com.valneZa.epaper.di.modules.SimpleWebViewActivityModule_ProvideActivityFactory;
import com.valneZa.epaper.di.modules.app.FilesModule;
import com.valneZa.epaper.di.modules.app.FilesModule_ProvideExternalFactory;
import com.valneZa.epaper.di.modules.app.FilesModule_ProvideFileCacheFactory;
import com.valneZa.epaper.di.modules.app.FilesModule_ProvideFileCacheWithDiskCacheSupportFactory;
import com.valneZa.epaper.di.modules.app.FilesModule_ProvideFilesDirectoryProviderFactory;
import com.valneZa.epaper.di.modules.app.FilesModule_ProvideFilesDirectoryProviderLocalFactory;
import com.valneZa.epaper.di.modules.app.PreferenceModule;
import com.valneZa.epaper.di.modules.app.PreferenceModule_ProvideCustomAppSharedPreference$app_zUReleaseFactory;
import com.valneZa.epaper.di.modules.app.PreferenceModule_ProvideFirebaseAlertAppPreference$app_zUReleaseFactory;
import com.valneZa.epaper.di.modules.app.PreferenceModule_ProvideFuWPreference$app_zUReleaseFactory;
import com.valneZa.epaper.di.modules.app.PreferenceModule_ProvidePaywallAppPreference$app_zUReleaseFactory;
import com.valneZa.epaper.di.modules.app.PreferenceModule_ProvidePrivateAppPreference$app_zUReleaseFactory;
import com.valneZa.epaper.di.modules.app.PreferenceModule_ProvidePushTokenPreference$app_zUReleaseFactory;
import com.valneZa.epaper.domain.EditionDocDeleteManager;
import com.valneZa.epaper.domain.EditionDocDeleteManager_Factory;
import com.valneZa.epaper.domain.InstansiateOnAppStart;
import com.valneZa.epaper.domain.RegionProvider;
import com.valneZa.epaper.domain.RegionProvider_Factory;
import com.valneZa.epaper.domain.account.AuthManager;
import com.valneZa.epaper.domain.account.AuthManager_Factory;
import com.valneZa.epaper.domain.account.fuw.FuWAccountManager;
import com.valneZa.epaper.domain.account.fuw.FuWAccountManager_Factory;
import com.valneZa.epaper.domain.account.paywall.PaywallCredentialsProvider_Factory;
import com.valneZa.epaper.domain.account.paywall.PaywallSDKManager;
import com.valneZa.epaper.domain.account.paywall.PaywallSDKManager_Factory;
import com.valneZa.epaper.domain.analytics.BaseStatisticsManager;
import com.valneZa.epaper.domain.analytics.BaseStatisticsManager_Factory;
import com.valneZa.epaper.domain.analytics.FirebaseStatisticsManager;
import com.valneZa.epaper.domain.analytics.FirebaseStatisticsManager_Factory;
import com.valneZa.epaper.domain.analytics.InAppOpenStatus;
import com.valneZa.epaper.domain.analytics.InAppOpenStatus_Factory;
import com.valneZa.epaper.domain.analytics.BrivetroAnalyticsHelper;
import com.valneZa.epaper.domain.analytics.BrivetroAnalyticsHelper_Factory;
import com.valneZa.epaper.domain.customAlert.CustomAlertsTracker;
import com.valneZa.epaper.domain.customAlert.CustomAlertsTracker_Factory;
import com.valneZa.epaper.domain.customAlert.preferences.FirebaseRemoteConfigPreferences_Factory;
import com.valneZa.epaper.domain.customAlert.ui.FirebaseCustomAlertDialog;
import com.valneZa.epaper.domain.customAlert.ui.FirebaseCustomAlertDialog_Factory;
import com.valneZa.epaper.domain.download.DownloadFileHelper_Factory;
import com.valneZa.epaper.domain.dynamiclinks.DynamicLinksHandler;
import com.valneZa.epaper.domain.dynamiclinks.DynamicLinksHandler_Factory;
import com.valneZa.epaper.domain.dynamiclinks.SingleEditionLoadingController;
import com.valneZa.epaper.domain.dynamiclinks.SingleEditionLoadingController_Factory;
import com.valneZa.epaper.domain.editions.DemoEditionProvider;
import com.valneZa.epaper.domain.editions.DemoEditionProvider_Factory;
import com.valneZa.epaper.domain.editions.DemoEditionsManager;
import com.valneZa.epaper.domain.editions.DemoEditionsManager_Factory;
import com.valneZa.epaper.domain.editions.EditionDocManager;
import com.valneZa.epaper.domain.editions.EditionDocManager_Factory;
import com.valneZa.epaper.domain.editions.EditionLoadingStatus;
import com.valneZa.epaper.domain.editions.EditionLoadingStatus_Factory;
import com.valneZa.epaper.domain.editions.EditionStatusManager;
import com.valneZa.epaper.domain.editions.EditionStatusManager_Factory;
import com.valneZa.epaper.domain.editions.EditionSupplementsManager;
import com.valneZa.epaper.domain.editions.EditionSupplementsManager_Factory;
import com.valneZa.epaper.domain.editions.EditionsLoadManager;
import com.valneZa.epaper.domain.editions.EditionsLoadManager_Factory;
import com.valneZa.epaper.domain.editions.RefinedEditionsWrapper;
import com.valneZa.epaper.domain.editions.RefinedEditionsWrapper_Factory;
import com.valneZa.epaper.domain.editions.details.DetailsOpenController;
import com.valneZa.epaper.domain.editions.loading.DownloadModelProvider_Factory;
import com.valneZa.epaper.domain.editions.loading.DownloadModelsLoadingController_Factory;
import com.valneZa.epaper.domain.editions.loading.EditionFilesDownloader_Factory;
import com.valneZa.epaper.domain.editions.loading.EditionsDownloadManager;
import com.valneZa.epaper.domain.editions.loading.EditionsDownloadManager_Factory;
import com.valneZa.epaper.domain.editions.loading.EditionsLoadingController;
import com.valneZa.epaper.domain.editions.loading.EditionsLoadingController_Factory;
import com.valneZa.epaper.domain.editions.loading.EditionsLoadingLimitsGuard;
import com.valneZa.epaper.domain.editions.loading.EditionsLoadingLimitsGuard_Factory;
import com.valneZa.epaper.domain.editions.status.DownloadedEditionsManager;
import com.valneZa.epaper.domain.editions.status.DownloadedEditionsManager_Factory;
import com.valneZa.epaper.domain.editions.status.EditionsRefreshManager;
import com.valneZa.epaper.domain.editions.status.EditionsRefreshManager_Factory;
import com.valneZa.epaper.domain.firebase.EPaperFirebaseMessagingService;
import com.valneZa.epaper.domain.firebase.EPaperFirebaseMessagingService_MembersInjector;
import com.valneZa.epaper.domain.firebase.EditionDateValuesProvider;
import com.valneZa.epaper.domain.firebase.EditionDateValuesProvider_Factory;
import com.valneZa.epaper.domain.firebase.FirebaseConfigLoadSynchronizer;
import com.valneZa.epaper.domain.firebase.FirebaseConfigLoadSynchronizer_Factory;
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider_Factory;
import com.valneZa.epaper.domain.firebase.FirebaseRemoteConfigManager;
import com.valneZa.epaper.domain.firebase.FirebaseRemoteConfigManager_Factory;
import com.valneZa.epaper.domain.inapp.AboProductsManager;
import com.valneZa.epaper.domain.inapp.AboProductsManager_Factory;
import com.valneZa.epaper.domain.inapp.InAppBillingProcessing;
import com.valneZa.epaper.domain.inapp.InAppBillingProcessing_Factory;
import com.valneZa.epaper.domain.inapp.InAppManager;
import com.valneZa.epaper.domain.inapp.InAppManager_Factory;
import com.valneZa.epaper.domain.inapp.InAppProductsTrackingManager;
import com.valneZa.epaper.domain.inapp.InAppProductsTrackingManager_Factory;
import com.valneZa.epaper.domain.inapp.PurchaseEventsListenerImpl;
import com.valneZa.epaper.domain.inapp.PurchaseEventsListenerImpl_Factory;
import com.valneZa.epaper.domain.inapp.billing.EditionPassChecker_Factory;
import com.valneZa.epaper.domain.inapp.billing.InAppBillingLicenceKeyProvider;
import com.valneZa.epaper.domain.inapp.billing.InAppBillingLicenceKeyProvider_Factory;
import com.valneZa.epaper.domain.inapp.billing.MonthlyPassChecker;
import com.valneZa.epaper.domain.inapp.billing.MonthlyPassChecker_Factory;
import com.valneZa.epaper.domain.language.LanguageManager;
import com.valneZa.epaper.domain.language.LanguageManager_Factory;
import com.valneZa.epaper.domain.pushes.PushManager;
import com.valneZa.epaper.domain.pushes.PushManager_Factory;
import com.valneZa.epaper.domain.pushes.PushRegistrationManager;
import com.valneZa.epaper.domain.pushes.PushRegistrationManager_Factory;
import com.valneZa.epaper.domain.pushes.PushSubscriptionsManager;
import com.valneZa.epaper.domain.pushes.PushSubscriptionsManager_Factory;
import com.valneZa.epaper.domain.pushes.PushTokenManager;
import com.valneZa.epaper.domain.pushes.PushTokenManager_Factory;
import com.valneZa.epaper.domain.pushes.SystemNotificationManager;
import com.valneZa.epaper.domain.subscriptions.SubscriptionsManager;
import com.valneZa.epaper.domain.subscriptions.SubscriptionsManager_Factory;
import com.valneZa.epaper.misc.broadcastreceivers.NetworkChangeReceiver;
import com.valneZa.epaper.misc.broadcastreceivers.NetworkChangeReceiver_Factory;
import com.valneZa.epaper.misc.converters.ObjectToStringConverter;
import com.valneZa.epaper.misc.converters.ObjectToStringConverter_Factory;
import com.valneZa.epaper.misc.coroutines.AppExecutors;
import com.valneZa.epaper.misc.device.DeviceInformationHelper;
import com.valneZa.epaper.misc.device.DeviceInformationHelper_Factory;
import com.valneZa.epaper.misc.exectors.AsyncManager;
import com.valneZa.epaper.misc.exectors.AsyncManager_Factory;
import com.valneZa.epaper.misc.preferences.CustomPreferences;
import com.valneZa.epaper.misc.preferences.CustomPreferences_Factory;
import com.valneZa.epaper.misc.preferences.FuWPreferences;
import com.valneZa.epaper.misc.preferences.FuWPreferences_Factory;
import com.valneZa.epaper.misc.preferences.PaywallPreferences;
import com.valneZa.epaper.misc.preferences.PaywallPreferences_Factory;
import com.valneZa.epaper.misc.preferences.PushPreferences;
import com.valneZa.epaper.misc.preferences.PushPreferences_Factory;
import com.valneZa.epaper.misc.ui.activity.ActivityContextProvider;
import com.valneZa.epaper.misc.ui.activity.ActivityContextProvider_Factory;
import com.valneZa.epaper.misc.ui.logger.UILoggerStatusController;
import com.valneZa.epaper.misc.ui.logger.UILoggerStatusController_Factory;
import com.valneZa.epaper.misc.utils.ArchiveDateUtils;
import com.valneZa.epaper.misc.utils.ArchiveDateUtils_Factory;
import com.valneZa.epaper.misc.utils.ArticleUtils;
import com.valneZa.epaper.misc.utils.ArticleUtils_Factory;
import com.valneZa.epaper.misc.utils.BaseHandlerUtils;
import com.valneZa.epaper.misc.utils.BaseHandlerUtils_Factory;
import com.valneZa.epaper.misc.utils.ChromeCustomTabsUtils;
import com.valneZa.epaper.misc.utils.ChromeCustomTabsUtils_Factory;
import com.valneZa.epaper.misc.utils.ColorUtils;
import com.valneZa.epaper.misc.utils.ColorUtils_Factory;
import com.valneZa.epaper.misc.utils.DateFormatUtils;
import com.valneZa.epaper.misc.utils.DateFormatUtils_Factory;
import com.valneZa.epaper.misc.utils.DateUtils;
import com.valneZa.epaper.misc.utils.DateUtils_Factory;
import com.valneZa.epaper.misc.utils.DialogUtils;
import com.valneZa.epaper.misc.utils.DialogUtils_Factory;
import com.valneZa.epaper.misc.utils.ElementPathsUtils;
import com.valneZa.epaper.misc.utils.ElementPathsUtils_Factory;
import com.valneZa.epaper.misc.utils.EmailUtils;
import com.valneZa.epaper.misc.utils.EmailUtils_Factory;
import com.valneZa.epaper.misc.utils.FileUtils;
import com.valneZa.epaper.misc.utils.FileUtils_Factory;
import com.valneZa.epaper.misc.utils.IntentUtils;
import com.valneZa.epaper.misc.utils.IntentUtils_Factory;
import com.valneZa.epaper.misc.utils.KeyboardUtils;
import com.valneZa.epaper.misc.utils.KeyboardUtils_Factory;
import com.valneZa.epaper.misc.utils.ScreenUtils;
import com.valneZa.epaper.misc.utils.ScreenUtils_Factory;
import com.valneZa.epaper.misc.utils.ShareUtils;
import com.valneZa.epaper.misc.utils.ShareUtils_Factory;
import com.valneZa.epaper.misc.utils.StoryHtmlUtils;
import com.valneZa.epaper.misc.utils.StoryHtmlUtils_Factory;
import com.valneZa.epaper.misc.utils.URLUtils;
import com.valneZa.epaper.misc.utils.URLUtils_Factory;
import com.valneZa.epaper.misc.utils.ZipUtils;
import com.valneZa.epaper.misc.utils.ZipUtils_Factory;
import com.valneZa.epaper.ui.activities.ArchiveActivity;
import com.valneZa.epaper.ui.activities.ArchiveActivity_MembersInjector;
import com.valneZa.epaper.ui.activities.ContactActivity;
import com.valneZa.epaper.ui.activities.ContactActivity_MembersInjector;
import com.valneZa.epaper.ui.activities.DemoActivity;
import com.valneZa.epaper.ui.activities.DemoActivity_MembersInjector;
import com.valneZa.epaper.ui.activities.MainActivity;
import com.valneZa.epaper.ui.activities.MainActivity_MembersInjector;
import com.valneZa.epaper.ui.activities.PDFViewActivity;
import com.valneZa.epaper.ui.activities.PDFViewActivity_MembersInjector;
import com.valneZa.epaper.ui.activities.PurchaseActivity;
import com.valneZa.epaper.ui.activities.PurchaseActivity_MembersInjector;
import com.valneZa.epaper.ui.activities.RegisterActivity;
import com.valneZa.epaper.ui.activities.RegisterActivity_MembersInjector;
import com.valneZa.epaper.ui.activities.SettingsActivity;
import com.valneZa.epaper.ui.activities.SettingsActivity_MembersInjector;
import com.valneZa.epaper.ui.activities.SimpleWebViewActivity;
import com.valneZa.epaper.ui.activities.SimpleWebViewActivity_MembersInjector;
import com.valneZa.epaper.ui.activities.SplashActivity;
import com.valneZa.epaper.ui.activities.WebPageDetailsActivity;
import com.valneZa.epaper.ui.activities.WebPageDetailsActivity_MembersInjector;
import com.valneZa.epaper.ui.activities.controllers.PDFDetailsEditionStatusController;
import com.valneZa.epaper.ui.activities.controllers.PDFDetailsLoadingDialogController;
import com.valneZa.epaper.ui.activities.injectors.ViewHoldersInjectors;
import com.valneZa.epaper.ui.activities.injectors.ViewHoldersInjectors_Factory;
import com.valneZa.epaper.ui.adapters.viewholders.ArticleViewHolder;
import com.valneZa.epaper.ui.adapters.viewholders.ArticleViewHolder_MembersInjector;
import com.valneZa.epaper.ui.adapters.viewholders.pdf.PDFAnalyticsHelper_Factory;
import com.valneZa.epaper.ui.adapters.viewholders.pdf.PDFiumViewHolder;
import com.valneZa.epaper.ui.adapters.viewholders.pdf.PDFiumViewHolder_MembersInjector;
import com.valneZa.epaper.ui.app.ApplciationLifecycleListener;
import com.valneZa.epaper.ui.customElements.ArchiveDateSwitcher;
import com.valneZa.epaper.ui.customElements.ArchiveDateSwitcher_MembersInjector;
import com.valneZa.epaper.ui.customElements.LoginBar;
import com.valneZa.epaper.ui.customElements.LoginBar_MembersInjector;
import com.valneZa.epaper.ui.customElements.Toolbar;
import com.valneZa.epaper.ui.customElements.Toolbar_MembersInjector;
import com.valneZa.epaper.ui.customElements.editions.EditionsViewContainer;
import com.valneZa.epaper.ui.customElements.editions.EditionsViewContainer_Factory;
import com.valneZa.epaper.ui.fragments.ListViewDialogFragment;
import com.valneZa.epaper.ui.fragments.ListViewDialogFragment_MembersInjector;
import com.valneZa.epaper.ui.navigators.BaseNavigator;
import com.valneZa.epaper.ui.navigators.BaseNavigator_Factory;
import com.valneZa.epaper.ui.navigators.EditionNavigator;
import com.valneZa.epaper.ui.navigators.EditionNavigator_Factory;
import com.valneZa.epaper.ui.navigators.MenuNavigator;
import com.valneZa.epaper.ui.navigators.MenuNavigator_Factory;
import com.valneZa.epaper.ui.processing.MainActivityAuthProcessing;
import com.valneZa.epaper.ui.processing.MainScreenEditionsLoader;
import com.valneZa.epaper.ui.view.MenuView;
import com.valneZa.epaper.ui.view.MenuView_MembersInjector;
import com.valneZa.h24.epaper.data.network.HttpClientProvider;
import com.valneZa.h24.epaper.data.network.HttpClientProvider_Factory;
import com.valneZa.h24.epaper.data.network.interactors.BaseInteractor_MembersInjector;
import com.valneZa.h24.epaper.data.network.interactors.FuWCheckingInteractor_Factory;
import com.valneZa.h24.epaper.data.network.interactors.ShareDataInteractor_Factory;
import com.valneZa.h24.epaper.di.modules.AppModule;
import com.valneZa.h24.epaper.di.modules.AppModule_ProvideAlvi$app_zUReleaseFactory;
import com.valneZa.h24.epaper.di.modules.AppModule_ProvideAppExector$app_zUReleaseFactory;
import com.valneZa.h24.epaper.di.modules.AppModule_ProvideApplicationContextFactory;
import com.valneZa.h24.epaper.di.modules.AppModule_ProvideDiskCacheInteractorFactory;
import com.valneZa.h24.epaper.di.modules.AppModule_ProvideFirebaseRemoteConfig$app_zUReleaseFactory;
import com.valneZa.h24.epaper.di.modules.AppModule_ProvideGsonFactory;
import com.valneZa.h24.epaper.di.modules.AppModule_ProvideIOExecutorFactory;
import com.valneZa.h24.epaper.di.modules.AppModule_ProvideInputMethodManager$app_zUReleaseFactory;
import com.valneZa.h24.epaper.di.modules.AppModule_ProvideTargetsValuesProvider$app_zUReleaseFactory;
import com.valneZa.h24.epaper.di.modules.MainActivityModule;
import com.valneZa.h24.epaper.di.modules.MainActivityModule_ProvideActivityFactory;
import com.valneZa.h24.epaper.di.modules.WebActivityModule;
import com.valneZa.h24.epaper.di.modules.WebActivityModule_ProvideContactActivityFactory;
import com.valneZa.h24.epaper.misc.utils.NetworkUtils;
import com.valneZa.h24.epaper.misc.utils.NetworkUtils_Factory;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerApplication;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.io.File;
import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Implements AppComponent by holding one provider per binding and resolving requests through them.
 * Nested builder and subcomponent classes are inner classes, except the static Builder, so every
 * activity subcomponent reads the outer fields directly through DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Fields typed as Provider<X> are assigned DoubleCheck wrappers or other Provider values,
     * while fields typed as a concrete _Factory class are unscoped and give a new object on every
     * get().
     */
    private Provider<AboProductsManager> aboProductsManagerProvider;
    private Provider<ActivityContextProvider> activityContextProvider;
    /**
     * Stays null until initialize2 copies it from the builder; getFileCacheManager reads it
     * through proxyProvideIOExecutor, so that helper only works once construction has finished.
     */
    private AppModule appModule;
    /**
     * Wraps the Application passed to the builder; it is the root from which the application
     * context and everything built on it are derived.
     */
    private Provider<Application> applicationProvider;
    private Provider<ApplicationStateController> applicationStateControllerProvider;
    /**
     * Each entry of this kind returns a new subcomponent builder per get(), so every activity
     * instance receives its own subcomponent and its own activity-scoped objects.
     */
    private Provider<ActivityBuilder_BindArchiveActivity$app_zURelease.ArchiveActivitySubcomponent.Builder> archiveActivitySubcomponentBuilderProvider;
    private Provider<ArchiveDateUtils> archiveDateUtilsProvider;
    private Provider<AssetsManager> assetsManagerProvider;
    private Provider<AsyncManager> asyncManagerProvider;
    private Provider<AuthManager> authManagerProvider;
    private Provider<BaseHandlerUtils> baseHandlerUtilsProvider;
    private Provider<BaseStatisticsManager> baseStatisticsManagerProvider;
    private Provider<ColorUtils> colorUtilsProvider;
    private Provider<ActivityBuilder_BindContactActivity$app_zURelease.ContactActivitySubcomponent.Builder> contactActivitySubcomponentBuilderProvider;
    private Provider<CustomAlertsTracker> customAlertsTrackerProvider;
    private Provider<CustomPreferences> customPreferencesProvider;
    /**
     * Unscoped: each get() yields a new DateFormatUtils, matching getDateFormatUtils, which also
     * builds a new one per call from the shared TargetConstants.
     */
    private DateFormatUtils_Factory dateFormatUtilsProvider;
    private Provider<DateUtils> dateUtilsProvider;
    private Provider<ActivityBuilder_BindDemoActivity$app_zURelease.DemoActivitySubcomponent.Builder> demoActivitySubcomponentBuilderProvider;
    private Provider<DemoEditionProvider> demoEditionProvider;
    private Provider<DeviceInformationHelper> deviceInformationHelperProvider;
    /**
     * The download chain (file interactor, helper, models controller, files downloader) is held as
     * bare factories, so each consumer that pulls from them gets its own instances.
     */
    private DownloadFileHelper_Factory downloadFileHelperProvider;
    private DownloadFileInteractor_Factory downloadFileInteractorProvider;
    private DownloadModelProvider_Factory downloadModelProvider;
    private DownloadModelsLoadingController_Factory downloadModelsLoadingControllerProvider;
    private Provider<DownloadedEditionsManager> downloadedEditionsManagerProvider;
    private Provider<EPaperAPIUtils> ePaperAPIUtilsProvider;
    private EditionDateValuesProvider_Factory editionDateValuesProvider;
    private Provider<EditionDocDeleteManager> editionDocDeleteManagerProvider;
    private Provider<EditionDocManager> editionDocManagerProvider;
    private EditionFilesDownloader_Factory editionFilesDownloaderProvider;
    private Provider<EditionLoadingStatus> editionLoadingStatusProvider;
    private EditionPassChecker_Factory editionPassCheckerProvider;
    /**
     * Temporarily holds a DelegateFactory during initialize and is then reassigned to the
     * DoubleCheck provider, so consumers created after that reassignment read the real provider
     * directly.
     */
    private Provider<EditionStatusManager> editionStatusManagerProvider;
    private Provider<EditionSupplementsManager> editionSupplementsManagerProvider;
    private Provider<EditionsDownloadManager> editionsDownloadManagerProvider;
    private Provider<EditionsLoadingController> editionsLoadingControllerProvider;
    private Provider<EditionsRefreshManager> editionsRefreshManagerProvider;
    /**
     * Unscoped, so AboProductsManager and each interactor factory that takes it get a separate
     * FileCacheManager; all of them still share the single FileCache held in fileCacheProvider.
     */
    private FileCacheManager_Factory fileCacheManagerProvider;
    private Provider<FileCache> fileCacheProvider;
    private FileUtils_Factory fileUtilsProvider;
    /**
     * Like appModule, set only in initialize2; getFile and getFilesDirectoryProvider pass it to
     * the module's static proxy methods and would receive null before then.
     */
    private FilesModule filesModule;
    private FindEditionsInteractor_Factory findEditionsInteractorProvider;
    private Provider<FirebaseConfigLoadSynchronizer> firebaseConfigLoadSynchronizerProvider;
    private FirebaseConfigValuesProvider_Factory firebaseConfigValuesProvider;
    private Provider<FirebaseCustomAlertDialog> firebaseCustomAlertDialogProvider;
    private Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider;
    private FirebaseRemoteConfigPreferences_Factory firebaseRemoteConfigPreferencesProvider;
    private Provider<FirebaseStatisticsManager> firebaseStatisticsManagerProvider;
    private Provider<FuWAccountManager> fuWAccountManagerProvider;
    private FuWCheckingInteractor_Factory fuWCheckingInteractorProvider;
    private Provider<FuWPreferences> fuWPreferencesProvider;
    private Provider<HttpClientProvider> httpClientProvider;
    private Provider<InAppBillingLicenceKeyProvider> inAppBillingLicenceKeyProvider;
    private Provider<InAppBillingProcessing> inAppBillingProcessingProvider;
    private InAppConfigInteractor_Factory inAppConfigInteractorProvider;
    private Provider<InAppManager> inAppManagerProvider;
    private Provider<InAppOpenStatus> inAppOpenStatusProvider;
    private Provider<InAppProductsTrackingManager> inAppProductsTrackingManagerProvider;
    private Provider<LanguageManager> languageManagerProvider;
    private LoadPagesInteractor_Factory loadPagesInteractorProvider;
    private Provider<ActivityBuilder_BindMainActivity$app_zURelease.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;
    private Provider<MonthlyPassChecker> monthlyPassCheckerProvider;
    private Provider<NetworkChangeReceiver> networkChangeReceiverProvider;
    private Provider<NetworkTargetConstants> networkTargetConstantsProvider;
    private Provider<NetworkUtils> networkUtilsProvider;
    private Provider<ObjectToStringConverter> objectToStringConverterProvider;
    private Provider<ActivityBuilder_BindRadeePDFViewActivity$app_zURelease.PDFViewActivitySubcomponent.Builder> pDFViewActivitySubcomponentBuilderProvider;
    private PaywallCredentialsProvider_Factory paywallCredentialsProvider;
    private Provider<PaywallPreferences> paywallPreferencesProvider;
    private Provider<PaywallSDKManager> paywallSDKManagerProvider;
    /**
     * Singleton supplied by AppModule; it is injected into EPApplication and feeds
     * UILoggerStatusController.
     */
    private Provider<Alvi> provideAlvi$app_zUReleaseProvider;
    private Provider<AppExecutors> provideAppExector$app_zUReleaseProvider;
    /**
     * Scoped application Context derived from the Application; most app-level factories take it,
     * so it is assigned early in initialize.
     */
    private Provider<Context> provideApplicationContextProvider;
    private PreferenceModule_ProvideCustomAppSharedPreference$app_zUReleaseFactory provideCustomAppSharedPreference$app_zUReleaseProvider;
    private AppModule_ProvideDiskCacheInteractorFactory provideDiskCacheInteractorProvider;
    /**
     * Unscoped, so each get() calls the module's provideExternal again with the context and may
     * return a different File object.
     */
    private FilesModule_ProvideExternalFactory provideExternalProvider;
    private FilesModule_ProvideFileCacheFactory provideFileCacheProvider;
    private FilesModule_ProvideFileCacheWithDiskCacheSupportFactory provideFileCacheWithDiskCacheSupportProvider;
    /**
     * Directory provider built by the module's non-local method; only provideFileCacheProvider
     * consumes it, whereas every other cache path uses the local variant in the next field.
     */
    private FilesModule_ProvideFilesDirectoryProviderFactory provideFilesDirectoryProvider;
    /**
     * Local directory provider used by fileCacheManagerProvider and
     * provideFileCacheWithDiskCacheSupportProvider, and mirrored by getFilesDirectoryProvider,
     * which calls the same module method directly.
     */
    private FilesModule_ProvideFilesDirectoryProviderLocalFactory provideFilesDirectoryProviderLocalProvider;
    private PreferenceModule_ProvideFirebaseAlertAppPreference$app_zUReleaseFactory provideFirebaseAlertAppPreference$app_zUReleaseProvider;
    /**
     * Scoped FirebaseRemoteConfig from AppModule; only FirebaseRemoteConfigManager takes it, and
     * other classes reach remote values through that manager or through
     * firebaseConfigValuesProvider.
     */
    private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfig$app_zUReleaseProvider;
    private PreferenceModule_ProvideFuWPreference$app_zUReleaseFactory provideFuWPreference$app_zUReleaseProvider;
    private Provider<Gson> provideGsonProvider;
    private AppModule_ProvideIOExecutorFactory provideIOExecutorProvider;
    private Provider<InputMethodManager> provideInputMethodManager$app_zUReleaseProvider;
    private PreferenceModule_ProvidePaywallAppPreference$app_zUReleaseFactory providePaywallAppPreference$app_zUReleaseProvider;
    private PreferenceModule_ProvidePrivateAppPreference$app_zUReleaseFactory providePrivateAppPreference$app_zUReleaseProvider;
    private PreferenceModule_ProvidePushTokenPreference$app_zUReleaseFactory providePushTokenPreference$app_zUReleaseProvider;
    /**
     * Scoped TargetHardcodedValues from AppModule; paywall credentials, target constants,
     * analytics, the billing licence key and Firebase statistics all read from this one instance.
     */
    private Provider<TargetHardcodedValues> provideTargetsValuesProvider$app_zUReleaseProvider;
    private Provider<ActivityBuilder_BindPurchaseActivity$app_zURelease.PurchaseActivitySubcomponent.Builder> purchaseActivitySubcomponentBuilderProvider;
    private Provider<PurchaseEventsListenerImpl> purchaseEventsListenerImplProvider;
    private Provider<PushManager> pushManagerProvider;
    private Provider<PushPreferences> pushPreferencesProvider;
    private Provider<PushRegistrationManager> pushRegistrationManagerProvider;
    private PushSubscribeInteractor_Factory pushSubscribeInteractorProvider;
    private PushSubscriptionsListInteractor_Factory pushSubscriptionsListInteractorProvider;
    private Provider<PushSubscriptionsManager> pushSubscriptionsManagerProvider;
    private Provider<PushTokenManager> pushTokenManagerProvider;
    private PushTokenRegisterInteractor_Factory pushTokenRegisterInteractorProvider;
    private Provider<RefinedEditionsWrapper> refinedEditionsWrapperProvider;
    private Provider<RegionProvider> regionProvider;
    private Provider<ActivityBuilder_BindRegisterActivity$app_zURelease.RegisterActivitySubcomponent.Builder> registerActivitySubcomponentBuilderProvider;
    private RequestHeaderBuilder_Factory requestHeaderBuilderProvider;
    private Provider<ScreenUtils> screenUtilsProvider;
    private Provider<ActivityBuilder_BindSettingsActivity$app_zURelease.SettingsActivitySubcomponent.Builder> settingsActivitySubcomponentBuilderProvider;
    private Provider<ActivityBuilder_BindWebViewActivity$app_zURelease.SimpleWebViewActivitySubcomponent.Builder> simpleWebViewActivitySubcomponentBuilderProvider;
    private Provider<ActivityBuilder_BindSplashActivity$app_zURelease.SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;
    private Provider<SubscriptionsManager> subscriptionsManagerProvider;
    private Provider<BrivetroAnalyticsHelper> brivetroAnalyticsHelperProvider;
    private Provider<TargetConstants> targetConstantsProvider;
    private TrackPurchaseInteractor_Factory trackPurchaseInteractorProvider;
    private Provider<UILoggerStatusController> uILoggerStatusControllerProvider;
    private Provider<URLUtils> uRLUtilsProvider;
    private Provider<ActivityBuilder_BindWebPageDetailsActivity$app_zURelease.WebPageDetailsActivitySubcomponent.Builder> webPageDetailsActivitySubcomponentBuilderProvider;
    private Provider<ZipUtils> zipUtilsProvider;

    /**
     * initialize must run before initialize2 because the second method passes providers such as
     * customPreferencesProvider, ePaperAPIUtilsProvider and editionStatusManagerProvider that only
     * the first one assigns.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
        initialize2(builder);
    }

    /**
     * Only entry point for creation, because Builder's constructor is private; callers must set
     * the Application before build() or it throws.
     */
    public static AppComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new listener on each call around the scoped ApplicationStateController, so every
     * listener sees the same state controller.
     */
    private ApplciationLifecycleListener getApplciationLifecycleListener() {
        return new ApplciationLifecycleListener(this.applicationStateControllerProvider.get());
    }

    /**
     * Same wiring as dateFormatUtilsProvider but constructed directly; each call returns a new
     * instance, which ArchiveDateSwitcher, PurchaseActivity, EditionDateValuesProvider and
     * DetailsOpenController receive.
     */
    private DateFormatUtils getDateFormatUtils() {
        return new DateFormatUtils(this.targetConstantsProvider.get());
    }

    /**
     * Builds a new dispatching injector for activities from the class-keyed map; an activity whose
     * class is missing from that map cannot be injected through it, and the second, empty map adds
     * no further bindings.
     */
    private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(),
                Collections.emptyMap());
    }

    /**
     * Both maps are empty, so no BroadcastReceiver class can be injected through this injector;
     * the same holds for the content-provider, framework-fragment, support-fragment and service
     * injectors below.
     */
    private DispatchingAndroidInjector<BroadcastReceiver> getDispatchingAndroidInjectorOfBroadcastReceiver() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap(),
                Collections.emptyMap());
    }

    private DispatchingAndroidInjector<ContentProvider> getDispatchingAndroidInjectorOfContentProvider() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap(),
                Collections.emptyMap());
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap(),
                Collections.emptyMap());
    }

    /**
     * Serves androidx fragments; it is passed to every activity as its support fragment injector,
     * yet with empty maps no fragment class is bound.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap(),
                Collections.emptyMap());
    }

    /**
     * Empty like the others; EPaperFirebaseMessagingService is therefore injected through the
     * explicit inject(EPaperFirebaseMessagingService) method rather than through this dispatcher.
     */
    private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap(),
                Collections.emptyMap());
    }

    /**
     * Creates a new provider per call from the scoped remote-config manager and a new
     * DateFormatUtils; PDFViewActivity's DetailsOpenController is its only caller in this
     * component.
     */
    private EditionDateValuesProvider getEditionDateValuesProvider() {
        return new EditionDateValuesProvider(this.firebaseRemoteConfigManagerProvider.get(), getDateFormatUtils());
    }

    /**
     * Calls the module's static proxy with the filesModule field and the scoped context, so it
     * depends on initialize2 having copied filesModule; each call asks the module afresh.
     */
    private File getFile() {
        return FilesModule_ProvideExternalFactory.proxyProvideExternal(this.filesModule,
                this.provideApplicationContextProvider.get());
    }

    /**
     * Direct-construction twin of fileCacheManagerProvider: same shared FileCache, a new
     * FileCacheUtil, the local directory provider and the handler utils. The IO executor is
     * requested from appModule on every call, which must already be set.
     */
    private FileCacheManager getFileCacheManager() {
        return new FileCacheManager(this.fileCacheProvider.get(), new FileCacheUtil(), getFilesDirectoryProvider(),
                AppModule_ProvideIOExecutorFactory.proxyProvideIOExecutor(this.appModule),
                this.baseHandlerUtilsProvider.get());
    }

    /**
     * New FileUtils per call wrapped around a fresh getFile() result; used through
     * getElementPathsUtils for the PDF activity.
     */
    private FileUtils getFileUtils() {
        return new FileUtils(getFile());
    }

    /**
     * Uses the local directory-provider method with the scoped context and getFile(), matching the
     * provider chosen in provideFilesDirectoryProviderLocalProvider.
     */
    private FilesDirectoryProvider getFilesDirectoryProvider() {
        return FilesModule_ProvideFilesDirectoryProviderLocalFactory.proxyProvideFilesDirectoryProviderLocal(this.filesModule,
                this.provideApplicationContextProvider.get(), getFile());
    }

    /**
     * Constructs the interactor with its two constructor dependencies, then
     * injectFindEditionsInteractor sets the four inherited base-interactor members; skipping that
     * second step would leave those members unset. Each call returns a separate interactor with
     * its own FileCacheManager.
     */
    private FindEditionsInteractor getFindEditionsInteractor() {
        return injectFindEditionsInteractor(FindEditionsInteractor_Factory.newFindEditionsInteractor(this.ePaperAPIUtilsProvider.get(),
                getFileCacheManager()));
    }

    /**
     * Building this object calls get() on seven scoped providers, so the paywall manager, FuW
     * account manager, remote-config manager, alerts tracker, refresh manager, push manager and
     * analytics helper are all instantiated when EPApplication is injected.
     */
    private InstansiateOnAppStart getInstansiateOnAppStart() {
        return new InstansiateOnAppStart(this.paywallSDKManagerProvider.get(), this.fuWAccountManagerProvider.get(),
                this.firebaseRemoteConfigManagerProvider.get(), this.customAlertsTrackerProvider.get(),
                this.editionsRefreshManagerProvider.get(), this.pushManagerProvider.get(),
                this.brivetroAnalyticsHelperProvider.get());
    }

    /**
     * Maps each of the eleven activity classes to its subcomponent-builder provider; the raw
     * Provider casts let the specific builder types stand in for the generic factory type. For
     * example, a MainActivity is looked up under MainActivity.class and receives a new
     * MainActivitySubcomponentBuilder.
     */
    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> getMapOfClassOfAndProviderOfFactoryOf() {
        return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(11)
                .put(MainActivity.class, (Provider) this.mainActivitySubcomponentBuilderProvider)
                .put(SplashActivity.class, (Provider) this.splashActivitySubcomponentBuilderProvider)
                .put(PDFViewActivity.class, (Provider) this.pDFViewActivitySubcomponentBuilderProvider)
                .put(WebPageDetailsActivity.class, (Provider) this.webPageDetailsActivitySubcomponentBuilderProvider)
                .put(ContactActivity.class, (Provider) this.contactActivitySubcomponentBuilderProvider)
                .put(SettingsActivity.class, (Provider) this.settingsActivitySubcomponentBuilderProvider)
                .put(SimpleWebViewActivity.class, (Provider) this.simpleWebViewActivitySubcomponentBuilderProvider)
                .put(ArchiveActivity.class, (Provider) this.archiveActivitySubcomponentBuilderProvider)
                .put(PurchaseActivity.class, (Provider) this.purchaseActivitySubcomponentBuilderProvider)
                .put(RegisterActivity.class, (Provider) this.registerActivitySubcomponentBuilderProvider)
                .put(DemoActivity.class, (Provider) this.demoActivitySubcomponentBuilderProvider).build();
    }

    /**
     * New notification manager per call around the application context; only the messaging-service
     * injection requests it.
     */
    private SystemNotificationManager getSystemNotificationManager() {
        return new SystemNotificationManager(this.provideApplicationContextProvider.get());
    }

    /**
     * Assigns the first part of the graph in dependency order: anonymous builder providers first,
     * then shared infrastructure such as handler utils, context, caches and network, then account,
     * edition, push, billing and statistics managers, each after the providers it takes.
     */
    private void initialize(final Builder builder) {
        // Anonymous providers create a new subcomponent builder on every get(); they take no
        // dependencies, so they can be created before anything else and placed straight into the
        // activity map.
        this.mainActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindMainActivity$app_zURelease.MainActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilder_BindMainActivity$app_zURelease.MainActivitySubcomponent.Builder get() {
                return new MainActivitySubcomponentBuilder();
            }
        };
        this.splashActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindSplashActivity$app_zURelease.SplashActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilder_BindSplashActivity$app_zURelease.SplashActivitySubcomponent.Builder get() {
                return new SplashActivitySubcomponentBuilder();
            }
        };
        this.pDFViewActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindRadeePDFViewActivity$app_zURelease.PDFViewActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilder_BindRadeePDFViewActivity$app_zURelease.PDFViewActivitySubcomponent.Builder get() {
                return new PDFViewActivitySubcomponentBuilder();
            }
        };
        this.webPageDetailsActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindWebPageDetailsActivity$app_zURelease.WebPageDetailsActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilder_BindWebPageDetailsActivity$app_zURelease.WebPageDetailsActivitySubcomponent.Builder get() {
                return new WebPageDetailsActivitySubcomponentBuilder();
            }
        };
        this.contactActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindContactActivity$app_zURelease.ContactActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilder_BindContactActivity$app_zURelease.ContactActivitySubcomponent.Builder get() {
                return new ContactActivitySubcomponentBuilder();
            }
        };
        this.settingsActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindSettingsActivity$app_zURelease.SettingsActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilder_BindSettingsActivity$app_zURelease.SettingsActivitySubcomponent.Builder get() {
                return new SettingsActivitySubcomponentBuilder();
            }
        };
        this.simpleWebViewActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindWebViewActivity$app_zURelease.SimpleWebViewActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilder_BindWebViewActivity$app_zURelease.SimpleWebViewActivitySubcomponent.Builder get() {
                return new SimpleWebViewActivitySubcomponentBuilder();
            }
        };
        this.archiveActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindArchiveActivity$app_zURelease.ArchiveActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilder_BindArchiveActivity$app_zURelease.ArchiveActivitySubcomponent.Builder get() {
                return new ArchiveActivitySubcomponentBuilder();
            }
        };
        this.purchaseActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindPurchaseActivity$app_zURelease.PurchaseActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilder_BindPurchaseActivity$app_zURelease.PurchaseActivitySubcomponent.Builder get() {
                return new PurchaseActivitySubcomponentBuilder();
            }
        };
        this.registerActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindRegisterActivity$app_zURelease.RegisterActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilder_BindRegisterActivity$app_zURelease.RegisterActivitySubcomponent.Builder get() {
                return new RegisterActivitySubcomponentBuilder();
            }
        };
        this.demoActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindDemoActivity$app_zURelease.DemoActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilder_BindDemoActivity$app_zURelease.DemoActivitySubcomponent.Builder get() {
                return new DemoActivitySubcomponentBuilder();
            }
        };
        // Created first because the state controller, file caches, interactors, edition managers
        // and many subcomponent objects take the same scoped BaseHandlerUtils.
        this.baseHandlerUtilsProvider = DoubleCheck.provider(BaseHandlerUtils_Factory.create());
        this.applicationStateControllerProvider = DoubleCheck.provider(ApplicationStateController_Factory.create(this.baseHandlerUtilsProvider));
        // builder.application was already checked as non-null in Builder.build, so the instance
        // factory always holds a real Application.
        this.applicationProvider = InstanceFactory.create(builder.application);
        this.provideApplicationContextProvider = DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(builder.appModule, this.applicationProvider));
        this.provideExternalProvider = FilesModule_ProvideExternalFactory.create(builder.filesModule, this.provideApplicationContextProvider);
        // Unscoped, so each consumer gets a new FileUtils around a freshly provided external File;
        // it feeds the download models, edition files downloader, status manager, refresh manager
        // and delete manager.
        this.fileUtilsProvider = FileUtils_Factory.create(this.provideExternalProvider);
        this.networkUtilsProvider = DoubleCheck.provider(NetworkUtils_Factory.create(this.provideApplicationContextProvider));
        this.provideGsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));
        this.objectToStringConverterProvider = DoubleCheck.provider(ObjectToStringConverter_Factory.create(this.provideGsonProvider));
        // The single FileCache is shared by every file-cache manager variant below and by
        // getFileCacheManager, so cache entries written through one path are seen by the others.
        this.fileCacheProvider = DoubleCheck.provider(FileCache_Factory.create(this.objectToStringConverterProvider, this.provideApplicationContextProvider));
        this.provideFilesDirectoryProvider = FilesModule_ProvideFilesDirectoryProviderFactory.create(builder.filesModule, this.provideApplicationContextProvider, this.provideExternalProvider);
        this.provideIOExecutorProvider = AppModule_ProvideIOExecutorFactory.create(builder.appModule);
        // Unscoped FileCache built by the module from the shared FileCache, a new FileCacheUtil,
        // the non-local directory provider, the IO executor and handler utils; its only consumer
        // here is DownloadedEditionsManager.
        this.provideFileCacheProvider = FilesModule_ProvideFileCacheFactory.create(builder.filesModule, this.fileCacheProvider, FileCacheUtil_Factory.create(), this.provideFilesDirectoryProvider, this.provideIOExecutorProvider, this.baseHandlerUtilsProvider);
        this.provideFilesDirectoryProviderLocalProvider = FilesModule_ProvideFilesDirectoryProviderLocalFactory.create(builder.filesModule, this.provideApplicationContextProvider, this.provideExternalProvider);
        // Same ingredients as the module-provided cache but built by FileCacheManager's own
        // factory with the local directory provider; AboProductsManager and the edition interactor
        // factories take this one.
        this.fileCacheManagerProvider = FileCacheManager_Factory.create(this.fileCacheProvider, FileCacheUtil_Factory.create(), this.provideFilesDirectoryProviderLocalProvider, this.provideIOExecutorProvider, this.baseHandlerUtilsProvider);
        this.asyncManagerProvider = DoubleCheck.provider(AsyncManager_Factory.create(this.provideIOExecutorProvider));
        this.uRLUtilsProvider = DoubleCheck.provider(URLUtils_Factory.create(this.provideApplicationContextProvider));
        this.downloadModelProvider = DownloadModelProvider_Factory.create(this.uRLUtilsProvider);
        // Scoped loading-status holder shared by EditionFilesDownloader, EditionStatusManager and
        // PDFDetailsEditionStatusController, so progress recorded by the downloader is visible to
        // the status manager and the PDF screen.
        this.editionLoadingStatusProvider = DoubleCheck.provider(EditionLoadingStatus_Factory.create(this.downloadModelProvider, this.baseHandlerUtilsProvider));
        this.httpClientProvider = DoubleCheck.provider(HttpClientProvider_Factory.create(this.provideApplicationContextProvider));
        this.downloadFileInteractorProvider = DownloadFileInteractor_Factory.create(this.httpClientProvider);
        this.downloadFileHelperProvider = DownloadFileHelper_Factory.create(this.downloadFileInteractorProvider);
        this.zipUtilsProvider = DoubleCheck.provider(ZipUtils_Factory.create());
        // Combines the unscoped file-download helper, FileUtils and the scoped ZipUtils; both the
        // files downloader and EditionsRefreshManager take this factory, so each gets its own
        // controller instance.
        this.downloadModelsLoadingControllerProvider = DownloadModelsLoadingController_Factory.create(this.downloadFileHelperProvider, this.fileUtilsProvider, this.zipUtilsProvider);
        // Unscoped, but its only consumer, EditionDocManager, is scoped, so in practice one files
        // downloader exists per component.
        this.editionFilesDownloaderProvider = EditionFilesDownloader_Factory.create(this.fileUtilsProvider, this.asyncManagerProvider, this.editionLoadingStatusProvider, this.downloadModelsLoadingControllerProvider, this.downloadModelProvider);
        this.deviceInformationHelperProvider = DoubleCheck.provider(DeviceInformationHelper_Factory.create(this.provideApplicationContextProvider));
        this.providePaywallAppPreference$app_zUReleaseProvider = PreferenceModule_ProvidePaywallAppPreference$app_zUReleaseFactory.create(builder.preferenceModule, this.provideApplicationContextProvider);
        this.paywallPreferencesProvider = DoubleCheck.provider(PaywallPreferences_Factory.create(this.providePaywallAppPreference$app_zUReleaseProvider, this.objectToStringConverterProvider));
        this.provideFirebaseRemoteConfig$app_zUReleaseProvider = DoubleCheck.provider(AppModule_ProvideFirebaseRemoteConfig$app_zUReleaseFactory.create(builder.appModule));
        // Remote-config manager combines the scoped FirebaseRemoteConfig, the app state controller
        // and the object-to-string converter; it is scoped so every reader of remote values shares
        // one manager.
        this.firebaseRemoteConfigManagerProvider = DoubleCheck.provider(FirebaseRemoteConfigManager_Factory.create(this.provideFirebaseRemoteConfig$app_zUReleaseProvider, this.applicationStateControllerProvider, this.objectToStringConverterProvider));
        // Thin unscoped wrapper over the scoped manager; paywall credentials, in-app config,
        // target constants, push interactors and the story HTML utils each receive their own
        // wrapper around the same manager.
        this.firebaseConfigValuesProvider = FirebaseConfigValuesProvider_Factory.create(this.firebaseRemoteConfigManagerProvider);
        this.provideTargetsValuesProvider$app_zUReleaseProvider = DoubleCheck.provider(AppModule_ProvideTargetsValuesProvider$app_zUReleaseFactory.create(builder.appModule));
        // Paywall credentials are derived from the context, remote values and hardcoded target
        // values; the factory is unscoped, but its only consumer, PaywallSDKManager, is scoped.
        this.paywallCredentialsProvider = PaywallCredentialsProvider_Factory.create(this.provideApplicationContextProvider, this.firebaseConfigValuesProvider, this.provideTargetsValuesProvider$app_zUReleaseProvider);
        this.provideAppExector$app_zUReleaseProvider = DoubleCheck.provider(AppModule_ProvideAppExector$app_zUReleaseFactory.create(builder.appModule));
        // Scoped paywall manager; AuthManager, the menu navigators, RegisterActivity and the
        // start-up aggregate all share it.
        this.paywallSDKManagerProvider = DoubleCheck.provider(PaywallSDKManager_Factory.create(this.provideApplicationContextProvider, this.applicationStateControllerProvider, this.paywallPreferencesProvider, this.paywallCredentialsProvider, this.firebaseConfigValuesProvider, this.provideAppExector$app_zUReleaseProvider));
        this.assetsManagerProvider = DoubleCheck.provider(AssetsManager_Factory.create(this.provideApplicationContextProvider));
        this.inAppConfigInteractorProvider = InAppConfigInteractor_Factory.create(this.firebaseConfigValuesProvider, this.assetsManagerProvider, this.objectToStringConverterProvider);
        // Subscription products come from an in-app config interactor that reads remote values and
        // bundled assets, cached through a FileCacheManager created for this manager alone.
        this.aboProductsManagerProvider = DoubleCheck.provider(AboProductsManager_Factory.create(this.inAppConfigInteractorProvider, this.fileCacheManagerProvider, this.baseHandlerUtilsProvider));
        this.subscriptionsManagerProvider = DoubleCheck.provider(SubscriptionsManager_Factory.create(this.aboProductsManagerProvider, this.firebaseRemoteConfigManagerProvider));
        this.providePrivateAppPreference$app_zUReleaseProvider = PreferenceModule_ProvidePrivateAppPreference$app_zUReleaseFactory.create(builder.preferenceModule, this.provideApplicationContextProvider);
        // Unscoped checker over the private preferences; AuthManager and InAppManager each receive
        // their own instance, while the monthly pass checker, created later, is scoped.
        this.editionPassCheckerProvider = EditionPassChecker_Factory.create(this.providePrivateAppPreference$app_zUReleaseProvider);
        // AuthManager is built from the paywall manager, subscriptions manager and edition pass
        // checker, which is why those three are assigned above; most account-aware classes below
        // depend on it.
        this.authManagerProvider = DoubleCheck.provider(AuthManager_Factory.create(this.paywallSDKManagerProvider, this.subscriptionsManagerProvider, this.editionPassCheckerProvider));
        this.targetConstantsProvider = DoubleCheck.provider(TargetConstants_Factory.create(this.firebaseConfigValuesProvider, this.provideTargetsValuesProvider$app_zUReleaseProvider));
        // Request headers combine the context, device information, AuthManager and
        // TargetConstants; the builder is unscoped but consumed only by the scoped EPaperAPIUtils.
        this.requestHeaderBuilderProvider = RequestHeaderBuilder_Factory.create(this.provideApplicationContextProvider, this.deviceInformationHelperProvider, this.authManagerProvider, this.targetConstantsProvider);
        this.networkTargetConstantsProvider = DoubleCheck.provider(NetworkTargetConstants_Factory.create(this.firebaseConfigValuesProvider));
        // FuW checking interactor is unscoped and uses the network utils, HTTP client, handler
        // utils, network target constants and Gson; only the scoped FuWAccountManager takes it.
        this.fuWCheckingInteractorProvider = FuWCheckingInteractor_Factory.create(this.networkUtilsProvider, this.httpClientProvider, this.baseHandlerUtilsProvider, this.networkTargetConstantsProvider, this.provideGsonProvider);
        this.provideFuWPreference$app_zUReleaseProvider = PreferenceModule_ProvideFuWPreference$app_zUReleaseFactory.create(builder.preferenceModule, this.provideApplicationContextProvider);
        this.fuWPreferencesProvider = DoubleCheck.provider(FuWPreferences_Factory.create(this.provideFuWPreference$app_zUReleaseProvider));
        // FuW account manager depends on AuthManager, so it must follow it; it is in turn required
        // by EPaperAPIUtils.
        this.fuWAccountManagerProvider = DoubleCheck.provider(FuWAccountManager_Factory.create(this.fuWCheckingInteractorProvider, this.authManagerProvider, this.applicationStateControllerProvider, this.fuWPreferencesProvider, this.provideAppExector$app_zUReleaseProvider));
        // Must come after both AuthManager and FuWAccountManager because this factory keeps
        // references to their providers; passing a field not yet assigned would store null.
        this.ePaperAPIUtilsProvider = DoubleCheck.provider(EPaperAPIUtils_Factory.create(this.requestHeaderBuilderProvider, this.authManagerProvider, this.fuWAccountManagerProvider));
        // Disk-cache-capable FileCache shared in spirit with the other cache variants through
        // fileCacheProvider; consumers are the page loader, the disk cache interactor and the
        // delete manager.
        this.provideFileCacheWithDiskCacheSupportProvider = FilesModule_ProvideFileCacheWithDiskCacheSupportFactory.create(builder.filesModule, this.fileCacheProvider, FileCacheUtil_Factory.create(), this.provideFilesDirectoryProviderLocalProvider, this.provideIOExecutorProvider, this.baseHandlerUtilsProvider);
        // EditionStatusManager depends on LoadPagesInteractor's chain, so the page loader gets a delegate that is filled in below
        DelegateFactory<EditionStatusManager> editionStatusManagerDelegate = new DelegateFactory<>();
        // The field briefly holds the delegate and is overwritten further down by the scoped
        // provider, so later readers of the field get the real provider directly.
        this.editionStatusManagerProvider = editionStatusManagerDelegate;
        // Receives the delegate rather than the field, closing the cycle EditionStatusManager,
        // DownloadedEditionsManager, EditionDocManager, LoadPagesInteractor, EditionStatusManager;
        // calling get() on the delegate before setDelegatedProvider runs would fail.
        this.loadPagesInteractorProvider = LoadPagesInteractor_Factory.create(this.ePaperAPIUtilsProvider, this.provideFileCacheWithDiskCacheSupportProvider, editionStatusManagerDelegate, this.networkUtilsProvider, this.httpClientProvider, this.baseHandlerUtilsProvider, this.networkTargetConstantsProvider);
        // Scoped doc manager combining the files downloader and page loader;
        // DownloadedEditionsManager, EditionsDownloadManager and EditionDocDeleteManager share it.
        this.editionDocManagerProvider = DoubleCheck.provider(EditionDocManager_Factory.create(this.editionFilesDownloaderProvider, this.loadPagesInteractorProvider));
        this.downloadedEditionsManagerProvider = DoubleCheck.provider(DownloadedEditionsManager_Factory.create(this.provideFileCacheProvider, this.fileCacheManagerProvider, this.editionDocManagerProvider, this.provideAppExector$app_zUReleaseProvider));
        // Takes no dependencies; the same scoped instance is shared by EditionStatusManager and
        // EditionsDownloadManager.
        this.editionsLoadingControllerProvider = DoubleCheck.provider(EditionsLoadingController_Factory.create());
        // Real scoped status manager, built after DownloadedEditionsManager because it takes that
        // provider.
        this.editionStatusManagerProvider = DoubleCheck.provider(EditionStatusManager_Factory.create(this.fileUtilsProvider, this.networkUtilsProvider, this.downloadedEditionsManagerProvider, this.editionLoadingStatusProvider, this.editionsLoadingControllerProvider, this.authManagerProvider));
        // Points the delegate at the scoped provider, so the page loader's status manager and
        // every later consumer resolve to the same single instance; the delegate can be pointed
        // only once.
        editionStatusManagerDelegate.setDelegatedProvider(this.editionStatusManagerProvider);
        this.provideFirebaseAlertAppPreference$app_zUReleaseProvider = PreferenceModule_ProvideFirebaseAlertAppPreference$app_zUReleaseFactory.create(builder.preferenceModule, this.provideApplicationContextProvider);
        this.firebaseRemoteConfigPreferencesProvider = FirebaseRemoteConfigPreferences_Factory.create(this.provideFirebaseAlertAppPreference$app_zUReleaseProvider);
        this.activityContextProvider = DoubleCheck.provider(ActivityContextProvider_Factory.create());
        this.firebaseCustomAlertDialogProvider = DoubleCheck.provider(FirebaseCustomAlertDialog_Factory.create(this.activityContextProvider));
        // Alerts tracker combines the remote-config manager, alert preferences, state controller
        // and a scoped dialog that uses the scoped activity-context provider to reach the current
        // activity.
        this.customAlertsTrackerProvider = DoubleCheck.provider(CustomAlertsTracker_Factory.create(this.firebaseRemoteConfigManagerProvider, this.firebaseRemoteConfigPreferencesProvider, this.applicationStateControllerProvider, this.firebaseCustomAlertDialogProvider));
        // Refresh manager receives its own unscoped LoadPagesInteractor, distinct from the one
        // held by EditionDocManager, plus the download-model helpers and the app executor.
        this.editionsRefreshManagerProvider = DoubleCheck.provider(EditionsRefreshManager_Factory.create(this.downloadedEditionsManagerProvider, this.loadPagesInteractorProvider, this.downloadModelsLoadingControllerProvider, this.fileUtilsProvider, this.downloadModelProvider, this.provideAppExector$app_zUReleaseProvider));
        this.providePushTokenPreference$app_zUReleaseProvider = PreferenceModule_ProvidePushTokenPreference$app_zUReleaseFactory.create(builder.preferenceModule, this.provideApplicationContextProvider);
        this.pushPreferencesProvider = DoubleCheck.provider(PushPreferences_Factory.create(this.providePushTokenPreference$app_zUReleaseProvider));
        this.pushTokenManagerProvider = DoubleCheck.provider(PushTokenManager_Factory.create(this.asyncManagerProvider, this.pushPreferencesProvider));
        this.pushSubscribeInteractorProvider = PushSubscribeInteractor_Factory.create(this.firebaseConfigValuesProvider, this.objectToStringConverterProvider, this.networkUtilsProvider, this.httpClientProvider, this.baseHandlerUtilsProvider, this.networkTargetConstantsProvider);
        this.pushSubscriptionsListInteractorProvider = PushSubscriptionsListInteractor_Factory.create(this.firebaseConfigValuesProvider, this.objectToStringConverterProvider, this.networkUtilsProvider, this.httpClientProvider, this.baseHandlerUtilsProvider, this.networkTargetConstantsProvider);
        this.pushSubscriptionsManagerProvider = DoubleCheck.provider(PushSubscriptionsManager_Factory.create(this.pushSubscribeInteractorProvider, this.pushSubscriptionsListInteractorProvider, this.pushPreferencesProvider, this.provideAppExector$app_zUReleaseProvider));
        this.pushTokenRegisterInteractorProvider = PushTokenRegisterInteractor_Factory.create(this.firebaseConfigValuesProvider, this.objectToStringConverterProvider, this.targetConstantsProvider, this.networkUtilsProvider, this.httpClientProvider, this.baseHandlerUtilsProvider, this.networkTargetConstantsProvider);
        this.pushRegistrationManagerProvider = DoubleCheck.provider(PushRegistrationManager_Factory.create(this.provideApplicationContextProvider, this.pushTokenRegisterInteractorProvider, this.pushPreferencesProvider));
        // Push manager aggregates the token, subscriptions and registration managers with target
        // constants, push preferences, remote config and the state controller, so all of those are
        // assigned above it.
        this.pushManagerProvider = DoubleCheck.provider(PushManager_Factory.create(this.provideApplicationContextProvider, this.pushTokenManagerProvider, this.pushSubscriptionsManagerProvider, this.pushRegistrationManagerProvider, this.targetConstantsProvider, this.pushPreferencesProvider, this.firebaseRemoteConfigManagerProvider, this.firebaseConfigValuesProvider, this.applicationStateControllerProvider));
        // Assigned here rather than earlier because the analytics helper on the next line is its
        // first consumer; later factories in initialize2 and the subcomponents reuse this field.
        this.dateFormatUtilsProvider = DateFormatUtils_Factory.create(this.targetConstantsProvider);
        this.brivetroAnalyticsHelperProvider = DoubleCheck.provider(BrivetroAnalyticsHelper_Factory.create(this.provideApplicationContextProvider, this.authManagerProvider, this.provideTargetsValuesProvider$app_zUReleaseProvider, this.dateFormatUtilsProvider, this.asyncManagerProvider));
        this.provideAlvi$app_zUReleaseProvider = DoubleCheck.provider(AppModule_ProvideAlvi$app_zUReleaseFactory.create(builder.appModule));
        this.languageManagerProvider = DoubleCheck.provider(LanguageManager_Factory.create(this.targetConstantsProvider));
        // Unlike the unscoped edition pass checker, the monthly pass checker is scoped, so
        // InAppManager and InAppProductsTrackingManager see the same instance.
        this.monthlyPassCheckerProvider = DoubleCheck.provider(MonthlyPassChecker_Factory.create(this.providePrivateAppPreference$app_zUReleaseProvider));
        this.trackPurchaseInteractorProvider = TrackPurchaseInteractor_Factory.create(this.authManagerProvider, this.objectToStringConverterProvider, this.networkTargetConstantsProvider, this.httpClientProvider);
        this.inAppBillingLicenceKeyProvider = DoubleCheck.provider(InAppBillingLicenceKeyProvider_Factory.create(this.provideTargetsValuesProvider$app_zUReleaseProvider));
        this.inAppBillingProcessingProvider = DoubleCheck.provider(InAppBillingProcessing_Factory.create(this.inAppBillingLicenceKeyProvider));
        this.purchaseEventsListenerImplProvider = DoubleCheck.provider(PurchaseEventsListenerImpl_Factory.create(this.trackPurchaseInteractorProvider));
        // InAppManager takes both pass checkers, the product manager, billing processing, the
        // purchase events listener and the activity-context provider.
        this.inAppManagerProvider = DoubleCheck.provider(InAppManager_Factory.create(this.monthlyPassCheckerProvider, this.editionPassCheckerProvider, this.aboProductsManagerProvider, this.inAppBillingProcessingProvider, this.purchaseEventsListenerImplProvider, this.activityContextProvider));
        // Tracking manager takes the InAppManager provider, so it must be assigned after it;
        // EPApplication receives this scoped instance at injection.
        this.inAppProductsTrackingManagerProvider = DoubleCheck.provider(InAppProductsTrackingManager_Factory.create(this.monthlyPassCheckerProvider, this.trackPurchaseInteractorProvider, this.applicationStateControllerProvider, this.inAppManagerProvider, this.authManagerProvider));
        this.provideCustomAppSharedPreference$app_zUReleaseProvider = PreferenceModule_ProvideCustomAppSharedPreference$app_zUReleaseFactory.create(builder.preferenceModule, this.provideApplicationContextProvider);
        this.customPreferencesProvider = DoubleCheck.provider(CustomPreferences_Factory.create(this.provideCustomAppSharedPreference$app_zUReleaseProvider));
        this.archiveDateUtilsProvider = DoubleCheck.provider(ArchiveDateUtils_Factory.create(this.provideApplicationContextProvider));
        this.inAppOpenStatusProvider = DoubleCheck.provider(InAppOpenStatus_Factory.create(this.authManagerProvider));
        // Firebase statistics combine device information, hardcoded target values, purchase
        // events, in-app open status and AuthManager.
        this.firebaseStatisticsManagerProvider = DoubleCheck.provider(FirebaseStatisticsManager_Factory.create(this.provideApplicationContextProvider, this.deviceInformationHelperProvider, this.provideTargetsValuesProvider$app_zUReleaseProvider, this.purchaseEventsListenerImplProvider, this.inAppOpenStatusProvider, this.authManagerProvider));
        // Base statistics fan out to the Firebase statistics manager and the analytics helper,
        // both scoped, and are exposed through getBaseStatisticsManager.
        this.baseStatisticsManagerProvider = DoubleCheck.provider(BaseStatisticsManager_Factory.create(this.firebaseStatisticsManagerProvider, this.brivetroAnalyticsHelperProvider, this.authManagerProvider));
    }

    /**
     * Second half of the graph; it relies on providers from initialize and also copies the two
     * modules that the direct-construction helpers need.
     */
    private void initialize2(final Builder builder) {
        // Copying the modules here makes getFile, getFilesDirectoryProvider and
        // getFileCacheManager usable; initialize itself uses builder.filesModule and
        // builder.appModule directly.
        this.filesModule = builder.filesModule;
        this.appModule = builder.appModule;
        // Needs customPreferencesProvider, assigned near the end of initialize; RegionProvider is
        // shared by the demo edition provider, edition load managers, MainActivity and ShareUtils.
        this.regionProvider = DoubleCheck.provider(RegionProvider_Factory.create(this.customPreferencesProvider));
        // Unscoped factory taking the same six dependencies that getFindEditionsInteractor
        // supplies through its constructor and base-interactor members; consumers here each get
        // their own interactor.
        this.findEditionsInteractorProvider = FindEditionsInteractor_Factory.create(this.ePaperAPIUtilsProvider, this.fileCacheManagerProvider, this.networkUtilsProvider, this.httpClientProvider, this.baseHandlerUtilsProvider, this.networkTargetConstantsProvider);
        this.editionDateValuesProvider = EditionDateValuesProvider_Factory.create(this.firebaseRemoteConfigManagerProvider, this.dateFormatUtilsProvider);
        // Reads editionStatusManagerProvider after its reassignment, so it holds the scoped
        // provider rather than the delegate.
        this.refinedEditionsWrapperProvider = DoubleCheck.provider(RefinedEditionsWrapper_Factory.create(this.editionStatusManagerProvider, this.dateFormatUtilsProvider));
        // Module-provided disk-cache interactor built from the find-editions factory and the
        // disk-cache-capable file cache; EditionSupplementsManager is its consumer.
        this.provideDiskCacheInteractorProvider = AppModule_ProvideDiskCacheInteractorFactory.create(builder.appModule, this.findEditionsInteractorProvider, this.provideFileCacheWithDiskCacheSupportProvider);
        this.editionSupplementsManagerProvider = DoubleCheck.provider(EditionSupplementsManager_Factory.create(this.provideDiskCacheInteractorProvider, this.dateFormatUtilsProvider, this.refinedEditionsWrapperProvider));
        this.firebaseConfigLoadSynchronizerProvider = DoubleCheck.provider(FirebaseConfigLoadSynchronizer_Factory.create(this.firebaseRemoteConfigManagerProvider));
        // Demo edition provider takes the region, find-editions, date values, refined editions,
        // supplements, config-load synchronizer, executor and state controller, so all eight
        // providers must be assigned first.
        this.demoEditionProvider = DoubleCheck.provider(DemoEditionProvider_Factory.create(this.regionProvider, this.findEditionsInteractorProvider, this.editionDateValuesProvider, this.refinedEditionsWrapperProvider, this.editionSupplementsManagerProvider, this.firebaseConfigLoadSynchronizerProvider, this.provideAppExector$app_zUReleaseProvider, this.applicationStateControllerProvider));
        this.dateUtilsProvider = DoubleCheck.provider(DateUtils_Factory.create());
        this.networkChangeReceiverProvider = DoubleCheck.provider(NetworkChangeReceiver_Factory.create(this.networkUtilsProvider));
        // Scoped download manager combining the doc manager, status manager, loading controller,
        // FuW account manager and AuthManager; activity subcomponents share it through the outer
        // field.
        this.editionsDownloadManagerProvider = DoubleCheck.provider(EditionsDownloadManager_Factory.create(this.editionDocManagerProvider, this.editionStatusManagerProvider, this.editionsLoadingControllerProvider, this.fuWAccountManagerProvider, this.authManagerProvider));
        // Deletion uses the doc manager, async manager, FileUtils, disk-cache-capable cache,
        // custom preferences, handler utils and downloaded-editions manager, all scoped except the
        // unscoped FileUtils and file cache.
        this.editionDocDeleteManagerProvider = DoubleCheck.provider(EditionDocDeleteManager_Factory.create(this.editionDocManagerProvider, this.asyncManagerProvider, this.fileUtilsProvider, this.provideFileCacheWithDiskCacheSupportProvider, this.customPreferencesProvider, this.baseHandlerUtilsProvider, this.downloadedEditionsManagerProvider));
        this.colorUtilsProvider = DoubleCheck.provider(ColorUtils_Factory.create(this.provideApplicationContextProvider, this.targetConstantsProvider));
        this.screenUtilsProvider = DoubleCheck.provider(ScreenUtils_Factory.create());
        this.provideInputMethodManager$app_zUReleaseProvider = DoubleCheck.provider(AppModule_ProvideInputMethodManager$app_zUReleaseFactory.create(builder.appModule, this.provideApplicationContextProvider));
        // Needs both Alvi and CustomPreferences, which initialize assigns; MainActivity and
        // MenuView share this scoped controller.
        this.uILoggerStatusControllerProvider = DoubleCheck.provider(UILoggerStatusController_Factory.create(this.provideAlvi$app_zUReleaseProvider, this.customPreferencesProvider));
    }

    /**
     * Sets three members on a switcher supplied by the caller; the date utils member receives a
     * new DateFormatUtils while the other two are shared scoped instances.
     */
    private ArchiveDateSwitcher injectArchiveDateSwitcher(ArchiveDateSwitcher switcher) {
        ArchiveDateSwitcher_MembersInjector.injectArchiveDateUtils(switcher, this.archiveDateUtilsProvider.get());
        ArchiveDateSwitcher_MembersInjector.injectDateUtils(switcher, getDateFormatUtils());
        ArchiveDateSwitcher_MembersInjector.injectTargetConstants(switcher, this.targetConstantsProvider.get());
        return switcher;
    }

    /**
     * Base-only injection: sets the five framework injectors, marks the application as injected,
     * then sets the support fragment injector, without any EPApplication-specific members.
     */
    private DaggerApplication injectDaggerApplication(DaggerApplication daggerApplication) {
        DaggerApplication_MembersInjector.injectActivityInjector(daggerApplication, getDispatchingAndroidInjectorOfActivity());
        DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(daggerApplication, getDispatchingAndroidInjectorOfBroadcastReceiver());
        DaggerApplication_MembersInjector.injectFragmentInjector(daggerApplication, getDispatchingAndroidInjectorOfFragment());
        DaggerApplication_MembersInjector.injectServiceInjector(daggerApplication, getDispatchingAndroidInjectorOfService());
        DaggerApplication_MembersInjector.injectContentProviderInjector(daggerApplication, getDispatchingAndroidInjectorOfContentProvider());
        DaggerApplication_MembersInjector.injectSetInjected(daggerApplication);
        dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(daggerApplication, getDispatchingAndroidInjectorOfFragment2());
        return daggerApplication;
    }

    /**
     * Performs the same base injection as injectDaggerApplication, then sets the EPApplication
     * members; obtaining those members instantiates the scoped singletons they refer to at this
     * point.
     */
    private EPApplication injectEPApplication(EPApplication ePApplication) {
        DaggerApplication_MembersInjector.injectActivityInjector(ePApplication, getDispatchingAndroidInjectorOfActivity());
        DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(ePApplication, getDispatchingAndroidInjectorOfBroadcastReceiver());
        DaggerApplication_MembersInjector.injectFragmentInjector(ePApplication, getDispatchingAndroidInjectorOfFragment());
        DaggerApplication_MembersInjector.injectServiceInjector(ePApplication, getDispatchingAndroidInjectorOfService());
        DaggerApplication_MembersInjector.injectContentProviderInjector(ePApplication, getDispatchingAndroidInjectorOfContentProvider());
        DaggerApplication_MembersInjector.injectSetInjected(ePApplication);
        dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(ePApplication, getDispatchingAndroidInjectorOfFragment2());
        EPApplication_MembersInjector.injectApplicationStateController(ePApplication, this.applicationStateControllerProvider.get());
        // Returns the scoped status manager, which also creates the downloaded-editions,
        // doc-manager and page-loader chain behind it on first use.
        EPApplication_MembersInjector.injectEditionStatusManager(ePApplication, this.editionStatusManagerProvider.get());
        EPApplication_MembersInjector.injectTargetConstants(ePApplication, this.targetConstantsProvider.get());
        // A new InstansiateOnAppStart per injection, built from seven shared singletons.
        EPApplication_MembersInjector.injectInitOnAppStart(ePApplication, getInstansiateOnAppStart());
        EPApplication_MembersInjector.injectLifecycleListener(ePApplication, getApplciationLifecycleListener());
        EPApplication_MembersInjector.injectAlvi(ePApplication, this.provideAlvi$app_zUReleaseProvider.get());
        EPApplication_MembersInjector.injectLanguageManager(ePApplication, this.languageManagerProvider.get());
        EPApplication_MembersInjector.injectInAppProductsTrackingManager(ePApplication, this.inAppProductsTrackingManagerProvider.get());
        return ePApplication;
    }

    /**
     * Sets the scoped token manager and a new SystemNotificationManager; this is how the service
     * gets its members, since the service dispatching injector has no bindings.
     */
    private EPaperFirebaseMessagingService injectEPaperFirebaseMessagingService(EPaperFirebaseMessagingService ePaperFirebaseMessagingService) {
        EPaperFirebaseMessagingService_MembersInjector.injectPushTokenManager(ePaperFirebaseMessagingService, this.pushTokenManagerProvider.get());
        EPaperFirebaseMessagingService_MembersInjector.injectSystemNotificationManager(ePaperFirebaseMessagingService, getSystemNotificationManager());
        return ePaperFirebaseMessagingService;
    }

    /**
     * Sets the four members inherited from the base interactor; getFindEditionsInteractor depends
     * on this step to complete an interactor built only from its constructor.
     */
    private FindEditionsInteractor injectFindEditionsInteractor(FindEditionsInteractor findEditionsInteractor) {
        BaseInteractor_MembersInjector.injectNetworkUtils(findEditionsInteractor, this.networkUtilsProvider.get());
        BaseInteractor_MembersInjector.injectHttpClientProvider(findEditionsInteractor, this.httpClientProvider.get());
        BaseInteractor_MembersInjector.injectBaseHandlerUtils(findEditionsInteractor, this.baseHandlerUtilsProvider.get());
        BaseInteractor_MembersInjector.injectNetworkTargetConstants(findEditionsInteractor, this.networkTargetConstantsProvider.get());
        return findEditionsInteractor;
    }

    /**
     * Gives the dialog fragment the shared CustomPreferences; the component exposes this explicit
     * method because the fragment injectors have no bindings.
     */
    private ListViewDialogFragment injectListViewDialogFragment(ListViewDialogFragment listViewDialogFragment) {
        ListViewDialogFragment_MembersInjector.injectCustomPreferences(listViewDialogFragment, this.customPreferencesProvider.get());
        return listViewDialogFragment;
    }

    /**
     * Sets the shared AuthManager on a toolbar view supplied by the caller.
     */
    private Toolbar injectToolbar(Toolbar toolbar) {
        Toolbar_MembersInjector.injectAuthManager(toolbar, this.authManagerProvider.get());
        return toolbar;
    }

    /**
     * The accessors return the scoped instances, so repeated calls hand back the same object for
     * the component's lifetime.
     */
    @Override
    public ActivityContextProvider getActivityContextProvider() {
        return this.activityContextProvider.get();
    }

    @Override
    public BaseStatisticsManager getBaseStatisticsManager() {
        return this.baseStatisticsManagerProvider.get();
    }

    @Override
    public CustomPreferences getCustomPreferences() {
        return this.customPreferencesProvider.get();
    }

    @Override
    public FirebaseStatisticsManager getFirebaseStatisticsManager() {
        return this.firebaseStatisticsManagerProvider.get();
    }

    @Override
    public LanguageManager getLanguageManager() {
        return this.languageManagerProvider.get();
    }

    /**
     * Full injection of the concrete application class, including its app-specific members;
     * inject(DaggerApplication) covers only the base members.
     */
    @Override
    public void injectTo(EPApplication instance) {
        injectEPApplication(instance);
    }

    @Override
    public void inject(DaggerApplication instance) {
        injectDaggerApplication(instance);
    }

    @Override
    public void inject(ListViewDialogFragment instance) {
        injectListViewDialogFragment(instance);
    }

    @Override
    public void inject(Toolbar instance) {
        injectToolbar(instance);
    }

    @Override
    public void inject(ArchiveDateSwitcher instance) {
        injectArchiveDateSwitcher(instance);
    }

    @Override
    public void inject(EPaperFirebaseMessagingService instance) {
        injectEPaperFirebaseMessagingService(instance);
    }

    /**
     * Collects construction inputs; only application(...) has a setter here, so the three module
     * fields are always null when build() starts and always receive default instances.
     */
    private static final class Builder implements AppComponent.Builder {
        private AppModule appModule;
        private Application application;
        private FilesModule filesModule;
        private PreferenceModule preferenceModule;

        /**
         * Private, so instances come only from DaggerAppComponent.builder().
         */
        private Builder() { }

        /**
         * Fills in default modules first and then requires the Application; with no Application it
         * throws IllegalStateException with the message "android.app.Application must be set".
         */
        @Override
        public AppComponent build() {
            if (this.filesModule == null) {
                this.filesModule = new FilesModule();
            }
            if (this.appModule == null) {
                this.appModule = new AppModule();
            }
            if (this.preferenceModule == null) {
                this.preferenceModule = new PreferenceModule();
            }
            if (this.application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        /**
         * Rejects null immediately through Preconditions.checkNotNull, so a null argument fails
         * here rather than later at build().
         */
        @Override
        public Builder application(Application application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }
    }

    /**
     * Subcomponent for DemoActivity; its providers are created once per demo activity, and those
     * wrapped in DoubleCheck are shared within that activity only.
     */
    private final class DemoActivitySubcomponentImpl implements ActivityBuilder_BindDemoActivity$app_zURelease.DemoActivitySubcomponent {
        private Provider<DemoEditionsManager> demoEditionsManagerProvider;
        private Provider<DialogUtils> dialogUtilsProvider;
        private Provider<EditionNavigator> editionNavigatorProvider;
        private Provider<EditionsLoadingLimitsGuard> editionsLoadingLimitsGuardProvider;
        private Provider<EditionsViewContainer> editionsViewContainerProvider;
        private Provider<IntentUtils> intentUtilsProvider;
        private LoadEditionsDefsInteractor_Factory loadEditionsDefsInteractorProvider;
        private MenuNavigator_Factory menuNavigatorProvider;
        private Provider<Activity> provideActivityProvider;
        /**
         * Holds the activity passed to the builder; provideActivityProvider exposes it as a plain
         * Activity to the activity-bound helpers.
         */
        private Provider<DemoActivity> seedInstanceProvider;

        private DemoActivitySubcomponentImpl(DemoActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Order follows dependencies: the seeded activity first, then helpers needing the
         * Activity, then managers and containers that take those helpers.
         */
        private void initialize(DemoActivitySubcomponentBuilder builder) {
            this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
            this.provideActivityProvider = DoubleCheck.provider(DemoActivityModule_ProvideActivityFactory.create(builder.demoActivityModule, this.seedInstanceProvider));
            this.dialogUtilsProvider = DoubleCheck.provider(DialogUtils_Factory.create(this.provideActivityProvider));
            // Unscoped interactor built from outer shared providers; its only consumer is the
            // scoped DemoEditionsManager, so one instance is in use per demo activity.
            this.loadEditionsDefsInteractorProvider = LoadEditionsDefsInteractor_Factory.create(DaggerAppComponent.this.ePaperAPIUtilsProvider, DaggerAppComponent.this.fileCacheManagerProvider, DaggerAppComponent.this.targetConstantsProvider, DaggerAppComponent.this.networkUtilsProvider, DaggerAppComponent.this.httpClientProvider, DaggerAppComponent.this.baseHandlerUtilsProvider, DaggerAppComponent.this.networkTargetConstantsProvider);
            // Demo editions manager combines this subcomponent's defs interactor with the outer
            // find-editions factory, refined editions wrapper, supplements manager and date utils.
            this.demoEditionsManagerProvider = DoubleCheck.provider(DemoEditionsManager_Factory.create(this.loadEditionsDefsInteractorProvider, DaggerAppComponent.this.findEditionsInteractorProvider, DaggerAppComponent.this.refinedEditionsWrapperProvider, DaggerAppComponent.this.editionSupplementsManagerProvider, DaggerAppComponent.this.dateUtilsProvider));
            this.editionNavigatorProvider = DoubleCheck.provider(EditionNavigator_Factory.create(this.provideActivityProvider));
            this.intentUtilsProvider = DoubleCheck.provider(IntentUtils_Factory.create(this.provideActivityProvider));
            // Unscoped navigator factory; the limits guard holds the only reference, and being
            // scoped it keeps a single navigator.
            this.menuNavigatorProvider = MenuNavigator_Factory.create(this.provideActivityProvider, DaggerAppComponent.this.targetConstantsProvider, DaggerAppComponent.this.firebaseStatisticsManagerProvider, this.intentUtilsProvider, DaggerAppComponent.this.paywallSDKManagerProvider);
            this.editionsLoadingLimitsGuardProvider = DoubleCheck.provider(EditionsLoadingLimitsGuard_Factory.create(this.provideActivityProvider, this.menuNavigatorProvider, DaggerAppComponent.this.editionsDownloadManagerProvider, DaggerAppComponent.this.editionDocDeleteManagerProvider, this.dialogUtilsProvider));
            // The view container draws twelve providers: activity-bound dialog utils, navigator
            // and limits guard from this subcomponent and shared download, delete, network,
            // editions, auth, date, statistics and handler providers from the outer component.
            this.editionsViewContainerProvider = DoubleCheck.provider(EditionsViewContainer_Factory.create(this.provideActivityProvider, DaggerAppComponent.this.editionsDownloadManagerProvider, DaggerAppComponent.this.editionDocDeleteManagerProvider, DaggerAppComponent.this.networkChangeReceiverProvider, DaggerAppComponent.this.refinedEditionsWrapperProvider, DaggerAppComponent.this.authManagerProvider, this.dialogUtilsProvider, DaggerAppComponent.this.dateFormatUtilsProvider, DaggerAppComponent.this.firebaseStatisticsManagerProvider, DaggerAppComponent.this.baseHandlerUtilsProvider, this.editionNavigatorProvider, this.editionsLoadingLimitsGuardProvider));
        }

        /**
         * Sets the framework fragment injectors first and then the activity's own members; each
         * getDispatchingAndroidInjector call creates a new dispatcher with empty maps.
         */
        private DemoActivity injectDemoActivity(DemoActivity demoActivity) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(demoActivity, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(demoActivity, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            DemoActivity_MembersInjector.injectDialogUtils(demoActivity, this.dialogUtilsProvider.get());
            DemoActivity_MembersInjector.injectNetworkChangeReceiver(demoActivity, DaggerAppComponent.this.networkChangeReceiverProvider.get());
            DemoActivity_MembersInjector.injectDemoEditionsManager(demoActivity, this.demoEditionsManagerProvider.get());
            DemoActivity_MembersInjector.injectEditionsViewContainer(demoActivity, this.editionsViewContainerProvider.get());
            return demoActivity;
        }

        @Override
        public void inject(DemoActivity demoActivity) {
            injectDemoActivity(demoActivity);
        }
    }

    /**
     * Collects the DemoActivity seed and an optional module; dagger.android calls seedInstance
     * with the activity and then build.
     */
    private final class DemoActivitySubcomponentBuilder extends ActivityBuilder_BindDemoActivity$app_zURelease.DemoActivitySubcomponent.Builder {
        private DemoActivityModule demoActivityModule;
        private DemoActivity seedInstance;

        /**
         * Creates the default module when none was set, then refuses to build without a seeded
         * activity by throwing IllegalStateException naming DemoActivity.
         */
        @Override
        public ActivityBuilder_BindDemoActivity$app_zURelease.DemoActivitySubcomponent build() {
            if (this.demoActivityModule == null) {
                this.demoActivityModule = new DemoActivityModule();
            }
            if (this.seedInstance == null) {
                throw new IllegalStateException(DemoActivity.class.getCanonicalName() + " must be set");
            }
            return new DemoActivitySubcomponentImpl(this);
        }

        /**
         * checkNotNull makes a null activity fail at seeding instead of passing the null check in
         * build.
         */
        @Override
        public void seedInstance(DemoActivity demoActivity) {
            this.seedInstance = Preconditions.checkNotNull(demoActivity);
        }
    }

    /**
     * Subcomponent for RegisterActivity with only the seed and the activity provider; everything
     * else it injects comes from the outer component.
     */
    private final class RegisterActivitySubcomponentImpl implements ActivityBuilder_BindRegisterActivity$app_zURelease.RegisterActivitySubcomponent {
        private Provider<Activity> provideRegisterActivityProvider;
        private Provider<RegisterActivity> seedInstanceProvider;

        private RegisterActivitySubcomponentImpl(RegisterActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * New BaseNavigator per call around the scoped activity reference.
         */
        private BaseNavigator getBaseNavigator() {
            return new BaseNavigator(this.provideRegisterActivityProvider.get());
        }

        private void initialize(RegisterActivitySubcomponentBuilder builder) {
            this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
            this.provideRegisterActivityProvider = DoubleCheck.provider(RegisterActivityModule_ProvideRegisterActivityFactory.create(builder.registerActivityModule, this.seedInstanceProvider));
        }

        /**
         * Sets a new navigator alongside the shared TargetConstants and PaywallSDKManager.
         */
        private RegisterActivity injectRegisterActivity(RegisterActivity registerActivity) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(registerActivity, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(registerActivity, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            RegisterActivity_MembersInjector.injectBaseNavigator(registerActivity, getBaseNavigator());
            RegisterActivity_MembersInjector.injectTargetConstants(registerActivity, DaggerAppComponent.this.targetConstantsProvider.get());
            RegisterActivity_MembersInjector.injectPaywallSDKManager(registerActivity, DaggerAppComponent.this.paywallSDKManagerProvider.get());
            return registerActivity;
        }

        @Override
        public void inject(RegisterActivity registerActivity) {
            injectRegisterActivity(registerActivity);
        }
    }

    private final class RegisterActivitySubcomponentBuilder extends ActivityBuilder_BindRegisterActivity$app_zURelease.RegisterActivitySubcomponent.Builder {
        private RegisterActivityModule registerActivityModule;
        private RegisterActivity seedInstance;

        @Override
        public ActivityBuilder_BindRegisterActivity$app_zURelease.RegisterActivitySubcomponent build() {
            if (this.registerActivityModule == null) {
                this.registerActivityModule = new RegisterActivityModule();
            }
            if (this.seedInstance == null) {
                throw new IllegalStateException(RegisterActivity.class.getCanonicalName() + " must be set");
            }
            return new RegisterActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(RegisterActivity registerActivity) {
            this.seedInstance = Preconditions.checkNotNull(registerActivity);
        }
    }

    /**
     * Subcomponent for PurchaseActivity; it builds its MenuNavigator directly instead of keeping a
     * navigator factory field.
     */
    private final class PurchaseActivitySubcomponentImpl implements ActivityBuilder_BindPurchaseActivity$app_zURelease.PurchaseActivitySubcomponent {
        private Provider<IntentUtils> intentUtilsProvider;
        private Provider<Activity> providePurchaseActivityProvider;
        private Provider<PurchaseActivity> seedInstanceProvider;

        private PurchaseActivitySubcomponentImpl(PurchaseActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * New MenuNavigator per call from the activity, shared constants, statistics and paywall
         * manager, and this subcomponent's scoped IntentUtils, so the navigator and the activity's
         * intentUtils member share the same IntentUtils.
         */
        private MenuNavigator getMenuNavigator() {
            return new MenuNavigator(this.providePurchaseActivityProvider.get(),
                    DaggerAppComponent.this.targetConstantsProvider.get(),
                    DaggerAppComponent.this.firebaseStatisticsManagerProvider.get(),
                    this.intentUtilsProvider.get(),
                    DaggerAppComponent.this.paywallSDKManagerProvider.get());
        }

        private void initialize(PurchaseActivitySubcomponentBuilder builder) {
            this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
            this.providePurchaseActivityProvider = DoubleCheck.provider(PurchaseActivityModule_ProvidePurchaseActivityFactory.create(builder.purchaseActivityModule, this.seedInstanceProvider));
            this.intentUtilsProvider = DoubleCheck.provider(IntentUtils_Factory.create(this.providePurchaseActivityProvider));
        }

        /**
         * Combines a new DateFormatUtils and MenuNavigator with shared subscription, in-app, auth
         * and open-status singletons.
         */
        private PurchaseActivity injectPurchaseActivity(PurchaseActivity purchaseActivity) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(purchaseActivity, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(purchaseActivity, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            PurchaseActivity_MembersInjector.injectDateFormatUtils(purchaseActivity, DaggerAppComponent.this.getDateFormatUtils());
            PurchaseActivity_MembersInjector.injectMenuNavigator(purchaseActivity, getMenuNavigator());
            PurchaseActivity_MembersInjector.injectIntentUtils(purchaseActivity, this.intentUtilsProvider.get());
            PurchaseActivity_MembersInjector.injectSubscriptionsManager(purchaseActivity, DaggerAppComponent.this.subscriptionsManagerProvider.get());
            PurchaseActivity_MembersInjector.injectInAppManager(purchaseActivity, DaggerAppComponent.this.inAppManagerProvider.get());
            PurchaseActivity_MembersInjector.injectAuthManager(purchaseActivity, DaggerAppComponent.this.authManagerProvider.get());
            PurchaseActivity_MembersInjector.injectInAppOpenStatus(purchaseActivity, DaggerAppComponent.this.inAppOpenStatusProvider.get());
            return purchaseActivity;
        }

        @Override
        public void inject(PurchaseActivity purchaseActivity) {
            injectPurchaseActivity(purchaseActivity);
        }
    }

    private final class PurchaseActivitySubcomponentBuilder extends ActivityBuilder_BindPurchaseActivity$app_zURelease.PurchaseActivitySubcomponent.Builder {
        private PurchaseActivityModule purchaseActivityModule;
        private PurchaseActivity seedInstance;

        @Override
        public ActivityBuilder_BindPurchaseActivity$app_zURelease.PurchaseActivitySubcomponent build() {
            if (this.purchaseActivityModule == null) {
                this.purchaseActivityModule = new PurchaseActivityModule();
            }
            if (this.seedInstance == null) {
                throw new IllegalStateException(PurchaseActivity.class.getCanonicalName() + " must be set");
            }
            return new PurchaseActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PurchaseActivity purchaseActivity) {
            this.seedInstance = Preconditions.checkNotNull(purchaseActivity);
        }
    }

    /**
     * Subcomponent for ArchiveActivity; it sets up the same view-container stack as the demo and
     * main activities but loads editions through a directly built EditionsLoadManager.
     */
    private final class ArchiveActivitySubcomponentImpl implements ActivityBuilder_BindArchiveActivity$app_zURelease.ArchiveActivitySubcomponent {
        private Provider<DialogUtils> dialogUtilsProvider;
        private Provider<EditionNavigator> editionNavigatorProvider;
        private Provider<EditionsLoadingLimitsGuard> editionsLoadingLimitsGuardProvider;
        private Provider<EditionsViewContainer> editionsViewContainerProvider;
        private Provider<IntentUtils> intentUtilsProvider;
        private MenuNavigator_Factory menuNavigatorProvider;
        private Provider<Activity> provideActivityProvider;
        private Provider<ArchiveActivity> seedInstanceProvider;

        private ArchiveActivitySubcomponentImpl(ArchiveActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * New EditionsLoadManager per call; it takes a new defs interactor and a new find-editions
         * interactor from the outer helper, each with its own FileCacheManager, plus shared
         * region, demo, editions, supplements and date providers.
         */
        private EditionsLoadManager getEditionsLoadManager() {
            return new EditionsLoadManager(getLoadEditionsDefsInteractor(), DaggerAppComponent.this.getFindEditionsInteractor(), DaggerAppComponent.this.regionProvider.get(), DaggerAppComponent.this.demoEditionProvider.get(), DaggerAppComponent.this.refinedEditionsWrapperProvider.get(), DaggerAppComponent.this.editionSupplementsManagerProvider.get(), DaggerAppComponent.this.dateUtilsProvider.get());
        }

        /**
         * Builds the defs interactor through its constructor and then completes it with this
         * subcomponent's member injection of the four base-interactor fields.
         */
        private LoadEditionsDefsInteractor getLoadEditionsDefsInteractor() {
            return injectLoadEditionsDefsInteractor(LoadEditionsDefsInteractor_Factory.newLoadEditionsDefsInteractor(DaggerAppComponent.this.ePaperAPIUtilsProvider.get(), DaggerAppComponent.this.getFileCacheManager(), DaggerAppComponent.this.targetConstantsProvider.get()));
        }

        private void initialize(ArchiveActivitySubcomponentBuilder builder) {
            this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
            this.provideActivityProvider = DoubleCheck.provider(ArchiveActivityModule_ProvideActivityFactory.create(builder.archiveActivityModule, this.seedInstanceProvider));
            this.dialogUtilsProvider = DoubleCheck.provider(DialogUtils_Factory.create(this.provideActivityProvider));
            this.intentUtilsProvider = DoubleCheck.provider(IntentUtils_Factory.create(this.provideActivityProvider));
            this.editionNavigatorProvider = DoubleCheck.provider(EditionNavigator_Factory.create(this.provideActivityProvider));
            // Unscoped navigator factory consumed by the scoped limits guard on the next line.
            this.menuNavigatorProvider = MenuNavigator_Factory.create(this.provideActivityProvider, DaggerAppComponent.this.targetConstantsProvider, DaggerAppComponent.this.firebaseStatisticsManagerProvider, this.intentUtilsProvider, DaggerAppComponent.this.paywallSDKManagerProvider);
            this.editionsLoadingLimitsGuardProvider = DoubleCheck.provider(EditionsLoadingLimitsGuard_Factory.create(this.provideActivityProvider, this.menuNavigatorProvider, DaggerAppComponent.this.editionsDownloadManagerProvider, DaggerAppComponent.this.editionDocDeleteManagerProvider, this.dialogUtilsProvider));
            this.editionsViewContainerProvider = DoubleCheck.provider(EditionsViewContainer_Factory.create(this.provideActivityProvider, DaggerAppComponent.this.editionsDownloadManagerProvider, DaggerAppComponent.this.editionDocDeleteManagerProvider, DaggerAppComponent.this.networkChangeReceiverProvider, DaggerAppComponent.this.refinedEditionsWrapperProvider, DaggerAppComponent.this.authManagerProvider, this.dialogUtilsProvider, DaggerAppComponent.this.dateFormatUtilsProvider, DaggerAppComponent.this.firebaseStatisticsManagerProvider, DaggerAppComponent.this.baseHandlerUtilsProvider, this.editionNavigatorProvider, this.editionsLoadingLimitsGuardProvider));
        }

        private ArchiveActivity injectArchiveActivity(ArchiveActivity archiveActivity) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(archiveActivity, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(archiveActivity, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            // Only injection target for getEditionsLoadManager here, so the activity owns one load
            // manager not shared with other screens.
            ArchiveActivity_MembersInjector.injectEditionsLoadManager(archiveActivity, getEditionsLoadManager());
            ArchiveActivity_MembersInjector.injectArchiveDateUtils(archiveActivity, DaggerAppComponent.this.archiveDateUtilsProvider.get());
            ArchiveActivity_MembersInjector.injectDialogUtils(archiveActivity, this.dialogUtilsProvider.get());
            ArchiveActivity_MembersInjector.injectIntentUtils(archiveActivity, this.intentUtilsProvider.get());
            ArchiveActivity_MembersInjector.injectNetworkChangeReceiver(archiveActivity, DaggerAppComponent.this.networkChangeReceiverProvider.get());
            ArchiveActivity_MembersInjector.injectEditionsViewContainer(archiveActivity, this.editionsViewContainerProvider.get());
            return archiveActivity;
        }

        /**
         * Same four base-interactor members as the outer injectFindEditionsInteractor, applied
         * here to a LoadEditionsDefsInteractor.
         */
        private LoadEditionsDefsInteractor injectLoadEditionsDefsInteractor(LoadEditionsDefsInteractor loadEditionsDefsInteractor) {
            BaseInteractor_MembersInjector.injectNetworkUtils(loadEditionsDefsInteractor, DaggerAppComponent.this.networkUtilsProvider.get());
            BaseInteractor_MembersInjector.injectHttpClientProvider(loadEditionsDefsInteractor, DaggerAppComponent.this.httpClientProvider.get());
            BaseInteractor_MembersInjector.injectBaseHandlerUtils(loadEditionsDefsInteractor, DaggerAppComponent.this.baseHandlerUtilsProvider.get());
            BaseInteractor_MembersInjector.injectNetworkTargetConstants(loadEditionsDefsInteractor, DaggerAppComponent.this.networkTargetConstantsProvider.get());
            return loadEditionsDefsInteractor;
        }

        @Override
        public void inject(ArchiveActivity archiveActivity) {
            injectArchiveActivity(archiveActivity);
        }
    }

    private final class ArchiveActivitySubcomponentBuilder extends ActivityBuilder_BindArchiveActivity$app_zURelease.ArchiveActivitySubcomponent.Builder {
        private ArchiveActivityModule archiveActivityModule;
        private ArchiveActivity seedInstance;

        @Override
        public ActivityBuilder_BindArchiveActivity$app_zURelease.ArchiveActivitySubcomponent build() {
            if (this.archiveActivityModule == null) {
                this.archiveActivityModule = new ArchiveActivityModule();
            }
            if (this.seedInstance == null) {
                throw new IllegalStateException(ArchiveActivity.class.getCanonicalName() + " must be set");
            }
            return new ArchiveActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ArchiveActivity archiveActivity) {
            this.seedInstance = Preconditions.checkNotNull(archiveActivity);
        }
    }

    /**
     * Subcomponent for SimpleWebViewActivity; it contributes only the seeded activity and an
     * activity-scoped EmailUtils.
     */
    private final class SimpleWebViewActivitySubcomponentImpl implements ActivityBuilder_BindWebViewActivity$app_zURelease.SimpleWebViewActivitySubcomponent {
        private Provider<EmailUtils> emailUtilsProvider;
        private Provider<Activity> provideActivityProvider;
        private Provider<SimpleWebViewActivity> seedInstanceProvider;

        private SimpleWebViewActivitySubcomponentImpl(SimpleWebViewActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(SimpleWebViewActivitySubcomponentBuilder builder) {
            this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
            this.provideActivityProvider = DoubleCheck.provider(SimpleWebViewActivityModule_ProvideActivityFactory.create(builder.simpleWebViewActivityModule, this.seedInstanceProvider));
            // EmailUtils combines the activity with shared device information, AuthManager and
            // TargetConstants.
            this.emailUtilsProvider = DoubleCheck.provider(EmailUtils_Factory.create(this.provideActivityProvider, DaggerAppComponent.this.deviceInformationHelperProvider, DaggerAppComponent.this.authManagerProvider, DaggerAppComponent.this.targetConstantsProvider));
        }

        /**
         * Injects the shared URLUtils and this subcomponent's EmailUtils after the framework
         * fragment injectors.
         */
        private SimpleWebViewActivity injectSimpleWebViewActivity(SimpleWebViewActivity simpleWebViewActivity) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(simpleWebViewActivity, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(simpleWebViewActivity, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            SimpleWebViewActivity_MembersInjector.injectUtilsURLUtils(simpleWebViewActivity, DaggerAppComponent.this.uRLUtilsProvider.get());
            SimpleWebViewActivity_MembersInjector.injectEmailUtils(simpleWebViewActivity, this.emailUtilsProvider.get());
            return simpleWebViewActivity;
        }

        @Override
        public void inject(SimpleWebViewActivity simpleWebViewActivity) {
            injectSimpleWebViewActivity(simpleWebViewActivity);
        }
    }

    private final class SimpleWebViewActivitySubcomponentBuilder extends ActivityBuilder_BindWebViewActivity$app_zURelease.SimpleWebViewActivitySubcomponent.Builder {
        private SimpleWebViewActivity seedInstance;
        private SimpleWebViewActivityModule simpleWebViewActivityModule;

        @Override
        public ActivityBuilder_BindWebViewActivity$app_zURelease.SimpleWebViewActivitySubcomponent build() {
            if (this.simpleWebViewActivityModule == null) {
                this.simpleWebViewActivityModule = new SimpleWebViewActivityModule();
            }
            if (this.seedInstance == null) {
                throw new IllegalStateException(SimpleWebViewActivity.class.getCanonicalName() + " must be set");
            }
            return new SimpleWebViewActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SimpleWebViewActivity simpleWebViewActivity) {
            this.seedInstance = Preconditions.checkNotNull(simpleWebViewActivity);
        }
    }

    /**
     * Subcomponent for SettingsActivity; its own providers are dialog and intent utils bound to
     * the activity, and all managers come from the outer component.
     */
    private final class SettingsActivitySubcomponentImpl implements ActivityBuilder_BindSettingsActivity$app_zURelease.SettingsActivitySubcomponent {
        private Provider<DialogUtils> dialogUtilsProvider;
        private Provider<IntentUtils> intentUtilsProvider;
        private Provider<Activity> provideActivityProvider;
        private Provider<SettingsActivity> seedInstanceProvider;

        private SettingsActivitySubcomponentImpl(SettingsActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(SettingsActivitySubcomponentBuilder builder) {
            this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
            this.provideActivityProvider = DoubleCheck.provider(SettingsActivityModule_ProvideActivityFactory.create(builder.settingsActivityModule, this.seedInstanceProvider));
            this.dialogUtilsProvider = DoubleCheck.provider(DialogUtils_Factory.create(this.provideActivityProvider));
            this.intentUtilsProvider = DoubleCheck.provider(IntentUtils_Factory.create(this.provideActivityProvider));
        }

        /**
         * Settings receives the shared delete manager, push token and push managers, constants,
         * handler and network utils, plus the two activity-bound helpers.
         */
        private SettingsActivity injectSettingsActivity(SettingsActivity settingsActivity) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(settingsActivity, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(settingsActivity, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            SettingsActivity_MembersInjector.injectEditionDocDeleteManager(settingsActivity, DaggerAppComponent.this.editionDocDeleteManagerProvider.get());
            SettingsActivity_MembersInjector.injectPushTokenManager(settingsActivity, DaggerAppComponent.this.pushTokenManagerProvider.get());
            SettingsActivity_MembersInjector.injectPushManager(settingsActivity, DaggerAppComponent.this.pushManagerProvider.get());
            SettingsActivity_MembersInjector.injectTargetConstants(settingsActivity, DaggerAppComponent.this.targetConstantsProvider.get());
            SettingsActivity_MembersInjector.injectHandlerUtils(settingsActivity, DaggerAppComponent.this.baseHandlerUtilsProvider.get());
            SettingsActivity_MembersInjector.injectDialogUtils(settingsActivity, this.dialogUtilsProvider.get());
            SettingsActivity_MembersInjector.injectIntentUtils(settingsActivity, this.intentUtilsProvider.get());
            SettingsActivity_MembersInjector.injectNetworkUtils(settingsActivity, DaggerAppComponent.this.networkUtilsProvider.get());
            return settingsActivity;
        }

        @Override
        public void inject(SettingsActivity settingsActivity) {
            injectSettingsActivity(settingsActivity);
        }
    }

    private final class SettingsActivitySubcomponentBuilder extends ActivityBuilder_BindSettingsActivity$app_zURelease.SettingsActivitySubcomponent.Builder {
        private SettingsActivity seedInstance;
        private SettingsActivityModule settingsActivityModule;

        @Override
        public ActivityBuilder_BindSettingsActivity$app_zURelease.SettingsActivitySubcomponent build() {
            if (this.settingsActivityModule == null) {
                this.settingsActivityModule = new SettingsActivityModule();
            }
            if (this.seedInstance == null) {
                throw new IllegalStateException(SettingsActivity.class.getCanonicalName() + " must be set");
            }
            return new SettingsActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SettingsActivity settingsActivity) {
            this.seedInstance = Preconditions.checkNotNull(settingsActivity);
        }
    }

    /**
     * Subcomponent for ContactActivity; like the purchase screen it builds its MenuNavigator
     * directly.
     */
    private final class ContactActivitySubcomponentImpl implements ActivityBuilder_BindContactActivity$app_zURelease.ContactActivitySubcomponent {
        private Provider<EmailUtils> emailUtilsProvider;
        private Provider<IntentUtils> intentUtilsProvider;
        private Provider<Activity> provideContactActivityProvider;
        private Provider<ContactActivity> seedInstanceProvider;

        private ContactActivitySubcomponentImpl(ContactActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * New navigator per call sharing this subcomponent's scoped IntentUtils with the outer
         * constants, statistics and paywall singletons.
         */
        private MenuNavigator getMenuNavigator() {
            return new MenuNavigator(this.provideContactActivityProvider.get(),
                    DaggerAppComponent.this.targetConstantsProvider.get(),
                    DaggerAppComponent.this.firebaseStatisticsManagerProvider.get(),
                    this.intentUtilsProvider.get(),
                    DaggerAppComponent.this.paywallSDKManagerProvider.get());
        }

        /**
         * EmailUtils and IntentUtils are scoped to this activity and both read the activity
         * through provideContactActivityProvider.
         */
        private void initialize(ContactActivitySubcomponentBuilder builder) {
            this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
            this.provideContactActivityProvider = DoubleCheck.provider(ContactActivityModule_ProvideContactActivityFactory.create(builder.contactActivityModule, this.seedInstanceProvider));
            this.emailUtilsProvider = DoubleCheck.provider(EmailUtils_Factory.create(this.provideContactActivityProvider, DaggerAppComponent.this.deviceInformationHelperProvider, DaggerAppComponent.this.authManagerProvider, DaggerAppComponent.this.targetConstantsProvider));
            this.intentUtilsProvider = DoubleCheck.provider(IntentUtils_Factory.create(this.provideContactActivityProvider));
        }

        private ContactActivity injectContactActivity(ContactActivity contactActivity) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(contactActivity, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(contactActivity, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            ContactActivity_MembersInjector.injectEmailUtils(contactActivity, this.emailUtilsProvider.get());
            ContactActivity_MembersInjector.injectTargetConstants(contactActivity, DaggerAppComponent.this.targetConstantsProvider.get());
            ContactActivity_MembersInjector.injectMenuNavigator(contactActivity, getMenuNavigator());
            return contactActivity;
        }

        @Override
        public void inject(ContactActivity contactActivity) {
            injectContactActivity(contactActivity);
        }
    }

    private final class ContactActivitySubcomponentBuilder extends ActivityBuilder_BindContactActivity$app_zURelease.ContactActivitySubcomponent.Builder {
        private ContactActivityModule contactActivityModule;
        private ContactActivity seedInstance;

        @Override
        public ActivityBuilder_BindContactActivity$app_zURelease.ContactActivitySubcomponent build() {
            if (this.contactActivityModule == null) {
                this.contactActivityModule = new ContactActivityModule();
            }
            if (this.seedInstance == null) {
                throw new IllegalStateException(ContactActivity.class.getCanonicalName() + " must be set");
            }
            return new ContactActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ContactActivity contactActivity) {
            this.seedInstance = Preconditions.checkNotNull(contactActivity);
        }
    }

    /**
     * Subcomponent for WebPageDetailsActivity; besides activity members it prepares a members
     * injector that the activity applies to the article view holders it creates.
     */
    private final class WebPageDetailsActivitySubcomponentImpl implements ActivityBuilder_BindWebPageDetailsActivity$app_zURelease.WebPageDetailsActivitySubcomponent {
        private Provider<ArticleUtils> articleUtilsProvider;
        private Provider<MembersInjector<ArticleViewHolder>> articleViewHolderMembersInjectorProvider;
        private BaseNavigator_Factory baseNavigatorProvider;
        private Provider<ChromeCustomTabsUtils> chromeCustomTabsUtilsProvider;
        private Provider<DialogUtils> dialogUtilsProvider;
        private ElementPathsUtils_Factory elementPathsUtilsProvider;
        private Provider<Activity> provideContactActivityProvider;
        private Provider<WebPageDetailsActivity> seedInstanceProvider;
        private ShareDataInteractor_Factory shareDataInteractorProvider;
        private Provider<ShareUtils> shareUtilsProvider;
        private Provider<StoryHtmlUtils> storyHtmlUtilsProvider;

        private WebPageDetailsActivitySubcomponentImpl(WebPageDetailsActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * The path, story-HTML and article helpers need no activity, so they are created before
         * the seed is wrapped; only the later helpers depend on the activity provider.
         */
        private void initialize(WebPageDetailsActivitySubcomponentBuilder builder) {
            // Unscoped, so each consumer, including each article view holder injection, receives a
            // new ElementPathsUtils.
            this.elementPathsUtilsProvider = ElementPathsUtils_Factory.create(DaggerAppComponent.this.fileUtilsProvider);
            this.storyHtmlUtilsProvider = DoubleCheck.provider(StoryHtmlUtils_Factory.create(DaggerAppComponent.this.provideApplicationContextProvider, DaggerAppComponent.this.assetsManagerProvider, DaggerAppComponent.this.firebaseConfigValuesProvider, DaggerAppComponent.this.customPreferencesProvider));
            this.articleUtilsProvider = DoubleCheck.provider(ArticleUtils_Factory.create(this.elementPathsUtilsProvider, DaggerAppComponent.this.asyncManagerProvider, DaggerAppComponent.this.baseHandlerUtilsProvider));
            this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
            // Binds the seeded WebPageDetailsActivity as an Activity through WebActivityModule;
            // the field name is reused from the contact module but holds this activity.
            this.provideContactActivityProvider = DoubleCheck.provider(WebActivityModule_ProvideContactActivityFactory.create(builder.webActivityModule, this.seedInstanceProvider));
            this.baseNavigatorProvider = BaseNavigator_Factory.create(this.provideContactActivityProvider);
            this.chromeCustomTabsUtilsProvider = DoubleCheck.provider(ChromeCustomTabsUtils_Factory.create(this.provideContactActivityProvider));
            // Holds one members injector for every article view holder; on each injection it pulls
            // from its providers, so scoped helpers are shared while BaseNavigator and
            // ElementPathsUtils come out new.
            this.articleViewHolderMembersInjectorProvider = InstanceFactory.create(ArticleViewHolder_MembersInjector.create(this.elementPathsUtilsProvider, DaggerAppComponent.this.asyncManagerProvider, DaggerAppComponent.this.baseHandlerUtilsProvider, this.storyHtmlUtilsProvider, this.articleUtilsProvider, DaggerAppComponent.this.customPreferencesProvider, this.baseNavigatorProvider, this.chromeCustomTabsUtilsProvider));
            this.dialogUtilsProvider = DoubleCheck.provider(DialogUtils_Factory.create(this.provideContactActivityProvider));
            // Unscoped share interactor with constants, network, HTTP, handler, target and Gson
            // dependencies; only the scoped ShareUtils takes it.
            this.shareDataInteractorProvider = ShareDataInteractor_Factory.create(DaggerAppComponent.this.targetConstantsProvider, DaggerAppComponent.this.networkUtilsProvider, DaggerAppComponent.this.httpClientProvider, DaggerAppComponent.this.baseHandlerUtilsProvider, DaggerAppComponent.this.networkTargetConstantsProvider, DaggerAppComponent.this.provideGsonProvider);
            // ShareUtils combines the activity, region, executor, dialog utils, share interactor,
            // statistics and constants, so it follows all of them.
            this.shareUtilsProvider = DoubleCheck.provider(ShareUtils_Factory.create(this.provideContactActivityProvider, DaggerAppComponent.this.regionProvider, DaggerAppComponent.this.provideAppExector$app_zUReleaseProvider, this.dialogUtilsProvider, this.shareDataInteractorProvider, DaggerAppComponent.this.firebaseStatisticsManagerProvider, DaggerAppComponent.this.targetConstantsProvider));
        }

        private WebPageDetailsActivity injectWebPageDetailsActivity(WebPageDetailsActivity webPageDetailsActivity) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(webPageDetailsActivity, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(webPageDetailsActivity, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            // Passes the members injector itself rather than an injected object, leaving it to the
            // activity to call it for each view holder.
            WebPageDetailsActivity_MembersInjector.injectArticlesInjector(webPageDetailsActivity, this.articleViewHolderMembersInjectorProvider.get());
            WebPageDetailsActivity_MembersInjector.injectArticleUtils(webPageDetailsActivity, this.articleUtilsProvider.get());
            WebPageDetailsActivity_MembersInjector.injectShareUtils(webPageDetailsActivity, this.shareUtilsProvider.get());
            WebPageDetailsActivity_MembersInjector.injectDialogUtils(webPageDetailsActivity, this.dialogUtilsProvider.get());
            WebPageDetailsActivity_MembersInjector.injectBrivetroAnalyticsHelper(webPageDetailsActivity, DaggerAppComponent.this.brivetroAnalyticsHelperProvider.get());
            return webPageDetailsActivity;
        }

        @Override
        public void inject(WebPageDetailsActivity webPageDetailsActivity) {
            injectWebPageDetailsActivity(webPageDetailsActivity);
        }
    }

    private final class WebPageDetailsActivitySubcomponentBuilder extends ActivityBuilder_BindWebPageDetailsActivity$app_zURelease.WebPageDetailsActivitySubcomponent.Builder {
        private WebPageDetailsActivity seedInstance;
        private WebActivityModule webActivityModule;

        @Override
        public ActivityBuilder_BindWebPageDetailsActivity$app_zURelease.WebPageDetailsActivitySubcomponent build() {
            if (this.webActivityModule == null) {
                this.webActivityModule = new WebActivityModule();
            }
            if (this.seedInstance == null) {
                throw new IllegalStateException(WebPageDetailsActivity.class.getCanonicalName() + " must be set");
            }
            return new WebPageDetailsActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(WebPageDetailsActivity webPageDetailsActivity) {
            this.seedInstance = Preconditions.checkNotNull(webPageDetailsActivity);
        }
    }

    /**
     * Subcomponent for PDFViewActivity; it builds the PDF detail controllers directly and supplies
     * a view-holder injector for the page holders.
     */
    private final class PDFViewActivitySubcomponentImpl implements ActivityBuilder_BindRadeePDFViewActivity$app_zURelease.PDFViewActivitySubcomponent {
        private Provider<DialogUtils> dialogUtilsProvider;
        private PDFAnalyticsHelper_Factory pDFAnalyticsHelperProvider;
        private Provider<MembersInjector<PDFiumViewHolder>> pDFiumViewHolderMembersInjectorProvider;
        private Provider<Activity> provideActivityProvider;
        private Provider<PDFViewActivity> seedInstanceProvider;
        private Provider<ViewHoldersInjectors> viewHoldersInjectorsProvider;

        private PDFViewActivitySubcomponentImpl(PDFViewActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * New controller per call from a new DateFormatUtils and the outer
         * getEditionDateValuesProvider, which in turn uses the shared remote-config manager.
         */
        private DetailsOpenController getDetailsOpenController() {
            return new DetailsOpenController(DaggerAppComponent.this.getDateFormatUtils(), DaggerAppComponent.this.getEditionDateValuesProvider());
        }

        /**
         * New path utils built on getFileUtils, which calls getFile and so depends on the outer
         * filesModule field being set.
         */
        private ElementPathsUtils getElementPathsUtils() {
            return new ElementPathsUtils(DaggerAppComponent.this.getFileUtils());
        }

        /**
         * Combines the shared EditionLoadingStatus with new path utils, so the PDF screen observes
         * the same status that edition downloads update.
         */
        private PDFDetailsEditionStatusController getPDFDetailsEditionStatusController() {
            return new PDFDetailsEditionStatusController(DaggerAppComponent.this.editionLoadingStatusProvider.get(), getElementPathsUtils());
        }

        /**
         * New dialog controller per call around this activity's scoped DialogUtils.
         */
        private PDFDetailsLoadingDialogController getPDFDetailsLoadingDialogController() {
            return new PDFDetailsLoadingDialogController(this.dialogUtilsProvider.get());
        }

        private void initialize(PDFViewActivitySubcomponentBuilder builder) {
            this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
            this.provideActivityProvider = DoubleCheck.provider(PDFDetailsActivityModule_ProvideActivityFactory.create(builder.pDFDetailsActivityModule, this.seedInstanceProvider));
            this.dialogUtilsProvider = DoubleCheck.provider(DialogUtils_Factory.create(this.provideActivityProvider));
            // Unscoped analytics helper from the context and the shared analytics helper; each
            // page view holder injection gets a new one.
            this.pDFAnalyticsHelperProvider = PDFAnalyticsHelper_Factory.create(DaggerAppComponent.this.provideApplicationContextProvider, DaggerAppComponent.this.brivetroAnalyticsHelperProvider);
            // Single members injector for the page view holders, drawing on scoped dialog utils,
            // the shared network utils and new analytics helpers on each use.
            this.pDFiumViewHolderMembersInjectorProvider = InstanceFactory.create(PDFiumViewHolder_MembersInjector.create(this.dialogUtilsProvider, DaggerAppComponent.this.networkUtilsProvider, this.pDFAnalyticsHelperProvider));
            // Scoped wrapper that hands the page view holder injector to the activity through
            // ViewHoldersInjectors.
            this.viewHoldersInjectorsProvider = DoubleCheck.provider(ViewHoldersInjectors_Factory.create(this.pDFiumViewHolderMembersInjectorProvider));
        }

        /**
         * Injects eight activity members, four of them objects built fresh per call through the
         * get helpers.
         */
        private PDFViewActivity injectPDFViewActivity(PDFViewActivity pDFViewActivity) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(pDFViewActivity, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(pDFViewActivity, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            PDFViewActivity_MembersInjector.injectCustomPreferences(pDFViewActivity, DaggerAppComponent.this.customPreferencesProvider.get());
            PDFViewActivity_MembersInjector.injectPdfDetailsEditionController(pDFViewActivity, getPDFDetailsEditionStatusController());
            PDFViewActivity_MembersInjector.injectDialogUtils(pDFViewActivity, this.dialogUtilsProvider.get());
            PDFViewActivity_MembersInjector.injectPdfDetailsLoadingDialogController(pDFViewActivity, getPDFDetailsLoadingDialogController());
            PDFViewActivity_MembersInjector.injectViewHoldersInjectors(pDFViewActivity, this.viewHoldersInjectorsProvider.get());
            PDFViewActivity_MembersInjector.injectNetworkReceiver(pDFViewActivity, DaggerAppComponent.this.networkChangeReceiverProvider.get());
            PDFViewActivity_MembersInjector.injectDetailsOpenController(pDFViewActivity, getDetailsOpenController());
            PDFViewActivity_MembersInjector.injectBrivetroAnalyticsHelper(pDFViewActivity, DaggerAppComponent.this.brivetroAnalyticsHelperProvider.get());
            return pDFViewActivity;
        }

        @Override
        public void inject(PDFViewActivity pDFViewActivity) {
            injectPDFViewActivity(pDFViewActivity);
        }
    }

    private final class PDFViewActivitySubcomponentBuilder extends ActivityBuilder_BindRadeePDFViewActivity$app_zURelease.PDFViewActivitySubcomponent.Builder {
        private PDFDetailsActivityModule pDFDetailsActivityModule;
        private PDFViewActivity seedInstance;

        @Override
        public ActivityBuilder_BindRadeePDFViewActivity$app_zURelease.PDFViewActivitySubcomponent build() {
            if (this.pDFDetailsActivityModule == null) {
                this.pDFDetailsActivityModule = new PDFDetailsActivityModule();
            }
            if (this.seedInstance == null) {
                throw new IllegalStateException(PDFViewActivity.class.getCanonicalName() + " must be set");
            }
            return new PDFViewActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PDFViewActivity pDFViewActivity) {
            this.seedInstance = Preconditions.checkNotNull(pDFViewActivity);
        }
    }

    /**
     * SplashActivity has no members to inject, so this subcomponent holds no providers and keeps
     * nothing from its builder.
     */
    private final class SplashActivitySubcomponentImpl implements ActivityBuilder_BindSplashActivity$app_zURelease.SplashActivitySubcomponent {
        private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {}

        /**
         * Intentionally performs no work; dagger.android can still route SplashActivity here
         * because its class is in the activity map.
         */
        @Override
        public void inject(SplashActivity splashActivity) {}
    }

    /**
     * Has no module field, yet build still requires a seeded SplashActivity before returning the
     * empty subcomponent.
     */
    private final class SplashActivitySubcomponentBuilder extends ActivityBuilder_BindSplashActivity$app_zURelease.SplashActivitySubcomponent.Builder {
        private SplashActivity seedInstance;

        @Override
        public ActivityBuilder_BindSplashActivity$app_zURelease.SplashActivitySubcomponent build() {
            if (this.seedInstance == null) {
                throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
            }
            return new SplashActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SplashActivity splashActivity) {
            this.seedInstance = Preconditions.checkNotNull(splashActivity);
        }
    }

    /**
     * Subcomponent for MainActivity, the largest: it adds keyboard utils, login-bar and menu
     * injectors, dynamic-link handling and two separate paths to an EditionsLoadManager.
     */
    private final class MainActivitySubcomponentImpl implements ActivityBuilder_BindMainActivity$app_zURelease.MainActivitySubcomponent {
        private Provider<DialogUtils> dialogUtilsProvider;
        private Provider<DynamicLinksHandler> dynamicLinksHandlerProvider;
        private Provider<EditionNavigator> editionNavigatorProvider;
        private EditionsLoadManager_Factory editionsLoadManagerProvider;
        private Provider<EditionsLoadingLimitsGuard> editionsLoadingLimitsGuardProvider;
        private Provider<EditionsViewContainer> editionsViewContainerProvider;
        private FindEditionsInteractor_Factory findEditionsInteractorProvider;
        private Provider<IntentUtils> intentUtilsProvider;
        private Provider<KeyboardUtils> keyboardUtilsProvider;
        private LoadEditionsDefsInteractor_Factory loadEditionsDefsInteractorProvider;
        private Provider<MembersInjector<LoginBar>> loginBarMembersInjectorProvider;
        private MenuNavigator_Factory menuNavigatorProvider;
        private Provider<MembersInjector<MenuView>> menuViewMembersInjectorProvider;
        private Provider<Activity> provideActivityProvider;
        /**
         * Raw activity reference, set during initialize, that getMainActivityAuthProcessing passes
         * directly instead of going through provideActivityProvider.
         */
        private MainActivity seedInstance;
        private Provider<MainActivity> seedInstanceProvider;
        private Provider<SingleEditionLoadingController> singleEditionLoadingControllerProvider;

        private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * New EditionsLoadManager per call; it is separate from the instance that
         * editionsLoadManagerProvider gives SingleEditionLoadingController.
         */
        private EditionsLoadManager getEditionsLoadManager() {
            return new EditionsLoadManager(getLoadEditionsDefsInteractor(), getFindEditionsInteractor(), DaggerAppComponent.this.regionProvider.get(), DaggerAppComponent.this.demoEditionProvider.get(), DaggerAppComponent.this.refinedEditionsWrapperProvider.get(), DaggerAppComponent.this.editionSupplementsManagerProvider.get(), DaggerAppComponent.this.dateUtilsProvider.get());
        }

        /**
         * Subcomponent copy of the outer getFindEditionsInteractor: constructor with two
         * dependencies, then the four base-interactor members set through this class's own
         * injector method.
         */
        private FindEditionsInteractor getFindEditionsInteractor() {
            return injectFindEditionsInteractor(FindEditionsInteractor_Factory.newFindEditionsInteractor(DaggerAppComponent.this.ePaperAPIUtilsProvider.get(), DaggerAppComponent.this.getFileCacheManager()));
        }

        private LoadEditionsDefsInteractor getLoadEditionsDefsInteractor() {
            return injectLoadEditionsDefsInteractor(LoadEditionsDefsInteractor_Factory.newLoadEditionsDefsInteractor(DaggerAppComponent.this.ePaperAPIUtilsProvider.get(), DaggerAppComponent.this.getFileCacheManager(), DaggerAppComponent.this.targetConstantsProvider.get()));
        }

        /**
         * Auth processing gets the concrete MainActivity through the stored seedInstance together
         * with shared auth, subscriptions and in-app managers.
         */
        private MainActivityAuthProcessing getMainActivityAuthProcessing() {
            return new MainActivityAuthProcessing(DaggerAppComponent.this.authManagerProvider.get(), DaggerAppComponent.this.subscriptionsManagerProvider.get(), this.seedInstance, DaggerAppComponent.this.inAppManagerProvider.get());
        }

        /**
         * New loader per call; it takes a new EditionsLoadManager plus shared AuthManager, demo
         * edition provider, refresh manager and state controller.
         */
        private MainScreenEditionsLoader getMainScreenEditionsLoader() {
            return new MainScreenEditionsLoader(getEditionsLoadManager(), DaggerAppComponent.this.authManagerProvider.get(), DaggerAppComponent.this.demoEditionProvider.get(), DaggerAppComponent.this.editionsRefreshManagerProvider.get(), DaggerAppComponent.this.applicationStateControllerProvider.get());
        }

        /**
         * New navigator per call, separate from the factory-made navigators held inside the limits
         * guard and the login bar injector.
         */
        private MenuNavigator getMenuNavigator() {
            return new MenuNavigator(this.provideActivityProvider.get(), DaggerAppComponent.this.targetConstantsProvider.get(), DaggerAppComponent.this.firebaseStatisticsManagerProvider.get(), this.intentUtilsProvider.get(), DaggerAppComponent.this.paywallSDKManagerProvider.get());
        }

        /**
         * Builds the activity-bound helpers first, then view-container objects, then injectors,
         * then the edition loading stack that the dynamic-links handler needs.
         */
        private void initialize(MainActivitySubcomponentBuilder builder) {
            this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
            this.provideActivityProvider = DoubleCheck.provider(MainActivityModule_ProvideActivityFactory.create(builder.mainActivityModule, this.seedInstanceProvider));
            this.intentUtilsProvider = DoubleCheck.provider(IntentUtils_Factory.create(this.provideActivityProvider));
            this.dialogUtilsProvider = DoubleCheck.provider(DialogUtils_Factory.create(this.provideActivityProvider));
            this.editionNavigatorProvider = DoubleCheck.provider(EditionNavigator_Factory.create(this.provideActivityProvider));
            this.menuNavigatorProvider = MenuNavigator_Factory.create(this.provideActivityProvider, DaggerAppComponent.this.targetConstantsProvider, DaggerAppComponent.this.firebaseStatisticsManagerProvider, this.intentUtilsProvider, DaggerAppComponent.this.paywallSDKManagerProvider);
            this.editionsLoadingLimitsGuardProvider = DoubleCheck.provider(EditionsLoadingLimitsGuard_Factory.create(this.provideActivityProvider, this.menuNavigatorProvider, DaggerAppComponent.this.editionsDownloadManagerProvider, DaggerAppComponent.this.editionDocDeleteManagerProvider, this.dialogUtilsProvider));
            this.editionsViewContainerProvider = DoubleCheck.provider(EditionsViewContainer_Factory.create(this.provideActivityProvider, DaggerAppComponent.this.editionsDownloadManagerProvider, DaggerAppComponent.this.editionDocDeleteManagerProvider, DaggerAppComponent.this.networkChangeReceiverProvider, DaggerAppComponent.this.refinedEditionsWrapperProvider, DaggerAppComponent.this.authManagerProvider, this.dialogUtilsProvider, DaggerAppComponent.this.dateFormatUtilsProvider, DaggerAppComponent.this.firebaseStatisticsManagerProvider, DaggerAppComponent.this.baseHandlerUtilsProvider, this.editionNavigatorProvider, this.editionsLoadingLimitsGuardProvider));
            this.keyboardUtilsProvider = DoubleCheck.provider(KeyboardUtils_Factory.create(DaggerAppComponent.this.provideInputMethodManager$app_zUReleaseProvider));
            // One members injector for the login bar; each use pulls scoped colour, auth, dialog,
            // screen and keyboard utils and a new navigator from the unscoped factory.
            this.loginBarMembersInjectorProvider = InstanceFactory.create(LoginBar_MembersInjector.create(DaggerAppComponent.this.colorUtilsProvider, DaggerAppComponent.this.authManagerProvider, this.dialogUtilsProvider, DaggerAppComponent.this.screenUtilsProvider, this.keyboardUtilsProvider, this.menuNavigatorProvider, DaggerAppComponent.this.firebaseStatisticsManagerProvider));
            this.menuViewMembersInjectorProvider = InstanceFactory.create(MenuView_MembersInjector.create(DaggerAppComponent.this.networkUtilsProvider, DaggerAppComponent.this.authManagerProvider, this.dialogUtilsProvider, this.menuNavigatorProvider, DaggerAppComponent.this.subscriptionsManagerProvider, DaggerAppComponent.this.uILoggerStatusControllerProvider, DaggerAppComponent.this.inAppOpenStatusProvider, DaggerAppComponent.this.targetConstantsProvider));
            // Stored here because getMainActivityAuthProcessing needs the concrete MainActivity
            // type, which provideActivityProvider exposes only as Activity.
            this.seedInstance = builder.seedInstance;
            this.loadEditionsDefsInteractorProvider = LoadEditionsDefsInteractor_Factory.create(DaggerAppComponent.this.ePaperAPIUtilsProvider, DaggerAppComponent.this.fileCacheManagerProvider, DaggerAppComponent.this.targetConstantsProvider, DaggerAppComponent.this.networkUtilsProvider, DaggerAppComponent.this.httpClientProvider, DaggerAppComponent.this.baseHandlerUtilsProvider, DaggerAppComponent.this.networkTargetConstantsProvider);
            this.findEditionsInteractorProvider = FindEditionsInteractor_Factory.create(DaggerAppComponent.this.ePaperAPIUtilsProvider, DaggerAppComponent.this.fileCacheManagerProvider, DaggerAppComponent.this.networkUtilsProvider, DaggerAppComponent.this.httpClientProvider, DaggerAppComponent.this.baseHandlerUtilsProvider, DaggerAppComponent.this.networkTargetConstantsProvider);
            // Unscoped load manager built from this subcomponent's unscoped defs and find-editions
            // factories and the shared region, demo, editions, supplements and date providers.
            this.editionsLoadManagerProvider = EditionsLoadManager_Factory.create(this.loadEditionsDefsInteractorProvider, this.findEditionsInteractorProvider, DaggerAppComponent.this.regionProvider, DaggerAppComponent.this.demoEditionProvider, DaggerAppComponent.this.refinedEditionsWrapperProvider, DaggerAppComponent.this.editionSupplementsManagerProvider, DaggerAppComponent.this.dateUtilsProvider);
            // Scoped single-edition controller; it keeps the unscoped load-manager factory, so the
            // load manager it receives is separate from the one the main screen loader gets.
            this.singleEditionLoadingControllerProvider = DoubleCheck.provider(SingleEditionLoadingController_Factory.create(this.provideActivityProvider, this.editionsLoadManagerProvider, this.editionNavigatorProvider, DaggerAppComponent.this.refinedEditionsWrapperProvider, DaggerAppComponent.this.editionsDownloadManagerProvider, this.dialogUtilsProvider));
            // Dynamic-links handler depends on the single-edition controller, so it is created
            // last.
            this.dynamicLinksHandlerProvider = DoubleCheck.provider(DynamicLinksHandler_Factory.create(this.provideActivityProvider, this.singleEditionLoadingControllerProvider, DaggerAppComponent.this.dateFormatUtilsProvider));
        }

        /**
         * Sets network utils, HTTP client, handler utils and network target constants on an
         * interactor built by getFindEditionsInteractor in this subcomponent.
         */
        private FindEditionsInteractor injectFindEditionsInteractor(FindEditionsInteractor findEditionsInteractor) {
            BaseInteractor_MembersInjector.injectNetworkUtils(findEditionsInteractor, DaggerAppComponent.this.networkUtilsProvider.get());
            BaseInteractor_MembersInjector.injectHttpClientProvider(findEditionsInteractor, DaggerAppComponent.this.httpClientProvider.get());
            BaseInteractor_MembersInjector.injectBaseHandlerUtils(findEditionsInteractor, DaggerAppComponent.this.baseHandlerUtilsProvider.get());
            BaseInteractor_MembersInjector.injectNetworkTargetConstants(findEditionsInteractor, DaggerAppComponent.this.networkTargetConstantsProvider.get());
            return findEditionsInteractor;
        }

        private LoadEditionsDefsInteractor injectLoadEditionsDefsInteractor(LoadEditionsDefsInteractor loadEditionsDefsInteractor) {
            BaseInteractor_MembersInjector.injectNetworkUtils(loadEditionsDefsInteractor, DaggerAppComponent.this.networkUtilsProvider.get());
            BaseInteractor_MembersInjector.injectHttpClientProvider(loadEditionsDefsInteractor, DaggerAppComponent.this.httpClientProvider.get());
            BaseInteractor_MembersInjector.injectBaseHandlerUtils(loadEditionsDefsInteractor, DaggerAppComponent.this.baseHandlerUtilsProvider.get());
            BaseInteractor_MembersInjector.injectNetworkTargetConstants(loadEditionsDefsInteractor, DaggerAppComponent.this.networkTargetConstantsProvider.get());
            return loadEditionsDefsInteractor;
        }

        /**
         * Injects thirteen activity members, framework fragment injectors first;
         * getMainScreenEditionsLoader, getMenuNavigator and getMainActivityAuthProcessing build
         * new objects for this activity.
         */
        private MainActivity injectMainActivity(MainActivity mainActivity) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(mainActivity, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(mainActivity, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            MainActivity_MembersInjector.injectMainScreenEditionsLoader(mainActivity, getMainScreenEditionsLoader());
            MainActivity_MembersInjector.injectRegionProvider(mainActivity, DaggerAppComponent.this.regionProvider.get());
            MainActivity_MembersInjector.injectNetworkChangeReceiver(mainActivity, DaggerAppComponent.this.networkChangeReceiverProvider.get());
            MainActivity_MembersInjector.injectNavigator(mainActivity, getMenuNavigator());
            MainActivity_MembersInjector.injectHandlerUtils(mainActivity, DaggerAppComponent.this.baseHandlerUtilsProvider.get());
            MainActivity_MembersInjector.injectEditionsViewContainer(mainActivity, this.editionsViewContainerProvider.get());
            MainActivity_MembersInjector.injectLoginBarInjector(mainActivity, this.loginBarMembersInjectorProvider.get());
            MainActivity_MembersInjector.injectMenuInjector(mainActivity, this.menuViewMembersInjectorProvider.get());
            MainActivity_MembersInjector.injectMainActivityAuthProcessing(mainActivity, getMainActivityAuthProcessing());
            MainActivity_MembersInjector.injectUiLoggerStatusController(mainActivity, DaggerAppComponent.this.uILoggerStatusControllerProvider.get());
            MainActivity_MembersInjector.injectDynamicLinksHandler(mainActivity, this.dynamicLinksHandlerProvider.get());
            return mainActivity;
        }

        @Override
        public void inject(MainActivity mainActivity) {
            injectMainActivity(mainActivity);
        }
    }

    /**
     * Collects the MainActivity seed and module; the same seed feeds both the instance provider
     * and the raw seedInstance field of the subcomponent.
     */
    private final class MainActivitySubcomponentBuilder extends ActivityBuilder_BindMainActivity$app_zURelease.MainActivitySubcomponent.Builder {
        private MainActivityModule mainActivityModule;
        private MainActivity seedInstance;

        /**
         * Creates a default MainActivityModule when absent and throws IllegalStateException naming
         * MainActivity when no activity was seeded.
         */
        @Override
        public ActivityBuilder_BindMainActivity$app_zURelease.MainActivitySubcomponent build() {
            if (this.mainActivityModule == null) {
                this.mainActivityModule = new MainActivityModule();
            }
            if (this.seedInstance == null) {
                throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
            }
            return new MainActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(MainActivity mainActivity) {
            this.seedInstance = Preconditions.checkNotNull(mainActivity);
        }
    }
}
