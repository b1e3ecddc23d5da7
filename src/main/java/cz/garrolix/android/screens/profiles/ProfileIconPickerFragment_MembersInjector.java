/*
 * Fills the two dependency fields of an existing ProfileIconPickerFragment, an icon picking
 * adapter and a string provider. injectMembers reads both captured providers and passes each value
 * to a static setter that assigns the field directly; the setters also work alone with ready
 * values.
 */
package cz.garrolix.android.screens.profiles;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.screens.profiles.adapter.PickIconAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileIconPickerFragment_MembersInjector implements MembersInjector<ProfileIconPickerFragment> {
  private final Provider<PickIconAdapter> pickIconAdapterProvider;

  private final Provider<StringProvider> stringProvider;

  public ProfileIconPickerFragment_MembersInjector(
      Provider<PickIconAdapter> pickIconAdapterProvider, Provider<StringProvider> stringProvider) {
    this.pickIconAdapterProvider = pickIconAdapterProvider;
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<ProfileIconPickerFragment> create(
      Provider<PickIconAdapter> pickIconAdapterProvider,
      Provider<StringProvider> stringProvider) {
    return new ProfileIconPickerFragment_MembersInjector(pickIconAdapterProvider, stringProvider);
  }

  @Override
  public void injectMembers(ProfileIconPickerFragment instance) {
    // The adapter is assigned first; if its provider throws, the string provider field stays
    // unset.
    injectPickIconAdapter(instance, pickIconAdapterProvider.get());
    injectStringProvider(instance, stringProvider.get());
  }

  /**
   * The annotation names the fragment field written here; direct assignment requires that field to
   * be reachable from this package.
   */
  @InjectedFieldSignature("cz.garrolix.android.screens.profiles.ProfileIconPickerFragment.pickIconAdapter")
  public static void injectPickIconAdapter(ProfileIconPickerFragment instance,
      PickIconAdapter pickIconAdapter) {
    instance.pickIconAdapter = pickIconAdapter;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.profiles.ProfileIconPickerFragment.stringProvider")
  public static void injectStringProvider(ProfileIconPickerFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
