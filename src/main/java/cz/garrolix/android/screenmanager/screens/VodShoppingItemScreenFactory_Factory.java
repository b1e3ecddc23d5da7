/*
 * Supplies a new VodShoppingItemScreenFactory, which needs no dependencies, on each get() call,
 * while create() returns one shared instance of this factory.
 */
package cz.garrolix.android.screenmanager.screens;

import dagger.internal.Factory;

public final class VodShoppingItemScreenFactory_Factory implements Factory<VodShoppingItemScreenFactory> {
  @Override
  public VodShoppingItemScreenFactory get() {
    return newInstance();
  }

  public static VodShoppingItemScreenFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VodShoppingItemScreenFactory newInstance() {
    return new VodShoppingItemScreenFactory();
  }

  /**
   * The nested holder defers building the shared instance until create() first reads it, because
   * the JVM runs class initialization only once.
   */
  private static final class InstanceHolder {
    private static final VodShoppingItemScreenFactory_Factory INSTANCE = new VodShoppingItemScreenFactory_Factory();
  }
}
