package cz.garrolix.android.screens.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.screens.detail_old.buttons.DetailButton;
import cz.garrolix.android.mobile.core.util.ScreenType;
import cz.garrolix.android.start.AppLauncher;
import cz.garrolix.stubserver.StubServer;

import java.io.File;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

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

            assertEquals(onNow(server), detail.getDetail().getValue().getTitle());
            List<CharSequence> actions = new ArrayList<>();
            detail.getPrimaryButtons().getValue().forEach(button -> actions.add(button.getName()));
            detail.getSecondaryButtons().getValue().forEach(button -> actions.add(button.getName()));
            assertEquals("[play, record]", actions.toString());
        } finally {
            server.stop();
        }
    }

    /** The title of the programme that runs now on the first channel, as "On now" shows it. */
    static String onNow(StubServer server) {
        return server.getState().programmes("ch1", Instant.now(), Instant.now().plusSeconds(1)).get(0).getTitle();
    }

    /** Taps the first channel's programme under "On now" on the home screen; returns the shown detail's model. */
    public static DetailRootViewModel openOnNow(MainActivity main, StubServer server) throws Exception {
        AppLauncher.tap(main, onNow(server));
        AppLauncher.follow(30_000, 2_000);
        assertTrue(main.screenManager.isScreenOnTop(ScreenType.DETAIL));
        return ((DetailRootFragment) main.screenManager.getTopScreen().retrieveFragmentInstance()).getViewModel$main();
    }
}
