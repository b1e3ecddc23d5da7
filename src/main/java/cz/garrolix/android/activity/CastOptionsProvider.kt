/*
 * Supplies the Cast framework with its options: a media notification whose tap opens MainActivity,
 * and the receiver application ID taken from the build config.
 */
package cz.garrolix.android.activity

import android.content.Context

import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions

import cz.garrolix.android.BuildConfig

/**
 * Provides the [CastOptions] to the [CastContext]
 */
class CastOptionsProvider : OptionsProvider {
    override fun getCastOptions(context: Context): CastOptions {
        val notificationOptions = NotificationOptions.Builder()
                .setTargetActivityClassName(MainActivity::class.java.name)
                .build()
        // The notification options are nested inside the media options, which in turn go into the
        // CastOptions built below.
        val mediaOptions = CastMediaOptions.Builder()
                .setNotificationOptions(notificationOptions)
                .build()
        // The receiver ID comes from the build config; senders only find receivers registered
        // under this exact ID.
        return CastOptions.Builder()
                .setReceiverApplicationId(BuildConfig.CHROMECAST_RECEIVER_APP_ID)
                .setCastMediaOptions(mediaOptions)
                .build()
    }

    /**
     * Returning null adds no session providers beyond those the Cast framework sets up itself.
     */
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
        return null
    }
}
