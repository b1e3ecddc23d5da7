/*
 * Fills nine fields of an EntryActivity, covering account access, preferences, an Rx bus, network
 * info, the account type string and a clean-up helper. The constructor and create store one
 * provider per field. injectMembers then asks each provider for a value in a fixed order and
 * passes it to a matching static setter that assigns the field directly. The setters need the
 * fields to be reachable from this package, and each can also be called alone to set a single
 * field.
 */
package cz.garrolix.android.activity;

import dagger.internal.InjectedFieldSignature;
import android.accounts.AccountManager;

import cz.garrolix.android.mobile.core.account.AccountInfo;
import cz.garrolix.android.mobile.core.account.AccountManagerUtil;
import cz.garrolix.android.mobile.core.account.AccountRetriever;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.preferences.AccountPreferences;
import cz.garrolix.android.util.CleanUtilImpl;
import cz.garrolix.android.utils.netinfo.NetInfo;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class EntryActivity_MembersInjector implements MembersInjector<EntryActivity> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<AccountPreferences> accountPreferencesProvider;

  private final Provider<AccountManagerUtil> accountManagerUtilProvider;

  private final Provider<AccountRetriever> accountRetrieverProvider;

  private final Provider<MainRxBus> mainRxBusProvider;

  private final Provider<NetInfo> netInfoProvider;

  /**
   * A plain String provider; the Named accountType qualifier on the setter is what separates this
   * value from any other String binding.
   */
  private final Provider<String> accountTypeProvider;

  /**
   * Typed as CleanUtilImpl, so the graph must offer a binding for exactly that type.
   */
  private final Provider<CleanUtilImpl> cleanUtilProvider;

  /**
   * Stores the providers without calling them, so building the injector resolves nothing. The
   * parameters are positional, and create must pass them in the same order.
   */
  public EntryActivity_MembersInjector(Provider<AccountManager> accountManagerProvider,
      Provider<AccountInfo> accountInfoProvider,
      Provider<AccountPreferences> accountPreferencesProvider,
      Provider<AccountManagerUtil> accountManagerUtilProvider,
      Provider<AccountRetriever> accountRetrieverProvider, Provider<MainRxBus> mainRxBusProvider,
      Provider<NetInfo> netInfoProvider, Provider<String> accountTypeProvider,
      Provider<CleanUtilImpl> cleanUtilProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.accountPreferencesProvider = accountPreferencesProvider;
    this.accountManagerUtilProvider = accountManagerUtilProvider;
    this.accountRetrieverProvider = accountRetrieverProvider;
    this.mainRxBusProvider = mainRxBusProvider;
    this.netInfoProvider = netInfoProvider;
    this.accountTypeProvider = accountTypeProvider;
    this.cleanUtilProvider = cleanUtilProvider;
  }

  public static MembersInjector<EntryActivity> create(
      Provider<AccountManager> accountManagerProvider, Provider<AccountInfo> accountInfoProvider,
      Provider<AccountPreferences> accountPreferencesProvider,
      Provider<AccountManagerUtil> accountManagerUtilProvider,
      Provider<AccountRetriever> accountRetrieverProvider, Provider<MainRxBus> mainRxBusProvider,
      Provider<NetInfo> netInfoProvider, Provider<String> accountTypeProvider,
      Provider<CleanUtilImpl> cleanUtilProvider) {
    // Passes the providers through unchanged, as a static entry point equal to the constructor.
    return new EntryActivity_MembersInjector(accountManagerProvider, accountInfoProvider, accountPreferencesProvider, accountManagerUtilProvider, accountRetrieverProvider, mainRxBusProvider, netInfoProvider, accountTypeProvider, cleanUtilProvider);
  }

  @Override
  public void injectMembers(EntryActivity instance) {
    // A provider that throws here stops injection and leaves the fields after it unset.
    injectAccountManager(instance, accountManagerProvider.get());
    injectAccountInfo(instance, accountInfoProvider.get());
    injectAccountPreferences(instance, accountPreferencesProvider.get());
    injectAccountManagerUtil(instance, accountManagerUtilProvider.get());
    injectAccountRetriever(instance, accountRetrieverProvider.get());
    injectMainRxBus(instance, mainRxBusProvider.get());
    injectNetInfo(instance, netInfoProvider.get());
    // Resolves the String bound under the accountType name.
    injectAccountType(instance, accountTypeProvider.get());
    injectCleanUtil(instance, cleanUtilProvider.get());
  }

  @InjectedFieldSignature("cz.garrolix.android.activity.EntryActivity.accountManager")
  public static void injectAccountManager(EntryActivity instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("cz.garrolix.android.activity.EntryActivity.accountInfo")
  public static void injectAccountInfo(EntryActivity instance, AccountInfo accountInfo) {
    instance.accountInfo = accountInfo;
  }

  @InjectedFieldSignature("cz.garrolix.android.activity.EntryActivity.accountPreferences")
  public static void injectAccountPreferences(EntryActivity instance,
      AccountPreferences accountPreferences) {
    instance.accountPreferences = accountPreferences;
  }

  @InjectedFieldSignature("cz.garrolix.android.activity.EntryActivity.accountManagerUtil")
  public static void injectAccountManagerUtil(EntryActivity instance,
      AccountManagerUtil accountManagerUtil) {
    instance.accountManagerUtil = accountManagerUtil;
  }

  @InjectedFieldSignature("cz.garrolix.android.activity.EntryActivity.accountRetriever")
  public static void injectAccountRetriever(EntryActivity instance,
      AccountRetriever accountRetriever) {
    instance.accountRetriever = accountRetriever;
  }

  @InjectedFieldSignature("cz.garrolix.android.activity.EntryActivity.mainRxBus")
  public static void injectMainRxBus(EntryActivity instance, MainRxBus mainRxBus) {
    instance.mainRxBus = mainRxBus;
  }

  @InjectedFieldSignature("cz.garrolix.android.activity.EntryActivity.netInfo")
  public static void injectNetInfo(EntryActivity instance, NetInfo netInfo) {
    instance.netInfo = netInfo;
  }

  /**
   * Named tags the String parameter with the accountType qualifier, matching accountTypeProvider.
   */
  @Named("accountType")
  @InjectedFieldSignature("cz.garrolix.android.activity.EntryActivity.accountType")
  public static void injectAccountType(EntryActivity instance, String accountType) {
    instance.accountType = accountType;
  }

  @InjectedFieldSignature("cz.garrolix.android.activity.EntryActivity.cleanUtil")
  public static void injectCleanUtil(EntryActivity instance, CleanUtilImpl cleanUtil) {
    instance.cleanUtil = cleanUtil;
  }
}
