/*
 * Sets a default uncaught exception handler that prints the stack trace, once when the test run
 * starts and only if none is set yet.
 */
package cz.garrolix.android.start;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * The host's part that Android's runtime does before any app code runs and Robolectric does not: a
 * default uncaught exception handler, which BaseApplication's CrashHandler wraps and passes crashes
 * on to. Surefire installs this listener for every test run (pom.xml).
 */
public class HostRuntime extends RunListener {

    @Override
    public void testRunStarted(Description description) {
        // An existing handler is kept, not replaced.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        }
    }
}
