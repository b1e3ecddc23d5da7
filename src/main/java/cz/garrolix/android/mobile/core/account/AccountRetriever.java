/*
 * Builds android Account objects from a name and a type, given directly or read from a Bundle, and
 * passes every input through Preconditions.checkNotNull first.
 */
package cz.garrolix.android.mobile.core.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Bundle;

import cz.garrolix.android.utils.Preconditions;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AccountRetriever {

  @Inject
  public AccountRetriever() {
  }

  public Account getAccount(String name, String type) {
    return new Account(
        Preconditions.checkNotNull(name),
        Preconditions.checkNotNull(type)
    );
  }

  public Account getAccount(Bundle accountBundle) {
    Bundle bundle = Preconditions.checkNotNull(accountBundle);
    // If the Bundle lacks either key, getString returns null, and that null goes to the
    // checkNotNull calls in the two-argument overload.
    return getAccount(bundle.getString(AccountManager.KEY_ACCOUNT_NAME),
        bundle.getString(AccountManager.KEY_ACCOUNT_TYPE));
  }
}
