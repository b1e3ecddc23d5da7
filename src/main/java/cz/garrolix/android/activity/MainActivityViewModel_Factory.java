/*
 * Builds MainActivityViewModel instances for Dagger. The factory keeps one Provider for each of
 * the 24 constructor arguments. get() pulls a value from every provider and hands them through
 * newInstance to the view-model constructor. create() is the static way to wrap a set of
 * providers, while newInstance serves callers that already hold the plain values. Between calls
 * the factory stores only the providers, so each get() runs the constructor again and returns a
 * new view model.
 */
package cz.garrolix.android.activity;

import cz.garrolix.android.collector.CollectorApi;
import cz.garrolix.android.common.time.TimeUtil;
import cz.garrolix.android.drm.DrmInfo;
import cz.garrolix.android.entities.playable.PlayableFactory;
import cz.garrolix.android.mobile.core.account.AccountManagerUtil;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.preferences.AccountPreferences;
import cz.garrolix.android.repository.MiscRepository;
import cz.garrolix.android.repository.SettingsRepository;
import cz.garrolix.android.repository.UserRepository;
import cz.garrolix.android.repository.VodRepository;
import cz.garrolix.android.repository.base.BaseRepository;
import cz.garrolix.android.repository.channel.ChannelRepository;
import cz.garrolix.android.repository.channel.IpChannelRepository;
import cz.garrolix.android.repository.epg.EpgRepository;
import cz.garrolix.android.repository.preferences.Preferences;
import cz.garrolix.android.repository.profile.ProfileInfo;
import cz.garrolix.android.repository.service.PinLockManager;
import cz.garrolix.android.repository.service.UserService;
import cz.garrolix.android.resourceinfo.CpuUsageTracker;
import cz.garrolix.android.resourceinfo.HwInfo;
import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.android.vast.nielsen.NielsenCollector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each provider field pairs with one constructor parameter in the same position. Adding or
 * removing a dependency means changing the field, the constructor, create, get and newInstance
 * together and keeping that position the same everywhere.
 */
public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  /**
   * First argument of the view-model constructor. The rest of the fields follow in constructor
   * order.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<EpgRepository> epgRepositoryProvider;

  private final Provider<MiscRepository> miscRepositoryProvider;

  private final Provider<VodRepository> vodRepositoryProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<TimeUtil> timeUtilProvider;

  private final Provider<MainRxBus> mainRxBusProvider;

  private final Provider<BaseRepository> baseRepositoryProvider;

  private final Provider<PlayableFactory> playableFactoryProvider;

  private final Provider<DrmInfo> drmInfoProvider;

  private final Provider<CollectorApi> collectorApiProvider;

  /**
   * The only provider of a boxed value. get() passes its result into newInstance's primitive
   * boolean parameter, so the value is unboxed there. If this provider returned null, that
   * unboxing would throw a NullPointerException before any view model is built.
   */
  private final Provider<Boolean> isPictureInPictureEnabledProvider;

  private final Provider<HwInfo> hwInfoProvider;

  private final Provider<CpuUsageTracker> cpuUsageTrackerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ChannelRepository> channelRepositoryProvider;

  private final Provider<IpChannelRepository> ipChannelRepositoryProvider;

  private final Provider<NetInfo> netInfoProvider;

  private final Provider<PinLockManager> pinLockManagerProvider;

  private final Provider<AccountPreferences> accountPreferencesProvider;

  private final Provider<AccountManagerUtil> accountManagerUtilProvider;

  private final Provider<ProfileInfo> profileInfoProvider;

  private final Provider<NielsenCollector> nielsenCollectorProvider;

  /**
   * Last of the 24 providers and the last constructor argument.
   */
  private final Provider<Preferences> preferencesProvider;

  /**
   * Only copies the references and calls none of the providers, so building the factory is cheap
   * and does not resolve any dependency.
   */
  public MainActivityViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<EpgRepository> epgRepositoryProvider,
      Provider<MiscRepository> miscRepositoryProvider,
      Provider<VodRepository> vodRepositoryProvider, Provider<UserService> userServiceProvider,
      Provider<TimeUtil> timeUtilProvider, Provider<MainRxBus> mainRxBusProvider,
      Provider<BaseRepository> baseRepositoryProvider,
      Provider<PlayableFactory> playableFactoryProvider, Provider<DrmInfo> drmInfoProvider,
      Provider<CollectorApi> collectorApiProvider,
      Provider<Boolean> isPictureInPictureEnabledProvider, Provider<HwInfo> hwInfoProvider,
      Provider<CpuUsageTracker> cpuUsageTrackerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<IpChannelRepository> ipChannelRepositoryProvider, Provider<NetInfo> netInfoProvider,
      Provider<PinLockManager> pinLockManagerProvider,
      Provider<AccountPreferences> accountPreferencesProvider,
      Provider<AccountManagerUtil> accountManagerUtilProvider,
      Provider<ProfileInfo> profileInfoProvider,
      Provider<NielsenCollector> nielsenCollectorProvider,
      Provider<Preferences> preferencesProvider) {
    // Every assignment maps a parameter to the field of the same name. Swapping two providers of
    // the same type here would compile but feed the wrong value into the view model.
    this.userRepositoryProvider = userRepositoryProvider;
    this.epgRepositoryProvider = epgRepositoryProvider;
    this.miscRepositoryProvider = miscRepositoryProvider;
    this.vodRepositoryProvider = vodRepositoryProvider;
    this.userServiceProvider = userServiceProvider;
    this.timeUtilProvider = timeUtilProvider;
    this.mainRxBusProvider = mainRxBusProvider;
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.playableFactoryProvider = playableFactoryProvider;
    this.drmInfoProvider = drmInfoProvider;
    this.collectorApiProvider = collectorApiProvider;
    this.isPictureInPictureEnabledProvider = isPictureInPictureEnabledProvider;
    this.hwInfoProvider = hwInfoProvider;
    this.cpuUsageTrackerProvider = cpuUsageTrackerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.ipChannelRepositoryProvider = ipChannelRepositoryProvider;
    this.netInfoProvider = netInfoProvider;
    this.pinLockManagerProvider = pinLockManagerProvider;
    this.accountPreferencesProvider = accountPreferencesProvider;
    this.accountManagerUtilProvider = accountManagerUtilProvider;
    this.profileInfoProvider = profileInfoProvider;
    this.nielsenCollectorProvider = nielsenCollectorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Resolves all dependencies at the moment of the call rather than when the factory is built.
   */
  @Override
  public MainActivityViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in the order
    // listed, from user repository to preferences. If one of them throws, the later providers are
    // not called and no view model is created.
    return newInstance(userRepositoryProvider.get(), epgRepositoryProvider.get(), miscRepositoryProvider.get(), vodRepositoryProvider.get(), userServiceProvider.get(), timeUtilProvider.get(), mainRxBusProvider.get(), baseRepositoryProvider.get(), playableFactoryProvider.get(), drmInfoProvider.get(), collectorApiProvider.get(), isPictureInPictureEnabledProvider.get(), hwInfoProvider.get(), cpuUsageTrackerProvider.get(), settingsRepositoryProvider.get(), channelRepositoryProvider.get(), ipChannelRepositoryProvider.get(), netInfoProvider.get(), pinLockManagerProvider.get(), accountPreferencesProvider.get(), accountManagerUtilProvider.get(), profileInfoProvider.get(), nielsenCollectorProvider.get(), preferencesProvider.get());
  }

  /**
   * Takes the same 24 providers in the same order as the constructor and simply forwards them.
   * Callers use this instead of the constructor.
   */
  public static MainActivityViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<EpgRepository> epgRepositoryProvider,
      Provider<MiscRepository> miscRepositoryProvider,
      Provider<VodRepository> vodRepositoryProvider, Provider<UserService> userServiceProvider,
      Provider<TimeUtil> timeUtilProvider, Provider<MainRxBus> mainRxBusProvider,
      Provider<BaseRepository> baseRepositoryProvider,
      Provider<PlayableFactory> playableFactoryProvider, Provider<DrmInfo> drmInfoProvider,
      Provider<CollectorApi> collectorApiProvider,
      Provider<Boolean> isPictureInPictureEnabledProvider, Provider<HwInfo> hwInfoProvider,
      Provider<CpuUsageTracker> cpuUsageTrackerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<IpChannelRepository> ipChannelRepositoryProvider, Provider<NetInfo> netInfoProvider,
      Provider<PinLockManager> pinLockManagerProvider,
      Provider<AccountPreferences> accountPreferencesProvider,
      Provider<AccountManagerUtil> accountManagerUtilProvider,
      Provider<ProfileInfo> profileInfoProvider,
      Provider<NielsenCollector> nielsenCollectorProvider,
      Provider<Preferences> preferencesProvider) {
    return new MainActivityViewModel_Factory(userRepositoryProvider, epgRepositoryProvider, miscRepositoryProvider, vodRepositoryProvider, userServiceProvider, timeUtilProvider, mainRxBusProvider, baseRepositoryProvider, playableFactoryProvider, drmInfoProvider, collectorApiProvider, isPictureInPictureEnabledProvider, hwInfoProvider, cpuUsageTrackerProvider, settingsRepositoryProvider, channelRepositoryProvider, ipChannelRepositoryProvider, netInfoProvider, pinLockManagerProvider, accountPreferencesProvider, accountManagerUtilProvider, profileInfoProvider, nielsenCollectorProvider, preferencesProvider);
  }

  /**
   * Takes already resolved values instead of providers, so it can build a view model without a
   * factory. The picture-in-picture flag is a primitive boolean here, unlike the boxed value held
   * by the provider.
   */
  public static MainActivityViewModel newInstance(UserRepository userRepository,
      EpgRepository epgRepository, MiscRepository miscRepository, VodRepository vodRepository,
      UserService userService, TimeUtil timeUtil, MainRxBus mainRxBus,
      BaseRepository baseRepository, PlayableFactory playableFactory, DrmInfo drmInfo,
      CollectorApi collectorApi, boolean isPictureInPictureEnabled, HwInfo hwInfo,
      CpuUsageTracker cpuUsageTracker, SettingsRepository settingsRepository,
      ChannelRepository channelRepository, IpChannelRepository ipChannelRepository,
      NetInfo netInfo, PinLockManager pinLockManager, AccountPreferences accountPreferences,
      AccountManagerUtil accountManagerUtil, ProfileInfo profileInfo,
      NielsenCollector nielsenCollector, Preferences preferences) {
    // Forwards every value unchanged and in the same order to the MainActivityViewModel
    // constructor. The order here must match that constructor's parameter list exactly.
    return new MainActivityViewModel(userRepository, epgRepository, miscRepository, vodRepository, userService, timeUtil, mainRxBus, baseRepository, playableFactory, drmInfo, collectorApi, isPictureInPictureEnabled, hwInfo, cpuUsageTracker, settingsRepository, channelRepository, ipChannelRepository, netInfo, pinLockManager, accountPreferences, accountManagerUtil, profileInfo, nielsenCollector, preferences);
  }
}
