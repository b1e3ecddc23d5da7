/*
 * Supplies the ApiExecutor binding for Dagger by taking an instance from the ApiExecutorImpl
 * provider each time the binding is requested.
 */
package cz.garrolix.android.api_content

import cz.garrolix.android.api_content.executor.ApiExecutor
import cz.garrolix.android.api_content.executor.ApiExecutorImpl
import cz.garrolix.android.api_content.executor.FakeApiExecutorImpl
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
class ApiContentModule {

    @Provides
    fun provideApiExecutorProvider(
        apiExecutorImpl: Provider<ApiExecutorImpl>,
        fakeApiExecutorImpl: Provider<FakeApiExecutorImpl>,
    ): ApiExecutor {
        // The instance is created or fetched only when get() runs here; the !! throws if the
        // provider returns null.
        return apiExecutorImpl.get()!!
    }

    companion object {
        const val MAIN_API_SUFFIX = "api"
    }
}
