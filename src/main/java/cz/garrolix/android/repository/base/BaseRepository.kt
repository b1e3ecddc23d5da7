/*
 * Caches Rx streams by string key so that repeated requests share one replayed result. Streams
 * without an expiry stay in a map for the whole process. Streams with an expiry go into a 25-entry
 * LRU cache whose deadlines are kept in a separate map, and expired entries are purged at the
 * start of each cachedSingle call. The caller that causes a stream to be saved receives a version
 * that posts each item on a shared bus, and RxKeyUpdateMessage subscribers get the items whose key
 * matches their pattern. Keys can be cleared one at a time, by leading or trailing wildcard, or
 * all at once.
 */
package cz.garrolix.android.repository.base

import android.util.LruCache
import cz.garrolix.android.common.rx.RxBusMessage
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import org.joda.time.Duration
import timber.log.Timber

/**
 * Base repository for Rx Repositories.
 */
@Singleton
class BaseRepository @Inject constructor() {

    /**
     * Global bus that informs about cache changes.
     */
    private val cachedValueChangedMessage = RxBusMessage<KeyUpdate<*>>()

    /**
     * Whole app run persistent cache. Stores cached streams.
     */
    private val persistentCache = ConcurrentHashMap<String, Observable<*>>()

    /**
     * Size-limited cache whose entries expire according to [ttlMap].
     */
    private val temporaryCache = LruCache<String, Observable<*>>(TEMPORARY_CACHE_SIZE)

    /**
     * Contains time-to-live info for [temporaryCache] entries.
     * After the [Long] value exceeds, entry is purged.
     */
    private val ttlMap = ConcurrentHashMap<String, Long>()

    /**
     * The key may be a wildcard pattern, read by matchesWildcardKey.
     */
    fun <T> createKeyUpdateMessage(key: String): RxKeyUpdateMessage<T> =
        RxKeyUpdateMessage(cachedValueChangedMessage, key)

    private fun evictExpired() {
        val now = System.currentTimeMillis()

        // Walks ttlMap and removes every key whose deadline is before now from both maps. A
        // deadline whose LRU entry was already pushed out stays until it passes.
        ttlMap.entries.removeAll {
            val expired = it.value < now

            if (expired) {
                temporaryCache.remove(it.key)
            }

            // entries for which true is returned are removed from ttlMap
            expired
        }
    }

    private fun clearKey(key: String) {
        Timber.d("#repo Clearing cache entry $key")

        persistentCache.remove(key)
        temporaryCache.remove(key)
        ttlMap.remove(key)
    }

    /**
     * The union lists a key found in both caches only once; snapshot gives a copy of the LRU's
     * entries to read from.
     */
    private fun findKeys(predicate: (String) -> Boolean): List<String> =
        persistentCache.keys
            .union(temporaryCache.snapshot().keys)
            .filter(predicate)
            .toList()

    fun clearKeys(vararg keys: String) {
        // Each argument is matched on its own; for example, 'user*' clears 'user', 'userInfo' and
        // 'user_42', while 'userInfo' clears only that exact key.
        keys.forEach { wildcardKey ->
            val matchingKeys = findKeys { key -> matchesWildcardKey(wildcardKey, key) }
            matchingKeys.forEach { clearKey(it) }
        }
    }

    internal fun matchesWildcardKey(wildcardKey: String, matchKey: String): Boolean {
        // A star only counts as the first or last character: '*Info' matches 'userInfo' through
        // the suffix test, but 'a*b' matches only 'a*b' itself.
        val matchesStart = wildcardKey.startsWith('*') && matchKey.endsWith(wildcardKey.drop(1))
        val matchesEnd = wildcardKey.endsWith('*') && matchKey.startsWith(wildcardKey.dropLast(1))
        val fullMatch = wildcardKey == matchKey

        return matchesStart || matchesEnd || fullMatch
    }

    /**
     * Clears the whole cache.
     */
    fun clearCache() {
        persistentCache.clear()
        clearTemporaryCache()

        Timber.d("#repo Clearing all entries")
    }

    /**
     * Removes the temporary cached entries from [temporaryCache] and [ttlMap]
     */
    fun clearTemporaryCache() {
        temporaryCache.evictAll()
        ttlMap.clear()
    }

    /**
     * Loads key from cache if available
     */
    private fun <T> load(key: String): Observable<T>? {
        // The persistent cache is checked first, so it wins if both caches hold the same key.
        val persistentEntry = persistentCache[key]
        if (persistentEntry != null) {
            Timber.d("#repo Loading request from persistent cache ($key)")
            @Suppress("UNCHECKED_CAST")
            return persistentEntry as Observable<T>
        }

        // LruCache.get also marks the entry as most recently used.
        val temporaryEntry = temporaryCache[key]
        if (temporaryEntry != null) {
            Timber.d("#repo Loading request from temporary cache ($key)")
            @Suppress("UNCHECKED_CAST")
            return temporaryEntry as Observable<T>
        }

        return null
    }

    /**
     * Saves stream into cache with specified [key]
     */
    private fun <T> save(key: String, data: Observable<T>, expiresIn: Duration?): Observable<T> {
        // cache() runs the upstream once, on the first subscription, and replays its items to
        // later subscribers. On error the entry is dropped, so the next request for the key starts
        // over instead of replaying the error.
        val modified = data.cache().doOnError {
            persistentCache.remove(key)
            temporaryCache.remove(key)
        }

        // Example: an expiresIn of 5 minutes saved at time T gives a deadline of T + 300000 ms; a
        // null expiresIn means the stream goes to the persistent cache.
        val expiry = computeExpiryTime(expiresIn)
        if (expiry != null) {
            Timber.d("#repo Saving request to temporary cache ($key)")
            temporaryCache.put(key, modified)
            ttlMap[key] = expiry
        } else {
            Timber.d("#repo Saving request to persistent cache ($key)")
            persistentCache[key] = modified
        }

        // The doOnNext is only on the returned stream, so the bus gets posts when this caller
        // subscribes; streams served later by load replay their items without posting.
        return modified
            .doOnNext {
                Timber.d("#repo Broadcasting key change of $key")
                cachedValueChangedMessage.post(KeyUpdate(key, it))
            }
    }

    private fun computeExpiryTime(expiresIn: Duration?): Long? =
        expiresIn
            ?.let { System.currentTimeMillis() + it.millis }

    private fun <T> cachedObservable(key: String, originalObservable: Observable<T>, expiresIn: Duration?): Observable<T> {
        // Purging before the lookup keeps an expired entry from being returned.
        evictExpired()
        // On a miss the original stream is wrapped and stored but not subscribed to here.
        return load(key) ?: save(key, originalObservable, expiresIn)
    }

    /**
     * Broadcasts whenever cache is saved.
     */
    inner class RxKeyUpdateMessage<T>(
        private val delegate: RxBusMessage<KeyUpdate<*>>,
        val wildcardKey: String,
    ) {
        /**
         * Items are skipped when their key does not match or their value is null; the cast to T is
         * not checked at runtime.
         */
        fun subscribe(consumer: (T) -> Unit): Disposable =
            delegate
                .subscribeOn(AndroidSchedulers.mainThread()) { (key, value) ->
                    if (matchesWildcardKey(wildcardKey, key) && value != null) {
                        @Suppress("UNCHECKED_CAST")
                        consumer(value as T)
                    }
                }
    }

    /**
     * Returns the first item of the stream cached under [key].
     * Without [expiresIn] the stream is kept in the persistent cache.
     */
    @JvmOverloads
    fun <T> cachedSingle(key: String, originalObservable: Observable<T>, expiresIn: Duration? = null): Single<T> =
        cachedObservable(key, originalObservable, expiresIn)
            .modify()
            .firstOrError()

    /**
     * Bypasses both caches and the bus; an empty source fails with NoSuchElementException.
     */
    fun <T> uncachedSingle(observable: Observable<T>): Single<T> =
        observable.modify()
            .firstOrError()

    /**
     * Drops all items and completes or fails along with the source.
     */
    fun <T> uncachedCompletable(observable: Observable<T>): Completable =
        observable.modify()
            .ignoreElements()

    /**
     * Captures a key, value pair (cache changed message).
     */
    data class KeyUpdate<T>(val key: String, val value: T)

    /**
     * Returns the stream unchanged; all three public stream builders go through it, so any change
     * made here reaches each of them.
     */
    private fun <T> Observable<T>.modify(): Observable<T> =

        this

}
