/*
 * Lets a Dagger component inject dependencies into an existing OAuthFragment.
 */
package cz.garrolix.android.screens.login;

public interface OAuthFragment_GeneratedInjector {
  void injectOAuthFragment(OAuthFragment oAuthFragment);
}
