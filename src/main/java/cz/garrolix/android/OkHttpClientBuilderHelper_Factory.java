/*
 * Dagger factory for OkHttpClientBuilderHelper with no dependencies; get() and newInstance() each
 * construct a new helper.
 */
package cz.garrolix.android;

import dagger.internal.Factory;

public final class OkHttpClientBuilderHelper_Factory implements Factory<OkHttpClientBuilderHelper> {
  @Override
  public OkHttpClientBuilderHelper get() {
    return newInstance();
  }

  public static OkHttpClientBuilderHelper_Factory create() {
    // Returns one shared factory from a lazily loaded holder class; the factory keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClientBuilderHelper newInstance() {
    return new OkHttpClientBuilderHelper();
  }

  private static final class InstanceHolder {
    private static final OkHttpClientBuilderHelper_Factory INSTANCE = new OkHttpClientBuilderHelper_Factory();
  }
}
