/*
 * Creates ContentDetailViewModel objects from six dependencies: three repositories, a
 * PlayableConverter, time info and a string provider. get() takes one value from each stored
 * provider on every call and hands them in constructor order to newInstance, which calls the
 * constructor. create only wraps the providers in a new factory.
 */
package cz.garrolix.android.screens.detail_old.content;

import cz.garrolix.android.common.time.TimeInfo;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.entities.playable.PlayableConverter;
import cz.garrolix.android.repository.EventDetailRepository;
import cz.garrolix.android.repository.EventRepository;
import cz.garrolix.android.repository.SeriesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentDetailViewModel_Factory implements Factory<ContentDetailViewModel> {
  /**
   * Named repositoryProvider but typed EventDetailRepository. It fills the constructor's first
   * parameter, separate from the EventRepository provider below.
   */
  private final Provider<EventDetailRepository> repositoryProvider;

  private final Provider<PlayableConverter> playableConverterProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<SeriesRepository> seriesRepositoryProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  private final Provider<StringProvider> stringProvider;

  public ContentDetailViewModel_Factory(Provider<EventDetailRepository> repositoryProvider,
      Provider<PlayableConverter> playableConverterProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<SeriesRepository> seriesRepositoryProvider, Provider<TimeInfo> timeInfoProvider,
      Provider<StringProvider> stringProvider) {
    this.repositoryProvider = repositoryProvider;
    this.playableConverterProvider = playableConverterProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.seriesRepositoryProvider = seriesRepositoryProvider;
    this.timeInfoProvider = timeInfoProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public ContentDetailViewModel get() {
    // The provider order here mirrors newInstance's parameter list. Since every parameter type
    // differs, a swapped argument would fail to compile rather than pass the wrong object.
    return newInstance(repositoryProvider.get(), playableConverterProvider.get(), eventRepositoryProvider.get(), seriesRepositoryProvider.get(), timeInfoProvider.get(), stringProvider.get());
  }

  public static ContentDetailViewModel_Factory create(
      Provider<EventDetailRepository> repositoryProvider,
      Provider<PlayableConverter> playableConverterProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<SeriesRepository> seriesRepositoryProvider, Provider<TimeInfo> timeInfoProvider,
      Provider<StringProvider> stringProvider) {
    return new ContentDetailViewModel_Factory(repositoryProvider, playableConverterProvider, eventRepositoryProvider, seriesRepositoryProvider, timeInfoProvider, stringProvider);
  }

  /**
   * Builds the view model straight from ready values, bypassing the providers. It returns a new
   * object on each call.
   */
  public static ContentDetailViewModel newInstance(EventDetailRepository repository,
      PlayableConverter playableConverter, EventRepository eventRepository,
      SeriesRepository seriesRepository, TimeInfo timeInfo, StringProvider stringProvider) {
    return new ContentDetailViewModel(repository, playableConverter, eventRepository, seriesRepository, timeInfo, stringProvider);
  }
}
