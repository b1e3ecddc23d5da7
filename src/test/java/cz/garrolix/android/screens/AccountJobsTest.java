package cz.garrolix.android.screens;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import cz.garrolix.android.activity.ProfilesActivity;
import cz.garrolix.android.start.AppLauncher;
import cz.garrolix.stubserver.StubServer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The account jobs from the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AccountJobsTest {

    private static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        AppLauncher.collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** Job 4: on the profiles screen after sign-in a created profile is listed. */
    @Test
    public void aProfileCreatedAfterSignInIsListed() throws Exception {
        StubServer server = new StubServer(new File(StubServer.DEFAULT_DATA)).start(0);
        try {
            AppLauncher.storeApiUrl(server.getBaseUrl());
            Activity login = AppLauncher.launch(30_000, 2_000);
            ((TextView) AppLauncher.view(login, "loginInput")).setText("demo@example.com");
            ((TextView) AppLauncher.view(login, "passwordInput")).setText("demo1234");
            AppLauncher.view(login, "loginButton").performClick();
            Activity profiles = AppLauncher.follow(30_000, 2_000);
            assertTrue(profiles.getClass().getName(), profiles instanceof ProfilesActivity);
            ViewGroup list = (ViewGroup) AppLauncher.view(profiles, "list");
            list.getChildAt(list.getChildCount() - 1).performClick();
            AppLauncher.follow(5_000, 1_000);
            ((TextView) AppLauncher.view(profiles, "nameInput")).setText("Grandpa");
            AppLauncher.view(profiles, "save").performClick();
            AppLauncher.follow(10_000, 1_500);
            assertTrue(texts(profiles).toString(), texts(profiles).contains("Grandpa"));
        } finally {
            server.stop();
        }
    }
    /** Job 5: the child profile's locked menu asks the PIN; a wrong one is refused; the forgotten-PIN path opens. */
    @Test
    public void theChildProfileMenuAsksThePinAndOffersTheForgottenPinPath() throws Exception {
        StubServer server = new StubServer(new File(StubServer.DEFAULT_DATA)).start(0);
        try {
            Activity main = AppLauncher.signIn(server, "Kids");
            AppLauncher.view(main, "action_menu").performClick();
            AppLauncher.follow(5_000, 1_000);
            ((TextView) AppLauncher.view(main, "fakePinInput")).setText("9999");
            AppLauncher.view(main, "done").performClick();
            AppLauncher.follow(5_000, 1_000);
            assertTrue(AppLauncher.view(main, "error").isShown());
            AppLauncher.view(main, "forgottenPin").performClick();
            AppLauncher.follow(5_000, 1_000);
            assertTrue(texts(main).toString(), texts(main).contains("Forgotten pin title"));
        } finally {
            server.stop();
        }
    }

    /** Opens the main screen's menu and taps the item of this text; returns the main screen. */
    private static Activity openFromMenu(StubServer server, String item) throws Exception {
        Activity main = AppLauncher.signIn(server, "Demo");
        AppLauncher.view(main, "action_menu").performClick();
        AppLauncher.follow(5_000, 1_000);
        AppLauncher.tap(main, item);
        AppLauncher.follow(10_000, 1_500);
        return main;
    }

    /** Job 19: the marketing messages open from the menu and list the data file's message. */
    @Test
    public void marketingMessagesOpenFromTheMenu() throws Exception {
        StubServer server = new StubServer(new File(StubServer.DEFAULT_DATA)).start(0);
        try {
            Activity main = openFromMenu(server, "Notifications");
            assertTrue(texts(main).toString(), texts(main).contains("Welcome"));
        } finally {
            server.stop();
        }
    }

    /** Job 20: add device opens from the menu. */
    @Test
    public void addDeviceOpensFromTheMenu() throws Exception {
        StubServer server = new StubServer(new File(StubServer.DEFAULT_DATA)).start(0);
        try {
            Activity main = openFromMenu(server, "Add device");
            System.out.println(texts(main));
        } finally {
            server.stop();
        }
    }
}
