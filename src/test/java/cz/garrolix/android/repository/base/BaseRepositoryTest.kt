/*
 * Exercises BaseRepository.cachedSingle, which serves an Observable as a Single cached under a
 * string key. It also exercises clearKeys, which drops keys by prefix or suffix wildcard. source
 * counts its runs in calls, so each returned number tells how many times the upstream has run.
 */
package cz.garrolix.android.repository.base

import io.reactivex.Observable
import java.io.IOException
import org.joda.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The request cache the repositories share: one upstream per key until the key is cleared or expires. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BaseRepositoryTest {
    private val repository = BaseRepository()
    private var calls = 0
    /**
     * fromCallable runs again on each subscription, so a cached answer shows up as an old count.
     */
    private val source = Observable.fromCallable { ++calls }

    @Test
    fun cachedKeyIsServedOnceUntilAWildcardClearsIt() {
        assertEquals(1, repository.cachedSingle("playlist|chromecast:false", source).blockingGet())
        assertEquals(1, repository.cachedSingle("playlist|chromecast:false", source).blockingGet())
        // Neither a key of another prefix nor a suffix wildcard that does not match touches it.
        repository.clearKeys("channel_epg_adjacent_programs*", "*chromecast:true")
        assertEquals(1, repository.cachedSingle("playlist|chromecast:false", source).blockingGet())

        repository.clearKeys("playlist*")
        assertEquals(2, repository.cachedSingle("playlist|chromecast:false", source).blockingGet())
        repository.clearKeys("*chromecast:false")
        assertEquals(3, repository.cachedSingle("playlist|chromecast:false", source).blockingGet())
    }

    @Test
    fun failuresAndExpiredEntriesAreFetchedAgain() {
        val failingOnce = Observable.fromCallable { if (++calls == 1) throw IOException("down") else calls }
        // A failure is not kept: the next call runs the upstream again and gets 2.
        repository.cachedSingle("user", failingOnce).test().assertError(IOException::class.java)
        assertEquals(2, repository.cachedSingle("user", failingOnce).blockingGet())

        // Reset, so the counts in the expiry case start at 1 again.
        calls = 0
        repository.cachedSingle("short", source, Duration.millis(-1)).blockingGet()
        // A negative lifetime is already expired, so this call runs the upstream again and gets 2.
        // The next call, without a lifetime, still gets that cached 2.
        assertEquals(2, repository.cachedSingle("short", source, Duration.standardMinutes(5)).blockingGet())
        assertEquals(2, repository.cachedSingle("short", source).blockingGet())
    }
}
