/*
 * Stores the account's name, generated password, device id and demo flag in the app's default
 * SharedPreferences. Current values live under keys ending in "_NEW". The older key names are only
 * read and erased here, so a caller can check hasOldUser, read the old values and then call
 * removeOldUser. saveImmediately and removeOldUser write synchronously with commit, while clear
 * writes with apply.
 */
package cz.garrolix.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AccountPreferences {

    /**
     * Obsolete keys of a previously stored user
     */
    public static final String USER_NAME_OLD = "USER_NAME";
    public static final String USER_GENERATED_PASSWORD_OLD = "USER_GENERATED_PASSWORD";
    public static final String USER_DEVICE_ID_OLD = "USER_DEVICE_ID";

    /**
     * One flag serves both the current and the old account: clear and removeOldUser each reset it
     * to false.
     */
    public static final String DEMO_USER_LOGGED = "DEMO_USER_LOGGED";
    public static final String USER_NAME = "USER_NAME_NEW";
    public static final String USER_GENERATED_PASSWORD = "USER_GENERATED_PASSWORD_NEW";
    public static final String USER_DEVICE_ID = "USER_DEVICE_ID_NEW";

    private final SharedPreferences mPreferences;

    @Inject
    AccountPreferences(Context context) {
        // Uses the context's default preferences file, so these keys share a file with any other
        // code that uses default preferences.
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void saveImmediately(String userName, String generatedPassword, String deviceId, boolean isDemoUser) {
        SharedPreferences.Editor editor = mPreferences.edit();

        editor.putString(USER_NAME, userName);
        editor.putString(USER_GENERATED_PASSWORD, generatedPassword);
        editor.putString(USER_DEVICE_ID, deviceId);
        editor.putBoolean(DEMO_USER_LOGGED, isDemoUser);

        // commit blocks until the write finishes, so the values are persisted before the method
        // returns.
        editor.commit();
    }

    public void clear() {
        SharedPreferences.Editor editor = mPreferences.edit();
        // A null value removes the key, so the getters fall back to their null default.
        editor.putString(USER_NAME, null);
        editor.putString(USER_GENERATED_PASSWORD, null);
        editor.putString(USER_DEVICE_ID, null);
        editor.putBoolean(DEMO_USER_LOGGED, false);
        // apply returns before the disk write, but reads through this preferences object see the
        // cleared values at once.
        editor.apply();
    }

    public String getGeneratedPassword() {
        return mPreferences.getString(USER_GENERATED_PASSWORD, null);
    }

    public String getDeviceId() {
        return mPreferences.getString(USER_DEVICE_ID, null);
    }

    /* Obsolete values */
    public String getOldUserName() {
        return mPreferences.getString(USER_NAME_OLD, null);
    }

    public String getOldGeneratedPassword() {
        return mPreferences.getString(USER_GENERATED_PASSWORD_OLD, null);
    }

    public String getOldDeviceId() {
        return mPreferences.getString(USER_DEVICE_ID_OLD, null);
    }

    public boolean hasOldUser() {
        // Example: with an old name and password stored but no old device id, the result is false.
        return getOldUserName() != null && getOldGeneratedPassword() != null && getOldDeviceId() != null;
    }

    public void removeOldUser() {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(USER_NAME_OLD, null);
        editor.putString(USER_GENERATED_PASSWORD_OLD, null);
        editor.putString(USER_DEVICE_ID_OLD, null);
        editor.putBoolean(DEMO_USER_LOGGED, false);
        editor.commit();
    }
}
