/*
 * Supplies StringTemplateEvaluator to Dagger from two providers, one for a Base64Encoder and one
 * for a UrlEncoder. get() resolves them in that order and passes them to the constructor in the
 * same order.
 */
package cz.garrolix.android.drm;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StringTemplateEvaluator_Factory implements Factory<StringTemplateEvaluator> {
  private final Provider<Base64Encoder> base64EncoderProvider;

  private final Provider<UrlEncoder> paramEncoderProvider;

  public StringTemplateEvaluator_Factory(Provider<Base64Encoder> base64EncoderProvider,
      Provider<UrlEncoder> paramEncoderProvider) {
    this.base64EncoderProvider = base64EncoderProvider;
    this.paramEncoderProvider = paramEncoderProvider;
  }

  @Override
  public StringTemplateEvaluator get() {
    return newInstance(base64EncoderProvider.get(), paramEncoderProvider.get());
  }

  public static StringTemplateEvaluator_Factory create(
      Provider<Base64Encoder> base64EncoderProvider, Provider<UrlEncoder> paramEncoderProvider) {
    return new StringTemplateEvaluator_Factory(base64EncoderProvider, paramEncoderProvider);
  }

  public static StringTemplateEvaluator newInstance(Base64Encoder base64Encoder,
      UrlEncoder paramEncoder) {
    // Order matters here: the Base64 encoder is the first argument and the URL encoder the second,
    // matching the StringTemplateEvaluator constructor.
    return new StringTemplateEvaluator(base64Encoder, paramEncoder);
  }
}
