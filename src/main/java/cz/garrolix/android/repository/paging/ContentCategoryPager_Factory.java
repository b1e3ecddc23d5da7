/*
 * Builds ContentCategoryPager objects by combining per-call values from the caller with values
 * read from injected providers. get reads the API content, time info, stream quality and mapper
 * providers on each call, but passes the capabilities provider itself. newInstance then calls the
 * pager constructor with all seven arguments in a fixed order. ContentCategoryPager_Factory_Impl
 * wraps this class behind the ContentCategoryPager.Factory interface.
 */
package cz.garrolix.android.repository.paging;

import cz.garrolix.android.api_content.ApiContent;
import cz.garrolix.android.common.time.TimeInfo;
import cz.garrolix.android.entities.content.Content;
import cz.garrolix.android.repository.content.LegacyPlayableContentMapper;
import cz.garrolix.androidapi.model.Capabilities;

import javax.inject.Provider;

/**
 * Assisted factory for ContentCategoryPager: the category and its page count come with each call,
 * the rest from the providers.
 */
public final class ContentCategoryPager_Factory {
  private final Provider<ApiContent> apiContentProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  /**
   * Unboxed to an int in get, so a null from this provider throws NullPointerException there.
   */
  private final Provider<Integer> streamQualityProvider;

  /**
   * Kept as a provider and handed to the pager unresolved, so the pager decides when to read
   * capabilities, and it may read them more than once.
   */
  private final Provider<Capabilities> capabilitiesProvider;

  private final Provider<LegacyPlayableContentMapper> legacyPlayableContentMapperProvider;

  public ContentCategoryPager_Factory(Provider<ApiContent> apiContentProvider,
      Provider<TimeInfo> timeInfoProvider, Provider<Integer> streamQualityProvider,
      Provider<Capabilities> capabilitiesProvider,
      Provider<LegacyPlayableContentMapper> legacyPlayableContentMapperProvider) {
    this.apiContentProvider = apiContentProvider;
    this.timeInfoProvider = timeInfoProvider;
    this.streamQualityProvider = streamQualityProvider;
    this.capabilitiesProvider = capabilitiesProvider;
    this.legacyPlayableContentMapperProvider = legacyPlayableContentMapperProvider;
  }

  /**
   * Each call creates a new pager; only the capabilities provider is shared by reference between
   * the pagers it creates.
   */
  public ContentCategoryPager get(Content category, int initPageCount) {
    return newInstance(category, initPageCount, apiContentProvider.get(), timeInfoProvider.get(),
        streamQualityProvider.get(), capabilitiesProvider, legacyPlayableContentMapperProvider.get());
  }

  /**
   * Same as the constructor.
   */
  public static ContentCategoryPager_Factory create(Provider<ApiContent> apiContentProvider,
      Provider<TimeInfo> timeInfoProvider, Provider<Integer> streamQualityProvider,
      Provider<Capabilities> capabilitiesProvider,
      Provider<LegacyPlayableContentMapper> legacyPlayableContentMapperProvider) {
    return new ContentCategoryPager_Factory(apiContentProvider, timeInfoProvider,
        streamQualityProvider, capabilitiesProvider, legacyPlayableContentMapperProvider);
  }

  /**
   * The first two arguments are the per-call values, and they come before the injected ones, which
   * matches the pager constructor's parameter order.
   */
  public static ContentCategoryPager newInstance(Content category, int initPageCount,
      ApiContent apiContent, TimeInfo timeInfo, int streamQuality,
      Provider<Capabilities> capabilitiesProvider,
      LegacyPlayableContentMapper legacyPlayableContentMapper) {
    return new ContentCategoryPager(category, initPageCount, apiContent, timeInfo, streamQuality,
        capabilitiesProvider, legacyPlayableContentMapper);
  }
}
