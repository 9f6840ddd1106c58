/*
 * Makes the ContactActivity in the graph available wherever a plain Activity is injected. get()
 * calls the stored ContactActivity provider, hands the result to the module's
 * provideContactActivity, and passes that return value through checkNotNull. The static create and
 * proxy methods let other graph code build the factory or invoke the module method directly with
 * an instance it already has.
 */
package com.valneZa.epaper.di.modules;

import android.app.Activity;

import com.valneZa.epaper.ui.activities.ContactActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactActivityModule_ProvideContactActivityFactory implements Factory<Activity> {
  private final ContactActivityModule module;

  private final Provider<ContactActivity> contactActivityProvider;

  public ContactActivityModule_ProvideContactActivityFactory(ContactActivityModule module,
      Provider<ContactActivity> contactActivityProvider) {
    this.module = module;
    this.contactActivityProvider = contactActivityProvider;
  }

  @Override
  public Activity get() {
    return provideInstance(module, contactActivityProvider);
  }

  public static ContactActivityModule_ProvideContactActivityFactory create(
      ContactActivityModule module, Provider<ContactActivity> contactActivityProvider) {
    return new ContactActivityModule_ProvideContactActivityFactory(module, contactActivityProvider);
  }

  public static Activity provideInstance(ContactActivityModule module,
      Provider<ContactActivity> contactActivityProvider) {
    // The provider is queried on every call; this factory keeps no reference to the activity
    // between calls.
    return proxyProvideContactActivity(module, contactActivityProvider.get());
  }

  public static Activity proxyProvideContactActivity(ContactActivityModule instance,
      ContactActivity contactActivity) {
    // A null from the module fails right here with a NullPointerException carrying this message,
    // because the method is not declared nullable.
    return Preconditions.checkNotNull(instance.provideContactActivity(contactActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
