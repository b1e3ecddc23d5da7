/*
 * Builds a new PvrAdapter on each get call from three Providers, for shadow overlay utilities, pin
 * info and strings. get resolves them in that order and hands them to newInstance, which calls the
 * constructor in the same order. create wraps the constructor for callers holding providers.
 */
package cz.garrolix.android.screens.pvr;

import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.common.util.PinInfo;
import cz.garrolix.android.screens.detail_old.ShadowOverlayUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PvrAdapter_Factory implements Factory<PvrAdapter> {
  private final Provider<ShadowOverlayUtils> shadowOverlayUtilsProvider;

  private final Provider<PinInfo> pinInfoProvider;

  private final Provider<StringProvider> stringProvider;

  public PvrAdapter_Factory(Provider<ShadowOverlayUtils> shadowOverlayUtilsProvider,
      Provider<PinInfo> pinInfoProvider, Provider<StringProvider> stringProvider) {
    this.shadowOverlayUtilsProvider = shadowOverlayUtilsProvider;
    this.pinInfoProvider = pinInfoProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public PvrAdapter get() {
    // Every provider is resolved again on each call, so adapters built from unscoped bindings do
    // not share those dependencies.
    return newInstance(shadowOverlayUtilsProvider.get(), pinInfoProvider.get(), stringProvider.get());
  }

  public static PvrAdapter_Factory create(
      Provider<ShadowOverlayUtils> shadowOverlayUtilsProvider, Provider<PinInfo> pinInfoProvider,
      Provider<StringProvider> stringProvider) {
    return new PvrAdapter_Factory(shadowOverlayUtilsProvider, pinInfoProvider, stringProvider);
  }

  /**
   * Static entry point for callers that already have the three objects and need no providers.
   */
  public static PvrAdapter newInstance(ShadowOverlayUtils shadowOverlayUtils, PinInfo pinInfo,
      StringProvider stringProvider) {
    return new PvrAdapter(shadowOverlayUtils, pinInfo, stringProvider);
  }
}
