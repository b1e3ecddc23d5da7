/*
 * Builds LoginRepository for Dagger from providers of the Api, Capabilities, the base repository,
 * account preferences, an Android id string and a user service. get resolves every provider except
 * Capabilities, which is passed on as a Provider so the repository decides when to read it.
 * AccountPreferences comes from AccountPreferences_Factory and holds the stored credentials.
 */
package cz.garrolix.android.repository;

import cz.garrolix.android.preferences.AccountPreferences;
import cz.garrolix.android.repository.base.BaseRepository;
import cz.garrolix.android.repository.service.UserService;
import cz.garrolix.androidapi.Api;
import cz.garrolix.androidapi.model.Capabilities;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final Provider<Api> apiProvider;

  private final Provider<Capabilities> capabilitiesProvider;

  private final Provider<BaseRepository> baseRepositoryProvider;

  private final Provider<AccountPreferences> accountPreferencesProvider;

  /**
   * A plain Provider<String>: whatever String binding is fed here becomes the androidId argument
   * unchanged.
   */
  private final Provider<String> androidIdProvider;

  private final Provider<UserService> userServiceProvider;

  public LoginRepository_Factory(Provider<Api> apiProvider,
      Provider<Capabilities> capabilitiesProvider, Provider<BaseRepository> baseRepositoryProvider,
      Provider<AccountPreferences> accountPreferencesProvider, Provider<String> androidIdProvider,
      Provider<UserService> userServiceProvider) {
    this.apiProvider = apiProvider;
    this.capabilitiesProvider = capabilitiesProvider;
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.accountPreferencesProvider = accountPreferencesProvider;
    this.androidIdProvider = androidIdProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public LoginRepository get() {
    // The second argument is the capabilities provider itself, not its value, the same pattern as
    // in ContentRepository_Factory.
    return newInstance(apiProvider.get(), capabilitiesProvider, baseRepositoryProvider.get(), accountPreferencesProvider.get(), androidIdProvider.get(), userServiceProvider.get());
  }

  public static LoginRepository_Factory create(Provider<Api> apiProvider,
      Provider<Capabilities> capabilitiesProvider, Provider<BaseRepository> baseRepositoryProvider,
      Provider<AccountPreferences> accountPreferencesProvider, Provider<String> androidIdProvider,
      Provider<UserService> userServiceProvider) {
    return new LoginRepository_Factory(apiProvider, capabilitiesProvider, baseRepositoryProvider, accountPreferencesProvider, androidIdProvider, userServiceProvider);
  }

  /**
   * Parameter order mirrors LoginRepository's constructor. The Api and androidId are plain values
   * resolved once for each repository created.
   */
  public static LoginRepository newInstance(Api api, Provider<Capabilities> capabilities,
      BaseRepository baseRepository, AccountPreferences accountPreferences, String androidId,
      UserService userService) {
    return new LoginRepository(api, capabilities, baseRepository, accountPreferences, androidId, userService);
  }
}
