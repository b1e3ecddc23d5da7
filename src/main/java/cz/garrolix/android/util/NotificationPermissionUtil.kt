/*
 * Runs an action right away when notifications need no runtime permission or are already allowed,
 * and otherwise holds the action's data until permission is sorted out. The first request for a
 * given item stores it and posts an event to show a permission bottom sheet. A repeat request with
 * an equal item launches the system dialog instead. subscribeOnIntroPermission replays the stored
 * item when the bottom sheet's turn-on event arrives, and the get and discard methods clear it.
 */
package cz.garrolix.android.util

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Context
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import androidx.activity.result.ActivityResultLauncher
import cz.garrolix.android.mobile.core.util.MainRxBus
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class NotificationPermissionUtil<T : Any>
@Inject
constructor(
    @ApplicationContext private val appContext: Context,
    private val mainRxBus: MainRxBus,
) {

    /**
     * At most one item waits at a time; a new request with different data replaces it.
     */
    private var pendingNotificationData: T? = null

    fun requestNotificationPermissionIfNeeded(
        pendingData: T,
        successAction: (data: T) -> Unit,
        result: ActivityResultLauncher<String>?
    ) {
        if (SDK_INT < TIRAMISU || appContext.areNotificationPermissionEnabled()) {
            successAction(pendingData)
        } else {
            // Compared with equals, so asking twice for the same item skips the sheet and goes
            // straight to the system dialog; a null launcher makes that second step do nothing.
            if (this.pendingNotificationData == pendingData) {
                result?.launch(POST_NOTIFICATIONS)
            } else {
                this.pendingNotificationData = pendingData
                mainRxBus.showPermissionBottomSheetEvent.post()
            }
        }
    }

    fun subscribeOnIntroPermission(action: (data: T) -> Unit): Disposable =
        mainRxBus.turnOnPermissionBottomSheetEvent.subscribe {
            // Nothing is passed to the action when no item is pending.
            pendingNotificationData?.also(action)
        }

    fun getAndDiscardPendingData(): T? {
        val data = pendingNotificationData ?: return null
        discardPendingData()
        return data
    }

    fun discardPendingData() {
        pendingNotificationData = null
    }
}
