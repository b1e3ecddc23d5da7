/*
 * Dagger factory for IntentChecker, whose only dependency is a PackageManager. The provider is
 * stored at creation and read on every get(). Each get() builds a new, uncached IntentChecker
 * through newInstance.
 */
package cz.garrolix.android.utils;

import android.content.pm.PackageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntentChecker_Factory implements Factory<IntentChecker> {
  private final Provider<PackageManager> packageManagerProvider;

  public IntentChecker_Factory(Provider<PackageManager> packageManagerProvider) {
    this.packageManagerProvider = packageManagerProvider;
  }

  @Override
  public IntentChecker get() {
    return newInstance(packageManagerProvider.get());
  }

  public static IntentChecker_Factory create(Provider<PackageManager> packageManagerProvider) {
    return new IntentChecker_Factory(packageManagerProvider);
  }

  public static IntentChecker newInstance(PackageManager packageManager) {
    return new IntentChecker(packageManager);
  }
}
