/*
 * Builds StvAccountAuthenticator objects for Dagger from eight providers that match the
 * authenticator's constructor. The constructor and create() only store the providers. get()
 * resolves all eight in parameter order and passes them to newInstance, which calls the @Inject
 * constructor. Every get() therefore yields a new authenticator with its own error field.
 * newInstance also lets callers build one from ready values without providers.
 */
package cz.garrolix.android.auth;

import android.accounts.AccountManager;
import android.content.Context;

import cz.garrolix.android.common.error.ErrorManager;
import cz.garrolix.android.mobile.core.account.AccountInfo;
import cz.garrolix.android.repository.LoginRepository;
import cz.garrolix.android.util.AppVersionUtil;
import cz.garrolix.android.utils.netinfo.NetInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StvAccountAuthenticator_Factory implements Factory<StvAccountAuthenticator> {
  /**
   * Supplies the first Context argument, which the authenticator passes only to its superclass.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<NetInfo> netInfoProvider;

  private final Provider<AppVersionUtil> appVersionUtilProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  /**
   * A second, separately held Context provider; the authenticator stores this one and builds its
   * LoginActivity Intents with it. Because the two providers are distinct, they may return
   * different Context objects.
   */
  private final Provider<Context> appContextProvider;

  public StvAccountAuthenticator_Factory(Provider<Context> contextProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<AccountManager> accountManagerProvider, Provider<NetInfo> netInfoProvider,
      Provider<AppVersionUtil> appVersionUtilProvider, Provider<AccountInfo> accountInfoProvider,
      Provider<Context> appContextProvider) {
    this.contextProvider = contextProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.netInfoProvider = netInfoProvider;
    this.appVersionUtilProvider = appVersionUtilProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public StvAccountAuthenticator get() {
    // Argument order must match the constructor exactly. Swapping the two Context providers would
    // still compile, since both have the same type, but would change which Context the
    // authenticator keeps for its Intents.
    return newInstance(contextProvider.get(), errorManagerProvider.get(), loginRepositoryProvider.get(), accountManagerProvider.get(), netInfoProvider.get(), appVersionUtilProvider.get(), accountInfoProvider.get(), appContextProvider.get());
  }

  public static StvAccountAuthenticator_Factory create(Provider<Context> contextProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<AccountManager> accountManagerProvider, Provider<NetInfo> netInfoProvider,
      Provider<AppVersionUtil> appVersionUtilProvider, Provider<AccountInfo> accountInfoProvider,
      Provider<Context> appContextProvider) {
    return new StvAccountAuthenticator_Factory(contextProvider, errorManagerProvider, loginRepositoryProvider, accountManagerProvider, netInfoProvider, appVersionUtilProvider, accountInfoProvider, appContextProvider);
  }

  public static StvAccountAuthenticator newInstance(Context context, ErrorManager errorManager,
      LoginRepository loginRepository, AccountManager accountManager, NetInfo netInfo,
      AppVersionUtil appVersionUtil, AccountInfo accountInfo, Context appContext) {
    return new StvAccountAuthenticator(context, errorManager, loginRepository, accountManager, netInfo, appVersionUtil, accountInfo, appContext);
  }
}
