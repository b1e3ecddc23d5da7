/*
 * Builds SubtitleConfigurationManager objects for Dagger from a provider of SubtitleStyleable.
 * create stores the provider, and each get() call resolves it and hands the result to newInstance
 * and then to the manager's constructor.
 */
package cz.garrolix.android.common.media.subtitles;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubtitleConfigurationManager_Factory implements Factory<SubtitleConfigurationManager> {
  private final Provider<SubtitleStyleable> subtitleStyleableProvider;

  public SubtitleConfigurationManager_Factory(
      Provider<SubtitleStyleable> subtitleStyleableProvider) {
    this.subtitleStyleableProvider = subtitleStyleableProvider;
  }

  @Override
  public SubtitleConfigurationManager get() {
    return newInstance(subtitleStyleableProvider.get());
  }

  public static SubtitleConfigurationManager_Factory create(
      Provider<SubtitleStyleable> subtitleStyleableProvider) {
    return new SubtitleConfigurationManager_Factory(subtitleStyleableProvider);
  }

  public static SubtitleConfigurationManager newInstance(SubtitleStyleable subtitleStyleable) {
    return new SubtitleConfigurationManager(subtitleStyleable);
  }
}
