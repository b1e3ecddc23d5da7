/*
 * Builds VastPreRoll objects around a VastFreeSeek obtained from its provider on each get().
 * Whether pre-rolls share one VastFreeSeek depends on that provider.
 */
package cz.garrolix.android.vast;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VastPreRoll_Factory implements Factory<VastPreRoll> {
  private final Provider<VastFreeSeek> freeSeekProvider;

  public VastPreRoll_Factory(Provider<VastFreeSeek> freeSeekProvider) {
    this.freeSeekProvider = freeSeekProvider;
  }

  @Override
  public VastPreRoll get() {
    return newInstance(freeSeekProvider.get());
  }

  public static VastPreRoll_Factory create(Provider<VastFreeSeek> freeSeekProvider) {
    return new VastPreRoll_Factory(freeSeekProvider);
  }

  /**
   * Takes the VastFreeSeek directly, skipping the provider.
   */
  public static VastPreRoll newInstance(VastFreeSeek freeSeek) {
    return new VastPreRoll(freeSeek);
  }
}
