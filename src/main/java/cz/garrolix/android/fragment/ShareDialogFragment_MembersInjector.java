/*
 * Fills three fields of ShareDialogFragment from Dagger providers: playableFactory, mainRxBus and
 * stringProvider. The constructor, or create, stores one Provider per field. injectMembers
 * resolves each provider with get and passes the value to the matching static setter, which writes
 * the package-visible field directly.
 */
package cz.garrolix.android.fragment;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.entities.playable.PlayableFactory;
import cz.garrolix.android.mobile.core.util.MainRxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareDialogFragment_MembersInjector implements MembersInjector<ShareDialogFragment> {
  private final Provider<PlayableFactory> playableFactoryProvider;

  private final Provider<MainRxBus> mainRxBusProvider;

  private final Provider<StringProvider> stringProvider;

  public ShareDialogFragment_MembersInjector(Provider<PlayableFactory> playableFactoryProvider,
      Provider<MainRxBus> mainRxBusProvider, Provider<StringProvider> stringProvider) {
    this.playableFactoryProvider = playableFactoryProvider;
    this.mainRxBusProvider = mainRxBusProvider;
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<ShareDialogFragment> create(
      Provider<PlayableFactory> playableFactoryProvider, Provider<MainRxBus> mainRxBusProvider,
      Provider<StringProvider> stringProvider) {
    return new ShareDialogFragment_MembersInjector(playableFactoryProvider, mainRxBusProvider, stringProvider);
  }

  @Override
  public void injectMembers(ShareDialogFragment instance) {
    // Each get happens here at injection time, not when the injector is built, and this class
    // caches nothing between calls.
    injectPlayableFactory(instance, playableFactoryProvider.get());
    injectMainRxBus(instance, mainRxBusProvider.get());
    injectStringProvider(instance, stringProvider.get());
  }

  /**
   * The annotation names the fragment field this setter assigns and must match that field's name.
   */
  @InjectedFieldSignature("cz.garrolix.android.fragment.ShareDialogFragment.playableFactory")
  public static void injectPlayableFactory(ShareDialogFragment instance,
      PlayableFactory playableFactory) {
    instance.playableFactory = playableFactory;
  }

  @InjectedFieldSignature("cz.garrolix.android.fragment.ShareDialogFragment.mainRxBus")
  public static void injectMainRxBus(ShareDialogFragment instance, MainRxBus mainRxBus) {
    instance.mainRxBus = mainRxBus;
  }

  @InjectedFieldSignature("cz.garrolix.android.fragment.ShareDialogFragment.stringProvider")
  public static void injectStringProvider(ShareDialogFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
