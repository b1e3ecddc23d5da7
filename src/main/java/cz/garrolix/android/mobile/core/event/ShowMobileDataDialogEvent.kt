/*
 * Holds the callbacks for a mobile-data dialog; the pre-display callback is optional.
 */
package cz.garrolix.android.mobile.core.event

class ShowMobileDataDialogEvent(
    val onBeforeDialogDisplayedListener: (() -> Unit)? = null,
    val okButtonOnClickListener: () -> Unit
)
