package cz.garrolix.android.screens.video;

import static org.junit.Assert.assertTrue;

import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.common.media.DeviceType;
import cz.garrolix.android.common.media.controller.MediaController;
import cz.garrolix.android.mobile.core.util.ScreenType;
import cz.garrolix.android.screenmanager.screens.VideoScreen;
import cz.garrolix.android.screens.detail.DetailFromHomeTest;
import cz.garrolix.android.start.AppLauncher;
import cz.garrolix.stubserver.StubServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PlaybackFromDetailTest {

    @Test
    public void theDetailsPlayActionOpensThePlayerOnTheChannelsStream() throws Exception {
        StubServer server = new StubServer(new File(StubServer.DEFAULT_DATA)).start(0);
        try {
            MainActivity main = (MainActivity) AppLauncher.signIn(server, "Demo");
            MediaController controller = playOnNow(main, server).mediaController;
            String url = controller.getPlayback().getPlaybackUrl(DeviceType.MAIN);
            assertTrue(url, url.startsWith(server.getBaseUrl() + "stream/ch1.m3u8?start="));
            assertTrue(AppLauncher.view(main, "videoPlayerControlsFragment").isShown());
        } finally {
            server.stop();
        }
    }

    /** Plays the first channel's programme under "On now" through its detail's play action; returns the shown player. */
    static VideoFragment playOnNow(MainActivity main, StubServer server) throws Exception {
        DetailFromHomeTest.openOnNow(main, server).getPrimaryButtons().getValue().get(0).click();
        AppLauncher.follow(30_000, 3_000);
        assertTrue(main.screenManager.isScreenOnTop(ScreenType.VIDEO));
        return ((VideoScreen) main.screenManager.getTopScreen()).retrieveFragmentInstance();
    }
}
