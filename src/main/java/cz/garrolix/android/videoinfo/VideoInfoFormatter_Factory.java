/*
 * Dagger factory for VideoInfoFormatter; create() returns one shared factory held lazily in
 * InstanceHolder, and each get() returns a new formatter, so codec state is not shared between
 * results.
 */
package cz.garrolix.android.videoinfo;

import dagger.internal.Factory;

public final class VideoInfoFormatter_Factory implements Factory<VideoInfoFormatter> {
  @Override
  public VideoInfoFormatter get() {
    return newInstance();
  }

  public static VideoInfoFormatter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoInfoFormatter newInstance() {
    return new VideoInfoFormatter();
  }

  private static final class InstanceHolder {
    private static final VideoInfoFormatter_Factory INSTANCE = new VideoInfoFormatter_Factory();
  }
}
