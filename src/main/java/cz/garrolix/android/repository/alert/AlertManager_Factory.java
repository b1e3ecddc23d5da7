/*
 * Builds AlertManager instances for Dagger. get() asks the user-repository provider and then the
 * alerts-flag provider for one value each, and passes both to the AlertManager constructor through
 * newInstance. The factory holds no instance of its own, so every get() call yields a new
 * AlertManager.
 */
package cz.garrolix.android.repository.alert;

import cz.garrolix.android.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlertManager_Factory implements Factory<AlertManager> {
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Supplies a boxed Boolean that get() unboxes for newInstance, so a null from this provider
   * throws NullPointerException there.
   */
  private final Provider<Boolean> enableAlertsFeatureProvider;

  public AlertManager_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<Boolean> enableAlertsFeatureProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.enableAlertsFeatureProvider = enableAlertsFeatureProvider;
  }

  @Override
  public AlertManager get() {
    return newInstance(userRepositoryProvider.get(), enableAlertsFeatureProvider.get());
  }

  public static AlertManager_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<Boolean> enableAlertsFeatureProvider) {
    return new AlertManager_Factory(userRepositoryProvider, enableAlertsFeatureProvider);
  }

  public static AlertManager newInstance(
      UserRepository userRepository, boolean enableAlertsFeature) {
    return new AlertManager(userRepository, enableAlertsFeature);
  }
}
