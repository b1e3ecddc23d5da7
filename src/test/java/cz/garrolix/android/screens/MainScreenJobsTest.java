/*
 * Before each test, signs in fresh as the Demo profile, and stops the server after it. The tests
 * drive the toolbar's menu sheet into settings, the drawer, the about screen and the debug
 * options. Classic views are read through AppLauncher's text collection. Compose screens are
 * flattened into a list of semantics nodes in screen order, with each node's text joined from its
 * parts. clickAfter relies on that order to reach a clickable node through the label shown before
 * it, which is how the version row is tapped.
 */
package cz.garrolix.android.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import cz.garrolix.android.BuildConfig;
import cz.garrolix.android.R;
import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.mobile.core.util.ScreenType;
import cz.garrolix.android.start.AppLauncher;
import cz.garrolix.stubserver.StubServer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The main screen's menu, drawer, settings, debug options and about screen, from the sign-in on. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MainScreenJobsTest {
    private StubServer server;
    private MainActivity main;

    @Before
    public void signIn() throws Exception {
        server = new StubServer(new File(StubServer.DEFAULT_DATA)).start(0);
        main = (MainActivity) AppLauncher.signIn(server, "Demo");
    }

    @After
    public void stop() {
        server.stop();
    }

    private static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        AppLauncher.collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** Taps the toolbar's menu item and then the entry of this title in the menu sheet. */
    private Activity choose(String title) throws InterruptedException {
        // The toolbar is found by resource name, and its menu item must be visible before it is
        // invoked, so a hidden menu fails the test.
        Toolbar toolbar = (Toolbar) AppLauncher.view(main, "main_toolbar");
        assertTrue(toolbar.getMenu().findItem(R.id.action_menu).isVisible());
        toolbar.getMenu().performIdentifierAction(R.id.action_menu, 0);
        // The sheet entry is tapped in whatever activity follow reports as shown after the menu
        // opens.
        AppLauncher.tap(AppLauncher.follow(5_000, 500), title);
        return AppLauncher.follow(5_000, 1_000);
    }

    /** The semantics nodes of the shown Compose views, in order. */
    private static void collectNodes(View view, List<SemanticsNode> into) {
        // A preorder walk: Compose hosts add their whole unmerged tree, and views recurse child by
        // child, so the list follows screen order.
        if (view instanceof ViewRootForTest) {
            collectNodes(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), into);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectNodes(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    private static void collectNodes(SemanticsNode node, List<SemanticsNode> into) {
        into.add(node);
        for (SemanticsNode child : node.getChildren()) {
            collectNodes(child, into);
        }
    }

    /**
     * Null for nodes without Text; otherwise all parts are joined, so a text split into several
     * parts still matches as a whole.
     */
    private static String text(SemanticsNode node) {
        if (!node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        for (AnnotatedString part : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
            text.append(part.getText());
        }
        return text.toString();
    }

    /** Clicks the Compose node that follows the one with this text and takes clicks. */
    private static void clickAfter(Activity activity, String label) {
        List<SemanticsNode> nodes = new ArrayList<>();
        collectNodes(activity.getWindow().getDecorView(), nodes);
        int i = 0;
        // Runs off the end with IndexOutOfBoundsException when no node has the label, which fails
        // the test.
        while (!label.equals(text(nodes.get(i)))) {
            i++;
        }
        // The search starts at the label's own node, so a clickable label is clicked itself;
        // otherwise the next clickable node, such as its row, is clicked.
        while (!nodes.get(i).getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            i++;
        }
        nodes.get(i).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    }

    @Test
    public void menuOpensSettingsBackReturnsHomeAndTheNavigationButtonOpensTheLeftDrawer() throws Exception {
        Activity shown = choose("Settings");
        assertEquals(ScreenType.SETTINGS, main.screenManager.getTopScreen().getTag());
        assertTrue(texts(shown).toString(), texts(shown).contains("Show channels in grid"));

        // Back pops the settings screen, leaving home on top again.
        main.onBackPressed();
        AppLauncher.follow(5_000, 500);
        assertEquals(ScreenType.HOME, main.screenManager.getTopScreen().getTag());

        Toolbar toolbar = (Toolbar) AppLauncher.view(main, "main_toolbar");
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            // The navigation button has no id, so it is found as the ImageButton whose content
            // description equals the toolbar's navigation description.
            if (child instanceof ImageButton
                    && toolbar.getNavigationContentDescription().equals(child.getContentDescription())) {
                child.performClick();
            }
        }
        // The drawer slides on the display's frames: let its time pass, then draw as the display does.
        AppLauncher.follow(1_000, 500);
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        main.getWindow().getDecorView().draw(canvas);
        main.getWindow().getDecorView().draw(canvas);
        shown = AppLauncher.follow(5_000, 500);
        assertTrue(texts(shown).toString(), texts(shown).containsAll(List.of("Tv", "Radio", "Garrolix One")));
    }

    @Test
    public void tenTapsOnTheVersionRestartTheAppWithTheDebugOptionsInTheMenu() throws Exception {
        Activity shown = choose("About the application");
        // Ten taps on the version row switch the debug options on, which restarts the app.
        for (int i = 0; i < 10; i++) {
            clickAfter(shown, "Version");
        }
        // The restart brings a new MainActivity, so main is replaced and choose uses the new
        // toolbar.
        main = (MainActivity) AppLauncher.follow(30_000, 2_000);
        shown = choose("Debug");
        assertEquals(ScreenType.DEBUG, main.screenManager.getTopScreen().getTag());
        assertTrue(texts(shown).toString(), texts(shown).contains("Display stream info"));
    }

    @Test
    public void aboutShowsTheVersionAndTheSignedInUser() throws Exception {
        Activity shown = choose("About the application");
        assertEquals(ScreenType.ABOUT, main.screenManager.getTopScreen().getTag());
        List<SemanticsNode> nodes = new ArrayList<>();
        collectNodes(shown.getWindow().getDecorView(), nodes);
        List<String> texts = new ArrayList<>();
        for (SemanticsNode node : nodes) {
            texts.add(text(node));
        }
        // The about screen's version text begins with the version name, a space and the version
        // code.
        String version = BuildConfig.VERSION_NAME + " " + BuildConfig.VERSION_CODE;
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t != null && t.startsWith(version)));
        // The user's login from the server data must appear among the node texts.
        assertTrue(texts.toString(), texts.contains(server.getState().getUser().get("login")));
    }
}
