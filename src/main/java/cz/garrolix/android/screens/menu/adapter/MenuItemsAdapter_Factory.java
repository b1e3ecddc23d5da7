/*
 * Supplies MenuItemsAdapter objects to Dagger. Every get() builds a fresh adapter with no
 * arguments, so one stateless factory instance can serve all callers.
 */
package cz.garrolix.android.screens.menu.adapter;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MenuItemsAdapter_Factory implements Factory<MenuItemsAdapter> {
  @Override
  public MenuItemsAdapter get() {
    return newInstance();
  }

  public static MenuItemsAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MenuItemsAdapter newInstance() {
    return new MenuItemsAdapter();
  }

  // The holder class defers creating the shared factory until create() first reads it, and JVM
  // class initialization ensures it is built only once.
  private static final class InstanceHolder {
    private static final MenuItemsAdapter_Factory INSTANCE = new MenuItemsAdapter_Factory();
  }
}
