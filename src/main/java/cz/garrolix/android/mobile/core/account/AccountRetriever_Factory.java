/*
 * Dagger factory for the argument-free AccountRetriever; create returns one shared factory held in
 * a lazily loaded holder class, while get and newInstance build a new retriever on each call.
 */
package cz.garrolix.android.mobile.core.account;

import dagger.internal.Factory;

public final class AccountRetriever_Factory implements Factory<AccountRetriever> {
  @Override
  public AccountRetriever get() {
    return newInstance();
  }

  public static AccountRetriever_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountRetriever newInstance() {
    return new AccountRetriever();
  }

  private static final class InstanceHolder {
    private static final AccountRetriever_Factory INSTANCE = new AccountRetriever_Factory();
  }
}
