/*
 * Fills the archiveDateUtils, dateUtils and targetConstants fields of an ArchiveDateSwitcher that
 * already exists, instead of passing them to a constructor. injectMembers takes one value from
 * each of the three providers held since construction and hands it to the matching static inject
 * method. Those static methods can also be called on their own with values already in hand.
 */
package com.valneZa.epaper.ui.customElements;

import com.valneZa.epaper.config.targets.TargetConstants;
import com.valneZa.epaper.misc.utils.ArchiveDateUtils;
import com.valneZa.epaper.misc.utils.DateFormatUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArchiveDateSwitcher_MembersInjector implements MembersInjector<ArchiveDateSwitcher> {
  private final Provider<ArchiveDateUtils> archiveDateUtilsProvider;

  private final Provider<DateFormatUtils> dateUtilsProvider;

  private final Provider<TargetConstants> targetConstantsProvider;

  public ArchiveDateSwitcher_MembersInjector(Provider<ArchiveDateUtils> archiveDateUtilsProvider,
      Provider<DateFormatUtils> dateUtilsProvider, Provider<TargetConstants> targetConstantsProvider) {
    this.archiveDateUtilsProvider = archiveDateUtilsProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.targetConstantsProvider = targetConstantsProvider;
  }

  public static MembersInjector<ArchiveDateSwitcher> create(
      Provider<ArchiveDateUtils> archiveDateUtilsProvider, Provider<DateFormatUtils> dateUtilsProvider,
      Provider<TargetConstants> targetConstantsProvider) {
    return new ArchiveDateSwitcher_MembersInjector(archiveDateUtilsProvider, dateUtilsProvider, targetConstantsProvider);
  }

  /**
   * This must run before the switcher reads any of these fields, since until then they keep their
   * earlier values, which is null for a reference never assigned.
   */
  @Override
  public void injectMembers(ArchiveDateSwitcher instance) {
    injectArchiveDateUtils(instance, archiveDateUtilsProvider.get());
    injectDateUtils(instance, dateUtilsProvider.get());
    injectTargetConstants(instance, targetConstantsProvider.get());
  }

  public static void injectArchiveDateUtils(ArchiveDateSwitcher instance,
      ArchiveDateUtils archiveDateUtils) {
    // A plain field write, so the target field cannot be private; it overwrites any value already
    // there.
    instance.archiveDateUtils = archiveDateUtils;
  }

  public static void injectDateUtils(ArchiveDateSwitcher instance, DateFormatUtils dateUtils) {
    instance.dateUtils = dateUtils;
  }

  public static void injectTargetConstants(ArchiveDateSwitcher instance,
      TargetConstants targetConstants) {
    instance.targetConstants = targetConstants;
  }
}
