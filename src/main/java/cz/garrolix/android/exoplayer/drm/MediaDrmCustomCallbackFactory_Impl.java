/*
 * Implements MediaDrmCustomCallbackFactory by forwarding create(authToken) to
 * MediaDrmCustomCallback_Factory.get, which adds the injected HTTP data source factory. The static
 * create wraps one instance in an InstanceFactory so it can be injected as a Provider.
 */
package cz.garrolix.android.exoplayer.drm;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MediaDrmCustomCallbackFactory_Impl implements MediaDrmCustomCallbackFactory {
  private final MediaDrmCustomCallback_Factory delegateFactory;

  MediaDrmCustomCallbackFactory_Impl(MediaDrmCustomCallback_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MediaDrmCustomCallback create(String authToken) {
    return delegateFactory.get(authToken);
  }

  public static Provider<MediaDrmCustomCallbackFactory> create(
      MediaDrmCustomCallback_Factory delegateFactory) {
    return InstanceFactory.create(new MediaDrmCustomCallbackFactory_Impl(delegateFactory));
  }
}
