/*
 * Supplies a StringProvider for injection by delegating to AndroidModule.provideStringProvider.
 * The factory holds the module plus three Providers. On each get() only Preferences is resolved.
 * The fake and real StringProvider implementations are handed over still wrapped, so building
 * either one is left to the module method. The static create and provideStringProvider methods let
 * callers build the factory or run the provision directly, without a factory instance.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.repository.preferences.Preferences;
import cz.garrolix.android.repository.translations.FakeStringProviderImpl;
import cz.garrolix.android.repository.translations.StringProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideStringProviderFactory implements Factory<StringProvider> {
  private final AndroidModule module;

  private final Provider<FakeStringProviderImpl> fakeStringProvider;

  private final Provider<StringProviderImpl> stringProvider;

  private final Provider<Preferences> preferencesProvider;

  public AndroidModule_ProvideStringProviderFactory(
      AndroidModule module,
      Provider<FakeStringProviderImpl> fakeStringProvider,
      Provider<StringProviderImpl> stringProvider,
      Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.fakeStringProvider = fakeStringProvider;
    this.stringProvider = stringProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public StringProvider get() {
    // Preferences is fetched fresh on every call and nothing is cached here, so each get() runs
    // the module method again.
    return provideStringProvider(module, fakeStringProvider, stringProvider, preferencesProvider.get());
  }

  public static AndroidModule_ProvideStringProviderFactory create(AndroidModule module,
      Provider<FakeStringProviderImpl> fakeStringProvider,
      Provider<StringProviderImpl> stringProvider,
      Provider<Preferences> preferencesProvider) {
    return new AndroidModule_ProvideStringProviderFactory(module, fakeStringProvider, stringProvider, preferencesProvider);
  }

  public static StringProvider provideStringProvider(AndroidModule instance,
      Provider<FakeStringProviderImpl> fakeStringProvider,
      Provider<StringProviderImpl> stringProvider,
      Preferences preferences) {
    // A null result from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideStringProvider(fakeStringProvider, stringProvider, preferences));
  }
}
