/*
 * Turns activity lifecycle callbacks into app-level foreground and background events by counting
 * started activities. The foreground listener fires when the count goes from 0 to 1, and the
 * background listener fires when it falls back to 0. The other callbacks do nothing. Either
 * listener may be left null or replaced at any time.
 */
package cz.garrolix.android.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public interface AppInForegroundListener {
        void onAppInForeground();
    }

    public interface AppInBackgroundListener {
        void onAppInBackground();
    }

    private AppInBackgroundListener mAppInBackgroundListener;
    private AppInForegroundListener mAppInForegroundListener;
    /**
     * Counts activities that are started but not yet stopped. When a new activity starts before
     * the old one stops, the count stays above 0 and no background event fires.
     */
    private int mActivitiesStarted = 0;

    public void setAppInForegroundListener(AppInForegroundListener appInForegroundListener) {
        mAppInForegroundListener = appInForegroundListener;
    }

    public void setAppInBackgroundListener(AppInBackgroundListener appInBackgroundListener) {
        mAppInBackgroundListener = appInBackgroundListener;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The check runs before the increment, so only the change from 0 fires. With count 0, the
        // listener is called and the count becomes 1; with count 1, there is no call.
        if (mActivitiesStarted == 0 && mAppInForegroundListener != null) {
            mAppInForegroundListener.onAppInForeground();
        }
        mActivitiesStarted++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The decrement comes first so the check sees the new count; going from 1 to 0 fires the
        // background listener.
        mActivitiesStarted--;
        if (mActivitiesStarted == 0 && mAppInBackgroundListener != null) {
            mAppInBackgroundListener.onAppInBackground();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
