/*
 * Sets the injected StringProvider field of a PermissionFragment from a Dagger Provider. create()
 * or the constructor stores the provider. injectMembers() then takes a value from it and passes
 * that value to the static setter, which writes the field directly.
 */
package cz.garrolix.android.screens.permission;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.translations.StringProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PermissionFragment_MembersInjector implements MembersInjector<PermissionFragment> {
  private final Provider<StringProvider> stringProvider;

  public PermissionFragment_MembersInjector(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<PermissionFragment> create(
      Provider<StringProvider> stringProvider) {
    return new PermissionFragment_MembersInjector(stringProvider);
  }

  @Override
  public void injectMembers(PermissionFragment instance) {
    // The provider is asked on each call, so whether fragments share one StringProvider depends on
    // how that binding is scoped.
    injectStringProvider(instance, stringProvider.get());
  }

  // Because it assigns the field directly, the field must stay non-private and visible within this
  // package.
  @InjectedFieldSignature("cz.garrolix.android.screens.permission.PermissionFragment.stringProvider")
  public static void injectStringProvider(PermissionFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
