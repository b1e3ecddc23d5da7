/*
 * Checks the right drawer's local EPG while a channel's programme plays. After sign-in, the first
 * "On now" programme is started through its detail's play button, and the drawer on the end side
 * is opened. Its texts must hold the programme on air on ch1 and its "HH:mm - HH:mm" span. Tapping
 * the day title opens the calendar, where EpgJobTest picks a nearby day. The list's adapter must
 * then hold the programme the server has on air at that day's noon. The server is stopped in
 * finally, whatever fails.
 */
package cz.garrolix.android.screens.video;

import static cz.garrolix.android.screens.video.PlaybackTest.hostDecoder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import cz.garrolix.android.R;
import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.adapter.LocalEpgAdapter;
import cz.garrolix.android.screens.detail.DetailFromHomeTest;
import cz.garrolix.android.screens.epg.EpgJobTest;
import cz.garrolix.android.start.AppLauncher;
import cz.garrolix.stubserver.Programme;
import cz.garrolix.stubserver.StubServer;

import java.io.File;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The right drawer's local EPG during playback of a channel's programme, from the start (in this package for PlaybackTest's host helpers). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LocalEpgJobTest {

    @Test
    public void theRightDrawerShowsThePlayedChannelsDayAndItsDayTitleOpensTheCalendarThatPicksAnother() throws Exception {
        // Both decoders are hosted before the play tap, so the player's codec lookup finds them.
        hostDecoder("video/mpeg2", 0);
        hostDecoder("audio/mpeg", 2 * 1152);
        StubServer server = new StubServer(new File(StubServer.DEFAULT_DATA)).start(0);
        try {
            MainActivity main = (MainActivity) AppLauncher.signIn(server, "Demo");
            DetailFromHomeTest.openOnNow(main, server).getPrimaryButtons().getValue().get(0).click();
            AppLauncher.follow(30_000, 3_000);
            DrawerLayout drawer = (DrawerLayout) AppLauncher.view(main, "drawer_layout");
            assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.END)); // a swipe opens it
            drawer.openDrawer(GravityCompat.END);
            AppLauncher.follow(10_000, 2_000);

            View localEpg = AppLauncher.view(main, "rightDrawerLocalEpg");
            // The first programme ch1 has in the one-second window starting now is the one on air,
            // whose title and times the drawer must show.
            Programme onNow = server.getState().programmes("ch1", Instant.now(), Instant.now().plusSeconds(1)).get(0);
            // Times are formatted in the device's default zone; for example, a programme from
            // 20:00 to 21:30 local time gives the text "20:00 - 21:30".
            DateTimeFormatter hours = DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneId.systemDefault());
            List<String> texts = new ArrayList<>();
            AppLauncher.collectTexts(localEpg, texts);
            assertTrue(texts.toString(), texts.contains(onNow.getTitle())
                    && texts.contains(hours.format(onNow.getStart()) + " - " + hours.format(onNow.getEnd())));

            ((TextView) localEpg.findViewById(R.id.dayTitle)).performClick();
            DateTime picked = EpgJobTest.pickNearbyDay(main);
            // Noon of the picked day: a pick at 15:30 goes back to 00:00 and on to 12:00, then
            // through java.util.Date to an Instant for the server's query.
            Instant noon = picked.withTimeAtStartOfDay().plusHours(12).toDate().toInstant();
            LocalEpgAdapter list = (LocalEpgAdapter) ((RecyclerView) localEpg.findViewById(R.id.list)).getAdapter();
            List<String> ids = new ArrayList<>();
            // Reads the adapter rather than the laid-out rows, so a programme scrolled out of view
            // still counts.
            for (int i = 0; i < list.getItemCount(); i++) {
                ids.add(list.getItem(i).getId());
            }
            assertTrue(ids.toString(), ids.contains(server.getState().programmes("ch1", noon, noon.plusSeconds(1)).get(0).getId()));
        } finally {
            server.stop();
        }
    }
}
