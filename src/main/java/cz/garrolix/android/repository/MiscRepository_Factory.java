/*
 * Builds MiscRepository instances for a Dagger graph. The constructor or create() stores six
 * providers, and each call to get() resolves all of them and hands the values to newInstance(),
 * which calls the repository constructor. No provider is called before get(), so these
 * dependencies are only looked up on first use. The factory keeps no instance of its own, so every
 * get() returns a fresh MiscRepository.
 */
package cz.garrolix.android.repository;

import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.database.RxRoomTransaction;
import cz.garrolix.android.database.dao.TranslationCacheDao;
import cz.garrolix.android.repository.base.BaseRepository;
import cz.garrolix.androidapi.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MiscRepository_Factory implements Factory<MiscRepository> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  private final Provider<Api> apiProvider;

  /**
   * Holds the provider for the repository constructor's OkHttpClient parameter; it is passed along
   * unchanged and resolved only inside get().
   */
  private final Provider<OkHttpClient> unsafeOkHttpClientProvider;

  private final Provider<TranslationCacheDao> translationCacheDaoProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<RxRoomTransaction> rxRoomTransactionProvider;

  public MiscRepository_Factory(Provider<BaseRepository> baseRepositoryProvider,
      Provider<Api> apiProvider, Provider<OkHttpClient> unsafeOkHttpClientProvider,
      Provider<TranslationCacheDao> translationCacheDaoProvider,
      Provider<StringProvider> stringProvider,
      Provider<RxRoomTransaction> rxRoomTransactionProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.apiProvider = apiProvider;
    this.unsafeOkHttpClientProvider = unsafeOkHttpClientProvider;
    this.translationCacheDaoProvider = translationCacheDaoProvider;
    this.stringProvider = stringProvider;
    this.rxRoomTransactionProvider = rxRoomTransactionProvider;
  }

  @Override
  public MiscRepository get() {
    // Java evaluates these arguments left to right, so the providers are queried in field
    // declaration order; if one throws, the later ones are never asked and no repository is
    // created.
    return newInstance(baseRepositoryProvider.get(), apiProvider.get(), unsafeOkHttpClientProvider.get(), translationCacheDaoProvider.get(), stringProvider.get(), rxRoomTransactionProvider.get());
  }

  public static MiscRepository_Factory create(Provider<BaseRepository> baseRepositoryProvider,
      Provider<Api> apiProvider, Provider<OkHttpClient> unsafeOkHttpClientProvider,
      Provider<TranslationCacheDao> translationCacheDaoProvider,
      Provider<StringProvider> stringProvider,
      Provider<RxRoomTransaction> rxRoomTransactionProvider) {
    return new MiscRepository_Factory(baseRepositoryProvider, apiProvider, unsafeOkHttpClientProvider, translationCacheDaoProvider, stringProvider, rxRoomTransactionProvider);
  }

  /**
   * Takes already-resolved values and skips the providers entirely, so arguments must follow the
   * exact constructor order; no null check is made here, so null arguments reach the constructor
   * as they are.
   */
  public static MiscRepository newInstance(BaseRepository baseRepository, Api api,
      OkHttpClient unsafeOkHttpClient, TranslationCacheDao translationCacheDao,
      StringProvider stringProvider, RxRoomTransaction rxRoomTransaction) {
    return new MiscRepository(baseRepository, api, unsafeOkHttpClient, translationCacheDao, stringProvider, rxRoomTransaction);
  }
}
