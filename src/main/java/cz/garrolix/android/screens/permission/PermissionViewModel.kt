/*
 * Turns the permission prompt's choices into MainRxBus events: both choices post the hide event,
 * and turn-on then posts its own event after it.
 */
package cz.garrolix.android.screens.permission

import androidx.lifecycle.ViewModel
import cz.garrolix.android.mobile.core.util.MainRxBus
import javax.inject.Inject

class PermissionViewModel @Inject constructor(
    private val mainRxBus: MainRxBus,
): ViewModel() {

    private fun hideRateAppBottomSheet() {
        mainRxBus.hidePermissionBottomSheetEvent.post()
    }

    fun turnOnOptionSelected() {
        hideRateAppBottomSheet()
        mainRxBus.turnOnPermissionBottomSheetEvent.post()
    }

    fun closeOptionSelected() {
        hideRateAppBottomSheet()
    }

}
