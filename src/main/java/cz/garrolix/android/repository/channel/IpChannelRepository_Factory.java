/*
 * Creates IpChannelRepository for Dagger from nine dependencies. get() resolves seven providers in
 * parameter order and feeds their values to newInstance, but forwards the two Capabilities
 * providers unresolved. IpChannelRepository therefore decides when, and how often, to read the
 * main-device and Chromecast capabilities, rather than receiving one value fixed at construction.
 * Stream quality and channel limit arrive as boxed Integers and are unboxed to int on the way into
 * newInstance.
 */
package cz.garrolix.android.repository.channel;

import cz.garrolix.android.repository.base.BaseRepository;
import cz.garrolix.android.repository.preferences.Preferences;
import cz.garrolix.android.repository.profile.ProfileInfo;
import cz.garrolix.androidapi.Api;
import cz.garrolix.androidapi.model.Capabilities;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IpChannelRepository_Factory implements Factory<IpChannelRepository> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  private final Provider<Api> apiProvider;

  private final Provider<ChannelPositions> channelPositionsProvider;

  /**
   * This boxed Integer is unboxed in get(), so a null value throws NullPointerException before the
   * repository is built.
   */
  private final Provider<Integer> streamQualityProvider;

  /**
   * Both capability providers share the type Provider<Capabilities>, so swapping them at any call
   * site still compiles; keep the main device before Chromecast everywhere.
   */
  private final Provider<Capabilities> mainDeviceCapabilitiesProvider;

  private final Provider<Capabilities> chromecastCapabilitiesProvider;

  /**
   * The same unboxing rule as for stream quality applies: this provider must not return null.
   */
  private final Provider<Integer> channelLimitProvider;

  private final Provider<ProfileInfo> profileInfoProvider;

  private final Provider<Preferences> preferencesProvider;

  public IpChannelRepository_Factory(
      Provider<BaseRepository> baseRepositoryProvider,
      Provider<Api> apiProvider,
      Provider<ChannelPositions> channelPositionsProvider,
      Provider<Integer> streamQualityProvider,
      Provider<Capabilities> mainDeviceCapabilitiesProvider,
      Provider<Capabilities> chromecastCapabilitiesProvider,
      Provider<Integer> channelLimitProvider,
      Provider<ProfileInfo> profileInfoProvider,
      Provider<Preferences> preferencesProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.apiProvider = apiProvider;
    this.channelPositionsProvider = channelPositionsProvider;
    this.streamQualityProvider = streamQualityProvider;
    this.mainDeviceCapabilitiesProvider = mainDeviceCapabilitiesProvider;
    this.chromecastCapabilitiesProvider = chromecastCapabilitiesProvider;
    this.channelLimitProvider = channelLimitProvider;
    this.profileInfoProvider = profileInfoProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public IpChannelRepository get() {
    // Arguments are evaluated left to right, so BaseRepository, Api and ChannelPositions are
    // obtained before the integers. The two Capabilities providers are passed as objects and are
    // not invoked here.
    return newInstance(
        baseRepositoryProvider.get(),
        apiProvider.get(),
        channelPositionsProvider.get(),
        streamQualityProvider.get(),
        mainDeviceCapabilitiesProvider,
        chromecastCapabilitiesProvider,
        channelLimitProvider.get(),
        profileInfoProvider.get(),
        preferencesProvider.get());
  }

  public static IpChannelRepository_Factory create(
      Provider<BaseRepository> baseRepositoryProvider,
      Provider<Api> apiProvider,
      Provider<ChannelPositions> channelPositionsProvider,
      Provider<Integer> streamQualityProvider,
      Provider<Capabilities> mainDeviceCapabilitiesProvider,
      Provider<Capabilities> chromecastCapabilitiesProvider,
      Provider<Integer> channelLimitProvider,
      Provider<ProfileInfo> profileInfoProvider,
      Provider<Preferences> preferencesProvider) {
    return new IpChannelRepository_Factory(
        baseRepositoryProvider,
        apiProvider,
        channelPositionsProvider,
        streamQualityProvider,
        mainDeviceCapabilitiesProvider,
        chromecastCapabilitiesProvider,
        channelLimitProvider,
        profileInfoProvider,
        preferencesProvider);
  }

  /**
   * Takes int for quality and limit but Provider for the capabilities, matching the constructor.
   * Callers outside Dagger must therefore supply provider objects for those two parameters.
   */
  public static IpChannelRepository newInstance(
      BaseRepository baseRepository,
      Api api,
      ChannelPositions channelPositions,
      int streamQuality,
      Provider<Capabilities> mainDeviceCapabilitiesProvider,
      Provider<Capabilities> chromecastCapabilitiesProvider,
      int channelLimit,
      ProfileInfo profileInfo,
      Preferences preferences) {
    return new IpChannelRepository(
        baseRepository,
        api,
        channelPositions,
        streamQuality,
        mainDeviceCapabilitiesProvider,
        chromecastCapabilitiesProvider,
        channelLimit,
        profileInfo,
        preferences);
  }
}
