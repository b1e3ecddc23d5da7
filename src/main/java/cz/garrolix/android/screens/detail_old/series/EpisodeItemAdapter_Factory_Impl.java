/*
 * Adapts EpisodeItemAdapter_Factory to the EpisodeItemAdapter.Factory interface by forwarding each
 * create call's moreInfoAction to the delegate's get.
 */
package cz.garrolix.android.screens.detail_old.series;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EpisodeItemAdapter_Factory_Impl implements EpisodeItemAdapter.Factory {
  private final EpisodeItemAdapter_Factory delegateFactory;

  EpisodeItemAdapter_Factory_Impl(EpisodeItemAdapter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EpisodeItemAdapter create(Function1<? super EpisodeItem, Unit> moreInfoAction) {
    return delegateFactory.get(moreInfoAction);
  }

  public static Provider<EpisodeItemAdapter.Factory> create(
      EpisodeItemAdapter_Factory delegateFactory) {
    // Wraps the single adapter instance in an InstanceFactory, so every injection of the Factory
    // receives this same object.
    return InstanceFactory.create(new EpisodeItemAdapter_Factory_Impl(delegateFactory));
  }
}
