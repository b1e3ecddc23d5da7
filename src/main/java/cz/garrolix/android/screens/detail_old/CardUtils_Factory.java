/*
 * Builds CardUtils objects for Dagger. get() takes a fresh StringProvider and PinInfo from the two
 * stored providers and passes them to newInstance, which calls the constructor. create only wraps
 * the given providers in a new factory.
 */
package cz.garrolix.android.screens.detail_old;

import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.common.util.PinInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardUtils_Factory implements Factory<CardUtils> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<PinInfo> pinInfoProvider;

  public CardUtils_Factory(Provider<StringProvider> stringProvider,
      Provider<PinInfo> pinInfoProvider) {
    this.stringProvider = stringProvider;
    this.pinInfoProvider = pinInfoProvider;
  }

  @Override
  public CardUtils get() {
    // Both providers are asked again on every call and a new CardUtils is built each time, so
    // whether the arguments are shared depends on how those providers are bound.
    return newInstance(stringProvider.get(), pinInfoProvider.get());
  }

  public static CardUtils_Factory create(Provider<StringProvider> stringProvider,
      Provider<PinInfo> pinInfoProvider) {
    return new CardUtils_Factory(stringProvider, pinInfoProvider);
  }

  public static CardUtils newInstance(StringProvider stringProvider, PinInfo pinInfo) {
    return new CardUtils(stringProvider, pinInfo);
  }
}
