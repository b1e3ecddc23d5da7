/*
 * Checks how playback of a DRM channel ends when the device cannot create a MediaDrm. A
 * Robolectric shadow makes MediaDrm's constructor throw UnsupportedSchemeException. The test marks
 * channel ch2 as DRM on a default-data StubServer, signs in, taps that channel in the left
 * drawer's list and lets the app run. It then reads the player's drmInfo to confirm that the
 * server's registration, with its license URL, reached the player. Finally it checks that the
 * controller is in PlayerState.ERROR, is not playing, and shows the play icon.
 */
package cz.garrolix.android.screens.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cz.garrolix.android.R;
import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.common.media.controller.MediaController;
import cz.garrolix.android.common.media.controller.PlayerState;
import cz.garrolix.android.drm.DrmInfo;
import cz.garrolix.android.drm.DrmRegistrationResult;
import cz.garrolix.android.mobile.core.util.ScreenType;
import cz.garrolix.android.screenmanager.screens.VideoScreen;
import cz.garrolix.android.start.AppLauncher;
import cz.garrolix.stubserver.StubServer;

import java.io.File;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.util.ReflectionHelpers;

/**
 * A DRM channel on a device without the DRM scheme: the app has its DRM registration from the
 * server, yet the player refuses the stream and stops in its error state. Widevine itself (a
 * MediaDrm that opens sessions and decrypts) is the device's part and is not here.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = DrmPlaybackTest.DeviceWithoutDrmSchemes.class)
public class DrmPlaybackTest {

    /**
     * The host's part: the device has no DRM scheme (MediaDrm.isCryptoSchemeSupported already
     * answers false here), so creating a MediaDrm fails as it does on such a device.
     */
    @Implements(MediaDrm.class)
    public static class DeviceWithoutDrmSchemes {
        /**
         * The shadow is registered on the class, so every MediaDrm created during the test throws,
         * whatever its UUID.
         */
        @Implementation
        protected void __constructor__(UUID uuid) throws UnsupportedSchemeException {
            // The UUID is put in the message, so a failure shows which scheme was asked for.
            throw new UnsupportedSchemeException("No DRM scheme " + uuid + " on this device");
        }
    }

    @Test
    public void aDrmChannelOnADeviceWithoutTheSchemeStopsInTheErrorStateWithThePlayButton() throws Exception {
        StubServer server = new StubServer(new File(StubServer.DEFAULT_DATA)).start(0);
        try {
            // The flag is set before sign-in, so the channel list the app loads already marks ch2
            // as DRM.
            server.getState().channel("ch2").put("drm", true);
            MainActivity main = (MainActivity) AppLauncher.signIn(server, "Demo");
            RecyclerView list = AppLauncher.view(main, "leftDrawerTvChannelListLayout").findViewById(R.id.list);
            // Taps the second row of the channel list, which must be ch2 for the DRM flag to
            // matter.
            list.getChildAt(1).performClick();
            AppLauncher.follow(30_000, 3_000);
            // The video screen still opens, and the failure shows inside it.
            assertTrue(main.screenManager.isScreenOnTop(ScreenType.VIDEO));
            MediaController controller = ((VideoScreen) main.screenManager.getTopScreen()).retrieveFragmentInstance().mediaController;
            // hasDrm confirms that the playback picked up the flag set above.
            assertTrue(controller.getPlayback().hasDrm());

            // The field is read by name through ReflectionHelpers, so renaming drmInfo breaks this
            // line.
            DrmInfo drm = ReflectionHelpers.getField(controller.getPlayer(), "drmInfo");
            // The cast fails unless the registration succeeded. This keeps a successful
            // registration distinct from the playback failure.
            DrmRegistrationResult.Success registration = (DrmRegistrationResult.Success) drm.getDrmRegistrationResult();
            assertEquals(server.getBaseUrl() + "drm/license", registration.getDrmRegistration().getInfo().getLicenseUrl());
            // The registration succeeded, yet the player stops in ERROR because the device has no
            // scheme.
            assertEquals(PlayerState.ERROR, PlaybackTest.state(controller));
            assertFalse(controller.getPlayer().isPlaying());
            ImageView pause = (ImageView) AppLauncher.view(main, "pause");
            // The view named pause shows ic_play, so the user is offered a new start.
            assertEquals(R.drawable.ic_play, shadowOf(pause.getDrawable()).getCreatedFromResId());
        } finally {
            server.stop();
        }
    }
}
