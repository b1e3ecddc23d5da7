/*
 * Supplies the DRM scheme UUID binding by calling CommonMediaModule.provideDrmSchemeUuid on each
 * get(). The static helper throws NullPointerException if the module returns null.
 */
package cz.garrolix.android.common.media;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

public final class CommonMediaModule_ProvideDrmSchemeUuidFactory implements Factory<UUID> {
  private final CommonMediaModule module;

  public CommonMediaModule_ProvideDrmSchemeUuidFactory(CommonMediaModule module) {
    this.module = module;
  }

  @Override
  public UUID get() {
    // No caching: a module that returned different UUIDs per call would give different consumers
    // different values.
    return provideDrmSchemeUuid(module);
  }

  public static CommonMediaModule_ProvideDrmSchemeUuidFactory create(CommonMediaModule module) {
    return new CommonMediaModule_ProvideDrmSchemeUuidFactory(module);
  }

  public static UUID provideDrmSchemeUuid(CommonMediaModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDrmSchemeUuid());
  }
}
