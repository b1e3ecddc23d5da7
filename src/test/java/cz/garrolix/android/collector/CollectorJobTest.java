/*
 * Whole-app Robolectric tests against StubServer with its default data. The first signs in, then
 * checks the added account and the connection overlay toggled by connectivity broadcasts. It goes
 * on to check the notification from ScheduleWatchingReceiver, the app_info and device_status flows
 * sent on leaving, and the restart on a locale change. The second plays a programme from the home
 * detail, with a hosted decoder and surface, and waits through the pre-roll. It pauses, resumes
 * and pauses again, then expects a pause AppWatch for ch1 once the app is left. decode is public
 * so other tests can read collector messages.
 */
package cz.garrolix.android.collector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import cz.garrolix.android.R;
import cz.garrolix.android.ScheduleWatchingReceiver;
import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.common.media.controller.MediaController;
import cz.garrolix.android.common.media.controller.PlayerState;
import cz.garrolix.android.common.media.model.AdPlayback;
import cz.garrolix.android.common.media.model.TsPlayback;
import cz.garrolix.android.common.util.ProcessPhoenix;
import cz.garrolix.android.screenmanager.screens.VideoScreen;
import cz.garrolix.android.screens.detail.DetailFromHomeTest;
import cz.garrolix.android.screens.video.PlaybackTest;
import cz.garrolix.android.start.AppLauncher;
import cz.garrolix.stubserver.StubServer;

import java.io.File;
import java.util.Base64;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Job 22: the collector, the receivers and the account authenticator, from the start. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CollectorJobTest {

    @Test
    public void theSignedInAppReportsToTheCollectorAndReactsToItsBroadcasts() throws Exception {
        // A fresh server for this test, stopped in the finally block.
        StubServer server = new StubServer(new File(StubServer.DEFAULT_DATA)).start(0);
        try {
            Activity main = AppLauncher.signIn(server, "Demo");
            Context app = ApplicationProvider.getApplicationContext();
            // The sign-in went through the account authenticator, which added the account.
            assertEquals(1, AccountManager.get(app).getAccountsByType(app.getString(R.string.account_type)).length);

            // NetworkChangeReceiver: a lost connection shows the overlay, a regained one hides it.
            View overlay = AppLauncher.view(main, "viewOverlayConnectionLoading");
            app.sendBroadcast(network(false));
            AppLauncher.follow(1_000, 200);
            assertEquals(View.VISIBLE, overlay.getVisibility());
            app.sendBroadcast(network(true));
            AppLauncher.follow(1_000, 200);
            assertEquals(View.GONE, overlay.getVisibility());

            // ScheduleWatchingReceiver: the alarm of a watched programme shows its notification.
            app.sendBroadcast(new Intent(app, ScheduleWatchingReceiver.class)
                    .putExtra(ScheduleWatchingReceiver.NOTIFICATION_PROGRAM_ID, "ev1")
                    .putExtra(ScheduleWatchingReceiver.NOTIFICATION_TITLE, "News")
                    .putExtra(ScheduleWatchingReceiver.NOTIFICATION_IMAGE_URL, ""));
            AppLauncher.follow(3_000, 1_000);
            // The notification id is the hash code of the programme id "ev1" passed in the intent.
            Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                    .getNotification("ev1".hashCode());
            assertEquals("News", shown.extras.getString(Notification.EXTRA_TITLE));

            // Leaving the app flushes the queued flows, the start's app info among them, to the collector.
            main.finish();
            AppLauncher.follow(5_000, 1_000);
            String sent = "";
            // Polls for up to 5 s in 50 ms steps, idling the main looper and decoding all messages
            // each time until app_info appears.
            for (long end = System.currentTimeMillis() + 5_000; !sent.contains("app_info") && System.currentTimeMillis() < end; ) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                sent = decode(server.getState().collectorMessages());
            }
            // The decoded text is the failure message; both flow names must appear somewhere in
            // it.
            assertTrue(sent, sent.contains("\"flow\":\"app_info\"") && sent.contains("\"flow\":\"device_status\""));

            // LanguageChangedReceiver: a new system language restarts the app.
            app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
            // Idling delivers the broadcast before the started activity is read.
            shadowOf(Looper.getMainLooper()).idle();
            // The restart is expected to go through ProcessPhoenix as the next activity started.
            Intent restart = shadowOf((android.app.Application) app).getNextStartedActivity();
            assertEquals(ProcessPhoenix.class.getName(), restart.getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void withTheVideoSurfaceTheProgrammeAfterItsPreRollIsReportedAsWatched() throws Exception {
        // A video/mpeg2 decoder is made available before the server and app start.
        PlaybackTest.hostDecoder("video/mpeg2", 0);
        StubServer server = new StubServer(new File(StubServer.DEFAULT_DATA)).start(0);
        try {
            MainActivity main = (MainActivity) AppLauncher.signIn(server, "Demo");
            // Opens the current programme's detail from home and clicks its first primary button.
            DetailFromHomeTest.openOnNow(main, server).getPrimaryButtons().getValue().get(0).click();
            AppLauncher.follow(30_000, 3_000);
            // The media controller is taken from the fragment of the video screen now on top.
            MediaController controller = ((VideoScreen) main.screenManager.getTopScreen()).retrieveFragmentInstance().mediaController;
            PlaybackTest.hostSurface(controller.getSurfaceRenderView());
            // The first frame shown starts the pre-roll, an ad the collector is not told of; then the programme plays again.
            PlaybackTest.until(() -> controller.getPlayback() instanceof AdPlayback, 30_000);
            // The programme counts as back only once a TsPlayback is active and PLAYING.
            PlaybackTest.until(() -> controller.getPlayback() instanceof TsPlayback && PlaybackTest.state(controller) == PlayerState.PLAYING, 30_000);
            View pause = AppLauncher.view(main, "pause");
            // The same view toggles playback: pause, then play until PLAYING, then pause again.
            pause.performClick();
            AppLauncher.follow(1_000, 500);
            pause.performClick();
            PlaybackTest.until(() -> PlaybackTest.state(controller) == PlayerState.PLAYING, 10_000);
            pause.performClick();
            AppLauncher.follow(1_000, 500);

            main.finish();
            AppLauncher.follow(5_000, 1_000);
            // Waits until an app_watch flow appears among the decoded messages.
            PlaybackTest.until(() -> decode(server.getState().collectorMessages()).contains("app_watch"), 5_000);
            String sent = decode(server.getState().collectorMessages());
            // The app_watch must report a pause action and a pause reason for content ch1.
            assertTrue(sent, sent.contains("\"action\":\"pause\"") && sent.contains("\"reportReason\":\"pause\"")
                    && sent.contains("\"content\":\"ch1\""));
        } finally {
            server.stop();
        }
    }

    /**
     * Builds a CONNECTIVITY_ACTION broadcast carrying a WiFi NetworkInfo. Both its detailed and
     * its coarse state are CONNECTED or both are DISCONNECTED.
     */
    private static Intent network(boolean connected) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        return new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info);
    }

    /** The collector messages as the stand-in received them, each decoded from its protected form. */
    public static String decode(List<Object> messages) {
        // All messages are joined into one string, so a contains check spans every message.
        StringBuilder text = new StringBuilder();
        for (Object message : messages) {
            // Each message's "message" value is Base64 decoded and read with the platform default
            // charset.
            text.append(new String(Base64.getDecoder().decode((String) ((java.util.Map<?, ?>) message).get("message"))));
        }
        return text.toString();
    }
}
