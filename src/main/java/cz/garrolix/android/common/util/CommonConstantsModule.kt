/*
 * Dagger module exposing the value from SecureSettingsUtil under the name androidId.
 */
package cz.garrolix.android.common.util

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class CommonConstantsModule {

    @Provides
    @Named("androidId")
    fun provideAndroidId(secureSettingsUtil: SecureSettingsUtil): String = secureSettingsUtil.getAndroidId()
}
