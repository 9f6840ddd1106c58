/*
 * Dagger module of app-wide bindings for AppComponent: context, Gson, executors, the HTTP client,
 * remote config, the input method manager and the target's hard-coded values. Most providers are
 * @Singleton. The IO executor and the disk-cache interactor are unscoped, and the executor still
 * stays a single pool because it lives in a lazy companion field.
 */
package com.valneZa.h24.epaper.di.modules

import android.app.Application
import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.melrefen.Alvi
import com.valneZa.epaper.config.targets.TargetHardcodedValues
import com.valneZa.epaper.config.targets.ZUMTargetHardcodedValues
import com.valneZa.epaper.data.cache.FileCacheManager
import com.valneZa.epaper.data.network.interactors.FindEditionsInteractor
import com.valneZa.epaper.di.qualifiers.DiskCacheSupport
import com.valneZa.epaper.misc.coroutines.AppExecutors
import com.valneZa.h24.epaper.data.network.HttpClientProvider
import dagger.Module
import dagger.Provides
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
class AppModule {

    companion object {
        /**
         * One pool for all file and background work; provideIOExecutor is unscoped, so it must not
         * build a new pool per call.
         */
        private val ioExecutor: Executor by lazy { Executors.newCachedThreadPool() }
    }

    /**
     * The bound Context is the Application itself, so singletons that hold it do not keep an
     * activity alive.
     */
    @Provides
    @Singleton
    fun provideApplicationContext(application: Application): Context = application

    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()

    @Provides
    fun provideIOExecutor(): Executor = ioExecutor

    @Provides
    @Singleton
    fun provideOkHttpClient(httpClient: HttpClientProvider): OkHttpClient = httpClient.getOkHttpClient()

    /**
     * The find-editions interactor whose cache lives in the disk cache.
     */
    @Provides
    @DiskCacheSupport
    fun provideDiskCacheInteractor(
        interactor: FindEditionsInteractor,
        @DiskCacheSupport fileCacheManager: FileCacheManager
    ): FindEditionsInteractor = interactor.apply { fileCache = fileCacheManager }

    /**
     * Exposes the static Alvi.getInstance() to the graph so classes can receive it by injection.
     */
    @Provides
    @Singleton
    internal fun provideAlvi(): Alvi = Alvi.getInstance()

    @Provides
    @Singleton
    internal fun provideAppExector(): AppExecutors = AppExecutors()

    /**
     * Returns the default instance; requesting it before the default Firebase app is initialised
     * throws.
     */
    @Provides
    @Singleton
    internal fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    @Provides
    @Singleton
    internal fun provideInputMethodManager(context: Context): InputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /**
     * Selects the target's values. InAppBillingLicenceKeyProvider reads its licence key from this
     * binding.
     */
    @Provides
    @Singleton
    internal fun provideTargetsValuesProvider(): TargetHardcodedValues = ZUMTargetHardcodedValues()
}
