/*
 * Stateless factory for FlavorCustomizations: create returns one shared factory held lazily in
 * InstanceHolder, and get builds a new FlavorCustomizations on each call through the no-argument
 * constructor.
 */
package cz.garrolix.android.flavor;

import dagger.internal.Factory;

public final class FlavorCustomizations_Factory implements Factory<FlavorCustomizations> {
  @Override
  public FlavorCustomizations get() {
    return newInstance();
  }

  public static FlavorCustomizations_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FlavorCustomizations newInstance() {
    return new FlavorCustomizations();
  }

  private static final class InstanceHolder {
    private static final FlavorCustomizations_Factory INSTANCE = new FlavorCustomizations_Factory();
  }
}
