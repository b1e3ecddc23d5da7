/*
 * Builds SearchViewModel instances for Dagger from four providers. get pulls a content repository,
 * pin info, the main bus and a string provider, and passes them in that order to newInstance,
 * which calls the view model constructor.
 */
package cz.garrolix.android.screens.search;

import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.common.util.PinInfo;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.repository.ContentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<PinInfo> pinInfoProvider;

  private final Provider<MainRxBus> mainRxBusProvider;

  private final Provider<StringProvider> stringProvider;

  public SearchViewModel_Factory(Provider<ContentRepository> contentRepositoryProvider,
      Provider<PinInfo> pinInfoProvider, Provider<MainRxBus> mainRxBusProvider,
      Provider<StringProvider> stringProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.pinInfoProvider = pinInfoProvider;
    this.mainRxBusProvider = mainRxBusProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public SearchViewModel get() {
    // Every get call yields a new view model. Each dependency it receives is new or shared
    // according to that provider's own binding.
    return newInstance(contentRepositoryProvider.get(), pinInfoProvider.get(), mainRxBusProvider.get(), stringProvider.get());
  }

  public static SearchViewModel_Factory create(
      Provider<ContentRepository> contentRepositoryProvider, Provider<PinInfo> pinInfoProvider,
      Provider<MainRxBus> mainRxBusProvider, Provider<StringProvider> stringProvider) {
    return new SearchViewModel_Factory(contentRepositoryProvider, pinInfoProvider, mainRxBusProvider, stringProvider);
  }

  /**
   * Constructs the view model from ready instances without any providers. The argument order must
   * match the SearchViewModel constructor.
   */
  public static SearchViewModel newInstance(ContentRepository contentRepository, PinInfo pinInfo,
      MainRxBus mainRxBus, StringProvider stringProvider) {
    return new SearchViewModel(contentRepository, pinInfo, mainRxBus, stringProvider);
  }
}
