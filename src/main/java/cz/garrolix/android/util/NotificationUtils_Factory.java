/*
 * Dagger factory for NotificationUtils, which depends on an application Context, a TimeInfo and a
 * StringProvider. The three providers are stored unchanged and consulted only when get() runs, so
 * each call yields a new NotificationUtils.
 */
package cz.garrolix.android.util;

import android.content.Context;

import cz.garrolix.android.common.time.TimeInfo;
import cz.garrolix.android.common.translations.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationUtils_Factory implements Factory<NotificationUtils> {
  private final Provider<Context> appContextProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  private final Provider<StringProvider> stringProvider;

  public NotificationUtils_Factory(Provider<Context> appContextProvider,
      Provider<TimeInfo> timeInfoProvider, Provider<StringProvider> stringProvider) {
    this.appContextProvider = appContextProvider;
    this.timeInfoProvider = timeInfoProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public NotificationUtils get() {
    // Providers are resolved in constructor order: context, time info, then strings. If an earlier
    // provider throws, the later ones are not called.
    return newInstance(appContextProvider.get(), timeInfoProvider.get(), stringProvider.get());
  }

  public static NotificationUtils_Factory create(Provider<Context> appContextProvider,
      Provider<TimeInfo> timeInfoProvider, Provider<StringProvider> stringProvider) {
    return new NotificationUtils_Factory(appContextProvider, timeInfoProvider, stringProvider);
  }

  /**
   * Builds directly from resolved values, bypassing the providers.
   */
  public static NotificationUtils newInstance(Context appContext, TimeInfo timeInfo,
      StringProvider stringProvider) {
    return new NotificationUtils(appContext, timeInfo, stringProvider);
  }
}
