/*
 * Builds PinLockManager objects for Dagger from five injected providers: the API, the base, PVR
 * and channel repositories, and the PIN bus. The providers are stored when the factory is made and
 * resolved only inside get(), so each dependency is fetched when a manager is requested rather
 * than when the graph is wired.
 */
package cz.garrolix.android.repository.service;

import cz.garrolix.android.common.util.PinBus;
import cz.garrolix.android.repository.PvrRepository;
import cz.garrolix.android.repository.base.BaseRepository;
import cz.garrolix.android.repository.channel.ChannelRepository;
import cz.garrolix.androidapi.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinLockManager_Factory implements Factory<PinLockManager> {
  private final Provider<Api> apiProvider;

  private final Provider<BaseRepository> baseRepositoryProvider;

  private final Provider<PvrRepository> pvrRepositoryProvider;

  private final Provider<PinBus> pinBusProvider;

  private final Provider<ChannelRepository> channelRepositoryProvider;

  public PinLockManager_Factory(Provider<Api> apiProvider,
      Provider<BaseRepository> baseRepositoryProvider,
      Provider<PvrRepository> pvrRepositoryProvider, Provider<PinBus> pinBusProvider,
      Provider<ChannelRepository> channelRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.pvrRepositoryProvider = pvrRepositoryProvider;
    this.pinBusProvider = pinBusProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
  }

  @Override
  public PinLockManager get() {
    // Arguments are resolved in constructor order. Each get() queries every provider again and
    // builds a new PinLockManager, so whether dependencies are shared depends on how the providers
    // themselves are scoped.
    return newInstance(apiProvider.get(), baseRepositoryProvider.get(), pvrRepositoryProvider.get(), pinBusProvider.get(), channelRepositoryProvider.get());
  }

  public static PinLockManager_Factory create(Provider<Api> apiProvider,
      Provider<BaseRepository> baseRepositoryProvider,
      Provider<PvrRepository> pvrRepositoryProvider, Provider<PinBus> pinBusProvider,
      Provider<ChannelRepository> channelRepositoryProvider) {
    return new PinLockManager_Factory(apiProvider, baseRepositoryProvider, pvrRepositoryProvider, pinBusProvider, channelRepositoryProvider);
  }

  /**
   * Static entry point that lets callers holding ready instances skip the providers entirely.
   */
  public static PinLockManager newInstance(Api api, BaseRepository baseRepository,
      PvrRepository pvrRepository, PinBus pinBus, ChannelRepository channelRepository) {
    return new PinLockManager(api, baseRepository, pvrRepository, pinBus, channelRepository);
  }
}
