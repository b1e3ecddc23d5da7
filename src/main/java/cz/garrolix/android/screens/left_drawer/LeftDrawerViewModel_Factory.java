/*
 * Builds LeftDrawerViewModel from two providers. get() resolves the account info and then the
 * preferences, and passes both to newInstance, which calls the constructor. create() only stores
 * the providers and resolves nothing.
 */
package cz.garrolix.android.screens.left_drawer;

import cz.garrolix.android.mobile.core.account.AccountInfo;
import cz.garrolix.android.repository.preferences.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LeftDrawerViewModel_Factory implements Factory<LeftDrawerViewModel> {
  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<Preferences> preferencesProvider;

  public LeftDrawerViewModel_Factory(Provider<AccountInfo> accountInfoProvider,
      Provider<Preferences> preferencesProvider) {
    this.accountInfoProvider = accountInfoProvider;
    this.preferencesProvider = preferencesProvider;
  }

  // Each call returns a new view model; the two dependencies are shared only if their providers
  // are scoped.
  @Override
  public LeftDrawerViewModel get() {
    return newInstance(accountInfoProvider.get(), preferencesProvider.get());
  }

  public static LeftDrawerViewModel_Factory create(Provider<AccountInfo> accountInfoProvider,
      Provider<Preferences> preferencesProvider) {
    return new LeftDrawerViewModel_Factory(accountInfoProvider, preferencesProvider);
  }

  // Calls the constructor directly with already-resolved values, in the constructor's parameter
  // order.
  public static LeftDrawerViewModel newInstance(AccountInfo accountInfo, Preferences preferences) {
    return new LeftDrawerViewModel(accountInfo, preferences);
  }
}
