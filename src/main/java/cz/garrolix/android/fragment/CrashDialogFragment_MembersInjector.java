/*
 * Gives a CrashDialogFragment its string provider and collector preferences. injectMembers calls
 * get() on each held provider and writes the results into the fragment's fields through static
 * setters. The setters hold no state and can also be invoked individually.
 */
package cz.garrolix.android.fragment;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.preferences.CollectorPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CrashDialogFragment_MembersInjector implements MembersInjector<CrashDialogFragment> {
  /**
   * One of two providers queried on each injection; the constructor and create take them in the
   * same order, strings first.
   */
  private final Provider<StringProvider> stringProvider;

  private final Provider<CollectorPreferences> collectorPreferencesProvider;

  public CrashDialogFragment_MembersInjector(Provider<StringProvider> stringProvider,
      Provider<CollectorPreferences> collectorPreferencesProvider) {
    this.stringProvider = stringProvider;
    this.collectorPreferencesProvider = collectorPreferencesProvider;
  }

  public static MembersInjector<CrashDialogFragment> create(
      Provider<StringProvider> stringProvider,
      Provider<CollectorPreferences> collectorPreferencesProvider) {
    return new CrashDialogFragment_MembersInjector(stringProvider, collectorPreferencesProvider);
  }

  @Override
  public void injectMembers(CrashDialogFragment instance) {
    // The string provider is set before the collector preferences, and each value lands in the
    // field exactly as the provider returned it.
    injectStringProvider(instance, stringProvider.get());
    injectCollectorPreferences(instance, collectorPreferencesProvider.get());
  }

  @InjectedFieldSignature("cz.garrolix.android.fragment.CrashDialogFragment.stringProvider")
  public static void injectStringProvider(CrashDialogFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  @InjectedFieldSignature("cz.garrolix.android.fragment.CrashDialogFragment.collectorPreferences")
  public static void injectCollectorPreferences(CrashDialogFragment instance,
      CollectorPreferences collectorPreferences) {
    // Writes the fragment's package-private field without any check on the value.
    instance.collectorPreferences = collectorPreferences;
  }
}
