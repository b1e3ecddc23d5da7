/*
 * Builds HomeScreenRepository for Dagger from a base repository, a channel repository, a user
 * repository, the Api and three boolean switches. create and the constructor store the providers.
 * Each get resolves all seven in that order and passes them to newInstance, which calls the
 * constructor. The Boolean providers are unboxed to primitive booleans, so each switch is read
 * once per repository created.
 */
package cz.garrolix.android.repository;

import cz.garrolix.android.repository.base.BaseRepository;
import cz.garrolix.android.repository.channel.ChannelRepository;
import cz.garrolix.androidapi.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeScreenRepository_Factory implements Factory<HomeScreenRepository> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  private final Provider<ChannelRepository> channelsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Api> apiProvider;

  /**
   * isRecommendationsDisabled, disableTopShows and usesTsOverrun share the type Provider<Boolean>.
   * Swapping their order still compiles but mixes up the switches.
   */
  private final Provider<Boolean> isRecommendationsDisabledProvider;

  private final Provider<Boolean> disableTopShowsProvider;

  /**
   * usesTsOverrun is also a constructor input of ContentRepository_Factory.
   */
  private final Provider<Boolean> usesTsOverrunProvider;

  public HomeScreenRepository_Factory(Provider<BaseRepository> baseRepositoryProvider,
      Provider<ChannelRepository> channelsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Api> apiProvider,
      Provider<Boolean> isRecommendationsDisabledProvider,
      Provider<Boolean> disableTopShowsProvider, Provider<Boolean> usesTsOverrunProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.channelsRepositoryProvider = channelsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.apiProvider = apiProvider;
    this.isRecommendationsDisabledProvider = isRecommendationsDisabledProvider;
    this.disableTopShowsProvider = disableTopShowsProvider;
    this.usesTsOverrunProvider = usesTsOverrunProvider;
  }

  @Override
  public HomeScreenRepository get() {
    // A null from any Boolean provider throws NullPointerException during unboxing here.
    return newInstance(baseRepositoryProvider.get(), channelsRepositoryProvider.get(), userRepositoryProvider.get(), apiProvider.get(), isRecommendationsDisabledProvider.get(), disableTopShowsProvider.get(), usesTsOverrunProvider.get());
  }

  public static HomeScreenRepository_Factory create(
      Provider<BaseRepository> baseRepositoryProvider,
      Provider<ChannelRepository> channelsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Api> apiProvider,
      Provider<Boolean> isRecommendationsDisabledProvider,
      Provider<Boolean> disableTopShowsProvider, Provider<Boolean> usesTsOverrunProvider) {
    return new HomeScreenRepository_Factory(baseRepositoryProvider, channelsRepositoryProvider, userRepositoryProvider, apiProvider, isRecommendationsDisabledProvider, disableTopShowsProvider, usesTsOverrunProvider);
  }

  public static HomeScreenRepository newInstance(BaseRepository baseRepository,
      ChannelRepository channelsRepository, UserRepository userRepository, Api api,
      boolean isRecommendationsDisabled, boolean disableTopShows, boolean usesTsOverrun) {
    // Each call builds a new HomeScreenRepository; nothing is cached.
    return new HomeScreenRepository(baseRepository, channelsRepository, userRepository, api, isRecommendationsDisabled, disableTopShows, usesTsOverrun);
  }
}
