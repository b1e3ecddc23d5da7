/*
 * Dagger factory for ParameterString that pulls Resources and a string id from two providers on
 * each get() and builds the object through newInstance.
 */
package cz.garrolix.android.mobile.core.util;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParameterString_Factory implements Factory<ParameterString> {
  private final Provider<Resources> resourcesProvider;

  /**
   * Boxed because Provider needs an object type, while ParameterString takes a primitive int.
   */
  private final Provider<Integer> stringIdProvider;

  public ParameterString_Factory(Provider<Resources> resourcesProvider,
      Provider<Integer> stringIdProvider) {
    this.resourcesProvider = resourcesProvider;
    this.stringIdProvider = stringIdProvider;
  }

  @Override
  public ParameterString get() {
    // The Integer from the provider is unboxed to int for newInstance, so a null id throws
    // NullPointerException here.
    return newInstance(resourcesProvider.get(), stringIdProvider.get());
  }

  public static ParameterString_Factory create(Provider<Resources> resourcesProvider,
      Provider<Integer> stringIdProvider) {
    return new ParameterString_Factory(resourcesProvider, stringIdProvider);
  }

  public static ParameterString newInstance(Resources resources, int stringId) {
    return new ParameterString(resources, stringId);
  }
}
