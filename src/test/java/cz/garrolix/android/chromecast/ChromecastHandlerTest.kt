/*
 * Checks that the handler stays on local playback when the cast framework gives it no context.
 * Initialising and resuming start no cast session, and the player gets no remote media client.
 * Pausing and terminating a session that never began must not fire the disconnect callback. A
 * second test ties the receiver id in the cast options to the value in the build configuration.
 */
package cz.garrolix.android.chromecast

import androidx.test.core.app.ApplicationProvider
import cz.garrolix.android.BuildConfig
import cz.garrolix.android.ChromecastHandler
import cz.garrolix.android.activity.CastOptionsProvider
import cz.garrolix.android.chromecast.player.ChromecastPlayer
import cz.garrolix.android.common.media.CommonMediaModule
import cz.garrolix.android.dependencies.modules.AndroidModule
import cz.garrolix.android.drm.ChromecastLicenseUrlBuilder
import cz.garrolix.android.drm.DrmInfo
import cz.garrolix.android.drm.DrmUrlUtil
import cz.garrolix.android.drm.StringTemplateEvaluator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChromecastHandlerTest {

    @Test
    fun `with no receiver found nothing is cast and the player stays on the device`() {
        val media = CommonMediaModule()
        // The player gets the real licence URL chain, built with the media module's Base64 and URL
        // encoders, so the handler drives a working player rather than a mock.
        val player = ChromecastPlayer(ChromecastLicenseUrlBuilder(
            DrmUrlUtil(StringTemplateEvaluator(media.provideBase64Encoder(), media.provideUrlEncoder())), DrmInfo()))
        // The Cast framework gives no CastContext here: it refuses the options' receiver id, and the host has no Google Play services.
        val castContext = AndroidModule().provideCastContext(ApplicationProvider.getApplicationContext())
        assertNull(castContext)
        // The handler asks this lambda for its cast context; it returns the null context on every
        // call, so each lookup during the test sees no cast framework.
        val handler = ChromecastHandler(player) { castContext }
        var disconnected = false
        // The callback only records that it ran, so the final assertion can prove it never fired.
        handler.chromecastDisconnectedCallback = object : ChromecastHandler.ChromecastDisconnectedCallback {
            override fun onChromecastDisconnected() { disconnected = true }
        }

        // Init then resume follows the lifecycle order; with no context, neither step may switch
        // the handler to casting.
        handler.init()
        handler.onChromecastResumed()
        assertFalse(handler.isCasting)
        assertNull(player.remoteMediaClient)

        // Pause and terminate arrive for a session that never started, and neither may report a
        // disconnect.
        handler.onChromecastPaused()
        handler.onChromecastTerminated()
        assertFalse(disconnected)
    }

    @Test
    fun `the cast options name the receiver of the build config`() {
        val options = CastOptionsProvider().getCastOptions(ApplicationProvider.getApplicationContext())
        assertEquals(BuildConfig.CHROMECAST_RECEIVER_APP_ID, options.receiverApplicationId)
    }
}
