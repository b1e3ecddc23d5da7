/*
 * Runs the whole app under Robolectric against a StubServer loaded from its default data file.
 * AppLauncher signs in the Demo profile, finds views by resource name and settles pending work
 * with follow. The tests then inspect the drawer's channel list and the home screen's favourites
 * row. Each test starts its own server and stops it in finally, so a failed assertion does not
 * leave it running.
 */
package cz.garrolix.android.screens.channels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cz.garrolix.android.R;
import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.common.media.DeviceType;
import cz.garrolix.android.mobile.core.util.ScreenType;
import cz.garrolix.android.screenmanager.screens.VideoScreen;
import cz.garrolix.android.screens.channels.adapters.ChannelGridAdapter;
import cz.garrolix.android.screens.channels.adapters.ChannelListAdapter;
import cz.garrolix.android.screens.video.VideoFragment;
import cz.garrolix.android.start.AppLauncher;
import cz.garrolix.stubserver.StubServer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * LazyApplication defers creating the application until a test first needs it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChannelListJobTest {

    @Test
    public void theDrawerListsTheDataFileTvChannelsAndTheGridSwitchShowsThemAsAGrid() throws Exception {
        StubServer server = new StubServer(new File(StubServer.DEFAULT_DATA)).start(0);
        try {
            Activity main = AppLauncher.signIn(server, "Demo");
            View tv = AppLauncher.view(main, "leftDrawerTvChannelListLayout");
            // The list id is resolved by name from the app's resources and searched only inside
            // the TV drawer layout.
            RecyclerView list = tv.findViewById(main.getResources().getIdentifier("list", "id", main.getPackageName()));
            List<String> texts = new ArrayList<>();
            AppLauncher.collectTexts(tv, texts);
            // On failure, the message shows every text collected from the drawer.
            assertTrue(texts.toString(), texts.contains("Garrolix One") && texts.contains("Garrolix Sport"));
            // The data file has three TV channels and one radio channel.
            assertTrue(list.getAdapter() instanceof ChannelListAdapter);
            assertEquals(3, list.getAdapter().getItemCount());

            // A long click on the first row should raise a toast; only that one exists is checked,
            // not its text.
            list.getChildAt(0).performLongClick();
            assertNotNull(ShadowToast.getTextOfLatestToast());

            AppLauncher.view(main, "gridSwitch").performClick();
            AppLauncher.follow(10_000, 2_000);
            // The list is looked up again after the switch, so the check reads whatever view holds
            // that id now instead of the earlier reference.
            list = tv.findViewById(main.getResources().getIdentifier("list", "id", main.getPackageName()));
            assertTrue(String.valueOf(list.getAdapter()), list.getAdapter() instanceof ChannelGridAdapter);
            // Three laid-out children show that every TV channel is bound in the grid.
            assertEquals(3, list.getChildCount());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theHomeScreensFavouriteChannelsRowHoldsTheProfilesFavouritesAndPlaysOneAtOnce() throws Exception {
        StubServer server = new StubServer(new File(StubServer.DEFAULT_DATA)).start(0);
        try {
            MainActivity main = (MainActivity) AppLauncher.signIn(server, "Demo");
            RecyclerView home = (RecyclerView) AppLauncher.view(main, "sections");
            // The favourites row is the last section. Scrolling to it first lets the layout
            // manager bind it, because findViewByPosition returns null for positions that are not
            // laid out.
            home.scrollToPosition(home.getAdapter().getItemCount() - 1);
            AppLauncher.follow(10_000, 2_000);
            View row = home.getLayoutManager().findViewByPosition(home.getAdapter().getItemCount() - 1);
            List<String> texts = new ArrayList<>();
            AppLauncher.collectTexts(row, texts);
            assertEquals("Favourite channels", texts.get(0));
            // The row's inner list carries the same sections id as the home list, so it is
            // searched within the row only.
            RecyclerView favourites = row.findViewById(R.id.sections);
            // The data file's favourites: ch1 only.
            assertEquals(1, favourites.getAdapter().getItemCount());

            // Tapping the only favourite starts playback; follow gets a longer run here than for
            // the layout steps.
            favourites.getChildAt(0).performClick();
            AppLauncher.follow(30_000, 3_000);
            assertTrue(main.screenManager.isScreenOnTop(ScreenType.VIDEO));
            VideoFragment video = ((VideoScreen) main.screenManager.getTopScreen()).retrieveFragmentInstance();
            // A prefix match accepts anything after the channel's stream path on this server, such
            // as a query string.
            assertTrue(video.mediaController.getPlayback().getPlaybackUrl(DeviceType.MAIN).startsWith(server.getBaseUrl() + "stream/ch1.m3u8"));
        } finally {
            server.stop();
        }
    }
}
