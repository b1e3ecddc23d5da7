/*
 * Supplies an EpgFragment with its twelve injected collaborators: an Rx bus, media controller,
 * time and EPG edge info, playable factory, PIN info and PIN bus, Chromecast handler, strings,
 * calendar sheet manager, EPG repository and a scheduled task. The constructor or create stores
 * one Provider per field. injectMembers then asks every provider for a value and passes it to a
 * static setter that assigns the fragment field directly. Nothing is cached here, so each
 * injection pulls the current provider values.
 */
package cz.garrolix.android.screens.epg;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.ChromecastHandler;
import cz.garrolix.android.common.media.controller.MediaController;
import cz.garrolix.android.common.time.EpgEdgeInfo;
import cz.garrolix.android.common.time.TimeInfo;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.common.util.PinBus;
import cz.garrolix.android.common.util.PinInfo;
import cz.garrolix.android.entities.playable.PlayableFactory;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.repository.epg2.Epg2Repository;
import cz.garrolix.android.screens.calendar.CalendarSheetManager;
import cz.garrolix.android.utils.ScheduledTask;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only providers, never resolved values, so one injector can serve many fragment instances.
 */
public final class EpgFragment_MembersInjector implements MembersInjector<EpgFragment> {
  /**
   * One Provider per injected field; each is final and set once in the constructor.
   */
  private final Provider<MainRxBus> mainRxBusProvider;

  private final Provider<MediaController> mediaControllerProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  private final Provider<PlayableFactory> playableFactoryProvider;

  /**
   * PinInfo and PinBus are injected as separate fields; no link between them is made here.
   */
  private final Provider<PinInfo> pinInfoProvider;

  private final Provider<PinBus> pinBusProvider;

  private final Provider<ChromecastHandler> chromecastHandlerProvider;

  private final Provider<StringProvider> stringProvider;

  /**
   * Kept apart from timeInfoProvider; both types come from the common.time package but fill
   * separate fields.
   */
  private final Provider<EpgEdgeInfo> epgEdgeInfoProvider;

  private final Provider<CalendarSheetManager> calendarManagerProvider;

  private final Provider<Epg2Repository> epg2RepositoryProvider;

  /**
   * Supplies the ScheduledTask stored as the fragment's refreshTask; the provider's binding
   * decides whether that instance is shared or new.
   */
  private final Provider<ScheduledTask> refreshTaskProvider;

  /**
   * Parameters are positional, but all twelve Provider types differ, so passing them in the wrong
   * order fails to compile rather than silently crossing fields.
   */
  public EpgFragment_MembersInjector(Provider<MainRxBus> mainRxBusProvider,
      Provider<MediaController> mediaControllerProvider, Provider<TimeInfo> timeInfoProvider,
      Provider<PlayableFactory> playableFactoryProvider, Provider<PinInfo> pinInfoProvider,
      Provider<PinBus> pinBusProvider, Provider<ChromecastHandler> chromecastHandlerProvider,
      Provider<StringProvider> stringProvider, Provider<EpgEdgeInfo> epgEdgeInfoProvider,
      Provider<CalendarSheetManager> calendarManagerProvider,
      Provider<Epg2Repository> epg2RepositoryProvider, Provider<ScheduledTask> refreshTaskProvider) {
    this.mainRxBusProvider = mainRxBusProvider;
    this.mediaControllerProvider = mediaControllerProvider;
    this.timeInfoProvider = timeInfoProvider;
    this.playableFactoryProvider = playableFactoryProvider;
    this.pinInfoProvider = pinInfoProvider;
    this.pinBusProvider = pinBusProvider;
    this.chromecastHandlerProvider = chromecastHandlerProvider;
    this.stringProvider = stringProvider;
    this.epgEdgeInfoProvider = epgEdgeInfoProvider;
    this.calendarManagerProvider = calendarManagerProvider;
    this.epg2RepositoryProvider = epg2RepositoryProvider;
    this.refreshTaskProvider = refreshTaskProvider;
  }

  /**
   * Static entry point that returns the injector typed as MembersInjector; it takes the providers
   * in the same order as the constructor.
   */
  public static MembersInjector<EpgFragment> create(Provider<MainRxBus> mainRxBusProvider,
      Provider<MediaController> mediaControllerProvider, Provider<TimeInfo> timeInfoProvider,
      Provider<PlayableFactory> playableFactoryProvider, Provider<PinInfo> pinInfoProvider,
      Provider<PinBus> pinBusProvider, Provider<ChromecastHandler> chromecastHandlerProvider,
      Provider<StringProvider> stringProvider, Provider<EpgEdgeInfo> epgEdgeInfoProvider,
      Provider<CalendarSheetManager> calendarManagerProvider,
      Provider<Epg2Repository> epg2RepositoryProvider, Provider<ScheduledTask> refreshTaskProvider) {
    return new EpgFragment_MembersInjector(mainRxBusProvider, mediaControllerProvider, timeInfoProvider, playableFactoryProvider, pinInfoProvider, pinBusProvider, chromecastHandlerProvider, stringProvider, epgEdgeInfoProvider, calendarManagerProvider, epg2RepositoryProvider, refreshTaskProvider);
  }

  @Override
  public void injectMembers(EpgFragment instance) {
    // Fields are set in declaration order with one provider call each; if a provider throws, the
    // earlier fields stay set and the later ones keep their previous values.
    injectMainRxBus(instance, mainRxBusProvider.get());
    injectMediaController(instance, mediaControllerProvider.get());
    injectTimeInfo(instance, timeInfoProvider.get());
    injectPlayableFactory(instance, playableFactoryProvider.get());
    injectPinInfo(instance, pinInfoProvider.get());
    injectPinBus(instance, pinBusProvider.get());
    injectChromecastHandler(instance, chromecastHandlerProvider.get());
    injectStringProvider(instance, stringProvider.get());
    injectEpgEdgeInfo(instance, epgEdgeInfoProvider.get());
    injectCalendarManager(instance, calendarManagerProvider.get());
    injectEpg2Repository(instance, epg2RepositoryProvider.get());
    injectRefreshTask(instance, refreshTaskProvider.get());
  }

  /**
   * Each static setter writes exactly one field with no checks, so a null argument is stored as
   * null; the annotation records the fully qualified field it targets.
   */
  @InjectedFieldSignature("cz.garrolix.android.screens.epg.EpgFragment.mainRxBus")
  public static void injectMainRxBus(EpgFragment instance, MainRxBus mainRxBus) {
    instance.mainRxBus = mainRxBus;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.epg.EpgFragment.mediaController")
  public static void injectMediaController(EpgFragment instance, MediaController mediaController) {
    instance.mediaController = mediaController;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.epg.EpgFragment.timeInfo")
  public static void injectTimeInfo(EpgFragment instance, TimeInfo timeInfo) {
    instance.timeInfo = timeInfo;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.epg.EpgFragment.playableFactory")
  public static void injectPlayableFactory(EpgFragment instance, PlayableFactory playableFactory) {
    instance.playableFactory = playableFactory;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.epg.EpgFragment.pinInfo")
  public static void injectPinInfo(EpgFragment instance, PinInfo pinInfo) {
    instance.pinInfo = pinInfo;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.epg.EpgFragment.pinBus")
  public static void injectPinBus(EpgFragment instance, PinBus pinBus) {
    instance.pinBus = pinBus;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.epg.EpgFragment.chromecastHandler")
  public static void injectChromecastHandler(EpgFragment instance,
      ChromecastHandler chromecastHandler) {
    instance.chromecastHandler = chromecastHandler;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.epg.EpgFragment.stringProvider")
  public static void injectStringProvider(EpgFragment instance, StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.epg.EpgFragment.epgEdgeInfo")
  public static void injectEpgEdgeInfo(EpgFragment instance, EpgEdgeInfo epgEdgeInfo) {
    instance.epgEdgeInfo = epgEdgeInfo;
  }

  /**
   * The parameter and field are named calendarManager, although the type is CalendarSheetManager.
   */
  @InjectedFieldSignature("cz.garrolix.android.screens.epg.EpgFragment.calendarManager")
  public static void injectCalendarManager(EpgFragment instance,
      CalendarSheetManager calendarManager) {
    instance.calendarManager = calendarManager;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.epg.EpgFragment.epg2Repository")
  public static void injectEpg2Repository(EpgFragment instance, Epg2Repository epg2Repository) {
    instance.epg2Repository = epg2Repository;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.epg.EpgFragment.refreshTask")
  public static void injectRefreshTask(EpgFragment instance, ScheduledTask refreshTask) {
    // Written last in injectMembers, so refreshTask is the final field filled on the fragment.
    instance.refreshTask = refreshTask;
  }
}
