/*
 * Fills four fields of a LoginActivity with dependencies. The injector keeps one javax.inject
 * Provider per field. injectMembers asks each provider for a value and passes it to the matching
 * static inject method, which writes the activity field directly. The static methods can also be
 * called on their own to set a single field without going through the providers.
 */
package cz.garrolix.android.activity;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.util.WebPageOpenUiHelper;
import cz.garrolix.android.utils.ToastFactory;
import cz.garrolix.androidapi.ApiHandlers;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only the providers and keeps no injected values, so each call to injectMembers reads fresh
 * values from them.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<ToastFactory> toastFactoryProvider;

  private final Provider<WebPageOpenUiHelper> webPageOpenUiHelperProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<ApiHandlers> apiHandlersProvider;

  /**
   * Stores the providers without calling them. Nothing is resolved until injectMembers runs.
   */
  public LoginActivity_MembersInjector(Provider<ToastFactory> toastFactoryProvider,
      Provider<WebPageOpenUiHelper> webPageOpenUiHelperProvider,
      Provider<StringProvider> stringProvider, Provider<ApiHandlers> apiHandlersProvider) {
    this.toastFactoryProvider = toastFactoryProvider;
    this.webPageOpenUiHelperProvider = webPageOpenUiHelperProvider;
    this.stringProvider = stringProvider;
    this.apiHandlersProvider = apiHandlersProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<ToastFactory> toastFactoryProvider,
      Provider<WebPageOpenUiHelper> webPageOpenUiHelperProvider,
      Provider<StringProvider> stringProvider, Provider<ApiHandlers> apiHandlersProvider) {
    return new LoginActivity_MembersInjector(toastFactoryProvider, webPageOpenUiHelperProvider, stringProvider, apiHandlersProvider);
  }

  /**
   * Sets the fields in a fixed order: toast factory, web page helper, string provider, then API
   * handlers. If a provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
    injectToastFactory(instance, toastFactoryProvider.get());
    injectWebPageOpenUiHelper(instance, webPageOpenUiHelperProvider.get());
    injectStringProvider(instance, stringProvider.get());
    injectApiHandlers(instance, apiHandlersProvider.get());
  }

  /**
   * The annotation names the field being written. Because the field is assigned directly from this
   * class, it must not be private in LoginActivity.
   */
  @InjectedFieldSignature("cz.garrolix.android.activity.LoginActivity.toastFactory")
  public static void injectToastFactory(LoginActivity instance, ToastFactory toastFactory) {
    instance.toastFactory = toastFactory;
  }

  @InjectedFieldSignature("cz.garrolix.android.activity.LoginActivity.webPageOpenUiHelper")
  public static void injectWebPageOpenUiHelper(LoginActivity instance,
      WebPageOpenUiHelper webPageOpenUiHelper) {
    instance.webPageOpenUiHelper = webPageOpenUiHelper;
  }

  @InjectedFieldSignature("cz.garrolix.android.activity.LoginActivity.stringProvider")
  public static void injectStringProvider(LoginActivity instance, StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  @InjectedFieldSignature("cz.garrolix.android.activity.LoginActivity.apiHandlers")
  public static void injectApiHandlers(LoginActivity instance, ApiHandlers apiHandlers) {
    instance.apiHandlers = apiHandlers;
  }
}
