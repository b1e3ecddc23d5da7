/*
 * Creates a new ProfilesAdapter on each get call from the Context in the held Provider. create
 * wraps a provider, and newInstance builds the adapter from a context the caller already has.
 */
package cz.garrolix.android.screens.profiles.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilesAdapter_Factory implements Factory<ProfilesAdapter> {
  private final Provider<Context> appContextProvider;

  public ProfilesAdapter_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ProfilesAdapter get() {
    // The context is fetched from the provider anew on every call rather than cached in this
    // factory.
    return newInstance(appContextProvider.get());
  }

  public static ProfilesAdapter_Factory create(Provider<Context> appContextProvider) {
    return new ProfilesAdapter_Factory(appContextProvider);
  }

  public static ProfilesAdapter newInstance(Context appContext) {
    return new ProfilesAdapter(appContext);
  }
}
