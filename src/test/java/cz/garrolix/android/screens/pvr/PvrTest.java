/*
 * Signs in to the app against a StubServer loaded with its default data, and checks that the left
 * drawer's recordings tab lists the recording that data defines. The tab is chosen by index,
 * follow lets the app run, and all texts under the recordings layout are gathered for the
 * assertion. The server is stopped in finally.
 */
package cz.garrolix.android.screens.pvr;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cz.garrolix.android.start.AppLauncher;
import cz.garrolix.stubserver.StubServer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PvrTest {

    @Test
    public void theDrawersRecordingsTabListsTheDataFilesRecording() throws Exception {
        StubServer server = new StubServer(new File(StubServer.DEFAULT_DATA)).start(0);
        try {
            Activity main = AppLauncher.signIn(server, "Demo");
            ((com.google.android.material.tabs.TabLayout) AppLauncher.view(main, "leftDrawerTabs")).getTabAt(3).select();
            // follow returns the activity to use from here on, which is why main is reassigned.
            main = AppLauncher.follow(10_000, 1_000);
            List<String> texts = new ArrayList<>();
            AppLauncher.collectTexts(AppLauncher.view(main, "leftDrawerListPvrLayout"), texts);
            // data.json records the second programme of Garrolix One
            assertTrue(texts.toString(), texts.contains("Nature Hour"));
        } finally {
            server.stop();
        }
    }
}
