/*
 * Creates PlayableLiveDataProviderImpl for Dagger with one EpgRepository, taken from its provider
 * each time get() runs and handed to the constructor through newInstance.
 */
package cz.garrolix.android.repository.epg;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayableLiveDataProviderImpl_Factory
    implements Factory<PlayableLiveDataProviderImpl> {
  private final Provider<EpgRepository> epgRepositoryProvider;

  /**
   * Holds the provider only, so building the EpgRepository and its seven dependencies waits until
   * get() is called.
   */
  public PlayableLiveDataProviderImpl_Factory(
      Provider<EpgRepository> epgRepositoryProvider) {
    this.epgRepositoryProvider = epgRepositoryProvider;
  }

  @Override
  public PlayableLiveDataProviderImpl get() {
    return newInstance(epgRepositoryProvider.get());
  }

  public static PlayableLiveDataProviderImpl_Factory create(
      Provider<EpgRepository> epgRepositoryProvider) {
    return new PlayableLiveDataProviderImpl_Factory(epgRepositoryProvider);
  }

  public static PlayableLiveDataProviderImpl newInstance(EpgRepository epgRepository) {
    return new PlayableLiveDataProviderImpl(epgRepository);
  }
}
