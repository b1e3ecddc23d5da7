package cz.garrolix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.test.core.app.ApplicationProvider;

import cz.garrolix.android.BaseApplication;
import cz.garrolix.android.BaseApplication_GeneratedInjector;
import cz.garrolix.android.activity.LoginActivity;
import cz.garrolix.stubserver.StubServer;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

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
            assertTrue(((GeneratedComponentManagerHolder) app).generatedComponent()
                    instanceof BaseApplication_GeneratedInjector);
            assertEquals(server.getBaseUrl(), app.preferences.getCustomApiUrl());
            assertTrue(screen.getClass().getName(), screen instanceof LoginActivity);
            assertFalse(screen.isFinishing());
        } finally {
            server.stop();
        }
    }
}
