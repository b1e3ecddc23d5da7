/*
 * Plays the programme on now from its detail screen, in an app signed in against the default-data
 * StubServer, and checks the VAST icon drawn over the video once the pre-roll is skipped.
 * PlaybackTest supplies a decoder and a surface so the player can run. Its until helper polls for
 * the skip button, the icon and the tracking request. The icon is found as the only child of the
 * AdOverlayView inside videoRoot. Its size, its position, the page its tap opens and the tracked
 * click path are then checked.
 */
package cz.garrolix.android.screens.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cz.garrolix.android.screens.video.PlaybackTest.until;

import android.view.ViewGroup;
import android.widget.ImageView;

import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.screenmanager.screens.VideoScreen;
import cz.garrolix.android.screens.detail.DetailFromHomeTest;
import cz.garrolix.android.screens.video.vast.AdSkipButton;
import cz.garrolix.android.start.AppLauncher;
import cz.garrolix.android.vast.overlay.AdOverlayView;
import cz.garrolix.stubserver.StubServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The VAST icon of an ad break in the programme on now, over the player's video, from the start. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AdOverlayTest {

    @Test
    public void theAdBreaksIconShowsOverTheVideoAtItsPlaceAndItsTapIsTrackedAndOpensItsPage() throws Exception {
        StubServer server = new StubServer(new File(StubServer.DEFAULT_DATA)).start(0);
        try {
            // The decoder is hosted before playback starts, so the player can open the stream.
            PlaybackTest.hostDecoder("video/mpeg2", 0);
            MainActivity main = (MainActivity) AppLauncher.signIn(server, "Demo");
            // The first primary button of the on-now detail starts playback.
            DetailFromHomeTest.openOnNow(main, server).getPrimaryButtons().getValue().get(0).click();
            AppLauncher.follow(30_000, 3_000);
            VideoFragment video = ((VideoScreen) main.screenManager.getTopScreen()).retrieveFragmentInstance();
            // The surface can only be hosted once the video fragment exists, because it belongs to
            // that fragment's media controller.
            PlaybackTest.hostSurface(video.mediaController.getSurfaceRenderView());
            AdSkipButton skip = (AdSkipButton) AppLauncher.view(main, "adButton");
            // Polls for up to 40 seconds until the button offers to skip.
            until(() -> skip.getMode() == AdSkipButton.Mode.AdSkip.INSTANCE, 40_000); // the pre-roll first
            skip.performClick();

            ViewGroup videoRoot = (ViewGroup) AppLauncher.view(main, "videoRoot");
            AdOverlayView overlay = null;
            for (int i = 0; i < videoRoot.getChildCount(); i++) {
                if (videoRoot.getChildAt(i) instanceof AdOverlayView) overlay = (AdOverlayView) videoRoot.getChildAt(i);
            }
            // Copied into a variable that is never reassigned, so the lambda below can capture it.
            AdOverlayView icons = overlay;
            // Waits for exactly one icon whose image has loaded.
            until(() -> icons.getChildCount() == 1 && ((ImageView) icons.getChildAt(0)).getDrawable() != null, 20_000);
            ImageView icon = (ImageView) icons.getChildAt(0);
            // A short follow lets layout run, so sizes and positions are measured before they are
            // read.
            AppLauncher.follow(200, 200);
            assertTrue(icon.isShown());
            // The icon is 40 by 30, flush with the overlay's right edge and 20 from its top.
            assertEquals(40, icon.getWidth());
            assertEquals(30, icon.getHeight());
            assertEquals(icons.getWidth(), icon.getRight()); // xPosition "right"
            assertEquals(20, icon.getTop());

            icon.performClick();
            // The tap starts an activity for the server's promo page, which is read from
            // Robolectric's queue of started activities.
            assertEquals(server.getBaseUrl() + "promo", shadowOf(main.getApplication()).getNextStartedActivity().getDataString());
            // The click is reported to the server separately from the tap, so its path is polled
            // for up to 5 seconds.
            until(() -> server.getState().trackedPaths().contains("vast/icon-click"), 5_000);
        } finally {
            server.stop();
        }
    }
}
