/*
 * Dagger factory that builds an ApiRequestSigner from two providers: the optional signing function
 * and the device type string. create only stores the providers, and each get() call pulls a value
 * from both and hands them to newInstance, which runs the constructor.
 */
package cz.garrolix.androidapi.request;

import cz.garrolix.android.common.model.optional.Optional;
import cz.garrolix.androidapi.util.signing.SignDataWithFunction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiRequestSigner_Factory implements Factory<ApiRequestSigner> {
  private final Provider<Optional<SignDataWithFunction>> signDataWithFunctionOptionalProvider;

  private final Provider<String> deviceTypeProvider;

  public ApiRequestSigner_Factory(
      Provider<Optional<SignDataWithFunction>> signDataWithFunctionOptionalProvider,
      Provider<String> deviceTypeProvider) {
    this.signDataWithFunctionOptionalProvider = signDataWithFunctionOptionalProvider;
    this.deviceTypeProvider = deviceTypeProvider;
  }

  @Override
  public ApiRequestSigner get() {
    // Each call constructs a new signer, even when the providers hand back the same values.
    return newInstance(signDataWithFunctionOptionalProvider.get(), deviceTypeProvider.get());
  }

  public static ApiRequestSigner_Factory create(
      Provider<Optional<SignDataWithFunction>> signDataWithFunctionOptionalProvider,
      Provider<String> deviceTypeProvider) {
    return new ApiRequestSigner_Factory(signDataWithFunctionOptionalProvider, deviceTypeProvider);
  }

  public static ApiRequestSigner newInstance(
      Optional<SignDataWithFunction> signDataWithFunctionOptional, String deviceType) {
    return new ApiRequestSigner(signDataWithFunctionOptional, deviceType);
  }
}
