/*
 * Fills five fields of an already constructed LocalEpgFragment from Dagger providers. A component
 * builds the injector through create, passing one provider per field, and then calls
 * injectMembers. injectMembers resolves each provider and hands the value to the matching static
 * setter, which assigns the fragment's field directly. The setters write fields of another class,
 * so those fields in LocalEpgFragment cannot be private or final.
 */
package cz.garrolix.android.screens.local_epg;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.adapter.LocalEpgAdapter;
import cz.garrolix.android.common.time.TimeInfo;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.screens.calendar.CalendarSheetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalEpgFragment_MembersInjector implements MembersInjector<LocalEpgFragment> {
  // Providers are held rather than values, so nothing is resolved until injectMembers runs.
  // Whether a later call gets the same object or a new one depends on how each binding is scoped.
  private final Provider<MainRxBus> mainRxBusProvider;

  private final Provider<LocalEpgAdapter> localEpgAdapterProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<CalendarSheetManager> calendarManagerProvider;

  public LocalEpgFragment_MembersInjector(Provider<MainRxBus> mainRxBusProvider,
      Provider<LocalEpgAdapter> localEpgAdapterProvider, Provider<TimeInfo> timeInfoProvider,
      Provider<StringProvider> stringProvider,
      Provider<CalendarSheetManager> calendarManagerProvider) {
    this.mainRxBusProvider = mainRxBusProvider;
    this.localEpgAdapterProvider = localEpgAdapterProvider;
    this.timeInfoProvider = timeInfoProvider;
    this.stringProvider = stringProvider;
    this.calendarManagerProvider = calendarManagerProvider;
  }

  // Static equivalent of the constructor. It returns the MembersInjector interface type, so
  // callers depend only on that interface.
  public static MembersInjector<LocalEpgFragment> create(Provider<MainRxBus> mainRxBusProvider,
      Provider<LocalEpgAdapter> localEpgAdapterProvider, Provider<TimeInfo> timeInfoProvider,
      Provider<StringProvider> stringProvider,
      Provider<CalendarSheetManager> calendarManagerProvider) {
    return new LocalEpgFragment_MembersInjector(mainRxBusProvider, localEpgAdapterProvider, timeInfoProvider, stringProvider, calendarManagerProvider);
  }

  // Fields are set one at a time in provider order, and each get runs just before its setter. A
  // provider that throws leaves the earlier fields set and the later ones untouched. Calling this
  // twice resolves every provider again and overwrites all five fields.
  @Override
  public void injectMembers(LocalEpgFragment instance) {
    injectMainRxBus(instance, mainRxBusProvider.get());
    injectLocalEpgAdapter(instance, localEpgAdapterProvider.get());
    injectTimeInfo(instance, timeInfoProvider.get());
    injectStringProvider(instance, stringProvider.get());
    injectCalendarManager(instance, calendarManagerProvider.get());
  }

  // The annotation string names the exact field this setter assigns. It must stay in step with the
  // field name in LocalEpgFragment.
  @InjectedFieldSignature("cz.garrolix.android.screens.local_epg.LocalEpgFragment.mainRxBus")
  public static void injectMainRxBus(LocalEpgFragment instance, MainRxBus mainRxBus) {
    instance.mainRxBus = mainRxBus;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.local_epg.LocalEpgFragment.localEpgAdapter")
  public static void injectLocalEpgAdapter(LocalEpgFragment instance,
      LocalEpgAdapter localEpgAdapter) {
    instance.localEpgAdapter = localEpgAdapter;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.local_epg.LocalEpgFragment.timeInfo")
  public static void injectTimeInfo(LocalEpgFragment instance, TimeInfo timeInfo) {
    instance.timeInfo = timeInfo;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.local_epg.LocalEpgFragment.stringProvider")
  public static void injectStringProvider(LocalEpgFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  // The field is named calendarManager while its type is CalendarSheetManager. The annotation
  // string follows the field name, not the type.
  @InjectedFieldSignature("cz.garrolix.android.screens.local_epg.LocalEpgFragment.calendarManager")
  public static void injectCalendarManager(LocalEpgFragment instance,
      CalendarSheetManager calendarManager) {
    instance.calendarManager = calendarManager;
  }
}
