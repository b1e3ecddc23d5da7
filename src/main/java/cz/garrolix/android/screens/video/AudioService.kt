/*
 * Runs a foreground service that keeps a media-style notification in step with the shared
 * MediaController while audio plays in the background. onCreate registers the channel, posts the
 * first notification and subscribes to MainRxBus events that either rebuild the notification or
 * stop the service. Each rebuild reads the current playable and player state and picks a Play or
 * Pause action whose PendingIntent comes back into onStartCommand to toggle playback. It then
 * loads a logo or poster with Glide and posts only once that load finishes or fails. onDestroy
 * releases the player unless the stop came through the bus, and isDestroyed drops posts from image
 * loads that finish late.
 */
package cz.garrolix.android.screens.video

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import cz.garrolix.android.R
import cz.garrolix.android.activity.MainActivity
import cz.garrolix.android.common.media.controller.MediaController
import cz.garrolix.android.common.media.controller.PlayerState
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.entities.playable.BroadcastPlayable
import cz.garrolix.android.mobile.core.util.MainRxBus
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

/**
 * The same id is used for notify and startForeground, so each update replaces the one foreground
 * notification instead of stacking new ones.
 */
private const val NOTIFICATION_ID_AUDIO = 110

private const val CHANNEL_ID_AUDIO = "co.nuplin.mobile.audio_service_id"

/**
 * Set on the notification button's intent; onStartCommand checks it to tell a button tap from a
 * plain start.
 */
private const val ACTION_PLAY_PAUSE = "co.nuplin.mobile.ACTION_PLAY_PAUSE"

@AndroidEntryPoint
class AudioService : Hilt_AudioService() {

    companion object {
        /**
         * Plain intent with no action, so starting with it only refreshes the notification and
         * never toggles playback.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, AudioService::class.java)
        }
    }

    /**
     * Set only by the destroyAudioService event; it makes onDestroy skip releasePlayer, so the
     * player outlives the service.
     */
    private var doNotReleaseOtherResources = false

    @Inject
    lateinit var mainRxBus: MainRxBus

    @Inject
    lateinit var mediaController: MediaController

    @Inject
    lateinit var stringProvider: StringProvider

    private val disposables = CompositeDisposable()

    /**
     * Glide callbacks can arrive after onDestroy; showNotification checks this so a stopped
     * service posts nothing and never calls startForeground.
     */
    private var isDestroyed = false

    override fun onCreate() {
        super.onCreate()
        setUpNotification()
        // initState true makes showNotification call startForeground, but only when the Glide load
        // completes, so promotion to foreground happens asynchronously.
        createNotification(true)
        disposables.addAll(
            mainRxBus.destroyAudioService.subscribe {
                // Set before stopSelf so that onDestroy, which runs afterwards, sees it and keeps
                // the player.
                doNotReleaseOtherResources = true
                stopSelf()
                // STOP_FOREGROUND_REMOVE needs API 24; on older builds this branch does not remove
                // the notification.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    stopForeground(STOP_FOREGROUND_REMOVE)
                }
            },
            mainRxBus.updateAudioService.subscribe {
                createNotification(false)
            }
        )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Only the notification button sends ACTION_PLAY_PAUSE; a null intent, as after a sticky
        // restart, just refreshes the notification.
        if (intent != null && intent.action == ACTION_PLAY_PAUSE) {
            mediaController.pauseResume()
        }
        createNotification(false)
        // START_STICKY asks the system to recreate the service if it is killed.
        return START_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        isDestroyed = true
        disposables.clear()
        // A stop that did not come through the bus also releases the shared player.
        if (!doNotReleaseOtherResources) {
            mediaController.releasePlayer()
        }
        super.onDestroy()
    }

    private fun setUpNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }
    }

    private fun createNotificationChannel() {
        val name: String = tr(
            stringProvider,
            Translation.BACKGROUND_AUDIO_PLAYBACK
        )
        // Low importance keeps the persistent playback notification silent.
        val importance = NotificationManager.IMPORTANCE_LOW
        val mChannel = NotificationChannel(CHANNEL_ID_AUDIO, name, importance)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as? NotificationManager
        notificationManager?.createNotificationChannel(mChannel)
    }

    // Pending intent to open main activity
    private val pendingIntent: PendingIntent
        get() = PendingIntent.getActivity(
            this,
            0,
            Intent(this, MainActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    private fun createNotification(initState: Boolean) {
        val playable = mediaController.playback?.playable
        val playPauseIntent = Intent(this, AudioService::class.java)
            .setAction(ACTION_PLAY_PAUSE)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across rebuilds;
        // FLAG_IMMUTABLE is required from API 31.
        val playPausePendingIntent = PendingIntent.getService(
            this,
            0,
            playPauseIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val title = playable?.title
        val content = playable?.description
        // Pre-26 builds get an empty channel id, since channels do not exist there and no channel
        // was created.
        val builder = NotificationCompat
            .Builder(this, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) CHANNEL_ID_AUDIO else "")
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSmallIcon(R.drawable.ic_notification)
            .setOngoing(true)
            .setCategory(Notification.CATEGORY_SERVICE)
            .setStyle(
                MediaStyle()
                    .setShowActionsInCompactView(0)
            )
            .setContentTitle(title)
            .setContentText(content)
            .setContentIntent(pendingIntent)
        // Any state other than PLAYING shows Play; only PLAYING shows Pause. Both share the single
        // action index 0 shown in the compact view.
        if (mediaController.state != PlayerState.PLAYING) {
            builder.addAction(
                android.R.drawable.ic_media_play,
                tr(stringProvider, Translation.PLAY),
                playPausePendingIntent
            )
        } else {
            builder.addAction(
                android.R.drawable.ic_media_pause,
                tr(stringProvider, Translation.PAUSE),
                playPausePendingIntent
            )
        }
        // Broadcast playables prefer the channel logo and fall back to the poster when it is null;
        // other playables use the poster.
        val url = (playable as? BroadcastPlayable)?.channel?.logoUrl ?: playable?.poster
        // If Glide.with throws, the error is only logged and this rebuild posts nothing, including
        // the first call's startForeground.
        runCatching { Glide.with(this) }
            .onSuccess { glide ->
                glide.asBitmap().load(url)
                    .into(
                        object : CustomTarget<Bitmap?>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                                // The notification is posted only from these callbacks, so a slow
                                // image load delays it.
                                builder.setLargeIcon(resource)
                                showNotification(initState, builder)
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                // A failed image still posts the notification, just without a
                                // large icon.
                                showNotification(initState, builder)
                            }

                            // The bitmap has already been handed to the builder and this target
                            // keeps no reference to it, so there is nothing to clear.
                            override fun onLoadCleared(placeholder: Drawable?) {}
                        }
                    )
            }
            .onFailure { Timber.e(it) }
    }

    private fun showNotification(initState: Boolean, notificationBuilder: NotificationCompat.Builder) {
        if (isDestroyed) return
        val notification = notificationBuilder.build()
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as? NotificationManager
        notificationManager?.notify(NOTIFICATION_ID_AUDIO, notification)
        // Only the first build promotes to foreground; later updates go through notify alone under
        // the same id.
        if (initState) {
            startForeground(NOTIFICATION_ID_AUDIO, notification)
        }
    }
}
