/*
 * Dagger factory that builds a LongClickListener around a ScheduledTask taken from its provider on
 * each get() call.
 */
package cz.garrolix.android.util;

import cz.garrolix.android.utils.ScheduledTask;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LongClickListener_Factory implements Factory<LongClickListener> {
  private final Provider<ScheduledTask> checkTouchTaskProvider;

  public LongClickListener_Factory(Provider<ScheduledTask> checkTouchTaskProvider) {
    this.checkTouchTaskProvider = checkTouchTaskProvider;
  }

  @Override
  public LongClickListener get() {
    // Each listener gets whatever ScheduledTask the provider returns and uses that one task for
    // every hold check it schedules.
    return newInstance(checkTouchTaskProvider.get());
  }

  public static LongClickListener_Factory create(Provider<ScheduledTask> checkTouchTaskProvider) {
    return new LongClickListener_Factory(checkTouchTaskProvider);
  }

  public static LongClickListener newInstance(ScheduledTask checkTouchTask) {
    return new LongClickListener(checkTouchTask);
  }
}
