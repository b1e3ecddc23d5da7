/*
 * Builds MediaSessionManager instances for dependency injection. create stores a Context provider.
 * Each get call resolves the provider and passes the context to newInstance, which constructs a
 * new manager, so nothing is cached here.
 */
package cz.garrolix.android.common.media.controller.session;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaSessionManager_Factory implements Factory<MediaSessionManager> {
  private final Provider<Context> appContextProvider;

  public MediaSessionManager_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public MediaSessionManager get() {
    return newInstance(appContextProvider.get());
  }

  public static MediaSessionManager_Factory create(Provider<Context> appContextProvider) {
    return new MediaSessionManager_Factory(appContextProvider);
  }

  public static MediaSessionManager newInstance(Context appContext) {
    return new MediaSessionManager(appContext);
  }
}
