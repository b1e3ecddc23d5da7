/*
 * Drives the app from launch under Robolectric through account tasks: device limits, pairing by
 * link and by code, profiles, the child PIN, the marketing message, vouchers and the add-device
 * camera. Each test runs against its own stub server, loaded from the default data file and
 * stopped in finally. Tests change the server's live state maps before or during a flow to choose
 * the case, then read that state back to check what the app caused. AppLauncher signs in and
 * advances the app, and texts gathers visible view text. The Compose helpers walk semantics trees
 * for Compose screens, which view lookups do not reach.
 */
package cz.garrolix.android.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.camera.view.PreviewView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.activity.ProfilesActivity;
import cz.garrolix.android.screenmanager.screens.VoucherScreen;
import cz.garrolix.android.start.AppLauncher;
import cz.garrolix.androidapi.ApiPaths;
import cz.garrolix.stubserver.StubServer;
import cz.garrolix.stubserver.StubServerKt;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/** The account jobs from the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AccountJobsTest {

    private static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        // Only the activity's own window is searched; texts in a dialog need that dialog's decor
        // view, as aUsedVoucherIsRefused does.
        AppLauncher.collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** Job 3: at the device limit the sign-in only tells so, unless the account lets its least recently used device give way once asked. */
    @Test
    public void atTheDeviceLimitTheSignInTellsOrAsksToReplaceTheLeastRecentlyUsedDevice() throws Exception {
        // A fresh server per test, so changes to devices, profiles and vouchers never reach
        // another test.
        StubServer server = new StubServer(new File(StubServer.DEFAULT_DATA)).start(0);
        try {
            Map<String, Object> user = server.getState().getUser();
            List<Map<String, Object>> devices = server.getState().getDevices();
            // lastLogin values are compared as strings; get() throws if the data file holds no
            // devices.
            Map<String, Object> leastRecent = devices.stream().min(Comparator.comparing(d -> (String) d.get("lastLogin"))).get();
            // Setting the limit to the current device count puts the account exactly at its limit,
            // so the next sign-in runs into it.
            user.put("deviceLimit", (long) devices.size());
            // With replacement off, the dialog only informs: its negative button is gone and the
            // positive one just closes it.
            user.put("replaceDevices", false);
            Activity login = AppLauncher.signInToProfiles(server);
            AlertDialog told = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(View.GONE, told.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
            told.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            // The server reads this same map, so turning replacement on takes effect for the next
            // attempt without a restart.
            user.put("replaceDevices", true);
            AppLauncher.view(login, "loginButton").performClick();
            AppLauncher.follow(30_000, 2_000);
            AlertDialog asked = (AlertDialog) ShadowDialog.getLatestDialog();
            // Now the dialog offers a choice; confirming it lets the server drop a device, and the
            // sign-in goes on to the profiles screen.
            assertEquals(View.VISIBLE, asked.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
            asked.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(AppLauncher.follow(30_000, 2_000) instanceof ProfilesActivity);
            // The removed entry is checked by map equality: the least recently used device is the
            // one the server gave up.
            assertFalse(devices.contains(leastRecent));
        } finally {
            server.stop();
        }
    }

    /** Job 2: the sign-in's other options show a pairing code; pairing with a link opens the browser on that code's page. */
    @Test
    public void pairingWithALinkOpensThePageOfTheShownCode() throws Exception {
        StubServer server = new StubServer(new File(StubServer.DEFAULT_DATA)).start(0);
        try {
            // The API address is stored before launch, so the app talks to this server from its
            // first request.
            AppLauncher.storeApiUrl(server.getBaseUrl());
            Activity login = AppLauncher.launch(30_000, 2_000);
            // The device's browser.
            ComponentName browser = new ComponentName("org.example.browser", "Browser");
            // Registers an activity for https view intents, so the app's link resolves as it would
            // on a device with a browser.
            IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
            web.addCategory(Intent.CATEGORY_DEFAULT);
            web.addDataScheme("https");
            shadowOf(login.getPackageManager()).addActivityIfNotPresent(browser);
            shadowOf(login.getPackageManager()).addIntentFilterForActivity(browser, web);
            AppLauncher.tap(login, "More login options");
            AppLauncher.follow(10_000, 1_500);
            // The code is read from the screen, so the expected page follows whatever code the
            // server issued.
            String code = ((TextView) AppLauncher.view(login, "pairingCode")).getText().toString();
            AppLauncher.tap(login, "Pair now with link");
            // getNextStartedActivity returns the intent the app started; its data must end with
            // the same code.
            assertEquals("https://api.tv-provider.example/pair/" + code,
                    shadowOf(login.getApplication()).getNextStartedActivity().getDataString());
        } finally {
            server.stop();
        }
    }

    /** Job 4: on the profiles screen after sign-in a created profile is listed. */
    @Test
    public void aProfileCreatedAfterSignInIsListed() throws Exception {
        StubServer server = new StubServer(new File(StubServer.DEFAULT_DATA)).start(0);
        try {
            Activity profiles = AppLauncher.signInToProfiles(server);
            assertTrue(profiles.getClass().getName(), profiles instanceof ProfilesActivity);
            ViewGroup list = (ViewGroup) AppLauncher.view(profiles, "list");
            // The last item of the list opens the form for a new profile, where nameInput and save
            // then appear.
            list.getChildAt(list.getChildCount() - 1).performClick();
            AppLauncher.follow(5_000, 1_000);
            ((TextView) AppLauncher.view(profiles, "nameInput")).setText("Grandpa");
            AppLauncher.view(profiles, "save").performClick();
            AppLauncher.follow(10_000, 1_500);
            // The new name must be among the screen's texts once the save has reached the server
            // and the list has refreshed.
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
            // Only the Kids profile is marked default, so the sign-in lands in the child profile
            // whose menu is locked.
            server.getState().getProfiles().forEach(p -> p.put("default", "Kids".equals(p.get("name"))));
            Activity main = AppLauncher.signIn(server, "Kids");
            AppLauncher.view(main, "action_menu").performClick();
            AppLauncher.follow(5_000, 1_000);
            ((TextView) AppLauncher.view(main, "fakePinInput")).setText("9999");
            AppLauncher.view(main, "done").performClick();
            AppLauncher.follow(5_000, 1_000);
            assertTrue(AppLauncher.view(main, "error").isShown());
            AppLauncher.view(main, "forgottenPin").performClick();
            AppLauncher.follow(5_000, 1_000);
            assertTrue(texts(main).toString(), texts(main).contains("Forgotten PIN"));
        } finally {
            server.stop();
        }
    }

    /** Job 19: the heartbeat's message shows over the home screen; a tap opens it. */
    @Test
    public void aMarketingMessageShowsOverTheHomeScreenAndOpens() throws Exception {
        StubServer server = new StubServer(new File(StubServer.DEFAULT_DATA)).start(0);
        try {
            Activity main = AppLauncher.signIn(server, "Demo");
            // title is looked up by resource name and searched only inside topSheetOptions, so a
            // view with that id elsewhere in the window cannot match.
            TextView headline = (TextView) AppLauncher.view(main, "topSheetOptions").findViewById(
                    main.getResources().getIdentifier("title", "id", main.getPackageName()));
            assertTrue(headline.isShown());
            assertEquals("Welcome", headline.getText().toString());
            AppLauncher.view(main, "clickOverlay").performClick();
            AppLauncher.follow(10_000, 1_500);
            assertTrue(texts(main).toString(), texts(main).toString().contains("free month"));
        } finally {
            server.stop();
        }
    }

    /** Signs in, opens the voucher screen and enters this code; returns the main screen. */
    private static MainActivity voucherEntered(StubServer server, String code) throws Exception {
        MainActivity main = (MainActivity) AppLauncher.signIn(server, "Demo");
        // The menu sheet never shows its voucher item (MenuSheetManager); this is what it does.
        main.screenManager.addScreen(new VoucherScreen(), null);
        AppLauncher.follow(5_000, 1_000);
        // The first click shows the code field; the second, after the code is typed, submits it.
        AppLauncher.view(main, "voucherEnterCode").performClick();
        ((TextView) AppLauncher.view(main, "voucherCodeInput")).setText(code);
        AppLauncher.view(main, "voucherEnterCode").performClick();
        AppLauncher.follow(10_000, 1_500);
        return main;
    }

    /** Job 18: a voucher code typed on the voucher screen shows the package it gives and activates it. */
    @Test
    public void aVoucherCodeOpensItsActivation() throws Exception {
        StubServer server = new StubServer(new File(StubServer.DEFAULT_DATA)).start(0);
        try {
            MainActivity main = voucherEntered(server, "GIFT2026");
            assertTrue(texts(main).toString(), texts(main).toString().contains("Sport package"));
            AppLauncher.view(main, "activateVoucherActivate").performClick();
            AppLauncher.follow(10_000, 1_500);
            // The server lists the code as used only once the activation request has reached it.
            assertTrue(server.getState().getUsedVouchers().contains("GIFT2026"));
        } finally {
            server.stop();
        }
    }

    /** Job 18: a voucher that the data file marks used is refused. */
    @Test
    public void aUsedVoucherIsRefused() throws Exception {
        StubServer server = new StubServer(new File(StubServer.DEFAULT_DATA)).start(0);
        try {
            MainActivity main = voucherEntered(server, "GIFT2025");
            AppLauncher.view(main, "activateVoucherActivate").performClick();
            AppLauncher.follow(10_000, 1_500);
            List<String> told = new ArrayList<>();
            // The refusal shows in a dialog, which has its own window, so its texts are collected
            // from there rather than from the activity.
            AppLauncher.collectTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), told);
            assertTrue(told.toString(), told.contains("Voucher has already been used"));
        } finally {
            server.stop();
        }
    }

    /** The JSON answer of the server stand-in to a request that another device makes. */
    private static Map<?, ?> otherDevice(StubServer server, String pathAndQuery) throws Exception {
        // A plain URL request bypasses the app's API client and session, so it acts as another,
        // unpaired device. The cast throws ClassCastException if the answer is not a JSON object.
        try (InputStream in = new URL(server.getBaseUrl() + pathAndQuery).openStream()) {
            return (Map<?, ?>) StubServerKt.readJson(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The first Compose semantics node under this view whose properties match. */
    private static SemanticsNode composeNode(View view, Predicate<SemanticsConfiguration> wanted) {
        // For a Compose host, the unmerged semantics tree is searched breadth-first, because pop
        // takes from the head and children join the tail. Being unmerged, each node keeps its own
        // text and actions.
        if (view instanceof ViewRootForTest) {
            Deque<SemanticsNode> nodes = new ArrayDeque<>();
            nodes.add(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode());
            while (!nodes.isEmpty()) {
                SemanticsNode node = nodes.pop();
                if (wanted.test(node.getConfig())) {
                    return node;
                }
                nodes.addAll(node.getChildren());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SemanticsNode found = composeNode(((ViewGroup) view).getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types this code into the add-device screen's field and confirms it with the keyboard's action key. */
    private static void enterPairingCode(Activity main, String code) throws InterruptedException {
        // The first node that accepts SetText is taken as the field; if there is none, input is
        // null and the next line throws.
        SemanticsNode input = composeNode(main.getWindow().getDecorView(), c -> c.contains(SemanticsActions.INSTANCE.getSetText()));
        input.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction()
                .invoke(new AnnotatedString(code, new ArrayList<>(), new ArrayList<>()));
        // Lets the field recompose with the new text before the action key acts on it.
        AppLauncher.follow(2_000, 500);
        input.getConfig().get(SemanticsActions.INSTANCE.getOnImeAction()).getAction().invoke();
        AppLauncher.follow(10_000, 1_500);
    }

    /** Job 20: a wrong code typed on the add-device screen is told as such; the code that a new device shows pairs that device. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aNewDevicesPairingCodeTypedOnTheAddDeviceScreenPairsIt() throws Exception {
        StubServer server = new StubServer(new File(StubServer.DEFAULT_DATA)).start(0);
        try {
            // Starts a pairing as a TV box would; the answer carries the pairingPin to type and
            // the deviceId to check afterwards.
            Map<?, ?> tv = otherDevice(server, ApiPaths.START_PAIRING + "?deviceType=androidtv&product=box");
            Activity main = AppLauncher.signIn(server, "Demo");
            AppLauncher.view(main, "action_menu").performClick();
            AppLauncher.follow(5_000, 1_000);
            AppLauncher.tap(main, "Add device");
            AppLauncher.follow(10_000, 1_500);
            // An eight-digit code that the server did not issue; the screen must show the error
            // text.
            enterPairingCode(main, "99999999");
            assertNotNull(composeNode(main.getWindow().getDecorView(), c -> composeText(c).contains("Pairing code is not correct")));
            enterPairingCode(main, (String) tv.get("pairingPin"));
            // The server's pairing state for the TV, read again as that device, shows that the
            // typed PIN paired it.
            assertEquals("paired", otherDevice(server, ApiPaths.PAIRING_STATE + "?deviceId=" + tv.get("deviceId")).get("state"));
        } finally {
            server.stop();
        }
    }

    /** The texts of a Compose semantics node. */
    private static String composeText(SemanticsConfiguration node) {
        // A node without Text yields the string null. With Text, it is the list's string form: one
        // part reading Scan QR code gives [Scan QR code], which is why the tests compare bracketed
        // texts.
        return String.valueOf(node.getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null));
    }

    /** Job 20: the add-device screen's QR code scan shows the camera's preview under its texts (a camera here has no frames). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theAddDeviceScreensQrCodeScanShowsTheCamerasPreview() throws Exception {
        StubServer server = new StubServer(new File(StubServer.DEFAULT_DATA)).start(0);
        try {
            Activity main = AppLauncher.signIn(server, "Demo");
            // The user allows the camera when the app asks.
            shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            AppLauncher.view(main, "action_menu").performClick();
            AppLauncher.follow(5_000, 1_000);
            AppLauncher.tap(main, "Add device");
            AppLauncher.follow(10_000, 1_500);
            View decor = main.getWindow().getDecorView();
            // The text node itself takes no clicks; its parent holds the OnClick action that
            // starts the scan.
            composeNode(decor, c -> composeText(c).equals("[Scan QR code]")).getParent().getConfig()
                    .get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
            AppLauncher.follow(10_000, 1_500);
            // The scan screen's own texts show that it opened.
            assertNotNull(composeNode(decor, c -> composeText(c).equals("[Scan qr code]")));
            assertNotNull(composeNode(decor, c -> composeText(c).equals("[Find qr code]")));
            // The preview asked for its surface: the camera is bound (it gives no frames here).
            PreviewView preview = previewView(decor);
            assertTrue(preview.isShown());
            assertTrue(preview.getChildAt(0) instanceof SurfaceView);
        } finally {
            server.stop();
        }
    }

    /** The camera preview view under this view. */
    private static PreviewView previewView(View view) {
        // Depth-first over the view tree; the first PreviewView found is returned, and null when
        // there is none.
        if (view instanceof PreviewView) {
            return (PreviewView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                PreviewView found = previewView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
