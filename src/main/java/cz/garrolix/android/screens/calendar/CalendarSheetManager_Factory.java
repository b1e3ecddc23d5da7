/*
 * Supplies CalendarSheetManager objects to Dagger. The constructor stores five Provider handles.
 * Each get() call then draws one value from every provider and passes them to the
 * CalendarSheetManager constructor through newInstance(). create() is the static entry point a
 * component uses to build this factory. newInstance() lets callers that already hold the five
 * dependencies build a manager directly, without providers.
 */
package cz.garrolix.android.screens.calendar;

import cz.garrolix.android.common.time.EpgEdgeInfo;
import cz.garrolix.android.common.time.TimeInfo;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.screens.calendar.adapter.CalendarPagingAdapter;
import cz.garrolix.android.screens.calendar.adapter.DayNameAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarSheetManager_Factory implements Factory<CalendarSheetManager> {
  /**
   * Fields hold providers rather than values, so each dependency is looked up again on every
   * get(). Whether that returns a shared or a new object depends on how the provider is bound.
   */
  private final Provider<StringProvider> stringProvider;

  private final Provider<DayNameAdapter> dayNameAdapterProvider;

  private final Provider<CalendarPagingAdapter> calendarPagingAdapterProvider;

  private final Provider<EpgEdgeInfo> epgEdgeInfoProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  public CalendarSheetManager_Factory(Provider<StringProvider> stringProvider,
      Provider<DayNameAdapter> dayNameAdapterProvider,
      Provider<CalendarPagingAdapter> calendarPagingAdapterProvider,
      Provider<EpgEdgeInfo> epgEdgeInfoProvider, Provider<TimeInfo> timeInfoProvider) {
    this.stringProvider = stringProvider;
    this.dayNameAdapterProvider = dayNameAdapterProvider;
    this.calendarPagingAdapterProvider = calendarPagingAdapterProvider;
    this.epgEdgeInfoProvider = epgEdgeInfoProvider;
    this.timeInfoProvider = timeInfoProvider;
  }

  @Override
  public CalendarSheetManager get() {
    // Java evaluates these arguments left to right, so the providers are queried in constructor
    // order, and an exception from one stops the later ones from being called.
    return newInstance(stringProvider.get(), dayNameAdapterProvider.get(), calendarPagingAdapterProvider.get(), epgEdgeInfoProvider.get(), timeInfoProvider.get());
  }

  public static CalendarSheetManager_Factory create(
      Provider<StringProvider> stringProvider, Provider<DayNameAdapter> dayNameAdapterProvider,
      Provider<CalendarPagingAdapter> calendarPagingAdapterProvider,
      Provider<EpgEdgeInfo> epgEdgeInfoProvider, Provider<TimeInfo> timeInfoProvider) {
    return new CalendarSheetManager_Factory(stringProvider, dayNameAdapterProvider, calendarPagingAdapterProvider, epgEdgeInfoProvider, timeInfoProvider);
  }

  /**
   * Since all five parameter types differ, passing them in the wrong order fails to compile rather
   * than silently swapping values.
   */
  public static CalendarSheetManager newInstance(StringProvider stringProvider,
      DayNameAdapter dayNameAdapter, CalendarPagingAdapter calendarPagingAdapter,
      EpgEdgeInfo epgEdgeInfo, TimeInfo timeInfo) {
    return new CalendarSheetManager(stringProvider, dayNameAdapter, calendarPagingAdapter, epgEdgeInfo, timeInfo);
  }
}
