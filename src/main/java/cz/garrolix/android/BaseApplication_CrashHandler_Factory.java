/*
 * Builds BaseApplication.CrashHandler objects from seven dependency providers: the API, account
 * info, shared preferences, a default uncaught-exception handler, an app version utility,
 * collector preferences and time info. The instance get() resolves every provider and passes the
 * values to the static newInstance, which calls the CrashHandler constructor in the same parameter
 * order. create wraps the providers in a new factory without resolving any of them.
 */
package cz.garrolix.android;

import android.content.SharedPreferences;

import cz.garrolix.android.common.time.TimeInfo;
import cz.garrolix.android.mobile.core.account.AccountInfo;
import cz.garrolix.android.preferences.CollectorPreferences;
import cz.garrolix.android.util.AppVersionUtil;
import cz.garrolix.androidapi.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseApplication_CrashHandler_Factory implements Factory<BaseApplication.CrashHandler> {
  private final Provider<Api> mApiProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  /**
   * Supplies the handler passed to CrashHandler as its defaultUEH argument.
   */
  private final Provider<Thread.UncaughtExceptionHandler> defaultUEHProvider;

  private final Provider<AppVersionUtil> mAppVersionUtilProvider;

  private final Provider<CollectorPreferences> mCollectorPreferencesProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  public BaseApplication_CrashHandler_Factory(Provider<Api> mApiProvider,
      Provider<AccountInfo> accountInfoProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<Thread.UncaughtExceptionHandler> defaultUEHProvider,
      Provider<AppVersionUtil> mAppVersionUtilProvider,
      Provider<CollectorPreferences> mCollectorPreferencesProvider,
      Provider<TimeInfo> timeInfoProvider) {
    this.mApiProvider = mApiProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.defaultUEHProvider = defaultUEHProvider;
    this.mAppVersionUtilProvider = mAppVersionUtilProvider;
    this.mCollectorPreferencesProvider = mCollectorPreferencesProvider;
    this.timeInfoProvider = timeInfoProvider;
  }

  /**
   * Each call resolves all seven providers in constructor order and builds a new CrashHandler; if
   * any provider throws, the constructor never runs.
   */
  @Override
  public BaseApplication.CrashHandler get() {
    return newInstance(mApiProvider.get(), accountInfoProvider.get(), mSharedPreferencesProvider.get(), defaultUEHProvider.get(), mAppVersionUtilProvider.get(), mCollectorPreferencesProvider.get(), timeInfoProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static BaseApplication_CrashHandler_Factory create(Provider<Api> mApiProvider,
      Provider<AccountInfo> accountInfoProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<Thread.UncaughtExceptionHandler> defaultUEHProvider,
      Provider<AppVersionUtil> mAppVersionUtilProvider,
      Provider<CollectorPreferences> mCollectorPreferencesProvider,
      Provider<TimeInfo> timeInfoProvider) {
    return new BaseApplication_CrashHandler_Factory(mApiProvider, accountInfoProvider, mSharedPreferencesProvider, defaultUEHProvider, mAppVersionUtilProvider, mCollectorPreferencesProvider, timeInfoProvider);
  }

  /**
   * Argument order must match the CrashHandler constructor, since the seven values are forwarded
   * by position.
   */
  public static BaseApplication.CrashHandler newInstance(Api mApi, AccountInfo accountInfo,
      SharedPreferences mSharedPreferences, Thread.UncaughtExceptionHandler defaultUEH,
      AppVersionUtil mAppVersionUtil, CollectorPreferences mCollectorPreferences,
      TimeInfo timeInfo) {
    return new BaseApplication.CrashHandler(mApi, accountInfo, mSharedPreferences, defaultUEH, mAppVersionUtil, mCollectorPreferences, timeInfo);
  }
}
