/*
 * Builds StoryHtmlUtils objects for dependency injection from four providers: a Context, an
 * AssetsManager, a FirebaseConfigValuesProvider and CustomPreferences. get() passes the stored
 * providers to the static provideInstance, which resolves each one and calls the StoryHtmlUtils
 * constructor, so each get() yields a new object. create wraps providers in a factory, and
 * newStoryHtmlUtils takes resolved values and bypasses the providers.
 */
package com.valneZa.epaper.misc.utils;

import android.content.Context;

import com.valneZa.epaper.data.assets.AssetsManager;
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider;
import com.valneZa.epaper.misc.preferences.CustomPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoryHtmlUtils_Factory implements Factory<StoryHtmlUtils> {
  private final Provider<Context> contextProvider;

  private final Provider<AssetsManager> assetsManagerProvider;

  private final Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider;

  private final Provider<CustomPreferences> customPreferencesProvider;

  /**
   * Only stores the providers; none is resolved until get() is called, so a provider that cannot
   * yet supply its value does not fail here.
   */
  public StoryHtmlUtils_Factory(Provider<Context> contextProvider,
      Provider<AssetsManager> assetsManagerProvider,
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<CustomPreferences> customPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.assetsManagerProvider = assetsManagerProvider;
    this.firebaseConfigValuesProvider = firebaseConfigValuesProvider;
    this.customPreferencesProvider = customPreferencesProvider;
  }

  @Override
  public StoryHtmlUtils get() {
    return provideInstance(contextProvider, assetsManagerProvider, firebaseConfigValuesProvider, customPreferencesProvider);
  }

  public static StoryHtmlUtils_Factory create(Provider<Context> contextProvider,
      Provider<AssetsManager> assetsManagerProvider,
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<CustomPreferences> customPreferencesProvider) {
    return new StoryHtmlUtils_Factory(contextProvider, assetsManagerProvider, firebaseConfigValuesProvider, customPreferencesProvider);
  }

  /**
   * Works without any provider, for callers that already hold a Context and the three other
   * dependencies.
   */
  public static StoryHtmlUtils newStoryHtmlUtils(Context context, AssetsManager assetsManager,
      FirebaseConfigValuesProvider firebaseConfigValuesProvider,
      CustomPreferences customPreferences) {
    return new StoryHtmlUtils(context, assetsManager, firebaseConfigValuesProvider, customPreferences);
  }

  public static StoryHtmlUtils provideInstance(Provider<Context> contextProvider,
      Provider<AssetsManager> assetsManagerProvider,
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<CustomPreferences> customPreferencesProvider) {
    // Each provider's get() runs once per call, left to right; whether the returned objects are
    // shared depends on how each provider was bound.
    return new StoryHtmlUtils(contextProvider.get(), assetsManagerProvider.get(), firebaseConfigValuesProvider.get(), customPreferencesProvider.get());
  }
}
