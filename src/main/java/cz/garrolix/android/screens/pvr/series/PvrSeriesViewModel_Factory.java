/*
 * Builds PvrSeriesViewModel instances from five dependencies: a series repository, a title
 * repository, a toast factory, the main bus and the string provider. The factory keeps one
 * provider per constructor argument; get() reads each provider and passes the values, in
 * constructor order, to newInstance, which invokes the constructor. create wraps a set of
 * providers into a factory, and newInstance serves callers that already hold the values.
 */
package cz.garrolix.android.screens.pvr.series;

import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.repository.MdbTitleRepository;
import cz.garrolix.android.repository.SeriesRepository;
import cz.garrolix.android.utils.ToastFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PvrSeriesViewModel_Factory implements Factory<PvrSeriesViewModel> {
  private final Provider<SeriesRepository> seriesRepositoryProvider;

  private final Provider<MdbTitleRepository> mdbTitleRepositoryProvider;

  private final Provider<ToastFactory> toastFactoryProvider;

  private final Provider<MainRxBus> mainBusProvider;

  private final Provider<StringProvider> stringProvider;

  public PvrSeriesViewModel_Factory(Provider<SeriesRepository> seriesRepositoryProvider,
      Provider<MdbTitleRepository> mdbTitleRepositoryProvider,
      Provider<ToastFactory> toastFactoryProvider, Provider<MainRxBus> mainBusProvider,
      Provider<StringProvider> stringProvider) {
    this.seriesRepositoryProvider = seriesRepositoryProvider;
    this.mdbTitleRepositoryProvider = mdbTitleRepositoryProvider;
    this.toastFactoryProvider = toastFactoryProvider;
    this.mainBusProvider = mainBusProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public PvrSeriesViewModel get() {
    // A new view model comes from each call; because every argument has a distinct type, a change
    // to the constructor's parameter list shows up here as a compile error rather than a silent
    // mismatch.
    return newInstance(seriesRepositoryProvider.get(), mdbTitleRepositoryProvider.get(), toastFactoryProvider.get(), mainBusProvider.get(), stringProvider.get());
  }

  public static PvrSeriesViewModel_Factory create(
      Provider<SeriesRepository> seriesRepositoryProvider,
      Provider<MdbTitleRepository> mdbTitleRepositoryProvider,
      Provider<ToastFactory> toastFactoryProvider, Provider<MainRxBus> mainBusProvider,
      Provider<StringProvider> stringProvider) {
    return new PvrSeriesViewModel_Factory(seriesRepositoryProvider, mdbTitleRepositoryProvider, toastFactoryProvider, mainBusProvider, stringProvider);
  }

  public static PvrSeriesViewModel newInstance(SeriesRepository seriesRepository,
      MdbTitleRepository mdbTitleRepository, ToastFactory toastFactory, MainRxBus mainBus,
      StringProvider stringProvider) {
    return new PvrSeriesViewModel(seriesRepository, mdbTitleRepository, toastFactory, mainBus, stringProvider);
  }
}
