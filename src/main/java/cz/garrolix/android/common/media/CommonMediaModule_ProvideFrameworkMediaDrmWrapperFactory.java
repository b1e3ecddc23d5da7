/*
 * Supplies a FrameworkMediaDrmWrapper to Dagger by passing a DRM scheme UUID, read from its
 * provider when get() runs, to CommonMediaModule.provideFrameworkMediaDrmWrapper. The static
 * helper performs the module call and the null check. Nothing is cached, so each get() returns
 * whatever the module produces for that UUID.
 */
package cz.garrolix.android.common.media;

import cz.garrolix.android.exoplayer.drm.FrameworkMediaDrmWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

import javax.inject.Provider;

public final class CommonMediaModule_ProvideFrameworkMediaDrmWrapperFactory implements Factory<FrameworkMediaDrmWrapper> {
  private final CommonMediaModule module;

  /**
   * Resolved on every get(), so changing the UUID source changes the wrapper's scheme without
   * touching this class.
   */
  private final Provider<UUID> drmSchemeUuidProvider;

  public CommonMediaModule_ProvideFrameworkMediaDrmWrapperFactory(CommonMediaModule module,
      Provider<UUID> drmSchemeUuidProvider) {
    this.module = module;
    this.drmSchemeUuidProvider = drmSchemeUuidProvider;
  }

  @Override
  public FrameworkMediaDrmWrapper get() {
    return provideFrameworkMediaDrmWrapper(module, drmSchemeUuidProvider.get());
  }

  public static CommonMediaModule_ProvideFrameworkMediaDrmWrapperFactory create(
      CommonMediaModule module, Provider<UUID> drmSchemeUuidProvider) {
    return new CommonMediaModule_ProvideFrameworkMediaDrmWrapperFactory(module, drmSchemeUuidProvider);
  }

  public static FrameworkMediaDrmWrapper provideFrameworkMediaDrmWrapper(CommonMediaModule instance,
      UUID drmSchemeUuid) {
    return Preconditions.checkNotNullFromProvides(instance.provideFrameworkMediaDrmWrapper(drmSchemeUuid));
  }
}
