/*
 * Dagger factory that builds a VodStringUtil from a StringProvider, asking its provider for that
 * dependency each time get() runs, so each VodStringUtil is a new object.
 */
package cz.garrolix.android.util;

import cz.garrolix.android.common.translations.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodStringUtil_Factory implements Factory<VodStringUtil> {
  private final Provider<StringProvider> stringProvider;

  public VodStringUtil_Factory(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  @Override
  public VodStringUtil get() {
    return newInstance(stringProvider.get());
  }

  public static VodStringUtil_Factory create(Provider<StringProvider> stringProvider) {
    return new VodStringUtil_Factory(stringProvider);
  }

  /**
   * Used directly when a StringProvider is already resolved.
   */
  public static VodStringUtil newInstance(StringProvider stringProvider) {
    return new VodStringUtil(stringProvider);
  }
}
