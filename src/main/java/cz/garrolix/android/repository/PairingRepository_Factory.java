/*
 * Supplies PairingRepository instances whose only dependency is the Api. The provider is stored at
 * construction and asked for an Api on every get(), which then builds a new repository through
 * newInstance().
 */
package cz.garrolix.android.repository;

import cz.garrolix.androidapi.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PairingRepository_Factory implements Factory<PairingRepository> {
  private final Provider<Api> apiProvider;

  public PairingRepository_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PairingRepository get() {
    return newInstance(apiProvider.get());
  }

  public static PairingRepository_Factory create(Provider<Api> apiProvider) {
    return new PairingRepository_Factory(apiProvider);
  }

  public static PairingRepository newInstance(Api api) {
    return new PairingRepository(api);
  }
}
