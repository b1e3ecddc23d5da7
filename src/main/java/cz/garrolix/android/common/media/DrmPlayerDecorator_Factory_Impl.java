/*
 * Adapts DrmPlayerDecorator_Factory to the DrmPlayerDecorator.Factory interface by forwarding
 * create(player) to its get(player).
 */
package cz.garrolix.android.common.media;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DrmPlayerDecorator_Factory_Impl implements DrmPlayerDecorator.Factory {
  private final DrmPlayerDecorator_Factory delegateFactory;

  DrmPlayerDecorator_Factory_Impl(DrmPlayerDecorator_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DrmPlayerDecorator create(MediaPlayer player) {
    return delegateFactory.get(player);
  }

  public static Provider<DrmPlayerDecorator.Factory> create(
      DrmPlayerDecorator_Factory delegateFactory) {
    // InstanceFactory wraps this one adapter in a Provider that always returns the same instance,
    // so the graph shares a single adapter.
    return InstanceFactory.create(new DrmPlayerDecorator_Factory_Impl(delegateFactory));
  }
}
