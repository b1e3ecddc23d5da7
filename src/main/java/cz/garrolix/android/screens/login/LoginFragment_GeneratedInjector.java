/*
 * Lets a Dagger component inject dependencies into an existing LoginFragment.
 */
package cz.garrolix.android.screens.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
