/*
 * Schedules exact wake-up alarms that broadcast to ScheduleWatchingReceiver when an event starts,
 * and keeps the ids of scheduled events in a string set in the default shared preferences so
 * callers can ask whether one is scheduled. Scheduling and cancelling both build the PendingIntent
 * through preparePendingIntent, so a cancel matches the alarm set earlier. The top-level helpers
 * check whether notifications are enabled and register a Fragment launcher for the notification
 * permission request.
 */
package cz.garrolix.android.util

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.AlarmManager
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import cz.garrolix.android.ScheduleWatchingReceiver
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

private const val SCHEDULED_NOTIFICATIONS = "SCHEDULED_NOTIFICATIONS"

/**
 * On Android 13 and later this is also false until POST_NOTIFICATIONS is granted, which is what
 * NotificationPermissionUtil relies on.
 */
fun Context.areNotificationPermissionEnabled() =
    NotificationManagerCompat.from(this).areNotificationsEnabled()

fun Fragment.getNotificationPermissionResult(
    positiveAction: () -> Unit,
    negativeAction: () -> Unit,
    fallbackMessage: String? = null
): ActivityResultLauncher<String> {
    // registerForActivityResult must run before the fragment is created, so this is meant to be
    // called during fragment setup and the launcher kept for later.
    return registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
        if (result) {
            positiveAction()
        } else {
            negativeAction()
        }
        // After a denial, a false rationale result usually means the system will not show the
        // dialog again, so the fallback text is the only hint left to the user.
        if (
            !result &&
            fallbackMessage != null &&
            !shouldShowRequestPermissionRationale(POST_NOTIFICATIONS)
        )
            Toast.makeText(context, fallbackMessage, Toast.LENGTH_LONG).show()
    }
}

/**
 * Gives Java callers a separately named static form that takes the fragment as an argument.
 */
@JvmName("getNotificationPermissionResultFor")
fun getNotificationPermissionResult(
    fragment: Fragment,
    onPermissionGrantedListener: () -> Unit,
    onPermissionDeniedListener: () -> Unit,
    permissionDeniedWithNeverAskAgainText: String? = null
): ActivityResultLauncher<String> = fragment.getNotificationPermissionResult(
    onPermissionGrantedListener, onPermissionDeniedListener, permissionDeniedWithNeverAskAgainText
)

class NotificationUtils
@Inject
constructor(
    @ApplicationContext private val appContext: Context,
    private val timeInfo: TimeInfo,
    private val stringProvider: StringProvider
) {

    // Records the id first, then sets an exact RTC_WAKEUP alarm; calling it again for the same id
    // replaces the alarm and leaves the set unchanged.
    fun createScheduledNotification(
        eventId: String,
        eventStartTimeMillis: Long,
        eventTitle: String?,
        imageUrl: String?
    ) {
        val defaultPreferences = PreferenceManager.getDefaultSharedPreferences(appContext)
        // Work on a copy, the set returned by SharedPreferences must not be modified
        val notifications = defaultPreferences.getStringSet(SCHEDULED_NOTIFICATIONS, HashSet())?.toHashSet()
        notifications?.apply {
            this.add(eventId)
        }
        defaultPreferences.edit().putStringSet(SCHEDULED_NOTIFICATIONS, notifications).apply()
        val alarmManager = appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Converts the start time from the app's clock in timeInfo into device wall-clock time.
        // For example, a start 60_000 ms after timeInfo.now gives an alarm 60 s after
        // System.currentTimeMillis, even if the device clock differs. A start already in the past
        // gives a past time, and AlarmManager fires such an alarm at once.
        val alarmMillis =
            (eventStartTimeMillis - timeInfo.now.millis) + System.currentTimeMillis()
        alarmManager.setExact(
            AlarmManager.RTC_WAKEUP,
            alarmMillis,
            preparePendingIntent(eventId, eventTitle, imageUrl)
        )
    }

    // Alarms are matched by request code and intent target, not by extras, so the title and image
    // only need to be passed to rebuild the same PendingIntent.
    fun cancelScheduledAlarm(eventId: String, eventTitle: String?, imageUrl: String?) {
        val alarmManager = appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(preparePendingIntent(eventId, eventTitle, imageUrl))
        eraseScheduledNotification(eventId)
    }

    // Removing an id that was never stored still rewrites the same set.
    fun eraseScheduledNotification(eventId: String) {
        val defaultPreferences = PreferenceManager.getDefaultSharedPreferences(appContext)
        // Work on a copy, the set returned by SharedPreferences must not be modified
        val notifications = defaultPreferences.getStringSet(SCHEDULED_NOTIFICATIONS, HashSet())?.toHashSet()
        notifications?.apply {
            this.remove(eventId)
        }
        defaultPreferences.edit().putStringSet(SCHEDULED_NOTIFICATIONS, notifications).apply()
    }

    // Only reads the set, so no copy is needed here.
    fun isNotificationScheduled(eventId: String): Boolean {
        val defaultPreferences = PreferenceManager.getDefaultSharedPreferences(appContext)
        val notifications = defaultPreferences.getStringSet(SCHEDULED_NOTIFICATIONS, HashSet())
        return notifications?.contains(eventId) ?: false
    }

    private fun preparePendingIntent(
        eventId: String,
        eventTitle: String?,
        imageUrl: String?
    ): PendingIntent {
        // The request code comes from the event id, giving each event its own PendingIntent slot;
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
        val id = eventId.hashCode()
        val intent =
            Intent(appContext, ScheduleWatchingReceiver::class.java)
                .putExtra(
                    "EXTRAS_PROGRAM_ID",
                    eventId
                )
                .putExtra(
                    "EXTRAS_PROGRAM_TITLE",
                    eventTitle ?: ""
                )
                .putExtra(
                    "EXTRAS_PROGRAM_IMAGE_URL",
                    imageUrl ?: ""
                )
                .putExtra(
                    "EXTRAS_CONTENT_TEXT",
                    stringProvider.tr(Translation.JUST_STARTING)
                )
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        return PendingIntent.getBroadcast(
            appContext,
            id,
            intent,
            FLAG_IMMUTABLE or FLAG_UPDATE_CURRENT
        )
    }
}
