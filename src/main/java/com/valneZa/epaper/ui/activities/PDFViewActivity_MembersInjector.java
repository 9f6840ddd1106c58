/*
 * Assigns the dependencies of a PDFViewActivity by pulling one value from each of ten stored
 * providers and writing it to the matching activity field. injectMembers sets
 * DaggerAppCompatActivity's two fragment injectors first, then eight PDFViewActivity fields in the
 * constructor's order. Each static inject helper performs one of these writes and can be used on
 * its own. The injector keeps no state beyond the providers.
 */
package com.valneZa.epaper.ui.activities;

import androidx.fragment.app.Fragment;

import com.valneZa.epaper.domain.analytics.BrivetroAnalyticsHelper;
import com.valneZa.epaper.domain.editions.details.DetailsOpenController;
import com.valneZa.epaper.misc.broadcastreceivers.NetworkChangeReceiver;
import com.valneZa.epaper.misc.preferences.CustomPreferences;
import com.valneZa.epaper.misc.utils.DialogUtils;
import com.valneZa.epaper.ui.activities.controllers.PDFDetailsEditionStatusController;
import com.valneZa.epaper.ui.activities.controllers.PDFDetailsLoadingDialogController;
import com.valneZa.epaper.ui.activities.injectors.ViewHoldersInjectors;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Holds only final provider fields, so one instance can inject any number of PDFViewActivity
 * objects. Whether those activities share the injected objects depends on how each binding is
 * scoped.
 */
public final class PDFViewActivity_MembersInjector implements MembersInjector<PDFViewActivity> {

    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;
    private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;
    private final Provider<CustomPreferences> customPreferencesProvider;
    /**
     * Supplies a PDFDetailsEditionStatusController, which lands in the activity field
     * pdfDetailsEditionController.
     */
    private final Provider<PDFDetailsEditionStatusController> pdfDetailsEditionControllerProvider;
    private final Provider<DialogUtils> dialogUtilsProvider;
    private final Provider<PDFDetailsLoadingDialogController> pdfDetailsLoadingDialogControllerProvider;
    private final Provider<ViewHoldersInjectors> viewHoldersInjectorsProvider;
    /**
     * The same NetworkChangeReceiver type that MainActivity receives, but here it is written to a
     * field named networkReceiver.
     */
    private final Provider<NetworkChangeReceiver> networkReceiverProvider;
    private final Provider<DetailsOpenController> detailsOpenControllerProvider;
    private final Provider<BrivetroAnalyticsHelper> brivetroAnalyticsHelperProvider;

    /**
     * Only stores references; no provider is asked for a value until injectMembers runs.
     */
    public PDFViewActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
            Provider<CustomPreferences> customPreferencesProvider,
            Provider<PDFDetailsEditionStatusController> pdfDetailsEditionControllerProvider,
            Provider<DialogUtils> dialogUtilsProvider,
            Provider<PDFDetailsLoadingDialogController> pdfDetailsLoadingDialogControllerProvider,
            Provider<ViewHoldersInjectors> viewHoldersInjectorsProvider,
            Provider<NetworkChangeReceiver> networkReceiverProvider,
            Provider<DetailsOpenController> detailsOpenControllerProvider,
            Provider<BrivetroAnalyticsHelper> brivetroAnalyticsHelperProvider) {
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
        this.customPreferencesProvider = customPreferencesProvider;
        this.pdfDetailsEditionControllerProvider = pdfDetailsEditionControllerProvider;
        this.dialogUtilsProvider = dialogUtilsProvider;
        this.pdfDetailsLoadingDialogControllerProvider = pdfDetailsLoadingDialogControllerProvider;
        this.viewHoldersInjectorsProvider = viewHoldersInjectorsProvider;
        this.networkReceiverProvider = networkReceiverProvider;
        this.detailsOpenControllerProvider = detailsOpenControllerProvider;
        this.brivetroAnalyticsHelperProvider = brivetroAnalyticsHelperProvider;
    }

    /**
     * Static factory that forwards its ten providers to the constructor in the same positions.
     * Each parameter type is distinct, so a misordered call with typed arguments fails to compile.
     */
    public static MembersInjector<PDFViewActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> provider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> provider2,
            Provider<CustomPreferences> provider3,
            Provider<PDFDetailsEditionStatusController> provider4,
            Provider<DialogUtils> provider5,
            Provider<PDFDetailsLoadingDialogController> provider6,
            Provider<ViewHoldersInjectors> provider7,
            Provider<NetworkChangeReceiver> provider8,
            Provider<DetailsOpenController> provider9,
            Provider<BrivetroAnalyticsHelper> provider10) {
        return new PDFViewActivity_MembersInjector(provider, provider2, provider3, provider4, provider5,
                provider6, provider7, provider8, provider9, provider10);
    }

    /**
     * Direct field write, so customPreferences must be reachable from this package; the argument
     * is stored unchanged, null included.
     */
    public static void injectCustomPreferences(PDFViewActivity pdfViewActivity,
                                               CustomPreferences customPreferences) {
        pdfViewActivity.customPreferences = customPreferences;
    }

    public static void injectDetailsOpenController(PDFViewActivity pdfViewActivity,
                                                   DetailsOpenController detailsOpenController) {
        pdfViewActivity.detailsOpenController = detailsOpenController;
    }

    public static void injectDialogUtils(PDFViewActivity pdfViewActivity, DialogUtils dialogUtils) {
        pdfViewActivity.dialogUtils = dialogUtils;
    }

    public static void injectNetworkReceiver(PDFViewActivity pdfViewActivity,
                                             NetworkChangeReceiver networkChangeReceiver) {
        pdfViewActivity.networkReceiver = networkChangeReceiver;
    }

    public static void injectPdfDetailsEditionController(PDFViewActivity pdfViewActivity,
                                                         PDFDetailsEditionStatusController pdfDetailsEditionController) {
        pdfViewActivity.pdfDetailsEditionController = pdfDetailsEditionController;
    }

    public static void injectPdfDetailsLoadingDialogController(PDFViewActivity pdfViewActivity,
                                                               PDFDetailsLoadingDialogController pdfDetailsLoadingDialogController) {
        pdfViewActivity.pdfDetailsLoadingDialogController = pdfDetailsLoadingDialogController;
    }

    /**
     * Each helper touches exactly one field. Calling them in any order, or more than once, just
     * leaves the last value written.
     */
    public static void injectBrivetroAnalyticsHelper(PDFViewActivity pdfViewActivity,
                                                    BrivetroAnalyticsHelper brivetroAnalyticsHelper) {
        pdfViewActivity.brivetroAnalyticsHelper = brivetroAnalyticsHelper;
    }

    public static void injectViewHoldersInjectors(PDFViewActivity pdfViewActivity,
                                                  ViewHoldersInjectors viewHoldersInjectors) {
        pdfViewActivity.viewHoldersInjectors = viewHoldersInjectors;
    }

    /**
     * Calls get() once per provider. A provider that throws aborts the method, leaving its own
     * field and all later ones unset while earlier ones keep their values.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(PDFViewActivity pdfViewActivity) {
        // The fragment injectors go to DaggerAppCompatActivity's fields through its own static
        // helpers, ahead of the subclass fields.
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(pdfViewActivity, this.supportFragmentInjectorProvider.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(pdfViewActivity, this.frameworkFragmentInjectorProvider.get());
        injectCustomPreferences(pdfViewActivity, this.customPreferencesProvider.get());
        injectPdfDetailsEditionController(pdfViewActivity, this.pdfDetailsEditionControllerProvider.get());
        injectDialogUtils(pdfViewActivity, this.dialogUtilsProvider.get());
        // These are independent writes; their order here only affects when each provider's get()
        // runs.
        injectPdfDetailsLoadingDialogController(pdfViewActivity, this.pdfDetailsLoadingDialogControllerProvider.get());
        injectViewHoldersInjectors(pdfViewActivity, this.viewHoldersInjectorsProvider.get());
        injectNetworkReceiver(pdfViewActivity, this.networkReceiverProvider.get());
        injectDetailsOpenController(pdfViewActivity, this.detailsOpenControllerProvider.get());
        // The BrivetroAnalyticsHelper is fetched last, so it is the first value left unset if an
        // earlier get() fails.
        injectBrivetroAnalyticsHelper(pdfViewActivity, this.brivetroAnalyticsHelperProvider.get());
    }
}
