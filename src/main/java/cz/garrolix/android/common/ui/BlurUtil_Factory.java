/*
 * Builds BlurUtil objects for Dagger from a provider of the Dali blur library object. create
 * stores the provider, and each get() resolves it and passes the Dali instance to newInstance.
 */
package cz.garrolix.android.common.ui;

import at.favre.lib.dali.Dali;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlurUtil_Factory implements Factory<BlurUtil> {
  private final Provider<Dali> daliProvider;

  public BlurUtil_Factory(Provider<Dali> daliProvider) {
    this.daliProvider = daliProvider;
  }

  @Override
  public BlurUtil get() {
    // Resolves Dali on every call, so BlurUtil objects share a Dali instance only if its binding
    // is scoped.
    return newInstance(daliProvider.get());
  }

  public static BlurUtil_Factory create(Provider<Dali> daliProvider) {
    return new BlurUtil_Factory(daliProvider);
  }

  public static BlurUtil newInstance(Dali dali) {
    return new BlurUtil(dali);
  }
}
