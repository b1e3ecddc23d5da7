/*
 * Builds EntryViewModel instances from eight providers: format support, restart handling, a misc
 * repository, preferences, profile management, an app update check, an API session and platform
 * customizations. The constructor and create only store the providers. get resolves all eight in a
 * fixed order and hands the values to newInstance, which calls the EntryViewModel constructor.
 * Each get therefore produces a new ViewModel, while whether its dependencies are shared depends
 * on how the given providers are scoped.
 */
package cz.garrolix.android.activity;

import cz.garrolix.android.formatsupport.FormatSupport;
import cz.garrolix.android.mobile.core.util.RestartWrapper;
import cz.garrolix.android.platform.PlatformCustomizations;
import cz.garrolix.android.repository.MiscRepository;
import cz.garrolix.android.repository.app_config.AppUpdateCheckUtil;
import cz.garrolix.android.repository.preferences.Preferences;
import cz.garrolix.android.repository.profile.ProfileManager;
import cz.garrolix.androidapi.request.ApiSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntryViewModel_Factory implements Factory<EntryViewModel> {
  private final Provider<FormatSupport> formatSupportProvider;

  private final Provider<RestartWrapper> restartWrapperProvider;

  private final Provider<MiscRepository> miscRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<AppUpdateCheckUtil> appUpdateCheckUtilProvider;

  /**
   * Resolved on each get, so the ViewModel receives whatever session the binding yields at that
   * moment.
   */
  private final Provider<ApiSession> apiSessionProvider;

  private final Provider<PlatformCustomizations> platformCustomizationsProvider;

  /**
   * Holds the providers unresolved, so none of the eight dependencies is created when the factory
   * itself is built.
   */
  public EntryViewModel_Factory(Provider<FormatSupport> formatSupportProvider,
      Provider<RestartWrapper> restartWrapperProvider,
      Provider<MiscRepository> miscRepositoryProvider, Provider<Preferences> preferencesProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<AppUpdateCheckUtil> appUpdateCheckUtilProvider,
      Provider<ApiSession> apiSessionProvider,
      Provider<PlatformCustomizations> platformCustomizationsProvider) {
    this.formatSupportProvider = formatSupportProvider;
    this.restartWrapperProvider = restartWrapperProvider;
    this.miscRepositoryProvider = miscRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.appUpdateCheckUtilProvider = appUpdateCheckUtilProvider;
    this.apiSessionProvider = apiSessionProvider;
    this.platformCustomizationsProvider = platformCustomizationsProvider;
  }

  @Override
  public EntryViewModel get() {
    // Resolves providers left to right; if one throws, the later ones are not asked and no
    // ViewModel is built.
    return newInstance(formatSupportProvider.get(), restartWrapperProvider.get(), miscRepositoryProvider.get(), preferencesProvider.get(), profileManagerProvider.get(), appUpdateCheckUtilProvider.get(), apiSessionProvider.get(), platformCustomizationsProvider.get());
  }

  /**
   * Static entry point equal to the constructor.
   */
  public static EntryViewModel_Factory create(Provider<FormatSupport> formatSupportProvider,
      Provider<RestartWrapper> restartWrapperProvider,
      Provider<MiscRepository> miscRepositoryProvider, Provider<Preferences> preferencesProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<AppUpdateCheckUtil> appUpdateCheckUtilProvider,
      Provider<ApiSession> apiSessionProvider,
      Provider<PlatformCustomizations> platformCustomizationsProvider) {
    return new EntryViewModel_Factory(formatSupportProvider, restartWrapperProvider, miscRepositoryProvider, preferencesProvider, profileManagerProvider, appUpdateCheckUtilProvider, apiSessionProvider, platformCustomizationsProvider);
  }

  /**
   * Usable without providers when the caller already holds the eight dependencies; it only calls
   * the constructor.
   */
  public static EntryViewModel newInstance(FormatSupport formatSupport,
      RestartWrapper restartWrapper, MiscRepository miscRepository, Preferences preferences,
      ProfileManager profileManager, AppUpdateCheckUtil appUpdateCheckUtil, ApiSession apiSession,
      PlatformCustomizations platformCustomizations) {
    return new EntryViewModel(formatSupport, restartWrapper, miscRepository, preferences, profileManager, appUpdateCheckUtil, apiSession, platformCustomizations);
  }
}
