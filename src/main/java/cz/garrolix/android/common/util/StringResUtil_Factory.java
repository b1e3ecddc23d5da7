/*
 * Dagger factory for StringResUtil. Each get() fetches a Context from the stored provider and
 * builds a new StringResUtil with it, and create() returns a fresh factory each call.
 */
package cz.garrolix.android.common.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StringResUtil_Factory implements Factory<StringResUtil> {
  private final Provider<Context> contextProvider;

  public StringResUtil_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StringResUtil get() {
    return newInstance(contextProvider.get());
  }

  public static StringResUtil_Factory create(Provider<Context> contextProvider) {
    return new StringResUtil_Factory(contextProvider);
  }

  public static StringResUtil newInstance(Context context) {
    return new StringResUtil(context);
  }
}
