/*
 * Routes Dagger requests for a Base64Encoder to CommonMediaModule.provideBase64Encoder. The
 * factory stores only the module, and every get() calls the module method again.
 */
package cz.garrolix.android.common.media;

import cz.garrolix.android.drm.Base64Encoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonMediaModule_ProvideBase64EncoderFactory implements Factory<Base64Encoder> {
  private final CommonMediaModule module;

  public CommonMediaModule_ProvideBase64EncoderFactory(CommonMediaModule module) {
    this.module = module;
  }

  @Override
  public Base64Encoder get() {
    return provideBase64Encoder(module);
  }

  public static CommonMediaModule_ProvideBase64EncoderFactory create(CommonMediaModule module) {
    return new CommonMediaModule_ProvideBase64EncoderFactory(module);
  }

  public static Base64Encoder provideBase64Encoder(CommonMediaModule instance) {
    // Throws NullPointerException through checkNotNullFromProvides if the module yields null, so
    // consumers never receive a null encoder.
    return Preconditions.checkNotNullFromProvides(instance.provideBase64Encoder());
  }
}
