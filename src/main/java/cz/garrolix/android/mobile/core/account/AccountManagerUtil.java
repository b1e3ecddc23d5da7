package cz.garrolix.android.mobile.core.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Build;
import android.os.Bundle;

import cz.garrolix.android.utils.AndroidVersionUtil;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * One instance per component, bound to a single account type injected as "accountType".
 */
@Singleton
public class AccountManagerUtil {
  private final AccountManager mAccountManager;
  private final AccountRetriever mAccountRetriever;
  private final AndroidVersionUtil mAndroidVersionUtil;
  private final String mAccountType;


  /**
   * Default constructor
   *
   * @param accountManager AccountManager
   * @param accountRetriever AccountRetriever
   * @param versionUtil AndroidVersionUtil
   * @param accountType String
   */
  @Inject
  AccountManagerUtil(
          AccountManager accountManager,
          AccountRetriever accountRetriever,
          AndroidVersionUtil versionUtil,
          @Named("accountType") String accountType
  ) {
    mAccountManager = accountManager;
    mAccountRetriever = accountRetriever;
    mAndroidVersionUtil = versionUtil;
    mAccountType = accountType;
  }

  /**
   * removes an account
   * @param account account
   */
  private void removeAccount(Account account) {
    // The four-argument removeAccount exists from API 22 on; older devices fall back to the
    // three-argument form. Both calls are asynchronous and the result is ignored.
    if(mAndroidVersionUtil.isAtLeast(Build.VERSION_CODES.LOLLIPOP_MR1)){
      mAccountManager.removeAccount(account, null, null, null);
    }
    else{
      mAccountManager.removeAccount(account, null, null); //legacy method
    }
  }

  /**
   * removes ALL accounts of this account type
   */
  public void removeAllAccounts() throws SecurityException {
    // Only accounts of this type are touched; other account types on the device stay. An empty
    // result removes nothing.
    for (Account account : mAccountManager.getAccountsByType(mAccountType)) {
      removeAccount(account);
    }
  }

  private Account getAccount(String login) {
    return mAccountRetriever.getAccount(login, mAccountType);
  }

  /**
   * Add account to AccountManager
   *
   * @param userName String
   * @param password String
   * @param deviceId String
   * @param authToken String|null
   * @return boolean
   */
  public boolean addAccount(String userName, String password, String deviceId, @Nullable String authToken) {
    Timber.d("adding account");

    // Creating the account on the device and setting the auth token we got
    final Account account = getAccount(userName);
    // Returns false if the account already exists or cannot be added; in that case no token or
    // device id is written.
    boolean result = mAccountManager.addAccountExplicitly(account, password, new Bundle());
    Timber.d("AddAccountExplicitly result: " + result);
    if (!result) return false;

    // A null token is allowed and simply leaves no token stored under the "password" token type.
    if (authToken != null) {
      mAccountManager.setAuthToken(account, "password", authToken);
    }

    // The device id key must match the key used in updateAccount so both paths write the same
    // slot.
    mAccountManager.setUserData(
        account,
        "cz.garrolix.account.ARG_DEVICE_ID",
        deviceId
    );
    return true;
  }

  /**
   * Update account
   *
   * @param userName String
   * @param password String
   * @param deviceId String
   */
  public void updateAccount(String userName, String password, String deviceId) {
    Timber.d("changing account password");

    // The Account is rebuilt from name and type, so a login that was never added leaves nothing to
    // update.
    final Account account = getAccount(userName);

    mAccountManager.setPassword(account, password);

    mAccountManager.setUserData(
        account,
        "cz.garrolix.account.ARG_DEVICE_ID",
        deviceId
    );
  }

  /**
   * Check if garrolix account exists
   *
   * @return boolean
   */
  public boolean accountExists() {
    Account[] accounts = mAccountManager.getAccountsByType(mAccountType);
    // The null check guards the array; any count of one or more counts as existing.
    return accounts != null && accounts.length >= 1;
  }
}
