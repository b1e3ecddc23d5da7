/*
 * Fills seven fields of PvrFragment: adapter, pin info, pin bus, main bus, toast factory, string
 * provider and error manager. Each value comes from its own Provider, held in a final field set
 * once by the constructor or create. injectMembers resolves the providers and assigns the results
 * in a fixed order, through one static helper per field. The helpers write straight to the
 * fragment's fields, so those fields must be reachable from this package. Each helper can also be
 * called alone with a ready value.
 */
package cz.garrolix.android.screens.pvr;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.error.ErrorManager;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.common.util.PinBus;
import cz.garrolix.android.common.util.PinInfo;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.utils.ToastFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PvrFragment_MembersInjector implements MembersInjector<PvrFragment> {
  /**
   * Provider fields, constructor parameters and the calls in injectMembers follow the same order.
   * Adding a dependency means updating all three, plus create.
   */
  private final Provider<PvrAdapter> pvrAdapterProvider;

  private final Provider<PinInfo> pinInfoProvider;

  private final Provider<PinBus> pinBusProvider;

  private final Provider<MainRxBus> mainBusProvider;

  private final Provider<ToastFactory> toastFactoryProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  /**
   * Only stores the providers, so building the injector creates no dependencies until
   * injectMembers runs.
   */
  public PvrFragment_MembersInjector(Provider<PvrAdapter> pvrAdapterProvider,
      Provider<PinInfo> pinInfoProvider, Provider<PinBus> pinBusProvider,
      Provider<MainRxBus> mainBusProvider, Provider<ToastFactory> toastFactoryProvider,
      Provider<StringProvider> stringProvider, Provider<ErrorManager> errorManagerProvider) {
    this.pvrAdapterProvider = pvrAdapterProvider;
    this.pinInfoProvider = pinInfoProvider;
    this.pinBusProvider = pinBusProvider;
    this.mainBusProvider = mainBusProvider;
    this.toastFactoryProvider = toastFactoryProvider;
    this.stringProvider = stringProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<PvrFragment> create(Provider<PvrAdapter> pvrAdapterProvider,
      Provider<PinInfo> pinInfoProvider, Provider<PinBus> pinBusProvider,
      Provider<MainRxBus> mainBusProvider, Provider<ToastFactory> toastFactoryProvider,
      Provider<StringProvider> stringProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new PvrFragment_MembersInjector(pvrAdapterProvider, pinInfoProvider, pinBusProvider, mainBusProvider, toastFactoryProvider, stringProvider, errorManagerProvider);
  }

  @Override
  public void injectMembers(PvrFragment instance) {
    // Fields are assigned one by one. If a provider throws, the fields before it stay set and the
    // ones after it stay unset. Each provider is asked once per call, so a second injection may
    // replace fields with new instances unless their bindings are scoped.
    injectPvrAdapter(instance, pvrAdapterProvider.get());
    injectPinInfo(instance, pinInfoProvider.get());
    injectPinBus(instance, pinBusProvider.get());
    injectMainBus(instance, mainBusProvider.get());
    injectToastFactory(instance, toastFactoryProvider.get());
    injectStringProvider(instance, stringProvider.get());
    injectErrorManager(instance, errorManagerProvider.get());
  }

  /**
   * The annotation names the fragment field that this helper writes.
   */
  @InjectedFieldSignature("cz.garrolix.android.screens.pvr.PvrFragment.pvrAdapter")
  public static void injectPvrAdapter(PvrFragment instance, PvrAdapter pvrAdapter) {
    instance.pvrAdapter = pvrAdapter;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.pvr.PvrFragment.pinInfo")
  public static void injectPinInfo(PvrFragment instance, PinInfo pinInfo) {
    instance.pinInfo = pinInfo;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.pvr.PvrFragment.pinBus")
  public static void injectPinBus(PvrFragment instance, PinBus pinBus) {
    instance.pinBus = pinBus;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.pvr.PvrFragment.mainBus")
  public static void injectMainBus(PvrFragment instance, MainRxBus mainBus) {
    instance.mainBus = mainBus;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.pvr.PvrFragment.toastFactory")
  public static void injectToastFactory(PvrFragment instance, ToastFactory toastFactory) {
    instance.toastFactory = toastFactory;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.pvr.PvrFragment.stringProvider")
  public static void injectStringProvider(PvrFragment instance, StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.pvr.PvrFragment.errorManager")
  public static void injectErrorManager(PvrFragment instance, ErrorManager errorManager) {
    instance.errorManager = errorManager;
  }
}
