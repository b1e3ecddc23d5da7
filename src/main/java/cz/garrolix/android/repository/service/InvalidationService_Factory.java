/*
 * Supplies InvalidationService objects to Dagger; the type has no dependencies, so one shared
 * factory, created lazily by the nested holder class, serves every request.
 */
package cz.garrolix.android.repository.service;

import dagger.internal.Factory;

public final class InvalidationService_Factory implements Factory<InvalidationService> {
  @Override
  public InvalidationService get() {
    // Each call constructs a new InvalidationService.
    return newInstance();
  }

  public static InvalidationService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InvalidationService newInstance() {
    return new InvalidationService();
  }

  private static final class InstanceHolder {
    private static final InvalidationService_Factory INSTANCE = new InvalidationService_Factory();
  }
}
