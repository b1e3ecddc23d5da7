package cz.garrolix.android.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does, doing the host's part only. The API address is stored in the
 * app's own setting first, as ApiUrlActivity stores it before the app restarts; then the
 * application object is created, then the launcher activity of the manifest, and each activity that
 * the app starts in turn, until the screen stays. Classes that use it run with
 * {@code @LazyApplication(LazyLoad.ON)}, so that no application exists before the setting is stored.
 */
final class AppLauncher {

    static final String PACKAGE = "cz.garrolix.android";

    /** PrefKey.API_URL_MOBILE, in the default shared preferences. */
    private static final String API_URL_KEY = "API_URL";

    private AppLauncher() {
    }

    /** Stores the API address where the app reads it at its start: the default shared preferences. */
    static void storeApiUrl(String apiUrl) throws Exception {
        // Robolectric gives the package the data folder "<package>-dataDir" of this run's temp folder.
        Path prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists(PACKAGE + "-dataDir")
                .resolve("shared_prefs").resolve(PACKAGE + "_preferences.xml");
        Files.createDirectories(prefs.getParent());
        String xml = "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n    <string name=\""
                + API_URL_KEY + "\">" + apiUrl + "</string>\n</map>\n";
        Files.write(prefs, xml.getBytes(StandardCharsets.UTF_8));
    }

    /** Creates the application and follows the activities from the launcher until none is started for quietMs. */
    static Activity launch(long timeoutMs, long quietMs) throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = start(intent);
        long deadline = System.currentTimeMillis() + timeoutMs;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                current = start(next);
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > quietMs && !current.isFinishing()) {
                break;
            } else {
                Thread.sleep(20);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return current;
    }

    private static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts of the shown text views (buttons and fields included), in layout order. */
    static void collectTexts(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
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
