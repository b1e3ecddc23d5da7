/*
 * Opens programme and series details from the signed-in app's home screen. Each test checks what
 * DetailRootViewModel exposes: title, button names, seasons, episodes, more-info lines, and the
 * stream a play button starts. Each test owns a StubServer loaded from the default data.
 * AppLauncher taps views by their shown text, and follow settles the work before the screen
 * manager's top screen is read. openOnNow and onNow are static, and openOnNow is public, so other
 * tests can open the current programme's detail the same way.
 */
package cz.garrolix.android.screens.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.common.media.DeviceType;
import cz.garrolix.android.entities.content.Content;
import cz.garrolix.android.screens.detail_old.buttons.DetailButton;
import cz.garrolix.android.mobile.core.util.ScreenType;
import cz.garrolix.android.screenmanager.screens.VideoScreen;
import cz.garrolix.android.start.AppLauncher;
import cz.garrolix.stubserver.StubServer;

import java.io.File;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DetailFromHomeTest {

    @Test
    public void aHomeScreenItemOpensItsDetailWithItsActions() throws Exception {
        StubServer server = new StubServer(new File(StubServer.DEFAULT_DATA)).start(0);
        try {
            MainActivity main = (MainActivity) AppLauncher.signIn(server, "Demo");
            DetailRootViewModel detail = openOnNow(main, server);

            // The detail's title must equal the title the server reports for the first channel at
            // this moment.
            assertEquals(onNow(server), detail.getDetail().getValue().getTitle());
            List<CharSequence> actions = new ArrayList<>();
            // Primary, secondary and more-info names are appended in that order, so the joined
            // string also checks which group each button belongs to.
            detail.getPrimaryButtons().getValue().forEach(button -> actions.add(button.getName()));
            detail.getSecondaryButtons().getValue().forEach(button -> actions.add(button.getName()));
            actions.add(detail.getSecondaryButtonMoreInfo().getValue().getName());
            assertEquals("[Play, Record, More info]", actions.toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aSeriesListsItsSeasonsEpisodesShowsItsMoreInfoAndPlaysItsFirstEpisode() throws Exception {
        StubServer server = new StubServer(new File(StubServer.DEFAULT_DATA)).start(0);
        try {
            MainActivity main = (MainActivity) AppLauncher.signIn(server, "Demo");
            RecyclerView home = (RecyclerView) AppLauncher.view(main, "sections");
            home.scrollToPosition(2); // the "Films" row, then its last item
            AppLauncher.follow(5_000, 1_000);
            ((RecyclerView) home.findViewHolderForAdapterPosition(2).itemView.findViewById(home.getId())).scrollToPosition(2);
            AppLauncher.follow(5_000, 1_000);
            // open taps by title, so the series must be on screen after the two scrolls.
            DetailRootViewModel detail = open(main, "City Stories");
            assertEquals("[Season 1, Season 2]", titles(detail.getSeasons().getValue()));
            assertEquals("[City Stories 1]", titles(detail.getActiveSeason().getValue().getEpisodes()));

            detail.getSecondaryButtonMoreInfo().getValue().click();
            AppLauncher.follow(10_000, 2_000);
            // The more-info value's toString gives one role-and-names entry per line, in the data
            // file's order.
            assertEquals("[Directors: Ivo Stern, Actors: Mara Lind]", detail.getMoreInfo().getValue().toString());

            // Back is pressed and settled before play, so the play button is clicked with the
            // detail screen on top.
            main.onBackPressed();
            AppLauncher.follow(10_000, 2_000);
            detail.getPrimaryButtons().getValue().get(0).click();
            AppLauncher.follow(30_000, 3_000);
            // An exact match: the first episode of the series plays its own VOD stream from this
            // server.
            assertEquals(server.getBaseUrl() + "stream/vod-2111.m3u8", ((VideoScreen) main.screenManager.getTopScreen())
                    .retrieveFragmentInstance().mediaController.getPlayback().getPlaybackUrl(DeviceType.MAIN));
        } finally {
            server.stop();
        }
    }

    private static String titles(List<Content> items) {
        // Joins the titles in list order, in the same bracketed form used in the asserts.
        return items.stream().map(Content::getTitle).collect(Collectors.toList()).toString();
    }

    /** The title of the programme that runs now on the first channel, as "On now" shows it. */
    static String onNow(StubServer server) {
        // The window runs one second from now, so get(0) is the programme airing at this instant;
        // an empty list throws IndexOutOfBoundsException.
        return server.getState().programmes("ch1", Instant.now(), Instant.now().plusSeconds(1)).get(0).getTitle();
    }

    /** Taps the first channel's programme under "On now" on the home screen; returns the shown detail's model. */
    public static DetailRootViewModel openOnNow(MainActivity main, StubServer server) throws Exception {
        return open(main, onNow(server));
    }

    /** Taps the shown item of this title; returns the detail's model. */
    private static DetailRootViewModel open(MainActivity main, String title) throws Exception {
        // Taps the view by its shown text, so the item must already be laid out.
        AppLauncher.tap(main, title);
        AppLauncher.follow(30_000, 2_000);
        assertTrue(main.screenManager.isScreenOnTop(ScreenType.DETAIL));
        // The isScreenOnTop check comes first, so the cast to DetailRootFragment only runs when a
        // detail screen is on top.
        return ((DetailRootFragment) main.screenManager.getTopScreen().retrieveFragmentInstance()).getViewModel$main();
    }
}
