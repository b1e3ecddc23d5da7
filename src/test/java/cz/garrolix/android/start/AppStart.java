/*
 * Runs the app's start by hand: StubServer is started with its default data file, its base URL is
 * stored as the app's API address, and the app is launched with a three second quiet time. The
 * texts of the first screen are collected depth first and printed with the activity's class name,
 * and the decor view is drawn into a PNG file. The server is stopped in a finally block whatever
 * happens.
 */
package cz.garrolix.android.start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import cz.garrolix.stubserver.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The start (README "Start"): runs the server stand-in, points the app at it through its API address
 * setting, starts the app from the manifest's launcher, prints what the first screen shows and
 * writes a picture of it to target/start/first-screen.png. Run by name only; it is not a test.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer(new File(StubServer.DEFAULT_DATA)).start(0);
        try {
            System.out.println("Server stand-in at " + server.getBaseUrl());
            AppLauncher.storeApiUrl(server.getBaseUrl());
            // Three seconds with no start or finish count as the settled screen.
            Activity screen = AppLauncher.launch(30_000, 3_000);
            View root = screen.getWindow().getDecorView();
            List<String> texts = new ArrayList<>();
            AppLauncher.collectTexts(root, texts);
            System.out.println("First screen: " + screen.getClass().getSimpleName());
            for (String text : texts) {
                System.out.println("  " + text);
            }
            writePicture(root, new File("target/start/first-screen.png"));
        } finally {
            // Runs even when the launch throws, so the server never outlives the run.
            server.stop();
        }
    }

    private static void writePicture(View root, File file) {
        try {
            // Uses the laid-out size of the decor view; any failure here, such as a zero size,
            // lands in the catch below.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + file.getPath());
        } catch (Throwable e) {
            System.out.println("No picture (native graphics not available here): " + e);
        }
    }
}
