/*
 * Supplies ProfileManager objects built from the user repository, the profile repository, a
 * ProfileBus and Preferences. The constructor and create only store the four providers. Each get
 * reads them in that order and passes the values to newInstance, which calls the manager
 * constructor. The ProfileBus may also be injected into ProfileInfo through ProfileInfo_Factory.
 */
package cz.garrolix.android.repository.profile;

import cz.garrolix.android.repository.UserRepository;
import cz.garrolix.android.repository.preferences.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileManager_Factory implements Factory<ProfileManager> {

  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<ProfileRepository> profileRepositoryProvider;
  /**
   * Typed as ProfileBus, although it is named profileUtilProvider.
   */
  private final Provider<ProfileBus> profileUtilProvider;
  private final Provider<Preferences> preferencesProvider;

  public ProfileManager_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ProfileBus> profileUtilProvider,
      Provider<Preferences> preferencesProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.profileUtilProvider = profileUtilProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Returns a new manager on each call; any sharing of the four dependencies between managers
   * depends on what the providers return.
   */
  @Override
  public ProfileManager get() {
    return newInstance(userRepositoryProvider.get(), profileRepositoryProvider.get(), profileUtilProvider.get(), preferencesProvider.get());
  }

  /**
   * Same as the constructor.
   */
  public static ProfileManager_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ProfileBus> profileUtilProvider,
      Provider<Preferences> preferencesProvider) {
    return new ProfileManager_Factory(userRepositoryProvider, profileRepositoryProvider, profileUtilProvider, preferencesProvider);
  }

  /**
   * Lets callers that already hold all four dependencies build a manager without providers; the
   * argument order must match the ProfileManager constructor.
   */
  public static ProfileManager newInstance(UserRepository userRepository,
      ProfileRepository profileRepository, ProfileBus profileUtil, Preferences preferences) {
    return new ProfileManager(userRepository, profileRepository, profileUtil, preferences);
  }
}
