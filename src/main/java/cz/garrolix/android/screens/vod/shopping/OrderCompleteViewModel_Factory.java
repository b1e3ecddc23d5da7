/*
 * Supplies OrderCompleteViewModel instances to Dagger. The view model takes no dependencies, so
 * get() and newInstance() both call its no-argument constructor, and create() hands out one shared
 * factory.
 */
package cz.garrolix.android.screens.vod.shopping;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OrderCompleteViewModel_Factory implements Factory<OrderCompleteViewModel> {
  @Override
  public OrderCompleteViewModel get() {
    return newInstance();
  }

  public static OrderCompleteViewModel_Factory create() {
    // The JVM initializes the holder class on first access here, so the shared factory is built
    // lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static OrderCompleteViewModel newInstance() {
    return new OrderCompleteViewModel();
  }

  private static final class InstanceHolder {
    private static final OrderCompleteViewModel_Factory INSTANCE = new OrderCompleteViewModel_Factory();
  }
}
