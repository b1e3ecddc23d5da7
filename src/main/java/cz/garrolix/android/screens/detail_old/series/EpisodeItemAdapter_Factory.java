/*
 * Builds EpisodeItemAdapter instances by combining a caller-supplied moreInfoAction callback with
 * ShadowOverlayUtils and StringProvider pulled from providers. It does not implement Factory,
 * because get needs a runtime argument. EpisodeItemAdapter_Factory_Impl wraps it to serve the
 * EpisodeItemAdapter.Factory interface.
 */
package cz.garrolix.android.screens.detail_old.series;

import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.screens.detail_old.ShadowOverlayUtils;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EpisodeItemAdapter_Factory {
  private final Provider<ShadowOverlayUtils> shadowOverlayUtilsProvider;

  private final Provider<StringProvider> stringProvider;

  public EpisodeItemAdapter_Factory(Provider<ShadowOverlayUtils> shadowOverlayUtilsProvider,
      Provider<StringProvider> stringProvider) {
    this.shadowOverlayUtilsProvider = shadowOverlayUtilsProvider;
    this.stringProvider = stringProvider;
  }

  /**
   * The callback comes from the caller, while both helpers are fetched from their providers on
   * every call.
   */
  public EpisodeItemAdapter get(Function1<? super EpisodeItem, Unit> moreInfoAction) {
    return newInstance(moreInfoAction, shadowOverlayUtilsProvider.get(), stringProvider.get());
  }

  public static EpisodeItemAdapter_Factory create(
      Provider<ShadowOverlayUtils> shadowOverlayUtilsProvider,
      Provider<StringProvider> stringProvider) {
    return new EpisodeItemAdapter_Factory(shadowOverlayUtilsProvider, stringProvider);
  }

  /**
   * Argument order here must match EpisodeItemAdapter's constructor; this path skips the providers
   * for callers that already hold both helpers.
   */
  public static EpisodeItemAdapter newInstance(
      Function1<? super EpisodeItem, Unit> moreInfoAction,
      ShadowOverlayUtils shadowOverlayUtils, StringProvider stringProvider) {
    return new EpisodeItemAdapter(moreInfoAction, shadowOverlayUtils, stringProvider);
  }
}
