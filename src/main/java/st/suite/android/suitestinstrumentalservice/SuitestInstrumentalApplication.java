package st.suite.android.suitestinstrumentalservice;

import android.app.Application;
import android.util.Log;
import android.view.View;

import st.suite.android.suitestinstrumentalservice.view.SuitestVideoController;

/**
 * Stub hooks for Suitest instrumentation. Every method here only logs.
 */
public class SuitestInstrumentalApplication extends Application {

    /**
     * Initialization hook for the application instance.
     */
    public static void init(Application application) {
        // Does nothing with the application. It only writes a debug log line.
        Log.d("SuitestInstrumentation", "stub");
    }

    /**
     * Hook for WebViews in the given application instance.
     */
    public static void webViewInit(Application application) {
        Log.d("SuitestInstrumentation", "stub");
    }

    /**
     * Hook for a SuitestVideoController and its corresponding view object.
     */
    public static void addVideoControllerAndView(SuitestVideoController suitestVideoController, View view) {
        // Neither argument is stored or checked, so null values are accepted.
        Log.d("SuitestInstrumentation", "stub");
    }

    /**
     * Hook for a view which is no longer associated with any video.
     */
    public static void removeVideoController(View view) {
        // Only logs. No controller is looked up or removed.
        Log.d("SuitestInstrumentation", "stub");
    }

    /**
     * Hook for updating the process name.
     */
    public static void setProcessName(String processName) {
        // The name is ignored and only a debug line is logged.
        Log.d("SuitestInstrumentation", "stub");
    }
}
