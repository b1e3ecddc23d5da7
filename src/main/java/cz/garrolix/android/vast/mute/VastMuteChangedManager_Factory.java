/*
 * Builds VastMuteChangedManager objects for Dagger from three providers: a VastManager, a
 * NielsenCollector and the platform AudioManager. get resolves all three and hands them to
 * newInstance, which callers can also use directly when they already have the objects.
 */
package cz.garrolix.android.vast.mute;

import android.media.AudioManager;

import cz.garrolix.android.vast.VastManager;
import cz.garrolix.android.vast.nielsen.NielsenCollector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VastMuteChangedManager_Factory implements Factory<VastMuteChangedManager> {
  private final Provider<VastManager> vastManagerProvider;

  private final Provider<NielsenCollector> nielsenCollectorProvider;

  private final Provider<AudioManager> audioManagerProvider;

  public VastMuteChangedManager_Factory(Provider<VastManager> vastManagerProvider,
      Provider<NielsenCollector> nielsenCollectorProvider,
      Provider<AudioManager> audioManagerProvider) {
    this.vastManagerProvider = vastManagerProvider;
    this.nielsenCollectorProvider = nielsenCollectorProvider;
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override public VastMuteChangedManager get() {
    // The providers are called in constructor-argument order: vast manager, collector, then audio
    // manager. A new manager is built on every call, so any sharing of dependencies comes from
    // provider scoping.
    return newInstance(vastManagerProvider.get(), nielsenCollectorProvider.get(), audioManagerProvider.get());
  }

  public static VastMuteChangedManager_Factory create(Provider<VastManager> vastManagerProvider,
      Provider<NielsenCollector> nielsenCollectorProvider,
      Provider<AudioManager> audioManagerProvider) {
    return new VastMuteChangedManager_Factory(vastManagerProvider, nielsenCollectorProvider, audioManagerProvider);
  }

  public static VastMuteChangedManager newInstance(VastManager vastManager,
      NielsenCollector nielsenCollector, AudioManager audioManager) {
    return new VastMuteChangedManager(vastManager, nielsenCollector, audioManager);
  }
}
