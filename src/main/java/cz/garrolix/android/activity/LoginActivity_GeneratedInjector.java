/*
 * Declares the one call through which a LoginActivity gets injected.
 */
package cz.garrolix.android.activity;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
