/*
 * Drives the app's playback against a local StubServer inside Robolectric. Each test signs in as
 * "Demo" and starts a programme from "On now", a radio channel or a live TV channel. It then
 * checks stream and VAST URLs, the pre-roll and its skip button, audio and subtitle choice, the
 * seek bar, and the pause and seek-left controls. The device's side is supplied by helpers:
 * hostDecoder registers codecs that Robolectric's MediaCodec shadow runs, hostSurface hands the
 * player's view a surface, and until advances the app while polling a condition. Decoders must be
 * hosted before the play tap, and the play helpers set main for later view lookups.
 */
package cz.garrolix.android.screens.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;

import cz.garrolix.android.R;
import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.common.media.DeviceType;
import cz.garrolix.android.common.media.controller.MediaController;
import cz.garrolix.android.common.media.controller.PlayerState;
import cz.garrolix.android.common.media.model.AdPlayback;
import cz.garrolix.android.common.media.model.LivePlayback;
import cz.garrolix.android.common.media.model.Playback;
import cz.garrolix.android.common.media.model.TsPlayback;
import cz.garrolix.android.mobile.core.util.ScreenType;
import cz.garrolix.android.screenmanager.screens.VideoScreen;
import cz.garrolix.android.screens.detail.DetailFromHomeTest;
import cz.garrolix.android.screens.left_drawer.LeftDrawerButton;
import cz.garrolix.android.screens.video.vast.AdSkipButton;
import cz.garrolix.android.start.AppLauncher;
import cz.garrolix.android.vast.VastCacheKey;
import cz.garrolix.android.vast.VastManager;
import cz.garrolix.android.vast.model.VastAdKt;
import cz.garrolix.stubserver.Programme;
import cz.garrolix.stubserver.StubServer;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

/** Plays the first channel's programme under "On now" through its detail's play action, from the start. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PlaybackTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own started server,
     * which stopServer stops after it.
     */
    private final StubServer server = new StubServer(new File(StubServer.DEFAULT_DATA)).start(0);
    /**
     * Set by the play helpers and by the radio test; the tests look views up in it, so it is null
     * until one of these has run.
     */
    private MainActivity main;

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Signs in, taps the first primary button of the "On now" detail and follows the app. It
     * asserts that the video screen is on top before returning that screen's fragment.
     */
    private VideoFragment playOnNow() throws Exception {
        main = (MainActivity) AppLauncher.signIn(server, "Demo");
        DetailFromHomeTest.openOnNow(main, server).getPrimaryButtons().getValue().get(0).click();
        AppLauncher.follow(30_000, 3_000);
        assertTrue(main.screenManager.isScreenOnTop(ScreenType.VIDEO));
        return ((VideoScreen) main.screenManager.getTopScreen()).retrieveFragmentInstance();
    }

    @Test
    public void theDetailsPlayActionOpensThePlayerOnTheChannelsStream() throws Exception {
        // The playback must point at ch1's playlist with a start parameter, so the programme plays
        // from its start, and the controls must be shown.
        String url = playOnNow().mediaController.getPlayback().getPlaybackUrl(DeviceType.MAIN);
        assertTrue(url, url.startsWith(server.getBaseUrl() + "stream/ch1.m3u8?start="));
        assertTrue(AppLauncher.view(main, "videoPlayerControlsFragment").isShown());
    }

    @Test
    public void playingFetchesTheProgrammesVastDocumentAndFindsItsPreRoll() throws Exception {
        VideoFragment video = playOnNow();
        Playback playback = video.mediaController.getPlayback();
        assertEquals(server.getBaseUrl() + "vast?channel=ch1", playback.getVastUrl());
        // Kotlin internal members appear in Java with the $main suffix, hence these accessor
        // names.
        VastManager vast = video.getViewModel().getVastManager$main();
        // The cache key pairs the manager's active event id with the playback's VAST URL. The
        // fetched ad map is keyed by start time, and its pre-roll entry must point at the server's
        // ad tag.
        assertEquals(server.getBaseUrl() + "vast/ad?channel=ch1",
                vast.getFromCache$main(new VastCacheKey(vast.getActiveEventId(), playback.getVastUrl()))
                        .getAdMap().get(VastAdKt.preRollStartTimeValue()).getVastAdTagUri());
    }

    @Test
    public void withNoCastReceiverTheCastButtonStaysHiddenAndPlaybackStaysOnTheDevice() throws Exception {
        VideoFragment video = playOnNow();
        // The options menu is rebuilt so the cast item's visibility is recomputed before it is
        // read.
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
        // Robolectric records services the app starts but does not create them, so the Intent is
        // read back and must name AudioService.
        Intent started = shadowOf(main.getApplication()).getNextStartedService();
        assertEquals(AudioService.class.getName(), started.getComponent().getClassName());
        // The system's part: it creates the service that the app starts.
        AudioService audio = Robolectric.buildService(AudioService.class, started).create().startCommand(0, 1).get();
        AppLauncher.follow(5_000, 1_000);
        // r1's programme on air now; its title must be the foreground notification's title.
        String onAir = server.getState().programmes("r1", Instant.now(), Instant.now().plusSeconds(1)).get(0).getTitle();
        // String.valueOf turns the CharSequence extra into a String, or into "null" when it is
        // missing, so the assertion compares plain strings.
        assertEquals(onAir, String.valueOf(shadowOf(audio).getLastForegroundNotification().extras.getCharSequence(Notification.EXTRA_TITLE)));
    }

    @Test
    public void thePreRollPlaysFirstItsClickOpensItsPageAndItsSkipAfterFiveSecondsReturnsToTheProgramme() throws Exception {
        hostDecoder("video/mpeg2", 0);
        VideoFragment video = playOnNow();
        // Giving the view a surface lets frames show, which the pre-roll needs in order to start.
        hostSurface(video.mediaController.getSurfaceRenderView());
        until(() -> video.mediaController.getPlayback() instanceof AdPlayback, 30_000);
        assertEquals(server.getBaseUrl() + "stream/ad.m3u8?seconds=10", video.mediaController.getPlayback().getPlaybackUrl(DeviceType.MAIN));
        AdSkipButton skip = (AdSkipButton) AppLauncher.view(main, "adButton");
        // While counting down, the skip button refuses a tap (performClick returns false). Once it
        // is in AdSkip mode, the ad must have played more than 3.5 s.
        until(() -> skip.getMode() instanceof AdSkipButton.Mode.AdSkipCountdown, 10_000);
        assertFalse(skip.performClick());
        until(() -> skip.getMode() == AdSkipButton.Mode.AdSkip.INSTANCE, 20_000);
        assertTrue(video.mediaController.getCurrentMediaPosition() > 3_500);

        ((ViewGroup) AppLauncher.view(main, "adVideoClickButton")).getChildAt(0).performClick();
        Intent page = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(server.getBaseUrl() + "promo", page.getDataString());
        assertFalse(video.mediaController.getPlayer().isPlaying());

        // The skip is now accepted, and playback returns to ch1's programme as a TsPlayback. After
        // a further follow, no ad is current.
        assertTrue(skip.performClick());
        until(() -> video.mediaController.getPlayback() instanceof TsPlayback, 10_000);
        assertTrue(video.mediaController.getPlayback().getPlaybackUrl(DeviceType.MAIN).startsWith(server.getBaseUrl() + "stream/ch1.m3u8?start="));
        AppLauncher.follow(3_000, 3_000);
        assertNull(video.getViewModel().getCurrentAd());
    }

    @Test
    public void thePanelOffersTheStreamsAudioAndSubtitleLanguagesAndThePlayerTakesTheChosenOnes() throws Exception {
        hostDecoder("video/mpeg2", 0);
        hostDecoder("audio/mpeg", 2 * 1152);
        VideoFragment video = playOnNow(); // its view gets no surface: no frame shows, so no pre-roll starts
        // The VAST manager's private exoPlayer field is read by reflection so the tracks and cues
        // it selects can be inspected.
        ExoPlayer player = ReflectionHelpers.getField(video.getViewModel().getVastManager$main(), "exoPlayer");
        // Waiting for both audio tracks also means the stream's tracks are known before the
        // subtitle locales are compared.
        until(() -> video.mediaController.getAudioTrackLocales().size() == 2, 20_000);
        assertEquals("[cs, en]", video.mediaController.getSubtitleTrackLocales().toString());

        AppLauncher.view(main, "subtitlesAndAudio").performClick();
        AppLauncher.follow(1_000, 500);
        List<String> audio = new ArrayList<>();
        AppLauncher.collectTexts(AppLauncher.view(main, "audioList"), audio);
        // The list shows each language's name in that language, in the same order as the locales.
        assertEquals(List.of("Čeština", "English"), audio);
        ((ViewGroup) AppLauncher.view(main, "audioList")).getChildAt(1).performClick();
        until(() -> selectedLanguage(player, C.TRACK_TYPE_AUDIO).equals("en"), 10_000);

        AppLauncher.view(main, "subtitlesAndAudio").performClick();
        AppLauncher.follow(1_000, 500);
        ((ViewGroup) AppLauncher.view(main, "subtitlesList")).getChildAt(2).performClick();
        until(() -> player.getCurrentCues().cues.stream().anyMatch(cue -> String.valueOf(cue.text).endsWith("(en)")), 10_000);
        assertEquals("en", selectedLanguage(player, C.TRACK_TYPE_TEXT));
    }

    @Test
    public void pressingTheSeekBarShowsTheTimeShiftsThumbnailForThatPosition() throws Exception {
        playOnNowUntilPlaying();
        SeekBar bar = (SeekBar) AppLauncher.view(main, "mediaControllerProgress");
        until(() -> bar.getSecondaryProgress() > 0, 10_000); // the programme's bar, its time shift up to now
        // The track is the bar's width without padding, as a float, so track * secondary is
        // computed in float before any division and nothing is lost to integer division.
        float track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        // Example: width 500 with 20 px padding each side gives a track of 460; secondary 600000
        // of max 1200000 gives x = 20 + 460 * 600000 / 2 / 1200000 = 135, halfway into the time
        // shift.
        float x = bar.getPaddingLeft() + track * bar.getSecondaryProgress() / 2 / bar.getMax(); // halfway back
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        ImageView preview = (ImageView) AppLauncher.view(main, "previewImage");
        until(() -> preview.isShown() && preview.getDrawable() != null, 10_000);
    }

    @Test
    public void theControlsPauseButtonPausesTheProgrammeAndPlaysItAgain() throws Exception {
        MediaController controller = playOnNowUntilPlaying();
        // The same pause view toggles: the first tap pauses and the second plays again.
        AppLauncher.view(main, "pause").performClick();
        AppLauncher.follow(1_000, 500);
        assertEquals(PlayerState.PAUSED, state(controller));
        assertFalse(controller.getPlayer().isPlaying());
        AppLauncher.view(main, "pause").performClick();
        until(() -> controller.getPlayer().isPlaying(), 10_000);
        assertEquals(PlayerState.PLAYING, state(controller));
    }

    @Test
    public void theControlsSeekLeftTakesALiveChannelIntoItsTimeShiftAndSeeksBackWithinIt() throws Exception {
        MediaController controller = playLiveUntilPlaying(0);
        long live = controller.getCurrentMediaPosition();
        View seekLeft = AppLauncher.view(main, "seekLeft");
        assertTrue(seekLeft.isEnabled());
        seekLeft.performClick();
        until(() -> controller.getPlayback() instanceof TsPlayback && state(controller) == PlayerState.PLAYING, 20_000);
        long shifted = controller.getCurrentMediaPosition();
        // The first seek-left from live switches to the time shift's TsPlayback at least 5 s
        // behind live.
        assertTrue(live + " -> " + shifted, shifted < live - 5_000);
        seekLeft.performClick(); // within the time shift now: the player seeks, then plays again
        // Read right after the tap: the seek leaves the controller BUFFERING before it plays
        // again.
        assertEquals(PlayerState.BUFFERING, state(controller));
        until(() -> state(controller) == PlayerState.PLAYING, 10_000);

        View pause = AppLauncher.view(main, "pause");
        pause.performClick();
        seekLeft.performClick(); // paused: the player seeks and stays paused until the next tap
        ExoPlayer player = ReflectionHelpers.getField(controller.getVastManager$main(), "exoPlayer");
        // Waits for the player to be ready at its new position, so PAUSED is checked after the
        // seek has landed.
        until(() -> player.getPlaybackState() == Player.STATE_READY, 10_000);
        assertEquals(PlayerState.PAUSED, state(controller));
        long landed = controller.getCurrentMediaPosition();
        seekLeft.performClick(); // a second tap while paused goes one step (10 s) further back
        // The position is read right after the tap without a follow, so the step is applied at
        // once.
        assertEquals(landed - 10_000, (long) controller.getCurrentMediaPosition());
        pause.performClick();
        until(() -> controller.getPlayer().isPlaying() && state(controller) == PlayerState.PLAYING, 10_000);
    }

    @Test
    public void quickSeekLeftTapsInTheTimeShiftGoBackOneStepEachFromWhereTheFirstTapWas() throws Exception {
        MediaController controller = playLiveUntilPlaying(0);
        View seekLeft = AppLauncher.view(main, "seekLeft");
        seekLeft.performClick(); // into the time shift, some time before live
        until(() -> controller.getPlayback() instanceof TsPlayback && state(controller) == PlayerState.PLAYING, 20_000);
        long before = controller.getCurrentMediaPosition();
        seekLeft.performClick();
        seekLeft.performClick(); // before the first seek has landed
        // Taps made before the first seek has landed add up from the position before them: two
        // taps give 20 s back and a third gives 30 s, each within 1 s.
        assertEquals(before - 20_000, controller.getCurrentMediaPosition(), 1_000.0);
        seekLeft.performClick();
        assertEquals(before - 30_000, controller.getCurrentMediaPosition(), 1_000.0);
        until(() -> state(controller) == PlayerState.PLAYING, 10_000);
        long landed = controller.getCurrentMediaPosition();
        seekLeft.performClick(); // once landed, a single tap goes one step back from there
        assertEquals(landed - 10_000, controller.getCurrentMediaPosition(), 1_000.0);
    }

    @Test
    public void seekLeftWhileALiveChannelIsPausedMovesThePausedPositionBackAndPlayPlaysFromThere() throws Exception {
        MediaController controller = playLiveUntilPlaying(1);
        ImageView pause = (ImageView) AppLauncher.view(main, "pause");
        pause.performClick();
        // Pausing a live channel gives PAUSED_LIVE rather than PAUSED.
        assertEquals(PlayerState.PAUSED_LIVE, state(controller));
        long paused = controller.getCurrentMediaPosition();
        for (int tap = 1; tap <= 2; tap++) { // each tap goes one step (10 s) back from the paused position
            AppLauncher.view(main, "seekLeft").performClick();
            AppLauncher.follow(1_000, 500);
            assertEquals(PlayerState.PAUSED_LIVE, state(controller));
            assertEquals(paused - tap * 10_000L, (long) controller.getCurrentMediaPosition());
            // While paused, the pause view shows the play icon.
            assertEquals(R.drawable.ic_play, shadowOf(pause.getDrawable()).getCreatedFromResId());
        }
        pause.performClick();
        until(() -> controller.getPlayer().isPlaying() && state(controller) == PlayerState.PLAYING, 20_000);
        // How far playback ran past the position two taps back. For example, paused at 600000 and
        // now at 582500 gives 582500 - 580000 = 2500, inside [0, 5000).
        long played = controller.getCurrentMediaPosition() - (paused - 20_000);
        assertTrue(String.valueOf(played), played >= 0 && played < 5_000);
    }

    @Test
    public void afterPauseAndPlayTheTimeShiftsBarSpansItsProgrammeAndDragsLandWhereTheBarShows() throws Exception {
        MediaController controller = playLiveUntilPlaying(1);
        View pause = AppLauncher.view(main, "pause");
        pause.performClick();
        pause.performClick(); // plays on in the programme's time shift
        until(() -> controller.getPlayback() instanceof TsPlayback && state(controller) == PlayerState.PLAYING, 20_000);
        // The programme is found by the playable's id, and the bar's max must be its length in ms,
        // end minus start.
        Programme programme = server.getState().programme(controller.getPlayback().getPlayable().getId());
        long start = programme.getStart().toEpochMilli();
        SeekBar bar = (SeekBar) AppLauncher.view(main, "mediaControllerProgress");
        assertEquals(programme.getEnd().toEpochMilli() - start, bar.getMax());
        // Joda's DateTime uses the default zone, so the end label is compared in local HH:mm:ss.
        assertEquals(new DateTime(programme.getEnd().toEpochMilli()).toString("HH:mm:ss"), ((TextView) AppLauncher.view(main, "endTime")).getText().toString());
        for (double part : new double[] {0.25, 0.9}) { // a user's drag to that part of the available time
            // The x for that share of the available time. For example, part 0.25 with secondary
            // 900000 of max 1800000 puts x at 12.5% of the track past the left padding.
            float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * (float) (part * bar.getSecondaryProgress() / bar.getMax());
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
            long shown = bar.getProgress();
            // The progress the bar shows after the drag must lie before now, inside the time
            // shift.
            assertTrue(start + shown < System.currentTimeMillis());
            until(() -> controller.getPlayer().isPlaying() && state(controller) == PlayerState.PLAYING, 10_000);
            // The player must land within 2 s of the progress the bar shows.
            assertEquals(shown, controller.getCurrentMediaPosition(), 2_000.0);
        }
    }

    /**
     * Taps the TV channel row at this index and waits until a LivePlayback is playing, returning
     * its controller.
     */
    private MediaController playLiveUntilPlaying(int channel) throws Exception {
        // Seeks back stop at the start of the programme on air: the seek taps need it to have run two minutes.
        Instant now = Instant.now();
        // The channel id is taken from the server's list at the same index as the row tapped
        // below, so both orders must agree.
        Instant onAir = server.getState().programmes((String) server.getState().getChannels().get(channel).get("id"), now, now.plusSeconds(1)).get(0).getStart();
        // Example: a programme that started 30 s ago gives a 90 s sleep; one that started 5 min
        // ago gives max(0, negative) = 0.
        Thread.sleep(Math.max(0, onAir.plusSeconds(120).toEpochMilli() - now.toEpochMilli()));
        hostDecoder("video/mpeg2", 0);
        hostDecoder("audio/mpeg", 2 * 1152);
        main = (MainActivity) AppLauncher.signIn(server, "Demo");
        RecyclerView channels = AppLauncher.view(main, "leftDrawerTvChannelListLayout").findViewById(R.id.list);
        channels.getChildAt(channel).performClick();
        AppLauncher.follow(30_000, 3_000);
        MediaController controller = ((VideoScreen) main.screenManager.getTopScreen()).retrieveFragmentInstance().mediaController;
        until(() -> controller.getPlayback() instanceof LivePlayback && state(controller) == PlayerState.PLAYING, 20_000);
        return controller;
    }

    /**
     * Hosts both decoders, plays "On now" and returns once the controller reports PLAYING.
     */
    private MediaController playOnNowUntilPlaying() throws Exception {
        hostDecoder("video/mpeg2", 0);
        hostDecoder("audio/mpeg", 2 * 1152);
        MediaController controller = playOnNow().mediaController; // no surface: no pre-roll starts
        until(() -> state(controller) == PlayerState.PLAYING, 20_000);
        return controller;
    }

    /** The controller's player state (its Kotlin property's getter clashes in Java with the VideoInfo one). */
    public static PlayerState state(MediaController controller) {
        // Reads the controller's private field named state, so renaming that field breaks every
        // caller.
        return ReflectionHelpers.getField(controller, "state");
    }

    /**
     * Returns the language of the first format in the first selected group of that type. It
     * returns "" when no group of that type is selected, so callers' equals checks simply keep
     * polling.
     */
    private static String selectedLanguage(ExoPlayer player, int type) {
        for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
            if (group.getType() == type && group.isSelected()) {
                return group.getMediaTrackGroup().getFormat(0).language;
            }
        }
        return "";
    }

    /** Runs the app until done holds, at most timeoutMs, and asserts it. */
    public static void until(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        // Polls in short follow steps until done holds or the deadline passes. The final assert
        // evaluates done once more, so a timeout fails the test rather than returning quietly.
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            AppLauncher.follow(100, 100);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The device's part: a decoder of this type, found by the player's codec lookup as in a new
     * process (whose cache is still empty). A video decoder hands each picture on; an audio one
     * gives pcmBytes of silence for each frame (the stand-in's audio is silent).
     */
    public static void hostDecoder(String mime, int pcmBytes) {
        // Clears the player's decoder lookup cache, so a decoder added now is found even if an
        // earlier lookup cached its absence.
        MediaCodecUtil.clearDecoderInfoCache();
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, mime);
        // For example "host.audio/mpeg"; the same name ties the codec list entry to the decoder
        // registered below.
        String name = "host." + mime;
        MediaCodecInfoBuilder.CodecCapabilitiesBuilder capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder
                .newBuilder().setMediaFormat(format).setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0]);
        // Only a video decoder (pcmBytes 0) declares a colour format, YUV420 flexible.
        if (pcmBytes == 0) {
            capabilities.setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible});
        }
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setCapabilities(capabilities.build()).build());
        // Input and output buffers hold 64000 bytes each. A video decoder copies the input to the
        // output as is. An audio decoder passes an empty input on unchanged; otherwise it writes a
        // zero-filled buffer of pcmBytes (for example 2 * 1152 = 2304 bytes), whatever the input
        // held.
        ShadowMediaCodec.addDecoder(name, new ShadowMediaCodec.CodecConfig(64_000, 64_000,
                (in, out) -> out.put(pcmBytes == 0 || !in.hasRemaining() ? in : ByteBuffer.allocate(pcmBytes))));
    }

    /** The device's part: the window system creates the surface of the player's view. */
    public static void hostSurface(SurfaceView view) {
        // The view registers its callbacks on Robolectric's fake holder, so they are read back
        // from it.
        ShadowSurfaceView.FakeSurfaceHolder fake = ((ShadowSurfaceView) Shadow.extract(view)).getFakeSurfaceHolder();
        Surface surface = new Surface(new SurfaceTexture(0));
        // The proxy holder returns the real Surface for getSurface and passes every other call on
        // to the fake holder.
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
                new Class<?>[] {SurfaceHolder.class},
                (proxy, method, args) -> method.getName().equals("getSurface") ? surface : method.invoke(fake, args));
        // Must run after the view has registered its callbacks; each one is told the surface now
        // exists.
        for (SurfaceHolder.Callback callback : fake.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
    }
}
