/*
 * Dagger factory that builds an AppInfoUtil from three providers: a Context, a PackageManager and
 * the package-name string. The constructor and create() only store the providers. Each get() reads
 * every provider in that order and passes the values to newInstance, which calls the AppInfoUtil
 * constructor.
 */
package cz.garrolix.android.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInfoUtil_Factory implements Factory<AppInfoUtil> {
  private final Provider<Context> contextProvider;

  private final Provider<PackageManager> packageManagerProvider;

  /**
   * Supplies the value for AppInfoUtil's packageName argument; as a plain String provider, its
   * type alone does not tell it apart from other strings.
   */
  private final Provider<String> packageNameProvider;

  public AppInfoUtil_Factory(
      Provider<Context> contextProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<String> packageNameProvider) {
    this.contextProvider = contextProvider;
    this.packageManagerProvider = packageManagerProvider;
    this.packageNameProvider = packageNameProvider;
  }

  @Override
  public AppInfoUtil get() {
    // No caching happens here: each call builds a new AppInfoUtil, so a single shared instance
    // depends on whoever holds this factory.
    return newInstance(contextProvider.get(), packageManagerProvider.get(), packageNameProvider.get());
  }

  public static AppInfoUtil_Factory create(
      Provider<Context> contextProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<String> packageNameProvider) {
    return new AppInfoUtil_Factory(contextProvider, packageManagerProvider, packageNameProvider);
  }

  public static AppInfoUtil newInstance(
      Context context, PackageManager packageManager, String packageName) {
    return new AppInfoUtil(context, packageManager, packageName);
  }
}
