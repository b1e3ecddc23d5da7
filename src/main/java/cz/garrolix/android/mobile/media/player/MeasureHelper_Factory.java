/*
 * Dagger factory whose get() builds a new MeasureHelper on every call, while create() returns one
 * shared factory that the nested holder class creates on first access.
 */
package cz.garrolix.android.mobile.media.player;

import dagger.internal.Factory;

public final class MeasureHelper_Factory implements Factory<MeasureHelper> {
  @Override
  public MeasureHelper get() {
    return newInstance();
  }

  public static MeasureHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MeasureHelper newInstance() {
    return new MeasureHelper();
  }

  private static final class InstanceHolder {
    private static final MeasureHelper_Factory INSTANCE = new MeasureHelper_Factory();
  }
}
