/*
 * Creates a VodAllCategoriesScreen per call from a MainActivityScreenManager and a StringProvider
 * taken from their providers at that moment. The constructor checks the providers and create
 * checks what they return. A null is reported as argument 1 or 2 of 2, in that order.
 */
package cz.garrolix.android.screenmanager.screens;

import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.screenmanager.MainActivityScreenManager;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates VodAllCategoriesScreens (see the @AutoFactory on VodAllCategoriesScreen).
 */
public final class VodAllCategoriesScreenFactory {
  private final Provider<MainActivityScreenManager> screenManagerProvider;

  private final Provider<StringProvider> stringProvider;

  @Inject
  public VodAllCategoriesScreenFactory(Provider<MainActivityScreenManager> screenManagerProvider, Provider<StringProvider> stringProvider) {
    this.screenManagerProvider = checkNotNull(screenManagerProvider, 1, 2);
    this.stringProvider = checkNotNull(stringProvider, 2, 2);
  }

  public VodAllCategoriesScreen create() {
    // Each create calls get() on both providers, so the screen manager is looked up when a screen
    // is built, not when the factory is.
    return new VodAllCategoriesScreen(checkNotNull(screenManagerProvider.get(), 1, 2), checkNotNull(stringProvider.get(), 2, 2));
  }

  private static <T> T checkNotNull(T reference, int argumentNumber, int argumentCount) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument "
          + argumentNumber + " of " + argumentCount);
    }
    return reference;
  }
}
