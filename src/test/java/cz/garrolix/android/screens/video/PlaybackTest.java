package cz.garrolix.android.screens.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import cz.garrolix.android.R;
import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.common.media.DeviceType;
import cz.garrolix.android.common.media.model.Playback;
import cz.garrolix.android.mobile.core.util.ScreenType;
import cz.garrolix.android.screenmanager.screens.VideoScreen;
import cz.garrolix.android.screens.detail.DetailFromHomeTest;
import cz.garrolix.android.screens.left_drawer.LeftDrawerButton;
import cz.garrolix.android.start.AppLauncher;
import cz.garrolix.android.vast.VastCacheKey;
import cz.garrolix.android.vast.VastManager;
import cz.garrolix.android.vast.model.VastAdKt;
import cz.garrolix.stubserver.StubServer;

import java.io.File;
import java.time.Instant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Plays the first channel's programme under "On now" through its detail's play action, from the start. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PlaybackTest {

    private final StubServer server = new StubServer(new File(StubServer.DEFAULT_DATA)).start(0);
    private MainActivity main;

    @After
    public void stopServer() {
        server.stop();
    }

    private VideoFragment playOnNow() throws Exception {
        main = (MainActivity) AppLauncher.signIn(server, "Demo");
        DetailFromHomeTest.openOnNow(main, server).getPrimaryButtons().getValue().get(0).click();
        AppLauncher.follow(30_000, 3_000);
        assertTrue(main.screenManager.isScreenOnTop(ScreenType.VIDEO));
        return ((VideoScreen) main.screenManager.getTopScreen()).retrieveFragmentInstance();
    }

    @Test
    public void theDetailsPlayActionOpensThePlayerOnTheChannelsStream() throws Exception {
        String url = playOnNow().mediaController.getPlayback().getPlaybackUrl(DeviceType.MAIN);
        assertTrue(url, url.startsWith(server.getBaseUrl() + "stream/ch1.m3u8?start="));
        assertTrue(AppLauncher.view(main, "videoPlayerControlsFragment").isShown());
    }

    @Test
    public void playingFetchesTheProgrammesVastDocumentAndFindsItsPreRoll() throws Exception {
        VideoFragment video = playOnNow();
        Playback playback = video.mediaController.getPlayback();
        assertEquals(server.getBaseUrl() + "vast?channel=ch1", playback.getVastUrl());
        VastManager vast = video.getViewModel().getVastManager$main();
        assertEquals(server.getBaseUrl() + "vast/ad?channel=ch1",
                vast.getFromCache$main(new VastCacheKey(vast.getActiveEventId(), playback.getVastUrl()))
                        .getAdMap().get(VastAdKt.preRollStartTimeValue()).getVastAdTagUri());
    }

    @Test
    public void withNoCastReceiverTheCastButtonStaysHiddenAndPlaybackStaysOnTheDevice() throws Exception {
        VideoFragment video = playOnNow();
        main.invalidateOptionsMenu();
        AppLauncher.follow(10_000, 1_000);
        assertFalse(((Toolbar) AppLauncher.view(main, "main_toolbar")).getMenu().findItem(R.id.media_route_menu_item).isVisible());
        assertFalse(video.mediaController.getPlayer().isRemote());
        assertTrue(main.screenManager.isScreenOnTop(ScreenType.VIDEO));
    }

    @Test
    public void aRadioChannelPlaysWithTheAudioServiceShowingItsProgramme() throws Exception {
        main = (MainActivity) AppLauncher.signIn(server, "Demo");
        ((TabLayout) AppLauncher.view(main, "leftDrawerTabs")).getTabAt(LeftDrawerButton.RADIO.ordinal()).select();
        AppLauncher.follow(10_000, 2_000);
        RecyclerView radios = AppLauncher.view(main, "leftDrawerRadioChannelListLayout").findViewById(R.id.list);
        radios.getChildAt(0).performClick();
        AppLauncher.follow(30_000, 3_000);
        assertTrue(main.screenManager.isScreenOnTop(ScreenType.VIDEO));
        Intent started = shadowOf(main.getApplication()).getNextStartedService();
        assertEquals(AudioService.class.getName(), started.getComponent().getClassName());
        // The system's part: it creates the service that the app starts.
        AudioService audio = Robolectric.buildService(AudioService.class, started).create().startCommand(0, 1).get();
        AppLauncher.follow(5_000, 1_000);
        String onAir = server.getState().programmes("r1", Instant.now(), Instant.now().plusSeconds(1)).get(0).getTitle();
        assertEquals(onAir, String.valueOf(shadowOf(audio).getLastForegroundNotification().extras.getCharSequence(Notification.EXTRA_TITLE)));
    }
}
