/*
 * Checks when VastPreRoll allows play. It allows play only after setAsEnabled followed by an
 * update with a live playable, and it stops after setAsPlayed. IgnoreMode.LIVE blocks a live
 * pre-roll, while NON_LIVE leaves it playable. The live playable comes from a real PlayableFactory
 * whose provider reports no current program.
 */
package cz.garrolix.android.vast

import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.common.time.TimeUtil
import cz.garrolix.android.entities.playable.PlayableFactory
import cz.garrolix.android.entities.playable.PlayableLiveDataProvider
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.vast.model.IgnoreMode
import java.lang.reflect.Proxy
import org.joda.time.DateTime
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VastPreRollTest {

    private val timeInfo = TimeInfo(TimeUtil())
    private val preRoll = VastPreRoll(VastFreeSeek(timeInfo, null))
    private val playableFactory = PlayableFactory(object : PlayableLiveDataProvider {
        override fun getCurrentLiveProgram(channel: Channel, liveTime: DateTime) = null
    }, false, timeInfo)
    /**
     * Proxy.newProxyInstance needs an interface, so every Channel method is answered here by
     * return type: false for booleans, 0 for ints, the fixed id for strings and null otherwise.
     */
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
    fun `a pre-roll plays once a live channel starts and not after it was played`() {
        assertFalse(preRoll.canBePlayed())
        preRoll.setAsEnabled()
        preRoll.update(live)
        assertTrue(preRoll.canBePlayed())

        preRoll.setAsPlayed()
        assertFalse(preRoll.canBePlayed())
    }

    @Test
    fun `a pre-roll is skipped where its ignore mode says so`() {
        // JUnit builds a new instance for each test, so this pre-roll starts fresh and must be
        // enabled and updated again before the ignore modes are applied.
        preRoll.setAsEnabled()
        preRoll.update(live)
        preRoll.applyIgnoreMode(IgnoreMode.NON_LIVE)
        assertTrue(preRoll.canBePlayed())

        preRoll.applyIgnoreMode(IgnoreMode.LIVE)
        assertFalse(preRoll.canBePlayed())
    }
}
