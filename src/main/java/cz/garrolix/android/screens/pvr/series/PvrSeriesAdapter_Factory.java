/*
 * Builds PvrSeriesAdapter instances for the dependency graph. A factory instance keeps one
 * provider per constructor argument, and each get() pulls a value from every provider and hands
 * them to newInstance, which calls the constructor. create wraps three providers into a factory,
 * while newInstance serves callers that already hold the dependencies.
 */
package cz.garrolix.android.screens.pvr.series;

import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.common.util.PinInfo;
import cz.garrolix.android.screens.detail_old.ShadowOverlayUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PvrSeriesAdapter_Factory implements Factory<PvrSeriesAdapter> {
  private final Provider<ShadowOverlayUtils> shadowOverlayUtilsProvider;

  private final Provider<PinInfo> pinInfoProvider;

  private final Provider<StringProvider> stringProvider;

  public PvrSeriesAdapter_Factory(Provider<ShadowOverlayUtils> shadowOverlayUtilsProvider,
      Provider<PinInfo> pinInfoProvider, Provider<StringProvider> stringProvider) {
    this.shadowOverlayUtilsProvider = shadowOverlayUtilsProvider;
    this.pinInfoProvider = pinInfoProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public PvrSeriesAdapter get() {
    // Providers are read on every call, so each get() builds a new adapter; whether the three
    // dependencies are shared between adapters depends on how their providers are bound.
    return newInstance(shadowOverlayUtilsProvider.get(), pinInfoProvider.get(), stringProvider.get());
  }

  public static PvrSeriesAdapter_Factory create(
      Provider<ShadowOverlayUtils> shadowOverlayUtilsProvider, Provider<PinInfo> pinInfoProvider,
      Provider<StringProvider> stringProvider) {
    return new PvrSeriesAdapter_Factory(shadowOverlayUtilsProvider, pinInfoProvider, stringProvider);
  }

  public static PvrSeriesAdapter newInstance(ShadowOverlayUtils shadowOverlayUtils,
      PinInfo pinInfo, StringProvider stringProvider) {
    return new PvrSeriesAdapter(shadowOverlayUtils, pinInfo, stringProvider);
  }
}
