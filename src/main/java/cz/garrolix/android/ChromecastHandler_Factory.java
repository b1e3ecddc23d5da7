/*
 * Dagger factory for ChromecastHandler, built from a ChromecastPlayer provider and a CastContext
 * provider. get() resolves the player and forwards it with the still-unresolved CastContext
 * provider to newInstance, which calls the constructor.
 */
package cz.garrolix.android;

import com.google.android.gms.cast.framework.CastContext;

import cz.garrolix.android.chromecast.player.ChromecastPlayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChromecastHandler_Factory implements Factory<ChromecastHandler> {
  private final Provider<ChromecastPlayer> chromecastPlayerProvider;

  private final Provider<CastContext> mCastContextProvider;

  public ChromecastHandler_Factory(Provider<ChromecastPlayer> chromecastPlayerProvider,
      Provider<CastContext> mCastContextProvider) {
    this.chromecastPlayerProvider = chromecastPlayerProvider;
    this.mCastContextProvider = mCastContextProvider;
  }

  @Override
  public ChromecastHandler get() {
    // Only the player is resolved here; the CastContext provider is passed as is, so building a
    // handler does not obtain a CastContext.
    return newInstance(chromecastPlayerProvider.get(), mCastContextProvider);
  }

  public static ChromecastHandler_Factory create(
      Provider<ChromecastPlayer> chromecastPlayerProvider,
      Provider<CastContext> mCastContextProvider) {
    return new ChromecastHandler_Factory(chromecastPlayerProvider, mCastContextProvider);
  }

  public static ChromecastHandler newInstance(ChromecastPlayer chromecastPlayer,
      Provider<CastContext> mCastContextProvider) {
    return new ChromecastHandler(chromecastPlayer, mCastContextProvider);
  }
}
