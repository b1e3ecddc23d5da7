/*
 * Fills the five injected fields of PinDialogFragment from Dagger providers. The constructor, or
 * create, captures one Provider per dependency. injectMembers then calls get on each provider and
 * hands the result to a static setter for that field. The static setters write the fragment's
 * package-visible fields directly, which works because this class shares the fragment's package
 * and those fields are not private.
 */
package cz.garrolix.android.fragment;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.entities.playable.PlayableFactory;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.repository.service.PinLockManager;
import cz.garrolix.android.utils.ToastFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PinDialogFragment_MembersInjector implements MembersInjector<PinDialogFragment> {
  /**
   * One provider per injected field. get is called at injection time, so whether a shared or a new
   * object arrives depends on the provider's binding.
   */
  private final Provider<MainRxBus> mainRxBusProvider;

  private final Provider<PinLockManager> pinLockManagerProvider;

  private final Provider<ToastFactory> toastFactoryProvider;

  private final Provider<PlayableFactory> playableFactoryProvider;

  private final Provider<StringProvider> stringProvider;

  public PinDialogFragment_MembersInjector(Provider<MainRxBus> mainRxBusProvider,
      Provider<PinLockManager> pinLockManagerProvider, Provider<ToastFactory> toastFactoryProvider,
      Provider<PlayableFactory> playableFactoryProvider,
      Provider<StringProvider> stringProvider) {
    this.mainRxBusProvider = mainRxBusProvider;
    this.pinLockManagerProvider = pinLockManagerProvider;
    this.toastFactoryProvider = toastFactoryProvider;
    this.playableFactoryProvider = playableFactoryProvider;
    this.stringProvider = stringProvider;
  }

  /**
   * Same as the constructor: it only stores the providers and resolves none of them.
   */
  public static MembersInjector<PinDialogFragment> create(Provider<MainRxBus> mainRxBusProvider,
      Provider<PinLockManager> pinLockManagerProvider, Provider<ToastFactory> toastFactoryProvider,
      Provider<PlayableFactory> playableFactoryProvider,
      Provider<StringProvider> stringProvider) {
    return new PinDialogFragment_MembersInjector(mainRxBusProvider, pinLockManagerProvider, toastFactoryProvider, playableFactoryProvider, stringProvider);
  }

  @Override
  public void injectMembers(PinDialogFragment instance) {
    // Each call resolves its provider afresh and passes the value to its setter; the order follows
    // the fragment's field order, though no setter depends on another.
    injectMainRxBus(instance, mainRxBusProvider.get());
    injectPinLockManager(instance, pinLockManagerProvider.get());
    injectToastFactory(instance, toastFactoryProvider.get());
    injectPlayableFactory(instance, playableFactoryProvider.get());
    injectStringProvider(instance, stringProvider.get());
  }

  /**
   * The annotation records the exact fragment field this setter writes; renaming that field in the
   * fragment requires the same name here.
   */
  @InjectedFieldSignature("cz.garrolix.android.fragment.PinDialogFragment.mainRxBus")
  public static void injectMainRxBus(PinDialogFragment instance, MainRxBus mainRxBus) {
    instance.mainRxBus = mainRxBus;
  }

  @InjectedFieldSignature("cz.garrolix.android.fragment.PinDialogFragment.pinLockManager")
  public static void injectPinLockManager(PinDialogFragment instance,
      PinLockManager pinLockManager) {
    instance.pinLockManager = pinLockManager;
  }

  @InjectedFieldSignature("cz.garrolix.android.fragment.PinDialogFragment.toastFactory")
  public static void injectToastFactory(PinDialogFragment instance, ToastFactory toastFactory) {
    instance.toastFactory = toastFactory;
  }

  @InjectedFieldSignature("cz.garrolix.android.fragment.PinDialogFragment.playableFactory")
  public static void injectPlayableFactory(PinDialogFragment instance,
      PlayableFactory playableFactory) {
    instance.playableFactory = playableFactory;
  }

  @InjectedFieldSignature("cz.garrolix.android.fragment.PinDialogFragment.stringProvider")
  public static void injectStringProvider(PinDialogFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
