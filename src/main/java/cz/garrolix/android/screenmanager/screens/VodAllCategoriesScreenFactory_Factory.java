/*
 * Supplies VodAllCategoriesScreenFactory instances by keeping two Provider references and handing
 * them on to a new factory at each get() call. The constructor and create() only store the
 * providers. newInstance() does the construction and can also be called directly with providers.
 */
package cz.garrolix.android.screenmanager.screens;

import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.screenmanager.MainActivityScreenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodAllCategoriesScreenFactory_Factory implements Factory<VodAllCategoriesScreenFactory> {
  private final Provider<MainActivityScreenManager> screenManagerProvider;

  private final Provider<StringProvider> stringProvider;

  public VodAllCategoriesScreenFactory_Factory(
      Provider<MainActivityScreenManager> screenManagerProvider,
      Provider<StringProvider> stringProvider) {
    this.screenManagerProvider = screenManagerProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public VodAllCategoriesScreenFactory get() {
    // Passes the Provider objects rather than their get() results, so the screen manager and
    // string provider are resolved later by the built factory, not here.
    return newInstance(screenManagerProvider, stringProvider);
  }

  public static VodAllCategoriesScreenFactory_Factory create(
      Provider<MainActivityScreenManager> screenManagerProvider,
      Provider<StringProvider> stringProvider) {
    return new VodAllCategoriesScreenFactory_Factory(screenManagerProvider, stringProvider);
  }

  public static VodAllCategoriesScreenFactory newInstance(
      Provider<MainActivityScreenManager> screenManagerProvider,
      Provider<StringProvider> stringProvider) {
    return new VodAllCategoriesScreenFactory(screenManagerProvider, stringProvider);
  }
}
