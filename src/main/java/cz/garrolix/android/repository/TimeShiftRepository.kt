/*
 * Fetches time-shift playback data for broadcast events and recordings from the API and caches
 * each response through the base repository for TTL_TIMESHIFT. Each cache key combines a type
 * prefix, the event or record id, and a suffix built from the current stream quality, Chromecast
 * state and capabilities key. Any change in those settings therefore selects a different entry
 * instead of reusing one made under other settings. The injected providers are read again on every
 * call, not captured at construction. clearCache drops both key families with wildcard patterns.
 */
package cz.garrolix.android.repository

import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.entities.playbase.Record
import cz.garrolix.android.entities.playbase.TimeShift
import cz.garrolix.android.repository.base.BaseRepository
import cz.garrolix.android.repository.base.Repository
import cz.garrolix.androidapi.Api
import cz.garrolix.androidapi.model.Capabilities

import dagger.Reusable

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

import timber.log.Timber

/**
 * clearCache removes keys by these prefixes plus a trailing wildcard; neither prefix starts with
 * the other, so event and record entries are cleared independently of each other's names.
 */
private const val KEY_PREFIX_EVENT_TIMESHIFT = "event-timeshift"
private const val KEY_PREFIX_RECORD_TIMESHIFT = "record-timeshift"

@Reusable
class TimeShiftRepository @Inject constructor(private val baseRepository: BaseRepository,
											  private val api: Api,
											  @Named("capabilities") private val capabilitiesProvider: Provider<Capabilities>,
											  @Named("streamQuality") private val streamQuality: Provider<Int>,
											  @Named("usesTsOverrun") private val usesTsOverrun: Boolean,
											  @Named("isChromecastActive") private val isChromecastActiveProvider: Provider<Boolean>) : Repository {

	fun getEventTimeShift(program: Program): Single<TimeShift> = getEventTimeShift(program.eventId)

	fun getEventTimeShift(eventId: String): Single<TimeShift> {
		Timber.d("getEventTimeShift, eventId: $eventId")
		// Example key: event id 42, quality 3 and Chromecast off give
		// "event-timeshift:42:3:false:" followed by the capabilities cache key.
		return baseRepository.cachedSingle(key = "$KEY_PREFIX_EVENT_TIMESHIFT:$eventId:${generateCacheKeySuffix()}",
				originalObservable =  api.getTimeShift(eventId, "m3u8", "m3u8", "widevine", capabilitiesProvider.get().capabilities, streamQuality.get(), isChromecastActiveProvider.get(), usesTsOverrun),
				expiresIn = TTL_TIMESHIFT)
	}

	fun getRecordTimeShift(record: Record): Single<TimeShift> = getRecordTimeShift(record.recordInfo.id)

	fun getRecordTimeShift(recordId: Long): Single<TimeShift> {
		// Unlike the event call, usesTsOverrun is not passed here; it is also absent from both
		// keys because it is a fixed Boolean for the instance.
		return baseRepository.cachedSingle(key = "$KEY_PREFIX_RECORD_TIMESHIFT:$recordId:${generateCacheKeySuffix()}",
				originalObservable = api.getRecordTimeShift(recordId, "m3u8", "m3u8", "widevine", capabilitiesProvider.get().capabilities, streamQuality.get(), isChromecastActiveProvider.get()),
				expiresIn = TTL_TIMESHIFT)
	}

	private fun generateCacheKeySuffix(): String {
		return "${streamQuality.get()}:${isChromecastActiveProvider.get()}:${capabilitiesProvider.get().generateCacheKey()}"
	}

	override fun clearCache() {
		baseRepository.clearKeys("$KEY_PREFIX_EVENT_TIMESHIFT*", "$KEY_PREFIX_RECORD_TIMESHIFT*")
	}
}
