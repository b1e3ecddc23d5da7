/*
 * Supplies ContentHeteroListAdapter instances from a time info provider and a string provider. get
 * fetches both and forwards them to newInstance, which calls the adapter's constructor.
 */
package cz.garrolix.android.screens.search.adapters;

import cz.garrolix.android.common.time.TimeInfo;
import cz.garrolix.android.common.translations.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentHeteroListAdapter_Factory implements Factory<ContentHeteroListAdapter> {
  private final Provider<TimeInfo> timeInfoProvider;

  private final Provider<StringProvider> stringProvider;

  public ContentHeteroListAdapter_Factory(Provider<TimeInfo> timeInfoProvider,
      Provider<StringProvider> stringProvider) {
    this.timeInfoProvider = timeInfoProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public ContentHeteroListAdapter get() {
    // A new adapter is created on each get call.
    return newInstance(timeInfoProvider.get(), stringProvider.get());
  }

  /**
   * Only wraps the providers in a new factory and builds no adapter until get runs.
   */
  public static ContentHeteroListAdapter_Factory create(
      Provider<TimeInfo> timeInfoProvider, Provider<StringProvider> stringProvider) {
    return new ContentHeteroListAdapter_Factory(timeInfoProvider, stringProvider);
  }

  /**
   * Takes ready instances, so callers can build the adapter without providers.
   */
  public static ContentHeteroListAdapter newInstance(TimeInfo timeInfo,
      StringProvider stringProvider) {
    return new ContentHeteroListAdapter(timeInfo, stringProvider);
  }
}
