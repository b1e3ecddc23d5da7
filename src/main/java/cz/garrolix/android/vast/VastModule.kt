/*
 * Supplies Dagger bindings for VastProvider and VastEventHandler, choosing the fake or the regular
 * implementation of each by the same rule: the fake one when the named hasCustomAdDefinition flag
 * is true or the file-level switch is on.
 */
package cz.garrolix.android.vast

import cz.garrolix.android.vast.eventhandler.VastEventHandler
import cz.garrolix.android.vast.eventhandler.VastEventHandlerFakeImpl
import cz.garrolix.android.vast.eventhandler.VastEventHandlerImpl
import cz.garrolix.android.vast.provider.VastProvider
import cz.garrolix.android.vast.provider.VastProviderFakeImpl
import cz.garrolix.android.vast.provider.VastProviderImpl
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Provider

/**
 * Compile-time switch; when true, both bindings return the fake implementations whatever the flag
 * says.
 */
private const val USE_TEST_PROVIDERS = false

@Module
class VastModule {
    /**
     * Taking Provider wrappers means get() builds only the chosen implementation, and the other
     * one is never constructed.
     */
    @Provides
    fun provideVastProvider(
        vastProviderImplProvider: Provider<VastProviderImpl>,
        vastProviderFakeImplProvider: Provider<VastProviderFakeImpl>,
        @Named("hasCustomAdDefinition") hasCustomAdDefinition: Boolean
    ): VastProvider =
        if (hasCustomAdDefinition || USE_TEST_PROVIDERS)
            vastProviderFakeImplProvider.get()
        else
            vastProviderImplProvider.get()

    @Provides
    fun provideVastEventHandler(
        vastEventHandlerImplProvider: Provider<VastEventHandlerImpl>,
        vastEventHandlerFakeImplProvider: Provider<VastEventHandlerFakeImpl>,
        @Named("hasCustomAdDefinition") hasCustomAdDefinition: Boolean
    ): VastEventHandler =
        if (hasCustomAdDefinition || USE_TEST_PROVIDERS)
            vastEventHandlerFakeImplProvider.get()
        else
            vastEventHandlerImplProvider.get()
}
