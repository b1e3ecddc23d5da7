package cz.garrolix.android.ui

/**
 * This interface is for hosts that show bottom sheets. Both calls do nothing when no sheet exists.
 */
interface SheetManager {

    /**
     * Hide shown bottom sheet (if exists)
     */
    fun hideSheet()

    /**
     * Hide shown bottom sheet and remove it from child fragment manager (if exists)
     */
    fun clear()

}
