/*
 * Supplies new ButtonsAdapter instances to Dagger through one shared factory object; the adapter
 * needs no dependencies, so get simply calls newInstance.
 */
package cz.garrolix.android.screens.pin.adapters;

import dagger.internal.Factory;

public final class ButtonsAdapter_Factory implements Factory<ButtonsAdapter> {
  @Override
  public ButtonsAdapter get() {
    return newInstance();
  }

  public static ButtonsAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ButtonsAdapter newInstance() {
    return new ButtonsAdapter();
  }

  /**
   * The holder class is initialized only when create first touches it, so the shared factory is
   * built lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final ButtonsAdapter_Factory INSTANCE = new ButtonsAdapter_Factory();
  }
}
