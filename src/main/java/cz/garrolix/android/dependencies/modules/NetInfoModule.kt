/*
 * Creates NetInfo once per component by asking the injected NetInfoProvider. Every later injection
 * reuses that first result.
 */
package cz.garrolix.android.dependencies.modules

import cz.garrolix.android.utils.netinfo.NetInfo
import cz.garrolix.android.utils.netinfo.NetInfoProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class NetInfoModule {

    @Provides
    @Singleton
    fun provideNetInfo(netInfoProvider: NetInfoProvider): NetInfo {
        return netInfoProvider.provideNetInfo()
    }

}
