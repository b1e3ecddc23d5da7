/*
 * Plays the device's and system's part in starting the app under Robolectric. storeApiUrl writes
 * the default preferences XML before any application exists; launch then sets up device state
 * (Android ID, one back camera, ML Kit context, content providers, paused frames, Compose
 * dispatcher) and starts the manifest's launcher activity. follow steps the main looper and
 * carries out each activity start and finish the way the system's task would, using the static
 * TASK and STOPPED, which launch clears, so follow belongs after launch. signIn and
 * signInToProfiles chain these with view and tap to fill and press the login screen, and
 * collectTexts reads a screen back.
 */
package cz.garrolix.android.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.provider.Settings;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.test.core.app.ApplicationProvider;

import com.google.mlkit.common.sdkinternal.MlKitContext;

import cz.garrolix.stubserver.StubServer;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.EmptyCoroutineContext;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app as Android does, doing the host's part only. The API address is stored in the
 * app's own setting first, as ApiUrlActivity stores it before the app restarts; then the
 * application object is created, then the launcher activity of the manifest, and each activity that
 * the app starts in turn, until the screen stays. Classes that use it run with
 * {@code @LazyApplication(LazyLoad.ON)}, so that no application exists before the setting is stored.
 */
public final class AppLauncher {

    /**
     * Must equal the app's package: it names the data folder, the preferences file and the package
     * searched for view ids.
     */
    static final String PACKAGE = "cz.garrolix.android";

    /** PrefKey.API_URL_MOBILE, in the default shared preferences. */
    private static final String API_URL_KEY = "API_URL";

    private AppLauncher() {
    }

    /** Stores the API address where the app reads it at its start: the default shared preferences. */
    public static void storeApiUrl(String apiUrl) throws Exception {
        // Robolectric gives the package the data folder "<package>-dataDir" of this run's temp folder.
        Path prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists(PACKAGE + "-dataDir")
                .resolve("shared_prefs").resolve(PACKAGE + "_preferences.xml");
        Files.createDirectories(prefs.getParent());
        // The address goes into the element text as is, with no XML escaping.
        String xml = "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n    <string name=\""
                + API_URL_KEY + "\">" + apiUrl + "</string>\n</map>\n";
        // Files.write truncates an existing file, so the map then holds only this one key.
        Files.write(prefs, xml.getBytes(StandardCharsets.UTF_8));
    }

    /** The main looper's clock moves on by this much per step, while as much real time passes. */
    private static final long STEP_MS = 20;

    /** The started activities, the shown one on top, as the system's task keeps them. */
    private static final Deque<ActivityController<? extends Activity>> TASK = new ArrayDeque<>();

    /** The activities of the task that are stopped (not shown). */
    private static final Set<ActivityController<? extends Activity>> STOPPED = new HashSet<>();

    /** Creates the application and follows the activities from the launcher until none is started for quietMs. */
    public static Activity launch(long timeoutMs, long quietMs) throws InterruptedException {
        // Under LazyApplication this first call creates the application, so its start reads the
        // address that storeApiUrl wrote.
        Application app = ApplicationProvider.getApplicationContext();
        // A device has an Android ID from its first boot; Robolectric's settings start empty.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID,
                String.format("%016x", new SecureRandom().nextLong()));
        // A phone has a back camera; Robolectric's camera service starts with none.
        StreamConfigurationMapBuilder sizes = StreamConfigurationMapBuilder.newBuilder();
        // Every format gets both sizes, so the map holds six output sizes.
        for (int format : new int[] {ImageFormat.PRIVATE, ImageFormat.YUV_420_888, 0x21 /* BLOB, for JPEG */}) {
            sizes.addOutputSize(format, new Size(320, 240)).addOutputSize(format, new Size(640, 480));
        }
        // Facing back, full hardware level and a 90 degree sensor; it is registered below as
        // camera "0", the only camera.
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(back).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL,
                CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        shadowOf(back).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadowOf(back).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build());
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", back);
        // Runs before installProviders, since ML Kit's init provider is among the manifest's
        // providers and refuses to make a second context.
        freshMlKitContext();
        installProviders(app);
        // Frames come on the clock, as on a device: Robolectric's default moves the clock on at
        // each frame, so an endless animation would run the app's timers without end.
        ShadowChoreographer.setPaused(true);
        // Runs before the first activity is built, so compositions started by its setup reach a
        // dispatcher that runs them.
        freshComposeDispatcher();
        // Both sets are static, so controllers of an earlier launch are dropped here.
        TASK.clear();
        STOPPED.clear();
        // The launcher intent names the manifest's main launcher activity; once set up it is the
        // task's only entry.
        TASK.push(start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
        return follow(timeoutMs, quietMs);
    }

    /**
     * A new process has a new Compose main dispatcher. Robolectric keeps the static
     * AndroidUiDispatcher.Main from one test to the next but empties the main looper and the
     * Choreographer's queues, dropping the run that the dispatcher had posted and marked as
     * posted: left so, it queues every later task (a LaunchedEffect's too) and runs none. Its run
     * is posted again.
     */
    private static void freshComposeDispatcher() {
        // The main context holds the dispatcher as its interceptor element, taken out under
        // ContinuationInterceptor.Key.
        AndroidUiDispatcher ui = (AndroidUiDispatcher)
                AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
        // With both flags false the dispatcher sees no run posted, so the next dispatch posts a
        // new one.
        ReflectionHelpers.setField(ui, "scheduledTrampolineDispatch", false);
        ReflectionHelpers.setField(ui, "scheduledFrameDispatch", false);
        // The empty task only triggers that posting.
        ui.dispatch(EmptyCoroutineContext.INSTANCE, () -> { });
    }

    /**
     * Runs the main looper and does what the system does with the app's activities: a started one
     * is created and shown over the one before, which is paused and stopped; a finished one is
     * destroyed and the one below is shown again. Returns the shown activity once nothing has
     * changed for quietMs.
     */
    public static Activity follow(long timeoutMs, long quietMs) throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        // Deadline and quiet time use the wall clock, while each step moves the looper clock by
        // STEP_MS, so the two advance roughly together.
        long deadline = System.currentTimeMillis() + timeoutMs;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            // Each call takes one intent, so a burst of starts is handled one per step.
            Intent next = shadowOf(app).getNextStartedActivity();
            ActivityController<? extends Activity> top = TASK.peek();
            // An intent with no component is taken and ignored, and the step goes on to the
            // finishing check.
            if (next != null && next.getComponent() != null) {
                // As the system does: the shown activity pauses, the new one comes up, then the
                // one below stops.
                if (top != null && top.get().isResumed()) {
                    top.pause();
                }
                TASK.push(start(next));
                // STOPPED.add is false for one already stopped, so stop never runs twice; a
                // finishing top is left for the branch below to destroy.
                if (top != null && !top.get().isFinishing() && STOPPED.add(top)) {
                    top.stop();
                }
                quietSince = System.currentTimeMillis();
            } else if (TASK.stream().anyMatch(shown -> shown.get().isFinishing())) {
                // A copy is iterated because entries are removed from TASK inside the loop.
                for (ActivityController<? extends Activity> finished : new ArrayList<>(TASK)) {
                    if (finished.get().isFinishing()) {
                        TASK.remove(finished);
                        if (finished.get().isResumed()) {
                            finished.pause();
                        }
                        // Stops before destroy, as the lifecycle requires, unless the activity was
                        // already stopped when covered.
                        if (STOPPED.add(finished)) {
                            finished.stop();
                        }
                        finished.destroy();
                    }
                }
                // With every activity finished the last shown one is returned and following ends.
                if (TASK.isEmpty()) {
                    return top.get();
                }
                // Only when the shown activity itself finished; the one now on top was stopped
                // when covered, so it leaves STOPPED and is restarted and resumed.
                if (TASK.peek() != top) {
                    STOPPED.remove(TASK.peek());
                    TASK.peek().restart().resume().topActivityResumed(true);
                }
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > quietMs) {
                break;
            } else {
                Thread.sleep(STEP_MS);
            }
        }
        // Runs the tasks already due, whether the loop ended quiet or at the deadline; a deadline
        // gives no error, just the current top.
        shadowOf(Looper.getMainLooper()).idle();
        return TASK.peek().get();
    }

    /**
     * A new process has no ML Kit context yet. Robolectric keeps the static one that ML Kit's init
     * provider made at the test before, and the provider refuses to make a second: it is dropped.
     */
    private static void freshMlKitContext() {
        // Clears every declared field whose type is MlKitContext itself.
        for (Field field : MlKitContext.class.getDeclaredFields()) {
            if (field.getType() == MlKitContext.class) {
                ReflectionHelpers.setStaticField(field, null);
            }
        }
    }

    /** Creates the manifest's content providers, as Android does when it starts the app's process. */
    private static void installProviders(Application app) {
        try {
            ProviderInfo[] providers = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            // A manifest with no providers gives null here, taken as none.
            for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
                // Each provider is created and attached under its authority, in manifest order,
                // before any activity starts.
                Robolectric.setupContentProvider(
                        Class.forName(info.name).asSubclass(ContentProvider.class), info.authority);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            // Wrapped unchecked so launch need not declare these.
            throw new IllegalStateException(e);
        }
    }

    private static ActivityController<? extends Activity> start(Intent intent) {
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs create, start and resume and makes the activity visible, so it is shown
            // when pushed.
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts the app against the server stand-in, signs in with its data file's user and picks the
     * profile of this name, as a user does; returns the main screen.
     */
    public static Activity signIn(StubServer server, String profile) throws Exception {
        // The profile name is the text tapped; follow then returns the screen that picking it
        // leads to.
        tap(signInToProfiles(server), profile);
        return follow(30_000, 2_000);
    }

    /** Starts the app against the server stand-in and signs in with its data file's user; returns the screen shown next. */
    public static Activity signInToProfiles(StubServer server) throws Exception {
        // Must come before launch, which creates the application.
        storeApiUrl(server.getBaseUrl());
        Activity login = launch(30_000, 2_000);
        ((TextView) view(login, "loginInput")).setText((String) server.getState().getUser().get("login"));
        ((TextView) view(login, "passwordInput")).setText((String) server.getState().getUser().get("password"));
        // The credentials come from the StubServer state's user map, so the login matches its data
        // file.
        view(login, "loginButton").performClick();
        return follow(30_000, 2_000);
    }

    /** The view of the activity that has the id of this name. */
    public static View view(Activity activity, String idName) {
        return activity.findViewById(activity.getResources().getIdentifier(idName, "id", PACKAGE));
    }

    /** Clicks the shown view with this text, or the nearest clickable view that holds it, as a tap does. */
    public static void tap(Activity activity, String text) {
        // Searched from the decor view, so every view of the window counts.
        View view = withText(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no shown view with the text " + text);
        }
        // A label inside a clickable row, e.g., clicks the row.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View withText(View view, String text) {
        // A hidden or gone view is skipped with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the exact characters, so case and spacing must match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth first in child order; the first match wins.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the shown text views (buttons and fields included), in layout order. */
    public static void collectTexts(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // An empty field contributes its hint instead.
            if (text == null || text.length() == 0) {
                text = ((TextView) view).getHint();
            }
            if (text != null && text.length() > 0) {
                into.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), into);
            }
        }
    }
}
