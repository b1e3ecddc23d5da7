/*
 * Fills five fields of an already constructed LoginFragment from Dagger providers. A component
 * builds the injector with create, passing one provider per field, and then calls injectMembers.
 * injectMembers resolves each provider and passes the value to a static setter that assigns the
 * field directly. Because these setters write fields of another class, those fields in
 * LoginFragment cannot be private or final.
 */
package cz.garrolix.android.screens.login;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.error.ErrorManager;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.flavor.FlavorCustomizations;
import cz.garrolix.android.util.LongClickListener;
import cz.garrolix.android.util.WebPageOpenUiHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  // Only providers are held, so no dependency is resolved until injectMembers runs. Each run asks
  // the providers again.
  private final Provider<StringProvider> stringProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<WebPageOpenUiHelper> webPageOpenUiHelperProvider;

  private final Provider<FlavorCustomizations> flavorCustomizationsProvider;

  private final Provider<LongClickListener> loginLongClickListenerProvider;

  public LoginFragment_MembersInjector(Provider<StringProvider> stringProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<WebPageOpenUiHelper> webPageOpenUiHelperProvider,
      Provider<FlavorCustomizations> flavorCustomizationsProvider,
      Provider<LongClickListener> loginLongClickListenerProvider) {
    this.stringProvider = stringProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.webPageOpenUiHelperProvider = webPageOpenUiHelperProvider;
    this.flavorCustomizationsProvider = flavorCustomizationsProvider;
    this.loginLongClickListenerProvider = loginLongClickListenerProvider;
  }

  // Static equivalent of the constructor, typed as MembersInjector so callers depend only on that
  // interface.
  public static MembersInjector<LoginFragment> create(Provider<StringProvider> stringProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<WebPageOpenUiHelper> webPageOpenUiHelperProvider,
      Provider<FlavorCustomizations> flavorCustomizationsProvider,
      Provider<LongClickListener> loginLongClickListenerProvider) {
    return new LoginFragment_MembersInjector(stringProvider, errorManagerProvider, webPageOpenUiHelperProvider, flavorCustomizationsProvider, loginLongClickListenerProvider);
  }

  // Fields are set in provider order, and each get runs just before its setter. A throwing
  // provider stops injection and leaves the later fields unset. A second call resolves every
  // provider again and overwrites all five fields.
  @Override
  public void injectMembers(LoginFragment instance) {
    injectStringProvider(instance, stringProvider.get());
    injectErrorManager(instance, errorManagerProvider.get());
    injectWebPageOpenUiHelper(instance, webPageOpenUiHelperProvider.get());
    injectFlavorCustomizations(instance, flavorCustomizationsProvider.get());
    injectLoginLongClickListener(instance, loginLongClickListenerProvider.get());
  }

  // Each static setter assigns one field and can be called alone without touching the others.
  @InjectedFieldSignature("cz.garrolix.android.screens.login.LoginFragment.stringProvider")
  public static void injectStringProvider(LoginFragment instance, StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.login.LoginFragment.errorManager")
  public static void injectErrorManager(LoginFragment instance, ErrorManager errorManager) {
    instance.errorManager = errorManager;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.login.LoginFragment.webPageOpenUiHelper")
  public static void injectWebPageOpenUiHelper(LoginFragment instance,
      WebPageOpenUiHelper webPageOpenUiHelper) {
    instance.webPageOpenUiHelper = webPageOpenUiHelper;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.login.LoginFragment.flavorCustomizations")
  public static void injectFlavorCustomizations(LoginFragment instance,
      FlavorCustomizations flavorCustomizations) {
    instance.flavorCustomizations = flavorCustomizations;
  }

  // The setter name, the annotation string and the field all use loginLongClickListener. The
  // annotation must name the field that the assignment below writes.
  @InjectedFieldSignature("cz.garrolix.android.screens.login.LoginFragment.loginLongClickListener")
  public static void injectLoginLongClickListener(LoginFragment instance,
      LongClickListener loginLongClickListener) {
    instance.loginLongClickListener = loginLongClickListener;
  }
}
