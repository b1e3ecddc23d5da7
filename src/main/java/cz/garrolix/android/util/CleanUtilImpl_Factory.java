/*
 * Dagger factory that builds a CleanUtilImpl around an EpgRepository, fetching the repository from
 * its provider each time get() is called.
 */
package cz.garrolix.android.util;

import cz.garrolix.android.repository.epg.EpgRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CleanUtilImpl_Factory implements Factory<CleanUtilImpl> {
  private final Provider<EpgRepository> epgRepositoryProvider;

  public CleanUtilImpl_Factory(Provider<EpgRepository> epgRepositoryProvider) {
    this.epgRepositoryProvider = epgRepositoryProvider;
  }

  @Override
  public CleanUtilImpl get() {
    return newInstance(epgRepositoryProvider.get());
  }

  public static CleanUtilImpl_Factory create(Provider<EpgRepository> epgRepositoryProvider) {
    return new CleanUtilImpl_Factory(epgRepositoryProvider);
  }

  /**
   * Static entry point that skips the provider and takes an already resolved repository.
   */
  public static CleanUtilImpl newInstance(EpgRepository epgRepository) {
    return new CleanUtilImpl(epgRepository);
  }
}
