/*
 * Dagger module that turns the Android application into injectable services: the app context,
 * Resources localized to the desired language, cache directories, Cast, Dali, string and Nielsen
 * collectors, Markdown rendering, in-app review and audio. The string provider is chosen each time
 * it is injected, by reading a preference. Wrapping the candidates in Provider means only the
 * returned implementation gets constructed. The Nielsen binding always hands out the dummy
 * collector.
 */
package cz.garrolix.android.dependencies.modules

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.media.AudioManager
import android.view.LayoutInflater
import at.favre.lib.dali.Dali
import com.google.android.gms.cast.framework.CastContext
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.repository.preferences.Preferences
import cz.garrolix.android.repository.translations.FakeStringProviderImpl
import cz.garrolix.android.repository.translations.StringProviderImpl
import cz.garrolix.android.util.getDesiredLanguageCode
import cz.garrolix.android.vast.nielsen.DummyNielsenCollectorImpl
import cz.garrolix.android.vast.nielsen.NielsenCollector
import cz.garrolix.android.vast.nielsen.NielsenCollectorImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import io.noties.markwon.Markwon
import java.io.File
import java.util.Locale
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton

/**
 * Name of the subdirectory for the HTTP cache, placed under the app cache directory by
 * provideHttpCacheDir.
 */
private const val HTTP_CACHE_DIR = "http"

@Module
class AndroidModule {

    @Provides
    @Singleton
    fun provideContext(application: Application): Context {
        return application.applicationContext
    }

    /**
     * Copies the current configuration before setting the locale, so the context's own
     * configuration is left untouched. The result is a singleton, so a later language change is
     * not seen by this Resources object.
     */
    @Provides
    @Singleton
    fun provideResources(@ApplicationContext context: Context): Resources {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale(getDesiredLanguageCode(context)))
        return context.createConfigurationContext(configuration).resources
    }

    /**
     * Unscoped, so each injection reads whichever default handler is installed at that moment.
     */
    @Provides
    fun provideUncaughtExceptionHandler(): Thread.UncaughtExceptionHandler {
        return Thread.getDefaultUncaughtExceptionHandler()
    }

    /**
     * Named to keep it apart from the activity inflater in ActivityModule. Views inflated with it
     * use the application context rather than an activity's.
     */
    @Provides
    @Named("application")
    fun provideLayoutInflater(@ApplicationContext context: Context): LayoutInflater {
        return context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    /**
     * Singleton handle to the app cache directory, named so that provideHttpCacheDir can depend on
     * it.
     */
    @Provides
    @Singleton
    @Named("cacheDir")
    fun provideCacheDir(@ApplicationContext context: Context): File {
        return context.cacheDir
    }

    /**
     * The HTTP cache lives at <cacheDir>/http.
     */
    @Provides
    @Singleton
    @Named("httpCacheDir")
    fun provideHttpCacheDir(@Named("cacheDir") cacheDir: File): File {
        return File(cacheDir, HTTP_CACHE_DIR)
    }

    /**
     * Returns null when the context is null or when CastContext.getSharedInstance throws, so every
     * injection site has to cope with a missing Cast context. Because the binding is a singleton,
     * a failed lookup is never retried.
     */
    @Provides
    @Singleton
    fun provideCastContext(@ApplicationContext context: Context?): CastContext? {
        if (context == null) {
            return null
        }
        var castContext: CastContext? = null
        try {
            castContext = CastContext.getSharedInstance(context)
        } catch (e: Exception) {
        }
            return castContext
    }

    /**
     * Unscoped, so each injection calls Dali.create again with the application context.
     */
    @Provides
    fun provideDali(@ApplicationContext context: Context): Dali {
        return Dali.create(context)
    }

    /**
     * The preference is read on every injection. When displayPersonigoIds is true,
     * FakeStringProviderImpl is returned; otherwise StringProviderImpl is returned.
     */
    @Provides
    fun provideStringProvider(
        fakeStringProvider: Provider<FakeStringProviderImpl>,
        stringProvider: Provider<StringProviderImpl>,
        preferences: Preferences,
    ): StringProvider {
        return (if (preferences.displayPersonigoIds) fakeStringProvider.get() else stringProvider.get())
    }

    /**
     * Markwon built with no plugins, created anew for each injection.
     */
    @Provides
    fun provideMarkwon(@ApplicationContext appContext: Context): Markwon {
        return Markwon.builder(appContext)
            .build()
    }


    /**
     * Unscoped, so each injection creates a new ReviewManager from the application context.
     */
    @Provides
    fun provideReviewManager(@ApplicationContext appContext: Context): ReviewManager {
        return ReviewManagerFactory.create(appContext)
    }


    @Provides
    fun provideNielsenCollector(
        dummyNielsenCollector: Provider<DummyNielsenCollectorImpl>,
        nielsenCollector: Provider<NielsenCollectorImpl>,
    ): NielsenCollector {
        return dummyNielsenCollector.get()
    }


    @Provides
    fun provideAudioManager(@ApplicationContext appContext: Context): AudioManager {
        return appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

}
