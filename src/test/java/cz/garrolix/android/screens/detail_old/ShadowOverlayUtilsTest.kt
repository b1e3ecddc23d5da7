/*
 * Checks which AvailabilityState setupShadowOverlayCompose gives a Content. The string provider
 * holds only the hour and minute plural texts, so the AvailableIn text can be compared. The
 * episode helper builds content whose availability starts a chosen number of minutes from now,
 * plus a half minute. It can add an access problem and can leave out the start time, and each
 * assert varies one of these.
 */
package cz.garrolix.android.screens.detail_old

import androidx.test.core.app.ApplicationProvider
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.common.time.TimeUtil
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.TranslationBulk
import cz.garrolix.android.entities.content.Content
import cz.garrolix.android.entities.content.ContentAvailability
import cz.garrolix.android.entities.playable.PlayableFactory
import cz.garrolix.android.entities.playable.PlayableLiveDataProvider
import cz.garrolix.android.repository.translations.StringProviderImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The overlay an episode of the detail gets from its availability. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ShadowOverlayUtilsTest {
    private val timeInfo = TimeInfo(TimeUtil())
    /**
     * setUp gets just the two plural texts for English; the count replaces the {n} placeholder.
     */
    private val strings = StringProviderImpl(ApplicationProvider.getApplicationContext()).apply {
        setUp(TranslationBulk(mapOf(Translation.HOURS_PLURAL.translationId to "{n} h", Translation.MINUTES_PLURAL.translationId to "{n} min"), null), "en", false)
    }
    private val utils = ShadowOverlayUtils(strings, timeInfo, PlayableFactory(object : PlayableLiveDataProvider {
        override fun getCurrentLiveProgram(channel: cz.garrolix.android.entities.playbase.Channel, liveTime: org.joda.time.DateTime) = null
    }, false, timeInfo))

    private fun episode(accessProblem: String? = null, fromInMinutes: Int, start: Boolean = true): Content {
        // Half a minute more, so that the whole minutes counted later stay the same.
        val from = timeInfo.now.millis / 1000 + fromInMinutes * 60 + 30.0
        // start gets the same instant only when start is true; otherwise it stays null.
        return Content(id = "channelEvent:1", availability = ContentAvailability(accessProblem, from, null, null, null), start = from.takeIf { start })
    }

    @Test
    fun availabilityGivesTheOverlay() {
        // A start five minutes in the past with no access problem is Available.
        assertEquals(AvailabilityState.Available, utils.setupShadowOverlayCompose(episode(fromInMinutes = -5)))
        // 90 minutes ahead shows whole hours, rounded up.
        assertEquals("2 h", (utils.setupShadowOverlayCompose(episode(fromInMinutes = 90)) as AvailabilityState.AvailableIn).time)
        // Under an hour, the count is in minutes: 31 minutes and 30 seconds ahead shows 31 min.
        assertEquals("31 min", (utils.setupShadowOverlayCompose(episode(fromInMinutes = 31)) as AvailabilityState.AvailableIn).time)
        // A future episode without a start time cannot tell when; it counts as unavailable.
        assertEquals(AvailabilityState.Unavailable, utils.setupShadowOverlayCompose(episode(fromInMinutes = 90, start = false)))
        // extraPackageRequired with a past start gives Purchasable rather than Available.
        assertEquals(AvailabilityState.Purchasable, utils.setupShadowOverlayCompose(episode("extraPackageRequired", -5)))
        // Content with no availability at all is Unavailable.
        assertEquals(AvailabilityState.Unavailable, utils.setupShadowOverlayCompose(Content(id = "channelEvent:2")))
    }
}
