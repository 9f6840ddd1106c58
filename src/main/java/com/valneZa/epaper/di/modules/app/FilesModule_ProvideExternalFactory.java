/*
 * Supplies a java.io.File to the dependency graph by asking FilesModule.provideExternal for one,
 * using a Context that is drawn from the injected provider only when get() runs.
 */
package com.valneZa.epaper.di.modules.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class FilesModule_ProvideExternalFactory implements Factory<File> {
  private final FilesModule module;

  private final Provider<Context> contextProvider;

  public FilesModule_ProvideExternalFactory(FilesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static FilesModule_ProvideExternalFactory create(FilesModule module,
      Provider<Context> contextProvider) {
    return new FilesModule_ProvideExternalFactory(module, contextProvider);
  }

  public static File provideInstance(FilesModule module, Provider<Context> contextProvider) {
    return proxyProvideExternal(module, contextProvider.get());
  }

  public static File proxyProvideExternal(FilesModule instance, Context context) {
    // A null result from the module method throws NullPointerException with this message instead
    // of reaching the caller. Nothing is cached here, so each get() repeats both the context
    // lookup and the module call.
    return Preconditions.checkNotNull(instance.provideExternal(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public File get() {
    return provideInstance(module, contextProvider);
  }
}
