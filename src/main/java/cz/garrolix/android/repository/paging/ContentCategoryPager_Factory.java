package cz.garrolix.android.repository.paging;

import cz.garrolix.android.api_content.ApiContent;
import cz.garrolix.android.common.time.TimeInfo;
import cz.garrolix.android.entities.content.Content;
import cz.garrolix.android.repository.content.LegacyPlayableContentMapper;
import cz.garrolix.androidapi.model.Capabilities;

import javax.inject.Provider;

/**
 * @see ContentCategoryPager
 */
public final class ContentCategoryPager_Factory {
  /**
   * This factory does not implement Factory because ContentCategoryPager also needs per-call
   * arguments that the graph cannot supply.
   */
  private final Provider<ApiContent> apiContentProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  /**
   * Unboxed to int when passed on, so a null from this provider fails with NullPointerException.
   */
  private final Provider<Integer> streamQualityProvider;

  private final Provider<Capabilities> capabilitiesProvider;

  private final Provider<LegacyPlayableContentMapper> legacyPlayableContentMapperProvider;

  public ContentCategoryPager_Factory(
      Provider<ApiContent> apiContentProvider,
      Provider<TimeInfo> timeInfoProvider,
      Provider<Integer> streamQualityProvider,
      Provider<Capabilities> capabilitiesProvider,
      Provider<LegacyPlayableContentMapper> legacyPlayableContentMapperProvider) {
    this.apiContentProvider = apiContentProvider;
    this.timeInfoProvider = timeInfoProvider;
    this.streamQualityProvider = streamQualityProvider;
    this.capabilitiesProvider = capabilitiesProvider;
    this.legacyPlayableContentMapperProvider = legacyPlayableContentMapperProvider;
  }

  /**
   * The category and its level come from the caller; only the remaining dependencies are drawn
   * from providers.
   */
  public ContentCategoryPager get(Content category, int categoryLevel) {
    // Capabilities is handed over as the Provider itself rather than a resolved value, so the
    // pager reads it when it chooses and may see a later value than at construction.
    return newInstance(category, categoryLevel, apiContentProvider.get(), timeInfoProvider.get(), streamQualityProvider.get(), capabilitiesProvider, legacyPlayableContentMapperProvider.get());
  }

  public static ContentCategoryPager_Factory create(
      Provider<ApiContent> apiContentProvider,
      Provider<TimeInfo> timeInfoProvider,
      Provider<Integer> streamQualityProvider,
      Provider<Capabilities> capabilitiesProvider,
      Provider<LegacyPlayableContentMapper> legacyPlayableContentMapperProvider) {
    return new ContentCategoryPager_Factory(apiContentProvider, timeInfoProvider, streamQualityProvider, capabilitiesProvider, legacyPlayableContentMapperProvider);
  }

  public static ContentCategoryPager newInstance(Content category, int categoryLevel,
      ApiContent api, TimeInfo timeInfo, int streamQuality,
      Provider<Capabilities> capabilitiesProvider,
      LegacyPlayableContentMapper legacyPlayableContentMapper) {
    return new ContentCategoryPager(category, categoryLevel, api, timeInfo, streamQuality, capabilitiesProvider, legacyPlayableContentMapper);
  }
}
