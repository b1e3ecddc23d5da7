/*
 * Fills the dependency fields of an existing ProfileFragment from three providers: a profiles
 * adapter, a main activity screen manager and a string provider. The providers are captured once
 * through create or the constructor; injectMembers reads each and passes the value to a static
 * setter that writes the fragment field directly. Those setters can also be used on their own with
 * ready values. Until injectMembers runs, the fragment's injected fields are unset.
 */
package cz.garrolix.android.screens.profiles;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.screenmanager.MainActivityScreenManager;
import cz.garrolix.android.screens.profiles.adapter.ProfilesAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  /**
   * Storing providers defers each lookup until injectMembers, rather than resolving dependencies
   * when the injector is created.
   */
  private final Provider<ProfilesAdapter> profilesAdapterProvider;

  private final Provider<MainActivityScreenManager> mainActivityScreenManagerProvider;

  private final Provider<StringProvider> stringProvider;

  public ProfileFragment_MembersInjector(Provider<ProfilesAdapter> profilesAdapterProvider,
      Provider<MainActivityScreenManager> mainActivityScreenManagerProvider,
      Provider<StringProvider> stringProvider) {
    this.profilesAdapterProvider = profilesAdapterProvider;
    this.mainActivityScreenManagerProvider = mainActivityScreenManagerProvider;
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<ProfilesAdapter> profilesAdapterProvider,
      Provider<MainActivityScreenManager> mainActivityScreenManagerProvider,
      Provider<StringProvider> stringProvider) {
    return new ProfileFragment_MembersInjector(profilesAdapterProvider, mainActivityScreenManagerProvider, stringProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // Assignment order is fixed; if one provider throws, the fields after it are left unassigned.
    injectProfilesAdapter(instance, profilesAdapterProvider.get());
    injectMainActivityScreenManager(instance, mainActivityScreenManagerProvider.get());
    injectStringProvider(instance, stringProvider.get());
  }

  /**
   * The annotation names the fragment field this setter writes, and that field must be reachable
   * from this package for the assignment.
   */
  @InjectedFieldSignature("cz.garrolix.android.screens.profiles.ProfileFragment.profilesAdapter")
  public static void injectProfilesAdapter(ProfileFragment instance,
      ProfilesAdapter profilesAdapter) {
    instance.profilesAdapter = profilesAdapter;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.profiles.ProfileFragment.mainActivityScreenManager")
  public static void injectMainActivityScreenManager(ProfileFragment instance,
      MainActivityScreenManager mainActivityScreenManager) {
    instance.mainActivityScreenManager = mainActivityScreenManager;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.profiles.ProfileFragment.stringProvider")
  public static void injectStringProvider(ProfileFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
