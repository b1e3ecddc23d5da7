/*
 * Builds LoginActivityViewModel instances from ten providers. They cover an application Context, a
 * UserService, time sources, the user and misc repositories, an account manager helper, the
 * account type string, translated strings and an app update check. The constructor and create
 * store the providers without resolving them. get resolves all ten in one fixed order and passes
 * them to newInstance, which calls the ViewModel constructor, so each get returns a new ViewModel.
 */
package cz.garrolix.android.activity;

import android.content.Context;

import cz.garrolix.android.common.time.TimeInfo;
import cz.garrolix.android.common.time.TimeUtil;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.mobile.core.account.AccountManagerUtil;
import cz.garrolix.android.repository.MiscRepository;
import cz.garrolix.android.repository.UserRepository;
import cz.garrolix.android.repository.app_config.AppUpdateCheckUtil;
import cz.garrolix.android.repository.service.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginActivityViewModel_Factory implements Factory<LoginActivityViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<UserService> authServiceProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AccountManagerUtil> accountManagerUtilProvider;

  private final Provider<MiscRepository> miscRepositoryProvider;

  private final Provider<TimeUtil> timeUtilProvider;

  /**
   * A bare String provider: nothing in this class marks which String it is, so the caller of
   * create must pass the account type provider here and not some other String binding.
   */
  private final Provider<String> accountTypeProvider;

  /**
   * A provider of StringProvider values, not itself a StringProvider; get unwraps it before the
   * constructor sees it.
   */
  private final Provider<StringProvider> stringProvider;

  private final Provider<AppUpdateCheckUtil> appUpdateCheckUtilProvider;

  /**
   * Ten parameters in a fixed positional order, context first and the update check last, mirroring
   * newInstance.
   */
  public LoginActivityViewModel_Factory(Provider<Context> appContextProvider,
      Provider<UserService> authServiceProvider, Provider<TimeInfo> timeInfoProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AccountManagerUtil> accountManagerUtilProvider,
      Provider<MiscRepository> miscRepositoryProvider, Provider<TimeUtil> timeUtilProvider,
      Provider<String> accountTypeProvider, Provider<StringProvider> stringProvider,
      Provider<AppUpdateCheckUtil> appUpdateCheckUtilProvider) {
    this.appContextProvider = appContextProvider;
    this.authServiceProvider = authServiceProvider;
    this.timeInfoProvider = timeInfoProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.accountManagerUtilProvider = accountManagerUtilProvider;
    this.miscRepositoryProvider = miscRepositoryProvider;
    this.timeUtilProvider = timeUtilProvider;
    this.accountTypeProvider = accountTypeProvider;
    this.stringProvider = stringProvider;
    this.appUpdateCheckUtilProvider = appUpdateCheckUtilProvider;
  }

  @Override
  public LoginActivityViewModel get() {
    // Each provider is asked once per call, in declaration order; a provider that throws stops the
    // call before any later provider is asked.
    return newInstance(appContextProvider.get(), authServiceProvider.get(), timeInfoProvider.get(), userRepositoryProvider.get(), accountManagerUtilProvider.get(), miscRepositoryProvider.get(), timeUtilProvider.get(), accountTypeProvider.get(), stringProvider.get(), appUpdateCheckUtilProvider.get());
  }

  /**
   * Same as the constructor, offered as a static entry point.
   */
  public static LoginActivityViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<UserService> authServiceProvider, Provider<TimeInfo> timeInfoProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AccountManagerUtil> accountManagerUtilProvider,
      Provider<MiscRepository> miscRepositoryProvider, Provider<TimeUtil> timeUtilProvider,
      Provider<String> accountTypeProvider, Provider<StringProvider> stringProvider,
      Provider<AppUpdateCheckUtil> appUpdateCheckUtilProvider) {
    return new LoginActivityViewModel_Factory(appContextProvider, authServiceProvider, timeInfoProvider, userRepositoryProvider, accountManagerUtilProvider, miscRepositoryProvider, timeUtilProvider, accountTypeProvider, stringProvider, appUpdateCheckUtilProvider);
  }

  /**
   * Lets a caller that already holds all ten dependencies build the ViewModel without providers;
   * it only forwards them to the constructor.
   */
  public static LoginActivityViewModel newInstance(Context appContext, UserService authService,
      TimeInfo timeInfo, UserRepository userRepository, AccountManagerUtil accountManagerUtil,
      MiscRepository miscRepository, TimeUtil timeUtil, String accountType,
      StringProvider stringProvider, AppUpdateCheckUtil appUpdateCheckUtil) {
    return new LoginActivityViewModel(appContext, authService, timeInfo, userRepository, accountManagerUtil, miscRepository, timeUtil, accountType, stringProvider, appUpdateCheckUtil);
  }
}
