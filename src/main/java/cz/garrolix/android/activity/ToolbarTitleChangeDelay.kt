package cz.garrolix.android.activity

import kotlinx.coroutines.delay

/**
 * Posts the toolbar title changed event after a short delay.
 */
internal suspend fun refreshToolbarTitle(activity: MainActivity) {
    // Waits 100 ms before posting, so listeners see the title only after this short pause.
    delay(100)
    activity.mainRxBus.toolbarTitleChangedEvent.post()
}
