/*
 * Builds FakeApiExecutorImpl objects, which take no dependencies, so get() returns a new instance
 * on each call.
 */
package cz.garrolix.android.api_content.executor;

import dagger.internal.Factory;

public final class FakeApiExecutorImpl_Factory implements Factory<FakeApiExecutorImpl> {
  @Override
  public FakeApiExecutorImpl get() {
    return newInstance();
  }

  public static FakeApiExecutorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FakeApiExecutorImpl newInstance() {
    return new FakeApiExecutorImpl();
  }

  /**
   * The holder makes create() return one shared factory, created on first use; sharing works
   * because the factory keeps no state.
   */
  private static final class InstanceHolder {
    private static final FakeApiExecutorImpl_Factory INSTANCE = new FakeApiExecutorImpl_Factory();
  }
}
