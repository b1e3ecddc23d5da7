/*
 * Lets the activity's action-buttons sheet be opened through a plain no-argument function.
 */
package cz.garrolix.android.activity

private class ActionButtonsBottomSheetCallback(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.showActionButtonsBottomSheet()
    }
}
