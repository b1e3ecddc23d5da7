/*
 * Stand-in for the Google Cast framework, which no registry serves: no receiver is ever found, so
 * no cast session starts. Only the members that the app calls are here.
 */
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.pm.PackageManager;

public class CastContext {
    private static CastContext sharedInstance;
    private final SessionManager sessionManager = new SessionManager();

    /** As the framework does, the first call asks the app's options provider (named in its manifest) for its options. */
    public static synchronized CastContext getSharedInstance(Context context) {
        if (sharedInstance == null) {
            try {
                String provider = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                        .metaData.getString("com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME");
                ((OptionsProvider) Class.forName(provider).getDeclaredConstructor().newInstance()).getCastOptions(context.getApplicationContext());
            } catch (Exception e) {
                throw new IllegalStateException("Failed to initialize CastContext.", e);
            }
            sharedInstance = new CastContext();
        }
        return sharedInstance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public int getCastState() {
        return sessionManager.getCurrentCastSession() == null ? CastState.NO_DEVICES_AVAILABLE : CastState.CONNECTED;
    }
}
