/*
 * Supplies VodShoppingItemsScreenFactory instances, each built around the one stored
 * StringProvider provider. The provider itself, not a resolved StringProvider, is passed on, so
 * string lookup happens in the built factory. get() and newInstance() build a fresh object on
 * every call, and create() returns a new wrapper rather than a shared one.
 */
package cz.garrolix.android.screenmanager.screens;

import cz.garrolix.android.common.translations.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodShoppingItemsScreenFactory_Factory implements Factory<VodShoppingItemsScreenFactory> {
  private final Provider<StringProvider> stringProvider;

  public VodShoppingItemsScreenFactory_Factory(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  @Override
  public VodShoppingItemsScreenFactory get() {
    return newInstance(stringProvider);
  }

  public static VodShoppingItemsScreenFactory_Factory create(Provider<StringProvider> stringProvider) {
    return new VodShoppingItemsScreenFactory_Factory(stringProvider);
  }

  public static VodShoppingItemsScreenFactory newInstance(Provider<StringProvider> stringProvider) {
    return new VodShoppingItemsScreenFactory(stringProvider);
  }
}
