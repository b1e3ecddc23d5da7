/*
 * Gives the app one place for small server calls and for translations. Base URL and unit are
 * written straight onto the shared Api. Single calls are exposed either as Rx types or as suspend
 * functions. Translations are the stateful part: loadTranslations checks the Room cache and either
 * fetches from the API, which also rewrites the cache, or returns cached phrases while a
 * background refresh runs. Every result is pushed into stringProvider, and background work is
 * tracked in one CompositeDisposable.
 */
package cz.garrolix.android.repository

import cz.garrolix.android.common.extensions.awaitIO
import cz.garrolix.android.common.model.optional.Optional
import cz.garrolix.android.common.model.optional.toOptional
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.TranslationBulk
import cz.garrolix.android.common.translations.TranslationLanguage
import cz.garrolix.android.common.util.MiscUtils
import cz.garrolix.android.database.RxRoomTransaction
import cz.garrolix.android.database.dao.TranslationCacheDao
import cz.garrolix.android.entities.AppConfig
import cz.garrolix.android.entities.Time
import cz.garrolix.android.entities.personigo.TranslationCacheItem
import cz.garrolix.android.repository.base.BaseRepository
import cz.garrolix.android.repository.base.Repository
import cz.garrolix.androidapi.Api
import dagger.Reusable
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

@Reusable
class MiscRepository @Inject constructor(
    private val baseRepository: BaseRepository,
    private val api: Api,
    @Named("simpleUnsafe") private val unsafeOkHttpClient: OkHttpClient,
    private val translationCacheDao: TranslationCacheDao,
    private val stringProvider: StringProvider,
    private val rxRoomTransaction: RxRoomTransaction
) : Repository {

    companion object {
        const val LANGUAGE_CODE_FALLBACK = "en"
    }

    /**
     * Holds the fire-and-forget subscriptions started by refreshTranslations and
     * cacheTranslations, so they live in one shared container.
     */
    private val disposables = CompositeDisposable()

    fun setBaseUrl(baseUrl: String) {
        api.apiUrl = baseUrl
    }

    fun setUnit(unit: String) {
        api.unit = unit
    }

    // region Keep Alive

    fun keepAliveDebugUrl(url: String): Single<String> {
        // singleOrError fails if the ping stream completes empty or emits more than one item.
        return api.pingUrl(url).singleOrError()
    }

    // endregion

    suspend fun sendAlertAction(url: String): String {
        return api.pingUrl(url).singleOrError().awaitIO()
    }

    // region Time

    fun getTime(): Single<Time> {
        return baseRepository.uncachedSingle(api.time)
    }

    // endregion

    // region Check API URL

    private fun checkApiUrl(url: String): Single<Response> {
        // fromCallable defers the blocking execute until subscription, so building the Single
        // sends nothing, and an exception thrown by execute becomes the Single's error.
        return Single.fromCallable {
            unsafeOkHttpClient.newCall(Request.Builder().url(url).build()).execute()
        }
    }

    suspend fun checkApiUrlSuspend(url: String): Response {
        // The Single runs on whatever thread subscribes, so switching to Dispatchers.IO keeps the
        // blocking execute off the caller's thread.
        return withContext(Dispatchers.IO) {
            checkApiUrl(url).await()
        }
    }

    // endregion

    // region Report Version

    fun reportVersion(version: String): Completable {
        return baseRepository.uncachedCompletable(api.reportVersion(version))
    }

    // endregion

    // region Change Language

    fun changeSessionLanguage(languageCode: String): Single<Boolean> {
        // The code passes through mapLanguageCode first, so a request for "nb" reaches the server
        // as "no".
        return baseRepository.uncachedSingle(api.changeSessionLanguage(mapLanguageCode(languageCode)))
    }

    // endregion

    // region App Config

    private fun getAppConfig(): Single<Optional<AppConfig>> {
        // Only the first emission is used, and any error becomes Optional.None, so callers of
        // getAppConfigSuspend never see a failure, only an empty value.
        return api.appConfig.firstOrError()
            .map { it.toOptional() }
            .onErrorReturnItem(Optional.None())
    }

    suspend fun getAppConfigSuspend(): Optional<AppConfig> {
        return getAppConfig().awaitIO()
    }

    // endregion

    // region Translations

    private fun mapLanguageCode(languageCode: String): String {
        // For example "nb" becomes "no", while "cs" or "de" pass through unchanged.
        return if (languageCode == "nb") {
            "no"
        } else {
            languageCode
        }
    }

    /**
     * Get translations from local database or API and set to [stringProvider].
     */
    fun loadTranslations(customizationId: String, languageCode: String): Single<TranslationBulk> {
        // A count of 0 means nothing is cached, so the caller waits for the network. Otherwise
        // cached phrases are returned at once while the refresh runs in parallel. In both cases
        // setUp is called on success, and a successful refresh calls setUp a second time with the
        // fresh bulk.
        return translationCacheDao.getLanguageTranslationsCount(languageCode)
            .flatMap { translationsCount ->
                if (translationsCount == 0) {
                    // No cached translations yet, get translations from API.
                    getApiTranslations(customizationId, languageCode)
                } else {
                    // Asynchronously refresh translations from API.
                    refreshTranslations(customizationId, languageCode)

                    // Synchronously get translations from database.
                    getLocalTranslations(languageCode)
                }
            }
            .doOnSuccess { stringProvider.setUp(it, languageCode) }
    }

    /**
     * Asynchronously get new translations from API and update local database and [stringProvider].
     */
    private fun refreshTranslations(customizationId: String, languageCode: String) {
        // Subscribes immediately, independent of the caller's subscription; a failed refresh is
        // only logged and the cached phrases stay in use.
        Rx.subscribeSingle(
            single = getApiTranslations(customizationId, languageCode),
            onSuccess = { stringProvider.setUp(it, languageCode) },
            onError = { Timber.e("Failed to refresh translations.") },
            disposables = disposables
        )
    }

    /**
     * Get translations from API and update local database.
     */
    private fun getApiTranslations(customizationId: String, languageCode: String): Single<TranslationBulk> {
        // Every Translation constant's id is requested, so the cache is rebuilt from the full set
        // each time.
        val translationIds = Translation.values().map { it.translationId }

        // The map step starts the cache write as a side effect and returns the bulk unchanged; the
        // write is subscribed separately, so the bulk is delivered without waiting for the
        // database.
        return api.getTranslations(translationIds, customizationId, languageCode)
            .map { translationBulk ->
                cacheTranslations(languageCode, translationBulk)
                translationBulk
            }
            .let { baseRepository.uncachedSingle(it) }
    }

    /**
     * Get translations from local database.
     */
    private fun getLocalTranslations(languageCode: String): Single<TranslationBulk> {
        return translationCacheDao.getAll(languageCode)
            .map { translationCacheItems ->
                TranslationBulk(
                    phrases = translationCacheItems.map { it.id to it.value }.toMap(),
                    language = TranslationLanguage(languageCode)
                )
            }
    }

    /**
     * Store [translationBulk] to local database after clearing old translations.
     */
    private fun cacheTranslations(languageCode: String, translationBulk: TranslationBulk) {
        // Each item takes its language from the bulk's own language code, not from the
        // languageCode argument used for clearing below.
        val cacheItems = translationBulk.phrases.map { (id, value) ->
            TranslationCacheItem(
                id = id,
                languageCode = translationBulk.language?.code ?: "",
                value = value
            )
        }

        // Clearing comes before inserting, so phrases for this language that the API no longer
        // returns do not survive in the cache.
        val transaction = rxRoomTransaction.run {
            translationCacheDao.clearLanguageTranslations(languageCode)
            translationCacheDao.insertAll(cacheItems)
        }

        // The database write is subscribed here and not returned, so a failed write only produces
        // a debug log and never fails loadTranslations.
        Rx.subscribeCompletable(
            completable = transaction,
            onComplete = { Timber.d("Translations cached successfully.") },
            onError = { Timber.d("Translations cached with error ${it.message}.") },
            disposables = disposables
        )
    }

    /**
     * Check if the selected language is supported by the platform and fix it if not.
     */
    fun checkLanguageSupport(selectedLang: String, appConfig: AppConfig?): String {
        var result = selectedLang

        // Without a config nothing can be checked, so the selection is returned as is.
        if (appConfig == null) return result

        // "default" is resolved to the system language only for the support check; if that is
        // supported, the returned value is still "default".
        val currentSystemLang = if (selectedLang == "default") MiscUtils.systemLanguageIso639 else selectedLang
        val supportedLanguages = appConfig.getLanguageSettingsEntryValues()

        // Example: supported ["default", "cs", "de"], selected "fr" and defaultLanguage null gives
        // "en", which is unsupported, so "cs" is returned. If only "default" is listed, the early
        // return yields "en".
        if (!supportedLanguages.contains(currentSystemLang)) {
            result = appConfig.defaultLanguage ?: LANGUAGE_CODE_FALLBACK
            if (!supportedLanguages.contains(result)) {
                result = supportedLanguages.firstOrNull { it != "default" } ?: return result
            }
        }
        return result
    }

    // endregion

    override fun clearCache() {
        // Do nothing
    }
}
