/*
 * Dagger module that supplies utility objects: a shared repeating timer, hardware info, the
 * restart wrapper binding, an empty signing function and a picture-in-picture flag. The timer,
 * hardware info and restart wrapper are singletons, so each is built once per component.
 */
package cz.garrolix.android.dependencies.modules

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import cz.garrolix.android.common.model.optional.Optional
import cz.garrolix.android.mobile.core.util.RestartWrapper
import cz.garrolix.android.mobile.core.util.RestartWrapperImpl
import cz.garrolix.android.resourceinfo.HwInfo
import cz.garrolix.android.util.SimpleRepeatedTimer
import cz.garrolix.android.utils.AndroidVersionUtil
import cz.garrolix.androidapi.util.signing.SignDataWithFunction
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class UtilitiesModule {

    @Provides
    @Named("mobileDataTimer")
    @Singleton
    fun provideMobileDataTimer(simpleRepeatedTimer: SimpleRepeatedTimer): SimpleRepeatedTimer {
        simpleRepeatedTimer.setInterval()
        return simpleRepeatedTimer
    }

    @Provides
    @Singleton
    fun provideHwInfo(
        activityManager: ActivityManager?,
        androidVersionUtil: AndroidVersionUtil
    ): HwInfo {
        // The activity manager may be null and is passed on as is; the second argument is true
        // from API 17.
        return HwInfo(activityManager, androidVersionUtil.isAtLeast(17))
    }

    @Provides
    @Singleton
    fun provideRestartWrapper(restartWrapperImpl: RestartWrapperImpl): RestartWrapper {
        // Binds the RestartWrapper interface to RestartWrapperImpl, one instance per component.
        return restartWrapperImpl
    }

    @Provides
    @Named("signDataWithFunction")
    fun provideSignDataWithFunction(): Optional<SignDataWithFunction> = Optional.None()

    @Provides
    @Named("isPictureInPictureEnabled")
    fun provideIsPictureInPictureEnabled(
        appContext: Context
    ): Boolean {
        // Below API 26 the flag is false without querying PackageManager; from 26 it reflects
        // whether the device declares the picture-in-picture feature.
        if (Build.VERSION.SDK_INT >= 26) {
            return appContext.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
        }
        return false
    }
}
