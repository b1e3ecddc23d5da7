/*
 * Dagger module that exposes app resource values under named qualifiers: the account type string,
 * the main activity's fragment container id, and the preview seeker size in pixels.
 */
package cz.garrolix.android.dependencies.modules

import android.content.res.Resources
import cz.garrolix.android.R
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class ResourcesModule {

    @Provides
    @Named("accountType")
    @Singleton
    fun provideAccountType(resources: Resources): String {
        return resources.getString(R.string.account_type)
    }

    @Provides
    @Named("mainActivityFragmentContainerId")
    fun provideMainActivityFragmentContainerId(): Int = R.id.content_fragment_container

    @Provides
    @Named("previewSeekerWidth")
    fun providePreviewSeekerWidth(resources: Resources): Int {
        // The dimension is converted to a whole pixel size for the current screen density, as is
        // the height below.
        return resources.getDimensionPixelSize(R.dimen.preview_seeker_width)
    }

    @Provides
    @Named("previewSeekerHeight")
    fun providePreviewSeekerHeight(resources: Resources): Int {
        return resources.getDimensionPixelSize(R.dimen.preview_seeker_height)
    }
}
