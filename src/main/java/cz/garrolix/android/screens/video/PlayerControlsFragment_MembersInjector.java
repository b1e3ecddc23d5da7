/*
 * Fills five dependency fields of a PlayerControlsFragment from Dagger providers: the media
 * controller, seek bar preview manager, seek bar segment converter, string provider and VAST
 * button animation manager. The constructor or create keeps one provider per field. injectMembers
 * takes one value from each and writes it into the fragment in a fixed order. Each static inject
 * method performs a single direct field write, so callers can set one field without touching the
 * others.
 */
package cz.garrolix.android.screens.video;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.media.controller.MediaController;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.seekbarpreview.PreviewManager;
import cz.garrolix.android.vast.overlay.VastButtonDynamicAnimationManager;
import cz.garrolix.android.vast.seekbar.SeekBarSegmentConverter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerControlsFragment_MembersInjector implements MembersInjector<PlayerControlsFragment> {
  private final Provider<MediaController> mediaControllerProvider;

  private final Provider<PreviewManager> previewManagerProvider;

  private final Provider<SeekBarSegmentConverter> seekBarSegmentConverterProvider;

  /**
   * Holds the Provider of StringProvider; unlike its siblings its name has no Provider suffix,
   * though it plays the same role.
   */
  private final Provider<StringProvider> stringProvider;

  private final Provider<VastButtonDynamicAnimationManager> vastButtonDynamicAnimationManagerProvider;

  /**
   * The five parameters all have different types, so the order here and in create is checked by
   * the compiler; a new dependency needs a matching field, parameter and assignment.
   */
  public PlayerControlsFragment_MembersInjector(Provider<MediaController> mediaControllerProvider,
      Provider<PreviewManager> previewManagerProvider,
      Provider<SeekBarSegmentConverter> seekBarSegmentConverterProvider,
      Provider<StringProvider> stringProvider,
      Provider<VastButtonDynamicAnimationManager> vastButtonDynamicAnimationManagerProvider) {
    this.mediaControllerProvider = mediaControllerProvider;
    this.previewManagerProvider = previewManagerProvider;
    this.seekBarSegmentConverterProvider = seekBarSegmentConverterProvider;
    this.stringProvider = stringProvider;
    this.vastButtonDynamicAnimationManagerProvider = vastButtonDynamicAnimationManagerProvider;
  }

  /**
   * Builds a fresh injector on each call; nothing is cached, so the injector keeps only the
   * providers it was handed.
   */
  public static MembersInjector<PlayerControlsFragment> create(
      Provider<MediaController> mediaControllerProvider,
      Provider<PreviewManager> previewManagerProvider,
      Provider<SeekBarSegmentConverter> seekBarSegmentConverterProvider,
      Provider<StringProvider> stringProvider,
      Provider<VastButtonDynamicAnimationManager> vastButtonDynamicAnimationManagerProvider) {
    return new PlayerControlsFragment_MembersInjector(mediaControllerProvider, previewManagerProvider, seekBarSegmentConverterProvider, stringProvider, vastButtonDynamicAnimationManagerProvider);
  }

  /**
   * Providers are queried anew on every call, so injecting two fragments yields shared or separate
   * objects only as the providers decide. The writes run top to bottom: if, say, the seek bar
   * converter provider throws, mediaController and previewManager are already set while
   * stringProvider and the animation manager keep their old values. A null instance throws on the
   * first write.
   */
  @Override
  public void injectMembers(PlayerControlsFragment instance) {
    injectMediaController(instance, mediaControllerProvider.get());
    injectPreviewManager(instance, previewManagerProvider.get());
    injectSeekBarSegmentConverter(instance, seekBarSegmentConverterProvider.get());
    injectStringProvider(instance, stringProvider.get());
    injectVastButtonDynamicAnimationManager(instance, vastButtonDynamicAnimationManagerProvider.get());
  }

  /**
   * Assigns the field directly, so PlayerControlsFragment.mediaController must be non-private and
   * visible in this package; the annotation records which field is written.
   */
  @InjectedFieldSignature("cz.garrolix.android.screens.video.PlayerControlsFragment.mediaController")
  public static void injectMediaController(PlayerControlsFragment instance,
      MediaController mediaController) {
    instance.mediaController = mediaController;
  }

  /**
   * Stores the given value unchecked; a null argument leaves the field null.
   */
  @InjectedFieldSignature("cz.garrolix.android.screens.video.PlayerControlsFragment.previewManager")
  public static void injectPreviewManager(PlayerControlsFragment instance,
      PreviewManager previewManager) {
    instance.previewManager = previewManager;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.video.PlayerControlsFragment.seekBarSegmentConverter")
  public static void injectSeekBarSegmentConverter(PlayerControlsFragment instance,
      SeekBarSegmentConverter seekBarSegmentConverter) {
    instance.seekBarSegmentConverter = seekBarSegmentConverter;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.video.PlayerControlsFragment.stringProvider")
  public static void injectStringProvider(PlayerControlsFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  /**
   * Last write in injectMembers, so it is skipped whenever any earlier provider throws.
   */
  @InjectedFieldSignature("cz.garrolix.android.screens.video.PlayerControlsFragment.vastButtonDynamicAnimationManager")
  public static void injectVastButtonDynamicAnimationManager(PlayerControlsFragment instance,
      VastButtonDynamicAnimationManager vastButtonDynamicAnimationManager) {
    instance.vastButtonDynamicAnimationManager = vastButtonDynamicAnimationManager;
  }
}
