/*
 * Builds ProfileInfo from a single ProfileBus provider: get reads it and passes the value to
 * newInstance, which calls the constructor.
 */
package cz.garrolix.android.repository.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileInfo_Factory implements Factory<ProfileInfo> {
  private final Provider<ProfileBus> profileUtilProvider;

  public ProfileInfo_Factory(Provider<ProfileBus> profileUtilProvider) {
    this.profileUtilProvider = profileUtilProvider;
  }

  /**
   * Each call reads the provider again and returns a new ProfileInfo, which may share its
   * ProfileBus with other instances.
   */
  @Override
  public ProfileInfo get() {
    return newInstance(profileUtilProvider.get());
  }

  public static ProfileInfo_Factory create(Provider<ProfileBus> profileUtilProvider) {
    return new ProfileInfo_Factory(profileUtilProvider);
  }

  public static ProfileInfo newInstance(ProfileBus profileUtil) {
    return new ProfileInfo(profileUtil);
  }
}
