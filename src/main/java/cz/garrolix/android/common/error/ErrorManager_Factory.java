/*
 * Builds ErrorManager objects for Dagger from a StringProvider and a String. Each comes from its
 * own provider when get() runs and is passed to the ErrorManager constructor through newInstance,
 * so every get() makes a new manager.
 */
package cz.garrolix.android.common.error;

import cz.garrolix.android.common.translations.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorManager_Factory implements Factory<ErrorManager> {
  private final Provider<StringProvider> stringProvider;

  /**
   * A bare String binding; the value is whatever the graph supplies for this provider.
   */
  private final Provider<String> websiteResProvider;

  public ErrorManager_Factory(Provider<StringProvider> stringProvider,
      Provider<String> websiteResProvider) {
    this.stringProvider = stringProvider;
    this.websiteResProvider = websiteResProvider;
  }

  @Override
  public ErrorManager get() {
    return newInstance(stringProvider.get(), websiteResProvider.get());
  }

  public static ErrorManager_Factory create(Provider<StringProvider> stringProvider,
      Provider<String> websiteResProvider) {
    return new ErrorManager_Factory(stringProvider, websiteResProvider);
  }

  public static ErrorManager newInstance(StringProvider stringProvider, String websiteRes) {
    return new ErrorManager(stringProvider, websiteRes);
  }
}
