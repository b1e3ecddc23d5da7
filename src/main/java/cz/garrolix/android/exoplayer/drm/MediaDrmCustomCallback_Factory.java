/*
 * Builds MediaDrmCustomCallback objects from an injected dependency plus a runtime argument:
 * get(authToken) fetches a DefaultHttpDataSource.Factory from the provider and passes both to
 * newInstance. It does not implement Factory because get needs the token;
 * MediaDrmCustomCallbackFactory_Impl calls it.
 */
package cz.garrolix.android.exoplayer.drm;

import androidx.media3.datasource.DefaultHttpDataSource;

import javax.inject.Provider;

public final class MediaDrmCustomCallback_Factory {
  private final Provider<DefaultHttpDataSource.Factory> httpDataSourceFactoryProvider;

  public MediaDrmCustomCallback_Factory(
      Provider<DefaultHttpDataSource.Factory> httpDataSourceFactoryProvider) {
    this.httpDataSourceFactoryProvider = httpDataSourceFactoryProvider;
  }

  public MediaDrmCustomCallback get(String authToken) {
    // The provider is queried per call, so each callback receives whatever data source factory the
    // provider returns at that moment.
    return newInstance(httpDataSourceFactoryProvider.get(), authToken);
  }

  public static MediaDrmCustomCallback_Factory create(
      Provider<DefaultHttpDataSource.Factory> httpDataSourceFactoryProvider) {
    return new MediaDrmCustomCallback_Factory(httpDataSourceFactoryProvider);
  }

  public static MediaDrmCustomCallback newInstance(
      DefaultHttpDataSource.Factory httpDataSourceFactory, String authToken) {
    return new MediaDrmCustomCallback(httpDataSourceFactory, authToken);
  }
}
