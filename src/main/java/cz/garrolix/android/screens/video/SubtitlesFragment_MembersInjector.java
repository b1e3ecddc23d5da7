/*
 * Fills three dependency fields of a SubtitlesFragment, the media controller, string provider and
 * preferences, from Dagger providers. The constructor or create stores one provider per field, and
 * injectMembers reads each provider once per call and writes the result into the fragment in that
 * order. The static inject methods each write one field directly and may be used alone.
 */
package cz.garrolix.android.screens.video;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.media.controller.MediaController;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.repository.preferences.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubtitlesFragment_MembersInjector implements MembersInjector<SubtitlesFragment> {
  private final Provider<MediaController> mediaControllerProvider;

  /**
   * Holds the Provider of StringProvider; the name omits the Provider suffix but it is used like
   * the other provider fields.
   */
  private final Provider<StringProvider> stringProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Each parameter has its own type, so a wrong order in this constructor or in create is rejected
   * at compile time.
   */
  public SubtitlesFragment_MembersInjector(Provider<MediaController> mediaControllerProvider,
      Provider<StringProvider> stringProvider, Provider<Preferences> preferencesProvider) {
    this.mediaControllerProvider = mediaControllerProvider;
    this.stringProvider = stringProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SubtitlesFragment> create(
      Provider<MediaController> mediaControllerProvider, Provider<StringProvider> stringProvider,
      Provider<Preferences> preferencesProvider) {
    return new SubtitlesFragment_MembersInjector(mediaControllerProvider, stringProvider, preferencesProvider);
  }

  /**
   * No value is cached between calls; each fragment gets whatever the providers return at that
   * moment. A throwing provider leaves the fields after it unassigned, and a null instance throws
   * on the first write.
   */
  @Override
  public void injectMembers(SubtitlesFragment instance) {
    injectMediaController(instance, mediaControllerProvider.get());
    injectStringProvider(instance, stringProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Writes straight into the field, so SubtitlesFragment.mediaController must not be private; the
   * annotation names the target field.
   */
  @InjectedFieldSignature("cz.garrolix.android.screens.video.SubtitlesFragment.mediaController")
  public static void injectMediaController(SubtitlesFragment instance,
      MediaController mediaController) {
    instance.mediaController = mediaController;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.video.SubtitlesFragment.stringProvider")
  public static void injectStringProvider(SubtitlesFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  /**
   * Last write of injectMembers; the value, null included, is stored without any check.
   */
  @InjectedFieldSignature("cz.garrolix.android.screens.video.SubtitlesFragment.preferences")
  public static void injectPreferences(SubtitlesFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
