/*
 * Builds ContentRepository for Dagger from eight providers held as fields. get resolves seven of
 * them to values and passes them to newInstance. It hands over the Capabilities provider itself,
 * so the repository can fetch capabilities when it needs them rather than once at construction.
 * streamQuality and usesTsOverrun arrive as boxed Integer and Boolean values and are unboxed into
 * int and boolean when passed. create and the constructor take the same eight providers in the
 * same order.
 */
package cz.garrolix.android.repository;

import cz.garrolix.android.api_content.ApiContent;
import cz.garrolix.android.common.time.TimeInfo;
import cz.garrolix.android.repository.content.LegacyPlayableContentMapper;
import cz.garrolix.android.repository.service.InvalidationService;
import cz.garrolix.androidapi.model.Capabilities;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentRepository_Factory implements Factory<ContentRepository> {
  private final Provider<ApiContent> apiContentProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  private final Provider<LegacyPlayableContentMapper> legacyPlayableContentMapperProvider;

  /**
   * Never called in this class; the provider is passed on unresolved.
   */
  private final Provider<Capabilities> capabilitiesProvider;

  /**
   * Unboxed to int in get, so a null from this provider throws NullPointerException there.
   */
  private final Provider<Integer> streamQualityProvider;

  private final Provider<InvalidationService> invalidationServiceProvider;

  /**
   * Unboxed to boolean in get, where a null from this provider also throws NullPointerException.
   */
  private final Provider<Boolean> usesTsOverrunProvider;

  public ContentRepository_Factory(Provider<ApiContent> apiContentProvider,
      Provider<EventRepository> eventRepositoryProvider, Provider<TimeInfo> timeInfoProvider,
      Provider<LegacyPlayableContentMapper> legacyPlayableContentMapperProvider,
      Provider<Capabilities> capabilitiesProvider, Provider<Integer> streamQualityProvider,
      Provider<InvalidationService> invalidationServiceProvider,
      Provider<Boolean> usesTsOverrunProvider) {
    this.apiContentProvider = apiContentProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.timeInfoProvider = timeInfoProvider;
    this.legacyPlayableContentMapperProvider = legacyPlayableContentMapperProvider;
    this.capabilitiesProvider = capabilitiesProvider;
    this.streamQualityProvider = streamQualityProvider;
    this.invalidationServiceProvider = invalidationServiceProvider;
    this.usesTsOverrunProvider = usesTsOverrunProvider;
  }

  @Override
  public ContentRepository get() {
    // Arguments are resolved left to right in the constructor's parameter order, and each call
    // produces a new repository.
    return newInstance(apiContentProvider.get(), eventRepositoryProvider.get(), timeInfoProvider.get(), legacyPlayableContentMapperProvider.get(), capabilitiesProvider, streamQualityProvider.get(), invalidationServiceProvider.get(), usesTsOverrunProvider.get());
  }

  public static ContentRepository_Factory create(Provider<ApiContent> apiContentProvider,
      Provider<EventRepository> eventRepositoryProvider, Provider<TimeInfo> timeInfoProvider,
      Provider<LegacyPlayableContentMapper> legacyPlayableContentMapperProvider,
      Provider<Capabilities> capabilitiesProvider, Provider<Integer> streamQualityProvider,
      Provider<InvalidationService> invalidationServiceProvider,
      Provider<Boolean> usesTsOverrunProvider) {
    return new ContentRepository_Factory(apiContentProvider, eventRepositoryProvider, timeInfoProvider, legacyPlayableContentMapperProvider, capabilitiesProvider, streamQualityProvider, invalidationServiceProvider, usesTsOverrunProvider);
  }

  /**
   * Parameter order here must match ContentRepository's constructor. The Capabilities parameter
   * stays a Provider so lookups are deferred to the repository.
   */
  public static ContentRepository newInstance(ApiContent apiContent,
      EventRepository eventRepository, TimeInfo timeInfo,
      LegacyPlayableContentMapper legacyPlayableContentMapper,
      Provider<Capabilities> capabilitiesProvider, int streamQuality,
      InvalidationService invalidationService, boolean usesTsOverrun) {
    return new ContentRepository(apiContent, eventRepository, timeInfo, legacyPlayableContentMapper, capabilitiesProvider, streamQuality, invalidationService, usesTsOverrun);
  }
}
