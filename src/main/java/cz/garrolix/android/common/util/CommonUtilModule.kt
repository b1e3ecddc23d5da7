/*
 * Dagger module binding ConnectivityObservable to ConnectivityLiveDataInternalApi21, resolved
 * through the injected Provider on each request.
 */
package cz.garrolix.android.common.util

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
class CommonUtilModule {

    @Provides
    fun provideConnectivityObservable(connectivityLiveDataInternalApi21Provider: Provider<ConnectivityLiveDataInternalApi21>) : ConnectivityObservable {
        return connectivityLiveDataInternalApi21Provider.get()
    }
}
