/*
 * Builds a real ExoPlayer with a DefaultTrackSelector and loads no media. Instead it plants a
 * hand-made MappedTrackInfo in the selector by reflection, so the text renderer appears to hold
 * four subtitle groups. ExoVideoControllerTrackInfo reads the subtitle locales from that info.
 * ExoVideoControllerTrackSelector writes overrides or a disabled flag into the selector's
 * parameters, and the tests read those back.
 */
package cz.garrolix.android.common.media.exoplayer

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.MappingTrackSelector
import androidx.test.core.app.ApplicationProvider
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExoVideoControllerTrackSelectorTest {

    /**
     * Each group holds one WebVTT format; a null language gives a group without a language.
     */
    private fun text(language: String?) =
        TrackGroup(Format.Builder().setSampleMimeType(MimeTypes.TEXT_VTT).setLanguage(language).build())

    // the text renderer gets English, a track without language, German, and an unsupported Czech
    // track; the other renderers of the player get nothing
    private val textGroups = TrackGroupArray(text("en"), text(null), text("de"), text("cs"))
    private val trackSelector = DefaultTrackSelector(ApplicationProvider.getApplicationContext<android.content.Context>())
    private val player = ExoPlayer.Builder(ApplicationProvider.getApplicationContext()).setTrackSelector(trackSelector).build()
    /**
     * The text renderer's index depends on the renderers the builder creates, so it is looked up
     * rather than fixed.
     */
    private val textRenderer = (0 until player.rendererCount).first { player.getRendererType(it) == C.TRACK_TYPE_TEXT }

    init {
        val count = player.rendererCount
        val handled = C.FORMAT_HANDLED
        // single() fails if the class has more than one declared constructor; isAccessible is set
        // so the test can call it.
        val constructor = MappingTrackSelector.MappedTrackInfo::class.java.declaredConstructors.single()
        constructor.isAccessible = true
        // The arguments follow the constructor's order: renderer names, renderer track types, each
        // renderer's track groups, mixed MIME type support, per-track format support and the
        // unmapped groups.
        val mappedTrackInfo = constructor.newInstance(
            Array(count) { "renderer$it" },
            IntArray(count) { player.getRendererType(it) },
            Array(count) { if (it == textRenderer) textGroups else TrackGroupArray.EMPTY },
            IntArray(count),
            Array(count) {
                // One support value per group of the text renderer, in the same order as
                // textGroups; only the Czech group is marked unsupported.
                if (it == textRenderer) arrayOf(intArrayOf(handled), intArrayOf(handled), intArrayOf(handled), intArrayOf(C.FORMAT_UNSUPPORTED_SUBTYPE))
                else emptyArray()
            },
            TrackGroupArray.EMPTY
        )
        // Writing this field makes the selector report the planted info as current, as if tracks
        // had been mapped for real media.
        MappingTrackSelector::class.java.getDeclaredField("currentMappedTrackInfo").apply {
            isAccessible = true
            set(trackSelector, mappedTrackInfo)
        }
    }

    @Test
    fun `subtitle list holds supported tracks with a language only`() {
        val locales = ExoVideoControllerTrackInfo(player, trackSelector).getLocales(TrackType.SUBTITLE)

        assertEquals(listOf(Locale("en"), Locale("de")), locales)
    }

    @Test
    fun `subtitle index selects its track group and a negative index turns subtitles off`() {
        val selector = ExoVideoControllerTrackSelector(trackSelector)

        selector.selectTrack(player, TrackType.SUBTITLE, 1)
        val parameters = trackSelector.parameters
        // Index 1 of the subtitle list is German, which sits at group 2 because the group without
        // a language at position 1 is skipped.
        assertEquals(2, parameters.getSelectionOverride(textRenderer, textGroups)?.groupIndex)
        assertFalse(parameters.getRendererDisabled(textRenderer))

        selector.selectTrack(player, TrackType.SUBTITLE, -1)
        assertTrue(trackSelector.parameters.getRendererDisabled(textRenderer))
    }
}
