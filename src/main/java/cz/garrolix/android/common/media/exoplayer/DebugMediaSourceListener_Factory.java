/*
 * Supplies DebugMediaSourceListener objects: get() reads the stored ChunkInfoCache provider, and
 * newInstance wraps that cache in a new listener.
 */
package cz.garrolix.android.common.media.exoplayer;

import cz.garrolix.android.videoinfo.ChunkInfoCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugMediaSourceListener_Factory implements Factory<DebugMediaSourceListener> {
  private final Provider<ChunkInfoCache> chunkInfoCacheProvider;

  public DebugMediaSourceListener_Factory(Provider<ChunkInfoCache> chunkInfoCacheProvider) {
    this.chunkInfoCacheProvider = chunkInfoCacheProvider;
  }

  @Override
  public DebugMediaSourceListener get() {
    // The cache is resolved on each call rather than once in the constructor, so each new listener
    // gets whatever instance the provider hands out at that moment.
    return newInstance(chunkInfoCacheProvider.get());
  }

  public static DebugMediaSourceListener_Factory create(
      Provider<ChunkInfoCache> chunkInfoCacheProvider) {
    return new DebugMediaSourceListener_Factory(chunkInfoCacheProvider);
  }

  public static DebugMediaSourceListener newInstance(ChunkInfoCache chunkInfoCache) {
    return new DebugMediaSourceListener(chunkInfoCache);
  }
}
