/*
 * Creates a VodShoppingItemsScreen per call from the caller's VodEntry and a StringProvider
 * requested at that moment. Both are null-checked in the screen's argument order, so a null entry
 * reports argument 1 of 2 and a null provided StringProvider reports argument 2 of 2.
 */
package cz.garrolix.android.screenmanager.screens;

import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.entities.vod.VodEntry;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates VodShoppingItemsScreens (see the @AutoFactory on VodShoppingItemsScreen).
 */
public final class VodShoppingItemsScreenFactory {
  private final Provider<StringProvider> stringProvider;

  @Inject
  public VodShoppingItemsScreenFactory(Provider<StringProvider> stringProvider) {
    // Here the provider itself is checked, numbered against the constructor's single parameter.
    this.stringProvider = checkNotNull(stringProvider, 1, 1);
  }

  public VodShoppingItemsScreen create(VodEntry vodEntry) {
    return new VodShoppingItemsScreen(checkNotNull(vodEntry, 1, 2), checkNotNull(stringProvider.get(), 2, 2));
  }

  private static <T> T checkNotNull(T reference, int argumentNumber, int argumentCount) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument "
          + argumentNumber + " of " + argumentCount);
    }
    return reference;
  }
}
