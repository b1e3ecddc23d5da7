/*
 * Supplies VastEventHandlerFakeImpl objects, which need no dependencies, through one lazily
 * created shared factory; each get() returns a newly constructed instance.
 */
package cz.garrolix.android.vast.eventhandler;

import dagger.internal.Factory;

public final class VastEventHandlerFakeImpl_Factory implements Factory<VastEventHandlerFakeImpl> {
  @Override
  public VastEventHandlerFakeImpl get() {
    return newInstance();
  }

  public static VastEventHandlerFakeImpl_Factory create() {
    // Always returns the same factory object, created when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static VastEventHandlerFakeImpl newInstance() {
    return new VastEventHandlerFakeImpl();
  }

  private static final class InstanceHolder {
    private static final VastEventHandlerFakeImpl_Factory INSTANCE = new VastEventHandlerFakeImpl_Factory();
  }
}
