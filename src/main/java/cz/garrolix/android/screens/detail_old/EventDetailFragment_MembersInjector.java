/*
 * Sets the mainRxBus and errorManager fields of an EventDetailFragment that already exists.
 * injectMembers takes one value from each provider and hands it to the matching static setter.
 * Each setter writes its field directly, so both fields must be reachable from this package.
 */
package cz.garrolix.android.screens.detail_old;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.error.ErrorManager;
import cz.garrolix.android.mobile.core.util.MainRxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventDetailFragment_MembersInjector implements MembersInjector<EventDetailFragment> {
  private final Provider<MainRxBus> mainRxBusProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public EventDetailFragment_MembersInjector(Provider<MainRxBus> mainRxBusProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.mainRxBusProvider = mainRxBusProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<EventDetailFragment> create(
      Provider<MainRxBus> mainRxBusProvider, Provider<ErrorManager> errorManagerProvider) {
    return new EventDetailFragment_MembersInjector(mainRxBusProvider, errorManagerProvider);
  }

  @Override
  public void injectMembers(EventDetailFragment instance) {
    // The bus is assigned before the error manager. Neither setter checks its argument, so
    // whatever a provider returns, null included, is stored as is.
    injectMainRxBus(instance, mainRxBusProvider.get());
    injectErrorManager(instance, errorManagerProvider.get());
  }

  /**
   * The annotation records the fully qualified field this static setter writes, tying the method
   * to EventDetailFragment.mainRxBus.
   */
  @InjectedFieldSignature("cz.garrolix.android.screens.detail_old.EventDetailFragment.mainRxBus")
  public static void injectMainRxBus(EventDetailFragment instance, MainRxBus mainRxBus) {
    instance.mainRxBus = mainRxBus;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.detail_old.EventDetailFragment.errorManager")
  public static void injectErrorManager(EventDetailFragment instance, ErrorManager errorManager) {
    instance.errorManager = errorManager;
  }
}
