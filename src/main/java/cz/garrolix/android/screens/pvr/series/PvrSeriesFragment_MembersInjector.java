/*
 * Fills the injectable fields of an already created PvrSeriesFragment instead of passing them
 * through its constructor. An injector holds six providers; injectMembers pulls one value from
 * each and passes it to a matching static setter that writes straight into the fragment's field.
 * The static setters can also be called on their own, one field at a time, and create is the
 * static way to build an injector from the six providers.
 */
package cz.garrolix.android.screens.pvr.series;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.error.ErrorManager;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.common.util.PinInfo;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.utils.ToastFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PvrSeriesFragment_MembersInjector implements MembersInjector<PvrSeriesFragment> {
  private final Provider<PvrSeriesAdapter> pvrSeriesAdapterProvider;

  private final Provider<PinInfo> pinInfoProvider;

  private final Provider<MainRxBus> mainBusProvider;

  private final Provider<ToastFactory> toastFactoryProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public PvrSeriesFragment_MembersInjector(Provider<PvrSeriesAdapter> pvrSeriesAdapterProvider,
      Provider<PinInfo> pinInfoProvider, Provider<MainRxBus> mainBusProvider,
      Provider<ToastFactory> toastFactoryProvider, Provider<StringProvider> stringProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.pvrSeriesAdapterProvider = pvrSeriesAdapterProvider;
    this.pinInfoProvider = pinInfoProvider;
    this.mainBusProvider = mainBusProvider;
    this.toastFactoryProvider = toastFactoryProvider;
    this.stringProvider = stringProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<PvrSeriesFragment> create(
      Provider<PvrSeriesAdapter> pvrSeriesAdapterProvider, Provider<PinInfo> pinInfoProvider,
      Provider<MainRxBus> mainBusProvider, Provider<ToastFactory> toastFactoryProvider,
      Provider<StringProvider> stringProvider, Provider<ErrorManager> errorManagerProvider) {
    return new PvrSeriesFragment_MembersInjector(pvrSeriesAdapterProvider, pinInfoProvider, mainBusProvider, toastFactoryProvider, stringProvider, errorManagerProvider);
  }

  @Override
  public void injectMembers(PvrSeriesFragment instance) {
    // Each provider is read once per injectMembers call, so injecting a second fragment asks the
    // providers again; every setter touches only its own field, so none relies on another having
    // run first.
    injectPvrSeriesAdapter(instance, pvrSeriesAdapterProvider.get());
    injectPinInfo(instance, pinInfoProvider.get());
    injectMainBus(instance, mainBusProvider.get());
    injectToastFactory(instance, toastFactoryProvider.get());
    injectStringProvider(instance, stringProvider.get());
    injectErrorManager(instance, errorManagerProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the target field; renaming or moving
   * pvrSeriesAdapter in PvrSeriesFragment means this string and the direct assignment below must
   * change with it.
   */
  @InjectedFieldSignature("cz.garrolix.android.screens.pvr.series.PvrSeriesFragment.pvrSeriesAdapter")
  public static void injectPvrSeriesAdapter(PvrSeriesFragment instance,
      PvrSeriesAdapter pvrSeriesAdapter) {
    // Direct field assignment compiles only because the field is not private and this class shares
    // the fragment's package; the same holds for every setter below.
    instance.pvrSeriesAdapter = pvrSeriesAdapter;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.pvr.series.PvrSeriesFragment.pinInfo")
  public static void injectPinInfo(PvrSeriesFragment instance, PinInfo pinInfo) {
    instance.pinInfo = pinInfo;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.pvr.series.PvrSeriesFragment.mainBus")
  public static void injectMainBus(PvrSeriesFragment instance, MainRxBus mainBus) {
    instance.mainBus = mainBus;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.pvr.series.PvrSeriesFragment.toastFactory")
  public static void injectToastFactory(PvrSeriesFragment instance, ToastFactory toastFactory) {
    instance.toastFactory = toastFactory;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.pvr.series.PvrSeriesFragment.stringProvider")
  public static void injectStringProvider(PvrSeriesFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.pvr.series.PvrSeriesFragment.errorManager")
  public static void injectErrorManager(PvrSeriesFragment instance, ErrorManager errorManager) {
    instance.errorManager = errorManager;
  }
}
