/*
 * Supplies a UrlEncoder binding by calling CommonMediaModule.provideUrlEncoder. get() delegates to
 * the static helper each time, and the helper throws NullPointerException if the module returns
 * null.
 */
package cz.garrolix.android.common.media;

import cz.garrolix.android.drm.UrlEncoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonMediaModule_ProvideUrlEncoderFactory implements Factory<UrlEncoder> {
  /**
   * The module is the only state; its method is invoked on every request.
   */
  private final CommonMediaModule module;

  public CommonMediaModule_ProvideUrlEncoderFactory(CommonMediaModule module) {
    this.module = module;
  }

  @Override
  public UrlEncoder get() {
    return provideUrlEncoder(module);
  }

  public static CommonMediaModule_ProvideUrlEncoderFactory create(CommonMediaModule module) {
    return new CommonMediaModule_ProvideUrlEncoderFactory(module);
  }

  public static UrlEncoder provideUrlEncoder(CommonMediaModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUrlEncoder());
  }
}
