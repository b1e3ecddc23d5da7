/*
 * Loads timed data from a URL, either cached for TTL_TIMED_DATA under a key built from the URL's
 * hash code, or fetched directly.
 */
package cz.garrolix.android.repository

import cz.garrolix.android.entities.timeddata.TimedData
import cz.garrolix.android.repository.base.BaseRepository
import cz.garrolix.android.repository.base.Repository
import cz.garrolix.androidapi.Api

import dagger.Reusable

import io.reactivex.Single

import javax.inject.Inject

private const val KEY_PREFIX_TIMED_DATA = "timed-data"

@Reusable
class TimedDataRepository @Inject constructor(private val baseRepository: BaseRepository,
											  private val api: Api) : Repository {

	fun getTimedData(url: String, useCache: Boolean): Single<TimedData> {
		val source = api.getTimedData(url)

		return if (useCache) {
			baseRepository.cachedSingle("$KEY_PREFIX_TIMED_DATA:${url.hashCode()}", source, TTL_TIMED_DATA)
		} else {
			// The uncached path keeps only the first emission; an empty source makes the Single
			// fail with NoSuchElementException.
			source.firstOrError()
		}
	}

	/**
	 * Nothing is removed here; cached timed data only leaves the cache by expiring.
	 */
	override fun clearCache() {}
}
