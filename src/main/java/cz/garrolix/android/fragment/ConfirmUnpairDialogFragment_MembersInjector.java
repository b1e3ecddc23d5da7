package cz.garrolix.android.fragment;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.mobile.core.util.MainRxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmUnpairDialogFragment_MembersInjector implements MembersInjector<ConfirmUnpairDialogFragment> {
  /**
   * Holds the provider, not a bus; get() runs once per injection.
   */
  private final Provider<MainRxBus> mainRxBusProvider;

  private final Provider<StringProvider> stringProvider;

  public ConfirmUnpairDialogFragment_MembersInjector(Provider<MainRxBus> mainRxBusProvider,
      Provider<StringProvider> stringProvider) {
    this.mainRxBusProvider = mainRxBusProvider;
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<ConfirmUnpairDialogFragment> create(
      Provider<MainRxBus> mainRxBusProvider, Provider<StringProvider> stringProvider) {
    return new ConfirmUnpairDialogFragment_MembersInjector(mainRxBusProvider, stringProvider);
  }

  @Override
  public void injectMembers(ConfirmUnpairDialogFragment instance) {
    // The bus is assigned first, then the string provider; neither value is checked for null.
    injectMainRxBus(instance, mainRxBusProvider.get());
    injectStringProvider(instance, stringProvider.get());
  }

  @InjectedFieldSignature("cz.garrolix.android.fragment.ConfirmUnpairDialogFragment.mainRxBus")
  public static void injectMainRxBus(ConfirmUnpairDialogFragment instance, MainRxBus mainRxBus) {
    // Direct field write, so the target field must stay visible to this package.
    instance.mainRxBus = mainRxBus;
  }

  @InjectedFieldSignature("cz.garrolix.android.fragment.ConfirmUnpairDialogFragment.stringProvider")
  public static void injectStringProvider(ConfirmUnpairDialogFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
