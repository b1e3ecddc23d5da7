/*
 * Declares the one call through which an ApiUrlActivity gets injected.
 */
package cz.garrolix.android.activity;

public interface ApiUrlActivity_GeneratedInjector {
  void injectApiUrlActivity(ApiUrlActivity apiUrlActivity);
}
