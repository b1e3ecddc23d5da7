/*
 * Checks the left drawer's VOD section against the server's data. openLeftDrawer opens the drawer
 * by tapping the toolbar's image button and drawing frames, and VodShoppingTest reuses it. The
 * test taps "Vod" and expects the "Films" and "Series" categories. After tapping "Films", it
 * expects that category's entries and no "City Stories".
 */
package cz.garrolix.android.screens.vod;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewGroup;
import android.widget.ImageButton;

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
public class VodCategoriesTest {

    /** Taps the toolbar's menu button; the drawer slides open as the host draws its frames. */
    static Activity openLeftDrawer(Activity main) throws InterruptedException {
        ViewGroup toolbar = (ViewGroup) AppLauncher.view(main, "main_toolbar");
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Taps every image button among the toolbar's direct children, which includes the menu
            // button.
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        // A 320 x 470 bitmap is the drawing target. Each of the 5 rounds draws the window and then
        // follows the app. The activity that follow returns is kept, since it may be a different
        // one.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 5; i++) {
            main.getWindow().getDecorView().draw(canvas);
            main = AppLauncher.follow(1_000, 200);
        }
        return main;
    }

    @Test
    public void theDrawerListsTheVodCategoriesAndAChosenOneShowsItsEntries() throws Exception {
        StubServer server = new StubServer(new File(StubServer.DEFAULT_DATA)).start(0);
        try {
            Activity main = openLeftDrawer(AppLauncher.signIn(server, "Demo"));
            AppLauncher.tap(main, "Vod");
            // Each follow's returned activity replaces main before views are looked up in it.
            main = AppLauncher.follow(10_000, 1_000);
            List<String> categories = new ArrayList<>();
            AppLauncher.collectTexts(AppLauncher.view(main, "leftDrawerListVod"), categories);
            assertTrue(categories.toString(), categories.containsAll(List.of("Films", "Series")));

            AppLauncher.tap(main, "Films");
            main = AppLauncher.follow(10_000, 1_000);
            List<String> entries = new ArrayList<>();
            AppLauncher.collectTexts(AppLauncher.view(main, "vodCategoryEntriesList"), entries);
            assertTrue(entries.toString(), entries.containsAll(List.of("The Long Road", "Quiet Lake")));
            assertTrue(entries.toString(), !entries.contains("City Stories"));
        } finally {
            server.stop();
        }
    }
}
