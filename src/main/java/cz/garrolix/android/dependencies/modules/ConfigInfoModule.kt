/*
 * Provides two named values: a fixed DRM type string and the debug-mode flag. The flag is
 * unscoped, so each injection reads the current preference.
 */
package cz.garrolix.android.dependencies.modules

import cz.garrolix.android.repository.preferences.Preferences
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class ConfigInfoModule {

    @Provides
    @Named("drmType")
    fun provideDrmType(): String {
        return "widevine"
    }

    @Provides
    @Named("confDebugModeEnabled")
    fun isDebugModeEnabled(preferences: Preferences): Boolean {

            return preferences.isDebugModeEnabled
            }

}
