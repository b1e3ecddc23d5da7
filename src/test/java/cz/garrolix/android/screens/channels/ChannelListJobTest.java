package cz.garrolix.android.screens.channels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cz.garrolix.android.screens.channels.adapters.ChannelGridAdapter;
import cz.garrolix.android.screens.channels.adapters.ChannelListAdapter;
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

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChannelListJobTest {

    @Test
    public void theDrawerListsTheDataFileTvChannelsAndTheGridSwitchShowsThemAsAGrid() throws Exception {
        StubServer server = new StubServer(new File(StubServer.DEFAULT_DATA)).start(0);
        try {
            Activity main = AppLauncher.signIn(server, "Demo");
            View tv = AppLauncher.view(main, "leftDrawerTvChannelListLayout");
            RecyclerView list = tv.findViewById(main.getResources().getIdentifier("list", "id", main.getPackageName()));
            List<String> texts = new ArrayList<>();
            AppLauncher.collectTexts(tv, texts);
            assertTrue(texts.toString(), texts.contains("Garrolix One") && texts.contains("Garrolix Sport"));
            // The data file has three TV channels and one radio channel.
            assertTrue(list.getAdapter() instanceof ChannelListAdapter);
            assertEquals(3, list.getAdapter().getItemCount());

            list.getChildAt(0).performLongClick();
            assertNotNull(ShadowToast.getTextOfLatestToast());

            AppLauncher.view(main, "gridSwitch").performClick();
            AppLauncher.follow(10_000, 2_000);
            list = tv.findViewById(main.getResources().getIdentifier("list", "id", main.getPackageName()));
            assertTrue(String.valueOf(list.getAdapter()), list.getAdapter() instanceof ChannelGridAdapter);
            assertEquals(3, list.getChildCount());
        } finally {
            server.stop();
        }
    }
}
