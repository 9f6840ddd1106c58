/*
 * Supplies DownloadFileHelper objects. Unlike the other factories here, it never calls get() on
 * its provider. Instead, the Provider of DownloadFileInteractor itself goes to the
 * DownloadFileHelper constructor, so the helper decides when, and how often, an interactor is
 * obtained.
 */
package com.valneZa.epaper.domain.download;

import com.valneZa.epaper.data.network.interactors.DownloadFileInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadFileHelper_Factory implements Factory<DownloadFileHelper> {
  private final Provider<DownloadFileInteractor> downloadFileInteractorsProvider;

  public DownloadFileHelper_Factory(
      Provider<DownloadFileInteractor> downloadFileInteractorsProvider) {
    this.downloadFileInteractorsProvider = downloadFileInteractorsProvider;
  }

  public static DownloadFileHelper_Factory create(
      Provider<DownloadFileInteractor> downloadFileInteractorsProvider) {
    return new DownloadFileHelper_Factory(downloadFileInteractorsProvider);
  }

  public static DownloadFileHelper newDownloadFileHelper(
      Provider<DownloadFileInteractor> downloadFileInteractors) {
    // Even this direct-construction path expects a provider, not an interactor instance.
    return new DownloadFileHelper(downloadFileInteractors);
  }

  public static DownloadFileHelper provideInstance(
      Provider<DownloadFileInteractor> downloadFileInteractorsProvider) {
    // The provider is passed through unresolved, so creating the helper obtains no interactor.
    return new DownloadFileHelper(downloadFileInteractorsProvider);
  }

  @Override
  public DownloadFileHelper get() {
    return provideInstance(downloadFileInteractorsProvider);
  }
}
