/*
 * Creates CollectorPreferences for Dagger by storing a Context provider. Every get fetches a
 * context and passes it to newInstance, which calls the constructor. Nothing is cached, so each
 * get yields a new object.
 */
package cz.garrolix.android.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectorPreferences_Factory implements Factory<CollectorPreferences> {
  private final Provider<Context> contextProvider;

  public CollectorPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CollectorPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static CollectorPreferences_Factory create(Provider<Context> contextProvider) {
    return new CollectorPreferences_Factory(contextProvider);
  }

  public static CollectorPreferences newInstance(Context context) {
    return new CollectorPreferences(context);
  }
}
