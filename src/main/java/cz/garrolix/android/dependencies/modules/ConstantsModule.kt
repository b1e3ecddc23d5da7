/*
 * Provides named constants and build-dependent values: the release package name, API URL and unit
 * with build-time overrides, the website string resource, preference defaults, device and
 * animation flags, and EPG sizing numbers. All providers are unscoped, so they run again on each
 * injection.
 */
package cz.garrolix.android.dependencies.modules

import android.content.Context
import cz.garrolix.android.BuildConfig
import cz.garrolix.android.R
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named

@Module
class ConstantsModule {

    /**
     * Strips a trailing ".debug", so a package named a.b.debug yields a.b. A name without that
     * suffix is returned unchanged.
     */
    @Provides
    @Named("package_name_release")
    fun providePackageNameRelease(@ApplicationContext context: Context): String {
        val packageName = context.packageName
        return packageName.removeSuffix(".debug")
    }

    /**
     * A non-null BuildConfig.OVERRIDDEN_API_URL takes precedence; otherwise the built-in default
     * URL is used. provideBuildApiUnit below follows the same rule with its own override.
     */
    @Provides
    @Named("buildApiUrl")
    fun provideBuildApiUrl(): String {
        return BuildConfig.OVERRIDDEN_API_URL ?: "https://api.tvservice.example/"
    }

    @Provides
    @Named("buildApiUnit")
    fun provideBuildApiUnit(): String {
        return BuildConfig.OVERRIDDEN_API_UNIT ?: "default"
    }

    /**
     * Read from the application context's resources on every injection.
     */
    @Provides
    @Named("websiteRes")
    fun provideWebsiteRes(@ApplicationContext appContext: Context): String {
        return appContext.getString(R.string.main_url)
    }

    // default value written here hardcoded
    @Provides
    @Named("pref_screen_orientation_default")
    fun providePrefScreenOrientationDefault(): String {
        return "0"
    }

    // default value written here hardcoded
    @Provides
    @Named("pref_pip_default")
    fun providePrefPipDefault(): Boolean {
        return true
    }

    @Provides
    @Named("disableAnimationsByDefault")
    fun provideDisableAnimationsByDefault(): Boolean {
        return false
    }

    @Provides
    @Named("isMobile")
    fun provideIsMobile(): Boolean {
        return true
    }

    @Provides
    @Named("epgCacheChunkSizeX")
    fun provideEpgCacheChunkSizeX(): Int {
        return 0
    }

    @Provides
    @Named("epgNetworkCheckSizeX")
    fun provideEpgNetworkCheckSizeX(): Int {
        return 0
    }

    @Provides
    @Named("epgNetworkMinChunkSizeX")
    fun provideEpgNetworkMinChunkSizeX(): Int {
        return 1
    }

    @Provides
    @Named("epgExtendedRangeY")
    fun provideEpgExtendedRangeY(): Int {
        return 0
    }

}
