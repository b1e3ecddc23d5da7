/*
 * Supplies a DeviceLimitReachedDialog with its single dependency, the string provider. Each
 * injectMembers call asks the provider for a value and stores it in the dialog's field.
 */
package cz.garrolix.android.fragment;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.translations.StringProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceLimitReachedDialog_MembersInjector implements MembersInjector<DeviceLimitReachedDialog> {
  private final Provider<StringProvider> stringProvider;

  public DeviceLimitReachedDialog_MembersInjector(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<DeviceLimitReachedDialog> create(
      Provider<StringProvider> stringProvider) {
    return new DeviceLimitReachedDialog_MembersInjector(stringProvider);
  }

  @Override
  public void injectMembers(DeviceLimitReachedDialog instance) {
    // get() runs on every call, so injecting twice re-assigns the field with whatever the provider
    // returns that time.
    injectStringProvider(instance, stringProvider.get());
  }

  @InjectedFieldSignature("cz.garrolix.android.fragment.DeviceLimitReachedDialog.stringProvider")
  public static void injectStringProvider(DeviceLimitReachedDialog instance,
      StringProvider stringProvider) {
    // Plain assignment with no null check.
    instance.stringProvider = stringProvider;
  }
}
