/*
 * Builds SeekBarSegmentConverter objects for Dagger from a BlockUtil provider and a Boolean
 * provider for highlighting non-skippable ads. get resolves both and calls newInstance, which
 * takes the flag as a primitive.
 */
package cz.garrolix.android.vast.seekbar;

import cz.garrolix.android.vast.provider.BlockUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeekBarSegmentConverter_Factory implements Factory<SeekBarSegmentConverter> {
  private final Provider<BlockUtil> blockUtilProvider;

  private final Provider<Boolean> prefHighlightNonSkippableAdsProvider;

  public SeekBarSegmentConverter_Factory(Provider<BlockUtil> blockUtilProvider,
      Provider<Boolean> prefHighlightNonSkippableAdsProvider) {
    this.blockUtilProvider = blockUtilProvider;
    this.prefHighlightNonSkippableAdsProvider = prefHighlightNonSkippableAdsProvider;
  }

  @Override public SeekBarSegmentConverter get() {
    // The flag is read and unboxed on every call, so a null from its provider throws
    // NullPointerException here. Each converter sees the flag value current when it was created.
    return newInstance(blockUtilProvider.get(), prefHighlightNonSkippableAdsProvider.get().booleanValue());
  }

  public static SeekBarSegmentConverter_Factory create(Provider<BlockUtil> blockUtilProvider,
      Provider<Boolean> prefHighlightNonSkippableAdsProvider) {
    return new SeekBarSegmentConverter_Factory(blockUtilProvider, prefHighlightNonSkippableAdsProvider);
  }

  public static SeekBarSegmentConverter newInstance(BlockUtil blockUtil,
      boolean highlightNonSkippableAds) {
    return new SeekBarSegmentConverter(blockUtil, highlightNonSkippableAds);
  }
}
