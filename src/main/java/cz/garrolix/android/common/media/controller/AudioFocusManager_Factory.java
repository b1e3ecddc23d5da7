/*
 * Builds AudioFocusManager instances for dependency injection. create only wraps the provider.
 * Each get call asks the provider for an AudioManager and passes it to newInstance, which
 * constructs a new manager, so this factory caches nothing.
 */
package cz.garrolix.android.common.media.controller;

import android.media.AudioManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioFocusManager_Factory implements Factory<AudioFocusManager> {
  private final Provider<AudioManager> audioManagerProvider;

  public AudioFocusManager_Factory(Provider<AudioManager> audioManagerProvider) {
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public AudioFocusManager get() {
    return newInstance(audioManagerProvider.get());
  }

  public static AudioFocusManager_Factory create(Provider<AudioManager> audioManagerProvider) {
    return new AudioFocusManager_Factory(audioManagerProvider);
  }

  public static AudioFocusManager newInstance(AudioManager audioManager) {
    return new AudioFocusManager(audioManager);
  }
}
