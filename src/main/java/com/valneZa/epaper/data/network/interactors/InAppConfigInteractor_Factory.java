/*
 * Builds InAppConfigInteractor objects from a remote-config values provider, an assets manager and
 * an object-to-string converter. All three are constructor arguments. No setter calls follow
 * construction, so the constructor is the whole of the wiring. get forwards the stored providers
 * to provideInstance, which resolves each one and constructs a new object on every call.
 * newInAppConfigInteractor does the same from values that are already resolved.
 */
package com.valneZa.epaper.data.network.interactors;

import com.valneZa.epaper.data.assets.AssetsManager;
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider;
import com.valneZa.epaper.misc.converters.ObjectToStringConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppConfigInteractor_Factory implements Factory<InAppConfigInteractor> {
  private final Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider;

  private final Provider<AssetsManager> assetsManagerProvider;

  private final Provider<ObjectToStringConverter> objectToStringConverterProvider;

  public InAppConfigInteractor_Factory(
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<AssetsManager> assetsManagerProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider) {
    this.firebaseConfigValuesProvider = firebaseConfigValuesProvider;
    this.assetsManagerProvider = assetsManagerProvider;
    this.objectToStringConverterProvider = objectToStringConverterProvider;
  }

  @Override
  public InAppConfigInteractor get() {
    // Every call yields a separate interactor; this factory holds providers only, never a built
    // instance.
    return provideInstance(firebaseConfigValuesProvider, assetsManagerProvider, objectToStringConverterProvider);
  }

  public static InAppConfigInteractor_Factory create(
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<AssetsManager> assetsManagerProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider) {
    return new InAppConfigInteractor_Factory(firebaseConfigValuesProvider, assetsManagerProvider, objectToStringConverterProvider);
  }

  public static InAppConfigInteractor newInAppConfigInteractor(
      FirebaseConfigValuesProvider firebaseConfigValuesProvider,
      AssetsManager assetsManager,
      ObjectToStringConverter objectToStringConverter) {
    // Equivalent to provideInstance except that the caller resolves the three dependencies
    // beforehand.
    return new InAppConfigInteractor(firebaseConfigValuesProvider, assetsManager, objectToStringConverter);
  }

  public static InAppConfigInteractor provideInstance(
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<AssetsManager> assetsManagerProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider) {
    // The arguments are positional and the three parameter types differ, so swapping two of them
    // would not compile.
    return new InAppConfigInteractor(firebaseConfigValuesProvider.get(), assetsManagerProvider.get(), objectToStringConverterProvider.get());
  }
}
