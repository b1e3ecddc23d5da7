/*
 * Fills the three dependency fields of an AudioService from Dagger providers. The providers are
 * stored by create or the constructor, and injectMembers then pulls one value from each and writes
 * it straight into the matching field of the given service. The static inject methods each do one
 * field write and can be called on their own, apart from injectMembers.
 */
package cz.garrolix.android.screens.video;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.media.controller.MediaController;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.mobile.core.util.MainRxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioService_MembersInjector implements MembersInjector<AudioService> {
  private final Provider<MediaController> mediaControllerProvider;

  private final Provider<MainRxBus> mainRxBusProvider;

  /**
   * Holds the Provider of StringProvider, not a StringProvider itself; only its name drops the
   * Provider suffix the other fields carry.
   */
  private final Provider<StringProvider> stringProvider;

  /**
   * Constructor and create take parameters of three distinct types, so passing them in a swapped
   * order fails to compile.
   */
  public AudioService_MembersInjector(Provider<MediaController> mediaControllerProvider,
      Provider<MainRxBus> mainRxBusProvider, Provider<StringProvider> stringProvider) {
    this.mediaControllerProvider = mediaControllerProvider;
    this.mainRxBusProvider = mainRxBusProvider;
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<AudioService> create(
      Provider<MediaController> mediaControllerProvider, Provider<MainRxBus> mainRxBusProvider,
      Provider<StringProvider> stringProvider) {
    return new AudioService_MembersInjector(mediaControllerProvider, mainRxBusProvider, stringProvider);
  }

  /**
   * Every call asks each provider again, so whether services share values depends on the
   * providers' own scoping. If a get throws, fields earlier in this order are already set and
   * later ones stay as they were; a null instance fails on the first field write.
   */
  @Override
  public void injectMembers(AudioService instance) {
    injectMediaController(instance, mediaControllerProvider.get());
    injectMainRxBus(instance, mainRxBusProvider.get());
    injectStringProvider(instance, stringProvider.get());
  }

  /**
   * Assigns the field directly, so AudioService.mediaController must be non-private and reachable
   * from this package; the annotation names the exact field written.
   */
  @InjectedFieldSignature("cz.garrolix.android.screens.video.AudioService.mediaController")
  public static void injectMediaController(AudioService instance, MediaController mediaController) {
    instance.mediaController = mediaController;
  }

  /**
   * Whatever value is passed, null included, is stored as is, since nothing here checks it.
   */
  @InjectedFieldSignature("cz.garrolix.android.screens.video.AudioService.mainRxBus")
  public static void injectMainRxBus(AudioService instance, MainRxBus mainRxBus) {
    instance.mainRxBus = mainRxBus;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.video.AudioService.stringProvider")
  public static void injectStringProvider(AudioService instance, StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
