/*
 * Tests the full start path against StubServer. The first test launches a fresh install and checks
 * the Hilt component, that the preferences report the stored API address, and that the settled
 * screen is a LoginActivity that is not finishing. The second signs in with the data file's user,
 * picks the profile named Demo and expects MainActivity showing the text On now. Each test stores
 * the address before any application exists, which LazyApplication allows, and stops the server in
 * finally.
 */
package cz.garrolix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.test.core.app.ApplicationProvider;

import cz.garrolix.android.BaseApplication;
import cz.garrolix.android.BaseApplication_GeneratedInjector;
import cz.garrolix.android.activity.LoginActivity;
import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.stubserver.StubServer;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Without lazy loading the application would exist before storeApiUrl writes its setting.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppStartTest {

    @Test
    public void launcherLeadsAFreshInstallToTheLoginScreenThroughTheHiltGraph() throws Exception {
        StubServer server = new StubServer(new File(StubServer.DEFAULT_DATA)).start(0);
        try {
            AppLauncher.storeApiUrl(server.getBaseUrl());
            Activity screen = AppLauncher.launch(30_000, 2_000);

            BaseApplication app = ApplicationProvider.getApplicationContext();
            // The application's generated component must be Hilt's injector type for
            // BaseApplication.
            assertTrue(((GeneratedComponentManagerHolder) app).generatedComponent()
                    instanceof BaseApplication_GeneratedInjector);
            assertEquals(server.getBaseUrl(), app.preferences.getCustomApiUrl());
            assertTrue(screen.getClass().getName(), screen instanceof LoginActivity);
            // A login screen that was already finishing would only have passed the launch on.
            assertFalse(screen.isFinishing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theDataFileUserSignsInPicksAProfileAndReachesTheMainScreen() throws Exception {
        StubServer server = new StubServer(new File(StubServer.DEFAULT_DATA)).start(0);
        try {
            Activity main = AppLauncher.signIn(server, "Demo");
            assertTrue(main.getClass().getName(), main instanceof MainActivity);
            List<String> texts = new ArrayList<>();
            AppLauncher.collectTexts(main.getWindow().getDecorView(), texts);
            // The collected texts serve as the failure message, showing what the screen held.
            assertTrue(texts.toString(), texts.contains("On now"));
        } finally {
            server.stop();
        }
    }
}
