/*
 * Supplies ProfileBus objects that need no arguments; one shared factory object serves all
 * callers.
 */
package cz.garrolix.android.repository.profile;

import dagger.internal.Factory;

public final class ProfileBus_Factory implements Factory<ProfileBus> {
  @Override
  public ProfileBus get() {
    return newInstance();
  }

  /**
   * Returns the single holder instance rather than a new factory, while get still builds a new
   * ProfileBus each time.
   */
  public static ProfileBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileBus newInstance() {
    return new ProfileBus();
  }

  /**
   * Nested holder, so INSTANCE is created when create first uses it, and class loading makes that
   * creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final ProfileBus_Factory INSTANCE = new ProfileBus_Factory();
  }
}
