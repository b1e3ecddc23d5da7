/*
 * Creates OAuthRepository instances from seven stored providers. get() resolves six of them and
 * passes the Capabilities provider itself to newInstance(), so the repository receives a handle it
 * can query later rather than a value fixed at construction. Each get() builds a new repository,
 * and the factory caches nothing.
 */
package cz.garrolix.android.repository;

import cz.garrolix.android.preferences.AccountPreferences;
import cz.garrolix.android.repository.base.BaseRepository;
import cz.garrolix.android.repository.service.UserService;
import cz.garrolix.android.util.AppVersionUtil;
import cz.garrolix.androidapi.Api;
import cz.garrolix.androidapi.model.Capabilities;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OAuthRepository_Factory implements Factory<OAuthRepository> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  private final Provider<Api> apiProvider;

  /**
   * Never resolved by this factory; the Provider object is forwarded as is, so any Capabilities
   * lookup happens only when OAuthRepository calls get() on it, possibly long after construction.
   */
  private final Provider<Capabilities> capabilitiesProvider;

  /**
   * A plain String supplied through the graph; it is resolved once per get() call, so the
   * repository keeps whatever value the provider returned at that moment.
   */
  private final Provider<String> androidIdProvider;

  private final Provider<AppVersionUtil> appVersionUtilProvider;

  private final Provider<AccountPreferences> accountPreferencesProvider;

  private final Provider<UserService> userServiceProvider;

  public OAuthRepository_Factory(Provider<BaseRepository> baseRepositoryProvider,
      Provider<Api> apiProvider, Provider<Capabilities> capabilitiesProvider,
      Provider<String> androidIdProvider, Provider<AppVersionUtil> appVersionUtilProvider,
      Provider<AccountPreferences> accountPreferencesProvider,
      Provider<UserService> userServiceProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.apiProvider = apiProvider;
    this.capabilitiesProvider = capabilitiesProvider;
    this.androidIdProvider = androidIdProvider;
    this.appVersionUtilProvider = appVersionUtilProvider;
    this.accountPreferencesProvider = accountPreferencesProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public OAuthRepository get() {
    // Only capabilitiesProvider lacks .get() here; resolving it would not compile, since
    // newInstance() expects a Provider<Capabilities> in that position.
    return newInstance(baseRepositoryProvider.get(), apiProvider.get(), capabilitiesProvider, androidIdProvider.get(), appVersionUtilProvider.get(), accountPreferencesProvider.get(), userServiceProvider.get());
  }

  public static OAuthRepository_Factory create(Provider<BaseRepository> baseRepositoryProvider,
      Provider<Api> apiProvider, Provider<Capabilities> capabilitiesProvider,
      Provider<String> androidIdProvider, Provider<AppVersionUtil> appVersionUtilProvider,
      Provider<AccountPreferences> accountPreferencesProvider,
      Provider<UserService> userServiceProvider) {
    return new OAuthRepository_Factory(baseRepositoryProvider, apiProvider, capabilitiesProvider, androidIdProvider, appVersionUtilProvider, accountPreferencesProvider, userServiceProvider);
  }

  /**
   * Mirrors the constructor's parameter list, so callers building the repository by hand must also
   * supply a Provider for Capabilities rather than a value.
   */
  public static OAuthRepository newInstance(BaseRepository baseRepository, Api api,
      Provider<Capabilities> capabilitiesProvider, String androidId,
      AppVersionUtil appVersionUtil, AccountPreferences accountPreferences,
      UserService userService) {
    return new OAuthRepository(baseRepository, api, capabilitiesProvider, androidId, appVersionUtil, accountPreferences, userService);
  }
}
