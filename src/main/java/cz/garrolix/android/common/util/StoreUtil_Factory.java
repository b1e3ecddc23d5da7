/*
 * Dagger factory for StoreUtil. Both providers are stored at construction and read on every get(),
 * which passes the package name and the store-intent flag to a new StoreUtil.
 */
package cz.garrolix.android.common.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreUtil_Factory implements Factory<StoreUtil> {
  private final Provider<String> packageNameReleaseProvider;

  private final Provider<Boolean> usePlayStoreIntentOnlyProvider;

  public StoreUtil_Factory(Provider<String> packageNameReleaseProvider,
      Provider<Boolean> usePlayStoreIntentOnlyProvider) {
    this.packageNameReleaseProvider = packageNameReleaseProvider;
    this.usePlayStoreIntentOnlyProvider = usePlayStoreIntentOnlyProvider;
  }

  @Override
  public StoreUtil get() {
    return newInstance(packageNameReleaseProvider.get(), usePlayStoreIntentOnlyProvider.get());
  }

  public static StoreUtil_Factory create(Provider<String> packageNameReleaseProvider,
      Provider<Boolean> usePlayStoreIntentOnlyProvider) {
    return new StoreUtil_Factory(packageNameReleaseProvider, usePlayStoreIntentOnlyProvider);
  }

  /**
   * The flag parameter is a primitive boolean, so the Boolean from usePlayStoreIntentOnlyProvider
   * is unboxed in get(), and a null value there would throw NullPointerException.
   */
  public static StoreUtil newInstance(String packageNameRelease,
      boolean usePlayStoreIntentOnly) {
    return new StoreUtil(packageNameRelease, usePlayStoreIntentOnly);
  }
}
