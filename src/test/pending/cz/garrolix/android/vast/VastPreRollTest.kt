package cz.garrolix.android.vast

import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.common.time.TimeUtil
import cz.garrolix.android.entities.playable.PlayableFactory
import cz.garrolix.android.entities.playable.PlayableLiveDataProvider
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.vast.eventhandler.VastEventHandler
import cz.garrolix.android.vast.model.IgnoreMode
import cz.garrolix.android.vast.model.VastAd
import cz.garrolix.android.vast.model.VastClientAd
import cz.garrolix.android.vast.model.VastMode
import cz.garrolix.android.vast.nielsen.DummyNielsenCollectorImpl
import cz.garrolix.android.vast.provider.BlockUtil
import cz.garrolix.android.vast.provider.VastProvider
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.lang.reflect.Proxy
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VastPreRollTest {

    private fun ad(id: String, start: DateTime, end: DateTime, ignoreMode: IgnoreMode? = null) = VastAd(
        id, null, start, end, null, emptyList(), emptyList(), null, null, ignoreMode, VastMode.PRIMA,
        null, emptyList(), null, null, null
    )

    private val start = DateTime(2026, 12, 13, 20, 0)
    private val mainAd = ad("main", start, start.plusSeconds(30))
    private var ads = listOf(mainAd)

    private val provider = object : VastProvider {
        override suspend fun getAds(baseXmlUrl: String) = ads
        override suspend fun getClientAds(mainAd: VastAd) = emptyList<VastClientAd>()
        override fun getTransitionJingle(mainAd: VastAd): TransitionJingle = TransitionJingle.Empty
    }
    private val timeInfo = TimeInfo(TimeUtil())
    private val freeSeek = VastFreeSeek(timeInfo, null)
    private val preRoll = VastPreRoll(freeSeek)
    private val playableFactory = PlayableFactory(object : PlayableLiveDataProvider {
        override fun getCurrentLiveProgram(channel: Channel, liveTime: DateTime) = null
    }, false, timeInfo)
    private val vastManager = VastManager(
        provider, object : VastEventHandler { override suspend fun sendEvent(url: String) = Unit },
        playableFactory, BlockUtil(), freeSeek, preRoll, true, DummyNielsenCollectorImpl()
    )
    private val channel = Proxy.newProxyInstance(Channel::class.java.classLoader, arrayOf(Channel::class.java)) { _, method, _ ->
        when (method.returnType) {
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            String::class.java -> "ch1"
            else -> null
        }
    } as Channel
    private val live = playableFactory.createLivePlayable(channel)

    @Test
    fun `a pre-roll in the ad list is chosen once and not after it was played`() = runBlocking {
        ads = listOf(ad("preroll", DateTime(0), DateTime(Long.MAX_VALUE)), mainAd)
        vastManager.retrieveVastAdsInternal("http://127.0.0.1/vast", "event")
        preRoll.update(live)
        assertTrue(preRoll.canBePlayed())

        preRoll.setAsPlayed()
        assertFalse(preRoll.canBePlayed())
    }

    @Test
    fun `no pre-roll in the ad list keeps it off`() = runBlocking {
        vastManager.retrieveVastAdsInternal("http://127.0.0.1/vast", "event")
        preRoll.update(live)
        assertFalse(preRoll.canBePlayed())
    }

    @Test
    fun `a pre-roll ignored in live is skipped for a live channel`() = runBlocking {
        ads = listOf(ad("preroll", DateTime(0), DateTime(Long.MAX_VALUE), IgnoreMode.LIVE), mainAd)
        preRoll.update(live)
        val data = vastManager.retrieveVastAdsInternal("http://127.0.0.1/vast", "event")
        vastManager.emitAds("event", data)
        assertFalse(preRoll.canBePlayed())
    }
}
