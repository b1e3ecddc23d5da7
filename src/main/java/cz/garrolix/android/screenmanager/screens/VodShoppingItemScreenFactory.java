/*
 * Holds no dependencies; create() wraps the given VodShoppingItem in a new VodShoppingItemScreen.
 */
package cz.garrolix.android.screenmanager.screens;

import cz.garrolix.android.mobile.core.entity.VodShoppingItem;

import javax.inject.Inject;

/**
 * Creates VodShoppingItemScreens (see the @AutoFactory on VodShoppingItemScreen).
 */
public final class VodShoppingItemScreenFactory {
  @Inject
  public VodShoppingItemScreenFactory() {
  }

  public VodShoppingItemScreen create(VodShoppingItem vodShoppingItem) {
    return new VodShoppingItemScreen(checkNotNull(vodShoppingItem, 1, 1));
  }

  /**
   * Throws a NullPointerException naming the argument's position when the value is null, and
   * otherwise returns it unchanged for use inline; here only create's single argument passes
   * through it.
   */
  private static <T> T checkNotNull(T reference, int argumentNumber, int argumentCount) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument "
          + argumentNumber + " of " + argumentCount);
    }
    return reference;
  }
}
