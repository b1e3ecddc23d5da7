/*
 * Supplies fixed, named configuration values: version strings, a channel limit, switches for top
 * shows and recommendations, Play Store intent use and a customization id. Because the values are
 * constants, @Reusable only spares repeated calls.
 */
package cz.garrolix.android.dependencies.modules

import dagger.Module
import dagger.Provides
import dagger.Reusable
import javax.inject.Named

@Module
class ConfigModule {

    @Provides
    @Named("versionName")
    @Reusable
    fun provideVersionName(): String {
        return "2.81.113"
    }

    @Provides
    @Named("versionNameWithoutSuffix")
    fun provideVersionNameWithoutSuffix(): String {
        return "2.81.113"
    }

    @Provides
    @Named("channelLimit")
    @Reusable
    fun provideChannelLimit(): Int {
        return -1
    }

    @Provides
    @Named("disableTopShows")
    @Reusable
    fun disableTopShows(): Boolean {
        return false
    }

    @Provides
    @Named("disableRecommendations")
    @Reusable
    fun provideDisableRecommendations(): Boolean {
        return false
    }

    @Provides
    @Named("use_play_store_intent_only")
    fun provideUsePlayStoreIntentOnly(): Boolean {
        return true
    }

    @Provides
    @Named("customizationId")
    fun provideCustomizationId(): String {
        return "nuplin-co"
    }

}
