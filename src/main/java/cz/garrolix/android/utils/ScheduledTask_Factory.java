/*
 * Dagger factory for ScheduledTask. create() returns one lazily built shared factory. get() and
 * newInstance() build a new ScheduledTask, with its own Handler and timer, on every call.
 */
package cz.garrolix.android.utils;

import dagger.internal.Factory;

public final class ScheduledTask_Factory implements Factory<ScheduledTask> {
  @Override
  public ScheduledTask get() {
    return newInstance();
  }

  public static ScheduledTask_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScheduledTask newInstance() {
    return new ScheduledTask();
  }

  private static final class InstanceHolder {
    private static final ScheduledTask_Factory INSTANCE = new ScheduledTask_Factory();
  }
}
