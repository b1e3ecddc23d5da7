/*
 * Copies the current screen orientation and H.265 preference values into their matching "last"
 * preference entries whenever they differ. checkPreferences syncs both at once, while
 * sendChangePreference syncs only the one whose key changed; both go through the same
 * compare-and-store helpers.
 */
package cz.garrolix.android.util;

import cz.garrolix.android.repository.preferences.PrefKey;
import cz.garrolix.android.repository.preferences.Preferences;

import javax.inject.Inject;

public class ConfigUtil {
    private final Preferences preferences;

    @Inject
    public ConfigUtil(Preferences preferences) {
        this.preferences = preferences;
    }

    public void checkPreferences() {
        String screenOrientation = preferences.getScreenOrientation();
        // The boolean is turned into the text "true" or "false" because the last-H265 entry is
        // compared and saved as a String.
        String screenOrientationH265 = String.valueOf(preferences.isH265Enabled());

        processOrientationConfig(screenOrientation);
        processH265Config(screenOrientationH265);
    }

    public void sendChangePreference(String keyPreference) {
        // keyPreference must not be null, since equals is called on it; a key matching neither id
        // does nothing.
        if (keyPreference.equals(PrefKey.ORIENTATION.getId())) {
            String screenOrientation = preferences.getScreenOrientation();
            processOrientationConfig(screenOrientation);
        }

        if (keyPreference.equals(PrefKey.H265.getId())) {
            String screenOrientationH265 = String.valueOf(preferences.isH265Enabled());
            processH265Config(screenOrientationH265);
        }
    }

    private void processOrientationConfig(String currentPreferencesOrientation) {
        String lastPreferencesOrientation = preferences.getLastOrientation();

        // A null last value counts as a change, so the first run stores the current value; an
        // equal value skips the write.
        if ((lastPreferencesOrientation == null || !lastPreferencesOrientation.equals(currentPreferencesOrientation))) {
            preferences.setLastOrientation(currentPreferencesOrientation);
        }
    }

    private void processH265Config(String currentPreferencesH265) {
        String lastPreferencesH265 = preferences.getLastH265();

        if ((lastPreferencesH265 == null || !lastPreferencesH265.equals(currentPreferencesH265))) {
            preferences.setLastH265(currentPreferencesH265);
        }
    }

}
