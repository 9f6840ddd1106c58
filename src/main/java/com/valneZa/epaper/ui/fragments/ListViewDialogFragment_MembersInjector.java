/*
 * Fills the customPreferences field of an existing ListViewDialogFragment with a CustomPreferences
 * value taken from a Dagger Provider. create builds the injector, and injectMembers does the work
 * on a fragment that has already been constructed.
 */
package com.valneZa.epaper.ui.fragments;

import com.valneZa.epaper.misc.preferences.CustomPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListViewDialogFragment_MembersInjector implements MembersInjector<ListViewDialogFragment> {
  private final Provider<CustomPreferences> customPreferencesProvider;

  public ListViewDialogFragment_MembersInjector(Provider<CustomPreferences> customPreferencesProvider) {
    this.customPreferencesProvider = customPreferencesProvider;
  }

  public static MembersInjector<ListViewDialogFragment> create(
      Provider<CustomPreferences> customPreferencesProvider) {
    return new ListViewDialogFragment_MembersInjector(customPreferencesProvider);
  }

  @Override
  public void injectMembers(ListViewDialogFragment instance) {
    // The provider is asked again on every call, so whether fragments share one CustomPreferences
    // depends on how that provider is bound.
    injectCustomPreferences(instance, customPreferencesProvider.get());
  }

  public static void injectCustomPreferences(ListViewDialogFragment instance,
      CustomPreferences customPreferences) {
    instance.customPreferences = customPreferences;
  }
}
