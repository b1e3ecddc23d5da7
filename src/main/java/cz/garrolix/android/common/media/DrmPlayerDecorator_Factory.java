/*
 * Builds DrmPlayerDecorator objects around a MediaPlayer that the caller supplies at call time,
 * while DrmInfo and HttpPostUtil come from providers. It does not implement Dagger's Factory
 * because its get() takes an argument. DrmPlayerDecorator_Factory_Impl adapts it to the
 * DrmPlayerDecorator.Factory interface.
 */
package cz.garrolix.android.common.media;

import cz.garrolix.android.drm.DrmInfo;
import cz.garrolix.android.drm.HttpPostUtil;

import javax.inject.Provider;

public final class DrmPlayerDecorator_Factory {
  private final Provider<DrmInfo> drmInfoProvider;

  private final Provider<HttpPostUtil> httpPostUtilProvider;

  public DrmPlayerDecorator_Factory(Provider<DrmInfo> drmInfoProvider,
      Provider<HttpPostUtil> httpPostUtilProvider) {
    this.drmInfoProvider = drmInfoProvider;
    this.httpPostUtilProvider = httpPostUtilProvider;
  }

  /**
   * Providers are resolved on each call, so each decorator gets fresh DrmInfo and HttpPostUtil
   * values unless those bindings are scoped.
   */
  public DrmPlayerDecorator get(MediaPlayer player) {
    return newInstance(player, drmInfoProvider.get(), httpPostUtilProvider.get());
  }

  public static DrmPlayerDecorator_Factory create(Provider<DrmInfo> drmInfoProvider,
      Provider<HttpPostUtil> httpPostUtilProvider) {
    return new DrmPlayerDecorator_Factory(drmInfoProvider, httpPostUtilProvider);
  }

  public static DrmPlayerDecorator newInstance(MediaPlayer player, DrmInfo drmInfo,
      HttpPostUtil httpPostUtil) {
    return new DrmPlayerDecorator(player, drmInfo, httpPostUtil);
  }
}
