/*
 * Robolectric test of switching the API address. It launches the app against one StubServer and
 * opens the address screen from the login logo. It then saves a second server's base URL. Finally
 * it checks that the preferences hold that URL and that the restarted login screen shows it.
 */
package cz.garrolix.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import cz.garrolix.android.BaseApplication;
import cz.garrolix.android.start.AppLauncher;
import cz.garrolix.stubserver.StubServer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Job 2: the API address is chosen on the screen that a long press on the login logo opens. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ApiUrlJobTest {

    @Test
    public void aChosenAddressIsStoredAndTheAppRestartsAgainstIt() throws Exception {
        // Both servers serve the same data, so only their base URLs tell them apart.
        StubServer first = new StubServer(new File(StubServer.DEFAULT_DATA)).start(0);
        StubServer second = new StubServer(new File(StubServer.DEFAULT_DATA)).start(0);
        try {
            // Stored before launch, so the first start talks to the first server.
            AppLauncher.storeApiUrl(first.getBaseUrl());
            Activity login = AppLauncher.launch(30_000, 2_000);
            View logo = AppLauncher.view(login, "logo");
            long now = SystemClock.uptimeMillis();
            // No ACTION_UP is ever sent, so the press is never released and cannot count as a
            // click.
            logo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            Activity screen = AppLauncher.follow(10_000, 3_000);
            // The activity's class name is the failure message, showing which screen opened
            // instead.
            assertTrue(screen.getClass().getName(), screen instanceof ApiUrlActivity);
            // Both labels are joined into one string, so a single assertion checks them together.
            assertEquals("API unit, API URL", ((TextView) AppLauncher.view(screen, "apiUnitLabel")).getText() + ", " + ((TextView) AppLauncher.view(screen, "apiUrlLabel")).getText());

            ((TextView) AppLauncher.view(screen, "apiUrlTextView")).setText(second.getBaseUrl());
            // Saving happens after the address field holds the second server's URL.
            AppLauncher.view(screen, "apiSaveButton").performClick();
            Activity restarted = AppLauncher.follow(30_000, 2_000);

            BaseApplication app = ApplicationProvider.getApplicationContext();
            assertEquals(second.getBaseUrl(), app.preferences.getCustomApiUrl());
            // A save is expected to bring the app back to the login screen.
            assertTrue(restarted.getClass().getName(), restarted instanceof LoginActivity);
            List<String> texts = new ArrayList<>();
            AppLauncher.collectTexts(restarted.getWindow().getDecorView(), texts);
            // Some text on the restarted login screen must begin with the new base URL.
            assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.startsWith(second.getBaseUrl())));
        } finally {
            // Both servers stop even when an assertion fails.
            first.stop();
            second.stop();
        }
    }
}
