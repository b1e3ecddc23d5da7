// Stand-in for Firebase Crashlytics (not served): a reporting service that can't be had here, so
// reports go nowhere.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /**
     * Empty here, as is recordException, while Crashlytics keeps both for its crash reports.
     */
    public void log(String message) {
    }

    public void recordException(Throwable throwable) {
    }
}
