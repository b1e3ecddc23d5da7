/*
 * Dagger factory for ApiHandlers; create() returns a single shared factory from InstanceHolder,
 * and get() builds a new ApiHandlers on each call.
 */
package cz.garrolix.androidapi;

import dagger.internal.Factory;

public final class ApiHandlers_Factory implements Factory<ApiHandlers> {
  @Override
  public ApiHandlers get() {
    return newInstance();
  }

  public static ApiHandlers_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiHandlers newInstance() {
    return new ApiHandlers();
  }

  private static final class InstanceHolder {
    private static final ApiHandlers_Factory INSTANCE = new ApiHandlers_Factory();
  }
}
