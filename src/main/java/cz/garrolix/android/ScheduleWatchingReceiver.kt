/*
 * Turns a scheduled-program broadcast into a system notification. onReceive reads the program id,
 * title, text and image URL from intent extras, and createNotification loads the image as a bitmap
 * with Glide. showNotification then posts the notification with or without that picture and tells
 * NotificationUtils the scheduled entry is done. Tapping the notification opens EntryActivity with
 * a share link for the event.
 */
package cz.garrolix.android

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import cz.garrolix.android.activity.EntryActivity
import cz.garrolix.android.util.NotificationUtils

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
class ScheduleWatchingReceiver : Hilt_ScheduleWatchingReceiver() {

    @Inject
    lateinit var notificationUtils: NotificationUtils

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // Without a program id there is nothing to link to or key the notification on, so the
        // broadcast is logged and dropped.
        val programId = intent.getStringExtra(NOTIFICATION_PROGRAM_ID) ?: run {
            Timber.e("Unknown event ID.")
            return
        }
        // Title, text and image URL are optional; a null title becomes an empty string in the
        // builder.
        val title = intent.getStringExtra(NOTIFICATION_TITLE)
        val imageUrl = intent.getStringExtra(NOTIFICATION_IMAGE_URL)
        val contentText = intent.getStringExtra((NOTIFICATION_CONTENT_TEXT))
        createNotification(
            context = context,
            eventId = programId,
            contentText = contentText,
            title = title,
            imageUrl = imageUrl,
        )
    }

    private fun createNotification(
        context: Context,
        eventId: String,
        contentText: String?,
        title: String?,
        imageUrl: String?,
    ) {
        // If Glide.with throws, the error is logged and no notification is shown at all.
        runCatching {
            Glide.with(context)
        }.onSuccess { glideRequestManager ->
            glideRequestManager
                .asBitmap()
                .load(imageUrl)
                .into(object : CustomTarget<Bitmap>() {
                    // Both outcomes post the notification: a loaded bitmap becomes the big
                    // picture, and a failed load posts it without one.
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?,
                    ) {
                        showNotification(
                            context = context,
                            eventId = eventId,
                            contentText = contentText,
                            title = title,
                            eventImage = resource,
                        )
                    }

                    // Nothing to release, since the bitmap is handed straight to the notification.
                    override fun onLoadCleared(placeholder: Drawable?) {}

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        showNotification(
                            context = context,
                            eventId = eventId,
                            contentText = contentText,
                            title = title,
                            eventImage = null,
                        )
                    }
                })
        }.onFailure(Timber::e)
    }

    private fun showNotification(
        context: Context,
        eventId: String,
        contentText: String?,
        title: String?,
        eventImage: Bitmap?,
    ) {
        // Request code is 0 for every event, but PendingIntent matching also compares the intent's
        // data URI, so each event link gets its own PendingIntent; FLAG_UPDATE_CURRENT refreshes
        // one created earlier for the same event.
        val pendingIntent = PendingIntent
            .getActivity(
                context,
                0,
                createPendingIntent(
                    context = context,
                    eventId = eventId,
                ),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )

        // Notification channels exist only from API 26; below that the builder ignores the channel
        // id, so an empty string is passed.
        val notificationChannelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(context, ScheduleWatchingReceiver::class.java.simpleName)
        } else {
            ""
        }

        val extender = NotificationCompat.WearableExtender()

        // PRIORITY_MIN matters on devices below API 26; from 26 the channel's default importance
        // decides how the notification appears.
        val builder = NotificationCompat.Builder(context, notificationChannelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title ?: "")
            .setContentText(contentText)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .extend(extender)
            .setStyle(
                NotificationCompat.BigPictureStyle().bigPicture(eventImage)
            )

        // Because the id comes from eventId, a second broadcast for the same event replaces the
        // earlier notification instead of adding another.
        val notificationManager = NotificationManagerCompat.from(context)

        // eventId in hashCode makes the notification unique
        notificationManager.notify(eventId.hashCode(), builder.build())

        // it's this notification, not scheduled anymore
        notificationUtils.eraseScheduledNotification(eventId)
    }

    private fun createPendingIntent(
        context: Context,
        eventId: String,
    ): Intent {
        val eventLink =
            "https://${context.getString(R.string.sharing_prefix)}/share/event/$eventId"
        return Intent(
            Intent.ACTION_VIEW,
            Uri.parse(eventLink),
            context,
            EntryActivity::class.java,
        )
    }

    /**
     * Creating a channel whose id already exists does not reset it, so calling this for every
     * notification is harmless; the fixed id is returned even when the manager is unavailable.
     */
    @TargetApi(26)
    private fun createNotificationChannel(context: Context, channelName: String): String {
        val channel = NotificationChannel(
            NOTIFICATION_CHANNEL_ID,
            channelName,
            NotificationManager.IMPORTANCE_DEFAULT
        )

        val notificationManager = context.getSystemService(NotificationManager::class.java)
        notificationManager?.apply { createNotificationChannel(channel) }

        return NOTIFICATION_CHANNEL_ID
    }

    /**
     * The extra keys a sender must use when building the broadcast intent; only the program id is
     * mandatory.
     */
    companion object {
        private const val NOTIFICATION_CHANNEL_ID = "event_notification_service"
        const val NOTIFICATION_PROGRAM_ID = "EXTRAS_PROGRAM_ID"
        const val NOTIFICATION_TITLE = "EXTRAS_PROGRAM_TITLE"
        const val NOTIFICATION_CONTENT_TEXT = "EXTRAS_CONTENT_TEXT"
        const val NOTIFICATION_IMAGE_URL = "EXTRAS_PROGRAM_IMAGE_URL"
    }
}
