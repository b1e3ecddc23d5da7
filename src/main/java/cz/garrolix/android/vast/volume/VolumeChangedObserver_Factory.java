/*
 * Dagger factory for VolumeChangedObserver that holds providers for the app context,
 * NielsenCollector and AudioManager. Each get() reads all three and passes them to newInstance(),
 * which calls the constructor. Each create() call builds a new factory around the given providers.
 */
package cz.garrolix.android.vast.volume;

import android.content.Context;
import android.media.AudioManager;

import cz.garrolix.android.vast.nielsen.NielsenCollector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VolumeChangedObserver_Factory implements Factory<VolumeChangedObserver> {
  private final Provider<Context> appContextProvider;

  private final Provider<NielsenCollector> nielsenCollectorProvider;

  private final Provider<AudioManager> audioManagerProvider;

  public VolumeChangedObserver_Factory(
      Provider<Context> appContextProvider,
      Provider<NielsenCollector> nielsenCollectorProvider,
      Provider<AudioManager> audioManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.nielsenCollectorProvider = nielsenCollectorProvider;
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public VolumeChangedObserver get() {
    // Providers are read in constructor-argument order on every call, so each get() builds a fresh
    // observer from whatever the providers return at that moment.
    return newInstance(appContextProvider.get(), nielsenCollectorProvider.get(), audioManagerProvider.get());
  }

  public static VolumeChangedObserver_Factory create(
      Provider<Context> appContextProvider,
      Provider<NielsenCollector> nielsenCollectorProvider,
      Provider<AudioManager> audioManagerProvider) {
    return new VolumeChangedObserver_Factory(appContextProvider, nielsenCollectorProvider, audioManagerProvider);
  }

  public static VolumeChangedObserver newInstance(Context appContext, NielsenCollector nielsenCollector, AudioManager audioManager) {
    return new VolumeChangedObserver(appContext, nielsenCollector, audioManager);
  }
}
