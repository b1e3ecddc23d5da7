package cz.garrolix.android.fragment;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.repository.preferences.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the preferences and string provider fields of a NoSupportFragment.
 */
public final class NoSupportFragment_MembersInjector implements MembersInjector<NoSupportFragment> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<StringProvider> stringProvider;

  public NoSupportFragment_MembersInjector(Provider<Preferences> preferencesProvider,
      Provider<StringProvider> stringProvider) {
    this.preferencesProvider = preferencesProvider;
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<NoSupportFragment> create(
      Provider<Preferences> preferencesProvider, Provider<StringProvider> stringProvider) {
    return new NoSupportFragment_MembersInjector(preferencesProvider, stringProvider);
  }

  @Override
  public void injectMembers(NoSupportFragment instance) {
    // Preferences are set before the string provider; each provider is queried once per injection.
    injectPreferences(instance, preferencesProvider.get());
    injectStringProvider(instance, stringProvider.get());
  }

  /**
   * Static setter usable without an injector; the field must be at least package visible.
   */
  @InjectedFieldSignature("cz.garrolix.android.fragment.NoSupportFragment.preferences")
  public static void injectPreferences(NoSupportFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("cz.garrolix.android.fragment.NoSupportFragment.stringProvider")
  public static void injectStringProvider(NoSupportFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
