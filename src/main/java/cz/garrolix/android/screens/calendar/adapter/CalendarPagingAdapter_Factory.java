/*
 * Dagger factory for CalendarPagingAdapter, which needs no dependencies. Every get() builds a new
 * adapter, while the factory itself is one shared instance.
 */
package cz.garrolix.android.screens.calendar.adapter;

import dagger.internal.Factory;

public final class CalendarPagingAdapter_Factory implements Factory<CalendarPagingAdapter> {
  @Override
  public CalendarPagingAdapter get() {
    return newInstance();
  }

  public static CalendarPagingAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CalendarPagingAdapter newInstance() {
    return new CalendarPagingAdapter();
  }

  /**
   * The holder class delays creating the shared factory until create() first runs, and relies on
   * JVM class initialization to build it only once.
   */
  private static final class InstanceHolder {
    private static final CalendarPagingAdapter_Factory INSTANCE = new CalendarPagingAdapter_Factory();
  }
}
