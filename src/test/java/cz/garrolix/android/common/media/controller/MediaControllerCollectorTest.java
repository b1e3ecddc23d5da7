/*
 * Runs the whole app under Robolectric against a local StubServer. It signs in, opens the detail
 * of the programme on now from home and starts it, then pauses through the player controls. It
 * then finishes the activity and reads what the server's collector received. The VideoFragment's
 * MediaController links playback to reporting, so the test waits on its PlayerState before
 * pausing. The decoded collector messages must show a play flow on channel ch1 that a pause
 * closed.
 */
package cz.garrolix.android.common.media.controller;

import static org.junit.Assert.assertTrue;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.collector.CollectorJobTest;
import cz.garrolix.android.screenmanager.screens.VideoScreen;
import cz.garrolix.android.screens.detail.DetailFromHomeTest;
import cz.garrolix.android.screens.video.PlaybackTest;
import cz.garrolix.android.screens.video.VideoFragment;
import cz.garrolix.android.start.AppLauncher;
import cz.garrolix.stubserver.StubServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The player's state changes, as the controller gets them from the player, reach the collector. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MediaControllerCollectorTest {

    @Test
    public void aPausedProgrammeIsReportedAsAWatchedSegmentOfItsChannel() throws Exception {
        MediaCodecUtil.clearDecoderInfoCache(); // as in a new process: an earlier test's host decoders are gone
        StubServer server = new StubServer(new File(StubServer.DEFAULT_DATA)).start(0);
        try {
            MainActivity main = (MainActivity) AppLauncher.signIn(server, "Demo");
            // The first primary button of the detail starts playback; the next lines expect a
            // VideoScreen on top of the screen manager and fail on the cast otherwise.
            DetailFromHomeTest.openOnNow(main, server).getPrimaryButtons().getValue().get(0).click();
            AppLauncher.follow(30_000, 3_000);
            VideoFragment video = ((VideoScreen) main.screenManager.getTopScreen()).retrieveFragmentInstance();
            MediaController controller = video.mediaController;
            PlaybackTest.until(() -> PlaybackTest.state(controller) == PlayerState.PLAYING, 20_000);
            // The controls' pause closes the segment played since the player was ready.
            AppLauncher.view(main, "pause").performClick();
            AppLauncher.follow(1_000, 500);

            // Leaving the app flushes the queued flows to the collector.
            main.finish();
            AppLauncher.follow(5_000, 1_000);
            // The flush after finish reaches the server only later, so the test waits until an
            // app_watch message shows up before it reads all messages.
            PlaybackTest.until(() -> CollectorJobTest.decode(server.getState().collectorMessages()).contains("app_watch"), 5_000);
            String sent = CollectorJobTest.decode(server.getState().collectorMessages());
            // The whole decoded text is the assertion message, so a failure shows everything that
            // was sent.
            assertTrue(sent, sent.contains("\"action\":\"play\"") && sent.contains("\"reportReason\":\"pause\"")
                    && sent.contains("\"content\":\"ch1\""));
        } finally {
            // Stopping in finally keeps a failed step from leaving the server running for later
            // tests.
            server.stop();
        }
    }
}
